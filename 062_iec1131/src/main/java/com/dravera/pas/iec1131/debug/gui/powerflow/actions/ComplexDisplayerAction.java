/*
 * Push-button menu action, labelled with the configure-variable-list text, bound to one view
 * instance and one source element. When run, it logs the click. If the element is an active source
 * element, it hands both to a new PowerFlowDDTVWController through rightClickDDTPowerflow. For any
 * other element it does nothing beyond logging.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerFlowDDTVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class ComplexDisplayerAction extends Action
{
	private PowerflowVWInstance _pfInstance;
	private ASourceElement _sourceElement;

	private static Logger logger = null;

	/**
	 * @return logger
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ComplexDisplayerAction.class);
		}
		return logger;
	}

	public ComplexDisplayerAction(PowerflowVWInstance pfInstance, ASourceElement sourceElement)
	{
		// The empty label is replaced on the next line by the text from the resource bundle.
		super("", IAction.AS_PUSH_BUTTON); //$NON-NLS-1$
		setText(ResourceMessages.Configure_Variable_List);
		setEnabled(true);
		_pfInstance = pfInstance;
		_sourceElement = sourceElement;
	}

	public void run()
	{
		getLogger().log(UserActions.USER_ACTION,"Pop up menu Configure Variable List is clicked in powerflow view"); //$NON-NLS-1$ 

		super.run();

		// Call PowerFlowDDTVWController.rightClickDDTPowerflow()
		if (_sourceElement instanceof ActiveSourceElement)
		{

			// A new controller object is created on every run rather than reused.
			PowerFlowDDTVWController powerFlowVWController = new PowerFlowDDTVWController();
			powerFlowVWController.rightClickDDTPowerflow(_sourceElement, _pfInstance);
		}

	}
}
