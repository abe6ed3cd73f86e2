/*
 * Plain mutable holder of one services-menu button, filled field by field with no checks; type
 * picks what a tap opens, and MenuButtonPermission has no constants.
 */
package com.zenrezo.core.domain.poko.appconfig;

/**
 * A button of the services menu: what it shows, and what it opens, as its type says. The constants of its enums are
 * stored by name in MenuButtonLocal.
 */
public class MenuButton {
    public String name;
    public String picture;
    public MenuButtonType type;
    public String url;

    public enum MenuButtonType {
        /** Opens the web page at its url. */
        WEB,
        /** Opens the user's inbox. */
        INBOX,
        /** Opens the venue's shops and their zone map. */
        SHOPS
    }

    public enum MenuButtonPermission {
    }
}
