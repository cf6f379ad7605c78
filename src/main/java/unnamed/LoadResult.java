package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo of a reply: whether it succeeded, its message, and on failure the actions the
 * user may pick, with or without a retry.
 */
public final class LoadResult implements Serializable {
	public boolean success;
	public String message;
	public boolean noRetry;
	public ArrayList actions;

	public LoadResult(XmlNode node) {
		success = node.getBoolean("Success");
		message = node.getText("Message");
		noRetry = node.getBoolean("NoRetry");
		actions = ActionItem.list(node.getList("Actions"));
	}
}
