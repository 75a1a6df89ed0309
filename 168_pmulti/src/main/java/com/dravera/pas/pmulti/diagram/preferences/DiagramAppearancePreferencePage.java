/*
 * Gives the GMF appearance preference page this plugin's own preference store, so the settings it
 * edits are stored with the Pmulti diagram editor plugin.
 */
package com.dravera.pas.pmulti.diagram.preferences;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.AppearancePreferencePage;

public class DiagramAppearancePreferencePage extends AppearancePreferencePage {

	public DiagramAppearancePreferencePage() {
		super();
		setPreferenceStore(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore());
	}

}
