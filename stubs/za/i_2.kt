// Stand-in, obfuscated library (no registry serves it): a finished task, with its result or its exception.
package za

class i_2<T>(private val result: T?, private val exception: Exception? = null) {
    fun l() = exception == null

    fun h() = result

    fun g() = exception
}
