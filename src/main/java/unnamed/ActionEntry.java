package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of an action form. type: 0 label (its value is sent as it is), 1 text, 2 search text,
 * 3 number, 4 content with counter and photo, 5 catalog spinner (filled from parentKey's choice
 * when set), 6 checkbox filter, 7 picture of sourceId, 8 file attachment.
 */
public final class ActionEntry implements Serializable {
	public String key;
	public String name;
	public int type;
	public String value;
	public String catalogId;
	public String parentKey;
	public String sourceId;
	public ArrayList options = new ArrayList();

	public ActionEntry(XmlNode node) {
		key = node.getText("Key");
		name = node.getText("Name");
		type = node.getInt("Type");
		value = node.getText("Value");
		catalogId = node.getText("CatalogId");
		parentKey = node.getText("ParentKey");
		sourceId = node.getText("SourceId");
		for (XmlNode option : node.getList("Options")) {
			options.add(new CatalogItem(option));
		}
	}
}
