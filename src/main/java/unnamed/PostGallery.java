/*
 * Builds a card's picture list from a reply node, keeping each Images row's text as one URL
 * string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A card's pictures: their URLs.
 */
public final class PostGallery implements Serializable {
	public ArrayList images = new ArrayList();

	public PostGallery(XmlNode node) {
		for (XmlNode row : node.getList("Images")) {
			images.add(row.text);
		}
	}
}
