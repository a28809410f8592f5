package obbenia

/**
 * The gamepad view interface that the gamepad presenters drive (StaticGamepadView names it so);
 * it is the same interface as [GamepadView2].
 */
typealias IGamepadView = GamepadView2
