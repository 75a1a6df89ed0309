/*
 * Runs a two-page wizard that picks a notation file and a semantic file, creates the diagram from
 * both URIs, and can then open it in an editor. init stores the workbench and selection, and
 * addPages hands that selection to each page, so init runs before addPages. The second page takes
 * its default name from the first page each time it is shown. performFinish runs the creation in a
 * workspace operation, keeps the result in diagram, and reports success only when a resource was
 * created.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class HwconfigCreationWizard extends Wizard implements INewWizard {

	private IWorkbench workbench;

	protected IStructuredSelection selection;

	protected HwconfigCreationWizardPage diagramModelFilePage;

	protected HwconfigCreationWizardPage domainModelFilePage;

	protected Resource diagram;

	/**
	 * Defaults to true; when false, performFinish creates the files but does not open the editor.
	 */
	private boolean openNewlyCreatedDiagramEditor = true;

	public IWorkbench getWorkbench() {
		return workbench;
	}

	public IStructuredSelection getSelection() {
		return selection;
	}

	public final Resource getDiagram() {
		return diagram;
	}

	public final boolean isOpenNewlyCreatedDiagramEditor() {
		return openNewlyCreatedDiagramEditor;
	}

	public void setOpenNewlyCreatedDiagramEditor(boolean openNewlyCreatedDiagramEditor) {
		this.openNewlyCreatedDiagramEditor = openNewlyCreatedDiagramEditor;
	}

	public void addPages() {
		diagramModelFilePage = new HwconfigCreationWizardPage("DiagramModelFile", getSelection(), "hwconfig_notation");
		diagramModelFilePage.setTitle(Messages.HwconfigCreationWizard_DiagramModelFilePageTitle);
		diagramModelFilePage.setDescription(Messages.HwconfigCreationWizard_DiagramModelFilePageDescription);
		addPage(diagramModelFilePage);

		// Anonymous subclass so the semantic file name is worked out again each time the page is
		// shown, following any change made on the first page.
		domainModelFilePage = new HwconfigCreationWizardPage("DomainModelFile", getSelection(), "hwconfig_semantic") {

			public void setVisible(boolean visible) {
				if (visible) {
					String fileName = diagramModelFilePage.getFileName();
					// Example: "board.hwconfig_notation" becomes "board", and getUniqueFileName
					// then picks a free "hwconfig_semantic" name in this page's container.
					fileName = fileName.substring(0, fileName.length() - ".hwconfig_notation".length());
					setFileName(HwconfigDiagramEditorUtil.getUniqueFileName(getContainerFullPath(), fileName, "hwconfig_semantic"));
				}
				super.setVisible(visible);
			}
		};
		domainModelFilePage.setTitle(Messages.HwconfigCreationWizard_DomainModelFilePageTitle);
		domainModelFilePage.setDescription(Messages.HwconfigCreationWizard_DomainModelFilePageDescription);
		addPage(domainModelFilePage);
	}

	public boolean performFinish() {
		IRunnableWithProgress op = new WorkspaceModifyOperation(null) {

			protected void execute(IProgressMonitor monitor) throws CoreException, InterruptedException {
				diagram = HwconfigDiagramEditorUtil.createDiagram(diagramModelFilePage.getURI(), domainModelFilePage.getURI(), monitor);
				// If the editor fails to open, the error is logged and shown in a dialog, but the
				// created files stay and the wizard's result is unchanged.
				if (isOpenNewlyCreatedDiagramEditor() && diagram != null) {
					try {
						HwconfigDiagramEditorUtil.openDiagram(diagram);
					} catch (PartInitException e) {
					    ExceptionLogger.logException((Exception) e);
					    ErrorDialog.openError(getContainer().getShell(), Messages.HwconfigCreationWizardOpenEditorError, null,
							    e.getStatus());
					}
				}
			}
		};
		try {
			// fork is false, so execute runs on the UI thread, where it can open the editor and
			// the error dialog; true makes the operation cancelable.
			getContainer().run(false, true, op);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		    // On cancellation the interruption is logged and returning false keeps the wizard
		    // open.
		    return false;
		} catch (InvocationTargetException e) {
			// Failures thrown inside execute arrive here wrapped in an InvocationTargetException
			// and are passed to ExceptionLogger.rethrow.
			ExceptionLogger.rethrow(e);
		}
		// Finish closes the wizard only if createDiagram returned a resource; a null result keeps
		// it open.
		if (diagram != null) {
			return true;
		}
		return false;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		setWindowTitle(Messages.HwconfigCreationWizardTitle);
		setDefaultPageImageDescriptor(HwconfigDiagramEditorPlugin.getBundledImageDescriptor("icons/wizban/NewHwconfigWizard.gif"));
		// Turns on the progress monitor that getContainer().run passes to createDiagram.
		setNeedsProgressMonitor(true);
	}

}
