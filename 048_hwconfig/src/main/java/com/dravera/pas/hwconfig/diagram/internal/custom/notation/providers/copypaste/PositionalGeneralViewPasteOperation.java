package com.dravera.pas.hwconfig.diagram.internal.custom.notation.providers.copypaste;

import com.dravera.pas.hwconfig.diagram.internal.HwconfigElementMatcher;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.custom.providers.copyandpaste.PASDefaultClipboardSupport;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil;
import org.eclipse.gmf.runtime.emf.clipboard.core.ObjectInfo;
import org.eclipse.gmf.runtime.emf.clipboard.core.OverridePasteChildOperation;
import org.eclipse.gmf.runtime.emf.clipboard.core.PasteChildOperation;
import org.eclipse.gmf.runtime.emf.clipboard.core.PostPasteChildOperation;
import org.eclipse.gmf.runtime.emf.clipboard.core.internal.PasteIntoParentOperation;
import org.eclipse.gmf.runtime.emf.clipboard.core.internal.PasteOperation;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * PositionalGeneralViewPasteOperation
 */
public class PositionalGeneralViewPasteOperation extends
	OverridePasteChildOperation {

    /**
     * Allows subclasses to suppress alwaysCopy paste operations.
     */
    private boolean shouldPasteAlwaysCopyObject;

    /**
     * Creates an instance of the receiver wrapping a child paste operation.
     * 
     * @param childPasteProcess
     *            the child paste process to wrap
     * @param shouldPasteAlwaysCopyObject
     *            whether alwaysCopy objects should be pasted
     */
    public PositionalGeneralViewPasteOperation(
	    PasteChildOperation childPasteProcess,
	    boolean shouldPasteAlwaysCopyObject) {
	super(childPasteProcess);
	this.shouldPasteAlwaysCopyObject = shouldPasteAlwaysCopyObject;
    }

    /**
     * Empty on purpose: the post-paste operation returned below performs the actual insertion.
     */
    @Override
    public void paste() throws Exception {
	// do nothing
	// the child is the one that handles stuff
    }

    /**
     * Allows subclasses to suppress alwaysCopy paste operations.
     * 
     * @param alwaysCopyObjectInfo
     *            the ObjectInfo of pending operation
     * @return <code>true</code> if the object should be pasted
     */
    protected boolean shouldPasteAlwaysCopyObject(
	    ObjectInfo alwaysCopyObjectInfo) {
	return shouldPasteAlwaysCopyObject;
    }

    @Override
    public PasteChildOperation getPostPasteOperation() {

	// The outer post-paste operation gets no auxiliary processes; the inner one collects the
	// always-copy operations.
	return new PostPasteChildOperation(this,
		EMPTY_ARRAY) {

	    /**
	     * method doPasteInto.
	     * 
	     * @param eParent
	     *            the parent Eobject for where it would be pasted
	     * @param feature
	     *            the EReference
	     * @return EObject
	     */
	    protected EObject doPasteInto(final EObject eParent,
		    EReference feature) {
		EObject paste = null;
		// Passing true resolves proxies, so the collision check sees the actual children.
		Object newParentFeatureValue = eParent.eGet(feature, true);
		if (FeatureMapUtil.isMany(eParent, feature)) {
		    /**
		     * if the eAnnotations were pasted already then we have to
		     * place the transient children in the Transient feature.
		     */
		    if (NotationPackage.eINSTANCE.getView_PersistedChildren() == feature
			    && ((View) eParent).getPersistedChildren()
				    .isEmpty()
			    && !((View) eParent).getTransientChildren()
				    .isEmpty()) {
			// When only transient children exist so far, new children go to the transient list,
			// keeping them with those siblings.
			feature = NotationPackage.eINSTANCE
				.getView_TransientChildren();
		    }

		    /** Read the notational position from the paste hints. */
		    PasteIntoParentOperation parentPasteProcess = getParentPasteProcess();

		    PasteOperation posp = parentPasteProcess
			    .getSpawningPasteOperation();
		    Map<String, String> map = posp.getHintsMap();
		    int position = -1;
		    if (!(map.isEmpty())) {
			if (map.get("positionNotational") != null) {
			    // The hint must be a decimal integer; any other text makes parseInt throw
			    // NumberFormatException and aborts this paste.
			    position = Integer.parseInt(map.get("positionNotational"));
			}
		    }

		    // When handleCollision refuses the child, an already pasted element is reused if there
		    // is one; otherwise paste stays null and is recorded as a failure.
		    if (handleCollision(feature, (List) newParentFeatureValue,
			    getEObject(), getChildObjectInfo())) {
			if (position == -1) {
			    paste = ClipboardSupportUtil.appendEObjectAt(
				    eParent, feature, getEObject());
			} else {
			    /**
			     * position is increased by one for further positions
			     * of elements. paste the element at respective
			     * position.
			     */
			    
			    position++;
			    // The incremented value is written back to the shared hints, so each later child
			    // of the same paste goes one slot further. For example, hint 2 places the first
			    // child at 3, stores "3", and places the next at 4.
			    map.remove("positionNotational");
			    map.put("positionNotational", String.valueOf(position));
			    paste = HwconfigClipboardSupportUtil.appendEObjectAt(
				    position, eParent, feature, getEObject());
			}
		    } else if (getPastedElement() != null) {
			paste = getPastedElement();
		    }
		} else if (handleCollision(feature, (EObject) newParentFeatureValue,
			getEObject(), getChildObjectInfo())) {
		    // Single-valued features are replaced instead of appended.
		    paste = ClipboardSupportUtil.setEObject(eParent, feature,
			    getEObject());
		} else if (getPastedElement() != null) {
		    paste = getPastedElement();
		}
		return paste;
	    }

	    /**
	     * method paste.
	     * 
	     * @throws Exception .
	     */
	    @Override
	    public void paste() throws Exception {
		// The pasted view must be a Node, or this cast throws ClassCastException.
		Node newParent = (Node) getEObject();

		/** Unset edges. Shape doesn't get edges. */
		newParent.eUnset(NotationPackage.eINSTANCE
			.getView_SourceEdges());
		// Both edge lists are unset before insertion, so a pasted shape never brings source or
		// target edges along.
		newParent.eUnset(NotationPackage.eINSTANCE
			.getView_TargetEdges());

		EObject paste = doPasteInto(getParentEObject());

		// Success is recorded both as the current pasted element and in the result list; a null
		// result marks the original object as a failed paste.
		if (paste != null) {
		    setPastedElement(paste);
		    addPastedElement(paste);
		} else {
		    addPasteFailuresObject(getEObject());
		}
	    }

	    /**
	     * Allows subclasses to suppress alwaysCopy paste operations.
	     * 
	     * @param alwaysCopyObjectInfo
	     *            the ObjectInfo of pending operation
	     * @return <code>true</code> if the object should be pasted
	     */
	    protected boolean shouldPasteAlwaysCopyObject(
		    ObjectInfo alwaysCopyObjectInfo) {
		return PositionalGeneralViewPasteOperation.this
		    .shouldPasteAlwaysCopyObject(alwaysCopyObjectInfo);
	    }

	    /**
	     * Creates a paste process for "alwaysCopy" references of the
	     * top-level object pasting processes.
	     * 
	     * @param auxiliaryChildEObjectInfo
	     *            the auxiliary EObject info
	     * @return the paste process or <code>null</code> if none
	     */
	    @Override
	    protected PasteChildOperation makeAuxiliaryChildPasteProcess(
		    final ObjectInfo auxiliaryChildEObjectInfo) {
		// Only valid after paste has set a pasted View; the semantic target is derived from it.
		View newParent = (View) getPastedElement();

		EObject element = newParent.getElement();
		EObject parentTarget = PASDefaultClipboardSupport
			.getSemanticPasteTarget((View) getPastedElement());

		PasteIntoParentOperation parentPasteProcess = getParentPasteProcess();
		PasteOperation posp = parentPasteProcess
			.getSpawningPasteOperation();
		Map<String, String> map = posp.getHintsMap();
		int position = -1;
		if (!(map.isEmpty())) {
		    if (map.get("postionSemantic") != null) {
			position = Integer.parseInt(map
				.get("postionSemantic"));
		    }
		}

		// With no semantic target, no auxiliary paste happens for this object.
		if (parentTarget == null) {
		    return null;
		}

		/**
		 * Depending on the type of the element different
		 * PasteChildOperators are made.
		 */
		// Hwconfig specific handling for dependent elements(Modules)
		if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(element)) {
		    // The element gets a new ID before its child operation is created.
		    HwconfigModelUtils.populateNewID((PBaseObject) element);
		}

		// Matching elements use the Hwconfig-specific child operation; all others use the generic
		// one. Both run on a clone of the parent process retargeted to the semantic target.
		if (new HwconfigElementMatcher().matches(element)) {
		    return new HwconfigPasteChildOperation(
			    getParentPasteProcess().clone(parentTarget),
			    auxiliaryChildEObjectInfo);
		}
		// Elements for the other elements
		return new PasteChildOperation(getParentPasteProcess().clone(
			parentTarget), auxiliaryChildEObjectInfo);
	    }

	    /**
	     * This method to obtain a default post-paste operation; the default
	     * behavior is to post paste using a top-level paste operator whose
	     * parent is a wrapped post-paste operator using the receiver's auxilary
	     * processes.
	     * 
	     * @return the default post-paste operation
	     */
	    @Override
	    public PasteChildOperation getPostPasteOperation() {
		PasteChildOperation pasteProcess = this;
		// Wraps this operation with its always-copy operations so they run after the main paste.
		List processes = getAlwaysCopyObjectPasteOperations();
		PasteChildOperation omppo = new PostPasteChildOperation(
			pasteProcess, processes);
		return omppo;
	    }

	};
    }

}
