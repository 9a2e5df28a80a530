/*
 * Grid adapter for picked images that adds an add tile after the images until nine paths are held.
 * getCount, getItemViewType and getView share one layout rule: positions below the list size are
 * images, and the next position is the add tile. Tapping a delete button removes that path and
 * redraws the grid. The add tile's clicks go to AddImageClickListener. The static accessors expose
 * the path list and the listener.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter implements View.OnClickListener {
	public interface ImageActionListener {
		void onImagesChanged();

	}

	/**
	 * View type ids; since getViewTypeCount returns 2, these must stay within 0 and 1.
	 */
	public int imageItemType = 0;
	public int addItemType = 1;
	public ImageActionListener listener;
	public ArrayList<String> imagePaths = new ArrayList<>();

	public Context context;

	public ImageGridAdapter(FragmentActivity activity, ImageActionListener listener) {
		context = activity;
		this.listener = listener;
	}

	public static ArrayList imagePathsOf(ImageGridAdapter adapter) {
		return adapter.imagePaths;
	}

	public static ImageActionListener listenerOf(ImageGridAdapter adapter) {
		return adapter.listener;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.delete) {
			// The position comes from the tag set in getView, and the size check skips a stale tag
			// beyond the list. Image taps also reach onClick, but only the delete id acts.
			int position = (int) view.getTag(R.id.position);
			if (imagePaths != null && position < imagePaths.size()) {
				imagePaths.remove(position);
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public int getCount() {
		// Example: a null list gives a single add tile; 3 paths give 4 items; 9 or more paths give
		// exactly that many items, with no add tile.
		if (imagePaths == null)
			return 1;
		if (imagePaths.size() >= 9)
			return imagePaths.size();
		else

			return imagePaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Only image positions are valid here; the add tile sits at position size(), which has no
		// path.
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (imagePaths == null) {
			return addItemType;
		} else {
			if (imagePaths.size() >= 9)
				return imageItemType;
			else if (position < imagePaths.size())
				return imageItemType;
			else
				return addItemType;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardViewHolder viewHolder = null;
		// Both view types inflate the same layout, and the holder stored under R.id.holder is
		// reused when the view is recycled; the branches below differ only in which children they
		// show.
		if (convertView == null) {
			viewHolder = new CardViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_trade_fill_image_list, parent, false);
			viewHolder.image = (SimpleDraweeView) convertView.findViewById(R.id.picture);
			viewHolder.contentView = convertView.findViewById(R.id.delete);
			viewHolder.footerView = convertView.findViewById(skin.support.R.id.add);
			convertView.setTag(R.id.holder, viewHolder);
		} else {
			viewHolder = (CardViewHolder) convertView.getTag(R.id.holder);
		}
		if (getItemViewType(position) == addItemType) {
			viewHolder.footerView.setOnClickListener(new AddImageClickListener(this));
			viewHolder.footerView.setVisibility(View.VISIBLE);
			viewHolder.image.setVisibility(View.GONE);
			viewHolder.contentView.setVisibility(View.GONE);
		} else {
			String path = imagePaths.get(position);
			ServiceLocator.getService(ImageLoader.class).loadIconWithoutPlaceHolder(context, path, viewHolder.image);
			viewHolder.image.setVisibility(View.VISIBLE);
			// Each bind rewrites the position tags, so a recycled view reports the position it now
			// shows.
			viewHolder.image.setTag(R.id.position, position);
			viewHolder.image.setOnClickListener(this);
			viewHolder.footerView.setVisibility(View.GONE);
			viewHolder.contentView.setTag(R.id.position, position);
			viewHolder.contentView.setOnClickListener(this);
		}

		return convertView;
	}

	/**
	 * Only appends; the caller must call notifyDataSetChanged for the grid to show the new paths,
	 * and once nine or more are held the add tile no longer appears.
	 */
	public void addImages(ArrayList<String> imgPaths) {
		imagePaths.addAll(imgPaths);
	}

	/**
	 * Returns the live list rather than a copy, so a caller's changes alter the grid's data
	 * directly.
	 */
	public ArrayList<String> getImagePaths() {
		return imagePaths;
	}
}
