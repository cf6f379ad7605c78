package unnamed;

/**
 * A comment list's header row: only its text (e.g. "load more comments").
 */
public final class TitleHeaderItem extends WeiboDetailItem {
	public TitleHeaderItem(String header) {
		this.header = header;
	}
}
