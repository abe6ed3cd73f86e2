/*
 * Abstract action listener base that hands its superclass a null owner.
 */
package unnamed;

public abstract class BaseAction extends OwnerHolder implements ActionListener {

    public static final int NONE = 0;

    protected BaseAction() {
        super(null);
    }

}
