package com.dravera.pas.pmulti.diagram.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * @generated
 */
public class ConnectionEditHelper extends PmultiBaseEditHelper {
	/**
	 * @generated
	 */
	@Override
	protected ICommand getInsteadCommand(final IEditCommandRequest req) {
		return null;
	}
}
