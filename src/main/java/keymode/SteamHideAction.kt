package keymode

/** Posted by the gamepad once the Steam window is hidden and its mouse mode restored. */
class SteamHideAction
