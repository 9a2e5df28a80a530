// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): result of a DDY server request, delivered on the main thread.
package com.zalrezo.ddy.net.callback;

public interface UiDataCallback {
    void uiDataSuccess(Object data);

    void uiDataError(Exception e);
}
