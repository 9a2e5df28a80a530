package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

/**
 * 用户名注册页：注册按钮，以及切回手机号注册
 */
public class RegisterAccountClickListener implements View.OnClickListener {
    public final RegisterWithAccountFragment fragment;

    public RegisterAccountClickListener(RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm_btn) {
            fragment.doRegister();
        } else if (id == R.id.user_name_register) {
            ((RegisterActivity) fragment.getActivity()).changerRegisterContent("register_with_account");
        }
    }
}
