/*
 * Both entry points end in invokeSuspend: the keyboard path first stores the trimmed field text as
 * the adapter keyword, then the keyword goes to the key-search listener, the adapter gets its
 * search-click notice, and the keyboard is hidden.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.widget.peffect.UIAlphaImageButton

/**
 * Search of the props list header, from the search button or the keyboard's search key.
 */
class HeaderSearchSuspend(private val adapter: PropGoodListAdapter, private val holder: BaseViewHolder, unused: Any?) :
    ClickBinder.Action, TextView.OnEditorActionListener {

    override fun invokeSuspend() {
        val keyword = adapter.keyword
        // A null or blank keyword is sent as null, so listeners see one value for "no keyword".
        if (keyword == null || keyword.isBlank()) {
            adapter.keySearchListener?.onKeySearch(null)
        } else {
            adapter.keySearchListener?.onKeySearch(keyword)
        }

        PropGoodListAdapter.onSearchClick(adapter)
        UiUtils.hideKeyboardAndClearFocus(holder.itemView.context, holder.itemView.findViewById<UIAlphaImageButton>(R.id.search_action))
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other IME actions return false, so the default editor handling goes on.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        adapter.keyword = v?.text?.toString()?.trim()
        invokeSuspend()
        return true
    }
}
