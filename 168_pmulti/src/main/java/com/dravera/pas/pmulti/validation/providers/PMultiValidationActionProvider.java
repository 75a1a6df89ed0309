/*
 * Tells the problem view which markers belong to this editor and how to act on them. Opening goes
 * through the custom open action and removal is left to the default action. Problem properties and
 * resolve neither use the default action nor do anything here. Expanding a marker reruns mapping
 * validation for the project named in the marker.
 */
package com.dravera.pas.pmulti.validation.providers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;
import com.dravera.pas.pmulti.validation.listeners.PmultiProblemMarkerOpenAction;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class PMultiValidationActionProvider implements
IProblemViewActionProvider
{
	/** Default logger for the validation action provider. */
	private static Logger logger = null;

	/**
	 * @return The logger of the validation action provider.
	 */
	public static Logger getLogger() {
		// Created on the first call and reused afterwards.
		if (PMultiValidationActionProvider.logger == null) {
			PMultiValidationActionProvider.logger =
				PlatformCorePlugin.getLogger(PMultiValidationActionProvider.class);
		}
		return PMultiValidationActionProvider.logger;
	}	
	
	public boolean isMarkerOurType(IMarker marker) 
	{
		try
		{
			// A marker is ours if it exists and has the main marker type or a subtype of it.
			// Failing that, it is ours if its Expandable attribute is true and its
			// DomainSubCategory equals the label the filter provider uses.
			if (marker.exists() && marker.isSubtypeOf("com.dravera.pas.pmulti.diagram.multimarker"))
			{
				return true;
			}
			else if (marker.getAttribute("Expandable") != null //$NON-NLS-1$
					&& (Boolean)marker.getAttribute("Expandable") //$NON-NLS-1$
					&& "MultiEditorMarker".equals(marker.getAttribute("DomainSubCategory"))) //$NON-NLS-1$ //$NON-NLS-2$
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (CoreException e)
		{
			// A marker whose attributes cannot be read is treated as not ours.
			ExceptionLogger.handledException("Marker does not belong to us, ignoring marker.", e); //$NON-NLS-1$
			return false;
		}
	}

	public boolean runDefaultOpenMarkerAction()
	{
		return false;
	}

	public void runOpenMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider)
	{
		new PmultiProblemMarkerOpenAction(part, provider).run();
	}

	public boolean runDefaultOpenProblemPropertiesAction() 
	{
		return false;
	}

	public void runOpenProblemPropertiesAction(IWorkbenchPart part,
			ISelectionProvider provider)
	{

	}

	public boolean runDefaultRemoveMarkerAction()
	{
		return true;
	}

	public void runRemoveMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider, String markerName) 
	{	

	}

	public boolean runDefaultResolveMarkerAction() 
	{
		return false;
	}

	public void runResolveMarkerAction(MarkerView markerView,
			ISelectionProvider provider)
	{

	}

	public void runExpandMarkerAction(IMarker marker)
	{
		String projectName = null;

		try
		{
			// The project name comes only from the markerForProject attribute. Without it, just a
			// debug message is logged.
			if (marker.getAttribute("markerForProject") != null) //$NON-NLS-1$
			{
				projectName = (String) marker.getAttribute("markerForProject"); //$NON-NLS-1$
			}

			if (projectName != null)
			{
				IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
				// The project found by name is passed on as it is, with the second argument true.
				MultiLiveValidator.getSoleInstance().performMappingValidation(project, true);
			}
			else
			{
				getLogger().debug("Project not found for marker during expand action"); //$NON-NLS-1$
			}

		} catch (CoreException e) {
			getLogger().error("Problem with marker found during expand actions", e); //$NON-NLS-1$
		}
	}
}
