/*
 * Builds the icon theme chooser and applies the user's choice. The constructor first adds two
 * fixed entries with the "default" key: "none" with an empty package, then the launcher's own
 * package. It then appends installed theme packages from several sources. The Apex, Go and
 * LauncherPro sources are read only when proVersion is set, while the ADW source is always read.
 * createDialog wraps the list in an IconThemeAdapter, and onClick reads the picked item back
 * through that adapter. So createDialog must run before any click, or the adapter field is still
 * null.
 */
package com.brivitra.launcher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.brivitra.launcher.iconthemes.ApexIconThemes;
import com.brivitra.launcher.iconthemes.GoIconThemes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class IconThemeDialog
  implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener
{
  private IconThemeAdapter adapter;
  final SettingsActivity settings;
  public List items;

  public IconThemeDialog(SettingsActivity activity)
  {
    settings = activity;
    items = new ArrayList();
    IconThemeItem defaultItem = new IconThemeItem(settings);
    defaultItem.title = settings.getString(R.string.none);
    defaultItem.packageName = "";
    defaultItem.themeKey = "default";
    // Index 0 is the entry with an empty package name.
    items.add(defaultItem);
    defaultItem = new IconThemeItem(settings);
    defaultItem.title = settings.getString(R.string.application_name);
    defaultItem.packageName = "com.brivitra.launcher";
    defaultItem.themeKey = "default";
    items.add(defaultItem);
    // packages collects every ResolveInfo accepted so far and is passed to each later
    // containsPackage check. Because of this, the order of the sources below affects which entries
    // appear.
    List packages = new ArrayList();
    ResolveInfo info;
    Iterator iterator;
    if (settings.config.proVersion)
    {
      iterator = ApexIconThemes.getThemes(settings.packageManager).iterator();
      while (iterator.hasNext())
    	if (!Utilities.containsPackage(packages, info = (ResolveInfo)iterator.next()))
        {
          packages.add(info);
          IconThemeItem item1 = new IconThemeItem(settings);
          item1.title = info.loadLabel(settings.packageManager).toString();
          // Each accepted source entry records its source as the theme key, so later lookups know
          // which theme format to read.
          item1.themeKey = "apex_icons";
          item1.packageName = info.activityInfo.packageName;
          item1.info = info;
          items.add(item1);
        }
      
      iterator = GoIconThemes.getThemes(settings.packageManager).iterator();
      while (iterator.hasNext())
      {
        if (!Utilities.containsPackage(packages, info = (ResolveInfo)iterator.next()))
        {
          packages.add(info);
          IconThemeItem item1 = new IconThemeItem(settings);
          item1.title = info.loadLabel(settings.packageManager).toString();
          item1.themeKey = "go_icons";
          item1.packageName = info.activityInfo.packageName;
          item1.info = info;
          items.add(item1);
        }
      }
    }
    // The false argument is passed through to AdwIconThemes unchanged.
    iterator = com.brivitra.launcher.iconthemes.AdwIconThemes.getThemes(settings.packageManager, false).iterator();
    while (iterator.hasNext())
    {
      if (!Utilities.containsPackage(packages, info = (ResolveInfo)iterator.next()))
      {
        packages.add(info);
        IconThemeItem item1 = new IconThemeItem(settings);
        item1.title = info.loadLabel(settings.packageManager).toString();
        item1.themeKey = "adw_icons";
        item1.packageName = info.activityInfo.packageName;
        item1.info = info;
        items.add(item1);
      }
    }
    
    if (settings.config.proVersion)
    {
      iterator = com.brivitra.launcher.iconthemes.LauncherProIconThemes.getThemes(settings.packageManager).iterator();
      while (iterator.hasNext())
      {
        if (!Utilities.containsPackage(packages, info = (ResolveInfo)iterator.next()))
        {
          packages.add(info);
          IconThemeItem item1 = new IconThemeItem(settings);
          item1.title = info.loadLabel(settings.packageManager).toString();
          item1.themeKey = "lp_icons";
          item1.packageName = info.activityInfo.packageName;
          item1.info = info;
          items.add(item1);
        }
      }
    }
  }

  /**
   * Creates a fresh adapter on each call. It shares the items list, so edits to items show up in
   * the dialog.
   */
  final Dialog createDialog() {
    adapter = new IconThemeAdapter(settings, items);
    AlertDialog.Builder builder = new AlertDialog.Builder(settings);
    builder.setTitle(R.string.icon_theme);
    // Passing this as the click handler makes each row tap call onClick with the row's position.
    builder.setAdapter(adapter, this);
    builder.setInverseBackgroundForced(false);
    AlertDialog dialog = builder.create();
    dialog.setOnCancelListener(this);
    dialog.setOnDismissListener(this);
    dialog.setOnShowListener(this);
    return dialog;
  }

  public final void onCancel(DialogInterface dialog)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    IconThemeItem item = (IconThemeItem)adapter.getItem(which);
    // The icon cache is cleared only when the package actually changes. For example, picking the
    // "none" entry while a theme package is active clears it and stores an empty package. Picking
    // the current package again keeps the cache.
    if (!settings.themeSettings.getCurrentPackage().equals(item.packageName))
    {
        LauncherAppState.getInstance().getIconCache().clear();
    }
    settings.themeSettings.setPackageName(item.packageName);
    settings.themeSettings.setThemeName(item.title);
    settings.themeSettings.setThemeKey(item.themeKey);
    // Marks the configuration as changed so the new theme can be picked up later.
    settings.config.dirty = true;
    // The summary is updated only when the preference exists.
    if (settings.iconThemePref != null)
    	settings.iconThemePref.setSummary(item.title);
  }

  public final void onDismiss(DialogInterface dialog)
  {
  }

  public final void onShow(DialogInterface dialog)
  {
  }
}
