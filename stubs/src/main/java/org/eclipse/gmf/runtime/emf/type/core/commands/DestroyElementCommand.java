// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Destroys an element: removes it from its container and from every reference to it within its
 * resource set, and removes the views that show it.
 */
public class DestroyElementCommand extends EditElementCommand {

	public DestroyElementCommand(DestroyElementRequest request) {
		super(request.getLabel(), request.getElementToDestroy(), request);
	}

	protected EObject getElementToDestroy() {
		return ((DestroyElementRequest) getRequest()).getElementToDestroy();
	}

	public boolean canExecute() {
		return getElementToDestroy() != null;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject element = getElementToDestroy();
		if (element != null) {
			// its views go with it, as GMF's notation advice destroys an element's dependent views; so do the references
			// to an element its owner has let go already (GMF's destroy finds them through its cross reference adapter)
			org.eclipse.emf.ecore.resource.ResourceSet set = element.eResource() != null ? element.eResource().getResourceSet()
					: getEditingDomain() == null ? null : getEditingDomain().getResourceSet();
			if (set != null) {
				for (org.eclipse.emf.ecore.EStructuralFeature.Setting setting : EcoreUtil.UsageCrossReferencer.find(element, set)) {
					if (setting.getEStructuralFeature() == org.eclipse.gmf.runtime.notation.NotationPackage.Literals.VIEW__ELEMENT) {
						EcoreUtil.remove(setting.getEObject());
					} else if (element.eResource() == null && setting.getEStructuralFeature().isChangeable()) {
						EcoreUtil.remove(setting, element);
					}
				}
			}
			EcoreUtil.delete(element, true);
		}
		return CommandResult.newOKCommandResult();
	}
}
