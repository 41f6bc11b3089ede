/*
 * Click listener that asks the given NewUserLatestFragment to open the main activity, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.tutorials.newuser.NewUserLatestFragment;

public final class NewUserClickListener
  implements View.OnClickListener
{
  public final NewUserLatestFragment fragment;
  
  public NewUserClickListener(NewUserLatestFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    fragment.openMainActivity();
  }
}
