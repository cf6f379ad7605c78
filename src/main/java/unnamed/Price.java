package unnamed;

import java.io.Serializable;
import java.util.Locale;

/**
 * An amount of money as the server sends it, shown as "¥12.00".
 */
public final class Price implements Serializable {
	public double value;

	public Price(double value) {
		this.value = value;
	}

	public String format() {
		return String.format(Locale.US, "¥%.2f", value);
	}
}
