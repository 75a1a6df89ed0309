/*
 * Tells the problem view which markers belong to devices and how to act on them. A marker counts
 * as a device marker when it is a subtype of any of five device-logic problem marker types. For
 * those markers, the open action shows the device properties dialog. The default open, properties,
 * remove and resolve actions are all turned off, and their custom methods here, like the expand
 * method, do nothing.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class DeviceProblemViewActionProvider implements IProblemViewActionProvider 
{
	@Override
	public boolean isMarkerOurType(IMarker marker)
	{
		try	
		{
			// The five type ids are tested in order, and the first match returns true.
			if (marker.isSubtypeOf("com.dravera.pas.device.logic.invalidDeviceProblemMarker")
				|| marker.isSubtypeOf("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker") 
				|| marker.isSubtypeOf("com.dravera.pas.device.logic.invalidOPCUADeviceProblemMarker")
				|| marker.isSubtypeOf("com.dravera.pas.device.logic.invalidOPCClassicDeviceProblemMarker") 
				|| marker.isSubtypeOf("com.dravera.pas.device.logic.invalidArrayAccessOPCUADeviceProblemMarker"))
				{
					return true;
				}
		}
		catch (CoreException e)
		{
			// A CoreException, for example for a marker that no longer exists, is logged and
			// treated as not a device marker.
			ExceptionLogger.handledException("Marker does not belong to us, ignoring marker", e);
			return false;
		}
		return false;
	}

	@Override
	public boolean runDefaultOpenMarkerAction()
	{
		return false;
	}
	
	@Override
	public void 	runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider)
	{
		// Opening a device marker runs the device properties dialog action for the given part and
		// the provider's selection.
		new OpenDevicePropertiesDialogAction(part, provider).run();		
	}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction()
	{
		return false;
	}
	
	@Override
	public void 	runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider provider)
	{
		
	}

	@Override
	public boolean runDefaultRemoveMarkerAction()
	{
		return false;
	}
	
	@Override
	public void 	runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider provider, String markerName)
	{
		
	}

	@Override
	public boolean runDefaultResolveMarkerAction()
	{
		return false;
	}
	
	@Override
	public void 	runResolveMarkerAction(MarkerView markerView, ISelectionProvider provider)
	{
		
	}

	@Override
	public void runExpandMarkerAction(IMarker marker)
	{
		
	}
}
