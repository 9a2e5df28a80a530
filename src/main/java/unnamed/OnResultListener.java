/*
 * Callback receiving an integer result code with accompanying string data.
 */
package unnamed;

public interface OnResultListener {

	void onResult(int resultCode, String data);
}
