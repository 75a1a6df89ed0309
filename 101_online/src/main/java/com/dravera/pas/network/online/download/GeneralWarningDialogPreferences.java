/*
 * Presents a workbench preference page with two checkboxes that control whether the download
 * safety dialog and the online backup performance dialog are shown, reading and writing the
 * workbench preference store. init must run before the page is built so the store and its defaults
 * are in place. createContents derives each checkbox state from stored strings or booleans, and
 * performOk maps the checkbox states back to preference changes and persists them.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class GeneralWarningDialogPreferences extends FieldEditorPreferencePage implements
    IWorkbenchPreferencePage {

    /** The preference checkbox for the online backup performance dialog */
    private Button _infoCheckButton;

    /**
     * The preference checkbox to selectively suppress the
     * Download Safety dialog
     */
    private Button _fsCheckButton;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench) {
        setPreferenceStore(PlatformUI.getPreferenceStore());
        // Defaults are registered right after the store is set, so keys never written yet read
        // back as these defaults.
        initPreferences(getPreferenceStore());
    }
    public static void initPreferences(IPreferenceStore store) {
        DownloadSafetyDialog.setDefaultValues(store);
        // The stored value means "hide", so a default of false leaves the backup performance
        // dialog shown and its checkbox checked.
        store.setDefault("ShowOnlineBckpPerformanceDlg", false);

    }

    /**
     * Create contents of the preference page.
     * 
     * @param parent
     */
    @Override
    protected Control createContents(Composite parent) {
        Composite composite = new Composite(parent, 0);
        GridLayout gridLayout = new GridLayout();
        gridLayout.verticalSpacing = 11;
        gridLayout.horizontalSpacing = 12;
        gridLayout.numColumns = 1;
        composite.setLayout(gridLayout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // check box style bits
        _fsCheckButton = new Button(composite, 16777248);
        _fsCheckButton.setText(Messages.PreferencesSafetyDialog_DescriptionText);
        // Checked means the safety dialog is shown; only the stored value "doNotShowDialog", in
        // any letter case, counts as suppressed.
        boolean selected = !isPreferenceToSuppressFsDialog();
        _fsCheckButton.setSelection(selected);
        // The checkbox stays disabled until acceptance was recorded as "dialogAccepted", and
        // performOk then leaves the safety dialog preferences untouched.
        _fsCheckButton.setEnabled(wasSafetyDialogAccepted());
        _infoCheckButton = new Button(composite, 16777248);
        _infoCheckButton.setText(Messages.OnlineBackupPerformanceDlg_PreferenceCheckbox);
        boolean hideDialogPreference = PlatformUI.getPreferenceStore().getBoolean(
            "ShowOnlineBckpPerformanceDlg");
        // The checkbox is the inverse of the stored "hide" flag: stored true gives an unchecked
        // box.
        _infoCheckButton.setSelection(!hideDialogPreference);
        // Without Default and Apply buttons, changes are only written through performOk.
        noDefaultAndApplyButton();
        return composite;
    }
    
    private boolean wasSafetyDialogAccepted() {
        String dialogAcceptedValue = PlatformUI.getPreferenceStore().getString(
            DownloadSafetyDialog.safetyDialogAcceptedString);
        return "dialogAccepted".equalsIgnoreCase(dialogAcceptedValue);
    }

    private boolean isPreferenceToSuppressFsDialog() {
        String suppressDialogValue = PlatformUI.getPreferenceStore().getString(
            DownloadSafetyDialog.preferenceSuppressDialogString);
        return "doNotShowDialog".equalsIgnoreCase(suppressDialogValue);
    }

    /**
     * Initialize the field editors.
     */
    @Override
    protected void createFieldEditors() {

    }

    @Override
    public boolean performOk() {
        IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
        if (_fsCheckButton.getEnabled()) {
            boolean isSelected = _fsCheckButton.getSelection();
            // Only a change of state acts: checking while suppressed clears all three safety keys
            // back to their defaults, and unchecking while shown suppresses the dialog; matching
            // states write nothing.
            if (isSelected && isPreferenceToSuppressFsDialog()) {
                preferenceStore.setToDefault(DownloadSafetyDialog.preferenceSuppressDialogString);
                preferenceStore.setToDefault(DownloadSafetyDialog.dialogSuppressedTimeString);
                preferenceStore.setToDefault(DownloadSafetyDialog.safetyDialogAcceptedString);
            }
            else if (!isSelected && !isPreferenceToSuppressFsDialog()) {
                DownloadSafetyDialog.suppressDialog(preferenceStore);
            }
        }

        // Stores the inverse again, so an unchecked box saves true, hiding the dialog.
        preferenceStore.setValue("ShowOnlineBckpPerformanceDlg", !_infoCheckButton.getSelection());
        try {
            ((IPersistentPreferenceStore)preferenceStore).save();
        }
        catch (IOException e) {
            // A failed save is only logged; the page still returns true and closes, keeping the
            // values only in memory.
            ExceptionLogger.logException(e);
        }
        return true;
    }
}
