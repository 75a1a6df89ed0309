// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Puts pasted objects into their new parents.
 */
public class ClipboardSupportUtil {

	/** Appends the object to the parent's many-valued reference; @return the object */
	public static EObject appendEObjectAt(EObject eParent, EReference reference, EObject eObject) {
		((List<EObject>) eParent.eGet(reference)).add(eObject);
		return eObject;
	}

	/** Sets the object as the parent's single-valued reference; @return the object */
	public static EObject setEObject(EObject eParent, EReference reference, EObject eObject) {
		eParent.eSet(reference, eObject);
		return eObject;
	}
}
