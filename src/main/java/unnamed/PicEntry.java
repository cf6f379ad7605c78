package unnamed;

/**
 * An uploaded picture: the id the picture host gave it, which a submitted evaluation names.
 */
public final class PicEntry {
	public long id;

	public PicEntry(XmlNode node) {
		id = node.getLong("Id");
	}
}
