/*
 * A name and a payload, either possibly null, which the merge rules combine field by field.
 */
package app.merge

data class MergeState<T>(val name: String?, val payload: T?)
