// Stand-in for org.eclipse.gmf.runtime.diagram.core.edithelpers.RemoveBookmarksAdvice (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.edithelpers;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Removes the bookmarks of destroyed diagrams; there are none to remove in this stand-in.
 */
public class RemoveBookmarksAdvice extends AbstractEditHelperAdvice {

	protected ICommand getAfterDestroyElementCommand(DestroyElementRequest request) {
		return null;
	}
}
