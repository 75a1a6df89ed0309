/*
 * Names the fixed positions of the elements inside an EtherNet/IP link and reads them out. The
 * accessors do no bounds checks, so callers must first check the length against MINLENGTH and
 * MAXLENGTH, as resolveLinkToIMInterface does.
 */
package com.dravera.pas.ethip.model.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

public class EthipLogicalAddressHelper {

	public static final String VIRTUAL_MODULE = "VirtualModule";
	public static final String ETHERNET_IP = "EthernetIP";

	public final static int DOMAIN_POSITION = 0;
	public final static int ASSEMBLY_POSITION = 1;
	public final static int MODULE_POSITION = 2;
	public final static int DATA_ELEMENT_POSITION = 3;
	public final static int ARRAY_ELEMENT_POSITION = 4;

	/**
	 * Three elements reach the module; four add the data element and five add an array index.
	 */
	public final static int MINLENGTH = 3;
	public final static int MAXLENGTH = 5;

	public static Link getAssembly(Link[] link) {
		return link[ASSEMBLY_POSITION];
	}

	public static Link getModule(Link[] link) {
		return link[MODULE_POSITION];
	}

	public static Link getDataElement(Link[] link) {
		return link[DATA_ELEMENT_POSITION];
	}

	public static Link getArrayDataElement(Link[] link) {
		return link[ARRAY_ELEMENT_POSITION];
	}

	public static Link getDomain(Link[] link) {
		return link[DOMAIN_POSITION];
	}

	
}
