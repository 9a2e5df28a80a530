/*
 * Carries a response code, message and data that Gson serializes under the keys result, msg and
 * data, and toString renders that JSON through JsonParser2. Code 0 gets the message ok, and create
 * maps a few error codes to fixed messages.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResult {
    @SerializedName("result")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Object data;

    /**
     * Code 0 overrides the given message, so new ApiResult(0, "x", null) has msg "ok".
     */
    public ApiResult(int code, String msg, String data) {
        super();
        this.data = data;
        this.code = code;
        if (code == 0) {
            msg = "ok";
        }

        this.msg = msg;
    }

    /**
     * For a nonzero code msg is not assigned and stays null.
     */
    public ApiResult(int code, Object data) {
        super();
        this.code = code;
        if (this.code == 0) {
            this.msg = "ok";
        }

        this.data  = data;
    }

    @Override
    public String toString() {
        return JsonParser2.getInstance().toJson(this);
    }

    public static ApiResult create(int errorCode, String msg) {
        // For the first three listed codes the msg argument is ignored.
        if (errorCode == -1101) { // 参数错误
            return new ApiResult(errorCode, "参数错误", null);
        } else if (errorCode == -1008) { // 取消支付
            return new ApiResult(errorCode, "用户取消支付", null);
        } else if (errorCode == -1105) { // 上传图片时未选择图片。
            return new ApiResult(errorCode, "未选择图片", null);
        } else if (errorCode == -1106) { // 上传图片失败
            // A given message wins here and only null falls back, so an empty string stays empty.
            String errorMsg = msg;
            if (msg == null) {
                errorMsg = "图片上传失败";
            }

            return new ApiResult(errorCode, errorMsg, null);
        } else {
            return new ApiResult(errorCode, msg, null);
        }
    }

    /**
     * An unlisted code therefore ends with msg "" rather than null.
     */
    public static ApiResult ofCode(int errorCode) {
        return create(errorCode, "");
    }
}
