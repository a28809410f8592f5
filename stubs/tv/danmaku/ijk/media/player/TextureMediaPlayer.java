/*
 * Stand-in for the ijkplayer library's TextureMediaPlayer (not served by the Maven repository): a
 * wrapper that passes every call to the player it wraps and reports itself to the listeners.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Unlike ijkplayer's TextureMediaPlayer, this stub holds no SurfaceTexture, so setSurface and
 * setDisplay always reach the wrapped player, and reset or release free no texture.
 */
public class TextureMediaPlayer implements IMediaPlayer {
    private final IMediaPlayer backEnd;

    public TextureMediaPlayer(IMediaPlayer backEnd) {
        this.backEnd = backEnd;
    }

    public IMediaPlayer getInternalMediaPlayer() {
        return backEnd;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        backEnd.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(Context context, Uri uri, String ips) throws IOException {
        backEnd.setDataSource(context, uri, ips);
    }

    @Override
    public String getDataSource() {
        return backEnd.getDataSource();
    }

    @Override
    public void prepareAsync() {
        backEnd.prepareAsync();
    }

    @Override
    public void start() {
        backEnd.start();
    }

    @Override
    public void pause() {
        backEnd.pause();
    }

    @Override
    public void stop() {
        backEnd.stop();
    }

    @Override
    public void reset() {
        backEnd.reset();
    }

    @Override
    public void release() {
        backEnd.release();
    }

    @Override
    public void seekTo(long msec) {
        backEnd.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return backEnd.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return backEnd.getDuration();
    }

    @Override
    public void setLooping(boolean looping) {
        backEnd.setLooping(looping);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        backEnd.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSurface(Surface surface) {
        backEnd.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        backEnd.setDisplay(holder);
    }

    @Override
    public int getVideoWidth() {
        return backEnd.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return backEnd.getVideoHeight();
    }

    @Override
    public int getVideoSarNum() {
        return backEnd.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return backEnd.getVideoSarDen();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        backEnd.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        backEnd.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        backEnd.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        backEnd.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        backEnd.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, width, height, sarNum, sarDen) -> listener.onVideoSizeChanged(this, width, height, sarNum, sarDen));
    }
}
