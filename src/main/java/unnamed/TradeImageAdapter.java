/*
 * Recycler adapter for trade image-fill steps. Each step row holds a grid that shows the collected
 * image paths followed by an add button, and the add button disappears at nine or more paths. All
 * rows' grids read and edit the one imagePaths list on the outer adapter, so a delete in one grid
 * changes what every grid shows. Callers append paths with addImagePaths and read them back as
 * ImageDescModel items with toItems.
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

public class TradeImageAdapter extends BaseRecyclerAdapter<TradeInfo.StepFillImage, BaseViewHolder> {

    public FragmentActivity activity;
    /**
     * This is the shared list of paths behind every grid. The order of the list is the display
     * order.
     */
    public List<String> imagePaths = new ArrayList<>();
    public View.OnClickListener addClickListener;
    public TradeImageAdapter(FragmentActivity activity, View.OnClickListener addClickListener) {
        this.activity = activity;
        this.addClickListener = addClickListener;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trade_fill_image, parent, false);

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull TradeInfo.StepFillImage image) {
        GridView listImg = (GridView) holder.getView(R.id.list_img);
        // A fresh grid adapter is set on each bind. The step item itself is not read, because the
        // grid draws only from the shared path list.
        listImg.setAdapter(new FillImageGridAdapter());
    }

    class FillImageGridAdapter extends BaseAdapter implements View.OnClickListener {
        // 图片项类型常量
        public int viewTypePicture = 0; // 显示图片的类型
        public int viewTypeAdd = 1; // 显示添加按钮的类型

        // 获取类型数量，固定为2种类型
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        // 根据数据源返回当前项的类型
        @Override
        public int getItemViewType(int position) {
            // A null list shows just the add button.
            if (imagePaths == null) {
                return viewTypeAdd;
            }
            // At nine or more paths, every cell is a picture and there is no add cell.
            if (imagePaths.size() >= 9) {
                return viewTypePicture;
            }

            // 如果当前位置小于图片路径列表的大小，说明这是一个图片项
            if (position < imagePaths.size()) {
                // With 3 paths, positions 0 to 2 are pictures, and position 3, the last of
                // getCount's 4 cells, is the add button.
                return viewTypePicture;
            }
            // 否则是添加按钮
            return viewTypeAdd;
        }

        // 返回总项数 图片或者添加按钮
        @Override
        public int getCount() {
            // 如果图片路径列表为空，至少显示一个添加按钮
            if (imagePaths == null) {
                return 1;
            } else if (imagePaths.size() >= 9) {
                // 如果图片数量达到9张，不显示添加按钮
                return imagePaths.size();
            } else {
                // 否则图片数量加1个添加按钮
                return imagePaths.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // This is only valid for picture positions. The add cell's position equals the list
            // size and would be out of range.
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so items cannot be told apart by id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageItemHolder holder;
            // Both cell types inflate the same layout, so any recycled view fits either type.
            // Visibility settings decide which parts show.
            if (convertView == null) {
                holder = new ImageItemHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_trade_fill_image_list,
                        parent, false);
                holder.pictureView = (SimpleDraweeView) convertView.findViewById(R.id.picture);
                holder.deleteView = convertView.findViewById(R.id.delete);
                holder.addView = convertView.findViewById(skin.support.R.id.add);
                // The holder is stored under an id key so it can be fetched again when the view is
                // reused.
                convertView.setTag(R.id.holder, holder);
            } else {
                holder = (ImageItemHolder) convertView.getTag(R.id.holder);
            }

            // An add cell hides the picture and delete views and uses the click listener passed to
            // the constructor.
            if (getItemViewType(position) == viewTypeAdd) {
                holder.addView.setOnClickListener(addClickListener);
                holder.addView.setVisibility(View.VISIBLE);
                holder.pictureView.setVisibility(View.GONE);
                holder.deleteView.setVisibility(View.GONE);
            } else {
                String url = imagePaths.get(position);
                ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
                imageLoader.loadIconWithoutPlaceHolder(activity, url, holder.pictureView);
                holder.pictureView.setVisibility(View.VISIBLE);

                // The position is stored as a tag on both the picture and delete views, so the
                // shared onClick can tell which path was touched.
                holder.pictureView.setTag(R.id.position, position);
                holder.pictureView.setOnClickListener(this);

                holder.addView.setVisibility(View.GONE);
                holder.deleteView.setTag(R.id.position, position);
                holder.deleteView.setOnClickListener(this);
            }

            return convertView;
        }

        @Override
        public void onClick(View view) {
            // Only the delete view acts. Picture clicks also arrive here but do nothing.
            if (view.getId() == R.id.delete) {
                int position = (int) view.getTag(R.id.position);
                // The bounds check skips a tag whose position is no longer in the list. The
                // removal then refreshes this grid's adapter.
                if (imagePaths != null && position < imagePaths.size()) {
                    imagePaths.remove(position);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 图片项视图持有者，用于优化列表项的绑定过程
     * 通过封装视图组件的引用，避免重复的findViewById调用
     */
    class ImageItemHolder {
        public SimpleDraweeView pictureView; // 图片展示视图
        public View deleteView;              // 删除按钮视图
        public View addView;                 // 添加按钮视图
    }

    /**
     * Wraps each path in list order. An empty list gives an empty result.
     */
    public List<ImageDescModel> toItems() {
        ArrayList<ImageDescModel> items = new ArrayList<>();
        for (String imgPath: imagePaths) {
            items.add(new ImageDescModel(imgPath));
        }

        return items;
    }


    /**
     * Null is ignored and duplicates are kept. No adapter is notified, so new paths show only
     * after the grids are rebound or refreshed.
     */
    public void addImagePaths(List<String> list) {
        if (list == null) return;

        imagePaths.addAll(list);
    }


    /**
     * Counts only the paths, not the add cell.
     */
    public int getImageCount() {
        return imagePaths.size();
    }
}
