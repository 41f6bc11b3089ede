/*
 * Holds one BaseIdentityManager reference, fixed at construction.
 */
package unnamed;

public class StateHolder {

    public final BaseIdentityManager state;

    public StateHolder(BaseIdentityManager state) {

        this.state = state;
    }
}
