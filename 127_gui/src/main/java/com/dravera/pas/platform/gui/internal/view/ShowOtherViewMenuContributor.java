/*
 * Builds show-view menu items only for platform views whose ids are in the otherViews list
 * inherited from ViewMenuContributor. Each item runs the shared show-view command, with the view
 * id as its parameter. Items follow the order of the platform descriptor list.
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
 * This class creates the Command contribution Item for show view command 
 * dynamically for other views(interaspect views).
 * 
 *
 */
public class ShowOtherViewMenuContributor extends ViewMenuContributor {

	/**
	 * The logger to log.
	 */
	private static Logger logger = null;
	
	/**
	 * This method sets the logger object
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowOtherViewMenuContributor.class);
		}
		return logger;	
	}
	
	@Override
	protected IContributionItem[] getContributionItems() {
		
		List<CommandContributionItem> contributionItemsList = new ArrayList<CommandContributionItem>();
		List<IViewDescriptor> listOFPlatformViews =  PasViewProviderUtil.getListOfPlatformViewDescriptors();
		for (IViewDescriptor viewDescriptor : listOFPlatformViews) {
			// Only the views listed in otherViews pass; ShowViewMenuContributor filters out these
			// same ids.
			if(otherViews.contains(viewDescriptor.getId())){
				Map<String,String> parameter = new HashMap<String, String>();
				// The show-view command reads the view to open from this parameter key.
				parameter.put("com.dravera.pas.platform.show.view.menu.id.parameter", viewDescriptor.getId());
				contributionItemsList.add(createShowViewMenuContributionItem(parameter, viewDescriptor.getId(), viewDescriptor.getLabel(), viewDescriptor.getImageDescriptor()));
			}
		}
		// Copies the items into the array the base class expects, in list order.
		IContributionItem[] contributionItems = new IContributionItem[contributionItemsList.size()];
		int index=0;
		for (IContributionItem contributionItem : contributionItemsList) {
			contributionItems[index] = contributionItem;
			index++;
		}
		return contributionItems;
		
	}
}
