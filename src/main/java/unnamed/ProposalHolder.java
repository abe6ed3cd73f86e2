/*
 * Wraps the requesting ProposalBinder so that the code binding a loaded proposal can reach it.
 */
package unnamed;

/** What the binding of a loaded proposal is handed: the binder that asked for it. */
public final class ProposalHolder {
    public final ProposalBinder binder;

    public ProposalHolder(ProposalBinder binder) {
        this.binder = binder;
    }
}
