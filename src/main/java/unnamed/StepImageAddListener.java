package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskUploadFragment;

/**
 * The add slot of the task screenshots: opens the album for the pictures still allowed (3 in
 * all).
 */
public class StepImageAddListener implements StepImageAdapter.OnAddImageListener {
    public final GameTaskUploadFragment fragment;

    public StepImageAddListener(GameTaskUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.openAlbum(3 - fragment.imageAdapter.getImages().size());
    }
}
