/*
 * Binds reply items into rows of a comment-detail list and keeps the like state of visible rows in
 * step with like events. onBindViewHolder stores each CommentReplyInfo as the row view's tag and
 * fills the row through bindReplyItem. The attach and detach hooks keep attachedHolders equal to
 * the rows now on screen. updateFavor walks those rows, matches the tag's reply id and changes
 * both the tag model and the displayed count, icon and colour. The static methods at the end
 * forward to instance members for callers outside the class.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.comment.CommentDetailActivity;
import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView;
import com.fenrelor.syb.model.CommentReplyInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseRecyclerAdapter<CommentReplyInfo, CommentReplyAdapter.CommentReplyViewHolder> {

    /**
     * Holds the rows now attached to the window. updateFavor searches only this list, so a reply
     * that is scrolled off screen gets no change from it.
     */
    public List<CommentReplyViewHolder> attachedHolders = new ArrayList<>();

    static class CommentReplyViewHolder extends BaseViewHolder {
        public View userReport;
        public View favorLayout;
        public SimpleDraweeView favorIcon;
        public SimpleDraweeView userIcon;
        public TextView userName;
        public TextView favorCount;
        public TextView commentTime;
        public CommentExpandTextView commentContent;

        public CommentReplyViewHolder(View itemView) {
            super(itemView);
            userReport = itemView.findViewById(R.id.user_report);
            favorLayout = itemView.findViewById(R.id.favor_layout);
            favorIcon = (SimpleDraweeView) itemView.findViewById(R.id.favor_icon);
            userIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            favorCount = (TextView) itemView.findViewById(R.id.favor_count);
            commentTime = (TextView) itemView.findViewById(R.id.comment_time);
            commentContent = (CommentExpandTextView) itemView.findViewById(R.id.comment_content);
        }
    }

    public FragmentActivity activity;
    public CommentDetailActivity.ReplyCallback callback;
    public int type;

    public CommentReplyAdapter(FragmentActivity activity, int type, CommentDetailActivity.ReplyCallback callback) {
        this.activity = activity;
        this.type = type;
        this.callback = callback;
        // Registers a CommentFavorListener for this adapter with EventCenter, using the activity
        // as the source.
        EventCenter.addHandlerWithSource(this.activity, new CommentFavorListener(this));
    }

    @Override
    @NonNull
    public CommentReplyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        CommentReplyViewHolder commentReplyViewHolder =
                new CommentReplyViewHolder(inflater.inflate(R.layout.comment_reply_item_view, parent, false));
        return commentReplyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentReplyViewHolder holder, @NonNull CommentReplyInfo item) {
        if (item == null) {
            return;
        }

        bindReplyItem(item, holder);

        // updateFavor reads the item back from this tag, so the tag must be the same object that
        // was bound.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new CommentReplyClickListener(this, item));
    }




    /**
     * Toggles one reply's like by reading the count now shown and stepping it by one. For example,
     * shown "4" with isLike 1 becomes 5 with the red liked icon; shown "1" with isLike 0 becomes
     * 0, and the count is then hidden. The tag's isLike and likeCount are updated too, so a later
     * rebind shows the same values. The userId argument is not read.
     */
    public final void updateFavor(long userId, long replyId, int isLike) {
        for (CommentReplyViewHolder holder : attachedHolders) {
            CommentReplyInfo tag = (CommentReplyInfo) holder.itemView.getTag();
            // A replyId of 0 never matches any row. The loop stops at the first row whose tag has
            // this reply id.
            if (replyId != 0 && holder != null && tag.getReplyId() == replyId) {
                tag.setIsLike(isLike);

                // Parses the displayed count. This works because bindReplyItem always writes
                // String.valueOf of an int here.
                int favor = Integer.valueOf(holder.favorCount.getText().toString());
                // 未处理频繁更改的问题
                holder.favorCount.setText(String.valueOf(isLike == 1 ? ++favor : --favor));
                tag.setLikeCount(favor);
                holder.favorCount.setVisibility(favor > 0 ? View.VISIBLE : View.GONE);
                holder.favorIcon.setImageResource(isLike == 1 ? R.drawable.img_favor : R.drawable.favor_default);
                holder.favorCount.setTextColor(ResourceUtil.getColor(isLike == 1 ? R.color.red : R.color.gray_bbbbbb));
                holder.favorIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.favor_animation));
                break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommentReplyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps each holder in the list at most once.
        if (!attachedHolders.contains(holder)) {
            attachedHolders.add(holder);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommentReplyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (attachedHolders.contains(holder)) {
            attachedHolders.remove(holder);
        }
    }

    /**
     * Fills one row from its item: name, like count and colour, time, content with its reply
     * prefix, avatar and click listeners. A null item changes nothing.
     */
    public void bindReplyItem(CommentReplyInfo item, CommentReplyViewHolder viewHolder) {
        if (null == item) {
            return;
        }

        viewHolder.userName.setText(item.getUserName());
        // The count is shown only when the like count is above zero, yet its text is set in every
        // case.
        viewHolder.favorCount.setVisibility(item.getLikeCount() > 0 ? View.VISIBLE : View.GONE);
        viewHolder.favorCount.setText(String.valueOf(item.getLikeCount()));
        viewHolder.favorCount.setTextColor(item.getIsLike() == 1 ? ResourceUtil.getColor(R.color.red) : ResourceUtil.getColor(R.color.gray_bbbbbb));
        // getCreateTime is multiplied by 1000, turning seconds into the milliseconds that
        // formatTime takes.
        viewHolder.commentTime.setText(ChannelUtil.formatTime(item.getCreateTime() * 1000L));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.commentContent.getLayoutParams();
        // These 61 dp and 35 dp margins are the same numbers passed to setWidth below, so a change
        // to one pair should be made to the other.
        layoutParams.leftMargin = UiUtils.dipToPx(activity, 61);
        layoutParams.rightMargin = UiUtils.dipToPx(activity, 35);
        // Clears only the horizontal padding and keeps the view's top and bottom padding.
        viewHolder.commentContent.setPadding(0, viewHolder.commentContent.getPaddingTop(), 0, viewHolder.commentContent.getPaddingBottom());
        viewHolder.commentContent.setLayoutParams(layoutParams);

        viewHolder.commentContent.setWidth(61, 35);
        // 设置行数
        viewHolder.commentContent.setMaxLines(5);
        // 设置内容颜色
        viewHolder.commentContent.setTextColor(item.getReviewStatus() == 3 ? ResourceUtil.getColor(R.color.gray_bbbbbb) : ResourceUtil.getColor(R.color.gray_666666));
        // A reply to another user gets a prefix of "回复", a space, the target's name and " :  ".
        // For a target name "ab" the prefix is 9 characters, so end is 9, the first span covers 0
        // to 9 in the title colour, and the body after it takes its own colour.
        if (item.getReplyToUserId() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("回复").append(" ").append(item.getReplyToUserName()).append(" :  ");
            int end = spannableStringBuilder.length();
            // Only review status 1 shows the real content. Any other status shows the
            // comment_reply_forbidden string in its place.
            spannableStringBuilder.append(item.getReviewStatus() == 1 ? item.getContent() : ResourceUtil.getString(R.string.comment_reply_forbidden));
            // 设置回复对象部分颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.title_bar_text)), 0, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // 设置回复内容颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(item.getReviewStatus() == 1 ? ResourceUtil.getColor(R.color.gray_666666) : ResourceUtil.getColor(R.color.gray_bbbbbb)), end, spannableStringBuilder.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.commentContent.setCloseText(spannableStringBuilder);
        } else {
            // Without a reply target the content is set as plain text, with the same status 1
            // rule.
            viewHolder.commentContent.setCloseText(item.getReviewStatus() == 1 ? item.getContent() : ResourceUtil.getString(R.string.comment_reply_forbidden));
        }

        // 添加展开点击事件
        viewHolder.commentContent.setListenter(new ReplyExpandListener(this, item));


        ServiceLocator.getService(ImageLoader.class).loadGameIcon(activity, item.getUserAvatar(), viewHolder.userIcon);

        // Sets the like icon from isLike so that a recycled row does not keep the previous item's
        // icon.
        viewHolder.favorIcon.setImageResource(item.getIsLike() == 1 ? R.drawable.img_favor : R.drawable.favor_default);
        viewHolder.favorLayout.setOnClickListener(new CommentFavorClickListener3(this, item));
        viewHolder.userReport.setOnClickListener(new ReportClickListener(this, item));
    }

    public final void reportUserClick() {
        LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Comment_Report_Click");
    }

    /**
     * Static forwarders that reach the adapter's instance members from outside the class.
     */
    public static void reportUserClick(CommentReplyAdapter commentReplyAdapter) {
        commentReplyAdapter.reportUserClick();
    }

    public static void updateFavorById(CommentReplyAdapter commentReplyAdapter, long uuid, long uuid1, int isLike) {
        commentReplyAdapter.updateFavor(uuid, uuid1, isLike);
    }

    public static int getType(CommentReplyAdapter commentReplyAdapter) {
        return commentReplyAdapter.type;
    }

    public static FragmentActivity getActivity(CommentReplyAdapter commentReplyAdapter) {
        return commentReplyAdapter.activity;
    }
}
