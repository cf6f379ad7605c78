package unnamed;

import java.io.Serializable;

/**
 * A user as a card or page names them: id, name and avatar picture.
 */
public final class UserSummary implements Serializable {
	public String uid;
	public String name;
	public String avatarUrl;

	public UserSummary(XmlNode node) {
		uid = node.getText("Uid");
		name = node.getText("Name");
		avatarUrl = node.getText("AvatarUrl");
	}
}
