package com.dravera.pas.platform.gui.preferences;

import com.dravera.pas.platform.backup.PASDirectoryFieldEditor;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsProjectDialog;

import java.io.File;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for the default project directory, stored under
 * SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY.
 */
public class ProjectDirectoryPreferences extends FieldEditorPreferencePage
        implements IWorkbenchPreferencePage
{
    public static final String DIRECTORY_PATH_PREF_NAME = "directoryPath";
    /*
     * Establish the field editor to be used on this page
     */
    private PASDirectoryFieldEditor _directoryField;

    public ProjectDirectoryPreferences()
    {
      super();
    }

    public ProjectDirectoryPreferences(int style)
    {
      super(style);
    }

    public ProjectDirectoryPreferences(String title, int style)
    {
      super(title, style);
    }

    public ProjectDirectoryPreferences(String title, ImageDescriptor image,
            int style)
    {
      super(title, image, style);
    }

    /*
     * @see FieldEditorPreferencePage#createFieldEditors()
     * 
     * Create a file editor for our preferences page. The parent is set by
     * calling the getFieldEditorParent method.
     */
    @Override
    protected void createFieldEditors()
    {
        _directoryField = new PASDirectoryFieldEditor(
                SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY,
                PASMessages.NewDialog_LABEL_Directory,
                getFieldEditorParent());
        // Paths are limited to 255 characters and cannot be left empty.
        _directoryField.setTextLimit(255);
        _directoryField.setEmptyStringAllowed(false);

        addField(_directoryField);

    }

    /*
     * @see IWorkbenchPreferencePage#init(IWorkbench)
     * 
     * Initialize the preference page.
     */
    @Override
    public void init(IWorkbench workbench)
    {
        IPreferenceStore store;
        store = PlatformUIPlugin.getDefault().getPreferenceStore();
        setPreferenceStore(store);
        // Registers the factory default so the store has a default value for this page.
        initPreferences(store);

    }
    
    /**
     * Static so the default can be registered without creating the page.
     */
    public static void initPreferences(IPreferenceStore store)
    {
        // Initialize the preference store values.
        store.setDefault(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY,
                ProjectDirectoryPreferences.getFactoryDefaultProjectLocation());
    }
    
    public static String getDefaultProjectLocation()
    {
        IPreferenceStore store;
        store = PlatformUIPlugin.getDefault().getPreferenceStore();
        String projectDirectory = store.getString(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY);
        // An empty stored value falls back to the factory default, which may itself be empty.
        if (projectDirectory == null || projectDirectory.isEmpty()) {
            // fall back to the factory default location
            projectDirectory = ProjectDirectoryPreferences.getFactoryDefaultProjectLocation();
        }
        return projectDirectory;
    }
    
    /**
     * Returns My Documents plus File.separator plus NewProjectDialog_DefaultSubDir, but only when
     * that folder exists. If it is missing it is created (only the last level) and the path is
     * returned when that succeeds; otherwise "" is returned. "" is also
     * returned when My Documents is unknown.
     */
    public static String getFactoryDefaultProjectLocation()
    {
        String myDocs = Windows.getMyDocumentsDir();
        if (myDocs != null && !myDocs.isEmpty()) {
            String prjDirectory = myDocs + File.separator + PASMessages.NewProjectDialog_DefaultSubDir;
            File f = new File(prjDirectory);
            if (f.exists() || f.mkdir()) {
                return prjDirectory;
            }
        }
        return "";
    }

}
