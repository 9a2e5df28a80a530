/*
 * Shows and edits the logged-in user's profile: avatar, name, phone, nickname, birthday, address,
 * certification and account cancellation. onActivityCreate sets the layout, wires the click rows,
 * binds the text views in initView and prepares the shared CityPicker and birthday defaults. It
 * then fills the views from AuthInfo in initUserInfo, which needs initView to have run first.
 * onClick routes each row to navigation, a picker or a dialog. Nickname and avatar results return
 * through onActivityResult, and server replies through callbacks and the onRequest overrides.
 * onResume refreshes user data or closes the screen for guests, and onDestroy clears the
 * CityPicker singleton.
 */
package com.fenrelor.syb.client.myself;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.ACStatus;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AccountApi;
import unnamed.AddressPickCallback;
import unnamed.AvatarUploadCallback;
import unnamed.BirthdayDateSetListener;
import unnamed.CityPicker;
import unnamed.CityPickerConfig;
import unnamed.DialogBuilder3;
import unnamed.DialogHelper;
import unnamed.FailureResponse;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.ImagePicker;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.LogoutClickListener;
import unnamed.OnCityPickListener;
import unnamed.PageTracker;
import unnamed.PictureSelectListener;
import unnamed.SecretClickListener;
import unnamed.ServiceLocator;
import skin.support.content.res.SkinCompatResources;
import unnamed.StatusBarUtil;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;
import unnamed.UserDetailCallback;
import unnamed.UserDetailDismissListener;
import unnamed.UserDetailResultCallback;
import unnamed.UserInfoDismissListener;

public class UserDetailInfoActivity extends TextTitleBarActivity implements View.OnClickListener{
    public TextView    phoneView;
    public TextView    authenticationView;
    public TextView    nickNameView;
    public TextView    birthdayView;
    public TextView    addressView;
    public TextView    userNameView;
    public SimpleDraweeView avatarView;
    /**
     * Set by showProgressDialog during an avatar upload and checked by dismissDialog and
     * changeDialogMessage.
     */
    public LoadingDialog progressDialog;

