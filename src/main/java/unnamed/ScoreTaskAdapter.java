package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Game task rows of the credit center (and of "我的任务"): title with progress, reward, and a
 * button that claims a finished task (request 408) or opens the task detail. A claim that is
 * refused explains why and offers to install or start the game.
 */
public class ScoreTaskAdapter extends BaseRecyclerAdapter<ScoreTaskInfo, ScoreTaskAdapter.TaskViewHolder> {

    public final Context context;
    /**
     * Holders currently attached to the window, so a claim result can update its row.
     */
    public final List<TaskViewHolder> attachedHolders = new ArrayList<>();

    public ScoreTaskAdapter(Context context) {
        this.context = context;
        EventCenter.addHandlerWithSource(context, new ScoreTaskStateListener(this, context));
    }

    public static Context getContext(ScoreTaskAdapter adapter) {
        return adapter.context;
    }

    public static List<TaskViewHolder> getAttachedHolders(ScoreTaskAdapter adapter) {
        return adapter.attachedHolders;
    }

    public static void trackDownloadFor(ScoreTaskAdapter adapter, int gameId) {
        LogFacade.logEventDetailed("Integration_Center_Page", "Integration_Game_Download_Click", String.valueOf(gameId));
    }

    /**
     * A claim that did not succeed: the dialog says whether the game is missing or the task is
     * unfinished, and its button installs or starts the game. Only the list's own claims (detailType 0):
     * the detail page (1) shows its own dialog.
     */
    public static void checkAndShowCashDialogFor(ScoreTaskAdapter adapter, ScoreTaskCashInfo info) {
        if (info == null || info.getDetailType() != 0 || info.getGameInfo() == null || !(adapter.context instanceof FragmentActivity)) {
            return;
        }
        boolean isApkInstall = ApkInstaller.isAppInstalled(info.getGameInfo().getGameBundleId());
        CharSequence title = isApkInstall ? "任务未完成" : "游戏未安装";
        CharSequence tip = isApkInstall ? "赶快启动游戏，完成任务领取奖励哦" : "奖励丰富,赶快安装游戏,完成任务哦";
        String buttonText = isApkInstall ? "启动游戏" : "安装游戏";
        if (info.getGameMissionType() == 1 && isApkInstall) {
            title = "游戏登录" + info.getLoginDays() + "天";
        }
        DialogBuilder3.create((FragmentActivity) adapter.context, title, tip)
                .setNegativeButton("取消", new DialogClickListener(adapter))
                .setPositiveButton(buttonText, new GameTaskDownloadListener(adapter, info, isApkInstall))
                .setGravity(Gravity.CENTER).show();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TaskViewHolder(inflater.inflate(R.layout.item_new_user_task, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TaskViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (!attachedHolders.contains(holder)) {
            attachedHolders.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TaskViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        attachedHolders.remove(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, @NonNull final ScoreTaskInfo info) {
        holder.name.setText(info.getTaskTitle() + " (" + info.getTaskProgress() + "/" + info.getTaskTotalProgress() + ")");
        holder.score.setText(" + " + info.getTaskTotalAmount());
        // Reset on every bind because holders are recycled.
        holder.operate.setBackground(context.getResources().getDrawable(R.drawable.new_game_attention_bg));
        holder.operate.setEnabled(true);
        if (info.getStatus() == 1) {
            holder.operate.setText("领取");
        } else if (info.getStatus() == 2) {
            holder.operate.setText("已领取");
            holder.operate.setBackground(context.getResources().getDrawable(R.drawable.score_task_unclick_bg));
            holder.operate.setEnabled(false);
        } else {
            holder.operate.setText("去完成");
        }
        holder.operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ServiceLocator.get(AccountApi.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(context, true);
                } else if (info.getStatus() == 1) {
                    // detailType 0: claimed from the list, whose state listener toasts it (1 is the detail page's)
                    ServiceLocator.get(AccountApi.class).requestScoreGameTaskCash(info.getTaskId(), 0);
                } else {
                    NavigationUtil.getInstance().toGameTaskDetailActivity(context, info.getTaskId(), true);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.getInstance().toGameTaskDetailActivity(context, info.getTaskId(), true);
            }
        });
    }

    public static class TaskViewHolder extends BaseViewHolder {
        public final TextView name;
        public final TextView score;
        public final TextView operate;

        public TaskViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.task_name);
            score = (TextView) itemView.findViewById(R.id.task_score);
            operate = (TextView) itemView.findViewById(R.id.task_operate);
        }

        public static TextView getOperateView(TaskViewHolder holder) {
            return holder.operate;
        }
    }
}
