// Stand-in (obfuscated library): a function and a language description.
package t9

class t_2 {
    fun interface a_2<T, R> {
        fun apply(t: T): R
    }

    data class b_2(val languageCode: String?, val description: String?)
}
