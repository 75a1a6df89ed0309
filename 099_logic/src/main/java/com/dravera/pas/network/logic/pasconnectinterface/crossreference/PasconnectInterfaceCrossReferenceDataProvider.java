/*
 * Answers a cross-reference request for the PASconnect domain with a list holding at most one
 * result object, which wraps the whole request bean; the references themselves are searched only
 * when that result's contents are read.
 */
package com.dravera.pas.network.logic.pasconnectinterface.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * find all PASconnect Interface usages of one variable in a PASconnect
 * subproject.
 * {@link PasconnectInterfaceCrossReferenceTargetProvider}.
 */
public class PasconnectInterfaceCrossReferenceDataProvider implements ICrossReferenceDataService {

	@Override
	public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean paramBean) {
		List<Link.Domain> providers = paramBean.getApplicableDomains();

		// A new list is built on each call; it stays empty when the request names domains but not
		// PASCONNECT, for example a request limited to one other domain.
		List<ICrossReferenceResultData> objs = new ArrayList<ICrossReferenceResultData>();

		// no applicable domains means all domains
		if (providers == null || providers.contains(Link.Domain.PASCONNECT)) {
			objs.add(new PasconnectInterfaceCrossReferenceResultData(paramBean));

		}
		return objs;

	}

}
