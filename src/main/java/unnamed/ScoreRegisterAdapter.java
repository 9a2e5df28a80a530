/*
 * Binds the points-center sign-in card: user name, avatar and points total, the sign-in button, a
 * streak hint, seven day slots with their rewards, and labels marking today and tomorrow.
 * onBindViewHolder applies the guest or signed-in look. bindRegisterInfo then fills name, button,
 * hint and labels from the model and passes each reward to bindRewardItem with the streak count.
 * The adapter is itself the click listener for the button and four entry views, and it routes
 * clicks by view id. A sign-in request is sent only for a non-guest on a non-emulator device whose
 * auth info, when present, has a phone number.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.RewardInfo;
import com.fenrelor.syb.model.ScoreRegisterInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 积分签到页
 */
public class ScoreRegisterAdapter
    extends BaseRecyclerAdapter<ScoreRegisterInfo, ScoreRegisterAdapter.ScoreRegisterHolder>
    implements View.OnClickListener {
  /**
   * Used for colors, image loading and navigation. onClick also casts it to CreditCenterActivity
   * to show dialogs, so it must be that activity whenever the emulator or bind-phone dialog can
   * appear.
   */
  public Context context;

  public ScoreRegisterAdapter(Context context) {
    this.context = context;
  }

  /**
   * Static accessor to the context, for helper classes that hold only an adapter reference.
   */
  public static Context getContext(ScoreRegisterAdapter adapter) {
    return adapter.context;
  }

  @Override
  public @NonNull ScoreRegisterHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.fragment_score_register, parent, false);
    ScoreRegisterHolder holder = new ScoreRegisterHolder(view);
    return holder;
  }

  @Override public void onBindViewHolder(@NonNull ScoreRegisterHolder holder, @NonNull ScoreRegisterInfo model) {
    if (null == model) {
      return;
    }
    // Guest state decides the total area's visibility and text color. The guest name set here is
    // replaced in bindRegisterInfo whenever auth info is present.
    if (ServiceLocator.get(AccountApi.class).isGuest()) {
      holder.userName.setText("未登录");
      holder.userPortrait.setImageResource(R.drawable.user_portrait_logout);
      // INVISIBLE rather than GONE keeps the area's space in the layout.
      holder.itemView.findViewById(R.id.score_total_area).setVisibility(View.INVISIBLE);
      holder.scoreTotal.setText("");
      holder.scoreTotal.setTextColor(context.getResources().getColor(R.color.white));
    } else {
      holder.itemView.findViewById(R.id.score_total_area).setVisibility(View.VISIBLE);
      // Both branches start from the logged-out portrait. For a signed-in user, bindRegisterInfo
      // then hands the avatar URL to the image loader over it.
      holder.userPortrait.setImageResource(R.drawable.user_portrait_logout);
      holder.scoreTotal.setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }
    bindRegisterInfo(holder, model);
  }

  //绑定签到信息
  public final void bindRegisterInfo(@NonNull ScoreRegisterHolder holder, ScoreRegisterInfo model) {
    // With no auth info, the name and avatar keep what onBindViewHolder set.
    AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
    if (authInfo != null) {
      ServiceLocator.get(ImageLoader.class).loadGameIcon(context, authInfo.getAvatarURL(), holder.userPortrait);
      // The placeholder shows the logged-out portrait until the avatar image is available.
      holder.userPortrait.getHierarchy().setPlaceholderImage(R.drawable.user_portrait_logout);
      // A blank nickname falls back to the user name.
      holder.userName.setText(StringUtils2.isBlank(authInfo.getNickName()) ? authInfo.getUserName()
          : authInfo.getNickName());
    }
    // Only the value 1 counts as signed today. Every other value enables the button.
    if (model.getIsSign() == 1) {   //已签到
      holder.registerBtn.setEnabled(false);
      holder.registerBtn.setText("已签到");
      holder.registerBtn.setBackgroundResource(R.drawable.registered_click_bg);
    } else {    //未签到
      holder.registerBtn.setEnabled(true);
      holder.registerBtn.setText("签到");
      holder.registerBtn.setBackgroundResource(R.drawable.register_click_bg);
    }
    // All seven labels are reset first, so today and tomorrow marks from an earlier bind do not
    // linger on a recycled holder. setDayLabels then overwrites at most two of them.
    setDefaultDayLabels(holder);
    // Guests see an empty total even though the model carries one.
    holder.scoreTotal.setText(ServiceLocator.get(AccountApi.class).isGuest() ? "" : String.valueOf(model.getPointTotal()));
    // A zero streak shows the sign-in prompt. Otherwise the hint reports the streak; for example,
    // a streak of 3 reports 3 consecutive days.
    if (model.getSignNum() == 0) {
      holder.registerHint.setText("点击签到领积分");
    } else {
      String numStr = String.valueOf(model.getSignNum());
      holder.registerHint.setText("已连续签到" + numStr + "天,保持哦");
    }
    setDayLabels(model.getSignNum(), holder, model.getIsSign());
    // Rewards map by index to the seven slots, so index 0 goes to day 1 and so on. Entries past
    // index 6 are ignored. Slots with no entry keep the images and text from their last bind.
    if (!CollectionUtil.isEmpty(model.getRewardInfos())) {
      for (int i = 0; i < model.getRewardInfos().size(); i++) {
        RewardInfo info = model.getRewardInfos().get(i);
        if (i == 0) {
          bindRewardItem(info, model.getSignNum(), i, holder.scoreRegister1, holder.tvScoreNum1, holder.imgDay1);
        } else if (i == 1) {
          bindRewardItem(info, model.getSignNum(), i, holder.scoreRegister2, holder.tvScoreNum2, holder.imgDay2);
        } else if (i == 2) {
          bindRewardItem(info, model.getSignNum(), i, holder.scoreRegister3, holder.tvScoreNum3, holder.imgDay3);
        } else if (i == 3) {
          bindRewardItem(info, model.getSignNum(), i, holder.scoreRegister4, holder.tvScoreNum4, holder.imgDay4);
        } else if (i == 4) {
          bindRewardItem(info, model.getSignNum(), i, holder.scoreRegister5, holder.tvScoreNum5, holder.imgDay5);
        } else if (i == 5) {
          bindRewardItem(info, model.getSignNum(), i, holder.scoreRegister6, holder.tvScoreNum6, holder.imgDay6);
        } else if (i == 6) {
          bindRewardItem(info, model.getSignNum(), i, holder.scoreRegister7, holder.tvScoreNum7, holder.imgDay7);
        }
      }
    }
    // Listeners are set on every bind and all point at this adapter, which tells the views apart
    // by id in onClick.
    holder.registerBtn.setOnClickListener(this);
    holder.registerLayout.setOnClickListener(this);
    holder.tvGift.setOnClickListener(this);
    holder.checkAward.setOnClickListener(this);
    holder.tvScore.setOnClickListener(this);
  }

  public final void setDefaultDayLabels(ScoreRegisterHolder holder) {
    holder.tvDay1.setText("第1天");
    holder.tvDay2.setText("第2天");
    holder.tvDay3.setText("第3天");
    holder.tvDay4.setText("第4天");
    holder.tvDay5.setText("第5天");
    holder.tvDay6.setText("第6天");
    holder.tvDay7.setText("第7天");
  }

  /**
   * When today is unsigned, today is the slot after the streak; when signed, it is the streak's
   * own slot. Tomorrow is the slot after today, wrapping from day 7 to day 1. For example, streak
   * 2 signed marks day 2 today and day 3 tomorrow, while streak 2 unsigned marks days 3 and 4.
   * Streaks 0 and 7 ignore the flag: 0 marks days 1 and 2, and 7 marks days 7 and 1. A streak
   * below 0 or above 7 leaves the default labels.
   */
  public final void setDayLabels(int continueNum, ScoreRegisterHolder holder, int isToDaySign) {
    if (continueNum == 0) {// 一天也没签到过签到的情况
      holder.tvDay1.setText("今日");
      holder.tvDay2.setText("明日");
    } else if (continueNum == 1) {
      if (isToDaySign == 1) {// 已签到,第一个和第二个文案  今日 明日
        holder.tvDay1.setText("今日");
        holder.tvDay2.setText("明日");
      } else {// 未签到 第二个和第三个文案 今日 明日
        holder.tvDay2.setText("今日");
        holder.tvDay3.setText("明日");
      }
    } else if (continueNum == 2) {
      if (isToDaySign == 1) {// 已签到,第2个和第3个文案  今日 明日
        holder.tvDay2.setText("今日");
        holder.tvDay3.setText("明日");
      } else {// 未签到 第3个和第4个文案 今日 明日
        holder.tvDay3.setText("今日");
        holder.tvDay4.setText("明日");
      }
    } else if (continueNum == 3) {
      if (isToDaySign == 1) {// 已签到,第3个和第4个文案  今日 明日
        holder.tvDay3.setText("今日");
        holder.tvDay4.setText("明日");
      } else {// 未签到 第4个和第5个文案 今日 明日
        holder.tvDay4.setText("今日");
        holder.tvDay5.setText("明日");
      }
    } else if (continueNum == 4) {
      if (isToDaySign == 1) {// 已签到,第4个和第5个文案  今日 明日
        holder.tvDay4.setText("今日");
        holder.tvDay5.setText("明日");
      } else {// 未签到 第5个和第6个文案 今日 明日
        holder.tvDay5.setText("今日");
        holder.tvDay6.setText("明日");
      }
    } else if (continueNum == 5) {
      if (isToDaySign == 1) {// 已签到,第5个和第6个文案  今日 明日
        holder.tvDay5.setText("今日");
        holder.tvDay6.setText("明日");
      } else {// 未签到 第6个和第7个文案 今日 明日
        holder.tvDay6.setText("今日");
        holder.tvDay7.setText("明日");
      }
    } else if (continueNum == 6) {
      if (isToDaySign == 1) {// 已签到,第6个和第7个文案  今日 明日
        holder.tvDay6.setText("今日");
        holder.tvDay7.setText("明日");
      } else {// 未签到 第7个和第1个文案 今日 明日
        holder.tvDay7.setText("今日");
        holder.tvDay1.setText("明日");
      }
    } else if (continueNum == 7) {// 已连续签到7天,第7个和第1个文案 今日 明日
      holder.tvDay7.setText("今日");
      holder.tvDay1.setText("明日");
    }
  }

  /**
   * slot is 0-based and sequence is the consecutive sign-in count. A slot counts as reached
   * when slot < sequence, so sequence 3 marks slots 0 to 2. Style 1 is a points reward; any other
   * style is a gift bag that opens on click.
   */
  public final void bindRewardItem(RewardInfo rewardInfo, int sequence, int slot, TextView tvRegister, TextView tvScoreNum,
      ImageView imgDay) {
    if (rewardInfo.getRewardStyle() == 1) {
      // Reached is judged by the streak alone. Today's sign flag plays no part here.
      if (slot < sequence) {
        tvRegister.setVisibility(View.VISIBLE);
        imgDay.setImageResource(R.drawable.registered_bg);
      } else {
        imgDay.setImageResource(R.drawable.unregister_bg);
        tvRegister.setVisibility(View.GONE);
      }
      // Clears any gift-bag listener that a recycled slot carries from an earlier bind, so points
      // slots do not react to taps.
      imgDay.setOnClickListener(null);
      tvScoreNum.setVisibility(View.VISIBLE);
      // For example, 10 reward points shows as +10.
      tvScoreNum.setText("+" + String.valueOf(rewardInfo.getRewardPoints()));
    } else {
      // Gift slots hide both text views and rely on the bag icon alone.
      tvRegister.setVisibility(View.GONE);
      tvScoreNum.setVisibility(View.GONE);
      if (slot < sequence) {
        imgDay.setImageResource(R.drawable.register_gift_bag);
      } else {
        imgDay.setImageResource(R.drawable.unregister_gift_bag);
      }
      // A new listener is made on each bind, carrying this slot and the current streak.
      imgDay.setOnClickListener(new CreditSignClickListener(this, slot, sequence));
    }
  }

  /**
   * Views with other ids fall through the switch and do nothing.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      //签到
      case R.id.register_btn:
        // Logged before any check, so guest and emulator clicks are counted too.
        trackSignInClick();
        // Checks run in the order guest, emulator, bound phone. The first that fails shows its
        // screen and returns with no request. Null auth info skips the phone check and lets the
        // request go out.
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
          NavigationUtil.getInstance().toLogin(context, true);
          return;
        }
        if (ChannelUtil.EmulatorChecker.isEmulator(context)) {
          // Back presses and outside taps cannot close this dialog; only its single button does.
          DialogBuilder3.createMessageDialog((CreditCenterActivity)context,
              null,
              ResourceUtil.getString(R.string.operate_no_emulater),
              null)
              .setPositiveButton("知道了", new DismissClickListener3(this))
              .setCancelable(false)
              .setCanceledOnTouchOutside(false)
              .setGravity(Gravity.CENTER)
              .show();
          return;
        }
        if (authInfo != null) {
          if (StringUtils2.isEmpty(authInfo.getPhone())) {
            // An empty phone number blocks sign-in. The second button's listener receives this
            // adapter.
            DialogBuilder3.createConfirmDialog((CreditCenterActivity)context,
            null,
            ResourceUtil.getString(R.string.hint_score_bind_phone),
                "暂不绑定",
            null,
                "去绑定",
                new BindPhoneDialogListener(this)).show();
            return;
          }
        }
        // This event is logged only for clicks that pass every check, unlike trackSignInClick.
        PageTracker.trackEvent("event_score_register_click");
        // Nothing on the card changes here. The button shows signed only once a model with isSign
        // 1 is bound again.
        ServiceLocator.get(AccountApi.class).requestRegisterClickInfo();
        break;
      //积分任务
      case R.id.check_award:
        PageTracker.trackEvent("event_score_award_click");
        NavigationUtil.getInstance().toGameTaskActivity(context);
        break;
      // 积分明细入口
      case R.id.register_layout:
        // Points detail requires login, like sign-in. The task, gift and FAQ entries do not.
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
          NavigationUtil.getInstance().toLogin(context, true);
          return;
        }
        NavigationUtil.getInstance().toMyCredits(context, 0);
        break;
      //礼包
      case R.id.tv_gift:
        NavigationUtil.getInstance().toCreditsPrizeList(context);
        break;
      case R.id.tv_score:
        PageTracker.trackEvent("event_score_qa_click");
        NavigationUtil.getInstance().toWebView(context, ServerUrls.getPointsFaqUrl());
        break;
    }
  }

  /**
   * Looks up every view once at creation so binds can reuse the references. The numbered groups
   * are day slots 1 to 7, matching reward indexes 0 to 6.
   */
  static class ScoreRegisterHolder extends BaseViewHolder {
    public RelativeLayout registerLayout;
    public TextView registerBtn;
    public SimpleDraweeView userPortrait;
    public TextView userName;
    public TextView scoreTotal;

    public ImageView imgDay1;
    public ImageView imgDay2;
    public ImageView imgDay3;
    public ImageView imgDay4;
    public ImageView imgDay5;
    public ImageView imgDay6;
    public ImageView imgDay7;
    public TextView scoreRegister1;
    public TextView scoreRegister2;
    public TextView scoreRegister3;
    public TextView scoreRegister4;
    public TextView scoreRegister5;
    public TextView scoreRegister6;
    public TextView scoreRegister7;
    public TextView tvScoreNum1;
    public TextView tvScoreNum2;
    public TextView tvScoreNum3;
    public TextView tvScoreNum4;
    public TextView tvScoreNum5;
    public TextView tvScoreNum6;
    public TextView tvScoreNum7;
    public TextView tvDay1;
    public TextView tvDay2;
    public TextView tvDay3;
    public TextView tvDay4;
    public TextView tvDay5;
    public TextView tvDay6;
    public TextView tvDay7;
    public TextView tvGift;
    public TextView checkAward;
    public TextView tvScore;
    public TextView registerHint;

    public ScoreRegisterHolder(View rootView) {super(rootView);
      registerLayout = (RelativeLayout)rootView.findViewById(R.id.register_layout);
      registerBtn = (TextView)rootView.findViewById(R.id.register_btn);
      userPortrait = (SimpleDraweeView)rootView.findViewById(R.id.user_portrait);
      userName = (TextView)rootView.findViewById(R.id.user_name);
      scoreTotal = (TextView)rootView.findViewById(R.id.score_total);
      imgDay1 = (ImageView)rootView.findViewById(R.id.img_day1);
      imgDay2 = (ImageView)rootView.findViewById(R.id.img_day2);
      imgDay3 = (ImageView)rootView.findViewById(R.id.img_day3);
      imgDay4 = (ImageView)rootView.findViewById(R.id.img_day4);
      imgDay5 = (ImageView)rootView.findViewById(R.id.img_day5);
      imgDay6 = (ImageView)rootView.findViewById(R.id.img_day6);
      imgDay7 = (ImageView)rootView.findViewById(R.id.img_day7);
      tvScoreNum1 = (TextView)rootView.findViewById(R.id.tv_score_num_1);
      tvScoreNum2 = (TextView)rootView.findViewById(R.id.tv_score_num_2);
      tvScoreNum3 = (TextView)rootView.findViewById(R.id.tv_score_num_3);
      tvScoreNum4 = (TextView)rootView.findViewById(R.id.tv_score_num_4);
      tvScoreNum5 = (TextView)rootView.findViewById(R.id.tv_score_num_5);
      tvScoreNum6 = (TextView)rootView.findViewById(R.id.tv_score_num_6);
      tvScoreNum7 = (TextView)rootView.findViewById(R.id.tv_score_num_7);
      scoreRegister1 = (TextView)rootView.findViewById(R.id.score_register_1);
      scoreRegister2 = (TextView)rootView.findViewById(R.id.score_register_2);
      scoreRegister3 = (TextView)rootView.findViewById(R.id.score_register_3);
      scoreRegister4 = (TextView)rootView.findViewById(R.id.score_register_4);
      scoreRegister5 = (TextView)rootView.findViewById(R.id.score_register_5);
      scoreRegister6 = (TextView)rootView.findViewById(R.id.score_register_6);
      scoreRegister7 = (TextView)rootView.findViewById(R.id.score_register_7);
      tvDay1 = (TextView)rootView.findViewById(R.id.tv_day_1);
      tvDay2 = (TextView)rootView.findViewById(R.id.tv_day_2);
      tvDay3 = (TextView)rootView.findViewById(R.id.tv_day_3);
      tvDay4 = (TextView)rootView.findViewById(R.id.tv_day_4);
      tvDay5 = (TextView)rootView.findViewById(R.id.tv_day_5);
      tvDay6 = (TextView)rootView.findViewById(R.id.tv_day_6);
      tvDay7 = (TextView)rootView.findViewById(R.id.tv_day_7);
      tvGift = (TextView)rootView.findViewById(R.id.tv_gift);
      checkAward = (TextView)rootView.findViewById(R.id.check_award);
      tvScore = (TextView)rootView.findViewById(R.id.tv_score);
      registerHint = (TextView) rootView.findViewById(R.id.register_hint);
    }
  }
  /**
   * Sent through LogFacade on every sign-in button click, separately from the PageTracker event
   * sent after the checks.
   */
  public final void trackSignInClick() {
    LogFacade.logEvent("Integration_Center_Page", "Integration_Sign_In_Click");
  }
}
