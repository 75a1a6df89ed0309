/*
 * Holds a single string prefix constant used for building SSP destination names.
 */
package com.dravera.pas.platform.online.logic;

public class OnlineConsts 
{
	public static final String SSP_DEST_PREFIX = "ssp.dynamic.platform.pst.entity.hwaddr."; 
}
