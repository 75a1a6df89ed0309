/*
 * Holds the user interface texts of the mapping GUI as public static fields, which NLS fills from
 * a properties bundle when the class is first used. Each field is matched to the bundle key with
 * exactly the same name. Renaming a field therefore means renaming its key as well, and a new text
 * needs both a field and a key.
 */
package com.dravera.pas.platform.interaspect.mapping.gui;

import org.eclipse.osgi.util.NLS;

/**
 * All the user interface texts of the mapping GUI.
 */
public class PluginTexts extends NLS {

	/**
	 * The base name of the properties bundle, written with dots like a class name; NLS looks up
	 * the locale variants of this base.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.interaspect.mapping.gui.plugintexts"; //$NON-NLS-1$

	static {
		// Runs once, when the class is initialised, so every field already holds its text by the
		// time any caller reads one.
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	/**
	 * The class is never instantiated; only its static fields are used.
	 */
	private PluginTexts() {
	}

	/**
	 * The fields are public and not final so that NLS can assign them by reflection; other code
	 * only reads them.
	 */
	public static String AllMappingsView_Filter1131;
	public static String AllMappingsView_FilterAll;
	public static String AllMappingsView_FilterDevice;
	public static String AllMappingsView_FilterEthip;
	public static String AllMappingsView_FilterModbus;
	public static String AllMappingsView_FilterMulti;
	public static String AllMappingsView_FilterProfibus;
	public static String AutoMapWizard_WindowTitle;
	public static String AutoMappingListWizardPage_CheckBoxColumnText;
	public static String AutoMappingListWizardPage_Description;
	public static String AutoMappingListWizardPage_SourceColumnText;
	public static String AutoMappingListWizardPage_TargetColumnText;
	public static String AutoMappingListWizardPage_Title;
	public static String CreateMappingsProgressDialog_SubTaskName;
	public static String CreateMappingsProgressDialog_TaskName;
	public static String FindMappingsProgressDialog_SubTaskName;
	public static String FindMappingsProgressDialog_TaskName;
	public static String ICMGeneralEditor_AgreeSubEditorTitle;
	public static String ICMGeneralEditor_GeneralSubEditorTitle;
	public static String ICMGeneralEditor_MappingType_IOETHIP;
	public static String ICMGeneralEditor_MappingType_IOMODBUS;
	public static String ICMGeneralEditor_MappingType_IOPROFIBUS;
	public static String ICMGeneralEditor_MappingType_VARETHIP;
	public static String ICMGeneralEditor_MappingType_VARIO;
	public static String ICMGeneralEditor_MappingType_VARMODBUS;
	public static String ICMGeneralEditor_MappingType_VARPROFIBUS;
	public static String ICMGeneralEditor_MappingType_VARVAR;
	public static String ICMMultiEditor_Title;
	public static String ICMMultiEditor_TitleTooltip;
	public static String MappingDirection_DataSink;
	public static String MappingDirection_DataSource;
	public static String MappingNodeName_ProjectTree;
	public static String CompleteMappingEditor_MappingTypeLabel;
	public static String CompleteMappingEditor_MapButton;
	public static String CompleteMappingEditor_OverviewSection;
	public static String AgreeMappingEditor_Standard;
	public static String AgreeMappingEditor_Failsafe;
	public static String AgreeMappingEditor_Agree;
	public static String AgreeMappingEditor_AgreeButton;
	public static String PASconnect_CannotDeleteMappingsDialogTitle;
	public static String PASconnect_CannotDeleteMappingsDialogMessage;
	public static String GeneralUnSavedChangesDialog;
	public static String MappingTable_SidesDiffer;
	public static String ProblemSavingState;
	public static String MappingResultsDialog_Message;
	public static String MappingResultsDialog_OkButtonLabel;
	public static String MappingResultsDialog_Repaired;
	public static String MappingResultsDialog_Success;
	public static String MappingResultsDialog_Title;
	/**
	 * These three texts, source, target and mapping type, are the column headers of
	 * AllMappingsView, in that order.
	 */
	public static String Mapping_MappingTypeColumnText;
	public static String Mapping_SourceColumnText;
	public static String Mapping_TargetColumnText;
	public static String Mapping_ValidationResultColumnText;
	public static String MappingsCompare_Label;
	public static String MatchedAutoMappingListWizardPage_CheckBoxColumnText;
	public static String MatchedAutoMappingListWizardPage_Description;
	public static String MatchedAutoMappingListWizardPage_MatchColumnText;
	public static String MatchedAutoMappingListWizardPage_SourceColumnText;
	public static String MatchedAutoMappingListWizardPage_TargetColumnText;
	public static String MatchedAutoMappingListWizardPage_Title;
	public static String MatchedAutoMappingListWizardPage_WaringIconToolTipText;
	public static String ValidatedMapping_MappingTypeNotFound;
	public static String ValidatedMapping_SourceAndTargetNotFound;
	public static String ValidatedMapping_SourceNotFound;
	public static String ValidatedMapping_TargetNotFound;
}
