// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * A compartment listing its children one below the other.
 */
public abstract class ListCompartmentEditPart extends ResizableCompartmentEditPart {

	public ListCompartmentEditPart(View view) {
		super(view);
	}
}
