/*
 * Opens a side-by-side compare editor for the mappings of two projects when both compared objects
 * are mapping tree nodes. The compare framework calls isEnabled first. run then takes each node's
 * project and passes both to openMappingsCompareEditor. That method builds a read-only
 * CompareConfiguration labelled with the project names and opens a MappingsCompareInput through
 * CompareUI.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.handlers;

import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.MappingsCompareInput;
import com.dravera.pas.platform.interaspect.mapping.project.tree.MappingNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.osgi.util.NLS;

public class MappingsCompareHandler implements ICompareAction {

	@Override
	public boolean isEnabled(final Object leftObj, final Object rightObj) { 
		//only compare two mapping nodes
		if(leftObj instanceof MappingNode && rightObj instanceof MappingNode) {
			return true;
		}
		return false;
	}

	@Override
	public CompareEditorInput run(final CompareConfiguration config, final Object leftObj, final Object rightObj) {
		
		// Both arguments are cast without a check, so both must be MappingNode, which is what
		// isEnabled requires; anything else throws ClassCastException.
		final IPasProject project1 = ((MappingNode) leftObj).getProject();
		final IPasProject project2 = ((MappingNode) rightObj).getProject();
		openMappingsCompareEditor(project1, project2);
		// The editor has already been opened above, so no input is handed back to the caller.
		return null;
	}
	
	/*
	 * Open the mapping compare editor.
	 */
	private void openMappingsCompareEditor(final IPasProject project1, final IPasProject project2) {
		
		// One configuration covers both sides: neither side is editable, each label binds its own
		// project's name into the same text pattern, and both sides use the mapping icon.
		final CompareConfiguration leftImportConfiguration = new CompareConfiguration();
		leftImportConfiguration.setLeftEditable(false);
		leftImportConfiguration.setLeftLabel(NLS.bind(PluginTexts.MappingsCompare_Label, project1.getName()));
		leftImportConfiguration.setLeftImage(Activator.getDefault().getImageFromRegistry("icons/full/mapping.png"));
		leftImportConfiguration.setRightEditable(false);
		leftImportConfiguration.setRightLabel(NLS.bind(PluginTexts.MappingsCompare_Label, project2.getName()));
		leftImportConfiguration.setRightImage(Activator.getDefault().getImageFromRegistry("icons/full/mapping.png"));
		final CompareEditorInput rootInput = new MappingsCompareInput(leftImportConfiguration, project1, project2);
		CompareUI.openCompareEditor(rootInput);
	}
}
