/*
 * Runs a backup, restore or reset on a background thread. The first string argument chooses the
 * operation and the second is the backup name. onPreExecute marks the activity busy, shows
 * progress and creates the BackupManager before the work starts. onPostExecute clears busy, hides
 * progress and reports the outcome from the shared success flag.
 */
package com.brivitra.launcher;

import android.os.AsyncTask;
import android.widget.Toast;

final class BackupRestoreTask extends AsyncTask {
    BackupManager backupManager;
    boolean isBackup;
    boolean isReset;
    final SettingsActivity settings;
    boolean success;
    
    protected final Object doInBackground(Object... obj)
    {
      return runOperation((String[])obj);
    }

    protected final void onPostExecute(Object result)
    {
      settings.busy = false;
      settings.hideProgress();
      if (success)
      {
        Toast.makeText(settings, R.string.operation_successfully, Toast.LENGTH_SHORT).show();
        // After a restore or reset the process is killed so the new data gets loaded
        if (!isBackup)
          settings.handler.postDelayed(new RestartAppRunnable(this), 1000L);
      }
      else
      {
        Toast.makeText(settings, "Error", Toast.LENGTH_SHORT).show();
      }
    }

    BackupRestoreTask(SettingsActivity activity)
    {
      settings = activity;
      // Starts true, and each operation branch overwrites it.
      success=true;
    }

    protected final void onPreExecute()
    {
      settings.busy = true;
      settings.showProgress();
      backupManager = new BackupManager(settings);
    }

    private Void runOperation(String[] args)
    {
      String operation = args[0];
      String name = args[1];
      // Any operation other than "backup" or "reset" falls through to restore, as "restore" does.
      isBackup = operation.equals("backup");
      isReset = operation.equals("reset");
      try
      {
        if (isBackup)
        {
          success = backupManager.backupPreferences(name);
          // The &= form still calls backupDatabase after a failed preferences step; for example,
          // true then false leaves success false.
          success &= backupManager.backupDatabase(name);
        }
        else if (isReset)
        {
          success = true;
          backupManager.reset();
        }
        else
        {
          success = backupManager.restorePreferences(name);
          success &= backupManager.restoreDatabase(name);
        }
      }
      catch (Exception e)
      {
        // An exception from any step marks the whole operation failed, and the error toast follows
        // in onPostExecute.
        success = false;
      }
      return null;
    
    }
  }
