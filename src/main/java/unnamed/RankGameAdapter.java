/*
 * A rank list adapter built on the H5 game adapter. It binds the base game card and package count,
 * then adds the rank decoration. Ranks under 4 show a rank image and a colored circular border
 * around the icon. Other ranks show the rank number as text with a white border. rankType, fixed
 * at construction, picks which of three drawable sets ranks 1 to 3 use.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

public class RankGameAdapter extends GameH5Adapter {

	/**
	 * Values 1, 2 and 3 choose the new, hot and discount drawable sets; any other value selects no
	 * drawable.
	 */
	public int rankType;

	public RankGameAdapter(Activity activity, int type) {
		super(activity, "排行榜");
		rankType = type;
	}

	@Override @NonNull public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
			@NonNull ViewGroup viewGroup) {
		return new BaseViewHolder(layoutInflater.inflate(R.layout.item_game_h5_rank, viewGroup, false));
	}

	@Override public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull final GameInfo data) {
		super.onBindViewHolder(holder, data);
		GameCardBinder.bindPackageCount(activity, holder, data);

		TextView rankTextView = (TextView) holder.getView(R.id.rank_txt);
		ImageView rankIconView = (ImageView) holder.getView(R.id.rank_img);

		// Both rank views are hidden first because holders are recycled, and one branch below
		// shows exactly one of them again.
		rankTextView.setVisibility(View.GONE);
		rankIconView.setVisibility(View.GONE);

		// The icon id comes from a different R class than the other ids in this adapter.
		DraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(com.fenrelor.ttwj.R.id.game_icon);
		// Fresh rounding params are built on every bind: the icon is drawn as a circle with a 2dp
		// border, white unless a top-three rank changes the color below.
		RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
		roundingParams.setBorder(ResourceUtil.getColor(R.color.white), UiUtils.dipToPx(activity, 2f));
		roundingParams.setRoundAsCircle(true);

		int drawableId = 0;
		// Any rank below 4 takes this branch, but only 1, 2 and 3 change the border color and can
		// pick a drawable.
		if(data.getRank() < 4) {
			rankIconView.setVisibility(View.VISIBLE);
			if(data.getRank() == 1) {
				if (rankType == 1) {
					drawableId = R.drawable.rank_new_index_one;
				} else if (rankType == 2)
				{
					drawableId = R.drawable.rank_hot_index_one;
				} else if (rankType == 3) {
					drawableId = R.drawable.rank_discount_index_one;
				}

				// Replaces the white border with the rank-one color at the same 2dp width.
				roundingParams.setBorder(ResourceUtil.getColor(R.color.rank_one), UiUtils.dipToPx(activity, 2f));
			} else if(data.getRank() == 2) {
				if (rankType == 1) {
					drawableId = R.drawable.rank_new_index_two;
				} else if (rankType == 2) {
					drawableId = R.drawable.rank_hot_index_two;
				} else if (rankType == 3) {
					drawableId = R.drawable.rank_discount_index_two;
				}
				roundingParams.setBorder(ResourceUtil.getColor(R.color.rank_two), UiUtils.dipToPx(activity, 2f));
			} else if(data.getRank() == 3) {
				if (rankType == 1) {
					drawableId = R.drawable.rank_new_index_three;
				} else if (rankType == 2) {
					drawableId = R.drawable.rank_hot_index_three;
				} else if (rankType == 3) {
					drawableId = R.drawable.rank_discount_index_three;
				}
				roundingParams.setBorder(ResourceUtil.getColor(R.color.rank_three), UiUtils.dipToPx(activity, 2f));
			}

			((GenericDraweeHierarchy) simpleDraweeView.getHierarchy()).setRoundingParams(roundingParams);

			// Skips setting a bitmap when no drawable matched. Otherwise the resource is decoded
			// into a new bitmap on every bind.
			if (drawableId != 0) {
				rankIconView.setImageBitmap(BitmapFactory.decodeResource(
						ResourceUtil.getResources(), drawableId));
			}
		} else {
			// Ranks of 4 and above show the number as text and keep the default white circular
			// border.
			rankTextView.setVisibility(View.VISIBLE);
			rankTextView.setText(String.valueOf(data.getRank()));
			((GenericDraweeHierarchy) simpleDraweeView.getHierarchy()).setRoundingParams(roundingParams);
		}
	}
}
