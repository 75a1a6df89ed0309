package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Provides the problem view actions for PMulti specific markers.
 * <br>
 *
 */
public class MultiMarkerActionsProvider implements IProblemViewActionProvider
{
	/**
	 * The constructor does nothing.
	 */
	public MultiMarkerActionsProvider()
	{
		
	}
	
	/**
	 * Just checks for a validation marker (PMulti specific ones).
	 * 
	 * @param marker
	 * 			The marker which is being checked.
	 * @return
	 * 			Is this marker a PMulti specific one?
	 */
	@Override
	public boolean isMarkerOurType(IMarker marker) 
	{
		try
		{
			// The constant comes first, so a marker without a markerInDomain attribute gives
			// false. The marker must exist and the value must be exactly "IS_PMULTI_DOMAIN".
			if (marker.exists() && "IS_PMULTI_DOMAIN".equals(marker.getAttribute("markerInDomain")))
			{
				return true;
			}	
		} catch (CoreException e){ExceptionLogger.logException(e);}
		// A CoreException is logged, and the marker is then treated as not a PMulti one.
		return false;
	}

	/**
	 * None of the default actions runs for PMulti markers. Open, properties, remove and expand
	 * have empty bodies here, and only resolve does any work.
	 */
	@Override
	public boolean runDefaultOpenMarkerAction() {return false;}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part,ISelectionProvider selectionProvider) {}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {return false;}

	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart part,ISelectionProvider selectionProvider) {}

	@Override
	public boolean runDefaultRemoveMarkerAction() {return false;}

	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider,String multiSelectionString) {}

	@Override
	public boolean runDefaultResolveMarkerAction() {return false;}

	/**
	 * Runs the action where a resolution is selected for the marker selected in the 
	 * given marker view.
	 * 
	 * @param problemView
	 *			The {@link MarkerView} where the selected marker is.
	 * @param selectionProvider 
	 *            The {@link ISelectionProvider} which provides the currently selected elements. 
	 */
	@Override
	public void runResolveMarkerAction(MarkerView problemView,ISelectionProvider selectionProvider)
	{
		// A new resolve action is made on every call, built on the given view and its selection
		// provider.
		new ResolveMultiErrorAction(problemView,selectionProvider).run();
	}

	@Override
	public void runExpandMarkerAction(IMarker marker){}
}
