/*
 * Runs the marker-resolution action from the problem view when a command fires. It looks up the
 * active workbench part, and only if that part is a PlatformProblemView does it build a
 * ResolveMarkerAction over the view and its viewer and run it at once. Any other active part makes
 * the command do nothing.
 */
package com.dravera.pas.iec1131.gui.editor.handers;

import com.dravera.pas.iec1131.gui.marker.actions.ResolveMarkerAction;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class QuickFixHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null)
		{
			IWorkbenchPart part = window.getActivePage().getActivePart();

			if (part instanceof PlatformProblemView)
			{
				final PlatformProblemView problemView = (PlatformProblemView) part;
				ResolveMarkerAction action = new ResolveMarkerAction(problemView, problemView.getProblemViewer());
				action.run();
			}
		}
		return null;
	}
}
