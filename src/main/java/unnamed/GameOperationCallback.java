package unnamed;

public final class GameOperationCallback extends ResultCallback5 {
    public final SplashResultSuspend owner;
    public GameOperationCallback(SplashResultSuspend splashResultSuspend, Object obj) {
        super(obj);
        this.owner = splashResultSuspend;
    }

    @Override
    public void onResult( int code, String str, Object... objArr) {
        // The infos, with their pictures' paths, are merged with the cached show state and stored
        // for every result. Code 0 then tries the splash with its fallback; any other code goes
        // straight to the fallback.
        SplashResultCallback2 splashResultCallback2 = this.owner.listener;
        SplashAdManager.mergeCachedInfo(splashResultCallback2.handler, this.owner.infos);
        if (code == 0) {
            SplashResultSuspend splashResult = this.owner;
            SplashAdManager.showSplash(splashResult.listener.handler, splashResult.listener.fallback, splashResult.infos);
        } else {
            SplashAdManager.skipSplash(this.owner.listener.handler, this.owner.listener.fallback);
        }
    }
}
