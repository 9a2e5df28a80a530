/*
 * Background task whose doInBackground sends the dispatcher's request for the stored request code
 * with the stored callback; AsyncTaskBase receives the method name and parameters. An IOException
 * from sending is swallowed and not reported.
 */
package unnamed;

import java.io.IOException;

public class DeferredCallTask extends AsyncTaskBase {

	public final CallDispatcher dispatcher;
	public final int requestCode;

	public final RequestCallback callback;

	public DeferredCallTask(CallDispatcher dispatcher, String methodName, Object[] parameters,
	                        int requestCode, RequestCallback callback) {
		super(methodName, parameters);
		this.dispatcher = dispatcher;
		this.requestCode = requestCode;
		this.callback = callback;
	}

	@Override
	public void doInBackground() {
		try {
			dispatcher.sendRequest(requestCode, callback);
		} catch (IOException e) {
			// 发送失败时不做处理
		}
	}
}
