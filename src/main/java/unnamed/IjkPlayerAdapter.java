/*
 * Wraps an IjkMediaPlayer behind the BasePlayerAdapter calls. prepare() builds and configures a
 * new player for the inherited source, registers this object for every player event and starts
 * asynchronous preparation; after that the transport methods forward straight to the player. Each
 * player event becomes a runnable posted on the VideoAutoPlayHelper singleton's handler, so the
 * reaction runs through that handler rather than inside the player callback. Playback starts by
 * itself in onPrepared, subject to the CurrentVideoHolder check. Every method that touches player
 * needs prepare() to have run first, since the player is only created there.
 */
package unnamed;

import android.media.AudioManager;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class IjkPlayerAdapter extends BasePlayerAdapter implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {

    /**
     * Created anew by every prepare() call and null before the first one.
     */
    public IjkMediaPlayer player;

    /**
     * Becomes true once prepareAsync has been issued, before onPrepared fires, and false again on
     * release().
     */
    public boolean prepared;

    public IjkPlayerAdapter() {

        prepared = false;
    }

    @Override
    public void seek(long l) {
        player.seekTo(l);
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void prepare() {
        player = new IjkMediaPlayer();
        player.setOption(4, "mediacodec", 0L);
        player.setOption(4, "opensles", 0L);

        // fourcc "RV32"
        player.setOption(4, "overlay-format", 842225234L);

        player.setOption(4, "framedrop", 1L);

        // With start-on-prepared off, the player waits after preparing, and onPrepared starts it
        // instead.
        player.setOption(4, "start-on-prepared", 0L);

        player.setOption(1, "http-detect-range-support", 0L);
        player.setOption(2, "skip_loop_filter", 48L);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnTimedTextListener(this);
        try {
            player.setDataSource(source.toString());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            prepared = true;
            Log.d("dev", "dev ijkMediaPlayer prepareAsync");
        } catch (IOException e) {
            e.printStackTrace();
            onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void release() {
        // Has no effect before prepare(), while player is still null.
        IjkMediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            prepared = false;
            mediaPlayer.release();
        }
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        VideoAutoPlayHelper.getInstance().handler.post(new BufferProgressUpdater(this, i));
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        VideoAutoPlayHelper.getInstance().handler.post(new PlaybackCompleteRunnable(this));
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
        VideoAutoPlayHelper.getInstance().handler.post(new ProgressNotifyRunnable(this, i, i2));
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i2) {
        VideoAutoPlayHelper.getInstance().handler.post(new InfoNotifyRunnable(this, i, i2));
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Log.d("dev ", "dev onPrepared");

        // Playback starts only if no current video is registered or the registered one is active;
        // otherwise the prepared player waits for start().
        if(CurrentVideoHolder.getCurrent() == null || CurrentVideoHolder.getCurrent().isActive()) {
            player.start();

            // A source whose text contains "mp3" in any case also posts a ServiceStopRunnable.
            if(source.toString().toLowerCase().contains("mp3")) {
                VideoAutoPlayHelper.getInstance().handler.post(new ServiceStopRunnable(this));
            }
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        VideoAutoPlayHelper.getInstance().handler.post(new ServiceStopRunnable2(this));
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {
        // The size is read back from the player into the shared helper before posting, so the
        // runnable finds it there; the width and height arguments are not used.
        VideoAutoPlayHelper.getInstance().videoWidth = iMediaPlayer.getVideoWidth();
        VideoAutoPlayHelper.getInstance().videoHeight = iMediaPlayer.getVideoHeight();
        VideoAutoPlayHelper.getInstance().handler.post(new VideoSizeChangedRunnable(this));
    }

    @Override
    public void setVolume(float l, float r) {
        // Ignored before prepare(), and an IllegalStateException from a player that rejects volume
        // changes in its current state is swallowed.
        try {
            if (player != null)
                player.setVolume(l, r);
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    /**
     * Timed text events are received but ignored.
     */
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
    }
}
