/*
 * Helpers used by the settings screen: a storage check, a package lookup in a list, starting the
 * store page and the info screen, and a help toast.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.brivitra.launcher.InfoActivity;
import com.brivitra.launcher.R;

import java.util.List;

/**
 * Small helpers of the settings screen.
 */
public final class Utilities {
    /** Whether external storage is mounted for writing. */
    public static boolean isExternalStorageWritable() {
        // Only the fully mounted state counts; a read-only mount or missing storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the list already holds an entry of info's package. */
    public static boolean containsPackage(List list, ResolveInfo info) {
        // Each item is cast to ResolveInfo, so any other element type throws ClassCastException;
        // only package names are compared, so two activities of one package count as a match.
        for (Object item : list)
            if (((ResolveInfo) item).activityInfo.packageName.equals(info.activityInfo.packageName))
                return true;
        return false;
    }

    /** Opens the store page of that package: the store app, or the web page where none answers. */
    public static void openStorePage(String packageName, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when no installed app handles the store scheme; the
        // intent's data is then swapped for the web page so a browser can open it.
        if (intent.resolveActivity(context.getPackageManager()) == null)
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the info screen. */
    public static void showInfo(Context context) {
        context.startActivity(new Intent(context, InfoActivity.class));
    }

    /** Shows the help. */
    public static void showHelp() {
        // Uses the shared application context, so setApplicationContext() must have run first;
        // otherwise getInstance() is null and this line throws.
        Context context = LauncherAppState.getInstance().context;
        Toast.makeText(context, R.string.help_text, Toast.LENGTH_LONG).show();
    }
}
