/*
 * Shows or hides the cloud-play icon in a game detail style layout, based on the boolean a request
 * hands to onSuccess. When the icon is shown, tapping it runs an open action built from this
 * callback. hasSpecialCase answers true for every code, and onSpecial only logs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.widget.peffect.PressableImageView;

public final class CloudGameCallback extends ResponseCallback {
    public final GameStyleFl styleLayout;
    public final GameDetailNewInfo gameDetail;

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    public CloudGameCallback(GameStyleFl styleLayout, GameDetailNewInfo gameDetail, Context context) {
        super(context);
        this.styleLayout = styleLayout;
        this.gameDetail = gameDetail;
    }

    @Override
    public void onSuccess(int code, String message, Object... objs) {
        // objs[0] must be a Boolean. A null or false value takes the hide branch, and any non-true
        // result hides the icon even if it was shown before.
        Boolean couldGame = (Boolean) objs[0];
        if (couldGame != null && couldGame) {
            ImageView imgCouldGameImageView = (PressableImageView) styleLayout.findViewCached(R.id.img_could_game);
            imgCouldGameImageView.setVisibility(View.VISIBLE);
            PressableImageView clickView = (PressableImageView) styleLayout.findViewCached(R.id.img_could_game);
            // The click action receives this callback, which gives it the public styleLayout and
            // gameDetail fields.
            ClickBinder.setOnClick(clickView, new CloudGameOpenAction(this, null));
        } else {
            ImageView hiddenView = (PressableImageView) styleLayout.findViewCached(R.id.img_could_game);
            hiddenView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSpecial(int code, String message, Object... objs) {
        // Only logs the code and message. The icon's visibility stays as it was.
        Logger2.log("CGHelper", "fail to get game detail is could , code = " + code + ", msg = " + message);
    }
}
