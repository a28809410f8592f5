/*
 * Joystick view that returns a touch-circle scale of 2.3 and the scaled stick drawable, and leaves
 * everything else to BaseJoystickView.
 */
package app.joystick;

import android.content.Context;

import com.talmero.pcgo.eltania.R;
import com.talmero.pcgo.eltania.key.view.BaseJoystickView;

public class JoystickScaledView extends BaseJoystickView {
	public JoystickScaledView(Context context) {
		super(context);
	}

	@Override
	public float getTouchCircleScale() {
		return 2.3f;
	}

	@Override
	public int getStickDrawableRes() {
		return R.drawable.joystick_stick_scaled;
	}
}
