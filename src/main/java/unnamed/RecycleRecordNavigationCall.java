package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class RecycleRecordNavigationCall extends AroundClosure {
  /**
   * Constructs a new instance of the call.
   *
   * @param args The state handed on to the advised call.
   */
  public RecycleRecordNavigationCall(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // state must hold the NavigationUtil target, a Context and the JoinPoint, in that order, and
    // the call always returns null.
    NavigationUtil.toRecycleRecordFragment_aroundBody12(((NavigationUtil) state[0]), ((Context) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
