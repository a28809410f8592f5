/*
 * No-op SvgaCallback base; subclasses override only the callbacks they need.
 */
package app.svga;

import svga.SvgaCallback;

/**
 * <p>SVGA动画播放 适配器类</p>
 */
public class AnimEndAdapter implements SvgaCallback {
	@Override
	public void onStep(int currentInt16, double percentage) {

	}

	@Override
	public void onRepeat() {

	}
}
