package unnamed

/** Where the app's server is. */
class DefaultConfig(val baseUrl: String)
