/*
 * One row of the icon theme list: label, package, theme key and an optional resolved activity.
 */
package com.brivitra.launcher;

import android.content.pm.ResolveInfo;

final class IconThemeItem
{
  public ResolveInfo info;
  public String packageName;
  final SettingsActivity settings;
  public String themeKey;
  public String title;

  IconThemeItem(SettingsActivity activity)
  {
	  settings = activity;
  }
}
