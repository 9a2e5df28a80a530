/*
 * Wraps another ExecutorService and forwards every call to it unchanged, except execute, which
 * catches a RejectedExecutionException and logs it instead of letting it reach the caller. The
 * delegate field is the only state, and each method reads it at call time, so replacing it sends
 * later calls to the new executor while tasks already handed over stay with the old one. Shutdown,
 * termination, and the submit and invoke families behave exactly as the delegate's do, rejections
 * included.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService {
    /**
     * Public and not final, so code holding the wrapper can swap the executor. If it is null,
     * every call fails with NullPointerException, and execute does not catch that.
     */
    public ExecutorService delegate;

    public ExecutorServiceWrapper(ExecutorService executor) {
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable r) {
        // A rejected task is dropped. The caller gets no exception and no sign that the Runnable
        // never ran; only the error log records it.
        try {
            this.delegate.execute(r);
        } catch (RejectedExecutionException e) {
            // The message shows the Runnable through its toString and the exception's own text, so
            // how readable it is depends on the Runnable's toString.
            String err = "RejectedExecutionException for " + r + " " + e.toString();
            TLog.e(false, err, new String[0]);
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    /**
     * Unlike execute, the submit overloads call the delegate directly, so a rejection is thrown to
     * the caller rather than logged here.
     */
    @Override // java.util.concurrent.ExecutorService
    public final <T> Future<T> submit(Runnable task, T result) {
        return this.delegate.submit(task, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future<?> submit(Runnable task) {
        return this.delegate.submit(task);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> Future<T> submit(Callable<T> task) {
        return this.delegate.submit(task);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return this.delegate.invokeAll(tasks);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }
}
