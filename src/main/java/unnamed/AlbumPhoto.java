package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a photo selection: a picked photo (type 1, path its file) or the pick tile that
 * ends the list (type 3), with its upload progress (100 once uploaded) and whether its delete
 * button shows. The selection travels between the evaluation page and the picker ("SelectedPics").
 */
public final class AlbumPhoto implements Parcelable {
	public int type;
	public String path;
	public int progress;
	public int deletable;

	public AlbumPhoto(int type, String path) {
		this.type = type;
		this.path = path;
	}

	private AlbumPhoto(Parcel in) {
		type = in.readInt();
		path = in.readString();
		progress = in.readInt();
		deletable = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(deletable);
	}

	public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
		public AlbumPhoto createFromParcel(Parcel in) {
			return new AlbumPhoto(in);
		}

		public AlbumPhoto[] newArray(int size) {
			return new AlbumPhoto[size];
		}
	};
}
