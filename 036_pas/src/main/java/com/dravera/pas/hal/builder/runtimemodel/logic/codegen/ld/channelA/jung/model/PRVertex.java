package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import edu.uci.ics.jung.graph.util.Pair;

import org.eclipse.emf.ecore.EObject;

/**
 * Parallel Reduction Node
 */
public class PRVertex extends EReductionVertex implements IVirtualVertex {
	
	/**
     * Constructor 
     */
    public PRVertex(EObject object, int index) {
        // No endpoints are set here, so getLeft/getRight are not usable on such a vertex.
        super(object, index);
    }

	/**
	 * Constructor
	 *
	 * @param endpoints The endpoints we reduce.
	 * @param index The index.
	 */
	public PRVertex(Pair<EVertex> endpoints, int index) {
		super(endpoints, index);
	}
		
	/**
	 * @see com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex#getPrefix()
	 */
	@Override
	protected String getPrefix() {
		// Shown as e.g. "P5 (V)" by EReductionVertex.toString.
		return "P";
	}
}
