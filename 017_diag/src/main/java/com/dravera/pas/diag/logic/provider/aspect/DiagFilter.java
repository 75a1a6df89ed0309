/*
 * Control filter whose only customization is pointing the inherited filter logic at the diagnostic
 * SSP objects meta-model XML path.
 */
package com.dravera.pas.diag.logic.provider.aspect;

import com.dravera.pas.platform.control.gui.filter.AbstractControlFilter;

public class DiagFilter extends AbstractControlFilter{
	
	private static final String SSP_OBJECTS_FILE="/com/dravera/pas/diagnostic/model/meta/sspobjects.xml";
	
	public DiagFilter(){
		super();
	}
	
	@Override
	public String getMetaModelUrl() {
		return SSP_OBJECTS_FILE;
	}

}
