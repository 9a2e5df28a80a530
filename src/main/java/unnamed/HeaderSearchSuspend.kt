package unnamed

import com.fenrelor.syb.R
import com.fenrelor.syb.widget.peffect.UIAlphaImageButton

internal operator fun PropGoodsBinder.invoke(holder:BaseViewHolder) {
    val keyword = keyword
    // A null or blank keyword is reported as null. The keyboard is hidden after the search click.
    if (keyword == null || keyword.isBlank()) {
        keySearchListener?.onKeySearch(null)
    } else {
        keySearchListener?.onKeySearch(keyword)
    }

    onSearchClick()
    hideKeyboardAndClearFocus(holder.itemView.context, holder.itemView.findViewById<UIAlphaImageButton>(R.id.search_action))
}
