package com.dravera.pas.pmulti.diagram.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider class for cross reference service
 */
public class MultiCrossReferenceServiceProvider implements ICrossReferenceService
{
	/**
	 * method to create and return the PMULTI cross reference category objects
	 *
	 * @param dataObjects
	 *            ICrossReferenceResultData objects containing all data for rendering
	 * @return list of ICrossReferenceCategory objects
	 */
	@Override
	public List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects)
	{
		// A new list is always returned, never null.
		List<ICrossReferenceCategory> objs = new ArrayList<ICrossReferenceCategory>();
		// Only the first variable result with contents becomes a category, and later variable
		// results are not passed to it. Block data and empty variable data add nothing, so the
		// list may be empty.
		for (ICrossReferenceResultData iCrossReferenceResultData : dataObjects)
		{

			// adding only one category for variable result data because the category of all the
			// variable result data is the same
			if (iCrossReferenceResultData instanceof MultiVariableCrossReferenceResultData
					&& iCrossReferenceResultData.hasContents())
			{
				objs.add(new MultiCrossReferenceCategory(iCrossReferenceResultData));
				break;
			}
		}
		return objs;
	}
}
