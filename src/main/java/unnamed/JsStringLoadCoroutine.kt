package unnamed

import com.fenrelor.syb.client.h5g.H5gActivity

fun loadJsString() {
    H5gActivity.JS_INJECT = readJsBridgeScript()
    // Posted only after JS_INJECT is assigned, so listeners see the loaded script.
    AppEventDispatcher.getInstance().post(21)
}
