// Stand-in (obfuscated library): a Double function.
package k1

fun interface i_2 {
    fun h(value: Double): Double
}
