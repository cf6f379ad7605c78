package unnamed;

import java.io.Serializable;

/**
 * One step of a parcel's journey: its time ("yyyy-MM-dd HH:mm:ss"), what happened, and the day
 * label shown above it (empty under the same day).
 */
public final class LogisticEntry implements Serializable {
	public String time;
	public String message;
	public String dayLabel = "";

	public LogisticEntry(XmlNode node) {
		time = node.getText("Time");
		message = node.getText("Message");
	}
}
