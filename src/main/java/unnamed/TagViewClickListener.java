/*
 * Click handler for one tag that captures the layout, the tag view and its position. A click first
 * lets the layout handle the tag, then passes the same tag, position and layout to the layout's
 * tag click listener when one is set.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;
import com.fenrelor.syb.widget.flowlayout.TagView;

public class TagViewClickListener implements View.OnClickListener {

    public final TagView tagView;
    public final int position;
    public final TagFlowLayout layout;

    public TagViewClickListener(TagFlowLayout tagFlowLayout, TagView tagView, int position) {
        this.layout = tagFlowLayout;
        this.tagView = tagView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The layout's own handling runs first, so the listener sees any state it changes.
        TagFlowLayout.handleTagClick(this.layout, this.tagView, this.position);
        // The listener is fetched twice, and with none set only the layout's handling runs.
        if (TagFlowLayout.getOnTagClickListener(this.layout) != null) {
            TagFlowLayout.getOnTagClickListener(this.layout).onTagClick(this.tagView, this.position, this.layout);
        }
    }
}
