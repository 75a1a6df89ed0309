/*
 * Builds a three-page export wizard around one shared ExportLibraryElementModel, setting its CS
 * mode from the library management mode before the pages are created so their layouts can depend
 * on it. On Finish each page writes its fields into the model in a fixed order, and the target zip
 * path is built from the general page's element path. The user must confirm before an existing
 * file is replaced, then the model writes the element; if the write fails or throws, an error box
 * is shown.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementMode;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.platform.librarymanagement.ui.export.model.ExportLibraryElementModel;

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
 * This wizard class is to show the Export options for the library element being
 * exported.
 */
public class ExportLibraryElementWizard extends Wizard {

    private static final Logger LOGGER = PlatformCorePlugin.getLogger(ExportLibraryElementWizard.class);
    private final ExportLibraryElementModel model;
    private final GeneralPage introPage;
    private final DetailsPage detailsPage;
    private final MultiPage multiPage;

    public ExportLibraryElementWizard(ITaskBasedDeployableUnit program) {
        model = new ExportLibraryElementModel(program);

        // Must happen before the pages are built, since each page reads the CS mode from this
        // model when laying out its controls.
        model.setCSMode((LibraryManagement.getDefault().getLibraryManagementMode() == LibraryManagementMode.CSUser));

        introPage = new GeneralPage(model, "");
        detailsPage = new DetailsPage(model, "");
        multiPage = new MultiPage(model);
        setWindowTitle(Messages.ExportWizard_TITLE);

    }

    //This method is called from WizardDialog before opening
    @Override
    public void addPages() {
        addPage(introPage);
        addPage(detailsPage);
        addPage(multiPage);
    }

    @Override
    public boolean performFinish() {
        LOGGER.log(UserActions.USER_ACTION, "Finish button is pressed on Export Library Element Dialog");

        // All three pages copy their fields into the shared model before anything is written, so
        // the write sees the final values.
        introPage.applyToModel();
        detailsPage.applyToModel();
        multiPage.applyToModel();
        //Get the export element path from the general page model.
        IPath elementpath = introPage.getElementpath();

        //Actual path is constructed
        IPath exportLibPath = model.makeElementZipPath(elementpath);
        // The existence check uses the zip path built by makeElementZipPath, while writeElement
        // receives the raw element path.
        File libararyFile = exportLibPath.toFile();

        //Ask for confirmation if the element which is to be exported is already available at the target location
        if (libararyFile.exists()) {
            Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
            boolean overWriteConfirm = MessageDialog.openQuestion(shell, Messages.ExportLibraryElement_ERROR_TITLE,
                    NLS.bind(Messages.ExportLibraryElement_WARNING_ConfirmOverwrite, libararyFile.getName()));
            if (!overWriteConfirm) {
                // Returning false keeps the wizard open, so the user can change the target instead
                // of overwriting.
                return false;
            }
        }

        boolean written = false;
        try {
            written = model.writeElement(elementpath);
        } catch (Exception e) {
            LOGGER.error("Cannot export element - ", e);
        }
        if (!written) {
            Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
            MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
            messageBox.setText(Messages.ExportLibraryElement_ERROR_TITLE);
            messageBox.setMessage(Messages.ExportLibraryElement_ERROR_SaveError);
            messageBox.open();
        }
        // Returns true even after a failed write, so the wizard closes once the error box has been
        // dismissed.
        return true;
    }

    public ExportLibraryElementModel getModel() {
        return model;
    }

}
