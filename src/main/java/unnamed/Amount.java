package unnamed;

import java.io.Serializable;

/**
 * An amount as the server sends it: the number as text (the element's own text, empty when there
 * is none). format() shows it the way Price does ("¥12.00").
 */
public final class Amount implements Serializable {
	public String value;

	public Amount(XmlNode node) {
		value = node.text;
	}

	public String format() {
		return new Price(Double.parseDouble(value)).format();
	}
}
