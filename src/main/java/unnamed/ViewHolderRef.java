package unnamed;

/** The screen that a {@link ProposalBinder} fills with its proposal. */
public interface ViewHolderRef {
}
