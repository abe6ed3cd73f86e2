package unnamed

/** Builds the web addresses of the menu. */
class MenuUrlBuilder
