/*
 * Type subclass that carries only the fixed type code 1144 and adds no state.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Type;

public class ResourceType extends Type {

	public ResourceType() {
		super(1144);
	}

}
