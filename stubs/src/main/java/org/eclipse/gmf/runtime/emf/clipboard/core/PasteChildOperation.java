// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.PasteChildOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.emf.clipboard.core.internal.PasteIntoParentOperation;

/**
 * Pastes one copied object into the parent of its parent paste process.
 */
public class PasteChildOperation {
	protected static final PasteChildOperation[] EMPTY_ARRAY = new PasteChildOperation[0];

	private final PasteIntoParentOperation parentPasteProcess;
	private final ObjectInfo childObjectInfo;
	private EObject eObject;
	private EObject pastedElement;
	private final List pastedElements = new ArrayList();
	private final List pasteFailures = new ArrayList();
	private final List alwaysCopyObjectPasteOperations = new ArrayList();

	public PasteChildOperation(PasteIntoParentOperation parentPasteProcess, ObjectInfo childEObjectInfo) {
		this.parentPasteProcess = parentPasteProcess;
		this.childObjectInfo = childEObjectInfo;
	}

	/** @return the copied object to paste */
	public EObject getEObject() {
		return eObject;
	}

	protected void setEObject(EObject eObject) {
		this.eObject = eObject;
	}

	public ObjectInfo getChildObjectInfo() {
		return childObjectInfo;
	}

	public PasteIntoParentOperation getParentPasteProcess() {
		return parentPasteProcess;
	}

	public EObject getParentEObject() {
		return parentPasteProcess == null ? null : parentPasteProcess.getEObject();
	}

	public EObject getPastedElement() {
		return pastedElement;
	}

	protected void setPastedElement(EObject pastedElement) {
		this.pastedElement = pastedElement;
	}

	protected void addPastedElement(EObject element) {
		pastedElements.add(element);
	}

	protected void addPasteFailuresObject(EObject element) {
		pasteFailures.add(element);
	}

	public List getPasteFailures() {
		return pasteFailures;
	}

	protected List getAlwaysCopyObjectPasteOperations() {
		return alwaysCopyObjectPasteOperations;
	}

	/** @return true when the object may go into the list value (no object of the same id there) */
	protected boolean handleCollision(EReference reference, List list, EObject eObject, ObjectInfo objectInfo) {
		return !list.contains(eObject);
	}

	/** @return true when the object may replace the single value */
	protected boolean handleCollision(EReference reference, EObject value, EObject eObject, ObjectInfo objectInfo) {
		return value == null || value != eObject;
	}

	protected boolean shouldPasteAlwaysCopyObject(ObjectInfo alwaysCopyObjectInfo) {
		return true;
	}

	protected PasteChildOperation makeAuxiliaryChildPasteProcess(ObjectInfo auxiliaryChildEObjectInfo) {
		return null;
	}

	/** Pastes the object into the parent's containment reference of the object. */
	public void paste() throws Exception {
		EObject parent = getParentEObject();
		if (parent != null && eObject != null && eObject.eContainmentFeature() != null) {
			EObject pasted = doPasteInto(parent, eObject.eContainmentFeature());
			if (pasted != null) {
				setPastedElement(pasted);
				addPastedElement(pasted);
			} else {
				addPasteFailuresObject(eObject);
			}
		}
	}

	/** Pastes the object into the first containment reference of the parent that can hold it. */
	protected EObject doPasteInto(EObject pasteIntoEObject) {
		if (pasteIntoEObject == null || eObject == null) {
			return null;
		}
		for (EReference reference : pasteIntoEObject.eClass().getEAllContainments()) {
			if (reference.getEReferenceType().isInstance(eObject)) {
				return doPasteInto(pasteIntoEObject, reference);
			}
		}
		return null;
	}

	protected EObject doPasteInto(EObject eParent, EReference feature) {
		if (!eParent.eClass().getEAllReferences().contains(feature)) {
			return null;
		}
		return feature.isMany() ? ClipboardSupportUtil.appendEObjectAt(eParent, feature, eObject)
				: ClipboardSupportUtil.setEObject(eParent, feature, eObject);
	}

	/** @return the operation to run after all children are pasted, or null */
	public PasteChildOperation getPostPasteOperation() {
		return null;
	}
}
