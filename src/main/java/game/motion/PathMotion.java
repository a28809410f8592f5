/*
 * Moves a rectangle along a straight line or a polyline over time, reports its bounds, and can
 * also interpolate an integer offset on its own schedule. setBounds and buildSegments define the
 * path, setTarget and MotionTarget.setSize drive rescaling, and updatePosition computes the
 * position for a given time. When segments exist, each gets a share of the duration in proportion
 * to its length; otherwise the line from start to end is followed linearly or with ease-out.
 * Visibility is set from isOutOfBounds after each update.
 */
package game.motion;

import java.lang.reflect.Array;

public class PathMotion extends BaseMotion {

    /**
     * Holds left, top, right and bottom in that order; updatePosition returns this same array, so
     * callers see it change on the next update.
     */
    public float bounds[] = new float[4];
    public float deltaX;
    public float deltaY;
    public float endX;
    public float endY;
    public int endOffset;
    public long offsetDuration;
    /**
     * targetWidth and targetHeight record the target's left and top at the last rescale, and
     * targetIndex records its changeCount; isChanged compares against these.
     */
    public int targetHeight = 0;
    public int targetIndex;
    public int targetWidth = 0;
    public MotionTarget target;
    public int offsetRange;
    public float startX;
    public float startY;
    public int startOffset;
    public long startTime;
    public long duration;
    public boolean useEase = false;
    public Segment[] segments;

    /**
     * With t = elapsed / duration, this returns t(2 - t): 0 at the start, 0.75 halfway and 1 at
     * the end.
     */
    public static final float easeOutQuad(long elapsedTime, long duration) {
        return -1.0F * ((float) elapsedTime / (float) duration) * (((float) elapsedTime / (float) duration) - 2.0F);
    }

    public void setOffsets(int start, int end, long duration) {
        startOffset = start;
        endOffset = end;
        offsetRange = end - start;
        offsetDuration = duration;
        // The UNSET_OFFSET sentinel leaves the current offset untouched until updatePosition
        // interpolates it.
        if (start != MotionConstants.UNSET_OFFSET) {
            offset = start;
        }
    }

    @Override
    public float getBottom() {
        return bounds[3];
    }

    @Override
    public float getLeft() {
        return bounds[0];
    }

    @Override
    public float getRight() {
        return bounds[2];
    }

    @Override
    public float getTop() {
        return bounds[1];
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void onDown(DisplaySurface anchor, float x, float y) {
        updatePosition(anchor, PlayClock.time);
    }

    @Override
    public float[] updatePosition(DisplaySurface anchor, long deltaTime) {
        if (!isReady())
            return null;
        // Stored coordinates are multiplied by the target's size, so path points are treated as
        // fractions of the target; for instance, startX 0.25 on a 400-wide target becomes 100.
        if (target.isChanged(targetIndex, targetWidth, targetHeight)) {
            float w = target.width;
            float h = target.height;
            setBounds(this.startX * w, this.startY * h, this.endX * w, this.endY * h, duration, startTime);
            Segment[] segments = this.segments;
            if (segments != null && segments.length > 0) {
                int length = segments.length;
                // Builds one point for each segment start plus the final end; each row comes from
                // a fresh array, so scaling leaves the old segments unchanged.
                float[][] arrayOfFLoat = (float[][]) Array.newInstance(Float.TYPE, new int[]{length + 1, 2});
                for (int i = 0; i < length; i++) {
                    arrayOfFLoat[i] = this.segments[i].startCoords();
                    arrayOfFLoat[i + 1] = this.segments[i].endCoords();
                }
                for (int j = 0; j < arrayOfFLoat.length; j++) {
                    arrayOfFLoat[j][0] *= w;
                    arrayOfFLoat[j][1] *= h;
                }
                buildSegments(arrayOfFLoat);
            }
            targetIndex = target.changeCount;
            targetWidth = target.left;
            targetHeight = target.top;
        }
        // elapsed is measured from the base motion's start time; progress below also subtracts
        // this path's own startTime.
        long elapsed = deltaTime - getStartTime();
        if (offsetDuration > 0L) {
            // Interpolates the offset linearly: start 0, end 100, offsetDuration 1000 and elapsed
            // 250 give 25; after offsetDuration it holds endOffset.
            if (offsetRange != 0) {
                if (elapsed >= offsetDuration)
                    offset = endOffset;
                else
                    offset = startOffset + (int) (offsetRange * ((float) elapsed / offsetDuration));
            }
        }
        float x = startX;
        float y = startY;
        long progress = elapsed - startTime;
        // While progress is below 0, the position stays at the start; once progress passes
        // duration, it jumps to the end.
        if (duration > 0L && progress >= 0L && progress <= duration) {
            if (segments != null) {
                Segment current = null;
                // Each segment already passed leaves x and y at its end point. A progress that
                // falls in no segment, such as exactly duration after truncated shares, therefore
                // stays at the last end passed.
                for (Segment segment : segments) {
                    if (progress >= segment.segmentStart && progress < segment.segmentEnd) {
                        current = segment;
                        break;
                    }
                    x = segment.endPoint.x;
                    y = segment.endPoint.y;
                }
                if (current != null) {
                    float fraction = (float) (progress - current.segmentStart) / current.segmentDuration;
                    // Only axes that move are interpolated; a zero dx or dy keeps the value set by
                    // the loop.
                    if (current.dx != 0.0F)
                        x = current.startPoint.x + current.dx * fraction;
                    if (current.dy != 0.0F)
                        y = current.startPoint.y + current.dy * fraction;
                }
            } else {
                float fraction;
                if (useEase)
                    fraction = easeOutQuad(progress, duration);
                else
                    fraction = (float) progress / (float) duration;
                if (deltaX != 0.0F)
                    x = startX + deltaX * fraction;
                if (deltaY != 0.0F)
                    y = startY + deltaY * fraction;
            }
        } else if (progress > duration) {
            x = endX;
            y = endY;
        }
        bounds[0] = x;
        bounds[1] = y;
        bounds[2] = contentWidth + x;
        bounds[3] = contentHeight + y;
        // The motion is hidden whenever the new bounds are out of bounds and shown otherwise.
        setVisible(isOutOfBounds() ^ true);
        return bounds;
    }

    /**
     * The first and last points set start and end even when there is only one point; in that case
     * no segments are built and any earlier segments remain.
     */
    public void buildSegments(float points[][]) {
        if (points == null)
            return;
        int length = points.length;
        float[] startPoint = points[0];
        startX = startPoint[0];
        startY = startPoint[1];
        float[] endPoint = points[(length - 1)];
        endX = endPoint[0];
        endY = endPoint[1];
        if (points.length <= 1)
            return;
        this.segments = new Segment[points.length - 1];
        float totalLength = 0;
        for (int i = 0; i < segments.length; i++) {
            Segment seg = new Segment();
            float[] point = points[i];
            Point2 a = new Point2(point[0], point[1]);
            float[] aPoint = points[i + 1];
            Point2 b = new Point2(aPoint[0], aPoint[1]);
            seg.setPoints(a, b);
            segments[i] = seg;
        }
        for (Segment segment : segments) {
            totalLength += segment.length();
        }
        // each segment gets a share of the duration proportional to its length
        Segment prev = null;
        for (Segment segment: segments) {
            Segment s = segment;
            // Lengths 30 and 10 with duration 1000 give 750 and 250, so the segments cover 0-750
            // and 750-1000; truncation to long can leave the last end short of duration. If all
            // points coincide, the total is 0, the ratio is NaN and every share becomes 0.
            s.segmentDuration = (long) (this.duration * (s.length() / totalLength));
            if (prev == null)
                s.segmentStart = 0;
            else
                s.segmentStart = prev.segmentEnd;
            s.segmentEnd = (s.segmentStart + s.segmentDuration);
            prev = s;
        }
    }

    public void setBounds(float startX, float startY, float endX, float endY, long duration, long startTime) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        deltaX = endX - startX;
        deltaY = endY - startY;
        this.duration = duration;
        this.startTime = startTime;
    }

