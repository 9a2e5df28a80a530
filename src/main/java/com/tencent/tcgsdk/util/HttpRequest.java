/*
 * Performs blocking HTTP GET, POST and OPTIONS requests through HttpURLConnection and reports each
 * outcome to observer callbacks. JsonGet and JsonPost with an Observer hand over the raw response
 * stream. Their IStringObserver overloads read that stream into a String with streamToString. The
 * two async methods run JsonGet on a new thread and repost each callback as a Message to a Handler
 * on the main looper, so their observers run on the main thread.
 */
package com.tencent.tcgsdk.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.tencent.tcgsdk.TLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

public class HttpRequest {

	public static String TAG = "HttpRequest";

	/**
	 * Default connect and read timeout in seconds, read at call time and multiplied by 1000, so 15
	 * gives 15000 ms.
	 */
	public static int timeoutInSeconds = 15;

	/**
	 * Failure callbacks shared by all observers: onError receives an HTTP status, or -1 when the
	 * request throws, and onTimeout fires on a SocketTimeoutException.
	 */
	public interface IObserver {
		public void onError(int code);

		public void onTimeout();
	}

	/**
	 * onResult runs synchronously inside the request method while the connection is open, and the
	 * connection is disconnected right after it returns, so the stream must be fully read inside
	 * the callback.
	 */
	public interface Observer extends IObserver {
		public void onResult(InputStream stream);
	}

	public interface IStringObserver extends IObserver {
		public void onResult(String result);
	}

	public interface IBitmapObserver extends IObserver {
		public void onResult(Bitmap bitmap);
	}

