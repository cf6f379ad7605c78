package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An action the app can run: actionType is the page's type code (250 the cart, 232 my orders,
 * 200009 a personal page, ...), menuType a slide-menu row's kind (100 Home, 101 More, 102
 * refresh, 105 Save), actionId, zid and sourceId name the server action, and
 * actionParam is the query it is opened with.
 */
public final class ActionItem implements Serializable {
	public int actionType;
	public int menuType;
	public int actionId;
	public int zid;
	public String sourceId = "";
	public String actionParam = "";
	public String name = "";
	public String iconUrl = "";
	public String requestUrl = "";
	public String serverUrl = "";
	public String extraParams = "";
	public String url = "";
	public int cacheTime;
	public int uiControl;
	public boolean keepHistory;
	public boolean useApi;
	public boolean enabled = true;
	public boolean selected;
	public boolean confirmed;
	public ArrayList payTypeList = new ArrayList();

	public ActionItem() {
	}

	public ActionItem(XmlNode node) {
		actionType = node.getInt("ActionType");
		menuType = node.getInt("MenuType");
		actionId = node.getInt("ActionId");
		zid = node.getInt("Zid");
		sourceId = node.getText("SourceId");
		actionParam = node.getText("ActionParam");
		name = node.getText("Name");
		iconUrl = node.getText("IconUrl");
		requestUrl = node.getText("RequestUrl");
		serverUrl = node.getText("ServerUrl");
		extraParams = node.getText("ExtraParams");
		url = node.getText("Url");
		cacheTime = node.getInt("CacheTime");
		uiControl = node.getInt("UiControl");
		keepHistory = node.getBoolean("KeepHistory");
		useApi = node.getBoolean("UseApi");
		enabled = !node.getBoolean("Disabled");
		for (XmlNode payType : node.getList("PayTypeList")) {
			payTypeList.add(payType.text);
		}
	}

	/** The ActionItems of a list's rows. */
	public static ArrayList list(ArrayList<XmlNode> rows) {
		ArrayList items = new ArrayList();
		for (XmlNode row : rows) {
			items.add(new ActionItem(row));
		}
		return items;
	}
}
