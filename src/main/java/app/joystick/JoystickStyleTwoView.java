/*
 * Joystick view that supplies the style-two base drawable and the shared stick drawable, and
 * leaves all other behaviour to BaseJoystickView.
 */
package app.joystick;

import android.content.Context;

import com.talmero.pcgo.eltania.R;
import com.talmero.pcgo.eltania.key.view.BaseJoystickView;

public class JoystickStyleTwoView extends BaseJoystickView {
	public JoystickStyleTwoView(Context context) {
		super(context);
	}

	@Override
	public int getBaseDrawableRes() {
		return R.drawable.joystick_base_two;
	}

	@Override
	public int getStickDrawableRes() {
		return R.drawable.joystick_stick;
	}
}
