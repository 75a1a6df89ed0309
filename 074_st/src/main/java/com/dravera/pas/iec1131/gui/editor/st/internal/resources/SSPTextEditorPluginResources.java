package com.dravera.pas.iec1131.gui.editor.st.internal.resources;

import java.util.ListResourceBundle;

/**

 Resources for the SimpleStructuredTextEditor plugin.
 
 */
public class SSPTextEditorPluginResources extends ListResourceBundle {
	// contents must be a 2D array containing a key value pair
	static private final Object[][] contents = {

	{ "ContentAssistProposal.label", "SSPTextEditorPluginResources1" },

	{ "ContentFormatProposal.label", "SSPTextEditorPluginResources2" },

	{ "ContentAssistTip.label", "SSPTextEditorPluginResources3" }

	};

	// returns the string table
	@Override
	public Object[][] getContents() {
		// Returns the shared array itself; ListResourceBundle builds its lookup from it, so every
		// key must be a String.
		return contents;
	}
}
