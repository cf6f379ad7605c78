package unnamed;

/**
 * A freight quote: state 1 is a price with its text (the way of delivery), 0 and -1 a text saying
 * why there is none.
 */
public final class FreightQuote {
	public int state;
	public String text;
	public Amount price;

	public FreightQuote(XmlNode node) {
		state = node.getInt("State");
		text = node.getText("Text");
		price = new Amount(node.getNode("Price"));
	}
}
