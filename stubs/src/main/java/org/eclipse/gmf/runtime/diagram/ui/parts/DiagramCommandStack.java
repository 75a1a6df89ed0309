// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.commands.CommandStack;

/**
 * The command stack of a diagram edit domain.
 */
public class DiagramCommandStack extends CommandStack {
	private final DiagramEditDomain editDomain;

	public DiagramCommandStack(DiagramEditDomain editDomain) {
		this.editDomain = editDomain;
	}

	public DiagramEditDomain getEditDomain() {
		return editDomain;
	}
}
