/*
 * Holds one intercepted call (its static call info, target, receiver and argument array) and
 * forwards proceed() to the next around-call set through setChain after construction. The nested
 * CallInfo carries flags, method name, parameter list and result type, and renders itself as
 * name(params) through a CacheKey.
 */
package unnamed;

/**
 * InterceptedCall used to build interceptor chain
 * 
 */
public class ChainedInvocation implements InterceptedCall {

    // ************************************************************************
    // CONSTRUCTOR
    // ************************************************************************

    public ChainedInvocation(CallPoint.Info info, Object target, Object receiver, Object args[]) {
        this.callInfo = info;
        this.target = target;
        this.receiver = receiver;
        this.args = args;
    }

    @Override
    public void setChain(AroundCall chain) {
        this.chain = chain;
    }

    // ************************************************************************
    // METHODS
    // ************************************************************************

    @Override
    public Object proceed() throws Throwable {

        // The next link receives its own getState() value; a missing chain gives a null result
        // instead of an exception.
        return chain == null ? null : chain.invoke(chain.getState());
    }

    @Override
    public final String toString() {
        // The text is whatever the call info renders, for example name(params) when it is a
        // CallInfo.
        return callInfo.toString();
    }

    // ************************************************************************
    // FIELDS
    // ************************************************************************

    /** Call argument list */
    public Object[] args;

    /** target instance */
    public Object target;

    /** receiver instance */
    public Object receiver;

    /** The static call info */
    public CallPoint.Info callInfo;

    /** The next around call */
    public AroundCall chain;

    /**
     * Static call info: flags, name, parameter list and result type.
     *
     */
    static class CallInfo implements CallPoint.Info {

        public CallInfo(int flags, String name, Callback parameterList, TypeInfo type) {
            this.methodName = name;
            this.paramList = parameterList;
            this.resultType = type;
            this.flags = flags;
        }

        public String getMethodName() {
            return methodName;
        }

        public Callback getParamList() {
            return paramList;
        }

        /** Flags */
        public int flags;

        /** Method name */
        public String methodName;

        /** Call parameter list */
        public Callback paramList;

        /** Result type */
        public TypeInfo resultType;

        @Override
        public final String toString() {
            // Uses the shared CacheKey.DEFAULT, so plain toString and format(CacheKey.DEFAULT)
            // give the same text.
            return format(CacheKey.DEFAULT);
        }

        public String format(CacheKey cache) {
            // Builds name(params), passing both the name and the parameter list through the cache;
            // the cast means getParamList must return a MemberDescriptor or a ClassCastException
            // follows.
            return new StringBuffer()
                    .append(cache.formatName(getMethodName()))
                    .append("(")
                    .append(((MemberDescriptor) getParamList()).resolveCached(cache))
                    .append(")")
                    .toString();
        }
    }
}
