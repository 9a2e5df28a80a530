package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.widget.dialog.BaseDialogFragment;

import java.util.List;

/**
 * The "all" list of a game's information block (servers, top-up tiers, notices, guides): a title
 * over the whole list, each row drawn by the given provider.
 */
public class DetailListDialog extends BaseDialogFragment {

    public String title;
    public List items;
    public Class itemClass;
    public BaseRecyclerAdapter provider;
    /**
     * Where the dialog was opened from (the page's source type), kept with the dialog.
     */
    public int sourceType;

    public static <T> DetailListDialog create(String title, List items, Class<T> itemClass,
                                              BaseRecyclerAdapter<T, ?> provider, int sourceType) {
        DetailListDialog dialog = new DetailListDialog();
        dialog.title = title;
        dialog.items = items;
        dialog.itemClass = itemClass;
        dialog.provider = provider;
        dialog.sourceType = sourceType;
        return dialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system, create is not called again: with no list and no provider the
        // dialog closes.
        if (provider == null) {
            dismissAllowingStateLoss();
            return null;
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = UiUtils.dipToPx(inflater.getContext(), 16f);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        LifecycleAwareAdapter adapter = new LifecycleAwareAdapter();
        adapter.register(itemClass, provider);
        adapter.setItems(items);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }
}
