/*
 * Handles the props header's keyboard search key. It trims the search field's text, stores it as
 * the adapter keyword, passes it to the key-search listener, hides the keyboard, and reports the
 * search click to the adapter.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.fenrelor.syb.R
import com.fenrelor.syb.widget.DrawableEditText

internal class SearchEditorActionListener2(private val binder: PropGoodListAdapter,
                                      private val holder: BaseViewHolder
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handle = false
        // Only the search action is consumed. The keyword is read from the holder's search_edit
        // field, not from v, and is passed on even when empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val editText = holder.itemView.findViewById<View>(R.id.search_edit) as DrawableEditText
            val keyword = editText.getText().toString()
            val trimmedKeyword = keyword.trim()
            binder.keyword = trimmedKeyword
            binder.keySearchListener?.onKeySearch(trimmedKeyword)
            UiUtils.hideKeyboardAndClearFocus(v!!.context, v)
            PropGoodListAdapter.onSearchClick(binder)
            handle = true
        }
        return handle
    }
}
