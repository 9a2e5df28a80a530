/*
 * Result callback that ignores every result; it only hands the host to ResultCallback5 and keeps
 * the given GameDownloadListener2.
 */
package unnamed;

/**
 * 简述用途：空操作的结果回调，不执行任何逻辑
 */
public class NoOpResultCallback extends ResultCallback5 {
    public final GameDownloadListener2 owner;

    public NoOpResultCallback(GameDownloadListener2 owner, Object host) {
        super(host);
        this.owner = owner;
    }

    @Override
    public void onResult(int i, String str, Object... objArr) {
        // 空实现，不做任何事
    }
}
