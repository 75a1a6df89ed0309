/*
 * Builds the ladder editor's workbench preference page for horizontal and vertical spacing, page
 * orientation, page size and an information-dialog flag, and registers default values for those
 * keys. init binds the page to the workbench preference store and seeds the defaults before
 * createFieldEditors adds the editors, which then read and write their keys in that store.
 * initPreferences is static, so defaults can be set on any store without building the page.
 */
package com.dravera.pas.iec1131.gui.editor.ld.preferences;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class LadderEditorPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    public static final String _LD_INFORMATION_DIALOG = "ldInformationDialog";  //$NON-NLS-1$

    public static final String PAGE_SIZE_PREFERENCES = "pageSizePreferences"; //$NON-NLS-1$

    public static final String ORIENTATION_PREFERENCES = "pageOrientation"; //$NON-NLS-1$

    public static final String HORIZONTAL_SPACING = "horizontalSpacing"; //$NON-NLS-1$

    public static final String VERTICAL_SPACING = "verticalSpacing"; //$NON-NLS-1$

    public static final String LANDSCAPE = "Landscape"; //$NON-NLS-1$

    public static final String PORTRAIT = "Portrait"; //$NON-NLS-1$

    public static final String PAGE_SIZE_A4 = "A4"; //$NON-NLS-1$

    /**
     * Gets a default in initPreferences, but no field editor on this page edits it.
     */
    public static final String FIXED_NODE_SIZE = "fixedNodeSize"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createFieldEditors() {
        // The order of these calls is the top-to-bottom order of the controls on the page.
        addField(getHorizontalSpacingField());
        addField(getVerticalSpacingField());
        addField(getPageOrientationField());
        addField(getPageSizeField());
        addField(getInformationDialogField());
    }

    private RadioGroupFieldEditor getPageOrientationField() {
        // One column; each row pairs a shown label with the value saved, so the store holds
        // "Portrait" or "Landscape", matching the PORTRAIT default.
        RadioGroupFieldEditor orientationField = new RadioGroupFieldEditor(ORIENTATION_PREFERENCES, ResourceMessages.Ladder_Page_Orientation, 1,
                new String[][] { { ResourceMessages.Page_Portrait, PORTRAIT },
                { ResourceMessages.Page_Landscape, LANDSCAPE } }, getFieldEditorParent());
        return orientationField;
    }

    private BooleanFieldEditor getInformationDialogField() {
        BooleanFieldEditor informationEditor = new BooleanFieldEditor(_LD_INFORMATION_DIALOG, ResourceMessages.Ladder_Open_Information, getFieldEditorParent());
        // Setting the store and loading at once makes the checkbox show the saved value as soon as
        // it is created; it is the same workbench store that init gives the page.
        informationEditor.setPreferenceStore(PlatformUI.getPreferenceStore());
        informationEditor.load();
        return informationEditor;
    }

    private RadioGroupFieldEditor getPageSizeField() {
        // A single row means A4 is the only selectable value, matching the default from
        // initPreferences.
        RadioGroupFieldEditor pageSizeGroup = new RadioGroupFieldEditor(PAGE_SIZE_PREFERENCES, ResourceMessages.Ladder_PageBreak_Type, 1,
                new String[][] { { ResourceMessages.PageBreak_A4, PAGE_SIZE_A4 } }, getFieldEditorParent());
        return pageSizeGroup;
    }

    private SpinnerFieldEditor getHorizontalSpacingField() {
        SpinnerFieldEditor spacingFE = new SpinnerFieldEditor(HORIZONTAL_SPACING, ResourceMessages.Horizontal_Spacing, getFieldEditorParent(),
        0,
        100,
        1,
        10);
        return spacingFE;
    }

    private SpinnerFieldEditor getVerticalSpacingField() {

        SpinnerFieldEditor spacingFE = new SpinnerFieldEditor(VERTICAL_SPACING, ResourceMessages.Vertical_Spacing, getFieldEditorParent(),
        0,
        100,
        1,
        10);
        return spacingFE;
    }

    @Override
    public void init(IWorkbench workbench) {
        // Runs before the field editors are created, so they bind to this store and unset keys
        // fall back to the defaults registered next.
        setPreferenceStore(PlatformUI.getPreferenceStore());
        initPreferences(getPreferenceStore());
    }

    /**
     * Initialize the ladder editor default preferences.
     *
     * @param store Preference Store to set the default values on.
     */
    public static void initPreferences(IPreferenceStore store) {
        // setDefault changes only the fallback values, so calling this again leaves values a user
        // has saved unchanged.
        store.setDefault(ORIENTATION_PREFERENCES, PORTRAIT);
        store.setDefault(PAGE_SIZE_PREFERENCES, PAGE_SIZE_A4);
        store.setDefault(HORIZONTAL_SPACING, 5);
        store.setDefault(VERTICAL_SPACING, 5);
        store.setDefault(FIXED_NODE_SIZE, false);
        store.setDefault(_LD_INFORMATION_DIALOG, false);
    }
}
