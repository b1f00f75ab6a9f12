// Stand-in (obfuscated library): a title bar height.
package ei

class x_2 {
    var w = 0
}
