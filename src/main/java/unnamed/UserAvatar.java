package unnamed;

import java.io.Serializable;

/**
 * A user shown by avatar, opening that user's page.
 */
public final class UserAvatar implements Serializable {
	public long uid;
	public String avatarUrl;

	public UserAvatar(XmlNode node) {
		uid = node.getLong("Uid");
		avatarUrl = node.getText("AvatarUrl");
	}
}
