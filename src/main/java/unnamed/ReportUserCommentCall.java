package unnamed;

public class ReportUserCommentCall extends AroundCall {
    public ReportUserCommentCall(Object[] argsToPass) {
        super(argsToPass);
    }

    @Override
    public Object run(Object[] params) {
        Object[] parameters = state;
        GameManager.reportUserComment_aroundBody0((GameManager) parameters[0],
                ArgUtil.intValue(parameters[1]),ArgUtil.intValue(parameters[2]),
                ArgUtil.longValue(parameters[3]),ArgUtil.longValue(parameters[4]),
                (ResultCallback5) parameters[5],
                (JoinPoint) parameters[6]);
        return null;
    }
}
