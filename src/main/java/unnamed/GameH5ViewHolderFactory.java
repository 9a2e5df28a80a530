/*
 * Adapter variant that builds each item view from the item_game_h5_v2 layout.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

public class GameH5ViewHolderFactory extends GameH5Adapter {
    public GameH5ViewHolderFactory(Activity activity, String pageSource) {
        super(activity, pageSource);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false means the parent only supplies layout params; the view is not added to the
        // parent here.
        View view = inflater.inflate(R.layout.item_game_h5_v2, parent, false);
        return new BaseViewHolder(view);
    }
}
