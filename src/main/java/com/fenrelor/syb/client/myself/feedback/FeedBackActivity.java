/*
 * Collects user feedback: the user picks one of seven problem types, writes up to 200 characters,
 * adds optional contact and game text, and attaches up to three images from an album picker.
 * publish checks network, login, non-blank content and a chosen type. Then it either posts
 * text-only feedback through AccountApi or, when images are attached, shows a notifier and starts
 * UploadFeedBackService with the form values as extras. Responses arrive by tag: 601 is the
 * submission result, and 602 is the unread official-reply count, which sets or clears a red dot on
 * the title-bar menu that opens the reply page. problemType is the shared selection state: onClick
 * sets it, updateTvProblem draws it and publish sends it.
 */
package com.fenrelor.syb.client.myself.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;
import com.fenrelor.syb.client.trade.service.UploadFeedBackService;
import com.fenrelor.syb.model.UnReadFeedBackMsg;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountApi;
import unnamed.ActivityCleaner2;
import unnamed.ContentTextWatcher2;
import unnamed.CollectionUtil;
import unnamed.DialogHelper;
import unnamed.FailureResponse;
import unnamed.FeedBackAlbumCallback;
import unnamed.FeedBackPhotoPicker;
import unnamed.FeedBackPublishListener;
import unnamed.ImageGridAdapter;
import unnamed.ImageItem;
import unnamed.ImagePicker;
import unnamed.Logger2;
import unnamed.MenuEntry;
import unnamed.NetworkStatus;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.StringUtils2;
import unnamed.ToggleStateHolder;
import unnamed.TitleBarConfig;
import unnamed.TradePublishNotifier;
import unnamed.UiUtils;

public class FeedBackActivity extends TextTitleBarWithTStyleActivity implements View.OnClickListener{
    public GridView imageGrid;
    /**
     * Its image path list is the source for both the attachment count limit in onActivityResult
     * and the paths handed to the upload service.
     */
    public ImageGridAdapter imageAdapter;
    public EditText contentEdit;

    public TextView textCountView;
    public EditText contactEdit;
    public EditText gameInfoEdit;
    /**
     * content, contact and games are copied from the edit fields in publish, and
     * startFeedBackPublish reads these fields, so they are only current after publish has filled
     * them.
     */
    public String content;
    public String contact;
    public String games;
    /**
     * 0 means no type is chosen and blocks publish; onClick only ever sets 1, 2, 3, 4, 6, 7 or 8,
     * never 5.
     */
    public int problemType = 0;
    public TextView problemText1;
    public TextView problemText2;
    public TextView problemText3;
    public TextView problemText4;
    public TextView problemText8;
    public TextView problemText6;
    public TextView problemText7;

    /**
     * Acts as the submit button through FeedBackPublishListener.
     */
    public View buttonContainer;
    public TextView hintView;
    public View problemLayout1;
    public View problemLayout2;
    public View problemLayout3;
    public View problemLayout4;
    public View problemLayout8;
    public View problemLayout6;
    public View problemLayout7;
    public ImageView problemImage1;
    public ImageView problemImage2;
    public ImageView problemImage3;
    public ImageView problemImage4;
    public ImageView problemImage8;
    public ImageView problemImage6;
    public ImageView problemImage7;

    /**
     * Used both as the LengthFilter cap and as the counter's denominator, so changing it moves
     * both together.
     */
    public int maxLength = 200;//限制投诉描述200个字以内


    /**
     * Draws the counter as length/maxLength; for example, 37 characters shows 37/200. The filter
     * stops input at 200, so the length can reach but never pass the limit, and the warning toast
     * fires on any call made while the text sits at exactly 200.
     */
    public final void setTextCount() {
        if (TextUtils.isEmpty(contentEdit.getText())) {
            textCountView.setText("0/" + maxLength);
        }else {
            if (contentEdit.getText().toString().length() == maxLength) {
                UiUtils.showToast(this, "反馈字数超过限制");
            }
            textCountView.setText(contentEdit.getText().toString().length() + "/" + maxLength);
        }
    }

