/*
 * Decides whether the go-to cycle time command is available by asking the cycle time service,
 * fetched from the service plugin on each test, whether it can handle the first selected element.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * A handler availability checker for the Go To Cycle TIme handler.<br>
 * <br>
 */
public class GoToCycleTimeHandlerAvailabilityChecker extends PropertyTester 
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) 
	{
		IPasCycleTimeService supportsCycleTimes = 
			(IPasCycleTimeService) PASServicePlugin.getPASService(IPasCycleTimeService.class);

		// The receiver must be an IStructuredSelection whose first element is a CycleTimeInfo, or
		// the casts throw ClassCastException.
		return supportsCycleTimes.canHandleGoTo(
				(CycleTimeInfo)((IStructuredSelection)receiver).getFirstElement());
	}

}
