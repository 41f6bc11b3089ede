/*
 * A Runnable that passes the holder's new list and a finished DiffUtil result to the differ's a
 * method. For example, if holder.runGeneration is 3 but differ.g has since become 4, nothing is
 * applied.
 */
package unnamed;

import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;

public class DiffResultDispatcher implements Runnable {

    public final DiffListsHolder owner;
    public final DiffUtil.DiffResult diffResult;

    public DiffResultDispatcher(DiffListsHolder owner, DiffUtil.DiffResult diffResult) {
        this.owner = owner;
        this.diffResult = diffResult;
    }

    @Override
    public void run() {
        DiffListsHolder holder = owner;
        AsyncListDiffer differ = holder.differ;
        // only apply the result if no newer diff was scheduled meanwhile
        if (differ.g == holder.runGeneration) {
            differ.a(holder.newList, diffResult);
        }
    }

}
