/*
 * Footer for an XListView that shows a hint text and a progress indicator while more items load.
 * setState chooses which of the two parts show. setBottomMargin, collapse and expand change the
 * layout params of the inner content view, so the list can stretch or hide the footer.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.XListView;

public final class ListFooterView extends LinearLayout {

    private View contentView;
    private View footerIcon;
    private TextView footerText;
    private Context context;

    public ListFooterView(XListView listView, Context context) {
        super(context);
        this.context = context;
        // The layout is inflated with no parent, so the XML root's layout params are not applied;
        // they are set explicitly after adding it.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        footerIcon = moreView.findViewById(R.id.xlistview_footer_progressbar);
        footerText = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * State 1 shows the ready hint, and 2 shows the text plus the progress indicator. State 0
     * removes both from the layout, and any other value shows the normal hint.
     */
    public final void setState(int state) {
        // Both parts start INVISIBLE, so only the parts the state turns VISIBLE show.
        footerText.setVisibility(View.INVISIBLE);
        footerIcon.setVisibility(View.INVISIBLE);
        if (state == 1) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == 2) {
            // In state 2 the text keeps whatever it last showed, because no text is set here.
            footerIcon.setVisibility(View.VISIBLE);
            footerText.setVisibility(View.VISIBLE);
        } else if (state == 0) {
            // GONE frees the space as well as hiding the parts.
            footerText.setVisibility(View.GONE);
            footerIcon.setVisibility(View.GONE);
        } else {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public final void setBottomMargin(int height) {
        // A negative height is ignored and leaves the margin as it was. For example, -5 changes
        // nothing, while 40 sets a 40px bottom margin.
        if (height >= 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.bottomMargin = height;
            contentView.setLayoutParams(layoutParams);
        }
    }

    public final int getBottomMargin() {
        return ((LinearLayout.LayoutParams) contentView.getLayoutParams()).bottomMargin;
    }

    public final void collapse() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // A height of 0 hides the content while the footer view itself stays in the list.
        layoutParams.height = 0;
        contentView.setLayoutParams(layoutParams);
    }

    public final void expand() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // WRAP_CONTENT restores the content's natural height after collapse.
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
    }
}
