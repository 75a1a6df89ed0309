/*
 * Returns a list with one DebugCrossReferenceResultData wrapping the request when the request has
 * a target link and its domains either are null or include IEC1131. Otherwise the list is empty.
 */
package com.dravera.pas.iec1131.debug.logic.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * The variable watch result data of a cross reference of an IEC 61131 variable.
 */
public class DebugCrossReferenceDataProvider implements ICrossReferenceDataService {

	@Override
	public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean bean) {
		List<ICrossReferenceResultData> rets = new ArrayList<ICrossReferenceResultData>();
		List<Link.Domain> domains = bean.getApplicableDomains();
		// Null domains place no restriction on the domain, while a non-null list must contain
		// IEC1131.
		if (bean.getTargetLink() != null && (domains == null || domains.contains(Link.Domain.IEC1131))) {
			rets.add(new DebugCrossReferenceResultData(bean));
		}
		return rets;
	}
}
