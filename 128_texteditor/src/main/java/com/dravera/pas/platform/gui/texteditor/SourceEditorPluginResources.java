/*
 * Resource bundle that maps three action keys (content assist, content format and content assist
 * tip) to their labels. In two of the labels the text after "@" names a key binding.
 */
package com.dravera.pas.platform.gui.texteditor;

import java.util.ListResourceBundle;

public class SourceEditorPluginResources extends ListResourceBundle{

		
		private static String SourceEditorPluginResources_ContAssistHotKey=
			"Content Assist@Alt+Space";
		
		private static String SourceEditorPluginResources_ContAssistPropLabel=
			"ContentAssistProposal.label";

		private static String SourceEditorPluginResources_ContAssistTip= 
			"Content Assist Tip";
			
		private static String SourceEditorPluginResources_ContAssistTipLabel=
			"ContentAssistTip.label";
		
		private static String SourceEditorPluginResources_ContFormatHotkey=
			"Content Format@Ctrl+Alt+U";
		
		private static String SourceEditorPluginResources_ContFormatPropLabel=
			"ContentFormatProposal.label";
		
	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		// Returns the same shared array on every call.
		return CONTENTS;
	}

	/**
	 * Static fields are initialized in source order, so the strings above are already set when
	 * this table is built; moving it above them would fill it with nulls.
	 */
	private static final Object[][] CONTENTS= new Object[][] { 
		
		{
			SourceEditorPluginResources_ContAssistPropLabel,
			SourceEditorPluginResources_ContAssistHotKey
		},
		{
			SourceEditorPluginResources_ContFormatPropLabel,
			SourceEditorPluginResources_ContFormatHotkey
		},
		{
			SourceEditorPluginResources_ContAssistTipLabel,
			SourceEditorPluginResources_ContAssistTip
		}
	};

}
