/*
 * Adapter that turns each item's comma-separated label string into tags inside a TagFlowLayout.
 * Full-width commas are converted to ASCII commas before splitting. A string whose first piece is
 * empty hides the row. Style 0 uses GameTagAdapter's default look; any other style passes the
 * forty_white color and false.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

public class GameLabelAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public Context context;
    public int style;

    public GameLabelAdapter(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull String model) {
        TagFlowLayout tagLayout = (TagFlowLayout) holder.getView(R.id.custom_label_container);
        try {
            //替换中文逗号
            if (model.contains("，")) {
                model = model.replace("，", ",");
            }
            // For example, "动作，冒险" becomes "动作,冒险" and splits to two tags. An empty string splits
            // to [""], which hides the layout below.
            String[] split = model.split(",");
            if ("".equals(split[0])) {
                tagLayout.setVisibility(View.GONE);
                return;
            }
            tagLayout.setVisibility(View.VISIBLE);
            ResourceUtil.getColor(R.color.white);
            if (style != 0) {
                tagLayout.setAdapter(new GameTagAdapter(context, split, ResourceUtil.getColor(R.color.forty_white), false));
            } else {
                tagLayout.setAdapter(new GameTagAdapter(context, split));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_game_label, parent, false));
    }
}
