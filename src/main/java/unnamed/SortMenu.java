/*
 * Keeps a sort choice as one of three keys, shows its label in a TextView and, on a click, opens a
 * single-choice dialog over the three labels. Keys, indexes and labels line up: auditTimeDesc is
 * 0, priceDesc is 1 and priceAsc is 2, and any other key counts as index 0 with the first label.
 * The dialog gets a SortSelectListener built on this menu, and the static accessors let other
 * classes read and set its key, listener and text view.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

public class SortMenu implements View.OnClickListener {
    public FragmentActivity activity;
    public View.OnClickListener clickListener;
    public OnSortChangedListener listener;
    public String[] sortLabels;
    public TextView textView;
    public String sortKey;

    public interface OnSortChangedListener {
        void onSortChanged(String sortKey);
    }

    public SortMenu(FragmentActivity activity, TextView textView, OnSortChangedListener onSortChangedListener) {
        // Defaults the key to auditTimeDesc.
        this(activity, textView, onSortChangedListener, "auditTimeDesc");
    }

    public static String keyForIndex(SortMenu menu, int index) {
        return menu.keyForIndex(index);
    }

    public static OnSortChangedListener getListener(SortMenu menu) {
        return menu.listener;
    }

    public static TextView getTextView(SortMenu menu) {
        return menu.textView;
    }

    public static String getSortKey(SortMenu menu) {
        return menu.sortKey;
    }

    public static String assignSortKey(SortMenu menu, String sortKey) {
        menu.sortKey = sortKey;
        return sortKey;
    }

    /**
     * Maps a dialog index to a key. For example, 2 gives priceAsc, and any index other than 1 or
     * 2, negatives included, gives auditTimeDesc.
     */
    public final String keyForIndex(int index) {
        if (index == 1) {
            return "priceDesc";
        }
        if (index == 2) {
            return "priceAsc";
        }
        return "auditTimeDesc";
    }

    public final int getSortIndex() {
        if ("auditTimeDesc".equals(this.sortKey)) {
            return 0;
        }
        if ("priceDesc".equals(this.sortKey)) {
            return 1;
        }
        if ("priceAsc".equals(this.sortKey)) {
            return 2;
        }
        return 0;
    }

    /**
     * Unknown keys show the first label; equals is called on the literal, so a null key also falls
     * through to the first label instead of throwing.
     */
    public final String labelFor(String key) {
        if ("auditTimeDesc".equals(key)) {
            return this.sortLabels[0];
        }
        if ("priceDesc".equals(key)) {
            return this.sortLabels[1];
        }
        if ("priceAsc".equals(key)) {
            return this.sortLabels[2];
        }
        return this.sortLabels[0];
    }

    /**
     * Only sets the click handler and stores the views; the text is not updated until setSortKey
     * runs.
     */
    public void bind(TextView textView, View.OnClickListener onClickListener) {
        textView.setOnClickListener(this);
        this.clickListener = onClickListener;
        this.textView = textView;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public String getSortLabel() {
        return labelFor(this.sortKey);
    }

    @Override
    public void onClick(View view) {
        // The extra listener runs before the dialog opens, and the dialog marks the current key's
        // index as checked.
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        DialogBuilder3.create(this.activity, this.sortLabels, getSortIndex(), R.color.app_style_color, new SortSelectListener(this)).show();
    }

    public void setListener(OnSortChangedListener onSortChangedListener) {
        this.listener = onSortChangedListener;
    }

    /**
     * Stores the key even when there is no text view; the label only refreshes when one is set.
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(labelFor(sortKey));
        }
    }

    public SortMenu(FragmentActivity activity, TextView textView, OnSortChangedListener onSortChangedListener, String sortKey) {
        this.activity = activity;
        // activity is assigned first because the labels are read from its strings, and the array
        // order must match keyForIndex and getSortIndex.
        this.sortLabels = new String[]{this.activity.getString(R.string.sort_by_newest), this.activity.getString(R.string.sort_by_price_desc), this.activity.getString(R.string.sort_by_price_asc)};
        this.textView = textView;
        this.listener = onSortChangedListener;
        this.sortKey = sortKey;
        // A null text view is allowed here; bind can attach one later.
        if (textView != null) {
            textView.setText(labelFor(sortKey));
            textView.setOnClickListener(this);
        }
    }
}
