// Stand-in (obfuscated library): a callback.
package u9

class b_2 {
    fun interface a_2<T> {
        fun g(): T
    }
}
