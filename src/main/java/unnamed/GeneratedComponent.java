/*
 * Declares one method that injects members into a FragmentInjector screen.
 */
package unnamed;

/** Injects the members of the screens whose generated layer is {@link HiltFragment}. */
public interface GeneratedComponent {
    void injectFragment(FragmentInjector fragment);
}
