/*
 * Binds each TaskUserInfo into an item_task_record row: the header shows only for a first record,
 * and the avatar and pictures load through the ImageLoader from ServiceLocator. Each shown picture
 * gets a ShowDialogClickListener2 carrying the whole URL list and its own index; the static
 * getContext lets that listener reach this adapter's context.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TaskUserInfo;

import java.util.ArrayList;

/**
 * One participant of a picture task: avatar, name, time and up to three uploaded pictures; a
 * picture opens the big image browser at that picture. The first record carries the section
 * header.
 */
public class TaskRecordAdapter extends BaseRecyclerAdapter<TaskUserInfo, BaseViewHolder> {
    public final Context context;

    public TaskRecordAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(TaskRecordAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_task_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull TaskUserInfo info) {
        holder.setVisible(R.id.header, info.isFirst());
        ServiceLocator.get(ImageLoader.class).loadAvaterIcon(context, info.getIconUrl(), (SimpleDraweeView) holder.getView(R.id.avatar));
        holder.setText(R.id.user_name, info.getUserName());
        holder.setText(R.id.time, TimeUtil.formatTime(info.getTimeStamp()));
        // Null or empty URLs are dropped so the pictures stay packed from the first slot; e.g.
        // with only the second URL set, the list holds one entry and it goes into pic_1.
        ArrayList<String> pictures = new ArrayList<>();
        for (String url : new String[]{info.getPicUrl1(), info.getPicUrl2(), info.getPicUrl3()}) {
            if (!TextUtils.isEmpty(url)) {
                pictures.add(url);
            }
        }
        int[] pictureIds = {R.id.pic_1, R.id.pic_2, R.id.pic_3};
        for (int i = 0; i < pictureIds.length; i++) {
            SimpleDraweeView picture = holder.getView(pictureIds[i]);
            // Slots past the list are hidden and lose their click listener, since a recycled
            // holder may still carry one from a record with more pictures.
            if (i < pictures.size()) {
                picture.setVisibility(View.VISIBLE);
                ServiceLocator.get(ImageLoader.class).loadGameIcon(context, pictures.get(i), picture);
                // The index is the picture's place in the packed list, which matches its slot
                // because gaps were removed.
                picture.setOnClickListener(new ShowDialogClickListener2(this, pictures, i));
            } else {
                picture.setVisibility(View.GONE);
                picture.setOnClickListener(null);
            }
        }
    }
}
