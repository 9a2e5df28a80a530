/*
 * Decides whether to show the first-launch coupon dialog and requests the coupon package when
 * asked. The constructor seeds couponInfo from the last cached activity info; setCallback
 * refreshes it from the server, and checkCouponPkg shows the dialog only when stored info exists
 * and is not yet gained. The coupon request passes through BusinessAspect.checkLogin, with
 * requestCoupon_aroundBody0 holding the request work. The static helpers give the dialog listeners
 * and callbacks access to the activity, the info and these calls.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.CouponActVerifyInfo;
import com.fenrelor.syb.widget.dialog.FirstLaunchCouponDialog;

public class NovicePkgPopoverHandler implements ResultRegistrar {
    /**
     * Static join-point descriptor for requestGetCouponPkg, filled once by ajc$preClinit when the
     * class loads.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public FragmentActivity activity;
    public CouponActVerifyInfo couponInfo;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("NovicePkgPopoverHandler.java", NovicePkgPopoverHandler.class);
        // The descriptor names the method, its owner class, its parameter type and name, and its
        // void return, matching requestGetCouponPkg's signature.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestGetCouponPkg", "com.fenrelor.syb.client.home.handle.NovicePkgPopoverHandler", "com.fenrelor.syb.model.CouponActVerifyInfo", "info", "", "void"), 132);
    }

    public NovicePkgPopoverHandler(FragmentActivity activity) {
        this.activity = activity;
        couponInfo = ServiceLocator.getService(CouponService.class).getLastCouponActInfo();
    }

    public static FragmentActivity getActivity(NovicePkgPopoverHandler handler) {
        return handler.activity;
    }

    public static CouponActVerifyInfo getCouponInfo(NovicePkgPopoverHandler handler) {
        return handler.couponInfo;
    }

    public static void callRequestGetCouponPkg(NovicePkgPopoverHandler handler, CouponActVerifyInfo info) {
        handler.requestGetCouponPkg(info);
    }

    public static CouponActVerifyInfo setCouponInfo(NovicePkgPopoverHandler handler, CouponActVerifyInfo info) {
        handler.couponInfo = info;
        return info;
    }

    public static void callUpdateGiftFloating(NovicePkgPopoverHandler handler, boolean show) {
        handler.updateGiftFloating(show);
    }

    public final void showFirstLaunchDialog() {
        FirstLaunchCouponDialog firstLaunchCouponDialog = new FirstLaunchCouponDialog();
        firstLaunchCouponDialog.setCouponInfo(couponInfo);
        firstLaunchCouponDialog.setListener(new FirstLaunchCouponListener(this));
        firstLaunchCouponDialog.setDismissListener(new FlagResetOnDismissListener(this));
        // The dialog is shown through the activity's support fragment manager without a tag; its
        // click listener and its dismiss listener both hold this handler.
        firstLaunchCouponDialog.show(activity.getSupportFragmentManager(), null);

    }

    /**
     * The callback passed in goes to CouponVerifyCallback together with this handler and the
     * activity.
     */
    public final void loadCouponInfo(final Callback callback) {
        ServiceLocator.getService(CouponService.class).requestCouponActInfo(new CouponVerifyCallback(this, activity, callback));
    }

    /**
     * The closure is packed, in order, with this handler, the coupon info and the join point; the
     * method does no request work itself and only hands this closure to checkLogin.
     */
    public final void requestGetCouponPkg(CouponActVerifyInfo info) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, info);
            BusinessAspect aspectObjure = BusinessAspect.getInstance();
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = info;
            objArr[2] = joinPoint;
            aspectObjure.checkLogin(new CouponVerifyInvoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public void setCallback(final Callback callback) {
        loadCouponInfo(callback);
    }

    public void checkCouponPkg() {
        if (couponInfo != null) {
            showCouponPkgIfNotGained(couponInfo);
        }
    }

    public final void updateGiftFloating(boolean show) {
        // The home list is looked up by the GameListFragment simple class name used as its tag;
        // when it is absent or of another type, the call does nothing.
        Fragment homeFragment = activity.getSupportFragmentManager().findFragmentByTag(GameListFragment.class.getSimpleName());
        if (homeFragment instanceof GameListFragment) {
            ((GameListFragment) homeFragment).updateGiftPacksFloatingWindow(show);
        }
    }


    /**
     * Shows the default loading indicator before requesting the coupon for the info's activity ID;
     * CouponPackageCallback receives this handler and the activity.
     */
    public static final void requestCoupon_aroundBody0(NovicePkgPopoverHandler this_, CouponActVerifyInfo info, JoinPoint joinPoint) {
        UiUtils.showLoadingDefault(this_.activity);
        ServiceLocator.getService(CouponService.class).requestGetCoupon(info.getActId(), new CouponPackageCallback(this_, this_.activity));
    }

    /**
     * Null info, or info that is already gained, shows nothing.
     */
    public final void showCouponPkgIfNotGained(CouponActVerifyInfo info) {
        if (info == null) {
            return;
        }
        if (!info.isGained()) {
            showFirstLaunchDialog();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
