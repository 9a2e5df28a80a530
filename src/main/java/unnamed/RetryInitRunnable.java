/*
 * Retry step for an ExCommandCallback: it bumps the owner's status counter and reruns the helper's
 * init, passing the same callback so the cycle can repeat.
 */
package unnamed;

/**
 * 计数加一后重新初始化
 */
public final class RetryInitRunnable implements Runnable {

    public final ExCommandCallback holder;

    @Override
    public final void run() {
        this.holder.owner.setStatus(this.holder.owner.getStatus() + 1);
        this.holder.helper.init(DdyGameController.getOrderInfo(this.holder.owner.controller), this.holder);
    }

    public RetryInitRunnable(ExCommandCallback callback) {
        this.holder = callback;
    }
}
