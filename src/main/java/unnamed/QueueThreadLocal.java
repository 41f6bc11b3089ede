/*
 * ThreadLocal that gives each thread its own ConcurrentLinkedQueue, created on that thread's first
 * get(). It also keeps the owner passed to the constructor.
 */
package unnamed;

import com.tendcloud.tenddata.game.bt;

import java.util.concurrent.ConcurrentLinkedQueue;

public class QueueThreadLocal extends ThreadLocal {
    public final bt owner;

    public QueueThreadLocal(bt owner) {
        this.owner = owner;
    }

    @Override
    public ConcurrentLinkedQueue initialValue() {
        return new ConcurrentLinkedQueue();
    }
}
