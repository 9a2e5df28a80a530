/*
 * Fluent dialog setup contract: every setter returns the builder so calls can be chained,
 * text-taking setters have resource-id overloads, and the negative button may be set with or
 * without a click listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public interface DialogBuilder extends DialogControl {

    DialogBuilder setTitle(CharSequence title);

    DialogBuilder setShowTitle(boolean visible);

    DialogBuilder setIcon(int resId);

    DialogBuilder setMessage(int resId);

    DialogBuilder setMessage(CharSequence text);

    DialogBuilder setCancelable(boolean val);

    DialogBuilder setCanceledOnTouchOutside(boolean val);

    DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener);

    DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener);

    DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener);

    /**
     * This overload takes a view click listener instead of a dialog one.
     */
    DialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener);

    DialogBuilder setNegativeButton(int resId);

    DialogBuilder setNegativeButton(CharSequence text);

    DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener);

}
