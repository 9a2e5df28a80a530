/*
 * Binds CommentListInfo rows into comment cards. Each card shows one comment with its author,
 * time, like state and report button, at most the first reply, and, on header rows only, a
 * comment-type switcher and the comment total. A nonzero themeColor switches to a light-on-dark
 * palette. Holders are tracked while attached to the window, so like changes delivered through the
 * EventCenter handler registered in the constructor can update visible cards in place through
 * updateFavorState without a rebind. Clicks on the content, reply, "more" and item areas all go to
 * onClick, which reads the comment id from the clicked view's tag.
 */
package unnamed;

import android.support.annotation.NonNull;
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
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.game.comment.CommentListFragment;
import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView;
import com.fenrelor.syb.model.CommentInfo;
import com.fenrelor.syb.model.CommentListInfo;
import com.fenrelor.syb.model.CommentReplyInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.CommentSelectView;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseRecyclerAdapter<CommentListInfo, CommentListAdapter.CommentViewHolder> implements View.OnClickListener {

  public BaseFragment fragment;
  public CommentSelectView.CommentTypeChangeListener typeChangeListener;
  /**
   * Written into every card's total line through num_comment_list; a new value set through
   * setCommentCount appears only when rows are bound again.
   */
  public int commentCount;
  public GameInfo gameInfo;
  /**
   * 0 keeps the comment_type_view_selector background on the change item. Any other value clears
   * that background, passes the value to the content view's setSpanColor and turns the report text
   * eighty_white.
   */
  public int listStyle;
  // 当前挂载在窗口上的条目，用于点赞状态的局部刷新
  public List<CommentViewHolder> holders = new ArrayList<>();
  /**
   * Nonzero selects the themed colors in the resolve methods and the skin_favor icon; zero keeps
   * the default palette.
   */
  public int themeColor;
  /**
   * Read only in onCreateViewHolder, and only when themeColor is nonzero as well.
   */
  public int replyBgColor;

  public CommentListAdapter(BaseFragment fragment, CommentSelectView.CommentTypeChangeListener typeChangeListener,
                            GameInfo gameInfo, int themeColor, int replyBgColor,
                            int listStyle) {
    this.fragment = fragment;
    this.typeChangeListener = typeChangeListener;
    this.gameInfo = gameInfo;
    this.themeColor = themeColor;
    this.replyBgColor = replyBgColor;
    this.listStyle = listStyle;
    // Registers a CommentFavorClickListener4 that holds this adapter with EventCenter, using the
    // fragment as the source.
    EventCenter.addHandlerWithSource(fragment, new CommentFavorClickListener4(this));
  }

  /**
   * Static entry into updateFavorState for classes that hold a reference to the adapter.
   */
  public static void onFavorChanged(CommentListAdapter adapter, long commentId, long replyId, int isLike) {
    adapter.updateFavorState(commentId, replyId, isLike);
  }

  public static BaseFragment getFragment(CommentListAdapter adapter) {
    return adapter.fragment;
  }

  public void setCommentCount(int commentCount) {
    this.commentCount = commentCount;
  }

  /**
   * The case labels below list the four ids that open the same detail page.
   */
  @Override
  public void onClick(View v) {
    // All four ids open the same detail page. (long) v.getTag() needs a Long tag, which the bind
    // methods set from getCid(). Nothing happens while gameInfo is null.
    switch (v.getId()) {
      case R.id.content_layout:
      case R.id.comment_more:
      case R.id.reply_layout:
      case R.id.comment_item_view:
        if (gameInfo != null) {
          NavigationUtil.getInstance().toCommentDetailActivity(fragment.getContext(), gameInfo.getGameId(), (long) v.getTag(), gameInfo);
        }
        break;
    }
  }

  public static void trackReportClick(CommentListAdapter adapter) {
    adapter.trackReport();
  }

  public final void trackReport() {
    LogFacade.logEvent("Game_Detail_Page", "Game_Detail_Comment_Report_Click");
  }

  /**
   * Pairs with onViewAttachedToWindow so that holders only stay in the list while their views are
   * on screen, which limits updateFavorState to visible cards.
   */
  @Override
  public void onViewDetachedFromWindow(@NonNull CommentViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    if (holders.contains(holder)) {
      holders.remove(holder);
    }
  }

  @Override
  @NonNull
  public CommentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View itemView = inflater.inflate(R.layout.comment_list_item_view, parent, false);
    // Both colors must be nonzero for the restyle. It runs once per inflated view, and the themed
    // colors then stay with that view through recycling.
    if (themeColor != 0 && replyBgColor != 0) {
      int white = ResourceUtil.getColor(R.color.white);
      int eightyWhite = ResourceUtil.getColor(R.color.eighty_white);
      int fortyWhite = ResourceUtil.getColor(R.color.forty_white);
      itemView.findViewById(R.id.reply_layout).setBackgroundColor(replyBgColor);
      ((TextView) itemView.findViewById(R.id.reply_content)).setTextColor(eightyWhite);
      ((TextView) itemView.findViewById(R.id.comment_total)).setTextColor(white);
      ((TextView) itemView.findViewById(R.id.user_name)).setTextColor(white);
      ((TextView) itemView.findViewById(R.id.comment_content)).setTextColor(eightyWhite);
      ((TextView) itemView.findViewById(R.id.comment_time)).setTextColor(fortyWhite);
      ((TextView) itemView.findViewById(R.id.comment_more)).setTextColor(themeColor);
      View inflate = itemView.findViewById(R.id.view_divider);
      inflate.setBackgroundColor(white);
      // The divider becomes white at 40% alpha instead of using its layout color.
      inflate.setAlpha(0.4f);
      // Clearing both backgrounds lets whatever is behind the card show through in the themed
      // look.
      itemView.findViewById(R.id.item).setBackgroundDrawable(null);
      itemView.findViewById(R.id.comment_item_view).setBackgroundDrawable(null);
    }
    return new CommentViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull CommentViewHolder holder, @NonNull CommentListInfo item) {
    // Rows without comment info return before any view is touched.
    if (item == null || item.getCommentInfo() == null) return;

    // updateFavorState reads this CommentInfo back from itemView to match a comment id and to
    // store the new like state.
    holder.itemView.setTag(item.getCommentInfo());

    CommentViewHolder.getCommentTypeLayout(holder).setVisibility(item.isHeader() ? View.VISIBLE : View.GONE);
    // Only header rows get the type change listener. Other rows get null, so a recycled header
    // view stops reporting type changes once it shows a plain comment.
    CommentViewHolder.getChangeView(holder).setCommentTypeChangeLisenter(!item.isHeader() ? null : typeChangeListener);
    holder.getView(R.id.change_item).setBackgroundDrawable(listStyle == 0 ? ResourceUtil.getDrawable(R.drawable.comment_type_view_selector) : null);

    CommentInfo commentInfo = item.getCommentInfo();
    bindCommentInfo(commentInfo, holder);

    CommentReplyInfo replyInfo = null;
    // Only the first reply is shown. The list element is cast to CommentReplyInfo, so the list
    // must hold that type.
    if (!CollectionUtil.isEmpty(item.getReplyInfos())) {
      replyInfo = (CommentReplyInfo) item.getReplyInfos().get(0);
    }
    bindReplyInfo(commentInfo, replyInfo, holder);
    // The same commentCount is written on every row, whether or not its header is visible.
    CommentViewHolder.getCommentTotal(holder).setText(ResourceUtil.getFormattedString(R.string.num_comment_list, commentCount));
    // The selection style is only applied when the fragment is a CommentListFragment, using that
    // fragment's current comment type.
    if (fragment instanceof CommentListFragment) {
      CommentViewHolder.getChangeView(holder).applySelectionStyle(((CommentListFragment) fragment).getCommentType(), fragment.getContext(), listStyle);
    }
  }

  /**
   * Color for reply content. With a theme, every status gets forty_white. Without one, status 1
   * (the only status whose real text is shown) gets gray_666666 and any other status gets
   * gray_bbbbbb.
   */
  public final int resolveTextColor(int reviewStatus) {
    if (themeColor != 0) {
      return ResourceUtil.getColor(R.color.forty_white);
    } else {
      return ResourceUtil.getColor(reviewStatus == 1 ? R.color.gray_666666 : R.color.gray_bbbbbb);
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull CommentViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    if (!holders.contains(holder)) {
      holders.add(holder);
    }
  }

  // 点赞状态变化后，就地刷新对应评论的点赞数与图标
  public final void updateFavorState(long commentId, long replyId, int isLike) {
    for (CommentViewHolder holder : holders) {
      CommentInfo commentInfo = (CommentInfo) holder.itemView.getTag();
      if (replyId == 0 && holder != null && commentInfo.getCid() == commentId) {
        commentInfo.setIsLike(isLike);
        // Integer.valueOf throws NumberFormatException unless the text is a plain integer.
        // bindCommentInfo and this method only write String.valueOf of a count there.
        int likeCount = Integer.valueOf(CommentViewHolder.getFavorCount(holder).getText().toString());
        likeCount = isLike == 1 ? (likeCount + 1) : (likeCount - 1);
        commentInfo.setLikeCount(likeCount);
        CommentViewHolder.getFavorCount(holder).setText(String.valueOf(likeCount));
        // At a count of zero or below the number is hidden, matching the rule used in
        // bindCommentInfo.
        CommentViewHolder.getFavorCount(holder).setVisibility(likeCount > 0 ? View.VISIBLE : View.GONE);
        if (themeColor != 0) {
          CommentViewHolder.getFavorIcon(holder).setImageResource(isLike == 1 ? R.drawable.skin_favor : R.drawable.favor_default);
          CommentViewHolder.getFavorCount(holder).setTextColor(ResourceUtil.getColor(isLike == 1 ? R.color.white : R.color.gray_bbbbbb));
        } else {
          CommentViewHolder.getFavorIcon(holder).setImageResource(isLike == 1 ? R.drawable.img_favor : R.drawable.favor_default);
          CommentViewHolder.getFavorCount(holder).setTextColor(ResourceUtil.getColor(isLike == 1 ? R.color.red : R.color.gray_bbbbbb));
        }
        CommentViewHolder.getFavorIcon(holder).startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.favor_animation));
        break;
      }
    }
  }

  /**
   * Color for the comment body. Status 1 gets the readable color (eighty_white with a theme,
   * gray_666666 without). Every other status gets gray_bbbbbb in both palettes.
   */
  public final int resolveContentColor(int reviewStatus) {
    if (themeColor != 0) {
      return reviewStatus == 1 ? ResourceUtil.getColor(R.color.eighty_white) : ResourceUtil.getColor(R.color.gray_bbbbbb);
    }
    return reviewStatus == 1 ? ResourceUtil.getColor(R.color.gray_666666) : ResourceUtil.getColor(R.color.gray_bbbbbb);
  }

  /**
   * Color of the "name 回复 name :" prefix of a reply.
   */
  public final int resolveTitleColor() {
    if (themeColor != 0) {
      return ResourceUtil.getColor(R.color.eighty_white);
    } else {
      return ResourceUtil.getColor(R.color.title_bar_text);
    }
  }

  /**
   * Fills every comment-level view and attaches fresh listeners on each bind, so a recycled holder
   * never keeps listeners for an earlier comment.
   */
  public void bindCommentInfo(CommentInfo commentInfo, CommentViewHolder holder) {
    if (null == commentInfo) return;
    // An already reported comment shows the selected 已举报 label and has no click listener, so it
    // cannot be reported again. Otherwise a CommentReportClickListener bound to this comment is
    // attached.
    if (commentInfo.hasUserReported()) {
      holder.setText(R.id.user_report, "已举报");
      holder.setSelected(R.id.user_report, true);
      holder.setOnClickListener(R.id.user_report, null);
    } else {
      holder.setText(R.id.user_report, "举报");
      holder.setSelected(R.id.user_report, false);
      holder.setOnClickListener(R.id.user_report, new CommentReportClickListener(this, commentInfo));
    }

    CommentViewHolder.getUserName(holder).setText(commentInfo.getUserName());
    CommentViewHolder.getFavorCount(holder).setText(String.valueOf(commentInfo.getLikeCount()));
    // The color set here is replaced by the themed or default branch further down, which also
    // picks the icon.
    CommentViewHolder.getFavorCount(holder).setTextColor(commentInfo.getIsLike() == 1 ? ResourceUtil.getColor(R.color.red) : ResourceUtil.getColor(R.color.gray_bbbbbb));
    // createTime is in seconds. Multiplying by 1000L converts it to milliseconds in long
    // arithmetic, so large timestamps do not overflow int.
    CommentViewHolder.getCommentTime(holder).setText(ChannelUtil.formatTime(commentInfo.getCreateTime() * 1000L));

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) CommentViewHolder.getCommentContent(holder).getLayoutParams();
    // The content gets 15dp margins on each side. Horizontal padding is set to zero while the
    // existing top and bottom padding are kept.
    layoutParams.leftMargin = UiUtils.dipToPx(fragment.getContext(), 15.0f);
    layoutParams.rightMargin = UiUtils.dipToPx(fragment.getContext(), 15.0f);
    CommentViewHolder.getCommentContent(holder).setPadding(0, CommentViewHolder.getCommentContent(holder).getPaddingTop(),
            0, CommentViewHolder.getCommentContent(holder).getPaddingBottom());
    CommentViewHolder.getCommentContent(holder).setWidth(15, 15);
    // Long comments start collapsed to five lines inside the expandable text view.
    CommentViewHolder.getCommentContent(holder).setMaxLines(5);

    if (listStyle != 0) {
      CommentViewHolder.getCommentContent(holder).setSpanColor(listStyle);
      holder.setTextColor(R.id.user_report, ResourceUtil.getColor(R.color.eighty_white));
    }

    CommentViewHolder.getCommentContent(holder).setTextColor(resolveContentColor(commentInfo.getReviewStatus()));
    // Only status 1 shows the real content. Any other status shows the comment_forbidden
    // placeholder.
    CommentViewHolder.getCommentContent(holder).setCloseText(commentInfo.getReviewStatus() == 1 ? commentInfo.getContent() : ResourceUtil.getString(R.string.comment_forbidden));

    if (themeColor != 0) {
      CommentViewHolder.getFavorIcon(holder).setImageResource(commentInfo.getIsLike() == 1 ? R.drawable.skin_favor : R.drawable.favor_default);
      CommentViewHolder.getFavorCount(holder).setTextColor(commentInfo.getIsLike() == 1 ? ResourceUtil.getColor(R.color.white) : ResourceUtil.getColor(R.color.gray_bbbbbb));
    } else {
      CommentViewHolder.getFavorIcon(holder).setImageResource(commentInfo.getIsLike() == 1 ? R.drawable.img_favor : R.drawable.favor_default);
      CommentViewHolder.getFavorCount(holder).setTextColor(commentInfo.getIsLike() == 1 ? ResourceUtil.getColor(R.color.red) : ResourceUtil.getColor(R.color.gray_bbbbbb));
    }

    ServiceLocator.get(ImageLoader.class).loadGameIcon(fragment.getContext(), commentInfo.getUserAvatar(), CommentViewHolder.getUserIcon(holder));
    CommentViewHolder.getCommentContent(holder).setListenter(new CommentExpandListener(this, commentInfo));

    // Both click targets carry the comment id as a Long tag for onClick's cast. The content layout
    // is always clickable, but the item view only for status 1.
    CommentViewHolder.getContentLayout(holder).setTag(commentInfo.getCid());
    CommentViewHolder.getContentLayout(holder).setOnClickListener(this);

    CommentViewHolder.getCommentItemView(holder).setOnClickListener(commentInfo.getReviewStatus() == 1 ? this : null);
    CommentViewHolder.getCommentItemView(holder).setTag(commentInfo.getCid());

    CommentViewHolder.getFavorCount(holder).setVisibility(commentInfo.getLikeCount() > 0 ? View.VISIBLE : View.GONE);
    // A new favor listener is bound to this exact CommentInfo on every bind.
    CommentViewHolder.getFavorLayout(holder).setOnClickListener(new CommentFavorClickListener(this, commentInfo));
  }

  /**
   * Builds the reply line "name 回复 target :  content", adding the reply-to part only when
   * getReplyToUserId() is above 0. For example, A replying to B with "hi" gives "A 回复 B :  hi".
   * lastLen is then 10, so characters 0–9 take the title color and the rest take the text color.
   * Without a target, "A :  hi" gives lastLen 5.
   */
  public void bindReplyInfo(CommentInfo info, CommentReplyInfo replyInfo, CommentViewHolder holder) {
    if (replyInfo == null) {
      // With no reply the whole reply block is hidden and the reply and "more" views keep their
      // old listeners and tags.
      CommentViewHolder.getReplyLayout(holder).setVisibility(View.GONE);
      return;
    } else {
      CommentViewHolder.getReplyLayout(holder).setVisibility(View.VISIBLE);
    }
    SpannableStringBuilder replyText = new SpannableStringBuilder();
    replyText.append(replyInfo.getUserName());
    replyText.append(replyInfo.getReplyToUserId() > 0 ? " 回复 " : "");
    replyText.append(replyInfo.getReplyToUserId() > 0 ? replyInfo.getReplyToUserName() : "");
    replyText.append(" :  ");
    int lastLen = replyText.length();
    replyText.append(replyInfo.getReviewStatus() == 1 ? replyInfo.getContent() : ResourceUtil.getString(R.string.comment_reply_forbidden));
    replyText.setSpan(new ForegroundColorSpan(resolveTitleColor()), 0, lastLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    replyText.setSpan(new ForegroundColorSpan(resolveTextColor(replyInfo.getReviewStatus())), lastLen, replyText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    CommentViewHolder.getReplyContent(holder).setText(replyText);
    // Only replies with status 1 make the block clickable. The tag is the parent comment's id, so
    // the click opens the parent's detail page.
    CommentViewHolder.getReplyLayout(holder).setOnClickListener(replyInfo.getReviewStatus() == 1 ? this : null);
    CommentViewHolder.getReplyLayout(holder).setTag(info.getCid());
    CommentViewHolder.getCommentMore(holder).setOnClickListener(this);
    CommentViewHolder.getCommentMore(holder).setTag(info.getCid());
    // The "more" label shows the parent comment's total reply count, not a count of the single
    // reply shown.
    CommentViewHolder.getCommentMore(holder).setText(ResourceUtil.getFormattedString(R.string.check_num_comment_reply, info.getReplyCount()));
  }

  /*package*/ static class CommentViewHolder extends BaseViewHolder {
    public View commentTypeLayout;
    public CommentSelectView changeView;
    public SimpleDraweeView favorIcon;
    public View favorLayout;
    public SimpleDraweeView userIcon;
    public TextView userName;
    public TextView favorCount;
    public TextView commentTime;
    public TextView commentTotal;
    public CommentExpandTextView commentContent;
    public View replyLayout;
    public TextView replyContent;
    public TextView commentMore;
    public View commentItemView;
    public View contentLayout;


    public CommentViewHolder(View itemView) {
      super(itemView);
      changeView = (CommentSelectView) itemView.findViewById(R.id.change_view);
      commentTypeLayout = itemView.findViewById(R.id.comment_type_layout);
      favorIcon = (SimpleDraweeView) itemView.findViewById(R.id.favor_icon);
      favorLayout = itemView.findViewById(R.id.favor_layout);
      userIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
      userName = (TextView) itemView.findViewById(R.id.user_name);
      favorCount = (TextView) itemView.findViewById(R.id.favor_count);
      commentTime = (TextView) itemView.findViewById(R.id.comment_time);
      commentContent = (CommentExpandTextView) itemView.findViewById(R.id.comment_content);
      replyContent = (TextView) itemView.findViewById(R.id.reply_content);
      commentMore = (TextView) itemView.findViewById(R.id.comment_more);
      replyLayout = itemView.findViewById(R.id.reply_layout);
      commentTotal = (TextView) itemView.findViewById(R.id.comment_total);
      commentItemView = itemView.findViewById(R.id.comment_item_view);
      contentLayout = itemView.findViewById(R.id.content_layout);
    }


    public static View getCommentTypeLayout(CommentViewHolder holder) {
      return holder.commentTypeLayout;
    }

    public static CommentExpandTextView getCommentContent(CommentViewHolder holder) {
      return holder.commentContent;
    }

    public static SimpleDraweeView getUserIcon(CommentViewHolder holder) {
      return holder.userIcon;
    }

    public static View getContentLayout(CommentViewHolder holder) {
      return holder.contentLayout;
    }

    public static View getCommentItemView(CommentViewHolder holder) {
      return holder.commentItemView;
    }

    public static View getFavorLayout(CommentViewHolder holder) {
      return holder.favorLayout;
    }

    public static View getReplyLayout(CommentViewHolder holder) {
      return holder.replyLayout;
    }

    public static TextView getReplyContent(CommentViewHolder holder) {
      return holder.replyContent;
    }

    public static TextView getCommentMore(CommentViewHolder holder) {
      return holder.commentMore;
    }

    public static CommentSelectView getChangeView(CommentViewHolder holder) {
      return holder.changeView;
    }

    public static TextView getCommentTotal(CommentViewHolder holder) {
      return holder.commentTotal;
    }

    public static TextView getFavorCount(CommentViewHolder holder) {
      return holder.favorCount;
    }

    public static SimpleDraweeView getFavorIcon(CommentViewHolder holder) {
      return holder.favorIcon;
    }

    public static TextView getUserName(CommentViewHolder holder) {
      return holder.userName;
    }

    public static TextView getCommentTime(CommentViewHolder holder) {
      return holder.commentTime;
    }
  }
}
