package unnamed;

/** The view of the password screen's presenter: the password screen itself. */
public interface PasswordView {
}
