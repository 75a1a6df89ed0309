/*
 * Supplies the control filter with a fixed classpath location for the meta model XML, returning
 * the same constant on each call.
 */
package com.dravera.pas.diag.logic;

import com.dravera.pas.platform.control.gui.filter.AbstractControlFilter;

public class DiagTreeControlFilter extends AbstractControlFilter {

	//static String for meta model file url
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/diagnostic/model/meta/sspobjects.xml";

	@Override
	public String getMetaModelUrl() {
		return SSP_OBJECTS_FILE;
	}
}
