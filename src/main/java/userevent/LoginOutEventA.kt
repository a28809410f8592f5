package userevent

/** Posted when the server ends this account's session (kicked out), which logs the user out. */
class LoginOutEventA
