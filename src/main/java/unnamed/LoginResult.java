package unnamed;

/**
 * The reply to a log-in: its status and the login token later requests carry as LoginStr.
 */
public final class LoginResult {
	public LoadResult status;
	public String loginToken;

	public LoginResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		loginToken = node.getText("LoginToken");
	}
}
