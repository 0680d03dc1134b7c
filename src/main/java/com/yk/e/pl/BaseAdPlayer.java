/*
 * Wraps one MediaPlayer and its SurfaceView. Callers set both callbacks, then call setDataSource
 * and prepare; prepareAsync later fires onPrepared, and the caller then calls play. The playing
 * flag is raised by play and dropped on completion, error or destroy. It lets onResume and onPause
 * follow the host's lifecycle without starting a video that has not begun or has already ended.
 * onDestroy releases the player, so the instance cannot be reused afterwards.
 */
package com.yk.e.pl;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Plays an ad video from a local file into a SurfaceView.
 */
public final class BaseAdPlayer implements SurfaceHolder.Callback {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final SurfaceView surfaceView;
    public IPreparedCallback preparedCallback;
    public IPlayerCallback playerCallback;
    public String path;
    public boolean playing;

    public BaseAdPlayer(Context context) {
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // Both callbacks are called in these listeners without null checks, so they must be set
        // before prepare.
        mediaPlayer.setOnPreparedListener(mp -> preparedCallback.onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> {
            playing = false;
            playerCallback.onPlayComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            playing = false;
            playerCallback.onPlayFailed("play error " + what + "/" + extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    public final void setPreparedCallback(IPreparedCallback callback) {
        this.preparedCallback = callback;
    }

    public final void setPlayerCallback(IPlayerCallback callback) {
        this.playerCallback = callback;
    }

    public final void setDataSource(String path) {
        this.path = path;
    }

    public final void prepare() {
        try {
            // setDataSource works only on an idle player: a second prepare throws
            // IllegalStateException, and that lands in onPlayFailed just as a bad path does.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            playerCallback.onPlayFailed("prepare failed: " + e);
        }
    }

    public final void play() {
        mediaPlayer.start();
        playing = true;
        playerCallback.onStartPlay();
    }

    public final View getView() {
        return surfaceView;
    }

    public final void onResume() {
        if (playing) mediaPlayer.start();
    }

    public final void onPause() {
        if (playing) mediaPlayer.pause();
    }

    public final void onDestroy() {
        playing = false;
        mediaPlayer.release();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from the surface that is going away; a recreated surface is attached
        // again in surfaceCreated.
        mediaPlayer.setDisplay(null);
    }

    public interface IPlayerCallback {
        void onStartPlay();

        void onPlayComplete();

        void onPlayFailed(String errorString);
    }

    public interface IPreparedCallback {
        void onPrepared();
    }
}
