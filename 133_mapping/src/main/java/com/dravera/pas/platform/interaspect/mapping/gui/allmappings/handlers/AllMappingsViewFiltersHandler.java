package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.handlers;

import com.dravera.pas.platform.interaspect.mapping.gui.allmappings.AllMappingsView;
import com.dravera.pas.platform.interaspect.mapping.gui.allmappings.AllMappingsViewFilterMenuContributor;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * Updates the filter checkboxes of all mappings view filter menu
 */
public class AllMappingsViewFiltersHandler extends AbstractHandler
		implements IElementUpdater
{

	/**
	 * The class constructor. Same as super.
	 * 
	 */
	public AllMappingsViewFiltersHandler()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	// this method sets the new domain filter if a menu item was selected by the user
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		String parameterId = AllMappingsViewFilterMenuContributor.PARAMETER_ID;
		// A missing parameter counts as aspect id 0.
		int newAspectId = getSelectedAspectId(event.getParameter(parameterId));
		
		AllMappingsView allMappingsView = findAllMappingsView();
		// With no view open, the current id is taken as 0.
		int aspectId = allMappingsView == null ? 
							0 : allMappingsView.getDomainFilterAspectId();
		
		// Acts only when the view is open and the selection actually changes.
		if (allMappingsView != null && aspectId != newAspectId)
		{
			allMappingsView.setDomainFilterAspectId(newAspectId);
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			ICommandService commandService = 
					window.getService(ICommandService.class);
			// A null filter refreshes every element of this command, so updateElement runs again
			// for every radio item and the checks follow the new filter.
			commandService.refreshElements(event.getCommand().getId(), null);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.commands.IElementUpdater#updateElement(
	 * 			org.eclipse.ui.menus.UIElement, java.util.Map)
	 */
	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void updateElement(UIElement element, Map parameters)
	{
		String parameterId = AllMappingsViewFilterMenuContributor.PARAMETER_ID;
		// The parameters must contain PARAMETER_ID. A missing entry throws NullPointerException on
		// toString.
		int aspectId = getSelectedAspectId(parameters.get(parameterId).toString());
		
		AllMappingsView allMappingsView = findAllMappingsView();
		int currentAspectId = allMappingsView == null ? 
				0 : allMappingsView.getDomainFilterAspectId();
		
		// Only the item whose id matches the view's current filter is checked. With no view open,
		// the item for id 0 is checked.
		element.setChecked(currentAspectId == aspectId);
	}

	/**
	 * Finds the all mappings view in the active page.
	 * 
	 * @return the view, or null if it is not open
	 */
	private AllMappingsView findAllMappingsView()
	{
		AllMappingsView ret = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// This id string must match the id under which AllMappingsView is registered, or the view
		// is never found.
		IViewPart view = window.getActivePage().findView(
				"com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView");
		if (view instanceof AllMappingsView)
		{
			ret = (AllMappingsView) view;
		}
		
		return ret;
	}

	/**
	 * Parses the aspect id parameter.
	 * 
	 * @param parameter
	 * @return the aspect id, or 0 if the parameter is null
	 */
	private int getSelectedAspectId(String parameter)
	{
		int ret = 0;
		if (parameter != null)
		{
			// A non-numeric string throws NumberFormatException. The Integer is unboxed into ret.
			ret = Integer.valueOf(parameter);
		}
		return ret;
	}

}
