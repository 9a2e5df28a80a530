/*
 * Validates the props-order appeal form and submits it. On click it reads the trimmed description,
 * the trimmed contact text and the adapter's image paths, checks them in that order, and shows a
 * toast for the first check that fails. Only when all checks pass does it show a loading indicator
 * and send the appeal with the order id through PropsService.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;
import com.fenrelor.syb.widget.ClearableEditText;

import java.util.ArrayList;

public final class AppealSubmitClickListener implements View.OnClickListener {
    public final PropsOrderAppealFragment fragment;

    public AppealSubmitClickListener(PropsOrderAppealFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        // Without an adapter there are no image paths to read, so the click is ignored.
        if (fragment.mAdapter == null) return;
        ClearableEditText editContent = (ClearableEditText) fragment.getView().findViewById(R.id.edit_content);
        Intrinsics.checkExpressionValueIsNotNull(editContent, "edit_content");
        String content = StringsKt.trim(editContent.getText()).toString();
        ClearableEditText propsOrderContactView = (ClearableEditText) fragment.getView().findViewById(R.id.contact);
        Intrinsics.checkExpressionValueIsNotNull(propsOrderContactView, "contact");
        String contact = StringsKt.trim(propsOrderContactView.getText()).toString();
        // 图片
        ArrayList<String> imagePaths;
        if (fragment.mAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            imagePaths = fragment.mAdapter.getImagePaths();
            // Length is counted after trimming, so a nine-character description padded with spaces
            // still fails.
            if (TextUtils.isEmpty(content) || content.length() < 10) {
                UiUtils.showToast(fragment.getContext(), "请填写至少10个字的申诉说明");
            } else {
                if (TextUtils.isEmpty(contact)){
                    UiUtils.showToast(fragment.getContext(), "请填写联系方式");
                } else {
                    if (imagePaths.isEmpty()) {
                        UiUtils.showToast(fragment.getContext(), "请上传至少一张图片");
                    } else {
                        UiUtils.showLoadingDefault(fragment.getContext());
                        // The AppealListener receives this listener as its first argument.
                        ServiceLocator.get(PropsService.class).requestPropsAppeal(fragment.getContext(), fragment.propsOrderId, content, contact, imagePaths, new AppealListener(this, null));
                    }
                }
            }

        }
    }
}
