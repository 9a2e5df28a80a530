/*
 * Handles a click on the nickname screen by reading the edit box, returning the text to the caller
 * as the nickName extra, and sending it to the account API.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenrelor.syb.client.myself.SetNickNameActivity;

public class NickNameClickListener implements View.OnClickListener {
    public final SetNickNameActivity activity;

    public NickNameClickListener(SetNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mNewNickName = activity.nickEdit.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("nickName", mNewNickName);
        // The new name is set as the result before the update request is even sent.
        activity.setResult(Activity.RESULT_OK, intent);
        // NickNameUpdateCallback is given both this listener and the activity.
        ServiceLocator.get(AccountApi.class).updateNickName(mNewNickName, new NickNameUpdateCallback(this, activity));
    }
}
