/*
 * Hands an insets listener straight to ViewCompat.setOnApplyWindowInsetsListener for the given
 * view.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object ViewInsetsHelper {
    object Api21 {
        fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        }
    }
}
