// Stand-in (obfuscated library): holds an action.
package s9

class o_2(val i: a_2) {
    fun interface a_2 {
        fun a()
    }
}
