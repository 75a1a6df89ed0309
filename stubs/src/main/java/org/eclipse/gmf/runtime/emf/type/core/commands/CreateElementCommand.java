// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates an element of the requested type's class and adds it to the container's containment
 * reference.
 */
public class CreateElementCommand extends EditElementCommand {
	private EObject newElement;

	public CreateElementCommand(CreateElementRequest request) {
		super(request.getLabel(), request.getContainer(), request);
	}

	protected CreateElementRequest getCreateRequest() {
		return (CreateElementRequest) getRequest();
	}

	public EObject getNewElement() {
		return newElement;
	}

	protected EClass getEClassToEdit() {
		return getCreateRequest().getContainer() == null ? null : getCreateRequest().getContainer().eClass();
	}

	protected EClass getEClass() {
		return getCreateRequest().getElementType() == null ? null : getCreateRequest().getElementType().getEClass();
	}

	protected EReference getContainmentFeature() {
		return getCreateRequest().getContainmentFeature();
	}

	public boolean canExecute() {
		return getElementToEdit() != null && getEClass() != null && getContainmentFeature() != null;
	}

	protected EObject doDefaultElementCreation() {
		EObject element = EcoreUtil.create(getEClass());
		EReference feature = getContainmentFeature();
		if (feature.isMany()) {
			((java.util.List<EObject>) getElementToEdit().eGet(feature)).add(element);
		} else {
			getElementToEdit().eSet(feature, element);
		}
		return element;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Only creates and attaches the element; GMF's command then also configures it through its
		// element type's configure command, which never runs in this stub.
		newElement = doDefaultElementCreation();
		getCreateRequest().setNewElement(newElement);
		return CommandResult.newOKCommandResult(newElement);
	}
}
