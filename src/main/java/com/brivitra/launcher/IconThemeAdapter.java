/*
 * Supplies rows to the icon theme dialog from the shared list of IconThemeItem, showing one text
 * row with a leading icon per theme. The row id is the row position.
 */
package com.brivitra.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.launcher3.IconUtilities;

import java.util.List;

final class IconThemeAdapter extends BaseAdapter
{
  final SettingsActivity settings;
  public List items;

  public IconThemeAdapter(SettingsActivity activity, List list)
  {
    settings = activity;
    items = list;
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int position) {
    // Positions outside the list give null instead of throwing.
    if ((position < 0) || (position >= getCount()))
      return null;
    return items.get(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
	  TextView textView = null;
	  if (position >= 0 && position < getCount())
      {
        IconThemeItem item = (IconThemeItem)items.get(position);
        if (convertView == null)
        	textView = (TextView)settings.inflater.inflate(R.layout.list_item, parent, false);
        else
            textView = (TextView)convertView;
        Drawable icon;
        if (item.info != null)
        	icon = item.info.loadIcon(item.settings.packageManager);
        else
        	icon = item.settings.getResources().getDrawable(R.drawable.ic_launcher_home);
        
        icon = IconUtilities.resizeToAppIconSize(icon, settings);
        textView.setText(item.title);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
      }
	  
	  // Stays null for an out-of-range position.
	  return textView;
}
}
