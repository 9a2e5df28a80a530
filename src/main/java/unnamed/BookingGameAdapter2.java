/*
 * Binds each booking item to a row of the user's game-booking list. It inflates the row layout
 * once per holder and caches its child views, then on each bind sets the follow button, follower
 * count, icon, texts, label icons, a name width limit and an optional time header. Clicks are
 * handed to per-row listener objects built from this adapter and the current item. When an item
 * has no game info, only those listeners are replaced and every other view keeps what the recycled
 * holder showed before.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BookingGameInfo;

/**
 * 游戏预约列表布局
 */

public class BookingGameAdapter2 extends BaseRecyclerAdapter<BookingGameInfo, BookingGameAdapter2.BookingGameViewHolder> {

    /**
     * Used for image loading, for resources and for screen metrics; binding casts it to Activity,
     * so it must be one.
     */
    private Context context;
    /**
     * Public and settable; nothing in this class calls it, but the row listeners created at bind
     * time receive this adapter.
     */
    public BookingItemClickListener itemClickListener;


    /**
     * Caches the row's child views, found once when the holder is created, so binding does not
     * search the view tree on every scroll.
     */
    static class BookingGameViewHolder extends BaseViewHolder {

        private View gameInfoContainer;
        private Button focusButton;
        private TextView focusText;
        private SimpleDraweeView gameIcon;
        private TextView gameDesc;
        private TextView gameMark;
        private TextView gameName;

        private ImageView pkgTag;
        private ImageView popTag;
        private ImageView recommendTag;
        private ImageView girlTag;
        private ImageView boutiqueTag;
        private ImageView discountTag;
        private View topSectionContainer;
        private TextView topSectionText;

        /**
         * Static accessors through which the enclosing adapter reads the private cached views;
         * each one returns its field as is.
         */
        private static View getGameInfoContainer(BookingGameViewHolder holder) {
            return holder.gameInfoContainer;
        }

        private static ImageView getRecommendTag(BookingGameViewHolder holder) {
            return holder.recommendTag;
        }


        private static ImageView getGirlTag(BookingGameViewHolder holder) {
            return holder.girlTag;
        }


        private static ImageView getBoutiqueTag(BookingGameViewHolder holder) {
            return holder.boutiqueTag;
        }

        private static ImageView getDiscountTag(BookingGameViewHolder holder) {
            return holder.discountTag;
        }


        private static View getTopSectionContainer(BookingGameViewHolder holder) {
            return holder.topSectionContainer;
        }

        private static TextView getTopSectionText(BookingGameViewHolder holder) {
            return holder.topSectionText;
        }

        private static Button getFocusButton(BookingGameViewHolder holder) {
            return holder.focusButton;
        }

        private static TextView getFocusText(BookingGameViewHolder holder) {
            return holder.focusText;
        }

        private static SimpleDraweeView getGameIcon(BookingGameViewHolder holder) {
            return holder.gameIcon;
        }

        private static TextView getGameDesc(BookingGameViewHolder holder) {
            return holder.gameDesc;
        }

        private static TextView getGameMark(BookingGameViewHolder holder) {
            return holder.gameMark;
        }

        private static TextView getGameName4(BookingGameViewHolder holder) {
            return holder.gameName;
        }

        private static ImageView getPkgTag(BookingGameViewHolder holder) {
            return holder.pkgTag;
        }

        private static ImageView getPopTag(BookingGameViewHolder holder) {
            return holder.popTag;
        }

        public BookingGameViewHolder(View itemView) {
            super(itemView);
            gameInfoContainer = itemView.findViewById(R.id.game_info_container);
            focusButton = (Button) itemView.findViewById(R.id.focus_btn);
            focusText = (TextView) itemView.findViewById(R.id.focus_text);
            // The icon and name ids come from a different R class than the other views. An id
            // missing from this layout gives null here and fails only when bind calls a method on
            // it.
            gameIcon = (SimpleDraweeView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
            gameDesc = (TextView) itemView.findViewById(R.id.game_desc);
            gameMark = (TextView) itemView.findViewById(R.id.game_mark);
            gameName = (TextView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_name);

            pkgTag = (ImageView) itemView.findViewById(R.id.pkg_tag);
            popTag = (ImageView) itemView.findViewById(R.id.pop_tag);
            recommendTag = (ImageView) itemView.findViewById(R.id.recommend_tag);
            girlTag = (ImageView) itemView.findViewById(R.id.girl_tag);
            boutiqueTag = (ImageView) itemView.findViewById(R.id.boutique_tag);
            discountTag = (ImageView) itemView.findViewById(R.id.discount_tag);


            topSectionContainer = itemView.findViewById(R.id.top_section_container);
            topSectionText = (TextView) itemView.findViewById(R.id.top_section_text);
        }
    }


    /**
     * Static accessor for the context, which must be an Activity because binding casts it.
     */
    public static Context getContext(BookingGameAdapter2 adapter) {
        return adapter.context;
    }

    public BookingGameAdapter2(Context context) {
        this.context = context;
    }

