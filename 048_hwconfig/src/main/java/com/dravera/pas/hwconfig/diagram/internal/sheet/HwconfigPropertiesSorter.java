package com.dravera.pas.hwconfig.diagram.internal.sheet;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * Sorts properties on the property sheet.
 *
 */
public class HwconfigPropertiesSorter extends PropertySheetSorter
{
	/**
	 * Defines a weighting upon the various categories under which properties
	 * may be organised. The lower the weighting value, the higher up the list
	 * the category is displayed.
	 */
	private static final Map<String, Integer> weightingsGeneral = new HashMap<String, Integer>();
	/**
	 * Lower weight sorts higher. For example, Power (1) against Comment (3) gives 1 - 3 = -2, so
	 * Power is listed above Comment.
	 */
	static
	{
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Group_Power, 1);
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Group_Misc, 2);
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Group_Comment, 3);
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Group_Dimension, 4);
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Special_InputComment, 5);
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Special_OutputComment, 6);
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Group_Cabinet, 7);
		weightingsGeneral.put(PluginTexts._UI_PropertySheet_Group_Location, 8);
	}

	/**
	 * Entries are not reordered; they keep the order in which they arrive.
	 */
	@Override
	public void sort(IPropertySheetEntry[] entries)
	{
		// Do nothing
	}

	@Override
	public int compareCategories(String categoryA, String categoryB)
	{
		if (weightingsGeneral.containsKey(categoryA)
		        && weightingsGeneral.containsKey(categoryB))
		{

			Integer iA = weightingsGeneral.get(categoryA);
			Integer iB = weightingsGeneral.get(categoryB);

			return iA.intValue() - iB.intValue();
		}
		else
		{
			// If either category is unweighted, weighted categories are placed first and two
			// unweighted categories keep the order in which they arrive; Comment is placed before
			// an IP67 terminal category.
			boolean isPSS67IOPoint = IHwconfigConstants.IP67_TERMINALS.getAllTerminals().contains(categoryB);
			if (categoryA.equals(PluginTexts._UI_PropertySheet_Group_Comment)
			        && (isPSS67IOPoint))
			{
				return -1;
			}
			if (weightingsGeneral.containsKey(categoryA))
			{
				return -1;
			}
			if (weightingsGeneral.containsKey(categoryB))
			{
				return 1;
			}
			return 0;
		}
	}
}
