// Stand-in for the base library's custom page list (no registry serves it): a plain view with the
// refresh layout, whose refresh listener is WrappedCallback, the page list, the no-internet image
// and the listener the app hands in.
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.WrappedCallback

class AMSCustomPageListView(context: Context) : FrameLayout(context) {
    var mContext: Context? = context
    var swipeRefreshLayout: SwipeRefreshLayout? = SwipeRefreshLayout(context)
    val pageItemsRecycler = View(context)
    var noInternetImage: ImageView? = ImageView(context)
    var pageListener: PageListener? = null

    init {
        swipeRefreshLayout!!.addView(pageItemsRecycler)
        swipeRefreshLayout!!.setOnRefreshListener(WrappedCallback(this))
        addView(swipeRefreshLayout)
        addView(noInternetImage)
    }

    interface PageListener {
        fun reload()
    }
}
