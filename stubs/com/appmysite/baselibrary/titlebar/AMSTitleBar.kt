// Stand-in for the base library's title bar: SearchKeyListener handles its search field's keys.
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import app.titlebar.SearchKeyListener
import app.titlebar.TitleBarListener

class AMSTitleBar(context: Context) : FrameLayout(context) {
    var searchEditText: EditText? = EditText(context)
    var titleBarListener: TitleBarListener? = null

    init {
        addView(searchEditText)
        searchEditText!!.setOnKeyListener(SearchKeyListener(this))
    }

    interface SearchListener

    interface MenuClickListener
}
