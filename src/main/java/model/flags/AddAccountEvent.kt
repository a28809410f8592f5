package model.flags

/** A game account was saved in game (the account helper dialog posts it; the input panel clears its account input). */
class AddAccountEvent
