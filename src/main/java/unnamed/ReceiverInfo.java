package unnamed;

import java.io.Serializable;

/**
 * One receiver address: who gets the goods, where (the picked province, city and district, the
 * street address, and the region line "province city district address"), how to reach them, and
 * whether it is the default one.
 */
public final class ReceiverInfo implements Serializable {
	public int id;
	public String name = "";
	public String mobile = "";
	public String phone = "";
	public String areaCode = "";
	public String phoneExt = "";
	public String address = "";
	public String region = "";
	public String detail = "";
	public String postCode = "";
	public int provinceId;
	public int cityId;
	public int districtId;
	public int areaId;
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(XmlNode node) {
		id = node.getInt("Id");
		name = node.getText("Name");
		mobile = node.getText("Mobile");
		phone = node.getText("Phone");
		areaCode = node.getText("AreaCode");
		phoneExt = node.getText("PhoneExt");
		address = node.getText("Address");
		region = node.getText("Region");
		detail = node.getText("Detail");
		postCode = node.getText("PostCode");
		provinceId = node.getInt("ProvinceId");
		cityId = node.getInt("CityId");
		districtId = node.getInt("DistrictId");
		areaId = node.getInt("AreaId");
		isDefault = node.getBoolean("IsDefault");
	}
}
