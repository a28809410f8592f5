/*
 * Joystick view that supplies the style-one base drawable and the shared stick drawable, and
 * leaves all other behaviour to BaseJoystickView.
 */
package app.joystick;

import android.content.Context;

import com.talmero.pcgo.eltania.R;
import com.talmero.pcgo.eltania.key.view.BaseJoystickView;

public class JoystickStyleOneView extends BaseJoystickView {
	public JoystickStyleOneView(Context context) {
		super(context);
	}

	@Override
	public int getBaseDrawableRes() {
		return R.drawable.joystick_base_one;
	}

	@Override
	public int getStickDrawableRes() {
		return R.drawable.joystick_stick;
	}
}
