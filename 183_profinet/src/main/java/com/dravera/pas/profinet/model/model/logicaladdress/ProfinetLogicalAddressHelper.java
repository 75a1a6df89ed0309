/*
 * Reads fixed positions from the element array of a PROFINET domain link, returning null when the
 * array is too short for the requested position.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

public class ProfinetLogicalAddressHelper {
	private static final int DOMAIN_POSITION = 0;
	private static final int MODULE_POSITION = 1;
	private static final int DATAPOINT_POSITION = 2;
	private static final int DATAPOINT_ELEMENT_POSITION = 3;
	/**
	 * Element count of a domain link that includes an array element index; ProfinetLinkResolver
	 * rejects longer links and treats exactly this length as an element access.
	 */
	static int MAXLENGTH = 4;
	
	public static Link getModule(Link[] link) {
		if (MODULE_POSITION >= link.length)
			return null;
		return link[MODULE_POSITION];
	}
	
	public static Link getDataPoint(Link[] link) {
		if (DATAPOINT_POSITION >= link.length)
			return null;
		return link[DATAPOINT_POSITION];
	}

	public static Link getDataPointElement(Link[] link) {
		if (DATAPOINT_ELEMENT_POSITION >= link.length)
			return null;
		return link[DATAPOINT_ELEMENT_POSITION];
		
	}

	public static Link getDomain(Link[] link) {
		if (link.length <= DOMAIN_POSITION)
			return null;
		return link[DOMAIN_POSITION];
	}
}
