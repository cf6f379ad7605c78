package unnamed;

import java.io.Serializable;

/**
 * A module page: HTML shown in a web view, or else a native page of text on a background colour
 * (0 for none) or picture.
 */
public final class ModulePage implements Serializable {
	public LoadResult result;
	public String html;
	public String text;
	public int backgroundColor;
	public String backgroundImageUrl;

	public ModulePage(XmlNode node) {
		result = new LoadResult(node.getNode("StatusInfo"));
		html = node.getText("Html");
		text = node.getText("Text");
		String color = node.getText("BackgroundColor");
		backgroundColor = color.length() == 0 ? 0 : (int) Long.parseLong(color, 16);
		backgroundImageUrl = node.getText("BackgroundImageUrl");
	}
}
