package com.dravera.pas.platform.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Test;

/**
 * The rule the backup preference page rests on: its defaults and folders. The surefire
 * configuration points ALLUSERSPROFILE into target/, so the data directory lies there.
 */
public class BackupPreferencesTest {

	@Test
	public void initPreferencesCreatesFoldersAndDefaults() {
		// the data directory itself is the installer's; the page makes only the folders in it
		new File(BackupPreferences.DEFAULT_PATH).getParentFile().mkdirs();

		PreferenceStore store = new PreferenceStore();
		BackupPreferences.initPreferences(store);

		assertEquals(BackupPreferences.DEFAULT_PATH, store.getDefaultString(BackupPreferences.DEFAULT_BACKUP_PATH_PREF_NAME));
		assertEquals(BackupPreferences.LICENSED_PROJECT_ROOT_PATH, store.getDefaultString(BackupPreferences.LICENSE_PROJECT_BACKUP_PATH));
		// the page shows the default until the user sets a folder
		assertEquals(BackupPreferences.DEFAULT_PATH, store.getString(BackupPreferences.DEFAULT_BACKUP_PATH_PREF_NAME));
		assertTrue(new File(BackupPreferences.DEFAULT_PATH).isDirectory());
		assertTrue(new File(BackupPreferences.LICENSED_PROJECT_ROOT_PATH).isDirectory());
	}
}