    @Override
    public void onClick(View v) {
        //每次切换类型都要重置
        contentEdit.setHint("请填写你想要反馈的内容");
        switch (v.getId()){
            case R.id.problem_layout1:
                problemType = 1;
                break;
            case R.id.problem_layout2:
                problemType = 2;
                break;
            case R.id.problem_layout3:
                problemType = 3;
                break;
            case R.id.problem_layout4:
                problemType = 4;
                break;
            case R.id.problem_layout8:
                problemType = 8;
                break;
            case R.id.problem_layout6:
                problemType = 6;
                break;
            case R.id.problem_layout7:
                problemType = 7;
                contentEdit.setHint("提供权利人的软著、版号、授权证明文件、营业执照或者身份证信息");
                break;
            // A click from any other view keeps the previous problemType, and the highlight is
            // redrawn for it unchanged.
            default:
                break;
        }
        updateTvProblem(problemType);
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle("反馈");
        config.setTitleGravity(Gravity.CENTER);
        // The menu item opens the official-reply page in onMenuItemClick, and the 602 response
        // adds a red dot to it.
        config.setMenuText("官方回复");
    }

    public void initEditView() {
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // Draws the initial 0/200 before the text watcher is attached.
        setTextCount();
        contentEdit.addTextChangedListener(new ContentTextWatcher2(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        compatTopStatusBar();

        imageGrid = findViewById(R.id.list_img);
        contentEdit = findViewById(com.fenrelor.ttwj.R.id.edit_content);
        textCountView = findViewById(R.id.edit_indicator);
        contactEdit = findViewById(R.id.contact_info);
        gameInfoEdit = findViewById(R.id.game_info);
        buttonContainer = findViewById(R.id.btn_container);
        hintView = findViewById(R.id.hint);
        problemText1 = findViewById(R.id.tv_problem1);
        problemText2 = findViewById(R.id.tv_problem2);
        problemText3 = findViewById(R.id.tv_problem3);
        problemText4 = findViewById(R.id.tv_problem4);
        problemText8 = findViewById(R.id.tv_problem8);
        problemText6 = findViewById(R.id.tv_problem6);
        problemText7 = findViewById(R.id.tv_problem7);
        problemImage1 = findViewById(R.id.img1);
        problemImage2 = findViewById(R.id.img2);
        problemImage3 = findViewById(R.id.img3);
        problemImage4 = findViewById(R.id.img4);
        problemImage8 = findViewById(R.id.img8);
        problemImage6 = findViewById(R.id.img6);
        problemImage7 = findViewById(R.id.img7);

        problemLayout1 = findViewById(R.id.problem_layout1);
        problemLayout2 = findViewById(R.id.problem_layout2);
        problemLayout3 = findViewById(R.id.problem_layout3);
        problemLayout4 = findViewById(R.id.problem_layout4);
        problemLayout8 = findViewById(R.id.problem_layout8);
        problemLayout6 = findViewById(R.id.problem_layout6);
        problemLayout7 = findViewById(R.id.problem_layout7);

        problemLayout1.setOnClickListener(this);
        problemLayout2.setOnClickListener(this);
        problemLayout3.setOnClickListener(this);
        problemLayout4.setOnClickListener(this);
        problemLayout8.setOnClickListener(this);
        problemLayout6.setOnClickListener(this);
        problemLayout7.setOnClickListener(this);


        //初始隐藏软键盘，弹出时平移内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The grid adapter is given a FeedBackAlbumCallback wrapping this activity.
        imageAdapter = new ImageGridAdapter(FeedBackActivity.this,new FeedBackAlbumCallback(this));
        imageGrid.setAdapter(imageAdapter);
        buttonContainer.setOnClickListener(new FeedBackPublishListener(this));

        String hint = ResourceUtil.getString(R.string.feed_back_info_hint);
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        // Only the first character of the hint is tinted (span 0 to 1), so the hint string must be
        // at least one character long.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.obvious_pink)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintView.setText(style);

        // The unread reply count comes back as tag 602 in onRequestSuccessOnUI.
        requestUnreadMsg();
        initEditView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under request code 188 with RESULT_OK are taken; a cancelled pick or
        // another code changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
           getToolbar().setTitleColor(getResources().getColor(R.color.d_gray_1));
            List<ImageItem> datas = ImagePicker.getSelectedImages(data);
            if (!CollectionUtil.isEmpty(datas)){
                // New images fill only the room left out of three: the bound is 3 minus the paths
                // already in the grid, measured before this batch is added. For example, with 1
                // shown and 4 picked, i runs 0 and 1, then breaks at 2, so 2 are taken.
                int maxImgCount = 3;
                ArrayList<String> imagePathList = new ArrayList<>();
                int i = 0;
                for (ImageItem item : datas) {
                    if (i < maxImgCount - imageAdapter.getImagePaths().size()) {
                        // The compressed path is stored, not the original.
                        imagePathList.add(item.getCompressPath());
                        i++;
                    } else {
                        break;
                    }
                }
                // The adapter is changed first and then told to redraw.
                imageAdapter.addImages(imagePathList);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    public void openAlbum(int maxCount) {
        // The picker is given maxCount and is shown through DialogHelper with the feedback
        // image-storage dialog type.
        DialogHelper.show(this, DialogHelper.DialogType.FEEDBACK_UPLOAD_IMAGE_STORAGE, new FeedBackPhotoPicker(this, maxCount));
    }

    /**
     * 发布反馈（先检测网络、登录和参数)
     * 有图片时交给上传服务发布
     */
    public void publish(){
        // Checks run in order and stop at the first failure with a toast: network, guest account,
        // blank content, no problem type.
        if (!ServiceLocator.get(NetworkStatus.class).isNetworkConnected()){
            UiUtils.showToast(this,ResourceUtil.getString(R.string.tip_no_net));
            return;
        }
        if (ServiceLocator.get(AccountApi.class).isGuest()){
            UiUtils.showToast(FeedBackActivity.this,"请登录后再操作");
            return;
        }

        // Copied into fields here because startFeedBackPublish reads the fields rather than the
        // edits.
        content = contentEdit.getText().toString();
        contact = contactEdit.getText().toString();
        games = gameInfoEdit.getText().toString();

        if (StringUtils2.isBlank(content)){
            UiUtils.showToast(getApplicationContext(),"反馈内容不能为空");
            return;
        }

        if (problemType==0){
            UiUtils.showToast(getApplicationContext(),"请选择问题类型");
            return;
        }

        // The path chosen depends only on whether the grid holds any image paths.
        if (CollectionUtil.isEmpty(imageAdapter.getImagePaths())) {
            // Text-only feedback goes straight to AccountApi; blank optional fields are sent as
            // empty strings, so whitespace-only contact or game text is not sent.
            ServiceLocator.get(AccountApi.class).postFeedback(content, problemType, StringUtils2.isBlank(contact) ? "" : contact, StringUtils2.isBlank(games) ? "" : games, "", null);
        } else {
            // With images, the upload runs in UploadFeedBackService; the notifier shown here is
            // unregistered in onDestroy.
            TradePublishNotifier.show(FeedBackActivity.this);
            startFeedBackPublish(FeedBackActivity.this,
                    imageAdapter.getImagePaths());
        }
    }

    @Override
    public void onMenuItemClick(int index, MenuEntry entry, View clickView) {
        // Opening the replies clears the red dot by zeroing iconRes and refreshing the menu item
        // before navigating.
        MenuEntry menuItemEntry = getToolbar().getMenuEntry();
        menuItemEntry.iconRes = 0;
        getToolbar().getMenuView().refreshItem(menuItemEntry);
        NavigationUtil.getInstance().toFeedResponseFragment(this);
    }

    @Override
    public void onDestroy() {
        // Cleanup and notifier unregistering run before super.onDestroy.
        ActivityCleaner2.release(this);
        TradePublishNotifier.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Dark status-bar icons are set after the base activity setup has run.
        StatusBarUtil.setDarkStatusIcon(true, this);
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int tag) {
        super.onRequestSuccessOnUI(result, tag);
        //601: 提交反馈；602: 未读官方回复
        if(tag==601){
            UiUtils.showToast(getApplicationContext(),"感谢您的反馈，我们将认真聆听");
            // Success shows the thanks toast and closes the form.
            finish();
        }else if(tag==602){
            UnReadFeedBackMsg unReadFeedBackMsg= (UnReadFeedBackMsg) result.getData();
            Logger2.debug(logTag,"unReadFeedBackMsg.getcount = " + unReadFeedBackMsg.getCount());
            MenuEntry menuItemEntry= getToolbar().getMenuEntry();
            menuItemEntry.addFlags(8);
            // A count above zero shows the red dot, and zero or less removes it; for example, 2
            // unread replies shows it.
            menuItemEntry.iconRes= unReadFeedBackMsg.getCount()>0? R.drawable.feedback_red_point:0;
            getToolbar().getMenuView().refreshItem(menuItemEntry);
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse result, int tag) {
        super.onRequestFailureOnUI(result, tag);
        if (tag==601){
           // A failure leaves the activity open with its entered values, so the user can submit
           // again.
           UiUtils.showToast(getApplicationContext(),"上传反馈失败，请重试");
        }
    }

    public void requestUnreadMsg() {
        ServiceLocator.get(AccountApi.class).requestUnreadFeedbackInfo();
    }

    /**
     * Passes the values captured by publish (content, games, contact, problemType) and the image
     * path list as extras, then starts the upload service from ctx.
     */
    public void startFeedBackPublish(Context ctx, ArrayList<String> images) {
        Intent intent = new Intent(ctx, UploadFeedBackService.class);
        intent.putExtra("extra_feedback_content", content);
        intent.putExtra("extra_feedback_games", games);
        intent.putExtra("extra_feedback_contact", contact);
        intent.putExtra("extra_feedback_questions", problemType);
        intent.putStringArrayListExtra("extra_game_task_pic_list", images);
        ctx.startService(intent);
    }

    /**
     * Resets all seven options to the unselected look (hidden check image, gray text, default
     * background), then highlights only the option matching problemType. A value of 0 or any
     * unmatched value leaves every option unselected.
     */
    public void updateTvProblem(int problemType){
        problemImage1.setVisibility(View.INVISIBLE);
        problemImage2.setVisibility(View.INVISIBLE);
        problemImage3.setVisibility(View.INVISIBLE);
        problemImage4.setVisibility(View.INVISIBLE);
        problemImage8.setVisibility(View.INVISIBLE);
        problemImage6.setVisibility(View.INVISIBLE);
        problemImage7.setVisibility(View.INVISIBLE);
        problemText1.setTextColor(getResources().getColor(R.color.gray_999999));
        problemText2.setTextColor(getResources().getColor(R.color.gray_999999));
        problemText3.setTextColor(getResources().getColor(R.color.gray_999999));
        problemText4.setTextColor(getResources().getColor(R.color.gray_999999));
        problemText8.setTextColor(getResources().getColor(R.color.gray_999999));
        problemText6.setTextColor(getResources().getColor(R.color.gray_999999));
        problemText7.setTextColor(getResources().getColor(R.color.gray_999999));
        problemLayout1.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_default));
        problemLayout2.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_default));
        problemLayout3.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_default));
        problemLayout4.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_default));
        problemLayout8.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_default));
        problemLayout6.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_default));
        problemLayout7.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_default));

        if(problemType==1){
            problemImage1.setVisibility(View.VISIBLE);
            problemText1.setTextColor(getResources().getColor(R.color.pink_ff456f));
            problemLayout1.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_select));
        }else if(problemType==2){
            problemImage2.setVisibility(View.VISIBLE);
            problemText2.setTextColor(getResources().getColor(R.color.pink_ff456f));
            problemLayout2.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_select));
        }else if(problemType==3){
            problemImage3.setVisibility(View.VISIBLE);
            problemText3.setTextColor(getResources().getColor(R.color.pink_ff456f));
            problemLayout3.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_select));
        }else if(problemType==4){
            problemImage4.setVisibility(View.VISIBLE);
            problemText4.setTextColor(getResources().getColor(R.color.pink_ff456f));
            problemLayout4.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_select));
        }else if(problemType==8){
            problemImage8.setVisibility(View.VISIBLE);
            problemText8.setTextColor(getResources().getColor(R.color.pink_ff456f));
            problemLayout8.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_select));
        }else if(problemType==6){
            problemImage6.setVisibility(View.VISIBLE);
            problemText6.setTextColor(getResources().getColor(R.color.pink_ff456f));
            problemLayout6.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_select));
        }else if(problemType==7){
            problemImage7.setVisibility(View.VISIBLE);
            problemText7.setTextColor(getResources().getColor(R.color.pink_ff456f));
            problemLayout7.setBackground(getResources().getDrawable(R.drawable.feedback_problem_type_bg_select));
        }
    }
}
