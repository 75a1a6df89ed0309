// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.internal.PasteIntoParentOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core.internal;

import org.eclipse.emf.ecore.EObject;

/**
 * Pastes clipboard content into one parent.
 */
public class PasteIntoParentOperation {
	private final PasteOperation spawningPasteOperation;
	private final EObject eObject;

	public PasteIntoParentOperation(PasteOperation spawningPasteOperation, EObject eObject) {
		this.spawningPasteOperation = spawningPasteOperation;
		this.eObject = eObject;
	}

	public PasteOperation getSpawningPasteOperation() {
		return spawningPasteOperation;
	}

	public EObject getEObject() {
		return eObject;
	}

	/** @return the same paste into another parent */
	public PasteIntoParentOperation clone(EObject newParent) {
		return new PasteIntoParentOperation(spawningPasteOperation, newParent);
	}
}
