/*
 * Shows a placeholder row for a list with no results. Each item inflates item_empty_view and puts
 * the EmptyViewInfo's empty text into the no_result view.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.EmptyViewInfo;

/**
 * 空数据视图适配器
 */
public class EmptyViewAdapter extends BaseRecyclerAdapter<EmptyViewInfo, EmptyViewAdapter.EmptyViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, @NonNull EmptyViewInfo itemInfo) {
        holder.textView.setText(itemInfo.empty);
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_empty_view, parent, false);
        return new EmptyViewHolder(view);
    }

    static class EmptyViewHolder extends BaseViewHolder {
        public TextView textView;

        public EmptyViewHolder(View view) {
            super(view);
            // The TextView is looked up once, when the holder is created, and kept in a field, so
            // binding only sets text. The cast needs no_result to be a TextView in the layout.
            textView = (TextView) view.findViewById(R.id.no_result);
        }
    }
}
