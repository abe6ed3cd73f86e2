package unnamed;

/** Marks a class that listens to user actions. */
public interface ActionListener {
}
