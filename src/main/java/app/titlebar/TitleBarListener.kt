/*
 * Defines the actions a title bar reports: search with its text, back, close, and setting the
 * search and menu-click listeners.
 */
package app.titlebar

import com.appmysite.baselibrary.titlebar.AMSTitleBar

interface TitleBarListener {
   fun onSearch(searchText: String)
   fun setOnSearchListener(searchListener: AMSTitleBar.SearchListener)
   fun onBackClick()
   fun onClose()
   fun setOnMenuClick(menuClickListener: AMSTitleBar.MenuClickListener)
}
