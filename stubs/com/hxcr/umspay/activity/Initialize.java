/*
 * Stand-in for the UMS pay plug-in's entry activity (outside code that can't be had here): it
 * takes no payment and returns at once, cancelled, so the order stays unpaid.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
