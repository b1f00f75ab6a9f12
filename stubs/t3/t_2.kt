// Stand-in (obfuscated library): an insets listener.
package t3

import android.view.View

fun interface t_2 {
    fun c(v: View, insets: c1_2): c1_2
}
