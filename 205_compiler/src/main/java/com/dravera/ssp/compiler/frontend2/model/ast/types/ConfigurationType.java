/*
 * Type subclass that carries only the fixed type code 1105 and adds no state.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Type;

public class ConfigurationType extends Type {

	public ConfigurationType() {
		super(1105);
	}
}
