/*
 * Fixed indices into the element array of a PROFIBUS domain link: element 0 is the domain, then a
 * standard address holds module, type and index elements. A failsafe address has one extra module
 * element that shifts type and index one place right. The getters do no bounds checks; a shorter
 * array throws ArrayIndexOutOfBoundsException.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Offers convenience methods to retrieve a specific element from the logical
 * address named by the method.
 * 
 */
public class ProfibusLogicalAddressHelper
{
	
	
	public static int DOMAIN_POSITION = 0; // "Domain" always first Tier
	public static int TIER_ONE_MOD_POSITION = 1;
	public static int TIER_ONE_DATA_POSITION = 2;
	/**
	 * The resolvers also use this value as an element count: a standard address without index has
	 * exactly three elements.
	 */
	public static int TIER_ONE_DATAELEMENT_POSITION = 3;
	public static int TIER_ONE_SUBDATAELEMENT_POSITION = 4;
	/**
	 * Shares index 2 with TIER_ONE_DATA_POSITION: in a failsafe address that element is the
	 * sub-module.
	 */
	public static int TIER_TWO_MOD_POSITION = 2;
	public static int TIER_TWO_DATA_POSITION = 3;
	public static int TIER_TWO_DATAELEMENT_POSITION = 4;
	public static int TIER_TWO_ARRAY_POSITION = 4;

	public static Link getDomain(Link link[])
	{

		return link[DOMAIN_POSITION];
	}

	public static Link getTierOneModule(Link link[])
	{
		return link[TIER_ONE_MOD_POSITION];
	}

	public static Link getTierOneDataType(Link link[])
	{
		return link[TIER_ONE_DATA_POSITION];

	}

	public static Link getTierOneDataTypeElement(Link link[])
	{
		return link[TIER_ONE_DATAELEMENT_POSITION];

	}

	public static Link getTierTwoModule(Link link[])
	{
		return link[TIER_TWO_MOD_POSITION];
	}

	public static Link getTierTwoDataType(Link link[])
	{
		return link[TIER_TWO_DATA_POSITION];

	}

	public static Link getTierTwoDataTypeElement(Link link[])
	{
		return link[TIER_TWO_DATAELEMENT_POSITION];

	}

	

}
