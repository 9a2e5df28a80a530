/*
 * Binds the home page's limited-time discount card: a module title sized to its text, a discount
 * line, a game icon, two smaller mix entries and an hour-minute-second countdown. Each bind
 * computes the remaining time from the item's end time and server time, reconfigures the shared
 * CountDownManager instance with new finish and tick listeners, and restarts it.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.HomeMix1to2Info;
import com.fenrelor.syb.model.HomeMixInfo;
import com.fenrelor.syb.model.Mix1to2Info;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.MultiDrawableView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * 首页限时倒计时模块
 *
 */
public class LoadingController extends BaseRecyclerAdapter<HomeMixInfo, LoadingController.ViewHolder> {

    public Activity activity;

    public String timeText;

    /**
     * Instance returned by CountDownManager.getInstance(), set in startTimer; it stays null until
     * the first bind that passes the data check.
     */
    public CountDownManager countDownTimer;
    public SimpleDateFormat timeFormat;
    public long countDownInterval = 0;
    /**
     * Views of the most recently bound holder; each bind overwrites them, so only one card's time
     * fields are kept here.
     */
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;

    public LoadingController(Activity activity) {
        this.activity = activity;
    }

    // 供点击、倒计时监听类调用
    public static void callDiscountClick(LoadingController controller) {
        controller.onDiscountClick();
    }

    public static void callTrackBit01Click(LoadingController controller) {
        controller.trackBit01Click();
    }

    public static void callTrackBit02Click(LoadingController controller) {
        controller.trackBit02Click();
    }

    public static Activity getActivity(LoadingController controller) {
        return controller.activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HomeMixInfo item) {
        // Items without the mix data or with an empty sub-list are skipped entirely, leaving the
        // recycled holder showing whatever it last displayed.
        if (item == null || item.getGameItemInfo() == null
                || item.getGameItemInfo().getMix1to2Info() == null
                || CollectionUtil.isEmpty(item.getGameItemInfo().getMix1to2Info().getMix1to2Infos())) {
            return;
        }

        hourText = holder.hourText;
        minuteText = holder.minuteText;
        secondText = holder.secondText;


        HomeMix1to2Info mix1to2Info = item.getGameItemInfo().getMix1to2Info();

        holder.discountIntro.setText(mix1to2Info.getLimitDiscount());

        // Clearing the background and measuring with 0,0 (unspecified) gives the width the title
        // text alone needs; that width is fixed with a 25 dp height before the background is set,
        // so the background fits the text.
        holder.moduleName.setBackground(null);
        holder.moduleName.setText(mix1to2Info.getTitle());
        holder.moduleName.measure(0, 0);

        ViewGroup.LayoutParams layoutParams = holder.moduleName.getLayoutParams();
        layoutParams.width = holder.moduleName.getMeasuredWidth();
        layoutParams.height = UiUtils.dipToPx(activity, 25.0F);
        holder.moduleName.setBackground(activity.getResources().getDrawable(R.drawable.home_wanjia_channel_bg));
        holder.moduleName.setLayoutParams(layoutParams);

        // Both times are multiplied by 1000 as seconds; an end time 3,600 seconds past server time
        // gives 3,600,000 ms, shown as 01:00:00.
        long millisInFuture = mix1to2Info.getEndTime() * 1000 - item.getServerTimeBylong() * 1000;
        updateCountdown(millisInFuture);
        // updateCountdown has just reconfigured the shared timer; cancelling stops any run left
        // from an earlier bind before the restart at the end of this method.
        countDownTimer.cancel();

        holder.gameIcon.setVisibility(View.VISIBLE);

        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, mix1to2Info.getImageUrl(), holder.gameIcon);

        List<Mix1to2Info> mix1to2Infos = item.getGameItemInfo().getMix1to2Info().getMix1to2Infos();
        if (!CollectionUtil.isEmpty(mix1to2Infos)) {
            // Only the first two sub-items are shown, top then bottom; with a single sub-item the
            // small slots are left untouched.
            if (mix1to2Infos.size() >= 2) {
                Mix1to2Info mixTopItem = mix1to2Info.getMix1to2Infos().get(0);
                bindMixItem(mixTopItem, holder.smallTopIcon, holder.smallTopTitle, holder.smallTopSubtitle, 0);

                Mix1to2Info mixBottomItem = mix1to2Info.getMix1to2Infos().get(1);
                bindMixItem(mixBottomItem, holder.smallBottomIcon, holder.smallBottomTitle, holder.smallBottomSubtitle, 1);
            }

        }

