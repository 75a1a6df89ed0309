package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * This compound contribution class contributes the filter menu for
 * the all mappings view.
 */
public class AllMappingsViewFilterMenuContributor extends
		CompoundContributionItem
{
	/**
	 * The key under which each menu item passes its aspect id as a decimal string.
	 * AllMappingsViewFiltersHandler reads the id back with this same key.
	 */
	public static final String PARAMETER_ID = "com.dravera.pas.platform.interaspect.mapping.gui.allmappings.filters.parameter";
	
	private static final String MENU_ID = "allmappings.filters.menu";
	
	private static final String COMMAND_ID = "com.dravera.pas.platform.interaspect.mapping.gui.allmappings.filters";
	
	// aspect ids offered as filters, in menu order
	private static final int[] ASPECT_IDS = 	
	{
		0,
		4,
		5,
		3,
		9,
		12,
		13,
	};

	/**
	 * The class constructor. Same as super.
	 * 
	 */
	public AllMappingsViewFilterMenuContributor()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.CompoundContributionItem#getContributionItems()
	 */
	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	protected IContributionItem[] getContributionItems()
	{
		// Builds one radio item for each aspect id, in the order of ASPECT_IDS.
		IContributionItem[] contributionItems = 
				new IContributionItem[ASPECT_IDS.length];
		for (int i = 0; i < ASPECT_IDS.length; i++)
		{
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put(PARAMETER_ID, String.valueOf(ASPECT_IDS[i]));
			// The label is also part of the item id, giving for example MENU_ID + ".<label>".
			// Labels must therefore differ for the item ids to be unique.
			String label = getStringForAspectId(ASPECT_IDS[i]);
			CommandContributionItemParameter parameter = 
					new CommandContributionItemParameter(PlatformUI
							.getWorkbench()
							.getActiveWorkbenchWindow(),
							MENU_ID + "." + label, // id
							COMMAND_ID, // command id
							parameters, // parameter 
							null, // icon  
							null, // disable icon  
							null, // hover icon
							label, // label 
							null, // mnemonic  
							null, // tooltip
							CommandContributionItem.STYLE_RADIO, // style   
							null, // help context id  
							true); // visible 
			contributionItems[i] = 
					new CommandContributionItem(parameter);
		}
		return contributionItems;
	}

	/**
	 * Returns the menu label for the given aspect id.
	 * 
	 * @param aspectId
	 * @return the label, or null for an unknown aspect id
	 */
	private String getStringForAspectId(int aspectId)
	{
		String ret = null;
		// Every value in ASPECT_IDS needs a case here. Otherwise the label is null and the item id
		// ends in ".null".
		switch (aspectId)
		{
			case 0:
				ret = PluginTexts.AllMappingsView_FilterAll;
				break;
			case 3:
				ret = PluginTexts.AllMappingsView_FilterDevice;
				break;
			case 4:
				ret = PluginTexts.AllMappingsView_Filter1131;
				break;
			case 5:
				ret = PluginTexts.AllMappingsView_FilterMulti;
				break;
			case 9:
				ret = PluginTexts.AllMappingsView_FilterModbus;
				break;
			case 12:
				ret = PluginTexts.AllMappingsView_FilterProfibus;
				break;
			case 13:
				ret = PluginTexts.AllMappingsView_FilterEthip;
				break;
		}
		return ret;
	}

}
