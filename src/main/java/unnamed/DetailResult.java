package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A personal page owner's detail: name, avatar, introduction, shop address and phone, and the
 * shop's pictures.
 */
public final class DetailResult implements Serializable {
	public LoadResult status;
	public String name;
	public String avatarUrl;
	public String intro;
	public String address;
	public String phone;
	public ArrayList images = new ArrayList();

	public DetailResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		name = node.getText("Name");
		avatarUrl = node.getText("AvatarUrl");
		intro = node.getText("Intro");
		address = node.getText("Address");
		phone = node.getText("Phone");
		for (XmlNode row : node.getList("Images")) {
			images.add(row.text);
		}
	}
}
