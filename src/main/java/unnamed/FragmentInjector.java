package unnamed;

/** A screen that {@link GeneratedComponent} injects: the profile form. */
public interface FragmentInjector {
}
