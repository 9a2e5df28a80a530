/*
 * AspectJ around-closure that, when run, unpacks its stored state into a NavigationUtil, a
 * Context, two ints and a JoinPoint, and passes them to NavigationUtil's toH5Pkg body, returning
 * null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class ToH5PkgTask extends AroundClosure {
   public ToH5PkgTask(Object[] paramArrays) {
      super(paramArrays);
   }

   @Override
   public Object run(Object[] propertyvalues) {
      Object[] args = this.state;
      // Conversions.intValue unboxes the boxed ints; the state array must keep this exact order.
      NavigationUtil.toH5Pkg_aroundBody18((NavigationUtil)args[0], (Context)args[1], Conversions.intValue(args[2]), Conversions.intValue(args[3]), (JoinPoint)args[4]);
      return null;
   }
}
