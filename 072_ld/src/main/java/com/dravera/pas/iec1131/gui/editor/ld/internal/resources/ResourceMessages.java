/*
 * Exposes the editor's user-visible texts as public static String fields that Eclipse NLS fills in
 * from a properties bundle. The static initializer runs once, when the class is first used, so
 * every field is filled before any caller can read it. NLS matches each field to the bundle key
 * with exactly the same name. Adding a text therefore means adding both a field here and an entry
 * of the same name in the bundle.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {
	/**
	 * Base name of the bundle: NLS looks for messages.properties in this package, plus
	 * locale-specific variants such as messages_de.properties, and picks one by the current
	 * locale.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.ld.internal.resources.messages";	//$NON-NLS-1$
	
	/**
	 * NLS assigns each field by its exact name, so renaming a field without renaming its key
	 * leaves that field without its bundle text.
	 */
	public static String Standard_1131_Blocks;
	public static String BurnerControl_Blocks;
	public static String UserDefined_Blocks;
	public static String General_FS_Blocks;
	public static String General_ST_Blocks;
	public static String Hardware_Related_Blocks;
	public static String Press_Blocks;
	public static String PSS4000_System_Blocks;

	/**
	 * Most palette entries come in pairs: a label key and a key of the same name ending in Desc.
	 * Both fields of a pair need their own bundle entries.
	 */
	public static String LadderPalette_LadderElements;
	public static String LadderPalette_OpenCoil;
	public static String LadderPalette_OpenCoilDesc;
	public static String LadderPalette_ClosedCoil;
	public static String LadderPalette_ClosedCoilDesc;
	public static String LadderPalette_LatchCoil;
	public static String LadderPalette_LatchCoilDesc;
	/**
	 * This key carries a double underscore, unlike the other palette keys, and the bundle entry
	 * must match that spelling exactly.
	 */
	public static String LadderPalette__UnLatchCoil;
	public static String LadderPalette_UnLatchCoilDesc;
	public static String LadderPalette_OpenContact;
	public static String LadderPalette_EQContact;
	public static String LadderPalette_GTContact;
	public static String LadderPalette_LTContact;
	public static String LadderPalette_LEContact;
	public static String LadderPalette_NEContact;
	public static String LadderPalette_GEContact;
	public static String LadderPalette_EQContactDesc;
	public static String LadderPalette_GTContactDesc;
	public static String LadderPalette_LTContactDesc;
	public static String LadderPalette_LEContactDesc;
	public static String LadderPalette_NEContactDesc;
	public static String LadderPalette_GEContactDesc;
	public static String LadderPalette_OpenContactDesc;	
	public static String LadderPalette_ClosedContact;
	public static String LadderPalette_ClosedContactDesc;
	public static String LadderPalette_JMP;
	public static String LadderPalette_RET;
	public static String LadderPalette_JMPDesc;
	public static String LadderPalette_RETDesc;
	public static String LadderPalette_MarqueeToolLabel;
	public static String LadderPalette_MarqueeToolDesc;

	/**
	 * Entries from here down use several naming styles, but they are all looked up the same way,
	 * by field name.
	 */
	public static String LadderAction_addRung;
	public static String LadderAction_addRung_After;
	public static String LadderAction_addRung_Before;
	public static String LadderAction_add_comment;

	public static String Ladder_default_comment;
	public static String FoldButton_Tooltip;
	public static String LadderAction_quickFix;

	public static String QuickFix_DeclareVariable;
	public static String QuickFix_DeclareFB;
	public static String ContentAssist_NoSuggestions;
	public static String LadderAction_Negate;
	public static String LadderAction_AddExtensibleInput;
	
	/**
	 * Page and print settings; each choice such as A4 or Portrait is a separate key rather than a
	 * value computed in code.
	 */
	public static String Toggle_Page_Break;

	public static String Ladder_Print_Action;

	public static String Ladder_Page_Orientation;

	public static String Page_Portrait;

	public static String Page_Landscape;

	public static String Ladder_PageBreak_Type;

	public static String PageBreak_A4;

	public static String PageBreak_A5;

	public static String PageBreak_A3;

	public static String Horizontal_Spacing;

	public static String Vertical_Spacing;

	public static String Print_with_folds;

	public static String Unfold_andPrint;

	public static String Initial_Rung_Comment;

	public static String Initial_Rung_Label;

	public static String Paste_AND;

	public static String Paste_OR;

	public static String Paste_Before;

	public static String Ladder_Paste_Action;

	public static String Ladder_Copy_Action;

	public static String Ladder_Cut_Action;

	public static String Fold_All;

	public static String Unfold_All;

	public static String LadderAction_Sync_POU;

	public static String Hover_Error;

	public static String Hover_Warning;

	public static String Ladder_OverviewRuler_Hover_Network;

	public static String Ladder_OverviewRuler_Hover_Errors;

	public static String Ladder_OverviewRuler_Hover_Warnings;

	public static String Ladder_Open_POU;

	public static String Hover_Press_F8_To_Activate;

	public static String Ladder_Open_Information;
	
	/**
	 * Like every field above, this pair is only filled by the static initializer that follows.
	 */
	public static String Ladder_Palette_Connection_Tool;
	public static String Ladder_Palette_Connection_Tool_Description;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

}
