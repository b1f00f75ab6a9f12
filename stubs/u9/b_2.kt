// Stand-in, obfuscated library (no registry serves it): its callback type.
package u9

class b_2 {
    fun interface a_2<T> {
        fun g(): T
    }
}
