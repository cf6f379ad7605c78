package unnamed;

import java.io.Serializable;

/**
 * A seller of the order: the user paid (payee) and the shop's owner.
 */
public final class OrderReceiver implements Serializable {
	public long payeeUid;
	public long ownerUid;

	public OrderReceiver(XmlNode node) {
		payeeUid = node.getLong("PayeeUid");
		ownerUid = node.getLong("OwnerUid");
	}
}
