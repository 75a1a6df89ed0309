package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.SaveEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.actions.CommandAction;

/**
 * Implementation for action SaveAll.
 *
 */
public class PASSaveAllAction extends CommandAction implements
		ActionFactory.IWorkbenchAction {

	/**
	 * One instance is shared for the whole application and created by the first getInstance call.
	 */
	private static PASSaveAllAction action = null;	
	
	// Flag for Keeping the transaction alive or breaking, introduced as a part of validating 
	// Pre-Save Events	
	private boolean continueOperation = true;

	/**
	 * Returns the shared instance, creating it on first use.
	 *
	 * @param window the workbench window used when the instance is created
	 * @return the shared action
	 */
	public static PASSaveAllAction getInstance(IWorkbenchWindow window) {
		// The window is used only on the first call; later calls return the existing instance
		// whatever window they pass.
		if(action == null) {
			action = new PASSaveAllAction(window);
		}
		return action;
	}
	
	/** 
	 * returns the logger object.
	 * @return Logger instance.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin
				.getLogger(PASSaveAllAction.class);
	}
	
	/**
	 * Creates a new <code>SaveAllAction</code>.
	 * 
	 * @param window
	 *            A window to provide services to the <code>SaveAllHandler</code>
	 *            delegate
	 */
	public PASSaveAllAction(IWorkbenchWindow window) {
		super(window, IWorkbenchCommandConstants.FILE_SAVE_ALL);
		setText(WorkbenchMessages.SaveAll_text);
		setToolTipText(WorkbenchMessages.SaveAll_toolTip);
		setId(ActionFactory.SAVE_ALL.getId());

	}

	/**
	 * to save the all the changes without displaying the dialog
	 * */
	public void saveWithoutDisplayingDialog() {
		// Runs the Save All command handler directly, skipping the error check, pre-save
		// validation, save events and cancel notification done in runWithEvent. The
		// continueOperation flag is not changed.
		super.runWithEvent(null);
	}
	
	@Override
	public void runWithEvent(final Event event) {
		//log user action
		getLogger().log(UserActions.USER_ACTION, "Save all editor menu is clicked");
		// Validation part
		IEditorPart[] editors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().
		  getActivePage().getDirtyEditors();
		
		// If the user declines to continue with errors, nothing is validated or saved and the
		// validators are not told of a cancel. continueOperation keeps its previous value.
		if(!ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(editors)){
			return;
		}
		
		continueOperation = true;
		List<IEditorPart> parts = new ArrayList<IEditorPart>();
		for (int i = 0; i < editors.length; i++) {
			IEditorPart editorPart = editors[i];
			parts.add(editorPart);
		}
		// Every validator sees the full list of dirty editors before the user is asked whether to
		// save.
		List<IPreSaveValidation> validation = ApplicationWorkbenchAdvisorHelper.validatePreSave();
		for (IPreSaveValidation val : validation) {
			val.validateSave(parts);
		}
		int result = ApplicationWorkbenchAdvisorHelper.okToSave(validation, parts);
		if(result == Window.OK){
			continueOperation = true;
		}else{
			continueOperation = false;
		}

		if(continueOperation){
			// apply pending UI changes before saving
			PASSaveAction.flushPendingUIChanges();
			PasNotifier.getInstance().sendEvent(new SaveEvent(
					"com.dravera.pas.platform.logic.pasevent.preSaveAllEvent"));
			// superSave queries the dirty editors again, so it saves whatever is dirty after the
			// flush, not only the editors that were validated.
			superSave();
			PasNotifier.getInstance().sendEvent(
					new SaveEvent("com.dravera.pas.platform.logic.pasevent.postSaveAllEvent"));
			MenuItemUtil.refreshWorkBenchMenusAndToolBar();
		}
		if(!continueOperation){
			// On cancel the validators get the same list they validated.
			for (IPreSaveValidation val : validation) {
				val.notifyOfCancel(parts);
			}
		}
	}

	/**
	 * Saves every editor that is currently dirty in the active page and notifies the pre-save
	 * validators after each one.
	 */
	public void superSave() {
		List<IPreSaveValidation> validation = ApplicationWorkbenchAdvisorHelper
		.validatePreSave();
		IEditorPart[] editors = PlatformUI
		.getWorkbench().getActiveWorkbenchWindow().getActivePage()
		.getDirtyEditors();
		List<IEditorPart> editList = new ArrayList<IEditorPart>();
		for (int i = 0; i < editors.length; i++) {
			IEditorPart editorPart = editors[i];
			editList.add(editorPart);
		}
		saveAllEditors(editList, validation);
	}

	private void saveAllEditors(List<IEditorPart> pParts,
			List<IPreSaveValidation> pSaveListeners) {
		for (IEditorPart part : pParts) {
			ISaveablePart saveAblePart = part;		
			// No progress is shown, and the save cannot be cancelled through this monitor.
			saveAblePart.doSave(new NullProgressMonitor());
			ArrayList<IEditorPart> parts = new ArrayList<IEditorPart>();
			parts.add(part);
			for (IPreSaveValidation saveListener : pSaveListeners) {
				// Each listener call covers one editor, made right after that editor's doSave
				// returns.
				saveListener.noftifyOfSave(true, parts);
							}
		}
	}

	/**
	 * To check if the operation is cancelled or to be continued
	 *
	 * @return the continueOperation
	 */
	public boolean isContinueOperation() {
		// Reflects the outcome of the last runWithEvent that got past the error check; true before
		// any run.
		return continueOperation;
	}


	
	/**
	 * To notify the enablity of the Save All button depending on the value of the parameter.
	 * 
	 * @param enabled - notify the enablement or disablment of the button
	 */
	@Override
	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		// The old value is always passed as the opposite of the new one, so listeners see a change
		// on every call, even when the state is unchanged.
		firePropertyChange("IS_SAVEALL_ENABLED", !enabled, enabled);
	}
}
