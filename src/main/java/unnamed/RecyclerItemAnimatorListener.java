package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

public class RecyclerItemAnimatorListener implements ViewInfoStore.ProcessCallback
{
	public RecyclerItemAnimatorListener(RecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;
	}
	private RecyclerView recyclerView;

	@Override
	public void onProcessedViewInfoPair(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
	{
		this.recyclerView.a(viewHolder,preInfo,postInfo);
	}

	@Override
	public void unused(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
	{
		RecyclerView.ViewHolder holder = viewHolder;
		this.recyclerView.l.e(holder);
		this.recyclerView.b(holder, preInfo, postInfo);
	}

	@Override
	public void unusedAndUnexpected(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
	{
		// Marked non-recyclable first. With N true, the same holder is passed as old and new to
		// animateChange; otherwise animatePersistence is used. z() runs only if that call returned
		// true.
		viewHolder.setIsRecyclable(false);
		if (this.recyclerView.N)
		{
			if (this.recyclerView.W.animateChange(viewHolder, viewHolder, preInfo, postInfo))
			{
				this.recyclerView.z();
			}
		}
		else if (this.recyclerView.W.animatePersistence(viewHolder, preInfo, postInfo))
		{
			this.recyclerView.z();
		}
	}

	@Override
	public void recycleHolder(RecyclerView.ViewHolder viewHolder)
	{
		// Recycles through the same l field used in unused().
		this.recyclerView.w.removeAndRecycleView(viewHolder.itemView, this.recyclerView.l);
	}
}
