package unnamed;

import android.support.v7.view.menu.ShowableListMenu;
import android.support.v7.widget.ActivityChooserView;
import android.support.v7.widget.ForwardingListener;
import android.view.View;

/**
 * Forwards touches on listenView to the chooser's list popup.
 */
public class ChooserForwardingListener extends ForwardingListener
{
	public ChooserForwardingListener(ActivityChooserView chooserView, View listenView )
	{
		super(listenView);
		this.chooser = chooserView;
	}

	private ActivityChooserView chooser;

	@Override
	public ShowableListMenu getPopup()
	{
		return ( this.chooser ).getListPopupWindow();
	}

	@Override
	public boolean onForwardingStarted()
	{
		this.chooser.showPopup();
		return true;
	}

	@Override
	public boolean onForwardingStopped()
	{
		this.chooser.dismissPopup();
		return true;
	}
}
