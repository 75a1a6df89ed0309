/*
 * Type subclass that carries only the fixed type code 1152 and adds no state.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Type;

public class TaskType extends Type {

	public TaskType() {
		super(1152);
	}

}
