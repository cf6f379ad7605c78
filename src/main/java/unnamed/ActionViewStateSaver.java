/*
 * Saves the current input of an ActionView's fields into a Bundle, keyed by each field's entry
 * key. EditText text is stored as a string and a Spinner's selected position as an int.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3641196.view.ActionView;

import java.util.Iterator;

public final class ActionViewStateSaver implements StateSaveCallback {

    private ActionView view;

    public ActionViewStateSaver(ActionView view) {
        this.view = view;
    }

    public final void saveState(Bundle outState) {
        for (Iterator iterator = ActionView.getFields(view).iterator(); iterator.hasNext();) {
            ActionField field = (ActionField) iterator.next();
            // Fields with any other view type are not saved. If two fields share a key, the later
            // field's value overwrites the earlier one.
            if (field.view instanceof EditText)
                outState.putString(field.entry.key, (((EditText) field.view).getText()).toString());
            else if (field.view instanceof Spinner)
                outState.putInt(field.entry.key, ((Spinner) field.view).getSelectedItemPosition());
        }
    }
}
