package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.main;

final class HomeClickListener implements View.OnClickListener {

    // Reference to the parent list adapter
    private ImageListAdapter adapter;

    HomeClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(adapter.context, main.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing main and closes activities above it,
        // instead of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(i);
    }
}
