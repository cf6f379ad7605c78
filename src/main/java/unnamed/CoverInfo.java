package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The photos found on the device (items, their file paths, newest first) and which of them the
 * picker shows as picked (checked, one flag per item). It travels to the picker as "CoverInfo".
 */
public final class CoverInfo implements Serializable {
	public ArrayList<String> items = new ArrayList<String>();
	public ArrayList<Boolean> checked = new ArrayList<Boolean>();
}
