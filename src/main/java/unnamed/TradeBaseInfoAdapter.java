/*
 * Shows and edits a trade listing's base info in one row, where title, description, server, price
 * and secondary password each appear from a field or, when empty, as a grey hint. A click opens a
 * text editor or an input dialog. Editor results come back through onEditResult, and dialog
 * results through listener objects given this adapter. After a field changes, refreshItem rebinds
 * the row so the new value shows.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class TradeBaseInfoAdapter extends BaseRecyclerAdapter<TradeInfo.StepFillBaseInfo, BaseViewHolder> implements View.OnClickListener {
    public String title, desc, server, price, secondaryPsw;
    /**
     * Mode 1 shows every field; mode 3, set by the second constructor, hides the title and price
     * containers.
     */
    public int mode = 1;
    public FragmentActivity activity;
    /**
     * The last holder built in onCreateViewHolder; refreshItem uses its position to rebind the
     * row.
     */
    public BaseViewHolder viewHolder;

    public TradeBaseInfoAdapter(FragmentActivity activity, String title, String desc, String server, int price, String secondaryPsw) {
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.server = server;
        this.secondaryPsw = secondaryPsw;
        // A zero price leaves the field null, so the row shows the price hint instead of a value.
        if (price != 0) {
            this.price = StringUtils2.formatMoney(price);
        }
    }

    /**
     * Leaves title and price null; mode 3 hides both, so only description, server and password are
     * edited.
     */
    public TradeBaseInfoAdapter(FragmentActivity activity, String desc, String server, String secondaryPsw) {
        this.activity = activity;
        this.desc = desc;
        this.server = server;
        this.secondaryPsw = secondaryPsw;
        mode = 3;
    }

    public static void refresh(TradeBaseInfoAdapter mTradeBaseInfoAdapter) {
        mTradeBaseInfoAdapter.refreshItem();
    }

    public static FragmentActivity getActivity(TradeBaseInfoAdapter mTradeBaseInfoAdapter) {
        return mTradeBaseInfoAdapter.activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_title:
                // The last argument, 32, is the request code that onEditResult matches to store
                // the title.
                NavigationUtil.getInstance().toTextEditFragment(activity, "标题", title, "填写亮点，急速卖出", 20, 32);
                break;
            case R.id.content_desc:
                // Request code 64 matches the description branch of onEditResult.
                NavigationUtil.getInstance().toTextEditFragment(activity, "描述", desc, "详细填写能体现角色价值的信息", 0, 64);
                break;
            case R.id.content_server:
                // Server, price and password use input dialogs whose listeners are each built with
                // this adapter, not editor request codes.
                DialogBuilder3.createInputDialog(activity, "填写区服", server, "请填写区服信息", 1, 20, 1, "取消", "添加", new ValueUpdateListener(this))
                        .show();
                break;
            case R.id.content_price:
                DialogBuilder3.createInputDialog(activity, "请输入价格（元）", price, "请输入价格信息", 1, 5, 2, "取消", "添加", new PriceInputListener(this))
                        .show();
                break;
            case R.id.secondary_psw:
                DialogBuilder3.createInputDialog(activity, "二级密码", secondaryPsw, "如设置二级密码请填写", 0, 0, 1, "取消", "添加", new SecondaryPswInputListener(this))
                        .show();
                break;
            default:
                break;
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(            @NonNull          LayoutInflater layoutInflater,             @NonNull  ViewGroup viewGroup) {
        // Keeps the holder in a field so refreshItem can find the row later; each newer holder
        // replaces it.
        viewHolder = new BaseViewHolder(layoutInflater.inflate(R.layout.item_trade_account_base_info, viewGroup, false));

        if (mode == 3) {
            viewHolder.setVisible(R.id.container_title, false);
            viewHolder.setVisible(R.id.container_price, false);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder baseViewHolder, @NonNull TradeInfo.StepFillBaseInfo stepFillBaseInfo) {

        // Each field follows one pattern: empty text shows its hint in d_gray_2, otherwise the
        // value is shown in d_gray_1.
        if (StringUtils2.isEmpty(title)) {
            baseViewHolder.setText(R.id.content_title, ResourceUtil.getString(R.string.hint_input_title));
            baseViewHolder.setTextColor(R.id.content_title, ResourceUtil.getColor(R.color.d_gray_2));

        } else {
            baseViewHolder.setText(R.id.content_title, title);
            baseViewHolder.setTextColor(R.id.content_title, ResourceUtil.getColor(R.color.d_gray_1));
        }

        if (StringUtils2.isEmpty(desc)) {
            baseViewHolder.setText(R.id.content_desc, ResourceUtil.getString(R.string.hint_input_desc));
            baseViewHolder.setTextColor(R.id.content_desc, ResourceUtil.getColor(R.color.d_gray_2));

        } else {
            baseViewHolder.setText(R.id.content_desc, desc);
            baseViewHolder.setTextColor(R.id.content_desc, ResourceUtil.getColor(R.color.d_gray_1));
        }

        if (StringUtils2.isEmpty(server)) {
            baseViewHolder.setText(R.id.content_server, ResourceUtil.getString(R.string.hint_input_server));
            baseViewHolder.setTextColor(R.id.content_server, ResourceUtil.getColor(R.color.d_gray_2));

        } else {
            baseViewHolder.setText(R.id.content_server, server);
            baseViewHolder.setTextColor(R.id.content_server, ResourceUtil.getColor(R.color.d_gray_1));

        }

        if (StringUtils2.isEmpty(price)) {
            baseViewHolder.setText(R.id.content_price, ResourceUtil.getString(R.string.hint_input_price));
            baseViewHolder.setTextColor(R.id.content_price, ResourceUtil.getColor(R.color.d_gray_2));

        } else {
            // The price is wrapped by format_unit_yuan rather than shown bare.
            baseViewHolder.setText(R.id.content_price, ResourceUtil.formatString(R.string.format_unit_yuan, price));
            baseViewHolder.setTextColor(R.id.content_price, ResourceUtil.getColor(R.color.d_gray_1));

        }

        if (StringUtils2.isEmpty(secondaryPsw)) {
            baseViewHolder.setText(R.id.secondary_psw, ResourceUtil.getString(R.string.hint_input_secondary_psw));
            baseViewHolder.setTextColor(R.id.secondary_psw, ResourceUtil.getColor(R.color.d_gray_2));

        } else {
            baseViewHolder.setText(R.id.secondary_psw, secondaryPsw);
            baseViewHolder.setTextColor(R.id.secondary_psw, ResourceUtil.getColor(R.color.d_gray_1));

        }

        // All five views send clicks to this adapter's onClick, which tells them apart by view id.
        baseViewHolder.setOnClickListener(R.id.content_title, this);
        baseViewHolder.setOnClickListener(R.id.content_desc, this);
        baseViewHolder.setOnClickListener(R.id.content_server, this);
        baseViewHolder.setOnClickListener(R.id.content_price, this);
        baseViewHolder.setOnClickListener(R.id.secondary_psw, this);

    }

    public final void refreshItem() {
        // With no attached adapter there is nothing to notify, so the call does nothing.
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(getPosition(viewHolder));
        }
    }

    public void onEditResult(int requestCode, int resultCode, Intent data) {
        // data must be non-null; a missing extra gives null content, which then shows as the hint.
        String content = data.getStringExtra("extra_content_string");

        // Only the request code chooses the field; the result code plays no part, and other codes
        // are ignored.
        if (requestCode == 32) {
            title = content;
            refreshItem();
        } else if (requestCode == 64) {
            desc = content;
            refreshItem();
        }
    }
}
