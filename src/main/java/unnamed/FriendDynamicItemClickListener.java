/*
 * Looks up the tapped row's ListItem through the list's own adapter and passes its action to
 * NavigationHelper.open with the stored context and no extra argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the post of the tapped friends' feed card.
 */
public final class FriendDynamicItemClickListener implements AdapterView.OnItemClickListener {
	private Context context;

	public FriendDynamicItemClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		NavigationHelper.open(context, ((ListItem) parent.getItemAtPosition(position)).action, null);
	}
}
