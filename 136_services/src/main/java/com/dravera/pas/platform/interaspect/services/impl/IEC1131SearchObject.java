package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.interaspect.services.ASearchObject;

/**
 * Search criteria for the IEC 61131 data service's interface queries (e.g. the global variables
 * connected to a resource or referenced by a deployable unit), keyed by attribute id.
 */
public class IEC1131SearchObject extends ASearchObject {

	@Override
	public void addSearchCriteria(int attributeID, Object attributeValue) {
		searchCriteria.put(attributeID, attributeValue);
	}
}
