/*
 * Handles the Enter key in the title bar's search field by sending non-empty text to the title
 * bar's listener and hiding the soft keyboard. Any exception inside that work is printed and
 * swallowed.
 */
package app.titlebar

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.appmysite.baselibrary.titlebar.AMSTitleBar

class SearchKeyListener(val titleBar: AMSTitleBar) : View.OnKeyListener{
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only Enter key-down is consumed, even with empty text; key-up and other keys return
        // false so other handlers still see them.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // This read sits outside the try, so a null searchEditText throws here uncaught.
            val searchText = titleBar.searchEditText!!.text.toString()
            try {
                if (searchText.isNotEmpty()) {
                    titleBar.titleBarListener?.onSearch(searchText)
                }
                val imm =
                    titleBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(titleBar.searchEditText!!.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }
}
