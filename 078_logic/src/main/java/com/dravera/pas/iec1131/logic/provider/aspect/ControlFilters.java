/*
 * Gives the inherited control filter the classpath location of the metamodel XML it should load.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.platform.control.gui.filter.AbstractControlFilter;

public class ControlFilters extends AbstractControlFilter{

	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/iec1131/model/meta/sspobjects.xml";


	@Override
	public String getMetaModelUrl() {
		return SSP_OBJECTS_FILE;
	}


}