    public void setItemClickListener(BookingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    @NonNull
    public BookingGameViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        View view = inflater.inflate(R.layout.item_user_booking_game, parent, false);
        return new BookingGameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingGameViewHolder viewHolder, @NonNull BookingGameInfo bookingGameInfo) {

        // Both listeners are rebuilt on every bind, so each captures the item now shown and never
        // one from the row's previous use.
        BookingGameViewHolder.getGameInfoContainer(viewHolder).setOnClickListener(new GameDetailClickListener3(this, bookingGameInfo));


        BookingGameViewHolder.getFocusButton(viewHolder).setOnClickListener(new BookingLabelListener(this, bookingGameInfo));

        // Without game info the rest of this method is skipped, so labels, icon and header are not
        // reset for this item.
        if (bookingGameInfo.getGameInfo() != null) {
            // Both branches set selected state, label and text color together, so a recycled
            // button never mixes the followed and unfollowed looks.
            if (bookingGameInfo.getUserBookingStatus()) {
                BookingGameViewHolder.getFocusButton(viewHolder).setSelected(true);
                BookingGameViewHolder.getFocusButton(viewHolder).setText(ResourceUtil.getString(R.string.attentioned_game));
                BookingGameViewHolder.getFocusButton(viewHolder).setTextColor(ResourceUtil.getColor(R.color.gray_333333));
            } else {
                BookingGameViewHolder.getFocusButton(viewHolder).setSelected(false);
                BookingGameViewHolder.getFocusButton(viewHolder).setText(ResourceUtil.getString(R.string.attention_game));
                BookingGameViewHolder.getFocusButton(viewHolder).setTextColor(ResourceUtil.getColor(R.color.white));
            }
            // Inserts the item's like total into the follower-count string resource.
            BookingGameViewHolder.getFocusText(viewHolder).setText(ResourceUtil.getFormattedString(R.string.concern_game_count, bookingGameInfo.getTotalLike()));

            ServiceLocator.getService(ImageLoader.class).loadGameIcon(
                    context,
                    bookingGameInfo.getGameInfo().getIconUrl(),
                    BookingGameViewHolder.getGameIcon(viewHolder)
            );
            // Short introduction and category joined by a vertical bar, e.g. "Card battle | RPG".
            BookingGameViewHolder.getGameDesc(viewHolder)
                    .setText(bookingGameInfo.getGameInfo().getGameShortIntroduction() + " | " + bookingGameInfo.getGameInfo().getGameCategory());
            BookingGameViewHolder.getGameMark(viewHolder).setText(bookingGameInfo.getMark());
            BookingGameViewHolder.getGameName4(viewHolder)
                    .setText(bookingGameInfo.getGameInfo().getGameName());


            // All six label icons are hidden first and the loop turns on only the ones this item
            // lists, so icons from a recycled row do not remain.
            BookingGameViewHolder.getPkgTag(viewHolder).setVisibility(View.GONE);
            BookingGameViewHolder.getPopTag(viewHolder).setVisibility(View.GONE);
            BookingGameViewHolder.getRecommendTag(viewHolder).setVisibility(View.GONE);
            BookingGameViewHolder.getGirlTag(viewHolder).setVisibility(View.GONE);
            BookingGameViewHolder.getBoutiqueTag(viewHolder).setVisibility(View.GONE);
            BookingGameViewHolder.getDiscountTag(viewHolder).setVisibility(View.GONE);

            // The label string is a comma-separated list of codes 1 to 6, each showing one icon;
            // e.g. "1,3" shows the package and recommend icons. Codes outside 1 to 6 show nothing.
            // A part that is not a number, including an empty string, makes parseInt throw.
            String[] tagNums = bookingGameInfo.getBookingLabel().split(",");
            for (int i = 0; i < tagNums.length; i++) {
                int tagTag = Integer.parseInt(tagNums[i]);
                switch (tagTag) {
                    case 1:
                        BookingGameViewHolder.getPkgTag(viewHolder).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        BookingGameViewHolder.getPopTag(viewHolder).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        BookingGameViewHolder.getRecommendTag(viewHolder).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        BookingGameViewHolder.getGirlTag(viewHolder).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        BookingGameViewHolder.getBoutiqueTag(viewHolder).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        BookingGameViewHolder.getDiscountTag(viewHolder).setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Screen metrics are read through the context cast to Activity; any other context
            // makes this cast throw.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Name width is the screen width minus 86 dp on each side and 16 dp per label code,
            // listed or not. E.g. 1080 px wide at density 3 with two codes gives 1080 − 3 × (86 +
            // 32 + 86) = 1080 − 612 = 468 px. Duplicate codes also count toward the reserved
            // width.
            float maxWidth = dm.widthPixels - (context.getResources().getDisplayMetrics().density * (86 + 16 * tagNums.length + 86));
            BookingGameViewHolder.getGameName4(viewHolder).setMaxWidth((int) maxWidth);

            // The booking-time header appears only when the item's flag is set, and is hidden
            // otherwise so recycled rows do not keep it.
            if (bookingGameInfo.showTopSection) {
                BookingGameViewHolder.getTopSectionContainer(viewHolder).setVisibility(View.VISIBLE);
                BookingGameViewHolder.getTopSectionText(viewHolder).setText(bookingGameInfo.getBookingTimeStr());
            } else {
                BookingGameViewHolder.getTopSectionContainer(viewHolder).setVisibility(View.GONE);
            }
        }

    }


    /**
     * Callback type for the public listener field; it receives the whole booking item.
     */
    public interface BookingItemClickListener {
        void onItemClick(BookingGameInfo gameInfo);
    }


}
