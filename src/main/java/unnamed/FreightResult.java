package unnamed;

import java.util.ArrayList;

/**
 * The freight quotes for the cart's shops to a receiver (WsOrderCartYunfeiCalculator), one
 * ShopFreight a shop under Freights.
 */
public final class FreightResult {
	public LoadResult status;
	public ArrayList freights = new ArrayList();

	public FreightResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		for (XmlNode row : node.getList("Freights")) {
			freights.add(new ShopFreight(row));
		}
	}
}
