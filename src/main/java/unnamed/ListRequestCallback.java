package unnamed;

import java.util.List;

public class ListRequestCallback extends ResultCallback5 {
    public final ImagePickResultHandler requester;

    public ListRequestCallback(ImagePickResultHandler requester, Object token) {
        super(token);
        this.requester = requester;
    }

    @Override
    public void onResult(int code, String message, Object... data) {
        // The loading indicator is dismissed before either outcome is delivered.
        UiUtils.dismissLoading();
        if (code == 0) {
            List<?> list = (List<?>) data[0];
            vw gson = JsonParser2.get();
            String listStr = gson.a(list);
            // The list is round-tripped through a string form before delivery.
            Object finalList = gson.a(new Gw().a(listStr).c(), Object.class);
            ImagePickResultHandler.getCallback(requester).deliver(new ApiResult(0, finalList));
        } else {
            ImagePickResultHandler.getCallback(requester).deliver(ApiResult.create(-1106, message));
        }

        // The callback is cleared after one delivery, so a later result reaches no one.
        ImagePickResultHandler.setCallback(requester, null);
    }
}
