/*
 * Completion handler that resumes the continuation e from the job's state read through i(). If
 * that state is still Activatable, the handler throws. A Wza state calls e.a with the state's b
 * and 0, and any other state resumes e with WAa.c of the state.
 */
package unnamed;

public final class ResumeAwaitOnCompletion<T> extends JobDisposableHandle<UAa> {
    public final Lza<T> e;

    public ResumeAwaitOnCompletion(UAa job, Lza<? super T> continuation) {
        super(job);
        Checks.b(job, "job");
        Checks.b(continuation, "continuation");
        // The unchecked cast lets e be held with the exact type T.
        this.e = (Lza<T>) continuation;
    }

    @Override
    public Object a(Object o) {
        // The argument is cast to Throwable and passed to b; b itself never reads that cause.
        b((Throwable) o);
        return UnitValue.a;
    }

    @Override
    public void b(Throwable cause) {
        Object o = ((UAa) job).i();
        if (!(o instanceof Activatable)) {
            if (o instanceof Wza) {
                e.a(((Wza) o).b, 0);
            } else {
                Mxa continuation = this.e;
                Object result = WAa.c(o);
                bxa.a companion = bxa.a;
                bxa.a(result);
                continuation.b(result);
            }
        } else {
            // An IllegalStateException with the message "Check failed." is thrown when the state
            // is still Activatable.
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    @Override
    public String toString() {
        return "ResumeAwaitOnCompletion[" + this.e + ']';
    }
}
