package floatactivity

import mvp.BasePresenter

/** Presenter of the room's floating activity banner; the view does its own work. */
class RoomFloatActivityPresenter : BasePresenter<Any>()
