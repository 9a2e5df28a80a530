/*
 * Glue between the hosting web activity and page events: injects a JavaScript bridge into each
 * page, drives the activity's progress bar, sets the page label from the document title and
 * launches file or camera pickers for uploads. Most of its work reads and writes fields on the
 * shared BaseWebViewActivity: webViewReady, progressBar, handler with delayedRunnable,
 * valueCallback and pendingFileUri. Both pickers start activities with request code 1, and the
 * activity is expected to deliver the chosen Uri through the stored valueCallback. Every progress
 * update is also passed on to activity.onProgressChanged after local handling.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseWebChromeClient extends ChromeClientBase {
    public final BaseWebViewActivity activity;

    public BaseWebChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Progress at or below 25 clears the ready flag, so a new page gets the bridge again. For
        // example, updates of 10, 40 and 80 inject once at 40, and 80 is skipped because the flag
        // is already set.
        if (newProgress <= 25) {
            activity.webViewReady = false;
        } else if (!activity.webViewReady) {
            // If WebViewJavascriptBridge already exists, the script returns at once. Otherwise it
            // defines window.TZJSBridge, which JSON-stringifies its argument and hands it to
            // window.TTJSBridge.TZJSBridge, and then creates the WebViewJavascriptBridge
            // placeholder object.
            activity.getWebView().loadUrl("javascript:(function(){if(window.WebViewJavascriptBridge){return;}" +
                    "window.TZJSBridge=function(json){window.TTJSBridge.TZJSBridge(JSON.stringify(json));};" +
                    "window.WebViewJavascriptBridge={__RETURN_VALUE__:undefined};})();");
            activity.onDynamicInjectJs();
            activity.webViewReady = true;
            Logger2.info(activity.logTag, " inject js interface completely on progress " + newProgress);
        }

        // At 100 the pending delayed runnable is cancelled and the bar is hidden. Below 100 the
        // runnable is pushed back another 500 ms on each update, so it only runs once updates
        // pause for that long.
        if (newProgress >= 100) {
            activity.handler.removeCallbacks(activity.delayedRunnable);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // The bar only moves forward: an update of 30 after 50 leaves it at 50.
            if (newProgress > activity.progressBar.getProgress()) {
                activity.progressBar.setProgress(newProgress);
            }
            activity.handler.removeCallbacks(activity.delayedRunnable);
            activity.handler.postDelayed(activity.delayedRunnable, 500L);
        }

        activity.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(String title) {
        // Blank titles and titles starting with "http" (usually the URL standing in for a real
        // title) leave the label unchanged.
        if (!StringUtils2.isBlank(title) && (!title.startsWith("http"))) {
            activity.webView.setLabel(title);
        }
    }

    @Override
    public void openFileChooser(ValueCallback2<Uri[]> filePathCallback) {
        super.openFileChooser(filePathCallback);
        // The callback is stored before the picker starts, so the activity can answer it when the
        // result comes back.
        activity.valueCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
    }

    @Override
    public boolean onShowFileChooser(ValueCallback2<Uri[]> filePathCallback) {
        activity.valueCallback = filePathCallback;
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Photo capture is offered only when some app can handle the camera intent.
        if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                captureIntent.putExtra("PhotoPath", activity.pendingFileUri);
            } catch (IOException ex) {
                Logger2.error(activity.logTag, "Image file creation failed", ex);
            }
            if (photoFile != null) {
                activity.pendingFileUri = "file:" + photoFile.getAbsolutePath();
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                // If the image file could not be created, the camera option is dropped and the
                // chooser offers only content selection.
                captureIntent = null;
            }
        }
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");

        Intent[] intentArray;
        if (captureIntent != null) {
            intentArray = new Intent[]{captureIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        // Extra initial intents put the camera option beside the generic content picker in a
        // single chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        activity.startActivityForResult(chooserIntent, 1);
        return true;
    }

    public final File createImageFile() throws IOException {
        // The file is named img_<yyyyMMdd_HHmmss>_<random>.jpg, for example
        // img_20240101_120000_123.jpg. createTempFile adds the random part, so two calls in the
        // same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }
}
