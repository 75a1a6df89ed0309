/*
 * Series reduction vertex; the pair constructor sets its reduction type and takes the larger y
 * position of the two merged endpoints.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import edu.uci.ics.jung.graph.util.Pair;

import org.eclipse.emf.ecore.EObject;

/**
 * Series Reduction Node
 */
public class SRVertex extends EReductionVertex implements IVirtualVertex {
	
	/**
     * Constructor 
     */
    public SRVertex(EObject object, int index) {
        super(object, index);
    }

	/**
	 * Constructor
	 * @param endpoints
	 * @param index
	 */
	public SRVertex(Pair<EVertex> endpoints, int index) {
		super(endpoints, index);
	}
		
	/**
	 * @see com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex#getPrefix()
	 */
	@Override
	protected String getPrefix() {
		// This prefix starts the string form, so index 7 with a logic reduction prints as S7 (V).
		return "S";
	}
}
