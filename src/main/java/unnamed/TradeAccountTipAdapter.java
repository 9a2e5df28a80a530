/*
 * Shows tip rows for a trade page, choosing fixed texts by the integer item type. Type 1 gives the
 * fee and platform-currency notes; type 3 gives the accuracy and 48-hour redemption notes.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

public class TradeAccountTipAdapter extends BaseRecyclerAdapter<Integer, BaseViewHolder> {
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_trade_account_info_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, @NonNull Integer type) {
        // Any other type sets no text, so a recycled holder keeps its old texts; type 3 blanks
        // t2_2 because type 1 fills it.
        if (type == 1) {
            viewHolder.setText(R.id.t2, "1.交易成功将");
            viewHolder.setText(R.id.t2_2, "收取5%的手续费,最低收取5元。");
            viewHolder.setText(R.id.t3, "2.交易成功将转为平台币，可消费平台所有游戏，暂不支持提现。");
        } else if (type == 3) {
            viewHolder.setText(R.id.t2, "1.填写信息务必真实，若存在虚假信息，影响估价。");
            viewHolder.setText(R.id.t2_2, "");
            viewHolder.setText(R.id.t3, "2.成功回收后48小时内可赎回，逾期不可赎回。");
        }
    }
}
