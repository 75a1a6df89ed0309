package com.dravera.pas.hwconfig.diagram.internal.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * @generated
 */
public class HardwareDeviceEditHelperAdvice extends AbstractEditHelperAdvice
		implements
			IEditHelperAdvice {

	/**
	 * @generated NOT
	 */
	protected ICommand getBeforeDestroyElementCommand(
			DestroyElementRequest request) {
		 return super.getBeforeDestroyElementCommand(request);
	}

	
	/**
	 * @generated
	 */
	public ICommand getBeforeEditCommand(final IEditCommandRequest request) {
		if (request instanceof DestroyElementRequest) {
			CompositeCommand compositeCommand = new CompositeCommand("");
			ICommand referencedRemoveCommand = getBeforeDestroyElementCommand((DestroyElementRequest) request);
			if (referencedRemoveCommand != null
					&& referencedRemoveCommand instanceof CompositeCommand
					&& ((CompositeCommand) referencedRemoveCommand).size() >= 1) {
				compositeCommand.add(referencedRemoveCommand);

				return compositeCommand;
			}
		}
		return null;
	}
}
