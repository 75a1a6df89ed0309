package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.preferences.DefaultActions;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * History listener for command stack changes on elements. This class is triggered when a command is executed,
 * undone or redone.
 *
 */
public final class MultiHistoryListener implements IOperationHistoryListener {

	/**
	 * The flag is static, so every listener instance shares it. It is cleared after each
	 * OPERATION_ADDED event.
	 */
	private static boolean shouldAutoSave = false;

	private final PageEditPart pageEditPart;

	/**
	 * Constructs the listener
	 * @param pageEditPart To know which page this listener is working for
	 */
	public MultiHistoryListener(PageEditPart pageEditPart) {
		this.pageEditPart = pageEditPart;
	}

	/** EMF Level listener accessing the operation performed on the {@link PageEditPart}'s editing domain
	 * 
	 */
	public void historyNotification(final OperationHistoryEvent event) {
		// Only the listener of the current page reacts. Listeners of other pages ignore the event.
		if (PageEditPart.getCurrent() != pageEditPart)
			return;

		// before an undo / redo, the block filter is reset to the default one
		if (event.getEventType() == OperationHistoryEvent.ABOUT_TO_UNDO
				|| event.getEventType() == OperationHistoryEvent.ABOUT_TO_REDO) {
			// The filter is changed only when a non-default one is applied.
			if (PmultiDiagramEditor.getCurrent().getFilterBlocksType() != FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER) {
				PmultiDiagramEditor.getCurrent().filterBlocks(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER);
			}
		}


		// if we are undoing or redoing, then the figures need to be redrawn for and their layout updated
		if (event.getEventType() == OperationHistoryEvent.UNDONE
				|| event.getEventType() == OperationHistoryEvent.REDONE) {

			// done asynchronously on the UI thread, so the refresh happens after the undo / redo
			Display.getCurrent().asyncExec(new Runnable() {

				@Override
				public void run() {
					pageEditPart.forceRouting();
					pageEditPart.relayout();
					pageEditPart.updateMPLSize();
					pageEditPart.getViewer().deselectAll();

					ProjectViewManager.getCommonViewer().refresh();
				}
			});
		}

		// The flag is not cleared here. Only the OPERATION_ADDED branch resets it.
		if (event.getEventType() == OperationHistoryEvent.DONE && shouldAutoSave) {
			// checking the label of the command that was done
			String label = event.getOperation().getLabel();


			// Connection creation and deletions are saved only when the editor has unsaved
			// changes.
			if (label.equals("CreateConnectionCommand") || label.startsWith("Delete")) {
				if (PmultiDiagramEditor.getCurrent().isDirty()) {
					// NullProgress monitor added as its easy!! (want to run without any progress monitor)
					PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());
				}
			}
		} else if (event.getEventType() == OperationHistoryEvent.OPERATION_ADDED) {
			// checking the label of the command that was added to the history
			String label = event.getOperation().getLabel();

			// Compound block creation, component creation, component block drops and IO point
			// drops always save. The other labels save only when autosave is confirmed.
			if (label.equals("Create CompoundBlock")) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.equals("ComponentCreationControllerCompositeCommand")) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.equals("CreateConnectionCommand") && shouldAutoSave) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.equals("ConfigureInterfacesCommand") && shouldAutoSave) {
				// Saving all editors is queued on the UI thread instead of running inside the
				// notification.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow())
						.saveWithoutDisplayingDialog();
					}
				});

			} else if (label.equals("DropInstanceOfComponentBlock")) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.startsWith("Create ") && shouldAutoSave) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.startsWith("Delete") && shouldAutoSave) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.startsWith("Paste") && shouldAutoSave) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.startsWith("Cut") && shouldAutoSave) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.startsWith("SetData") && shouldAutoSave) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.startsWith("Drop IO Point")) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

			} else if (label.startsWith("DropAspectBlock") && shouldAutoSave) {
				PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());
			}

			// Cleared after every added operation, whether or not a save happened, so one
			// confirmation covers only one operation.
			shouldAutoSave = false;
		}

		// Undo and redo revalidate the page here, synchronously, before the queued refresh runs.
		if ((event.getEventType() == OperationHistoryEvent.UNDONE 
				|| event.getEventType() == OperationHistoryEvent.REDONE)
				&& PageEditPart.getCurrent() == pageEditPart) {
			doCallValidate();
		}
	}
	
	/**
	 * This method validates the model 
	 */
	private void doCallValidate() {
		// The edit part's model must be a Diagram whose element is a Page, or the casts throw
		// ClassCastException.
		Page page = (Page)((Diagram)pageEditPart.getModel()).getElement();
		MultiLiveValidator.getSoleInstance().performLiveValidation(page);		
	}

	/**
	 * This method returns whether save can be performed or not
	 * <ul>
	 * <li> If the user is not authorised, the method returns false.</li>
	 * <li> If the autosave preference has its default value, the method asks the user about autosave.
	 * If the user selects "Yes", the method returns true, else false.</li>  
	 * <li> Otherwise the method returns true.</li>
	 * </ul>
	 * @return flag indicating if any saves need to be performed. 
	 */
	public static boolean shouldContinueWithAutosave() {
		// Unauthorised users never autosave, and any pending autosave flag is dropped.
		if (!MultiUtils.isUserAuthorised()) {
			shouldAutoSave = false;
			return false;
		}

		IPreferenceStore store = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();

		// Only while the autosave warning is on (the default) is the prompt shown. Otherwise
		// autosave is enabled directly.
		if (store.getBoolean(DefaultActions.PREFERENCE_WARNING_AUTOSAVE_TYPE)) {

			// This must run on the UI thread, because elsewhere Display.getCurrent() returns null.
			MessageDialogWithToggle mdwt = new MessageDialogWithToggle(
					Display.getCurrent().getActiveShell(), 
					PASmultiMessages.MultiHistoryListener_AutosaveRequired, 
					null, // accept the default window icon
					PASmultiMessages.MultiHistoryListener_SaveRelatedEditorsMessage, 
					MessageDialog.WARNING, 
					new String[] {IDialogConstants.YES_LABEL, IDialogConstants.CANCEL_LABEL }, 
					0, // Yes is the default
					null, 
					false);

			// open() blocks until the dialog closes. Cancel or closing the window gives a code
			// other than 2.
			mdwt.open();

			// 2 is the return code of the Yes button
			if (mdwt.getReturnCode() != 2) {
				shouldAutoSave = false;
				return false;
			}
			// A ticked toggle turns the warning off.
			if (mdwt.getToggleState()) {
				store.setValue(DefaultActions.PREFERENCE_WARNING_AUTOSAVE_TYPE, false);
			}
		}

		shouldAutoSave = true;
		return true;
	}

	/**
	 * Sets whether the next operation is saved automatically.
	 * @param b
	 */
	public static void setShouldAutoSave(boolean b) {
		// The flag is set directly, without the authorisation check or the prompt.
		shouldAutoSave = b;

	}
}
