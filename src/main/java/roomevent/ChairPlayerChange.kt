package roomevent

/** A player sat down on or left a seat (posted by the room's ChairManager). */
typealias ChairPlayerChange = app.room.model.ChairPlayerChange
