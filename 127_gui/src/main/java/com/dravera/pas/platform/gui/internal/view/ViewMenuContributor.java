/*
 * Base class for the show-view menus. It holds the view ids that go to the separate menu, and it
 * builds push items that all run one show-view command.
 */
package com.dravera.pas.platform.gui.internal.view;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * An abstract base class that defines contribution items for the ShowViewMenu. 
 * 
 *
 */
public abstract  class ViewMenuContributor extends CompoundContributionItem {
	/**
	 * Arrays.asList gives a fixed-size list, and contains matches the full id strings exactly.
	 */
	protected List<String> otherViews = Arrays.asList("com.dravera.pas.platform.interaspect.gui.views.InterfaceModelView",
			"com.dravera.pas.platform.interaspect.gui.views.ConnectionModelView" ,
			"com.dravera.pas.platform.interaspect.gui.views.UserConnectionModelView" );
	
	/**
	 * Creates a {@link CommandContributionItem}
	 * @param parameters
	 * @param id
	 * @param menuLabel
	 * @param icon
	 * @return  {@link CommandContributionItem}
	 */
	protected CommandContributionItem createShowViewMenuContributionItem(Map parameters,
			String id, String menuLabel, ImageDescriptor icon) {

		// The view id also serves as the item id, and the parameter map must hold the view id for
		// the command. The final true lets the item's visibility follow the command's enabled
		// state.
		CommandContributionItemParameter comContribItemParameter = new CommandContributionItemParameter(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow(), id,
				"com.dravera.pas.platform.show.view.command", parameters, icon,
				null, null, menuLabel, null, null, CommandContributionItem.STYLE_PUSH, null, true);
		
		CommandContributionItem contributionItem = new CommandContributionItem(
				comContribItemParameter);

		return contributionItem;
	}
	
}
