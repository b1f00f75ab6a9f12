// Stand-in for the base library's custom page list: WrappedCallback is its refresh listener.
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

    fun interface PageListener {
        fun reload()
    }
}
