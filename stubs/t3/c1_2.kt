// Stand-in (obfuscated library): insets over a platform WindowInsets.
package t3

import android.view.WindowInsets

class c1_2(val insets: WindowInsets) {
    class Sides(val a: Int, val b: Int, val c: Int, val d: Int)

    /** Left, top, right and bottom. */
    fun a(mask: Int) = insets.getInsets(mask).let { Sides(it.left, it.top, it.right, it.bottom) }

    companion object {
        val b = c1_2(WindowInsets.CONSUMED)
    }
}
