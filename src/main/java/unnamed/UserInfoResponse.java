package unnamed;

import java.io.Serializable;

/**
 * The member centre's data: the user's name and avatar, whether the options menu hides the
 * account ("1"/"0"), and the card shown under the entries (item, null when there is none).
 */
public final class UserInfoResponse implements Serializable {
	public LoadResult result;
	public String name;
	public String avatarUrl;
	public String hideAccount;
	public ListItem item;

	public UserInfoResponse(XmlNode node) {
		result = new LoadResult(node.getNode("StatusInfo"));
		name = node.getText("Name");
		avatarUrl = node.getText("AvatarUrl");
		hideAccount = node.getText("HideAccount");
		item = node.getNode("Item").children.isEmpty() ? null : new ListItem(node.getNode("Item"));
	}
}
