/*
 * Binds BookingGameInfo rows for a booking list. Each row gets gift or activity badges, a follow
 * button that reflects the user's booking status, game icon and text, and an optional video player
 * with an image strip. bindVideo prepares the player and keeps a single GameScrollListener on the
 * RecyclerView. Listeners read and write startPos, endPos and maxVisibleIndex through the static
 * accessors and call autoPlayVisibleVideo. While attached to a window, the adapter registers a
 * VideoNetworkListener with EventCenter under itself as source and removes that source on detach.
 * onClick opens a DialogBuilder3 for game_image views using their tags.
 */
package unnamed;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

import java.util.Arrays;
import java.util.List;

public class BookingGameAdapter extends BaseRecyclerAdapter<BookingGameInfo, BookingGameAdapter.BookingViewHolder> implements View.OnClickListener {

    public FragmentActivity activity;
    public OnBookingSelectListener listener;

    /**
     * Highest child index, counted from 0, that autoPlayVisibleVideo scans; listeners set it
     * through setMaxVisibleIndex.
     */
    public int maxVisibleIndex;

    /**
     * Position range shared with the listeners through startPosOf, endPosOf, setStartPos and
     * setEndPos.
     */
    public int startPos, endPos;

    /**
     * List that bindVideo attaches the scroll listener to; when it is null or not attached to a
     * window, no scroll listener is added.
     */
    public RecyclerView recyclerView;
    /**
     * Holder from the latest onBindViewHolder call, exposed through viewHolderOf; every bind
     * overwrites it, so it is not tied to one particular row.
     */
    public BookingViewHolder viewHolder;

    /**
     * The single scroll listener this adapter keeps on recyclerView; bindVideo removes the old one
     * before adding its replacement so listeners don't accumulate.
     */
    private RecyclerView.OnScrollListener gameScrollListener;

    public BookingGameAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    // Accessors used by the adapter's listeners.
    public static FragmentActivity activityOf(BookingGameAdapter adapter) {
        return adapter.activity;
    }

    public static int startPosOf(BookingGameAdapter adapter) {
        return adapter.startPos;
    }

    public static int endPosOf(BookingGameAdapter adapter) {
        return adapter.endPos;
    }

    public static BookingViewHolder viewHolderOf(BookingGameAdapter adapter) {
        return adapter.viewHolder;
    }

    /**
     * Like the other setters here, it returns the value it stores, so a caller can assign and use
     * it in one expression.
     */
    public static int setStartPos(BookingGameAdapter adapter, int startPos) {
        adapter.startPos = startPos;
        return startPos;
    }

    public static int setEndPos(BookingGameAdapter adapter, int endPos) {
        adapter.endPos = endPos;
        return endPos;
    }

    public static int setMaxVisibleIndex(BookingGameAdapter adapter, int maxVisibleIndex) {
        adapter.maxVisibleIndex = maxVisibleIndex;
        return maxVisibleIndex;
    }

    public static void playVisibleVideo(BookingGameAdapter adapter, RecyclerView recycler, String url) {
        adapter.autoPlayVisibleVideo(recycler, url);
    }

