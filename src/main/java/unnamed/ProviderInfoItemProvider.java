/*
 * Binds the single header of a comment detail list and keeps the last bound holder and comment, so
 * like results can be redrawn without a rebind. The constructor registers a FavorClickForwarder
 * with EventCenter using the activity as source. updateFavor then changes the stored comment's
 * like state and count and redraws the like views. The game, like, reply and more views each get
 * their own listener object holding this provider. The report popup is stored here so dismissPopup
 * can close it.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.comment.CommentDetailActivity;
import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView;
import com.fenrelor.syb.model.CommentDetailProviderInfo;
import com.fenrelor.syb.model.CommentInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * Header row of the comment detail screen: the game the comment belongs to (tap: back to the game
 * detail it came from, or open it), then the comment itself with its author, time, text, likes
 * (tap to like; guests log in first) and a "more" menu to report it. Like results arriving through
 * EventCenter (FavorClickForwarder) update the row in place.
 */
public class ProviderInfoItemProvider extends BaseRecyclerAdapter<CommentDetailProviderInfo, ProviderInfoItemProvider.HeaderViewHolder> {

    public final FragmentActivity activity;
    public final int gameId;
    public final GameInfo commentTarget;
    public final CommentDetailActivity.ReplyCallback callback;
    /**
     * The holder from the latest bind; while it is null, updateFavor does nothing.
     */
    public HeaderViewHolder boundHolder;
    /**
     * The comment shown in boundHolder; updateFavor changes its like fields in place, so the model
     * and the view stay in step.
     */
    public CommentInfo boundComment;
    /**
     * Set by MoreClickListener each time the menu opens, replacing any earlier window; null until
     * then.
     */
    public PopupWindow popupWindow;

