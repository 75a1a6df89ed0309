package com.dravera.pas.hwconfig.diagram.gmfgen.preferences;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.ConnectionsPreferencePage;

public class DiagramConnectionsPreferencePage extends
		ConnectionsPreferencePage {

	/**
	 * @generated
	 */
	public DiagramConnectionsPreferencePage() {
		setPreferenceStore(HwconfigDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}

}
