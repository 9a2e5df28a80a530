package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

public class H5AnnouncementClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by the join point of every click.
     */
    public static JoinPoint.StaticPart staticPart = null;

    public final H5AnnouncementDialog dialog;

    static {
        initStaticPart();
    }

    public H5AnnouncementClickListener(H5AnnouncementDialog h5AnnouncementDialog) {
        this.dialog = h5AnnouncementDialog;
    }

    // Builds the description of the onClick execution that the click throttle works on.
    public static void initStaticPart() {
        Factory factory = new Factory("H5AnnouncementDialog.java", H5AnnouncementClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.widget.dialog.H5AnnouncementDialog$2",
                        "android.view.View", "v", "", "void"), 103);
    }

    @Override
    public void onClick(View view) {
        // The same join point is passed twice, so the factory must return a
        // ProceedingJoinPoint or the cast throws.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        throttledClick(this, view, joinPoint, BusinessAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Opens the dialog's announcement URL; the view and join point arguments are not read.
     */
    public static final void performClick(H5AnnouncementClickListener listener, View view, JoinPoint joinPoint) {
        NavigationUtil.getInstance().toWebView(listener.dialog.getContext(),
                H5AnnouncementDialog.getAnnouncementInfo(listener.dialog).getUrl());
    }

    // Performs the click only when more than the aspect's interval has passed since the last accepted click.
    public static final void throttledClick(H5AnnouncementClickListener listener, View view, JoinPoint joinPoint,
            BusinessAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        // The gap must strictly exceed the interval. With an interval of 500 and a last click at
        // 1000, a click at 1500 is dropped and one at 1501 runs.
        if (currentTimeMillis - BusinessAspect.getLastClickTime(aspect) > BusinessAspect.getClickInterval(aspect)) {
            // Stamped before the click runs, so a click that throws still counts.
            BusinessAspect.setLastClickTime(aspect, currentTimeMillis);
            performClick(listener, view, proceedingJoinPoint);
        }
    }
}
