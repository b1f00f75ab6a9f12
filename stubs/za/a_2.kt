// Stand-in (obfuscated library): a task continuation.
package za

fun interface a_2<T, R> {
    fun f(completedTask: i_2<T>): R
}
