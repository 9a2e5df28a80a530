/*
 * Finishes a pending ImagePickResultHandler request. It dismisses the loading UI, then reports
 * either the converted list as ApiResult code 0 or -1106 with the message. After reporting it
 * clears the handler's callback field.
 */
package unnamed;

import com.google.gson.JsonParser;

import com.google.gson.Gson;

import java.util.List;

public class ListRequestCallback extends ResultCallback5 {
    public final ImagePickResultHandler requester;

    public ListRequestCallback(ImagePickResultHandler requester, Object token) {
        super(token);
        this.requester = requester;
    }

    @Override
    public void onResult(int code, String message, Object... data) {
        UiUtils.dismissLoading();
        if (code == 0) {
            List<?> list = (List<?>) data[0];
            Gson gson = JsonParser2.getInstance();
            // The list is round-tripped through JSON so its elements become Gson's generic types
            // (maps, lists, doubles) rather than the original model classes.
            String listStr = gson.toJson(list);
            Object finalList = gson.fromJson(new JsonParser().parse(listStr).getAsJsonArray(), Object.class);
            requester.callback.onResult(new ApiResult(0, finalList));
        } else {
            requester.callback.onResult(ApiResult.create(-1106, message));
        }

        requester.callback = null;
    }
}
