package gameevents

/** The streaming SDK's answer to queryLoginWindow: whether the game shows its login window, and the game kind. */
class LoginWindowEvent(val isLoginWindow: Boolean, val gameKind: Int)
