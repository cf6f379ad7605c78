/*
 * Wraps each Items row of the node as a LogisticEntry, in the order the rows arrive.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A parcel's steps, newest first.
 */
public final class LogisticData implements Serializable {
	public ArrayList items = new ArrayList();

	public LogisticData(XmlNode node) {
		for (XmlNode row : node.getList("Items")) {
			items.add(new LogisticEntry(row));
		}
	}
}
