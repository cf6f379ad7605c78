/*
 * Holds a menu label and a type code; the adapter uses the type as the row id and to pick the
 * click listener.
 */
package unnamed;

import cn.zhui.client3641196.OptionListActivity;

public final class OptionItem {
  String label = "";
  int type = 0;

  public OptionItem(OptionListActivity activity, String label, int type) {
    this.label = label;
    this.type = type;
  }
}
