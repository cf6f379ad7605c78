/*
 * Holds two public, changeable strings; the constructor keeps only the two strings.
 */
package unnamed;

import cn.zhui.client3641196.view.ActionView;

public final class StringPair {
	public String first;
	public String second;

	public StringPair(ActionView actionView, String first, String second) {
		this.first = first;
		this.second = second;
	}
}
