/*
 * Builds an actor, which is a coroutine paired with a channel. It starts the actor in the caller's
 * scope and returns it so callers can send elements to it. The $default variant fills in any
 * omitted arguments from a bitmask, then delegates to actor. actor merges the contexts, creates
 * the channel with the given capacity, picks a lazy or an eager coroutine and starts it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ActorBuilderKt {

    /**
     * Each set bit in i marks an omitted argument: 1 is context, 2 is capacity, 4 is start and 8
     * is onCompletion. For example, i = 6 replaces capacity with 0 and start with DEFAULT, and
     * keeps the given context.
     */
    public static Offerer actor$default( CoroutineScope $this$actor_u24default, CoroutineContext context2, int capacity2, ActorStart start2, CoroutineFunction onCompletion2, Function2 block2, int i, Object obj) {
        if ((i & 1) != 0) {
            context2 = Rxa.a;
        }
        if ((i & 2) != 0) {
            capacity2 = 0;
        }
        if ((i & 4) != 0) {
            start2 = ActorStart.DEFAULT;
        }
        if ((i & 8) != 0) {
            onCompletion2 = null;
        }
        return actor($this$actor_u24default, context2, capacity2, start2, onCompletion2, block2);
    }

    public static final <E> Offerer<E> actor( CoroutineScope $this$actor, CoroutineContext context, int capacity, ActorStart start, CoroutineFunction<? super Throwable, UnitValue> onCompletion, Function2<? super ActorScope<E>, ? super Continuation<? super UnitValue>, ? extends Object> block) {
        Intrinsics.checkParameterIsNotNull($this$actor, "$this$actor");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(start, "start");
        Intrinsics.checkParameterIsNotNull(block, "block");
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext($this$actor, context);
        Defaults channel = Channels.createChannel(capacity);
        // A lazy start builds a LazyActorCoroutine that keeps block. Otherwise an ActorCoroutine
        // is built without block, and block reaches it only through start below.
        ActorCoroutine coroutine = start.isLazy() ? new LazyActorCoroutine(newContext, channel, block) : new ActorCoroutine(newContext, channel, true);
        CoroutineFunction onCompletion2 = onCompletion;
        if (onCompletion2 != null) {
            // The handler is registered before start is called, so it is in place however quickly
            // the coroutine finishes.
            coroutine.invokeOnCompletion(onCompletion2);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }
}
