package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One region of the city tree (a province, city or district): its id and name. It travels in
 * intents both inside a CityListResponse and in the picked path ("preCity").
 */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(XmlNode node) {
		id = node.getInt("Id");
		name = node.getText("Name");
	}

	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	/** The CityItems of the rows. */
	public static ArrayList list(ArrayList<XmlNode> rows) {
		ArrayList items = new ArrayList();
		for (XmlNode row : rows) {
			items.add(new CityItem(row));
		}
		return items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
