package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import edu.uci.ics.jung.graph.util.Pair;

import org.apache.commons.collections15.Factory;
import org.eclipse.emf.ecore.EObject;

/**
 * Factory creates vertices for the EJung graph. 
 */
public class EVertexFactory implements Factory<EVertex> {
	
	/**
	 * One counter for every kind of vertex, plain and reduction alike. Indices stay unique until
	 * resetNodeCount() sets it back to 0.
	 */
	private static int nodeCount = 0;
	
	/** The singleton instance */
	private static EVertexFactory instance = new EVertexFactory();
	
	/**
	 * Getter for {@link #instance}.
	 *
	 * @return The instance.
	 */
	public static EVertexFactory getInstance() {
		return instance;
	}

	@Override
	public EVertex create() {
		return create(null);
	}
	
	/**
	 * Create a new vertex for a EObject.
	 * @param object The object.
	 */
	public EVertex create(EObject object) {
		return create(object, false);
	}
	
	
	/**
	 * The flag picks EVirtualNode over a plain EVertex. Both draw the next index from the same
	 * counter.
	 */
	public EVertex create(EObject object, boolean createVirtualNode) {
		
		if(!createVirtualNode) {
			return new EVertex(object, nodeCount++);
		}
		else {
			return new EVirtualNode(object, nodeCount++);
		}
	}
	
	/**
	 * Create a reduction node by series reduction
	 * @param reducedEndpoints The endpoints which we reduce! 
	 * @return Series reduction node
	 */
	public EReductionVertex createSRVertex(Pair<EVertex> reducedEndpoints) {
		return new SRVertex(reducedEndpoints, nodeCount++);
	}
	
	/**
     * Create a reduction node by parallel reduction
     * @param reducedEndpoints The endpoints which we reduce! 
     * @return Parallel reduction node
     */
	public EReductionVertex createPRVertex(Pair<EVertex> reducedEndpoints) {
		return new PRVertex(reducedEndpoints, nodeCount++);
	}
	
	/**
	 * Called from the TTSPGenerator constructor. The next vertex then gets index 0.
	 */
	public static void resetNodeCount() {
		nodeCount = 0;
	}

}
