/*
 * Holds one row of the parameter table: display name, type and the linked input interface.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.pmultiModel.InputInterface;

class ParameterPoint {

	String name;
	String varType;
	InputInterface inputInterface;

	ParameterPoint(final String name, final String value, final String varType) {
		this.name = name;
		this.varType = varType;
	}

}
