package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;

/**
 * The preference keys and field names that the project dialogs (new project, save as, restore) and
 * the project directory preference page share.
 */
public class SaveAsProjectDialog
{
	/** Preference key of the folder the last project was created or saved in. */
	public static final String LAST_PROJECT_DIR_KEY = "lastProjectDirectory"; //$NON-NLS-1$

	/** Preference key of the default project folder (Preferences > Project Directory). */
	public static final String DEFAULT_PROJECT_DIR_KEY = ProjectDirectoryPreferences.DIRECTORY_PATH_PREF_NAME;

	/** The name of the directory field in the dialogs' messages. */
	public static final String MSG_DIR = PASMessages.NewDialog_MESSAGE_TargetDirectory;

	/** The name of the comment field in the dialogs' messages. */
	public static final String MSG_COMMENT = PASMessages.NewDialog_MESSAGE_Comment;
}
