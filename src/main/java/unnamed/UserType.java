/*
 * An immutable user type tag: its code, name, id, visibility flag and image URL are all set once
 * in the constructor.
 */
package unnamed;

/**
 * A type tag of the user, built from the stored UserTypeLocal by UserLocal.toUser.
 */
public class UserType {
    public final String code;
    public final String name;
    public final long id;
    public final boolean visible;
    public final String imageUrl;

    public UserType(String code, String name, long id, boolean visible, String imageUrl) {
        this.code = code;
        this.name = name;
        this.id = id;
        this.visible = visible;
        this.imageUrl = imageUrl;
    }
}
