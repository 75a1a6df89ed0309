/*
 * Validates the model behind the active diagram and turns each problem into a marker on the
 * diagram's workspace file. run works only when the active editor is a HwconfigMultiPageEditor
 * whose hardware device diagram editor has an edit part. It then calls runValidation, which other
 * code can also call directly. That runs validate inside
 * HwconfigValidationProvider.runWithConstraints for the view's editing domain. validate first
 * clears the file's old markers, then batch-validates the semantic element and adds one marker for
 * each constraint status.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.model.IConstraintStatus;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorPart;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigMarkerNavigationProvider;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigValidationProvider;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;

/**
 * Validates the hardware configuration of a diagram and shows each problem as a marker on the
 * diagram file.
 */
public class ValidateAction extends Action {

	private final IWorkbenchPartDescriptor workbenchPartDescriptor;

	public ValidateAction(IWorkbenchPartDescriptor workbenchPartDescriptor) {
		// The fixed id lets contribution code find this action.
		setId("validateAction"); //$NON-NLS-1$
		setText(Messages.ValidateActionMessage);
		this.workbenchPartDescriptor = workbenchPartDescriptor;
	}

	public void run() {
		IEditorPart editor = workbenchPartDescriptor.getPartPage().getActiveEditor();
		// Any other active editor is ignored and the action does nothing.
		if (editor instanceof HwconfigMultiPageEditor) {
			HwconfigDiagramEditor diagramEditor = ((HwconfigMultiPageEditor) editor).getHardwareDeviceEditor();
			// Without an edit part the diagram is not shown yet, so nothing is validated.
			if (diagramEditor != null && diagramEditor.getDiagramEditPart() != null) {
				runValidation(diagramEditor.getDiagramEditPart(), diagramEditor.getDiagram());
			}
		}
	}

	/**
	 * Validates the semantic element of VIEW, in its editing domain with the constraints on, and
	 * renews the markers of the diagram file.
	 */
	public static void runValidation(DiagramEditPart diagramEditPart, final View view) {
		// A view with no semantic element has nothing to check.
		if (view == null || view.getElement() == null) {
			return;
		}
		// The domain comes from the view itself, so validation runs in the same domain that edits
		// the diagram.
		TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(view);
		HwconfigValidationProvider.runWithConstraints(editingDomain, new Runnable() {

			public void run() {
				validate(view);
			}
		});
	}

	private static void validate(View view) {
		// Null when the view is not in a resource or the resource has no workspace file;
		// validation then still runs, but its results are dropped.
		IFile target = view.eResource() == null ? null : WorkspaceSynchronizer.getFile(view.eResource());
		if (target != null) {
			// Old markers go before validating, so a clean result leaves none behind.
			HwconfigMarkerNavigationProvider.deleteMarkers(target);
		}
		IBatchValidator validator = (IBatchValidator) ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
		// Live constraints are included as well, so one batch run checks both kinds.
		validator.setIncludeLiveConstraints(true);
		IStatus status = validator.validate(view.getElement());
		if (target == null || status.isOK()) {
			return;
		}
		// Only one level is flattened: a multi-status yields its direct children, any other status
		// stands alone.
		IStatus[] statuses = status.isMultiStatus() ? status.getChildren() : new IStatus[] { status };
		for (IStatus next : statuses) {
			// Statuses that are not constraint statuses carry no target element and are skipped.
			if (next instanceof IConstraintStatus) {
				EObject element = ((IConstraintStatus) next).getTarget();
				HwconfigMarkerNavigationProvider.addMarker(target, EcoreUtil.getURI(element).fragment(),
						EMFLabel.of(element), next.getMessage(), next.getSeverity());
			}
		}
	}

	/** The location text of a marker: the element's class and its URI fragment. */
	private static final class EMFLabel {
		/**
		 * For an IOModule whose URI fragment is F, the label is "IOModule F", built from the same
		 * fragment as the marker's location.
		 */
		static String of(EObject element) {
			return element.eClass().getName() + " " + EcoreUtil.getURI(element).fragment(); //$NON-NLS-1$
		}
	}
}
