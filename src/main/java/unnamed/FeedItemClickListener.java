/*
 * Click handler for a feedback row. It opens a FeedBackResponseDetailDialog with the reply
 * content. It then marks the item read by setting its status to 0 and hiding the row's tv_newest
 * view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.FeedResInfo;
import com.fenrelor.syb.widget.dialog.FeedBackResponseDetailDialog;

/**
 * A feedback row's footer: shows the official reply in full; the "new" marker goes once it is read.
 */
public class FeedItemClickListener implements View.OnClickListener {
    public final FeedResponseAdapter adapter;
    public final FeedResponseAdapter.FeedViewHolder holder;
    public final FeedResInfo feedResInfo;

    public FeedItemClickListener(FeedResponseAdapter adapter, FeedResponseAdapter.FeedViewHolder holder, FeedResInfo feedResInfo) {
        this.adapter = adapter;
        this.holder = holder;
        this.feedResInfo = feedResInfo;
    }

    @Override
    public void onClick(View v) {
        FeedBackResponseDetailDialog dialog = new FeedBackResponseDetailDialog();
        dialog.setResponseInfo(feedResInfo.getResContent());
        dialog.show(FeedResponseAdapter.getActivity(adapter).getSupportFragmentManager(), "feedback_response");
        // Setting the status on the FeedResInfo object keeps the read state on the model. The next
        // line updates the visible row directly, since changing the model alone does not redraw
        // it.
        feedResInfo.status = 0;
        holder.getView(com.fenrelor.syb.R.id.tv_newest).setVisibility(View.GONE);
    }
}
