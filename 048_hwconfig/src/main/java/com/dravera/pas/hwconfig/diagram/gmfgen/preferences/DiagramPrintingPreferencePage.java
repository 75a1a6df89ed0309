package com.dravera.pas.hwconfig.diagram.gmfgen.preferences;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.PrintingPreferencePage;

public class DiagramPrintingPreferencePage extends PrintingPreferencePage {

	/**
	 * @generated
	 */
	public DiagramPrintingPreferencePage() {
		setPreferenceStore(HwconfigDiagramEditorPlugin.getInstance().getPreferenceStore());
	}

}
