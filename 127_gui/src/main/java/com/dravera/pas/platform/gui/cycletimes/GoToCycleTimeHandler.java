package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Go To: shows the source of the cycle time selected in the cycle times view; enabled while a
 * domain can show it (GoToCycleTimeHandlerAvailabilityChecker).
 */
public class GoToCycleTimeHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (selection instanceof IStructuredSelection
				&& ((IStructuredSelection) selection).getFirstElement() instanceof CycleTimeInfo) {
			PASServicePlugin.getPASService(IPasCycleTimeService.class)
					.goToCycleTimeSource((CycleTimeInfo) ((IStructuredSelection) selection).getFirstElement());
		}
		return null;
	}
}
