package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a shop's note for the seller as it is typed, in the seller comment of the row's group.
 */
final class CartItemTextWatcher implements TextWatcher {
	private CartAdapter adapter;
	private CartGroup group;

	CartItemTextWatcher(CartAdapter adapter, CartGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable s) {
		for (Object comment : adapter.view.sellerComments) {
			if (((SellerComment) comment).groupId == group.groupId) {
				((SellerComment) comment).note = s.toString();
			}
		}
	}
}
