/*
 * Picks from the workbench view registry the descriptors of three views: the powerflow view, the
 * call tree view and the standard outline view. They are returned in registry order. Ids that are
 * not registered are simply absent, so the list can have fewer than three entries.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.platform.gui.internal.view.provider.IViewProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.IViewDescriptor;
import org.eclipse.ui.views.IViewRegistry;

public class PmultiViewProvider implements IViewProvider {

	@Override
	public List<IViewDescriptor> getViewDescriptors() {
		IViewRegistry viewRegistry = PlatformUI.getWorkbench().getViewRegistry();
		IViewDescriptor[] viewDescriptors = viewRegistry.getViews();
		
		List<IViewDescriptor> allViewDescriptors = new ArrayList<IViewDescriptor>();
		
		// Each descriptor is matched by exact id, and all matches are added to the same list.
		for(IViewDescriptor viewDescriptor : viewDescriptors)
		{
			if(viewDescriptor.getId().equals("com.dravera.pas.pmulti.diagram.custom.powerflow.PowerflowView"))
			{
				allViewDescriptors.add(viewDescriptor);
			}
			else if(viewDescriptor.getId().equals("com.dravera.pas.pmulti.diagram.custom.we.CallTreeView"))
			{
				allViewDescriptors.add(viewDescriptor);
			}
			else if(viewDescriptor.getId().equals(IPageLayout.ID_OUTLINE))
			{
				allViewDescriptors.add(viewDescriptor);
			}
			
		}
		
		return allViewDescriptors;
	}

}
