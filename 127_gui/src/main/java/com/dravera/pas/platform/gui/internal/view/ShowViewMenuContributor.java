/*
 * Builds the main show-view menu in two passes. It first adds the platform views, leaving out the
 * search view and the ids in otherViews, and then appends every registered domain view without
 * filtering. With ShowOtherViewMenuContributor, each platform view other than the search view
 * lands in exactly one of the two menus. Every item runs the shared show-view command, with the
 * view id as its parameter.
 */
package com.dravera.pas.platform.gui.internal.view;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.view.util.PasViewProviderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * This class creates the command contribution item for show view command dynamically.
 * 
 *
 */
public class ShowViewMenuContributor extends ViewMenuContributor {

	/**
	 * The logger to log.
	 */
	private static Logger logger = null;

	/**
	 * This method sets the logger object
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowViewMenuContributor.class);
		}
		return logger;	
	}

	@Override
	protected IContributionItem[] getContributionItems() {

		List<CommandContributionItem> contributionItemsList = new ArrayList<CommandContributionItem>();
		List<IViewDescriptor> listOFPlatformViews =  PasViewProviderUtil.getListOfPlatformViewDescriptors();
		for (IViewDescriptor viewDescriptor : listOFPlatformViews) {
			// The search view never gets an item, and ids in otherViews are left to
			// ShowOtherViewMenuContributor.
			if(!"org.eclipse.search.ui.views.SearchView".equals(viewDescriptor.getId()) && !otherViews.contains(viewDescriptor.getId())){
				Map<String,String> parameter = new HashMap<String, String>();
				parameter.put("com.dravera.pas.platform.show.view.menu.id.parameter", viewDescriptor.getId());
				contributionItemsList.add(createShowViewMenuContributionItem(parameter, viewDescriptor.getId(), viewDescriptor.getLabel(), viewDescriptor.getImageDescriptor()));
			}

		}
		// Domain views come grouped in lists and are added group by group after all platform
		// items. They are not checked against otherViews or the search view id.
		List<List<IViewDescriptor>> listOFDomainViews = PasViewProviderUtil.getListOfRegisteredViewDescriptors();
		for (List<IViewDescriptor> domainViewDescriptors : listOFDomainViews) {
			for (IViewDescriptor viewDescriptor : domainViewDescriptors) {
				Map<String,String> parameter = new HashMap<String, String>();
				parameter.put("com.dravera.pas.platform.show.view.menu.id.parameter", viewDescriptor.getId());
				contributionItemsList.add(createShowViewMenuContributionItem(parameter, viewDescriptor.getId(), viewDescriptor.getLabel(), viewDescriptor.getImageDescriptor()));
			}

		}
		// Copies the items into an array, keeping platform items first and then the domain groups
		// in order.
		IContributionItem[] contributionItems = new IContributionItem[contributionItemsList.size()];
		int index=0;
		for (IContributionItem contributionItem : contributionItemsList) {
			contributionItems[index] = contributionItem;
			index++;
		}
		return contributionItems;

	}

}
