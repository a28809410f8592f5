package gameevents

/** Asks the live bar to hide the room owner's control entry. */
class OwnerCtrlHideEvent
