/*
 * Holds the plug-in's translatable UI texts as public static String fields that Eclipse NLS fills
 * from a properties bundle. The static initializer runs once, when the class is first used, and
 * assigns each field the value whose key equals the field name exactly as spelled. Any field
 * therefore needs a matching key in the bundle, and renaming a field means renaming its key too.
 * Callers such as the editor's label provider read the fields directly, with no lookup method.
 */
package com.dravera.pas.network.gui.pasconnectinterface;

import org.eclipse.osgi.util.NLS;

/**
 * The Externalized strings for superclass <code>NLS</code> used within this
 * plug-in.
 * 
 */
public class PasconnectInterfaceMessages extends NLS
{
	/**
	 * Base name of the properties bundle; NLS resolves it against this plug-in's classpath and
	 * picks locale-specific variants of the same base name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.gui.pasconnectinterface.messages"; //$NON-NLS-1$

	public static String PasconnectInterface_PasConnect_Title;
	public static String PasconnectInterface_Editor_Title;
	public static String PasconnectInterface_NodeLabel;
	public static String PasconnectInterface_SettingsSectionTitle;
	public static String PasconnectInterface_TableSectionTitle;
	public static String PasconnectInterface_InfoMessage;
	public static String PasconnectInterface_CheckboxLabel;
	public static String PasconnectInterface_ExDirLabel;
	public static String PasconnectInterface_PASconnectProject_Label;
	public static String PasconnectInterface_PASconnectProjectDefault_Text;
	public static String PasconnectInterface_Editor_FilterMessage;

	/**
	 * Program-type column texts: the label provider returns one of these two for the IEC1131 and
	 * MULTI link domains, and a dash for any other domain.
	 */
	public static String PasconnectInterface_1131_Programming_Type;
	public static String PasconnectInterface_Multi_Programming_Type;

	/**
	 * Yes and No texts for the mapped-externally column, chosen by whether the link appears in the
	 * cached PASconnect mappings.
	 */
	public static String PasconnectInterface_Externally_Mapped_Yes;
	public static String PasconnectInterface_Externally_Mapped_No;

	public static String PasconnectInterface_Editor_Column_ProgramType;
	public static String PasconnectInterface_Editor_Column_PiVariable;
	public static String PasconnectInterface_Editor_Column_DataType;
	public static String PasconnectInterface_Editor_Column_Direction;
	public static String PasconnectInterface_Editor_Column_MappedExternally;

	public static String PasconnectInterface_AddVar_Title;
	public static String PasconnectInterface_Dialog_SelectVar;
	public static String PasconnectInterface_Dialog_NoVar;
	public static String PasconnectInterface_Dialog_ChooseVar;
	public static String PasconnectInterface_Dialog_RemoveWarning;
	public static String PasconnectItnerface_Dialog_InvalidVars_Message;

	public static String PasconnectInterface_Compare_EditorTitle;
	public static String PasconnectInterface_Compare_ActionGoTo;

	public static String PasconnectInterface_Dialog_NotInstalled_Message;
	public static String PasconnectInterface_Dialog_ProjectNotLocated_Message;
	public static String PasconnectInterface_Dialog_NoAssociatedProject_Message;
	public static String PasconnectInterface_Dialog_Version;
	public static String PasconnectInterface_Dialog_Message1_2_1_to_1_3;
	public static String PasconnectInterface_Dialog_Message1_3_to_1_2_1;

	/**
	 * Must stay in the class so the fields are bound before any caller reads them.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PasconnectInterfaceMessages.class);
	}
}
