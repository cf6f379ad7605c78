package unnamed;

import android.os.Bundle;

/**
 * Puts a page's input values into the state kept across a rotation.
 */
public interface StateSaveCallback {
	void saveState(Bundle outState);
}
