/*
 * Wizard that shows the dependent programs on a CallTreePage. On Finish it saves the open, dirty
 * editors of those programs, has the controller apply block independence to the root program, and
 * refreshes that program's property sheet. The controller and the dependent set come from the
 * handler that opened the wizard.
 */
package com.dravera.pas.iec1131.gui.editor.blockindependant.action;

import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.protection.wizards.CallTreePage;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class BlockIndependentWizard extends Wizard {

	private Set<Program> _allDependentPOUs;
	private BlockIndependentController _controller;
	private Program _pou;
	private static Logger logger = null;
	/**
	 * Set by the first performFinish, so any later Finish returns false without repeating the
	 * operation.
	 */
	private boolean bDone = false;
	
	public static Logger getLogger() {
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(BlockIndependentWizard.class);
		}
		return logger;
	}

	public BlockIndependentWizard(Program pou , 
			BlockIndependentController controller,
			Set<Program> allDependentPOUs) {
		_controller = controller; 
		CallTreePage initialPage;
		super.setWindowTitle(ResourceMessages.BlockIndependence_TITLE);
		String protectionString = ResourceMessages.BlockIndependence_TITLE;
		
		initialPage = new CallTreePage(allDependentPOUs, protectionString, null, pou);
		_allDependentPOUs = allDependentPOUs;
		addPage(initialPage);
		_pou = pou;
	}

	public boolean performFinish() {
		if(bDone){
			return false;
		}
		bDone = true;
		getLogger().log(UserActions.USER_ACTION, "Finish button is pressed on make block independent wizard");
		//Save all the Dependent POUs, whose editors are dirty!
		for (Program depPOU : _allDependentPOUs) {
			// A null reference means the program has no open editor, so there is nothing to save.
			IEditorReference reference = EditorController.getCurrentEditorRef(depPOU);
			if(reference != null){	
				// getEditor(false) does not restore an editor that has not been created yet, so
				// only editors that already exist are checked.
				IEditorPart editor = reference.getEditor(false );
				if(editor != null && editor.isDirty()){
					// Saves without prompting the user, so edits open in these editors are saved
					// before performBlockIndependence runs.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().saveEditor(editor, false);
				}
			}
		}

		_controller.performBlockIndependence(_pou);
		// The property sheet is refreshed only after the operation has finished on the root
		// program.
		PropertySheetRefresh.refreshPropsView(_pou, false);
		return true;
	}
	
}
