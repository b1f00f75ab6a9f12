package insets

import android.view.View
import t3.c1_2
import t3.t_2

object ViewInsetsHelper {
    object Api21 {
        fun setOnApplyWindowInsetsListener(view: View, listener: t_2) {
            view.setOnApplyWindowInsetsListener { v, insets -> listener.c(v, c1_2(insets)).insets }
        }
    }
}
