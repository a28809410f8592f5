/*
 * Holds one viewer count; getViewerNum and getViewNum both return that same value, fixed at
 * construction.
 */
package roomevents;

/** The room's viewer count changed. */
public class ViewerNumChangeEvent {
    private final int viewerNum;

    public ViewerNumChangeEvent(int viewerNum) {
        this.viewerNum = viewerNum;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public int getViewNum() {
        return viewerNum;
    }
}
