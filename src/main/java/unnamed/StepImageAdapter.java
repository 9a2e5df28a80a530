/*
 * Binds step rows that each show a GridView of image URLs, with an add tile while there are fewer
 * than nine images. All grids read the same images list held by the outer adapter. Tapping the add
 * tile goes through an add-click listener, and a delete button removes its entry from the list and
 * refreshes the grid.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;

import java.util.ArrayList;
import java.util.List;

public class StepImageAdapter  extends BaseRecyclerAdapter<TradeInfo.StepFillImage, BaseViewHolder> {
    /**
     * This one list backs every row's grid. getImages returns this same list rather than a copy,
     * so changes made through it show up in the grids.
     */
    public ArrayList<String> images = new ArrayList<>();
    public FragmentActivity activity;
    public OnAddImageListener listener;

    public StepImageAdapter(FragmentActivity activity, OnAddImageListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, @NonNull TradeInfo.StepFillImage stepFillImage) {
        GridView gridView = (GridView) baseViewHolder.getView(R.id.list_img);
        // A new grid adapter is created on every bind, but it reads the outer images list, so
        // every row shows the same images.
        GridImageAdapter adapter = new GridImageAdapter();
        gridView.setAdapter(adapter);

        baseViewHolder.getView(R.id.attention_layout).setOnClickListener(new UploadTipClickListener(this));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View  view = layoutInflater
                .inflate(R.layout.item_game_task_add_img, viewGroup,false);
        return new BaseViewHolder(view);
    }

    public static FragmentActivity getActivity(StepImageAdapter adapter) {
        return adapter.activity;
    }

    /**
     * A null list is ignored. There is no cap here, so more than nine images can be added, and the
     * grid then shows all of them.
     */
    public void addImages(List<String> item) {
        if (item == null)
            return;
        images.addAll(item);
    }

    public interface OnAddImageListener {
        void onAction();
    }

    class ImageHolder {
        public SimpleDraweeView picture;
        public View deleteButton;
        public View addButton;
    }

    class GridImageAdapter extends BaseAdapter implements View.OnClickListener {
        public final StepImageAdapter adapter = StepImageAdapter.this;
        /**
         * View type values must stay within 0 to getViewTypeCount() - 1, which is 0 or 1 here.
         */
        public int TYPE_IMAGE = 0;
        public int TYPE_ADD = 1;

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            // With no list, only the add tile is shown.
            if (images == null)
                return 1;
            // For example, 3 images give 4 tiles, the last being the add tile. With 9 or more
            // images there is no add tile.
            return images.size() >= 9 ? images.size() : images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            if (images == null)
                return TYPE_ADD;
            if (images.size() >= 9)
                return TYPE_IMAGE;
            // The index equal to the image count is the add tile. With 3 images, positions 0 to 2
            // are images and position 3 is the add tile.
            return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageHolder holder;
            if (convertView == null) {
                holder = new ImageHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_trade_fill_image_list, parent, false);
                holder.picture = (SimpleDraweeView) convertView.findViewById(R.id.picture);
                holder.deleteButton = convertView.findViewById(R.id.delete);
                holder.addButton = convertView.findViewById(R.id.add);
                // The holder is kept under its own tag key, so the position tags set below on
                // child views do not overwrite it.
                convertView.setTag(R.id.holder, holder);
            } else {
                holder = (ImageHolder) convertView.getTag(R.id.holder);
            }

            if (getItemViewType(position) == TYPE_ADD) {
                // Each bind of the add tile attaches a new listener that refers back to this grid
                // adapter.
                holder.addButton.setOnClickListener(new ImageAddClickListener( this));
                holder.addButton.setVisibility(View.VISIBLE);
                holder.picture.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                String str = images.get(position);
                ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(activity, str, holder.picture);
                holder.picture.setVisibility(View.VISIBLE);
                // The position is stored on the view, so the shared onClick knows which entry was
                // tapped.
                holder.picture.setTag(R.id.position, position);
                // onClick acts only on the delete button's id, so a tap on the picture has no
                // effect in that method.
                holder.picture.setOnClickListener(this);
                holder.addButton.setVisibility(View.GONE);
                holder.deleteButton.setTag(R.id.position, position);
                holder.deleteButton.setOnClickListener(this);
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.delete) {
                int position = (int) v.getTag(R.id.position);
                // This guards against a stale position tag left over after earlier deletions.
                if (images == null || position >= images.size())
                    return;
                // Removing an entry shifts the later ones down. Refreshing the grid reruns
                // getView, which resets every position tag.
                images.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    public ArrayList<String> getImages(){
        return images;
    }
}
