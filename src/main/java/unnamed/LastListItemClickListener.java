package unnamed;

import android.view.View;

/**
 * Opens the chat (240) with the conversation's other person, named in the header.
 */
final class LastListItemClickListener implements View.OnClickListener {
	private LastListAdapter adapter;
	private LastListItem item;

	LastListItemClickListener(LastListAdapter adapter, LastListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem chat = new ActionItem();
		chat.actionType = 240;
		chat.actionParam = "&toUID=" + item.id;
		chat.name = item.title;
		NavigationHelper.open(adapter.activity, chat, null);
	}
}
