package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.preferences.DefaultActions;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * @generated
 */
public class PmultiDiagramPreferenceInitializer extends DiagramPreferenceInitializer {

    @Override
    protected IPreferenceStore getPreferenceStore() {
	return PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
    }

    @Override
    public void initializeDefaultPreferences() {
	super.initializeDefaultPreferences();

	String prefValue = getPreferenceStore().getString(PMultiPreferencePage.FILTER_BLOCKS);
	if (prefValue == null || prefValue.isEmpty()) {
	    getPreferenceStore().setDefault(PMultiPreferencePage.FILTER_BLOCKS,
			FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER.getValue());
	} else {
	    getPreferenceStore().setDefault(PMultiPreferencePage.FILTER_BLOCKS, prefValue);
	}

	String cpPrefValue = getPreferenceStore().getString(PMultiPreferencePage.FILTER_CPs);
	if (cpPrefValue == null || cpPrefValue.isEmpty()) {
	    getPreferenceStore().setDefault(PMultiPreferencePage.FILTER_CPs,
			FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER.getValue());
	} else {
	    getPreferenceStore().setDefault(PMultiPreferencePage.FILTER_CPs, cpPrefValue);
	}

	PagePreferences.initDefaults(getPreferenceStore());
	DefaultActions.initDefaults(getPreferenceStore());
    }
}
