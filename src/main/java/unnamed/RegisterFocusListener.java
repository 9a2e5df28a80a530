/*
 * Focus listener that passes each focus change, with the view and its new focus state, to
 * RegisterWithAccountFragment.onUserAccountFocusChange.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

public class RegisterFocusListener implements FocusListener {
    public final RegisterWithAccountFragment fragment;

    public RegisterFocusListener(RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.onUserAccountFocusChange(view, hasFocus);
    }
}
