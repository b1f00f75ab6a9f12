/*
 * Returns the first argument unchanged, even when null; the second is always ignored.
 */
package app.merge

object KeepFirstBoolean : (Boolean?, Boolean) -> Boolean? {
    override fun invoke(a: Boolean?, b: Boolean) = a
}
