/*
 * A list screen for picking a shortcut target. It first builds rows from shortcut names and icon
 * resources passed as extras, then appends activities that match a target intent, sorted by label.
 * The result defaults to cancelled. Row clicks go to ShortcutItemClickListener, and getItemIntent
 * turns a row position into an intent based on the target intent.
 */
package com.brivitra.launcher;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortcutPicker extends ListActivity
{
    private Intent targetIntent;
    private ShortcutListAdapter adapter;

    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before anything else so that a back press or early finish reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
		Parcelable targetParcelable = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		// A missing or non-Intent extra falls back to ACTION_MAIN with CATEGORY_DEFAULT, so
		// targetIntent is set after this in every case.
		if (targetParcelable instanceof Intent) {
			targetIntent = (Intent) targetParcelable;
		} else {
			targetIntent = new Intent(Intent.ACTION_MAIN, null);
			targetIntent.addCategory(Intent.CATEGORY_DEFAULT);
		} 

        if (intent.hasExtra(Intent.EXTRA_TITLE))
            setTitle(intent.getStringExtra(Intent.EXTRA_TITLE));

        List shortcuts = loadShortcuts();
        adapter = new ShortcutListAdapter(this, shortcuts);
        
        ListView listView = getListView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShortcutItemClickListener(this));
    }

    protected final Intent getItemIntent(int position)
    {
        ShortcutEntry shortcut = adapter.getItem(position);
        
        // Copying targetIntent carries its action, categories and extras over and leaves the
        // stored intent unchanged.
        Intent result = new Intent(targetIntent);
        // Rows with both names set target that exact component. Otherwise the copy becomes a
        // create-shortcut request that carries the row's name.
        if ((shortcut.packageName != null) && (shortcut.className != null))
        {
        	result.setClassName(shortcut.packageName, shortcut.className);
        	if (shortcut.extras != null)
        		result.putExtras(shortcut.extras);
        }
        else
        {
        	result.setAction(Intent.ACTION_CREATE_SHORTCUT);
        	result.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcut.name);
        }
        
        return result;
    }

    private List loadShortcuts()
    {
		PackageManager pm = getPackageManager();
		List shortcuts = new ArrayList();

        Intent intent = getIntent();
        ArrayList names = intent.getStringArrayListExtra(Intent.EXTRA_SHORTCUT_NAME);
        ArrayList icons = intent.getParcelableArrayListExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // The two lists pair up by index. A missing list or a size mismatch skips all extra rows;
        // for example, three names with two icons adds none of them.
        if ((names != null) && (icons != null) && (names.size() == icons.size()))
        {
            for (int i = 0; i < names.size(); i++)
            {
                String name = (String) names.get(i);
                Drawable icon = null;
                try
                {
                    Intent.ShortcutIconResource iconRes = (Intent.ShortcutIconResource) icons.get(i);
                    Resources resources = pm.getResourcesForApplication(iconRes.packageName);
                    int resId = resources.getIdentifier(iconRes.resourceName, null, null);
                    icon = resources.getDrawable(resId);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                	
                }

                shortcuts.add(new ShortcutEntry(this, name, icon));
            }
        }
		
        // Always true here, since onCreate sets targetIntent before calling this.
        if (targetIntent != null)
            addActivityShortcuts(targetIntent, shortcuts);
		
		return shortcuts;
    }
    
    private void addActivityShortcuts(Intent intent, List shortcuts)
    {
		PackageManager pm = getPackageManager();
        List activities = pm.queryIntentActivities(intent, 0);
        // Sorting by display label happens before appending, so activity rows follow the extra
        // rows in label order.
        Collections.sort(activities, new ResolveInfo.DisplayNameComparator(pm));
        
        for (int i = 0, iSize = activities.size(); i < iSize; ++i)
        {
            ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
            shortcuts.add(new ShortcutEntry(this, pm, resolveInfo));
        }
    }
}
