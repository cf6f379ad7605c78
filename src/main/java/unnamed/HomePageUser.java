package unnamed;

import java.io.Serializable;

/**
 * Whose personal page it is (owner), whether the user follows them and how many followers they
 * have; detail is the owner's detail when one came with a reply.
 */
public final class HomePageUser implements Serializable {
	public UserSummary owner;
	public boolean isFollowed;
	public int followerCount;
	public DetailResult detail;

	public HomePageUser(XmlNode node) {
		owner = new UserSummary(node.getNode("Owner"));
		isFollowed = node.getBoolean("IsFollowed");
		followerCount = node.getInt("FollowerCount");
	}
}
