package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * This interface declares the methods which can be implemented to adapt a
 * {@link INSVertex} to {@link IDomainNode}
 *
 */

public interface IDomainNodeAdapter {

	/**
	 * This method sets the type name for a {@link IDomainNode}
	 * 
	 * @param v
	 * @param node
	 */
	void setTypeName(INSVertex v, IDomainNode node);

}
