/*
 * Click listener that launches an external URL from the compensation fragment's activity and then
 * records a tracking event for the game-service entry.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationPkgFragment;

public class CompensationClickListener2 implements View.OnClickListener {
    public final CompensationPkgFragment fragment;

    public CompensationClickListener2(CompensationPkgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ExternalUrlLauncher.launch(fragment.getActivity());
        PageTracker.trackEvent("event_compensation_game_service");
    }
}
