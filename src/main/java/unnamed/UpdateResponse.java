package unnamed;

/**
 * The app's latest release (/utility/Update): its version, package size and download address.
 */
public final class UpdateResponse {
	public LoadResult status;
	public String latestVersion;
	public String packageSize;
	public String downloadUrl;

	public UpdateResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		latestVersion = node.getText("LatestVersion");
		packageSize = node.getText("PackageSize");
		downloadUrl = node.getText("DownloadUrl");
	}
}
