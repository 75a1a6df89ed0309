/*
 * Holds the plugin's translatable UI texts as public static String fields, which NLS fills from
 * the "plugin" message bundle when the class is first loaded. Each field's value comes from the
 * bundle key with exactly the same name, so renaming a field also requires renaming its key.
 */
package com.dravera.pas.hwconfig.fs.internal.gui.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message ressource class
 * 
 */
public class PluginTexts extends NLS {
    /**
     * Texts shared by the input and output editors: labels, column headers and button captions.
     */
    public static String GeneralFSEditor_LABEL_AllModules;
    public static String GeneralFSEditor_COLUMN_Slot;
    public static String GeneralFSEditor_COLUMN_Module;
    public static String GeneralFSEditor_COLUMN_Clamp;
    public static String GeneralFSEditor_COLUMN_EquipID;
    public static String GeneralFSEditor_LABEL_NoTerminal;
    public static String GeneralFSEditor_BUTTON_Toggle;
    public static String GeneralFSEditor_BUTTON_SelectAll;

    /**
     * Column headers that only the input editor uses.
     */
    public static String InputFSEditor_COLUMN_Input;
    public static String InputFSEditor_COLUMN_24v;
    public static String InputFSEditor_COLUMN_T0;
    public static String InputFSEditor_COLUMN_T1;

    /**
     * Column headers for the output editor; the field name is the bundle key, so it must stay
     * spelled as it is unless the key changes too.
     */
    public static String OutputFSEditor_COLUMN_Ouput;
    public static String OutputFSEditor_COLUMN_OnTest;
    public static String OutputFSEditor_COLUMN_OffTest;

    /**
     * Undo labels; single-entry and "All" variants describe one-cell versus bulk edits.
     */
    public static String FSEditor_UNDO_SetInputType;
    public static String FSEditor_UNDO_SetOutputOnTest;
    public static String FSEditor_UNDO_SetOutputOffTest;
    public static String FSEditor_UNDO_SetAllInputTypes;
    public static String FSEditor_UNDO_SetOutputAllOnTests;
    public static String FSEditor_UNDO_SetOutputAllOffTests;
    
    /**
     * Texts for the EquipID editor, including its location-type filter, paste dialogs and context
     * menu.
     */
    public static String EquipIDEditor_COLUMN_LocationDesc;
    public static String EquipIDEditor_COLUMN_Row;
    public static String EquipIDEditor_COLUMN_Comment;
    public static String EquipIDEditor_COLUMN_TextFor;
    public static String EquipIDEditor_COLUMN_AutoMapVar;
    public static String EquipIDEditor_LABEL_LocationTypeFilter;
    public static String EquipIDEditor_TITLE;
    public static String EquipIDEditor_LOCTYPE_All;
    public static String EquipIDEditor_LOCTYPE_Modules;
    public static String EquipIDEditor_LOCTYPE_Clamps;
	public static String EquipIDEditor_LOCTYPE_DigitalClamps;
	public static String EquipIDEditor_ERROR_MappingVariablePaste;
	public static String EquipIDEditor_ERROR_MappingVariableLength;
	public static String EquipIDEditor_ERROR_ClipboardDataLength;
	public static String EquipIDEditor_DIALOG_ErrorTitle;
	public static String EquipIDEditor_DIALOG_ErrorPasteMessage;
	public static String EquipIDEditor_DIALOG_PasteTitle;
	public static String EquipIDEditor_DIALOG_PasteMessage;
	public static String EquipIDEditor_DIALOG_OkButtonLabel;
	public static String EquipIDEditor_DIALOG_ColumnError;
	public static String EquipIDEditor_DIALOG_PasteRowInfo1;
	public static String EquipIDEditor_DIALOG_PasteRowInfo2;
	public static String EquipIDEditor_TOOLTIP_CreatePIVars;
	public static String EquipIDEditor_MENU_Copy;
	public static String EquipIDEditor_MENU_Paste;




    static {
        // initialize resource bundle
        NLS.initializeMessages("plugin", PluginTexts.class);
    }

    /**
     * Private so that no instance is ever created; callers only read the static fields.
     */
    private PluginTexts() {
    }
}
