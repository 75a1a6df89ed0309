/*
 * Vertex type for junction nodes that carry no ladder object, created by the vertex factory when a
 * virtual node is requested; it is marked by IVirtualVertex.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import org.eclipse.emf.ecore.EObject;

/**
 * Virtual Node
 */
public class EVirtualNode extends EVertex implements IVirtualVertex {

	/**
	 * Constructor
	 * @param object
	 * @param index
	 */
	public EVirtualNode(EObject object, int index) {
		super(object, index);
	}

	/**
	 * Generate a string representation
	 */
	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		
		strBuilder.append("X").append(this.index);
		
		// The parameters are appended only when there are any, so a junction at index 5 with none
		// prints as just X5.
		if(!this.getParams().isEmpty()) {
			strBuilder.append(this.getParams());
		}
		
		return strBuilder.toString();
	}
}
