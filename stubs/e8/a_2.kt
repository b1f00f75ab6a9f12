// Stand-in (obfuscated library): a static title bar height.
package e8

object a_2 {
    var h = 0
}
