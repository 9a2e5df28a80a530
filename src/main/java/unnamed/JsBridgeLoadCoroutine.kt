package unnamed

import com.fenrelor.syb.client.h5g.H5gActivity
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Prefers the local copy at jsBridgePath and otherwise reads the bundled
 * WebViewJavascriptBridge.js asset.
 */
fun readJsBridgeScript(): String {
    val file = File(H5gManager.jsBridgePath)
    return if (file.exists()) {
        // Fall back to the bundled asset when the local copy cannot be read
        FileUtils2.readFile(H5gManager.jsBridgePath, "utf-8")?.toString()
            ?: FileUtils2.readAsset(ResourceUtil.getContextRef()!!.get(), "WebViewJavascriptBridge.js")
    } else {
        // The !! throws if getContextRef returns null.
        val context = ResourceUtil.getContextRef()!!.get()
        FileUtils2.readAsset(context, "WebViewJavascriptBridge.js")
    }
}

fun loadJsBridge() {
    H5gActivity.JS_INJECT = readJsBridgeScript()
}

/** Loads the JS bridge script for H5gActivity off the main thread. */
class JsBridgeLoadCoroutine(completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        loadJsBridge()
    }
}