	@SuppressWarnings("deprecation")
	public static void JsonGet(int timeout_sec, String requestUrl, HashMap<String, String> params,
			final Observer observer) {
		InputStream in = null;
		StringBuilder urlBuilder = new StringBuilder();
		if (params != null) {
			int n = 0;
			for (String key : params.keySet()) {
				if (n > 0) {
					urlBuilder.append("&");
				}
				try {
					urlBuilder.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
				} catch (UnsupportedEncodingException e) {
					TLog.e(TAG, "UnsupportedEncodingException:" + e + " for " + requestUrl);
				}
				n++;
			}
		}
		String qStr = urlBuilder.toString();
		requestUrl = requestUrl + qStr;
		HttpURLConnection conn = null;
		try {
			TLog.d(TAG, "get:" + requestUrl);
			URL url = new URL(com.fenrelor.syb.volley1.request.RequestManager.route(requestUrl));
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(timeout_sec*1000);
			conn.setReadTimeout(timeout_sec*1000);
			conn.setUseCaches(true);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.addRequestProperty("Connection", "Keep-Alive");
			conn.connect();
			// Reading the status sends the request. For any code below 400 the observer gets the
			// stream, and if that code is not 200 (for example 204) it then also gets onError with
			// the code.
			int code = conn.getResponseCode();
			// 4xx and 5xx give no input stream and are reported through onError only.
			in = code < 400 ? conn.getInputStream() : null;
			if (observer != null && in != null) {
				observer.onResult(in);
			}
			if (code == 200) {
				TLog.d(TAG, "Get method request successful");
			} else {
				if (observer != null) {
					observer.onError(conn.getResponseCode());
				}
				TLog.e(TAG, "Get method request failed: " + requestUrl);
			}
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			// Since onResult runs inside this try, a read timeout while the observer consumes the
			// stream also lands here.
			if (observer != null) {
				observer.onTimeout();
			}
		} catch (Exception e) {
			// Any other failure, including an exception thrown by the observer, becomes
			// onError(-1); the URL is cut to 1000 characters only for the log line.
			if (observer != null) {
				observer.onError(-1);
			}
			if (requestUrl.length() > 1000) {
				requestUrl = requestUrl.substring(0, 1000);
			}
			TLog.e(TAG, "get error for:" + requestUrl + e.toString() + e.getCause());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Writes postData as the body of a POST with the shared timeout. Unlike JsonGet it asks for
	 * the input stream whatever the status, and HttpURLConnection throws an IOException there for
	 * 400 and above, so those reach onError(-1) rather than the status.
	 */
	@SuppressWarnings("deprecation")
	public static void JsonPost(String requestUrl, byte[] postData, final Observer observer) {
		InputStream in = null;
		HttpURLConnection conn = null;
		try {
			TLog.d(TAG, "post:" + requestUrl);
			URL url = new URL(com.fenrelor.syb.volley1.request.RequestManager.route(requestUrl));
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(timeoutInSeconds*1000);
			conn.setReadTimeout(timeoutInSeconds*1000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Content-Type", "application/json");
			conn.connect();
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			out.write(postData);
			out.flush();
			out.close();

			in = conn.getInputStream();
			if (observer != null) {
				observer.onResult(in);
			}
			int code = conn.getResponseCode();
			if (code == 200) {
				TLog.d(TAG, "Post method request successful");
			} else {
				if (observer != null) {
					observer.onError(conn.getResponseCode());
				}
				TLog.e(TAG, "Post method request failed");
			}
			conn.disconnect();
		} catch (SocketTimeoutException e) {
			if (observer != null) {
				observer.onTimeout();
			}
		} catch (Exception e) {
			if (observer != null) {
				observer.onError(-1);
			}
			TLog.e(TAG, "request error for:" + requestUrl + " " + e.toString() + e.getCause());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Loads an image without blocking the caller: a worker thread runs the default-timeout GET,
	 * collects the body into bytes and Base64-encodes them for BitmapUtil.string2bitmap. The
	 * main-looper Handler then calls the observer, which must be non-null.
	 */
	public static void asyncJsonGet(final String urlString, final HashMap<String, String> paramsMap,
									 final IBitmapObserver observer) {
		final Handler mainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public final void handleMessage(Message msg) {
				switch (msg.what) {
					case WHAT_REQ_OK:
						Object obj = msg.obj;
						// Only a Bitmap is delivered, so a null from the decoder leads to no
						// callback at all.
						if (obj instanceof Bitmap) {
							observer.onResult((Bitmap)obj);
						}
						break;
					case WHAT_REQ_ERROR:
						observer.onError(msg.arg1);
						break;
					case WHAT_REQ_TIMEOUT:
						observer.onTimeout();
						break;
					default:
						break;
				}

			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpRequest.JsonGet(urlString, paramsMap, new Observer() {
					@Override
					public void onResult(InputStream stream) {
						Message msg = mainHandler.obtainMessage();
						try {
							ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
							byte[] buffer = new byte[1024];
							int len = -1;
							while ((len = stream.read(buffer)) != -1) {
								stream1.write(buffer, 0, len);
							}
							stream1.close();
							stream.close();
							byte[] data = stream1.toByteArray();
							String data64 = Base64.encodeToString(data, Base64.DEFAULT);
							Bitmap bitmap = BitmapUtil.string2bitmap(data64);
							msg.obj = bitmap;
							msg.what = WHAT_REQ_OK;
						} catch (Exception e) {
							// A read or decode failure becomes an error message carrying the
							// exception text in obj; arg1 is not set on this path.
							TLog.w(TAG, "read inputStream to bitmap failed," + e + e.getCause());
							msg.what = WHAT_REQ_ERROR;
							msg.obj = e.getMessage();
						}
						mainHandler.sendMessage(msg);
					}

					@Override
					public void onTimeout() {
						Message msg = mainHandler.obtainMessage();
						msg.what = WHAT_REQ_TIMEOUT;
						mainHandler.sendMessage(msg);
					}

					@Override
					public void onError(int code) {
						Message msg = mainHandler.obtainMessage();
						msg.what = WHAT_REQ_ERROR;
						msg.arg1 = code;
						mainHandler.sendMessage(msg);
					}
				});

			}
		}).start();
	}

	/**
	 * Sends an OPTIONS request with an empty body and the shared timeout. On 200 the stream goes
	 * to the observer or, with no observer, is read to a String only for the log; other statuses
	 * and any exception are only logged.
	 */
	public static void option(String requestUrl, final Observer observer) {
		try {
			URL url = new URL(com.fenrelor.syb.volley1.request.RequestManager.route(requestUrl));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(timeoutInSeconds*1000);
			conn.setReadTimeout(timeoutInSeconds*1000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("OPTIONS");
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Content-Type", "application/json");
			conn.connect();
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			out.flush();
			out.close();
			int code = conn.getResponseCode();
			String result;
			if (code == 200) {
				if(observer != null){
					TLog.d(TAG,"Option method request successful");
					observer.onResult(conn.getInputStream());
				}else{
					result = streamToString(conn.getInputStream());
					TLog.d(TAG,"Option method request successful，result--->" + result);
				}
			} else {
				TLog.e(TAG,"Option method request failed");
			}
			conn.disconnect();
		} catch (Exception e) {
			TLog.e(TAG,e.toString() + e.getCause());
		}
	}

	/**
	 * Copies the stream 1024 bytes at a time until end of stream, closes it, and decodes with the
	 * platform default charset, UTF-8 on Android. Returns null if a read throws, which
	 * AsyncJsonGet reports as error -1.
	 */
	public static String streamToString(InputStream in ){
		String result = null;
		try {
			ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1;
			while ((len = in.read(buffer)) != -1) {
				stream1.write(buffer, 0, len);
			}
			stream1.close();
			in.close();
			byte[] data = stream1.toByteArray();
			result = new String(data);
		} catch (Exception e) {
			TLog.e(TAG,e.toString() + e.getCause());
		}
		return result;
	}

	public static final int WHAT_REQ_OK = 1;
	public static final int WHAT_REQ_ERROR = 2;
	public static final int WHAT_REQ_TIMEOUT = 3;

	/**
	 * Same threading as asyncJsonGet but with an explicit timeout and a String result: the worker
	 * calls the IStringObserver JsonGet overload, so the body arrives already read by
	 * streamToString.
	 */
	public static void AsyncJsonGet(final int timeout_sec, final String url, final HashMap<String, String> params,
							   final IStringObserver observer) {

		final Handler mainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public final void handleMessage(Message msg) {
				switch (msg.what) {
					case WHAT_REQ_OK:
						Object obj = msg.obj;
						if (obj instanceof String) {
							observer.onResult((String)obj);
						}
						break;
					case WHAT_REQ_ERROR:
						observer.onError(msg.arg1);
						break;
					case WHAT_REQ_TIMEOUT:
						observer.onTimeout();
						break;
					default:
						break;
				}
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				JsonGet(timeout_sec, url, params, new IStringObserver() {

					@Override
					public void onResult(String result) {
						Message msg = mainHandler.obtainMessage();
						msg.obj = result;
						// A null body means reading failed, reported as error -1.
						msg.what = result != null ? WHAT_REQ_OK : WHAT_REQ_ERROR;
						msg.arg1 = -1;
						mainHandler.sendMessage(msg);
					}

					@Override
					public void onTimeout() {
						Message msg = mainHandler.obtainMessage();
						msg.what = WHAT_REQ_TIMEOUT;
						mainHandler.sendMessage(msg);
					}

					@Override
					public void onError(int code) {
						Message msg = mainHandler.obtainMessage();
						msg.what = WHAT_REQ_ERROR;
						msg.arg1 = code;
						mainHandler.sendMessage(msg);
					}
				});

			}
		}).start();
	}

	public static void JsonGet(String url, HashMap<String, String> params,
							   final IStringObserver observer) {
		JsonGet(timeoutInSeconds, url, params, observer);
	}

	/**
	 * Adapts a String observer by reading the body inside the stream callback, before the
	 * connection closes; a failed read gives onResult(null).
	 */
	public static void JsonGet(int timeout_sec, String url, HashMap<String, String> params,
							   final IStringObserver observer) {
		JsonGet(timeout_sec, url, params, new Observer() {
			@Override
			public void onResult(InputStream stream) {
				observer.onResult(streamToString(stream));
			}

			@Override
			public void onTimeout() {
				observer.onTimeout();
			}

			@Override
			public void onError(int code) {
				observer.onError(code);
			}
		});
	}

	public static void JsonGet(String url, HashMap<String, String> params,
							   final Observer observer) {
		JsonGet(timeoutInSeconds, url, params, observer);
	}

	public static void JsonPost(String url, byte[] postData,
								final IStringObserver observer) {
		JsonPost(url, postData, new Observer() {
			@Override
			public void onResult(InputStream stream) {
				observer.onResult(streamToString(stream));
			}

			@Override
			public void onTimeout() {
				observer.onTimeout();
			}

			@Override
			public void onError(int code) {
				observer.onError(code);
			}
		});
	}


}
