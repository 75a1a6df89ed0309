// Stand-in for org.eclipse.emf.compare.AttributeChange (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EAttribute;

/** A difference in the value of an attribute. */
public interface AttributeChange extends Diff {

	EAttribute getAttribute();

	Object getValue();
}