    public void setListener(OnBookingSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull final BookingViewHolder viewHolder, @NonNull final BookingGameInfo data) {
        this.viewHolder = viewHolder;
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(data);
            }
        });

        BookingViewHolder.getFocusButton(viewHolder).setOnClickListener(new BookingGameClickListener(this, data));
        // Both badge views start hidden; only the two checks below can show them again.
        BookingViewHolder.getActivityText(viewHolder).setVisibility(View.GONE);
        BookingViewHolder.getActivityImage(viewHolder).setVisibility(View.GONE);
        // Gift badge: shown only when the game reports more than zero packages.
        if (data.getGameInfo() != null && data.getGameInfo().getTotalPackage() > 0) {
            BookingViewHolder.getActivityText(viewHolder).setVisibility(View.VISIBLE);
            BookingViewHolder.getActivityImage(viewHolder).setVisibility(View.VISIBLE);
            BookingViewHolder.getActivityImage(viewHolder).setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_gift));
            BookingViewHolder.getActivityText(viewHolder).setText("预约礼包");
        }
        // This check runs after the gift check, so a row with both a gift package and a non-blank
        // activity title and URL ends up showing the activity icon and text.
        if (!StringUtils2.isBlank(data.getActTitle()) && !StringUtils2.isBlank(data.getActUrl())) {
            BookingViewHolder.getActivityText(viewHolder).setVisibility(View.VISIBLE);
            BookingViewHolder.getActivityImage(viewHolder).setVisibility(View.VISIBLE);
            BookingViewHolder.getActivityImage(viewHolder).setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_activity));
            BookingViewHolder.getActivityText(viewHolder).setText("预约活动");
        }
        // Without GameInfo, the follow button text, icon, descriptions, video and images are not
        // touched and keep what the holder showed before.
        if (data.getGameInfo() != null) {
            // The button's selected state, label and color follow the booking status; for example,
            // status true gives a selected button with the attentioned_game label in gray_999999.
            if (data.getUserBookingStatus()) {
                BookingViewHolder.getFocusButton(viewHolder).setSelected(true);
                BookingViewHolder.getFocusButton(viewHolder).setText(ResourceUtil.getString(R.string.attentioned_game));
                BookingViewHolder.getFocusButton(viewHolder).setTextColor(ResourceUtil.getColor(R.color.gray_999999));
            } else {
                BookingViewHolder.getFocusButton(viewHolder).setSelected(false);
                BookingViewHolder.getFocusButton(viewHolder).setText(ResourceUtil.getString(R.string.attention_game));
                BookingViewHolder.getFocusButton(viewHolder).setTextColor(ResourceUtil.getColor(R.color.app_style_color));
            }
            BookingViewHolder.getFocusText(viewHolder).setText(ResourceUtil.formatString(R.string.concern_game_count_v2, data.getTotalLikeFormat()));
            ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, data.getGameInfo().getIconUrl(), BookingViewHolder.getGameIcon(viewHolder));
            BookingViewHolder.getGameDesc(viewHolder).setText(data.getGameInfo().getGameCategory());
            BookingViewHolder.getGameMark(viewHolder).setText(data.getMark());
            BookingViewHolder.getGameName2(viewHolder).setText(data.getGameInfo().getGameName());
            // Any exception while setting up the media is printed and swallowed, and the rest of
            // the row stays as already bound.
            try {
                String imageUrl = data.getImageUrl();
                NestFullListView container = (NestFullListView) viewHolder.getView(R.id.image_container);
                if (!StringUtils2.isBlank(imageUrl)) {
                    // The image field holds a comma-separated list; for example, "a.jpg,b.jpg"
                    // becomes two entries in the image list.
                    String[] url = imageUrl.split(",");
                    // The video is bound only on this branch, so a row with a blank image field
                    // hides the player even when its game has a video.
                    bindVideo(viewHolder, data.getGameInfo());
                    container.setVisibility(View.VISIBLE);
                    setupImageList(container, Arrays.asList(url), data.getGameInfo().getVideoUrl(), data.getGameInfo().getGameName());
                } else {
                    viewHolder.getView(R.id.video_player).setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds item views to the parent itself.
        View view = inflater.inflate(R.layout.item_booking_game, parent, false);
        return new BookingViewHolder(view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered under this adapter as source so onDetachedFromWindow can drop it with
        // removeSource(this).
        EventCenter.addHandlerWithSource(this, new VideoNetworkListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(this);
    }

    @Override
    public void onClick(View v) {
        // Only game_image views are handled. The plain tag must be an Integer and the R.id.list
        // tag a List; a missing tag or a failed cast throws, the exception is swallowed, and no
        // dialog appears.
        if (v.getId() == R.id.game_image) {
            try {
                int settings = (Integer) v.getTag();
                List infos = (List) v.getTag(R.id.list);
                DialogBuilder3.newInstance(infos, settings).show(activity.getSupportFragmentManager(), null);
            } catch (Exception ignore) {
            }
        }
    }



    /**
     * Looks up the row's views once, when the holder is created; game_icon and game_name are
     * resolved from a different R class than the other ids.
     */
    static class BookingViewHolder extends BaseViewHolder {

        public Button focusButton;
        public TextView focusText, gameDesc, gameName, gameMark, activityText;
        public SimpleDraweeView gameIcon;
        public ImageView activityImage;

        public BookingViewHolder(View itemView) {
            super(itemView);
            focusButton = itemView.findViewById(R.id.focus_btn);
            focusText = itemView.findViewById(R.id.focus_text);
            gameIcon = itemView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
            gameDesc = itemView.findViewById(R.id.game_desc);
            gameMark = itemView.findViewById(R.id.game_mark);
            gameName = itemView.findViewById(com.fenrelor.ttwj.R.id.game_name);
            activityImage = itemView.findViewById(R.id.image_activity);
            activityText = itemView.findViewById(R.id.game_activity);
        }

        public static Button getFocusButton(BookingViewHolder holder) {
            return holder.focusButton;
        }

        public static TextView getActivityText(BookingViewHolder holder) {
            return holder.activityText;
        }

        public static ImageView getActivityImage(BookingViewHolder holder) {
            return holder.activityImage;
        }

        public static TextView getFocusText(BookingViewHolder holder) {
            return holder.focusText;
        }

        public static SimpleDraweeView getGameIcon(BookingViewHolder holder) {
            return holder.gameIcon;
        }

        public static TextView getGameDesc(BookingViewHolder holder) {
            return holder.gameDesc;
        }

        public static TextView getGameMark(BookingViewHolder holder) {
            return holder.gameMark;
        }

        public static TextView getGameName2(BookingViewHolder holder) {
            return holder.gameName;
        }
    }

    /**
     * Hides the player when the safe video URL is blank. Otherwise it shows the player, loads or
     * hides the thumbnail, calls setUp with the URL and game name, and swaps in a scroll listener
     * built for this game.
     */
    public final void bindVideo(BaseViewHolder viewHolder, GameInfo data) {
        JZVideoPlayerStandard videoPlayViewStandard = (JZVideoPlayerStandard) viewHolder.getView(R.id.video_player);
        String videoUrlSafe = data.getVideoUrlSafe();
        if(StringUtils2.isBlank(videoUrlSafe)) {
            videoPlayViewStandard.setVisibility(View.GONE);
            return;
        }
        videoPlayViewStandard.setVisibility(View.VISIBLE);

        if(!StringUtils2.isBlank(data.getGameCoverNail())) {
            videoPlayViewStandard.thumbImageView.setVisibility(View.VISIBLE);
            VideoAutoPlayHelper.loadThumb(activity,
                    data.getGameCoverNail(), videoPlayViewStandard.thumbImageView);
        } else {
            // INVISIBLE rather than GONE keeps the thumbnail's space in the player layout.
            videoPlayViewStandard.thumbImageView.setVisibility(View.INVISIBLE);
        }

        videoPlayViewStandard.setUp(videoUrlSafe,
                1, data.getGameName());

        // Each bind that has a video replaces the previous scroll listener, but only while the
        // list is attached.
        if (recyclerView != null && recyclerView.isAttachedToWindow()) {
            if (gameScrollListener != null) {
                recyclerView.removeOnScrollListener(gameScrollListener);
            }
            gameScrollListener = new GameScrollListener(this, data);
            recyclerView.addOnScrollListener(gameScrollListener);
        }
    }

    /**
     * Handles the first child from index 0 to maxVisibleIndex whose player is VISIBLE and shown at
     * full height. If no child qualifies, JZVideoPlayer.releaseAllVideos() is called.
     */
    public final void autoPlayVisibleVideo(RecyclerView recycler, String url) {
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        for (int index = 0; index <= maxVisibleIndex; index++) {
            // getChildAt indexes the currently attached child views, so index 0 is the topmost
            // laid-out row, not adapter position 0.
            if (layoutManager != null && layoutManager.getChildAt(index) != null
                    && layoutManager.getChildAt(index).findViewById(R.id.video_player) != null) {
                JZVideoPlayerStandard videoPlayViewStandard = (JZVideoPlayerStandard) layoutManager.getChildAt(index).findViewById(R.id.video_player);
                Rect rect = new Rect();
                videoPlayViewStandard.getLocalVisibleRect(rect);
                int vHeight = videoPlayViewStandard.getHeight();
                // A player counts only when its local visible rect spans its full height; for
                // example, a 200px player with 30px scrolled off the top gives rect.top 30 and is
                // skipped.
                if (rect.top == 0 && rect.bottom == vHeight
                        && videoPlayViewStandard.getVisibility() == View.VISIBLE) {
                    // Only states 0 and 7 lead to a start-button click. For any other state the
                    // player is left as it is, but the loop still ends at this child.
                    if (videoPlayViewStandard.currentState == 0 || videoPlayViewStandard.currentState == 7) {
                        videoPlayViewStandard.startButton.performClick();
                    }
                    return;
                }
            }
        }
        // Reached only when no child up to maxVisibleIndex qualified, including when the layout
        // manager is null.
        JZVideoPlayer.releaseAllVideos();
    }

    public final void setupImageList(NestFullListView container, final List<String> images, String videoUrl, String gameName) {
        // The same images list is given as both list arguments of ImageListAdapter.
        container.setAdapter(new ImageListAdapter(this, R.layout.item_game_image_v2, images, images));
    }

    /**
     * Receives the row's item when the row itself is clicked; if no listener is set, bound rows
     * ignore the click.
     */
    public interface OnBookingSelectListener {
        void onSelected(BookingGameInfo bookingGameInfo);
    }
}
