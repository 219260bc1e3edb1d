/*
 * An ArrayAdapter over shortcut entries that lets the default adapter set each row's text, then
 * adds the entry's icon at the row's left.
 */
package com.brivitra.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each shortcut as its name with its icon on the left.
 */
final class ShortcutListAdapter extends ArrayAdapter<ShortcutEntry> {
	ShortcutListAdapter(ShortcutPicker picker, List shortcuts) {
		// With only a layout id, ArrayAdapter requires the root of R.layout.list_item to be a
		// TextView.
		super(picker, R.layout.list_item, shortcuts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass recycles convertView and sets the text from the entry's toString().
		TextView view = (TextView) super.getView(position, convertView, parent);
		// The icon is set on every bind, so a recycled row never keeps the previous entry's icon.
		view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).icon, null, null, null);
		return view;
	}
}
