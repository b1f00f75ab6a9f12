// Stand-in (obfuscated library): a finished task.
package za

class i_2<T>(private val result: T?, private val exception: Exception? = null) {
    fun l() = exception == null

    fun h() = result

    fun g() = exception
}
