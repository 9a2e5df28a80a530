/*
 * Binds points-center tasks to rows, each showing a title with progress, a reward amount and an
 * action button. The button's text, background and enabled state follow the task status. The
 * adapter tracks the holders attached to the window, adding on attach and removing on detach. It
 * exposes them through the static getViewHolders to the ScoreTaskStateListener2 registered in the
 * constructor. Each holder also records its task ID. Button clicks go to a
 * ScoreTaskOperateClickListener built per bind with that row's task.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class ScoreTaskAdapter2 extends BaseRecyclerAdapter<ScoreTaskInfo,ScoreTaskAdapter2.ScoreTaskViewHolder>{

    /**
     * Holds only holders currently attached to the window. The contains checks keep each holder in
     * the list at most once.
     */
    public List<ScoreTaskViewHolder> viewHolders = new ArrayList<>();
    public Context context;
    public TaskClickListener listener;

    public ScoreTaskAdapter2(Context context) {
        this.context = context;
        // Registers a state handler with the context as its source; that handler keeps a reference
        // to this adapter.
        EventCenter.addHandlerWithSource(context, new ScoreTaskStateListener2(this, context));
    }

    public static List<ScoreTaskViewHolder> getViewHolders(ScoreTaskAdapter2 adapter) {
        return adapter.viewHolders;
    }

    public void setListener(TaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ScoreTaskViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (viewHolders.contains(holder)){
            viewHolders.remove(holder);
        }
    }

    @NonNull
    @Override
    public ScoreTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_new_user_task, parent, false);
        return new ScoreTaskViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ScoreTaskViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (!viewHolders.contains(holder)){
            viewHolders.add(holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreTaskViewHolder holder, @NonNull ScoreTaskInfo scoreTaskInfo) {
        // A null item leaves the row as it was.
        if (scoreTaskInfo == null){
            return;
        }
        holder.setTaskId(scoreTaskInfo.getTaskId());
        // Example: title "Sign in", progress 2, total 5 gives "Sign in (2/5)".
        StringBuilder builder = new StringBuilder(scoreTaskInfo.getTaskTitle()).append(" (")
                .append(scoreTaskInfo.getTaskProgress()).append("/").append(scoreTaskInfo.getTaskTotalProgress()).append(")");
        holder.getName().setText(builder.toString());
        holder.getScore().setText(" + " + scoreTaskInfo.getTaskTotalAmount());
        // The background and enabled state are reset before the status branch because holders are
        // recycled. Without this, a row that earlier showed status 2 would stay grey and disabled.
        holder.getOperate().setBackground(context.getResources().getDrawable(R.drawable.new_game_attention_bg));
        holder.getOperate().setEnabled(true);
        // Status 1 shows "领取", status 2 shows "已领取" and disables the button, and any other value
        // shows "去完成".
        if (scoreTaskInfo.getStatus() == 1){
            holder.getOperate().setText("领取");
        }else if (scoreTaskInfo.getStatus() == 2){
            holder.getOperate().setText("已领取");
            holder.getOperate().setBackground(context.getResources().getDrawable(R.drawable.score_task_unclick_bg));
            holder.getOperate().setEnabled(false);
        }else {
            holder.getOperate().setText("去完成");
        }
        holder.getOperate().setOnClickListener(new ScoreTaskOperateClickListener(this, scoreTaskInfo));
    }

    public final void trackReceiveClick() {
        LogFacade.logEvent("Integration_Center_Page", "Integration_Receive_Click");
    }

    public final void trackGoFinishClick() {
        LogFacade.logEvent("Integration_Center_Page", "Integration_Go_Finish_Click");
    }

    static class ScoreTaskViewHolder extends BaseViewHolder{
        public TextView name;
        public TextView score;
        public TextView operate;
        public int taskId;

        public ScoreTaskViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.task_name);
            score = (TextView) itemView.findViewById(R.id.task_score);
            operate = (TextView) itemView.findViewById(R.id.task_operate);
        }

        public TextView getOperate() {
            return operate;
        }

        /**
         * A static accessor that returns the same field as the instance getter.
         */
        public static TextView getOperate(ScoreTaskViewHolder holder) {
            return holder.operate;
        }

        public TextView getName() {
            return name;
        }

        public TextView getScore() {
            return score;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskId() {
            return taskId;
        }
    }


    /**
     * A callback for task clicks that setListener stores on the adapter.
     */
    public interface TaskClickListener{

        void onTaskClick(final ScoreTaskInfo scoreTaskInfo);
    }
}