    static class HeaderViewHolder extends BaseViewHolder {
        public SimpleDraweeView gameIcon;
        public TextView gameName;
        public SimpleDraweeView userIcon;
        public TextView userName;
        public TextView commentTime;
        public CommentExpandTextView commentContent;
        public View favorLayout;
        public SimpleDraweeView favorIcon;
        public TextView favorCount;
        public View commentMore;
        public View replyView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            gameIcon = itemView.findViewById(R.id.game_icon);
            gameName = itemView.findViewById(R.id.game_name);
            userIcon = itemView.findViewById(R.id.user_icon);
            userName = itemView.findViewById(R.id.user_name);
            commentTime = itemView.findViewById(R.id.comment_time);
            commentContent = itemView.findViewById(R.id.comment_content);
            favorLayout = itemView.findViewById(R.id.favor_layout);
            favorIcon = itemView.findViewById(R.id.favor_icon);
            favorCount = itemView.findViewById(R.id.favor_count);
            commentMore = itemView.findViewById(R.id.comment_more);
            replyView = itemView.findViewById(R.id.reply_content);
        }
    }

    public ProviderInfoItemProvider(FragmentActivity activity, int gameId, GameInfo commentTarget,
                                    CommentDetailActivity.ReplyCallback callback) {
        this.activity = activity;
        this.gameId = gameId;
        this.commentTarget = commentTarget;
        this.callback = callback;
        // Registered once per provider, with the activity passed as the source and this provider
        // given to the forwarder.
        EventCenter.addHandlerWithSource(activity, new FavorClickForwarder(this));
    }

    /**
     * All three static accessors return the same activity field.
     */
    public static FragmentActivity getActivity(ProviderInfoItemProvider provider) {
        return provider.activity;
    }

    public static FragmentActivity getHostActivity(ProviderInfoItemProvider provider) {
        return provider.activity;
    }

    public static FragmentActivity getContext(ProviderInfoItemProvider provider) {
        return provider.activity;
    }

    public static int getGameId(ProviderInfoItemProvider provider) {
        return provider.gameId;
    }

    /** The game the detail screen was opened from (null when opened from elsewhere). */
    public static GameInfo getCommentTarget(ProviderInfoItemProvider provider) {
        return provider.commentTarget;
    }

    /**
     * Closes the report menu only when one exists and is showing, so it may be called at any time.
     */
    public static void dismissPopup(ProviderInfoItemProvider provider) {
        if (provider.popupWindow != null && provider.popupWindow.isShowing()) {
            provider.popupWindow.dismiss();
        }
    }

    public static void handleFavorClickResult(ProviderInfoItemProvider provider, long commentId, long replyId,
                                              int isLike) {
        provider.updateFavor(commentId, replyId, isLike);
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(R.layout.comment_detail_header_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, @NonNull CommentDetailProviderInfo item) {
        // Saved first, but updateFavor also needs boundComment, so a bind with no comment still
        // leaves like updates disabled.
        boundHolder = holder;
        // The item's own game wins over the game passed at construction. If both are null, the
        // game name and icon keep whatever the holder showed before.
        GameInfo gameInfo = item.getGameInfo() != null ? item.getGameInfo() : commentTarget;
        if (gameInfo != null) {
            holder.gameName.setText(gameInfo.getGameName());
            ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, gameInfo.getIconUrlSmall(), holder.gameIcon);
        }
        holder.gameName.setOnClickListener(new CommentClickListener(this));
        holder.gameIcon.setOnClickListener(new CommentClickListener(this));

        CommentInfo comment = item.getCommentInfo();
        // Overwritten on every bind, including with null, which disables like updates until a
        // comment is bound.
        boundComment = comment;
        if (comment == null) {
            return;
        }
        holder.userName.setText(comment.getUserName());
        ServiceLocator.get(ImageLoader.class).loadAvaterIcon(activity, comment.getUserAvatar(), holder.userIcon);
        // Multiplying by the long 1000L makes the product a long, so 2,000,000,000 becomes
        // 2,000,000,000,000 instead of wrapping as an int product would.
        holder.commentTime.setText(ChannelUtil.formatTime(comment.getCreateTime() * 1000L));
        holder.commentContent.setWidth(15, 15);
        holder.commentContent.setMaxLines(-1);
        // Review status 3 uses the lighter grey; any other status uses the darker one.
        holder.commentContent.setTextColor(ResourceUtil.getColor(comment.getReviewStatus() == 3
                ? R.color.gray_bbbbbb : R.color.gray_666666));
        // Only review status 1 shows the comment's text; every other status shows the
        // forbidden-comment string.
        holder.commentContent.setCloseText(comment.getReviewStatus() == 1 ? comment.getContent()
                : ResourceUtil.getString(R.string.comment_forbidden));
        bindFavor(holder, comment);
        holder.favorLayout.setOnClickListener(new CommentFavorClickListener2(this, comment));
        // The reply view may be absent from the layout, hence the null check.
        if (holder.replyView != null) {
            holder.replyView.setOnClickListener(new CommentReviewClickListener(this, item));
        }
        holder.commentMore.setOnClickListener(new MoreClickListener(this, comment));
    }

    /**
     * Shared by bind and updateFavor so the like views follow one rule: the count is hidden at
     * zero, and the text is red with a filled icon when isLike is 1.
     */
    private void bindFavor(HeaderViewHolder holder, CommentInfo comment) {
        holder.favorCount.setText(String.valueOf(comment.getLikeCount()));
        holder.favorCount.setVisibility(comment.getLikeCount() > 0 ? View.VISIBLE : View.GONE);
        holder.favorCount.setTextColor(ResourceUtil.getColor(comment.getIsLike() == 1 ? R.color.red : R.color.gray_bbbbbb));
        holder.favorIcon.setImageResource(comment.getIsLike() == 1 ? R.drawable.img_favor : R.drawable.favor_default);
    }

    /** A like result for the shown comment (replyId 0: the comment itself, not one of its replies). */
    public final void updateFavor(long commentId, long replyId, int isLike) {
        // Ignores results for replies (nonzero replyId), results for other comments, and any that
        // arrive before a comment is bound.
        if (boundHolder == null || boundComment == null || replyId != 0 || boundComment.getCid() != commentId) {
            return;
        }
        // Adds one when liked and subtracts one otherwise, e.g. a count of 0 with an unlike gives
        // -1, which the clamp below raises to 0.
        int count = boundComment.getLikeCount() + (isLike == 1 ? 1 : -1);
        boundComment.setIsLike(isLike);
        boundComment.setLikeCount(Math.max(0, count));
        bindFavor(boundHolder, boundComment);
        // The animation plays only on a like result, not on ordinary binds.
        boundHolder.favorIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.favor_animation));
    }

    /** "More" of the comment: a one-item menu to report it. */
    static class MoreClickListener implements View.OnClickListener {
        final ProviderInfoItemProvider owner;
        final CommentInfo comment;

        MoreClickListener(ProviderInfoItemProvider owner, CommentInfo comment) {
            this.owner = owner;
            this.comment = comment;
        }

        @Override
        public void onClick(View anchor) {
            // A new TextView and window are built on every tap, and the window is created
            // focusable (the last constructor argument is true).
            TextView report = new TextView(owner.activity);
            report.setText("举报");
            report.setGravity(Gravity.CENTER);
            // 12 dp of padding, converted to pixels for the device.
            int padding = UiUtils.dipToPx(owner.activity, 12);
            report.setPadding(padding, padding, padding, padding);
            report.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            report.setOnClickListener(new ReportCommentClickListener(owner, comment));
            owner.popupWindow = new PopupWindow(report, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            owner.popupWindow.setOutsideTouchable(true);
            owner.popupWindow.showAsDropDown(anchor);
        }
    }
}
