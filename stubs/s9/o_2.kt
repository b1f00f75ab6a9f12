// Stand-in, obfuscated library (no registry serves it): holds an action in i.
package s9

class o_2(val i: a_2) {
    fun interface a_2 {
        fun a()
    }
}
