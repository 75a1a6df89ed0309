/*
 * A value node accepts a Switch visitor through apply, which starts double dispatch.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

public interface IVisitable {
	
	void apply(Switch visitor);
}
