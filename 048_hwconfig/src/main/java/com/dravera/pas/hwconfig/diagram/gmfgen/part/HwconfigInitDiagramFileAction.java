/*
 * Lets the user start a diagram from a selected model file. selectionChanged records the platform
 * URI of the first selected file and enables the action only when it found one. run then loads
 * that file into a new transactional editing domain, takes the resource's first root object, and
 * hands the URI, root and domain to HwconfigNewDiagramFileWizard in a dialog. A load failure or an
 * empty resource ends in an error dialog instead. setActivePart must have been called before run,
 * because the dialogs get their shell from the stored part's site.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Initialize diagram file, on a hardware configuration model file: opens the new diagram file
 * wizard on the file's hardware device.
 */
public class HwconfigInitDiagramFileAction implements IObjectActionDelegate {

	/**
	 * Used only to find the shell for the error dialog and the wizard dialog.
	 */
	private IWorkbenchPart targetPart;

	/**
	 * Null until selectionChanged sees a non-empty structured selection; run reads it with no
	 * check of its own, relying on the action being enabled only when this was set.
	 */
	private URI domainModelURI;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Reset first, so an empty or unstructured selection leaves the action disabled and keeps
		// no URI from an earlier selection.
		domainModelURI = null;
		action.setEnabled(false);
		if (selection instanceof IStructuredSelection == false || selection.isEmpty()) {
			return;
		}
		// Only the first selected element is used, and it must be an IFile for the cast to
		// succeed.
		IFile file = (IFile) ((IStructuredSelection) selection).getFirstElement();
		// The true flag encodes the workspace path, so a space in "/proj/my dev.hwconfig" becomes
		// %20 in the platform:/resource URI.
		domainModelURI = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
		action.setEnabled(true);
	}

	private Shell getShell() {
		return targetPart.getSite().getShell();
	}

	public void run(IAction action) {
		// Each run gets its own domain and resource set, which the wizard then receives along with
		// the loaded root.
		TransactionalEditingDomain editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		ResourceSet resourceSet = editingDomain.getResourceSet();
		EObject diagramRoot = null;
		try {
			// Loading on demand reports read or parse errors as WrappedException; the catch logs
			// them and leaves diagramRoot null.
			Resource resource = resourceSet.getResource(domainModelURI, true);
			diagramRoot = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
		} catch (WrappedException ex) {
			HwconfigDiagramEditorPlugin.getInstance().logError("Unable to load resource: " + domainModelURI, ex); //$NON-NLS-1$
		}
		// A failed load and a resource with no contents both end here with the same error dialog.
		if (diagramRoot == null) {
			MessageDialog.openError(getShell(), Messages.HwconfigInitDiagramFileAction_InitDiagramFileResourceErrorDialogTitle,
					Messages.HwconfigInitDiagramFileAction_InitDiagramFileResourceErrorDialogMessage);
			return;
		}
		Wizard wizard = new HwconfigNewDiagramFileWizard(domainModelURI, diagramRoot, editingDomain);
		wizard.setWindowTitle(Messages.HwconfigInitDiagramFileAction_InitDiagramFileWizardTitle);
		new WizardDialog(getShell(), wizard).open();
	}
}
