package unnamed;

/**
 * The outcome of paying an H5 game's order in the Alipay / WeChat client: once paid, the pay
 * center closes (the game is told by H5gManager).
 */
public class PayThroughClientCallback extends ResultCallback5 {
    public final PayResultCallback owner;

    public PayThroughClientCallback(PayResultCallback owner, Object attach) {
        super(attach);
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code == 0 && owner.fragment.isAdded()) {
            owner.fragment.dismiss();
        }
    }
}
