/*
 * An id and name pair whose fields can be reassigned after creation.
 */
package app.ixvinix.com.network.response

data class Values(var id: String?, var name: String?)
