/*
 * Runnable that cancels the drawable's task returned by ListItem.getScheduledTask, then
 * invalidates the drawable.
 */
package unnamed;

/**
 * 取消目标drawable中已安排的任务并使其重绘
 */
public class InvalidateTask implements Runnable{public final ListItem owner;
public InvalidateTask(ListItem owner){
    this.owner=owner;
}
@Override
public void run() {
    owner.unscheduleSelf(ListItem.getScheduledTask(owner));
    owner.invalidateSelf();
}
}
