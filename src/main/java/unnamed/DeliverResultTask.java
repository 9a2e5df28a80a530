package unnamed;

public class DeliverResultTask implements Runnable {

    public final ResultDispatcher owner;

    public final String key;

    public final ApiResult result;

    public DeliverResultTask(ResultDispatcher dispatcher, String key, ApiResult apiResult) {
        this.owner = dispatcher;
        this.key = key;
        this.result = apiResult;
    }

    @Override
    public void run() {
        this.owner.deliver(ResultDispatcher.buildResult(this.owner, this.key, this.result));
    }
}
