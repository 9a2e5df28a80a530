/*
 * Callbacks for a load reporting completion, result with error code, failure and progress.
 */
package unnamed;

/**
 * 加载监听器
 */
public interface LoadListener<T> {
	void onComplete();

	void onResult(T data, int errorCode);

	void onFailure(Throwable error);

	void onProgress(float progress);
}
