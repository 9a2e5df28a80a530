/*
 * Binds the account card in a prize list. Guests see a login item, and taps on it go to
 * LoginClickListener. Signed-in users see an avatar, nickname, credit total and an optional
 * warning about expiring credits, and taps on the user item go to CreditsClickListener. Guest
 * status and avatar come from the account service at bind time; name and credits come from the
 * bound item.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.PrizeInfo;

/**
 * Description:NeedLoginItemBinder
 */

public class NeedLoginItemBinder extends BaseRecyclerAdapter<PrizeInfo.NeedLogin, BaseViewHolder> {
    public Context context;

    public NeedLoginItemBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_need_login, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull PrizeInfo.NeedLogin needLogin) {
        boolean isGuest = ServiceLocator.get(AccountApi.class).isGuest();
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        // Exactly one of the two items is visible.
        holder.setVisible(R.id.item_login, isGuest ? true : false);
        holder.setVisible(R.id.item_user, isGuest ? false : true);
        // A non-guest with no auth info takes the else branch, which only sets the login item's
        // click listener.
        if (!isGuest && authInfo != null) {
            ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
            imageLoader.loadAvaterIcon(context, authInfo.getAvatarURL(), (SimpleDraweeView) holder.getView(R.id.avatar));

            holder.setText(R.id.nick_name, needLogin.getUserName());
            holder.setText(R.id.credits, ResourceUtil.getString(R.string.credits_total_user, needLogin.getUserCredits()));
            holder.setOnClickListener(R.id.item_user, new CreditsClickListener(NeedLoginItemBinder.this));
            // The count of expiring credits decides whether the warning row appears.
            int expireIntegral = needLogin.getExpireIntegralBalance();
            // Zero hides the warning. Any other value, for example 120, is formatted into the hint
            // string and shown.
            if (expireIntegral != 0) {
                holder.setText(R.id.credits_alarm, ResourceUtil.getString(R.string.credits_alarm_hint_v2, expireIntegral));
                holder.setVisible(R.id.credits_alarm, true);
            } else {
                holder.setVisible(R.id.credits_alarm, false);
            }

        } else
            holder.setOnClickListener(R.id.item_login, new LoginClickListener(NeedLoginItemBinder.this));
    }
}
