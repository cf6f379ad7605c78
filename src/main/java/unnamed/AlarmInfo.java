package unnamed;

import java.io.Serializable;

/**
 * New content the background check found: its ids, its text and what it opens.
 */
public final class AlarmInfo implements Serializable {
	public LoadResult status;
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public AlarmInfo(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		scid = node.getInt("Scid");
		softId = node.getInt("SoftId");
		newLastId = node.getLong("NewLastId");
		newContent = node.getText("NewContent");
		zhuiType = node.getInt("ZhuiType");
		zhuiId = node.getInt("ZhuiId");
	}
}
