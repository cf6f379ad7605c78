package unnamed;

import java.util.ArrayList;

/**
 * The picture host's reply to an upload (PicUpload): its status and the pictures it keeps now
 * (Pics, a PicEntry each).
 */
public final class UploadResult {
	public LoadResult status;
	public ArrayList pics = new ArrayList();

	public UploadResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		for (XmlNode row : node.getList("Pics")) {
			pics.add(new PicEntry(row));
		}
	}
}
