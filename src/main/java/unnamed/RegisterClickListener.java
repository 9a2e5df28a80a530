/*
 * Handles clicks in the phone registration fragment, using its fields and methods directly. One
 * button switches the hosting RegisterActivity to "register_with_phone". Confirm registers only
 * when the agreement box is ticked. The code button checks the phone number, then sets the
 * agreement flag, refreshes the confirm button and requests a code.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class RegisterClickListener implements View.OnClickListener{

    private final RegisterWithPhoneFragment fragment;

    public RegisterClickListener(RegisterWithPhoneFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_name_register:
                ((RegisterActivity)fragment.getActivity()).changerRegisterContent("register_with_phone");
                break;
            case R.id.confirm_btn:
                if (fragment.confirmCheckBox.isChecked()) {
                    fragment.doRegister();
                } else {
                    UiUtils.showToast(fragment.getActivity(), "请先点击注册选择框");
                    return;
                }
                break;
            case com.fenrelor.ttwj.R.id.get_verificationcode_btn:
                // onSendCodeClick runs before the phone checks, so it fires even when an empty or
                // rejected number then stops the flow with a toast.
                fragment.onSendCodeClick();// 发送验证码
                if (StringUtils2.isEmpty(fragment.accountEdit.getText().toString())) {
                    Toast.makeText(fragment.getContext(), "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A second check with InputValidator.isElevenDigits must also pass before any
                // state changes or a code is requested.
                if(!InputValidator.isElevenDigits(fragment.accountEdit.getText().toString())) {
                    Toast.makeText(fragment.getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.agreementChecked = true;
                fragment.updateConfirmBtnState();
                fragment.requestVerifyCode(fragment.accountEdit.getText().toString());
                break;
        }
    }
}
