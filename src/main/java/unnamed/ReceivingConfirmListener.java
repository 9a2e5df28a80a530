package unnamed;

import android.view.View;
import android.widget.EditText;

import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

/**
 * Confirm of the prize receiving form: all three fields are required and the phone number must
 * be a mobile number; the details then go to the listener and the form closes.
 */
public class ReceivingConfirmListener implements View.OnClickListener {
    public final PrizeReceivingInfoDialog dialog;
    public final EditText nameEdit;
    public final EditText phoneNumberEdit;
    public final EditText addressEdit;

    public ReceivingConfirmListener(PrizeReceivingInfoDialog dialog, EditText nameEdit,
                                    EditText phoneNumberEdit, EditText addressEdit) {
        this.dialog = dialog;
        this.nameEdit = nameEdit;
        this.phoneNumberEdit = phoneNumberEdit;
        this.addressEdit = addressEdit;
    }

    @Override
    public void onClick(View view) {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneNumberEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            UiUtils.showToast(view.getContext(), "请填写完整的收货信息");
            return;
        }
        if (!phone.matches(PrizeReceivingInfoDialog.getPhoneRegex(dialog))) {
            UiUtils.showToast(view.getContext(), "请输入正确的手机号");
            return;
        }
        if (PrizeReceivingInfoDialog.getListener(dialog) != null) {
            PrizeReceivingInfoDialog.getListener(dialog).onConfirm(name, phone, address);
        }
        dialog.dismiss();
    }
}
