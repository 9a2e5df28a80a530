/*
 * Defines a coroutine context as a set of elements looked up by Key; plus folds another context
 * into this one through ContextPlusOperation, and returns this unchanged when the other is
 * EmptyContext.INSTANCE.
 */
package unnamed

public interface CoroutineContext {
	// ========== 迭代 ==========
	public fun <R> fold(initial: R, operation: (R, Element) -> R): R

	// ========== 元素获取 ==========
	public interface Key<E : Element>
	public operator fun <E : Element> get(key: Key<E>): E?

	// ========== 上下文合并 ==========
	public operator fun plus(context: CoroutineContext): CoroutineContext = if (context != EmptyContext.INSTANCE) context.fold(this, ContextPlusOperation.INSTANCE) else this

	// ========== 元素移除 ==========
	public fun minusKey(key: Key<*>): CoroutineContext

	// ========== 上下文元素 ==========
	public interface Element : CoroutineContext {
		public val key: Key<*>

		/**
		 * A lone element acts as a context with one entry: get, minusKey and fold see only its own
		 * key.
		 */
		override operator fun <E : Element> get(key: Key<E>): E? = @Suppress("UNCHECKED_CAST") if (this.key == key) this as E else null
		override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyContext.INSTANCE else this
		override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
	}

}
