/*
 * Lays out a text box and a send button side by side. A tap on send goes to
 * MessageSendClickListener, which reaches the text, the keyboard manager and the send listener
 * through the static getters.
 */
package cn.zhui.client3641196.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3641196.R;
import unnamed.MessageSendClickListener;
import unnamed.WeShopMessageSender;

/**
 * A chat's input bar: a text box and a send button that hands the text to its send listener.
 */
public class MySendMessage extends LinearLayout {
	private EditText inputView;
	private InputMethodManager inputManager;
	private WeShopMessageSender sendListener;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fetched once and kept for callers of getInputManager.
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		inputView.setHint(R.string.message_hint);
		// Width 0 with weight 1 gives the box all the width the button leaves free.
		addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new MessageSendClickListener(this));
		addView(send);
	}

	public void setSendListener(WeShopMessageSender sendListener) {
		// May be set after construction; until then getSendListener returns null.
		this.sendListener = sendListener;
	}

	public String getText() {
		return inputView.getText().toString();
	}

	public void setMessage(String text) {
		inputView.setText(text);
	}

	public static WeShopMessageSender getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputManager(MySendMessage view) {
		return view.inputManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.inputView;
	}
}
