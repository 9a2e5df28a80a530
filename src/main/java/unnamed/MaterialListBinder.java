/*
 * Binds each Materials item as a row that holds a horizontal RecyclerView. Binding gives that row
 * its layout, padding and a new MaterialImageAdapter over the item's materials. The inner adapter
 * loads each material's image through the ImageLoader service and attaches click and size
 * listeners to it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;

import java.util.ArrayList;
import java.util.List;

public class MaterialListBinder extends BaseRecyclerAdapter<TradeGameInfo.Materials, BaseViewHolder> {
    public Context context;

    public MaterialListBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new BaseViewHolder(layoutInflater.inflate(R.layout.item_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull TradeGameInfo.Materials materials) {
        // This id comes from a different R class than the layouts inflated in this file.
        RecyclerView recyclerView = (RecyclerView) holder.getView(com.fenrelor.ttwj.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // With clipping off, the 15dp right padding (converted to pixels for this context) leaves
        // space after the last image while items still draw into the padding.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 0, UiUtils.dipToPx(context, 15.0F), 0);
        // A fresh adapter is set on every bind, so a recycled row shows only the newly bound
        // item's materials.
        recyclerView.setAdapter(new MaterialImageAdapter(materials.getMaterials()));
    }

    class MaterialImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public List<TradeGameInfo.Material> materials;
        /**
         * One original-image URL per material, built in list order; its size sets getItemCount,
         * while loading uses the full-picture URL.
         */
        public List<String> picUrls;

        public MaterialImageAdapter(List<TradeGameInfo.Material> materials) {
            this.materials = materials;
            picUrls = new ArrayList<>();
            for (TradeGameInfo.Material material : materials) {
                picUrls.add(material.getOriPicUrl());
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.photo_view);
            // The listener gets the adapter and the holder, so it can work out which image was
            // tapped when the click happens.
            image.setOnClickListener(new MaterialClickListener(this, holder));
            // DraweeSizeListener is given the same view the image loads into.
            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, materials.get(position).getPicURLFull(), image, new DraweeSizeListener(this, image));
        }

        @Override
        public int getItemCount() {
            return picUrls != null ? picUrls.size() : 0;
        }
    }
}
