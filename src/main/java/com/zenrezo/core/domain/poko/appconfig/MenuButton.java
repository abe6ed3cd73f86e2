package com.zenrezo.core.domain.poko.appconfig;

/**
 * A button of the services menu. The constants of its enums are stored by name in
 * MenuButtonLocal; none is named by the code yet.
 */
public class MenuButton {
    public String name;
    public String picture;

    public enum MenuButtonType {
    }

    public enum MenuButtonPermission {
    }
}
