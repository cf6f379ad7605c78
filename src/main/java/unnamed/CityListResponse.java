package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of the city list: the regions under one parent, and whether there are any.
 */
public final class CityListResponse implements Serializable {
	public LoadResult status;
	public ArrayList cities;
	public boolean hasCityList;

	public CityListResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		cities = CityItem.list(node.getList("Cities"));
		hasCityList = cities.size() > 0;
	}
}
