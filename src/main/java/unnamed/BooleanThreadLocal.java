/*
 * Gives each thread its own Boolean, which reads false until that thread sets it.
 */
package unnamed;

public class BooleanThreadLocal extends ThreadLocal<Boolean> {

    public final com.tendcloud.tenddata.game.bt helper;

    public BooleanThreadLocal(com.tendcloud.tenddata.game.bt helper) {
        super();
        this.helper = helper;
    }

    @Override
    public Boolean initialValue() {
        return false;
    }

}
