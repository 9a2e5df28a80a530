/*
 * Handles the server's reply to a login request made from a login activity. onSuccess packs its
 * arguments into an AspectJ join point and a state array, then gives a LoginSuccessClosure built
 * from them to the business aspect's account guard. navigateAfterLogin takes the same arguments
 * plus the join point and runs the post-login steps. Every non-success code counts as special:
 * loading is dismissed and either a dialog or an error toast is shown.
 */
package unnamed;

import android.content.Context;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.Arrays;

public class LoginResultCallback extends ResponseCallback
{

    public final LoginActivity activity;
    /**
     * Filled once by preClinit from the static initializer, before any instance exists; onSuccess
     * reads it for each join point.
     */
    public static JoinPoint.StaticPart onSuccessStaticPart = null;

    static 
    {
        preClinit();
    }

    public LoginResultCallback(LoginActivity loginactivity, Context context)
    {
        super(context);
        activity = loginactivity;
    }

    public static void preClinit()
    {
        // Describes onSuccess as a method-execution join point with int, String and Object[]
        // parameters named code, msg and objs, returning void.
        Factory factory = new Factory("LoginActivity.java", LoginResultCallback.class);
        onSuccessStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("84", "onSuccess", "com.fenrelor.syb.client.myself.LoginActivity$7", "int:java.lang.String:[Ljava.lang.Object;", "code:msg:objs", "", "void"), 242);
    }

    /**
     * Steps run in order: dismiss loading, notify web-refresh listeners, show a toast, then take
     * exactly one exit: finish, finish and navigate by name, or go home.
     */
    public static final void navigateAfterLogin(LoginResultCallback callback, int code, String msg, Object objs[], JoinPoint joinpoint)
    {
        UiUtils.dismissLoading();
        EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");
        UiUtils.showToast(callback.activity, "\u767B\u5F55\u6210\u529F");
        // backToLastActivity takes priority over any target method: the activity just finishes and
        // no navigation runs.
        if (callback.activity.backToLastActivity)
        {
            callback.activity.finish();
            return;
        }
        // A non-empty targetMethod names a NavigationUtil method; the activity is finished first,
        // but it is still passed as the Context argument.
        if (!StringUtils2.isEmpty(callback.activity.targetMethod))
        {
            callback.activity.finish();
            try
            {
                Object params[] = callback.activity.methodParams;
                int j = 1;
                if (params != null)
                {
                    // the first parameter of every navigation method is the Context
                    Class aclass[] = new Class[callback.activity.methodParams.length];
                    aclass[0] = Context.class;
                    // Slots from 1 take each argument's runtime class, and getMethod needs exact
                    // parameter types; params {ctx, "42"} looks up targetMethod(Context, String).
                    // An Integer argument does not match an int parameter. An empty params array
                    // makes aclass[0] throw, and the generic catch then goes home.
                    for (; j < callback.activity.methodParams.length; j++)
                    {
                        aclass[j] = callback.activity.methodParams[j].getClass();
                    }

                    Logger2.info(callback.activity.logTag, "navigationMethod= " + callback.activity.targetMethod + " _with params= " + Arrays.toString(aclass));
                    // The whole methodParams array becomes the arguments, so element 0 must be
                    // Context-compatible or invoke throws and the catch goes home.
                    NavigationUtil.getInstance().getClass().getMethod(callback.activity.targetMethod, aclass).invoke(NavigationUtil.getInstance(), callback.activity.methodParams);
                } else
                {
                    Logger2.info(callback.activity.logTag, "navigationMethod no params= " + callback.activity.targetMethod);
                    // With no params the method is looked up as taking only a Context and receives
                    // the activity.
                    NavigationUtil.getInstance().getClass().getMethod(callback.activity.targetMethod, Context.class).invoke(NavigationUtil.getInstance(), callback.activity);
                }
            }
            catch (NoSuchMethodException nosuchmethodexception)
            {
                Logger2.info(callback.activity.logTag, "navigationMethod not found = " + callback.activity.targetMethod + " onResult: ", nosuchmethodexception);
                // A failed lookup or invocation is logged, and the user still ends on the home
                // screen.
                NavigationUtil.getInstance().toHome(callback.activity);
            }
            catch (Exception exception)
            {
                Logger2.info(callback.activity.logTag, "onResult: ", exception);
                NavigationUtil.getInstance().toHome(callback.activity);
            }
            return;
        }
        // Neither the back flag nor a target method is set, so go straight home.
        NavigationUtil.getInstance().toHome(callback.activity);
    }

    @Override
    public boolean hasSpecialCase(int code)
    {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs)
    {
        UiUtils.dismissLoading();
        // Code -20008 gets a dialog showing the server message, with a null negative button and a
        // positive button whose LoginTipDialogListener holds this callback.
        if (code == -20008)
        {
            DialogBuilder3.create(activity, "", msg).setNegativeButton((CharSequence) null, (DialogInterface.OnClickListener) null).setPositiveButton("\u77E5\u9053\u4E86", new LoginTipDialogListener(this)).show();
            return;
        } else
        {
            // Any other code shows the standard error toast for that code and message.
            UiUtils.toastError(activity, code, msg);
            return;
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs)
    {
        try
        {
            // Runtime join point for this call; code is boxed with Conversions.intObject so it
            // fits the Object[] argument list.
            JoinPoint joinpoint = Factory.makeJP(onSuccessStaticPart, this, this, new Object[] {
                Conversions.intObject(code), msg, objs
            });
            BusinessAspect aspect = BusinessAspect.getInstance();
            // State handed to the closure, in this order: this, boxed code, msg, objs, then the
            // join point.
            Object state[] = {
                this, Conversions.intObject(code), msg, objs, joinpoint
            };
            // The closure is linked with the flag value 69648 before the guard receives it;
            // whether and when the login body runs is decided inside the aspect.
            aspect.guardTtAccount(new LoginSuccessClosure(state).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // sneakyThrow throws on its own; the outer throw only ends this path for control-flow
            // analysis.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }

}
