// Stand-in, obfuscated library (no registry serves it): a function from Double to Double.
package k1

fun interface i_2 {
    fun h(value: Double): Double
}
