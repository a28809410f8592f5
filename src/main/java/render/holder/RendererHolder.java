/*
 * Keeps one TouchListener chosen by the current game-key session mode and forwards each public
 * call to one of its callbacks. Every method first calls getRenderer, which rebuilds the listener
 * through TouchListenerFactory whenever the session mode differs from the cached key, so a mode
 * switch takes effect on the next forwarded call.
 */
package render.holder;

import app.eltania.mousemode.TouchListener;
import app.eltania.mousemode.TouchListenerFactory;
import app.gamekey.GameKeyInternalService;
import app.layout.Bounds;
import command.CmdSender;

public class RendererHolder
{

    public TouchListener renderer;
    public int rendererKey;
    public CmdSender config;

    public RendererHolder(CmdSender config)
    {
        this.config = config;

    }

    public final TouchListener getRenderer()
    {
        int mode = GameKeyInternalService.INSTANCE.getCurrentSession().getMode();

        // The null check also covers the first call, when rendererKey still holds its default 0;
        // if the factory returns null, the call is dropped and creation is retried on every later
        // call.
        if (renderer == null || rendererKey != mode)
        {
            rendererKey = mode;
            renderer = TouchListenerFactory.create(mode, config);
        }
        return renderer;
    }

    public void setPosition(float x, float y)
    {

        TouchListener fetchRenderer = getRenderer();

        if (fetchRenderer != null)
            fetchRenderer.onFling(x, y);
    }

    public void start()
    {
        TouchListener fetchRenderer = getRenderer();

        if (fetchRenderer != null)
            fetchRenderer.onRelease();
    }

    public void stop()
    {
        TouchListener fetchRenderer = getRenderer();

        if (fetchRenderer != null)
            fetchRenderer.onDown();

    }

    public void setSize(boolean continuousMode, int width, int height)
    {
        TouchListener fetchRenderer = getRenderer();

        if (fetchRenderer != null)
            fetchRenderer.onStateChanged(continuousMode, width, height);

    }

    public void setDisplayInfo(Bounds displayInfo)
    {
        TouchListener fetchRenderer = getRenderer();

        if (fetchRenderer != null)
            fetchRenderer.onSlide(displayInfo);

    }

    public void setMode(int mode)
    {
        TouchListener fetchRenderer = getRenderer();

        // The argument goes only to onPointerCount; it does not change rendererKey, which follows
        // the session mode alone.
        if (fetchRenderer != null)
            fetchRenderer.onPointerCount(mode);
    }

    public void pause()
    {
        TouchListener fetchRenderer = getRenderer();

        if (fetchRenderer != null)
            fetchRenderer.onCancel();
    }

    public void release()
    {
        TouchListener fetchRenderer = getRenderer();

        if (fetchRenderer != null)
            fetchRenderer.onScrollStart();
    }

}
