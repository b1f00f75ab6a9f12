// Stand-in, obfuscated library (no registry serves it): its WindowInsetsCompat, over a platform WindowInsets.
package t3

import android.view.WindowInsets

class c1_2(val insets: WindowInsets) {
    /** Left, top, right and bottom insets. */
    class Sides(val a: Int, val b: Int, val c: Int, val d: Int)

    /** The insets of the types in mask. */
    fun a(mask: Int): Sides = insets.getInsets(mask).let { Sides(it.left, it.top, it.right, it.bottom) }

    companion object {
        /** The consumed insets. */
        val b = c1_2(WindowInsets.CONSUMED)
    }
}
