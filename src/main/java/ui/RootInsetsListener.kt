package ui

import androidx.core.view.OnApplyWindowInsetsListener
import app.callbacks.WrappedCallback
import ei.x_2

/** Pads the root view by the system bars and keeps the top inset as the title bar height. */
class RootInsetsListener : OnApplyWindowInsetsListener by WrappedCallback(x_2())
