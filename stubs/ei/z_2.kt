// Stand-in (obfuscated library): a value holder.
package ei

class z_2<T>(val w: T?)
