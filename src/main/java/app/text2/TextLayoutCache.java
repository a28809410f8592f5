/*
 * Extends the danmaku SpannedCacheStuffer so that styled (Spanned) text is laid out once into a
 * StaticLayout, held by a SoftReference in the item's cache and reused when drawing. measure
 * builds the layout, drawLayout redraws or rebuilds it, and release and recycle clear the
 * reference.
 */
package app.text2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.lang.ref.SoftReference;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class TextLayoutCache extends SpannedCacheStuffer {

	@Override
	public void release(BaseDanmaku motion) {
		super.release(motion);
		
		// Clearing the soft reference drops the layout at once instead of waiting for the
		// collector.
		Object obj = motion.cache;
		if (obj instanceof SoftReference) {
			((SoftReference<?>)obj).clear();
		}
	}

	@Override
	public void trimMemory() {
		super.trimMemory();
		System.gc();
	}

	@Override
	public void measure(BaseDanmaku motion, TextPaint paint, boolean htmlEnabled) {
		// The layout is as wide as the text's desired width rounded up; for example, 123.4 px
		// gives 124. The item takes that layout's width and height.
		if (motion.text instanceof Spanned && motion.text != null) {
			StaticLayout lt = new StaticLayout(
					motion.text, paint, (int) Math.ceil(Layout.getDesiredWidth(motion.text, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true
			);
			motion.width = (float) lt.getWidth();
			motion.height = (float) lt.getHeight();
			
			motion.cache = new SoftReference<StaticLayout>(lt);
		}
		else {
			super.measure(motion, paint, htmlEnabled);
		}
	}

	@Override
	public void recycle(BaseDanmaku motion) {
		release(motion);
		super.recycle(motion);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void drawPlain(BaseDanmaku motion, String text, Canvas canvas, float x, float y, Paint paint) {
		// Does nothing when a layout is cached, because drawLayout paints from the cache instead.
		if (motion.cache == null)
			super.drawPlain(motion, text, canvas, x, y, paint);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void drawLayout(BaseDanmaku motion, String text, Canvas canvas, float x, float y, TextPaint paint, boolean htmlEnabled) {
		if (motion.cache == null) {
			super.drawLayout(motion, text, canvas, x, y, paint, htmlEnabled);
			return;
		}
		
		Object obj = motion.cache;
		// The cast assumes any non-null cache is the SoftReference this class stores. get returns
		// null once the collector has cleared it, and that triggers a rebuild below.
		StaticLayout lt = ((SoftReference<StaticLayout>)obj).get();
		
		// bit 1: re-measure the text width, bit 2: the cached layout must be rebuilt
		boolean force = (motion.flags & 1) != 0;
		boolean dirty = (motion.flags & 2) != 0;
		
		if (dirty || lt == null) {
			if (dirty) {
				motion.flags &= ~2;
			}
			
			if (motion.text == null)
				return;
			
			// Bit 1 re-measures from the text's desired width and then clears itself; otherwise
			// the layout is rebuilt at the stored width.
			if (force) {
				lt = new StaticLayout(
						motion.text, paint, (int) Math.ceil(Layout.getDesiredWidth(motion.text, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true
				);
				motion.width = (float) lt.getWidth();
				motion.height = (float) lt.getHeight();
				
				motion.flags &= ~1;
			}
			else {
				lt = new StaticLayout(
						motion.text, paint, (int) motion.width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true
				);
			}
				
			motion.cache = new SoftReference<StaticLayout>(lt);
		}
		
		boolean bTransformed = false;
	        
		// The layout draws from its own top-left, so the canvas is shifted to x and to y plus the
		// negative ascent, and restore undoes the shift.
		if (x != 0 && y != 0)	{
	        canvas.save();
	        canvas.translate(x, y + paint.ascent());
	        
	        bTransformed = true;
		}
	        
	    lt.draw(canvas);
	        
	    if (bTransformed) {
	        canvas.restore();
	    }
	}
}
