package unnamed;

import java.util.ArrayList;

/**
 * The HTML mode's settings: its page, whether the controls show, hint mode (the panels hide behind
 * a small button), and the floating icon (picture, mode 0 opens its first action on a tap, the ms
 * before it fades).
 */
public final class HtmlModeConfig {
	public LoadResult status;
	public String url;
	public boolean showControls;
	public boolean hintEnabled;
	public int iconMode;
	public String iconUrl;
	public int iconTime;
	public ArrayList iconItems;

	public HtmlModeConfig(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		url = node.getText("Url");
		showControls = node.getBoolean("ShowControls");
		hintEnabled = node.getBoolean("HintEnabled");
		iconMode = node.getInt("IconMode");
		iconUrl = node.getText("IconUrl");
		iconTime = node.getInt("IconTime");
		iconItems = ActionItem.list(node.getList("IconActions"));
	}
}
