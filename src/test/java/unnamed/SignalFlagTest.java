package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SignalFlagTest {

    /** Like a latch, one signal lets every waiting thread through. */
    @Test(timeout = 10000)
    public void signalWakesEveryWaiter() throws InterruptedException {
        SignalFlag flag = new SignalFlag();
        Thread[] waiters = new Thread[2];
        for (int i = 0; i < waiters.length; i++) {
            waiters[i] = new Thread(() -> {
                try {
                    flag.await();
                } catch (InterruptedException ignored) {
                }
            });
            waiters[i].start();
        }
        for (Thread waiter : waiters) {
            while (waiter.getState() != Thread.State.WAITING) {
                Thread.sleep(10);
            }
        }
        flag.signal();
        for (Thread waiter : waiters) {
            waiter.join(2000);
            assertFalse(waiter.isAlive());
        }
    }
}
