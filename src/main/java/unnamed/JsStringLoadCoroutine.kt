package unnamed

import com.fenrelor.syb.client.h5g.H5gActivity
import kotlin.coroutines.Continuation

fun loadJsString() {
    H5gActivity.JS_INJECT = readJsBridgeScript()
    // Posted only after JS_INJECT is assigned, so listeners see the loaded script.
    EventBus.getInstance().post(21)
}

/** Loads the JS bridge script for H5gActivity off the main thread, then tells it (event 21). */
class JsStringLoadCoroutine(completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        loadJsString()
    }
}
