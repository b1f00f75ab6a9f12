// Stand-in, obfuscated library (no registry serves it): holds a value in w.
package ei

class z_2<T>(val w: T?)
