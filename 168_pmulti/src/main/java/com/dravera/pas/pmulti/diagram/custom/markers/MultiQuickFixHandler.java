package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class handles the command to open the resolution dialog for the
 * problems view.
 * <br>
 *
 */
public class MultiQuickFixHandler extends AbstractHandler 
{
	/**
	 * @return Answers on the execution command.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		//Gets the active window in the application.
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// With no active workbench window the command does nothing.
		if(activeWindow != null)
		{
			//Gets the active part, accordingly filtering if the event is triggered
			//from the problems view.
			IWorkbenchPart activePart = activeWindow.getActivePage().getActivePart();
			// The command acts only when the problems view is the active part. Invoked from any
			// other part, it does nothing.
			if(activePart instanceof PlatformProblemView)
			{
				//Creates the resolve action dialog.
				PlatformProblemView problemView = (PlatformProblemView) activePart;
			    // The problems view's viewer is the selection provider, so the action works on the
			    // markers currently selected there.
			    final ResolveMultiErrorAction action = 
			    	new ResolveMultiErrorAction(problemView,problemView.getProblemViewer());
			    action.run();
			}
		}
				
	    // Always returns null, whether or not a dialog was opened.
	    return null;
	}
}