    /**
     * Start date for the birthday dialog, filled with today's date by initBirthdayPicker;
     * birthMonth is zero-based, as both Calendar.MONTH and DatePickerDialog use it.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        compatTopStatusBar();
        setContentView(R.layout.activity_user_detail_info);

        // Each of these rows sends its click to onClick, which chooses an action by the view ID.
        findViewById(R.id.change_phone_item).setOnClickListener(this);
        findViewById(R.id.change_pwd_view).setOnClickListener(this);
        findViewById(R.id.payment_password_view).setOnClickListener(this);
        findViewById(R.id.address_layout).setOnClickListener(this);
        findViewById(R.id.birthday_layout).setOnClickListener(this);
        findViewById(R.id.nick_name_layout).setOnClickListener(this);
        findViewById(R.id.portrait_layout).setOnClickListener(this);
        findViewById(R.id.authentication).setOnClickListener(this);
        findViewById(R.id.account_cancellation_view).setOnClickListener(this);

        phoneView = (TextView) findViewById(R.id.user_phone_number_text_view);

        // initView must run before initUserInfo, which writes into the views it looks up; the two
        // picker setups touch no views, so their place in this order does not matter.
        initView();
        initCityPicker();
        initBirthdayPicker();
        initUserInfo();
    }

    @Override
    public boolean needLogin() {
        return true;
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitleText("个人设置");
        // The back view's click handling is replaced by a SecretClickListener bound to this
        // activity.
        titleBarConfig.getBackView().setOnClickListener(new SecretClickListener(this));
        titleBarConfig.setTitleGravity(Gravity.CENTER);
        titleBarConfig.setTitleColor(SkinCompatResources.getColor(this, R.color.title_bar_text));
        // The top padding equals the status bar height, so the title content starts below the
        // status bar area that this screen does not hide behind content.
        titleBarConfig.setContentPadding(0, StatusBarUtil.getStatusBarHeight((Context) this), 0, 0);
        titleBarConfig.setBackgroundResource(R.drawable.toolbar_bg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        PageTracker.onPageStart(this, "UserDetailInfoActivity");
        // Runs on every resume, so user data is requested again after the user returns from any
        // editor screen.
        updateUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, "UserDetailInfoActivity");
    }

    private void initUserInfo(){
        AuthInfo mAuthInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        // With no AuthInfo, every view stays as laid out.
        if (mAuthInfo != null){
            ServiceLocator.get(ImageLoader.class).loadAvaterIcon(this, mAuthInfo.getAvatarURL(), avatarView);
            userNameView.setText(mAuthInfo.getUserName());
            // Blank values show placeholders, 未绑定 for the phone and 未设置 for the rest; onClick and
            // setAddressConfig later treat 未设置 as no value.
            phoneView.setText(StringUtils2.isBlank(mAuthInfo.getPhone()) ? "未绑定" : mAuthInfo.getPhone());
            nickNameView.setText(StringUtils2.isBlank(mAuthInfo.getNickName()) ? "未设置" : mAuthInfo.getNickName());
            birthdayView.setText(StringUtils2.isBlank(mAuthInfo.getBirthday()) ? "未设置" : mAuthInfo.getBirthday());
            // Province and city are joined without a separator, so 浙江省 and 杭州市 give 浙江省杭州市, which
            // setAddressConfig later splits back using the saved province.
            addressView.setText(StringUtils2.isBlank(mAuthInfo.getProvince()) ? "未设置" : mAuthInfo.getProvince()+mAuthInfo.getCity());
            // Only status 1 counts as certified, which narrows the right margin to 18dp and hides
            // the arrow; any other status uses 34dp and shows the arrow. The margin changes only
            // when the layout params are MarginLayoutParams.
            if (mAuthInfo.getCertificationStatus() == 1){
                authenticationView.setText("已认证");
                if(authenticationView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)((ViewGroup.MarginLayoutParams)authenticationView.getLayoutParams()).rightMargin = UiUtils.dipToPx(this,18);
                findViewById(R.id.user_authentication_right).setVisibility(View.GONE);
            }
            else{
                authenticationView.setText("未认证");
                if(authenticationView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)((ViewGroup.MarginLayoutParams)authenticationView.getLayoutParams()).rightMargin = UiUtils.dipToPx(this,34);
                findViewById(R.id.user_authentication_right).setVisibility(View.VISIBLE);
            }
        }
    }

    private void initCityPicker() {
        // 在使用之前进行初始化操作
        CityPicker.getInstance().init(this);
        CityPickerConfig.Builder cityPickerBuilder = new CityPickerConfig.Builder(this);
        cityPickerBuilder.setTitle("选择地区");
        cityPickerBuilder.setTitleTextSize(18);
        cityPickerBuilder.setTitleBackgroundColor("#FF2EC7D7");
        cityPickerBuilder.setLineColor("#E9E9E9");
        cityPickerBuilder.setConfirmTextColor("#333333");
        cityPickerBuilder.setConfirmText("确定");
        cityPickerBuilder.setConfirmTextSize(16);
        cityPickerBuilder.setCancelTextColor("#333333");
        cityPickerBuilder.setCancelText("取消");
        cityPickerBuilder.setCancelTextSize(16);
        cityPickerBuilder.setWheelType(CityPickerConfig.WheelType.PRO_CITY);
        cityPickerBuilder.setShowBackground(true);
        // These fixed defaults apply only until setAddressConfig replaces the whole config before
        // each display.
        cityPickerBuilder.setDefaultProvince("浙江省");
        cityPickerBuilder.setDefaultCity("杭州市");
        cityPickerBuilder.setDefaultDistrict("滨江区");
        cityPickerBuilder.setProvinceCyclic(true);
        cityPickerBuilder.setCityCyclic(true);
        cityPickerBuilder.setDistrictCyclic(true);
        cityPickerBuilder.setCustomItemLayout(R.layout.address_item_city);
        cityPickerBuilder.setCustomItemTextViewId(R.id.item_city_name_tv);
        CityPickerConfig cityPickerConfig = cityPickerBuilder.build();
        CityPicker.getInstance().setConfig(cityPickerConfig);
        // The pick listener is registered only here, so it stays in place when setAddressConfig
        // swaps the config.
        CityPicker.getInstance().setOnCityPickListener(new AddressPickCallback(this));
    }

    private void setAddressConfig(String address) {
        String province;
        String city;
        if(address == null || address.equals("未设置")) {
            // With no saved address, both wheels default to 北京.
            city = province = "北京";
        } else {
            // Takes the saved province as the prefix when the address starts with it, otherwise the
            // first two characters, and the rest as city, e.g. "北京北京市" gives "北京" and "北京市".
            // In the fallback, an address shorter than two characters throws
            // StringIndexOutOfBoundsException.
            AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
            String savedProvince = authInfo == null ? null : authInfo.getProvince();
            if (!StringUtils2.isBlank(savedProvince) && address.startsWith(savedProvince)) {
                province = savedProvince;
            } else {
                province = address.substring(0,2);
            }
            city = address.substring(province.length(),address.length());
        }
        // Uses the same styling as initCityPicker, but with the defaults derived above and no
        // default district.
        CityPickerConfig.Builder cityPickerBuilder = new CityPickerConfig.Builder(this);
        cityPickerBuilder.setTitle("选择地区");
        cityPickerBuilder.setTitleTextSize(18);
        cityPickerBuilder.setTitleBackgroundColor("#FF2EC7D7");
        cityPickerBuilder.setLineColor("#E9E9E9");
        cityPickerBuilder.setConfirmTextColor("#333333");
        cityPickerBuilder.setConfirmText("确定");
        cityPickerBuilder.setConfirmTextSize(16);
        cityPickerBuilder.setCancelTextColor("#333333");
        cityPickerBuilder.setCancelText("取消");
        cityPickerBuilder.setCancelTextSize(16);
        cityPickerBuilder.setWheelType(CityPickerConfig.WheelType.PRO_CITY);
        cityPickerBuilder.setShowBackground(true);
        cityPickerBuilder.setDefaultProvince(province);
        cityPickerBuilder.setDefaultCity(city);
        cityPickerBuilder.setProvinceCyclic(true);
        cityPickerBuilder.setCityCyclic(true);
        cityPickerBuilder.setDistrictCyclic(true);
        cityPickerBuilder.setCustomItemLayout(R.layout.address_item_city);
        cityPickerBuilder.setCustomItemTextViewId(R.id.item_city_name_tv);
        CityPickerConfig cityPickerConfig = cityPickerBuilder.build();
        CityPicker.getInstance().setConfig(cityPickerConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CityPicker is a shared singleton, so clearing its config and listener drops its
        // references to objects built for this activity.
        CityPicker.getInstance().setConfig((CityPickerConfig) null);
        CityPicker.getInstance().setOnCityPickListener((OnCityPickListener) null);
    }

    private void initBirthdayPicker() {
        // Until a date is chosen, the birthday dialog opens on today's date.
        Calendar c = Calendar.getInstance();
        birthYear = c.get(Calendar.YEAR);
        birthMonth = c.get(Calendar.MONTH);
        birthDay = c.get(Calendar.DAY_OF_MONTH);
    }

    private void initView(){
        nickNameView = ((TextView)findViewById(R.id.tv_nick_name));
        birthdayView = ((TextView)findViewById(R.id.tv_birthday));
        addressView = ((TextView)findViewById(R.id.tv_address));
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        authenticationView = (TextView) findViewById(R.id.user_authentication_text_view);
        avatarView = (SimpleDraweeView)findViewById(R.id.img_avatar);
        // The logout button has its own listener and does not go through onClick.
        findViewById(R.id.logout_btn).setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.change_phone_item:
                // Guests are sent to login; otherwise an empty phone leads to binding a number,
                // and an existing phone leads to changing it.
                if (ServiceLocator.get(AccountApi.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this);
                } else {
                    if (StringUtils2.isEmpty(ServiceLocator.get(AccountApi.class).getAuthInfo().getPhone())){
                        // 没有绑定过用手机号
                        NavigationUtil.getInstance().toBindUserPhone(this);
                    }else{
                        NavigationUtil.getInstance().toChangeUserPhone(this);
                    }
                }
                break;
            case R.id.change_pwd_view:
                NavigationUtil.getInstance().toChangePassword(this);
                break;
            case R.id.payment_password_view:
                if (ServiceLocator.get(AccountApi.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(this);
                } else {
                    // Opens the change screen when a payment password exists and the set screen
                    // otherwise.
                    if (ServiceLocator.get(AccountApi.class).getAuthInfo().getHasPayPassword()) {
                        NavigationUtil.getInstance().toChangePaymentPassword(this);
                    } else {
                        NavigationUtil.getInstance().toSetPaymentPassword(this);
                    }
                }
                break;
            case R.id.authentication:
                AuthInfo mAuthInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
                // Only status 0 opens the certification dialog; a certified user or any other
                // status gets no action.
                if(mAuthInfo.getCertificationStatus()==0) {
                    AuthenticationDialog authenticationDialog = new AuthenticationDialog();
                    authenticationDialog.setDismissListener(new UserInfoDismissListener(this));
                    authenticationDialog.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.nick_name_layout:
                String nickName;
                if(nickNameView.getText()!=null) {
                    nickName = nickNameView.getText().toString();
                }else {
                    nickName = "未设置";
                }
                // The 未设置 placeholder becomes an empty string so the editor opens blank; request
                // code 1 is matched in onActivityResult.
                if(nickName.equals("未设置")) nickName = "";
                    NavigationUtil.getInstance().toNickNameActivity(this, nickName, 1);
                break;
            case R.id.birthday_layout:
                // The dialog starts at the stored birth fields and reports the chosen date through
                // birthdayListener.
                new DatePickerDialog(this,
                        this.birthdayListener,
                        birthYear,
                        birthMonth,
                        birthDay).show();
                break;
            case R.id.address_layout:
                String address;
                if(addressView.getText()!=null) {
                    address = addressView.getText().toString();
                }else {
                    address = "未设置";
                }
                // The picker is reconfigured from the address text currently shown before every
                // display, so it opens on the user's present province and city.
                setAddressConfig(address);
                CityPicker.getInstance().showCityPicker(UserDetailInfoActivity.this);
                break;
            case R.id.portrait_layout:
                openAlbum();
                break;
            case R.id.account_cancellation_view:
                requestACStatus();
                break;
        }
    }

    /**
     * Field initialisers run at construction, so this listener exists before any click even though
     * it is declared after onClick.
     */
    public DatePickerDialog.OnDateSetListener birthdayListener = new BirthdayDateSetListener(
            this);

