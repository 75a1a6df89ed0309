/*
 * Empty type accepted by apply, which IValuesVisitor extends with its visit methods.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

public interface Switch {
	
	// marker interface

}
