package me.melnedor.base.ui.commonviews;

/** The kinds of top bar: which buttons it shows beside the title. */
public enum TopBarType {
    /** The home screen's: the menu button, no way back. */
    HOME,
    /** The home's with a search button. */
    HOME_WITH_SEARCH,
    /** A screen left with back: the back and the menu buttons. */
    INBOX,
    /** A page opened from another screen: the back button only. */
    PAGE
}
