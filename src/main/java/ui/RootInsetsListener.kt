package ui

import app.callbacks.WrappedCallback
import ei.x_2
import t3.t_2

/** Pads the root view by the system bars and keeps the top inset as the title bar height. */
class RootInsetsListener : t_2 by WrappedCallback(x_2())
