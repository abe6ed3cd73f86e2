package unnamed

/** Owner of a core session. */
interface CoreCallbacks
