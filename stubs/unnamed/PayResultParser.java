/*
 * Stand-in for the Alipay result signature check (outside code that can't be had here): it
 * checks nothing and answers 0, so the result status alone decides.
 */
package unnamed;

public final class PayResultParser {
	public PayResultParser(String result) {
	}

	/** 1 means the signature failed; the stand-in never says so. */
	public int verify(String publicKey) {
		return 0;
	}
}
