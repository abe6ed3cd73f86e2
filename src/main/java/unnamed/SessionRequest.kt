package unnamed

/** A request for a new session, made when the user asks to refresh theirs. */
class SessionRequest
