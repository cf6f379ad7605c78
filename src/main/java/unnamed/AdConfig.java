package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The web shell's launch ad: its picture, the minutes before it shows again, how long it stays
 * (ms), its background, whether a touch closes it, and (display type 0) the action a tap opens.
 */
public final class AdConfig {
	public int displayType;
	public int intervalMinutes;
	public int displayTime;
	public int backgroundColor;
	public boolean touchToClose;
	public String imageUrl;
	public ArrayList actions;

	public AdConfig(XmlNode node) {
		displayType = node.getInt("DisplayType");
		intervalMinutes = node.getInt("IntervalMinutes");
		displayTime = node.getInt("DisplayTime");
		backgroundColor = Color.parseColor(node.getText("BackgroundColor"));
		touchToClose = node.getBoolean("TouchToClose");
		imageUrl = node.getText("ImageUrl");
		actions = ActionItem.list(node.getList("Actions"));
	}
}
