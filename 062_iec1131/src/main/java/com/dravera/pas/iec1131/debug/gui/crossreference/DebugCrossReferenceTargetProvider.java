/*
 * Provides the cross-reference target service, but getCrossReferenceTargetInfo returns null for
 * every object.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTargetService;

public class DebugCrossReferenceTargetProvider implements ICrossReferenceTargetService
{

	@Override
	public CrossReferenceBean getCrossReferenceTargetInfo(Object object)
	{
		CrossReferenceBean bean = null;
    	return bean;
	}
}
