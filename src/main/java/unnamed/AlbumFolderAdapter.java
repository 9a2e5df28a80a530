/*
 * Binds a list of media folders to RecyclerView rows. Each row shows the folder's name, its item
 * count in parentheses, a mark when any of its items are checked, and a cover image. setFolders
 * replaces the list and rebinds every row. setMediaType decides whether a row loads the folder's
 * first image path through Glide or shows a fixed audio drawable. Each bind attaches a
 * FolderClickListener for that row's folder, and the static accessors expose the context, listener
 * and folder list to that listener and to the image target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.FolderViewHolder> {
    public Context context;

    /**
     * Holds whatever list setFolders was given, by reference, so later changes the caller makes to
     * that list appear at the next bind.
     */
    public List<LocalMediaFolder> folders = new ArrayList<>();
    /**
     * Stays null until setListener is called, and getListener returns it as is.
     */
    public OnFolderSelectListener listener;
    /**
     * Compared with PictureEngine.getAudioType() on every bind; it is 0 until setMediaType is
     * called.
     */
    public int mediaType;

    public AlbumFolderAdapter(Context context) {
        this.context = context;
    }

    // Accessors used by the image target and click listener classes.
    public static Context getContext(AlbumFolderAdapter adapter) {
        return adapter.context;
    }

    public static OnFolderSelectListener getListener(AlbumFolderAdapter adapter) {
        return adapter.listener;
    }

    public static List getFolders(AlbumFolderAdapter adapter) {
        return adapter.folders;
    }

    public void setListener(OnFolderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_album_folder_item, viewGroup, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, int position) {
        final LocalMediaFolder folder = folders.get(position);
        String name = folder.getName();
        int imageNum = folder.getImageNum();
        String imagePath = folder.getFirstImagePath();
        boolean isChecked = folder.isChecked();
        int checkedNum = folder.getCheckedNum();
        // INVISIBLE keeps the mark's space in the layout, so the name and count don't shift when
        // the mark toggles.
        holder.checkedMark.setVisibility(checkedNum > 0 ? View.VISIBLE : View.INVISIBLE);
        // The row's selected state follows isChecked, while the mark follows checkedNum, so the
        // two can differ.
        holder.itemView.setSelected(isChecked);

        int audioType = PictureEngine.getAudioType();
        // Audio folders have no picture to decode, so a fixed drawable takes the place of the
        // Glide load.
        if (mediaType == audioType) {
            holder.firstImage.setImageResource(R.drawable.audio_placeholder);
        } else {
            // override fixes the target at 160x160 and sizeMultiplier halves that, so the bitmap
            // is decoded at about 80x80. DiskCacheStrategy.ALL caches both the source and the
            // resized result.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder)
                    .centerCrop()
                    .sizeMultiplier(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(160, 160);
            RequestBuilder<Bitmap> builder = Glide.with(holder.itemView.getContext()).asBitmap();
            builder.load(imagePath);
            builder.apply(options);
            // The bitmap goes to a RoundedImageTarget built with the adapter, the image view and
            // the holder, instead of straight into the ImageView.
            builder.into(new RoundedImageTarget(this, holder.firstImage, holder));
        }

        holder.imageCount.setText("(" + imageNum + ")");
        holder.folderName.setText(name);
        // A new listener on each bind ties the tap to this position's folder, so a recycled row
        // never keeps the folder it showed before.
        holder.itemView.setOnClickListener(new FolderClickListener(this, folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no per-item diffing.
     */
    public void setFolders(List<LocalMediaFolder> list) {
        this.folders = list;
        notifyDataSetChanged();
    }

    public void setMediaType(int type) {
        this.mediaType = type;
    }

    /**
     * Looks up the four child views once, at inflation, so binds don't repeat findViewById.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView folderName, imageCount, checkedMark;
        public ImageView firstImage;

        public FolderViewHolder(View itemView) {
            super(itemView);
            firstImage = (ImageView) itemView.findViewById(R.id.first_image);
            folderName = (TextView) itemView.findViewById(R.id.tv_folder_name);
            imageCount = (TextView) itemView.findViewById(R.id.image_num);
            checkedMark = (TextView) itemView.findViewById(R.id.tv_sign);
        }
    }

    /**
     * Returns the live list, after storing a new empty list in its place if setFolders was given
     * null.
     */
    public List<LocalMediaFolder> getFolderList() {
        if (folders == null) {
            folders = new ArrayList<>();
        }
        return folders;
    }

    public interface OnFolderSelectListener {
        void onFolderSelect(String path, List<ImageItem> images);
    }
}
