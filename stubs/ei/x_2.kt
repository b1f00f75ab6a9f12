// Stand-in, obfuscated library (no registry serves it): holds a title bar height in w.
package ei

class x_2 {
    var w = 0
}
