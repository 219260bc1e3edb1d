/*
 * Saves the default preferences as a serialized map and copies every app database into a named
 * folder under external storage, and later reads them back or wipes them. Each backup is one
 * subfolder: a "preferences" file beside a "databases" folder. The backup methods report failure
 * by throwing, and return true otherwise.
 */
package com.brivitra.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backs up the launcher's preferences and databases into a named folder on external storage,
 * restores them from there, or clears them.
 */
final class BackupManager {
	private final Context context;
	private final SharedPreferences prefs;
	private final File backups;

	BackupManager(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// java.io.File joins the child path under the external storage directory, so the leading
		// slash does not make it a root path.
		backups = new File(Environment.getExternalStorageDirectory(), "/epiclauncher/bakups/");
	}

	/** The names of the backups in that folder, in order. */
	static List listBackups(File folder) {
		// list() returns null when the folder is missing or not a directory; that becomes an empty
		// list.
		String[] names = folder.list();
		List list = new ArrayList(names == null ? Arrays.asList() : Arrays.asList(names));
		// sort(null) uses natural string order; names from SettingsActivity.defaultBackupName list
		// their fields from year down to second, so those names sort oldest first.
		list.sort(null);
		return list;
	}

	boolean backupPreferences(String name) throws IOException {
		File folder = new File(backups, name);
		// The result of mkdirs is not checked; if the folder is still missing, opening the output
		// stream throws FileNotFoundException.
		folder.mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, "preferences")))) {
			// The values are copied into a HashMap, a serializable class, before writing; an
			// existing file of that backup is overwritten.
			out.writeObject(new HashMap(prefs.getAll()));
		}
		return true;
	}

	boolean backupDatabase(String name) throws IOException {
		File folder = new File(backups, name + "/databases");
		folder.mkdirs();
		// A database of the same name already in this backup is replaced.
		for (String database : context.databaseList())
			Files.copy(context.getDatabasePath(database).toPath(), new File(folder, database).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		return true;
	}

	/** Written through SharedPreferences, so that it holds the restored values at once. */
	boolean restorePreferences(String name) throws IOException, ClassNotFoundException {
		Map<String, Object> values;
		// Reads the file that backupPreferences wrote; a missing file throws FileNotFoundException
		// before any preference changes.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(backups, name + "/preferences")))) {
			values = (Map<String, Object>) in.readObject();
		}
		// clear() is applied before the puts when the editor commits, so keys absent from the
		// backup are removed.
		SharedPreferences.Editor editor = prefs.edit().clear();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			// The branches match the types SharedPreferences can hold; any other value is cast to
			// String.
			if (value instanceof Boolean)
				editor.putBoolean(entry.getKey(), (Boolean) value);
			else if (value instanceof Integer)
				editor.putInt(entry.getKey(), (Integer) value);
			else if (value instanceof Long)
				editor.putLong(entry.getKey(), (Long) value);
			else if (value instanceof Float)
				editor.putFloat(entry.getKey(), (Float) value);
			else if (value instanceof Set)
				editor.putStringSet(entry.getKey(), (Set<String>) value);
			else
				editor.putString(entry.getKey(), (String) value);
		}
		// commit() writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}

	boolean restoreDatabase(String name) throws IOException {
		File[] files = new File(backups, name + "/databases").listFiles();
		// listFiles() is null when the backup has no databases folder; nothing is copied then.
		if (files == null)
			return false;
		for (File file : files) {
			File database = context.getDatabasePath(file.getName());
			// The databases folder may not exist yet, as after reset(), so its parent folders are
			// created first.
			database.getParentFile().mkdirs();
			Files.copy(file.toPath(), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return true;
	}

	void reset() {
		// commit() is synchronous, so the preferences are empty when the databases are deleted.
		prefs.edit().clear().commit();
		for (String database : context.databaseList())
			context.deleteDatabase(database);
	}
}
