package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.props.PropsOrderFragment;

/**
 * Leaving the unsaved order form: the dialog closes and so does the form.
 */
public class PropsOrderBackListener implements DialogInterface.OnClickListener {
    public final PropsOrderFragment fragment;

    public PropsOrderBackListener(PropsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
