package model.flags

/** Posted after the idle (hang-up) dialog is closed. */
class HangupCloseEvent
