/*
 * Runnable that hands the wrapped PriorityTask to ThreadPoolExecutorFactory at HIGH priority, so
 * the task itself runs on the pool rather than on the calling thread.
 */
package unnamed;

import anet.channel.thread.ThreadPoolExecutorFactory;

public class SubmitTask implements Runnable{
    public final PriorityTask task;

    public SubmitTask(PriorityTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        ThreadPoolExecutorFactory.submitPriorityTask(task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
};
