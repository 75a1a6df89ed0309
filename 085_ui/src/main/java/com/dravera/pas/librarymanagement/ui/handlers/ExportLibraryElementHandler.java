/*
 * Handles the command that exports a selected Program as a library element. execute takes the
 * first element of a structured selection and opens the export wizard only if validateForExport
 * returns true. Validation first asks every contributed exporter and stops at the first failing
 * status. If all exporters pass, it checks the export conditions, maps each blocking status to a
 * message and shows that message in an error box. A user-defined data type on the interface does
 * not block on its own: the user is asked and may proceed.
 */
package com.dravera.pas.librarymanagement.ui.handlers;

import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.IDependencyProvider;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.exporter.POUExportValidationStatus;
import com.dravera.pas.librarymanagement.ui.export.dialogs.ExportLibraryElementWizard;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.utils.ExtensionPointUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ExportLibraryElementHandler extends AbstractHandler {

	private static final Logger _LOGGER = PlatformCorePlugin.getLogger(ExportLibraryElementHandler.class);

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		_LOGGER.log(UserActions.USER_ACTION, "Export POU as library element initiated by user"); //$NON-NLS-1$
		ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
		// A non-structured selection is logged as an error. A structured selection whose first
		// element is not a Program returns quietly; only the first element is ever used.
		if (!(currentSelection instanceof IStructuredSelection)) {
			_LOGGER.error("No POU selected which can be exported as library element."); //$NON-NLS-1$
			return null;
		}
		IStructuredSelection selection = (IStructuredSelection) currentSelection;
		Object firstSelectionElement = selection.getFirstElement();
		if (firstSelectionElement instanceof Program) {
			Program program = (Program) firstSelectionElement;
			if (!validateForExport(program)) {
				return null;
			}
			_LOGGER.debug("Exporting POU: " + program.getName() + " as library element "); //$NON-NLS-1$ //$NON-NLS-2$
			openExportWizard(program);
		}
		return null;
	}

	private Shell getActiveWindowShell() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	private void openExportWizard(Program program) {
		ExportLibraryElementWizard wizard = new ExportLibraryElementWizard(program);
		Shell shell = getActiveWindowShell();
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// The page size is set before create builds the dialog.
		dialog.setPageSize(570, 360);
		dialog.create();
		dialog.open();
	}

	private boolean validateForExport(Program pou) {
		// Exporters are fetched from the extension point on every validation, so each call works
		// with new exporter instances.
		List<ILibraryElementExporter> libraryElementExporters = ExtensionPointUtils.getAllLibraryElementExporters();
		String errorMessage = null;
		POUExportValidationStatus status;
		for (ILibraryElementExporter exporter : libraryElementExporters) {
			// Each exporter validates a one-element list holding just this POU. The first non-OK
			// status supplies the message and ends the loop, so later exporters are not asked.
			status = exporter.validateFBsForExport(Collections.<IMExecutionType>singletonList(pou));
			if (!status.isOK()) {
				errorMessage = status.getErrorMessage();
				break;
			}
		}
		// The export conditions are checked only when every exporter accepted the POU.
		if (errorMessage == null) {
			IDependencyProvider.ExportStatus customExportStatus = LibraryElementDependencyUtils
					.areExportConditionsMet(pou);
			switch (customExportStatus) {
			case CONTAINS_ERRORS:
				errorMessage = Messages.ExportLibraryElement_ERROR_ContainsErrors;
				break;
			case CONTAINS_EXTERNAL_VARS:
				errorMessage = Messages.ExportLibraryElement_ERROR_ContainsExternalVars;
				break;
			case IS_DIRTY:
				errorMessage = Messages.ExportLibraryElement_ERROR_SaveFirst;
				break;
			case IS_R1_PROJECT:
				errorMessage = Messages.ExportLibraryElement_ERROR_UpgradeProjectLibrary;
				break;
			case MAX_CALL_DEPTH_EXCEEDED:
				errorMessage = Messages.ExportLibraryElement_ERROR_CallDepthExceeded;
				break;
			case CONTAINS_USER_DEFINED_DDTS_ON_INTERFACE:
				// This case returns directly and skips the error box below. Its message appears in
				// an information dialog with Cancel at index 0 and Proceed at index 1, and Proceed
				// is the default button.
				errorMessage = getUserDefinedDDTsWarningMessage(pou);
				Shell shell = getActiveWindowShell();
				// Generate cancel and proceed buttons for the error Message Dialog:
				String[] buttons = { IDialogConstants.CANCEL_LABEL, IDialogConstants.PROCEED_LABEL };
				MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null, errorMessage, //$NON-NLS-1$
						MessageDialog.INFORMATION, buttons, 1);
				errorDialog.open();
				// proceeding was chosen: the export can continue
				if (errorDialog.getReturnCode() == 1) {
					return true;
				} else { // cancel was chosen: cancel the export
					return false;
				}
			default:
				// nothing prevents the export
				errorMessage = null;
				break;
			}
		}
		// A blocking message from either stage ends here in a modal error box and a false result.
		if (errorMessage != null) {
			Shell shell = getActiveWindowShell();
			_LOGGER.debug("Cannot export element - " + errorMessage); //$NON-NLS-1$
			MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
			messageBox.setText(Messages.ExportLibraryElement_ERROR_TITLE);
			messageBox.setMessage(errorMessage);
			messageBox.open();
			return false;
		}
		return true;
	}

	/**
	 * Binds the interface data type names, joined by commas without spaces, into the localized
	 * warning text. For example, types TypeA and TypeB give "TypeA,TypeB"; the set's iteration
	 * order decides the order shown.
	 */
	private String getUserDefinedDDTsWarningMessage(Program pou) {
		String errorMessage = Messages.ExportLibraryElement_WARNING_ContainsUserDefinedDDTsOnInterface;
		Set<String> interfaceDDTs = LogicUtils.getInterfaceDDTs(pou);
		String nonLibIfaceDDTsString = String.join(",", interfaceDDTs); //$NON-NLS-1$
		errorMessage = NLS.bind(errorMessage, nonLibIfaceDDTsString);
		return errorMessage;
	}
}
