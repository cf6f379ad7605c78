/*
 * Send-button handler for MySendMessage. When a send listener is set, it sends the message and
 * then hides the soft keyboard for the input view. With no listener, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.component.MySendMessage;

public final class MessageSendClickListener implements View.OnClickListener {

    private MySendMessage message;

    public MessageSendClickListener(MySendMessage message) {
        this.message = message;
    }

    public final void onClick(View v) {
        if (MySendMessage.getSendListener(message) != null) {
            MySendMessage.getSendListener(message).sendMessage();
            MySendMessage.getInputManager(message).hideSoftInputFromWindow(MySendMessage.getInputView(message).getWindowToken(), 0);
        }
    }
}
