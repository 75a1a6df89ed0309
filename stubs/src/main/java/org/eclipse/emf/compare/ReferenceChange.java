// Stand-in for org.eclipse.emf.compare.ReferenceChange (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/** A difference in the objects a reference holds. */
public interface ReferenceChange extends Diff {

	EReference getReference();

	EObject getValue();
}