    public void setTarget(MotionTarget target) {
        this.target = target;
        // Recording the current changeCount means updatePosition rescales only after the next size
        // change.
        targetIndex = target.changeCount;
    }

    @Override
    public void onAttached(DisplaySurface node, boolean isAttachEvent) {
        super.onAttached(node, isAttachEvent);
        // Seeds the recorded target position from the node size only when none has been recorded
        // yet.
        if (targetWidth == 0 || targetHeight == 0) {
            targetWidth = node.getWidth();
            targetHeight = node.getHeight();
        }
    }

    public class Point2 {
        public float x;
        public float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float distance(Point2 otherPoint) {
            float a = Math.abs(x - otherPoint.x);
            float b = Math.abs(y - otherPoint.y);
            return (float) Math.sqrt(a * a + b * b);
        }
    }

    public class Segment {
        public long segmentDuration;
        public long segmentEnd;
        public long segmentStart;
        public Point2 startPoint;
        public Point2 endPoint;
        public float dx;
        public float dy;

        public float length() {
            return endPoint.distance(startPoint);
        }

        public void setPoints(Point2 point0, Point2 point1) {
            startPoint = point0;
            endPoint = point1;
            dx = (endPoint.x - point0.x);
            dy = (endPoint.y - startPoint.y);
        }

        public float[] endCoords() {
            return new float[] {endPoint.x, endPoint.y};
        }

        public float[] startCoords() {
            return new float[] { startPoint.x, this.startPoint.y };
        }
    }

    public static class MotionTarget {
        public int changeCount = 0;
        public int left;
        public int top;
        public float width;
        public float height;

        /**
         * Reports a change only when the count has moved and the recorded left or top also differs
         * from the current one.
         */
        public boolean isChanged(int count, int left, int top) {
            boolean boolChanged = changeCount != count;
            if (boolChanged && (this.left == left && this.top == top)) {
                return false;
            }
            return boolChanged;
        }

        public void setSize(int l, int t, float w, float h) {
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0; only a
            // size change increments changeCount, not a move.
            boolean boolChanged = Float.compare(width, w) != 0 || Float.compare(height, h) != 0;
            if (boolChanged)
                changeCount += 1;
            left = l;
            top = t;
            width = w;
            height = h;
        }

        public MotionTarget(int l, int t, float w, float h) {
            setSize(l, t, w, h);
        }
    }
}
