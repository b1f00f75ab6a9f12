// Stand-in, obfuscated library (no registry serves it): a continuation that runs on a finished task.
package za

fun interface a_2<T, R> {
    fun f(completedTask: i_2<T>): R
}
