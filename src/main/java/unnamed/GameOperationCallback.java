package unnamed;

public final class GameOperationCallback extends ResultCallback5 {
    public final SplashResultSuspend owner;
    public GameOperationCallback(SplashResultSuspend splashResultSuspend, Object obj) {
        super(obj);
        this.owner = splashResultSuspend;
    }

    @Override
    public void onResult( int code, String str, Object... objArr) {
        // showSplash runs for every result. Code 0 then tries the splash with its fallback; any
        // other code goes straight to the fallback.
        SplashResultCallback2 splashResultCallback2 = this.owner.listener;
        SplashAdManager.showSplash(splashResultCallback2.handler, this.owner.infos);
        if (code == 0) {
            SplashResultSuspend splashResult = this.owner;
            SplashAdManager.showSplashOrFallback(splashResult.listener.handler, splashResult.listener.fallback, splashResult.infos);
        } else {
            SplashAdManager.showFallback(this.owner.listener.handler, this.owner.listener.fallback);
        }
    }
}
