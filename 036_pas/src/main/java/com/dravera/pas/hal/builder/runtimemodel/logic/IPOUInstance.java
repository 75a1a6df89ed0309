/*
 * Exposes a POU as a PVersionObject together with a collection of nested POU ids.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.model.PVersionObject;

import java.util.Collection;

public interface IPOUInstance {

	public Collection<String> getNestedPouIds();
	public PVersionObject getPOU();
}