        // Starting the timer comes last, so ticks begin only after every view of this card is
        // bound.
        holder.bigMixIcon.setOnClickListener(new ActionClickListener2(this));
        countDownTimer.start();


    }

    public final void trackBit01Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Generalization_Bit01_Click");
    }

    public final void trackBit02Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Generalization_Bit02_Click");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.home_mix1to2_layout, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Records the page event, navigates to the time-limit list, then logs the analytics event, in
     * that order.
     */
    public final void onDiscountClick() {
        PageTracker.track("home_mix1to2_discount_click");
        NavigationUtil.getInstance().toTimeLimitList(activity);
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Special_Discount_Click");
    }

    class ViewHolder extends BaseViewHolder {

        public SimpleDraweeView gameIcon;
        public MultiDrawableView gameIconMulti;
        public TextView moduleName;
        public TextView discountIntro;

        public TextView hourText;
        public TextView minuteText;
        public TextView secondText;

        public SimpleDraweeView bigMixIcon;
        public SimpleDraweeView smallTopIcon;
        public TextView smallTopTitle;
        public TextView smallTopSubtitle;

        public SimpleDraweeView smallBottomIcon;
        public TextView smallBottomTitle;
        public TextView smallBottomSubtitle;

        public View mixTopItem;
        public View mixBottomItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mixTopItem = itemView.findViewById(R.id.mix_top_item);
            mixBottomItem = itemView.findViewById(R.id.mix_bottom_item);

            // game_icon is looked up through a different package's R class than the other ids.
            gameIcon = itemView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
            gameIconMulti = itemView.findViewById(R.id.game_icon_multi);
            discountIntro = itemView.findViewById(R.id.discount_intro);

            hourText = itemView.findViewById(R.id.time_hour);
            minuteText = itemView.findViewById(R.id.time_minuter);
            secondText = itemView.findViewById(R.id.time_mis);

            moduleName = itemView.findViewById(R.id.module_name);

            smallTopTitle = itemView.findViewById(R.id.small_top_mix_title);
            smallTopSubtitle = itemView.findViewById(R.id.small_top_mix_subtitle);

            smallBottomTitle = itemView.findViewById(R.id.small_bottom_mix_title);
            smallBottomSubtitle = itemView.findViewById(R.id.small_bottom_mix_subtitle);

            bigMixIcon = itemView.findViewById(R.id.big_mix_icon);
            smallTopIcon = itemView.findViewById(R.id.small_top_mix_icon);
            smallBottomIcon = itemView.findViewById(R.id.small_bottom_mix_icon);
        }
    }

    /**
     * Fills one small mix slot; the icon parameter receives the slot's own icon, and pos (0 top, 1
     * bottom) goes to its click listener to identify the slot.
     */
    public final void bindMixItem(Mix1to2Info mixTopItem, SimpleDraweeView bigMixIcon, TextView mixTitle, TextView subTitle, int pos) {

        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, mixTopItem.getImageUrl(), bigMixIcon);
        mixTitle.setText(mixTopItem.getTitle());
        subTitle.setText(mixTopItem.getSubtitle());

        bigMixIcon.setOnClickListener(new Mix1to2ClickListener(this, pos, mixTopItem));
    }

    /**
     * Configures but does not start the timer: sets duration, interval and fresh finish and tick
     * listeners bound to this controller, replacing the earlier tick listener.
     */
    public final void startTimer(long millisInFuture, long countDownInterval) {
        CountDownManager countDownTimer = CountDownManager.getInstance();
        countDownTimer.setMillisInFuture(millisInFuture);
        countDownTimer.setCountDownInterval(countDownInterval);
        countDownTimer.setFinishListener(new MixCountdownFinishListener(this));
        countDownTimer.tickListener = new CountDownTickListener2(this);
        this.countDownTimer = countDownTimer;
    }

    public void updateCountdown(long time) {
        // A GMT zone with HH:mm:ss formats the duration itself as a clock: 3,723,000 ms becomes
        // 01:02:03; HH counts within one day, so 25 hours shows as 01:00:00.
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        countDownInterval = 1000;
        timeText = timeFormat.format(time);
        startTimer(time, countDownInterval);
    }


}
