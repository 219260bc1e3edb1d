/*
 * When a row of the shortcut picker is tapped, hands that row's intent back as an OK result and
 * closes the picker.
 */
package com.brivitra.launcher;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

final class ShortcutItemClickListener implements AdapterView.OnItemClickListener {
	final ShortcutPicker picker;

	ShortcutItemClickListener(ShortcutPicker shortcutPicker) {
		picker = shortcutPicker;
	}

	/**
	 * Returns the intent of the tapped row to the caller.
	 */
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		picker.setResult(Activity.RESULT_OK, picker.getItemIntent(position));
		// The result is set before finish(), so the caller receives it when the picker closes.
		picker.finish();
	}
}
