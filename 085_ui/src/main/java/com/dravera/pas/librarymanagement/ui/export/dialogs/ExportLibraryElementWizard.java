/*
 * Exports an IEC program as a library element through a two- or three-page wizard. The constructor
 * creates one ExportLibraryElementModel, sets its CS mode from the library management mode, and
 * hands that model to every page. On finish, each page copies its inputs into the model. The
 * general page's directory then yields the target zip path, and the user confirms any overwrite.
 * The model writes the element, and any failure is logged and shown in an error box.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementMode;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.librarymanagement.ui.export.model.ExportResult;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard for exporting the Library Element for the IEC program
 */
public class ExportLibraryElementWizard
extends Wizard {

	private final static Logger _LOGGER =  PlatformCorePlugin.getLogger(ExportLibraryElementWizard.class);

	private final ExportLibraryElementModel _model;

	private final GeneralPage _introPage;
	private final DetailsPage _detailsPage;
	private final MultiPage _multiPage;

	/**
	 * Constructor.
	 *
	 * @param program The program to export as library element
	 */
	public ExportLibraryElementWizard(Program program) {
		setWindowTitle(Messages.ExportWizard_TITLE);

		_model = new ExportLibraryElementModel(program);
		_model.setCSMode(LibraryManagement.getDefault().getLibraryManagementMode() == LibraryManagementMode.CSUser);
		
		_introPage = new GeneralPage(_model);
		_detailsPage = new DetailsPage(_model);
		// Type-definition programs get no MultiPage, and both addPages and performFinish check for
		// this null.
		_multiPage = !(program instanceof TypeDefinitions) ? new MultiPage(_model) : null;
		
	}

	public void addPages(){
		this.addPage(_introPage);
		this.addPage(_detailsPage);
		if (_multiPage != null){
			this.addPage(_multiPage);
		}
	}



	@Override
	public boolean performFinish() {

		_LOGGER.log(UserActions.USER_ACTION, "Finish button is pressed on Export Library Element Dialog");

		// Pages push their widget values into the shared model in the order they were added,
		// before the path is built or the element written.
		_introPage.applyToModel();
		_detailsPage.applyToModel();
		if (_multiPage != null){
			_multiPage.applyToModel();
		}

		IPath elementpath = _introPage.getElementpath();
		// The zip path is used only to check whether the file already exists; writeElement
		// receives the directory itself.
		IPath exportLibPath = getModel().makeElementZipPath(elementpath);

		// If the user declines the overwrite, nothing is written and no further message appears.
		if(askForOverwriteConfirmation(exportLibPath)){
			ExportResult exportResult = null;
			try{
				exportResult = getModel().writeElement(elementpath);
			}catch(Exception e){
				_LOGGER.error("Cannot export element - ", e);
			}
			// writeElement always returns a result, so it is null only when writeElement threw.
			if(exportResult == null || !exportResult.isSuccessful()){
				Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
				MessageBox messageBox = new MessageBox(shell,SWT.ICON_ERROR | SWT.OK);
				messageBox.setText(Messages.ExportLibraryElement_ERROR_TITLE);
				messageBox.setMessage(Messages.ExportLibraryElement_ERROR_SaveError);  
				messageBox.open();
			}
		}
		
		// Returns true on every path, so the wizard closes after success, failure or a declined
		// overwrite alike.
		return true;
	}

	/**
	 * @return True if there is no existing destination file
	 *         or its overwrite is confirmed by the user. False otherwise
	 */
	private boolean askForOverwriteConfirmation(IPath exportLibPath){
		File libararyFile = exportLibPath.toFile();
		// A missing file needs no confirmation; otherwise the answer to the Yes/No question
		// decides.
		if(libararyFile.exists()){
			Shell shell = getShell();
			return MessageDialog.openQuestion(shell, Messages.ExportLibraryElement_ERROR_TITLE, NLS.bind(Messages.ExportLibraryElement_WARNING_ConfirmOverwrite, libararyFile.getName()));
		}
		return true;
	}

	public ExportLibraryElementModel getModel() {
		return _model;
	}



}
