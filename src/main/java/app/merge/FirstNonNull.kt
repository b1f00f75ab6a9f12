/*
 * Returns the first argument unless it is null; (null, 3) gives 3, (2, 3) gives 2.
 */
package app.merge

object FirstNonNull : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?) = a ?: b
}
