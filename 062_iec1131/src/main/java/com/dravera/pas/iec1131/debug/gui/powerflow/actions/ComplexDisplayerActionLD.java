/*
 * Menu action for the ladder powerflow view that passes a complex source element and its powerflow
 * instance to a new PowerFlowDDTVWController each time it runs. The instance is fixed when the
 * action is built. The source element is set separately and must be assigned before run, or null
 * is passed on.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerFlowDDTVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This action will open the variable list configuration dialogue
 * for the complex declaration of a DDT/struct/FB
 *
 */

public class ComplexDisplayerActionLD extends WorkbenchPartAction {

	private PowerflowVWInstanceLD _pfInstance;
	private ComplexActiveSourceElementLD _sourceElement;
	public static final String COMPLEX_DISPLAYER_ACTION = "complexdisplayer"; //$NON-NLS-1$
	// Logging implementation
	private static Logger logger = null;

	/**
	 * Created on the first call and reused for every later call.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ComplexDisplayerActionLD.class);
		}
		return logger;
	}

	public ComplexDisplayerActionLD(IWorkbenchPart part, PowerflowVWInstanceLD pfInstance) {
		super(part);
		setText(ResourceMessages.Configure_Variable_List);
		setEnabled(true);
		// The id is the public constant, so callers can look the action up by that string.
		setId(COMPLEX_DISPLAYER_ACTION);

		_pfInstance = pfInstance;
	}

	/**
	 * Replaces the element that the next run acts on; run reads the field when it is called.
	 */
	public void setComplexActiveSourceElement(ComplexActiveSourceElementLD sourceElement) {
		_sourceElement = sourceElement;
	}

	public ComplexActiveSourceElementLD getComplexActiveSourceElement() {
		return _sourceElement;
	}

	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Pop up menu Configure Variable List is clicked in powerflow view");
		PowerFlowDDTVWController powerFlowVWController = new PowerFlowDDTVWController();
		powerFlowVWController.rightClickDDTPowerflow(_sourceElement, _pfInstance);
	}

	/**
	 * Always true, so the action stays enabled whatever the selection.
	 */
	protected boolean calculateEnabled() {
		return true;
	}
}