    public final void updateUserInfo(){
        // A guest cannot stay on this screen: the activity closes and no request is made.
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            this.finish();
            return;
        }
        ServiceLocator.get(AccountApi.class).updateUserInfo(new UserDetailResultCallback(this, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 1:
                    Bundle extras = data.getExtras();
                    String userName = extras.getString("nickName");
                    // The new nickname is shown before the server update, which receives the name
                    // along with a UserDetailCallback.
                    nickNameView.setText(userName);
                    ServiceLocator.get(AccountApi.class).updateNickName(userName, new UserDetailCallback(this,
                            this, userName));
                    break;
                case 188:
                    // 选择头像图片后返回
                    List<ImageItem> result = ImagePicker.getSelectedImages(data);
                    // Only the first selected image is used, and its getCutPath value is the path
                    // that gets uploaded.
                    if (result.size() > 0){
                        Logger2.debug("图片-----》",result.get(0).getCutPath());
                        uploadAvatar(result.get(0).getCutPath());
                    }
                    break;
            }
        }

    }

    public void openAlbum(){
        DialogHelper.show(this,  DialogHelper.DialogType
                .USER_ICON_UPLOAD_IMAGE_STORAGE,new PictureSelectListener(this));
    }

    private void uploadAvatar(String path) {
        // The dialog must be shown first, because changeDialogMessage does nothing unless a dialog
        // is showing.
        showProgressDialog();
        List<String> imagePaths = new ArrayList<String>();
        imagePaths.add(path);
        changeDialogMessage("正在提交....");
        // The path goes in a one-item list for the upload and is also handed to
        // AvatarUploadCallback.
        ServiceLocator.get(ImageLoader.class).upLoadImageToQN(this,1,imagePaths, new AvatarUploadCallback(
                this, this,path));
    }

    private void showProgressDialog(){
        progressDialog = UiUtils.showLoadingDialog(this, null);
    }

    public final void dismissDialog() {
        // Does nothing when no dialog was created or it is already hidden, so it can be called
        // repeatedly.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void changeDialogMessage(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // A null message leaves the current dialog text unchanged.
            if (msg != null) {
                progressDialog.setMessage(msg);
            }
        }
    }

    /**
     * 注销状态
     */
    private void requestACStatus() {
        // This loading indicator is dismissed in both onRequestFailureOnUI and
        // onRequestSuccessOnUI below.
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(AccountApi.class).requestAccountCancellationStatus();
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse failureResponse, int requestId) {
        super.onRequestFailureOnUI(failureResponse, requestId);
        // Every failed request clears the loading indicator, whatever its ID.
        UiUtils.dismissLoading();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int requestId) {
        super.onRequestSuccessOnUI(result, requestId);
        // Loading is dismissed for every successful request before the ID is checked.
        UiUtils.dismissLoading();
        // 注销状态查询结果
        if(requestId == 39){
            ACStatus status = (ACStatus) result.getData();
            // Status 0 opens the cancellation flow; any other value shows a notice with only a
            // positive button, because the negative button gets no text and no listener.
            if (status.getStatus()==0)
                NavigationUtil.getInstance().toAccountCancellation(this);
            else
                DialogBuilder3.createMessageDialog(this, null, "您账号已申请注销\n请耐心等待审核")
                        .setNegativeButton((CharSequence) null, (DialogInterface.OnClickListener) null)
                        .setPositiveButton("知道了", new UserDetailDismissListener(this))
                        .show();
        }
    }

}
