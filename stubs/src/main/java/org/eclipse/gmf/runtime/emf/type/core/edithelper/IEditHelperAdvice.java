// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Adds commands before and after the command answering an edit request.
 */
public interface IEditHelperAdvice {

	ICommand getBeforeEditCommand(IEditCommandRequest request);

	ICommand getAfterEditCommand(IEditCommandRequest request);

	void configureRequest(IEditCommandRequest request);

	boolean approveRequest(IEditCommandRequest request);
}
