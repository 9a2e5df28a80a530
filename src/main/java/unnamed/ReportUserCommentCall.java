package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ReportUserCommentCall extends AroundClosure {
    public ReportUserCommentCall(Object[] argsToPass) {
        super(argsToPass);
    }

    @Override
    public Object run(Object[] params) {
        Object[] parameters = state;
        GameManager.reportUserCommentBody((GameManager) parameters[0],
                ArgUtil.longValue(parameters[1]),ArgUtil.longValue(parameters[2]),
                ArgUtil.intValue(parameters[3]),ArgUtil.intValue(parameters[4]),
                (ResultCallback5) parameters[5],
                (JoinPoint) parameters[6]);
        return null;
    }
}
