/*
 * Mutable holder for one State, reachable through the public field or the accessors.
 */
package unnamed;

import com.sydania.ui.component.indicator.State;

public class StateHolder2 {

    public State state;

    public State getState(){
        return state;
    }

    public void setState(State state){
        this.state = state;
    }
}
