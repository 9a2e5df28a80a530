package unnamed

import com.fenrelor.syb.client.h5g.H5gActivity
import java.io.File

/**
 * Prefers the local copy at jsBridgePath and otherwise reads the bundled
 * WebViewJavascriptBridge.js asset.
 */
fun readJsBridgeScript(): String {
    val file = File(PathConstants.jsBridgePath)
    return if (file.exists()) {
        // Fall back to the bundled asset when the local copy cannot be read
        FileUtils2.readFile(PathConstants.jsBridgePath, "utf-8")?.toString()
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
