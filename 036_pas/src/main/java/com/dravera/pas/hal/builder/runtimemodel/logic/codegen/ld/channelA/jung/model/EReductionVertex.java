package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;

import edu.uci.ics.jung.graph.util.Pair;

import org.eclipse.emf.ecore.EObject;

/**
 * Graph vertex which is a result of a reduction.
 */
public abstract class EReductionVertex extends EVertex implements IVirtualVertex {
    /** The reduction type */
    private REDUCTION_TYPE reductionType;
    /** The endpoints which are merged by the reduction operation */
    protected Pair<EVertex> endpoints;
    
    /**
     * Constructor
     */
    public EReductionVertex(EObject object, int index) {
        // Leaves endpoints and reductionType null. toString then prints no type suffix, and
        // getLeft/getRight need the pair constructor.
        super(object, index);
    }
    
    /**
     * Constructor
     *
     * @param endpoints The endpoints.
     * @param index The tree node index.
     */
    public EReductionVertex(Pair<EVertex> endpoints, int index) {
        super(null, index);
        // computeYPos reads endpoints, so they must be set before it runs.
        this.endpoints = endpoints;
        //Determine the reduction type
        determineReductionType();
        //Determine the ypos by the reduced vertices
        computeYPos();
    }
    
    /**
     * Get the prefix for the node: (i.e. 'S' or 'P')
     * @return The prefix.
     */
    protected abstract String getPrefix();

    
    
    /**
     * Determine the reduction type of this vertex.
     */
    private void determineReductionType() {
        if (JLDGraphUtil.isFunctionReductionVertex(this)) {
            reductionType = REDUCTION_TYPE.FUNCTION;
        }
        else {
            reductionType = REDUCTION_TYPE.LOGIC;
        }
    }
    
    /**
     * Compute YPosition of this reduction vertex. The Y Position is computed based on the
     * two reduced endpoint vertices. 
     */
    private void computeYPos() {
        // Example: endpoints at y 4 and 9 give this vertex y 9.
        this.yPos = Math.max(this.endpoints.getFirst().getYPos(), this.endpoints.getSecond().getYPos());
    }
    
    /**
     * Generate a string representation
     */
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(getPrefix()).append(index);
        if (getReductionType() != null) {
            // Example output: "S12 (V)" for a logic series reduction, "P3 (F)" for a function
            // parallel reduction.
            strBuilder.append(getReductionType() == REDUCTION_TYPE.LOGIC ? " (V)" : " (F)");
        }
        return strBuilder.toString();
    }
    
      /**
     * Getter for the left endpoint.
     *
     * @return The left.
     */
    public EVertex getLeft() {
        return endpoints.getFirst();
    }

    /**
     * Getter for the right endpoint.
     *
     * @return The right.
     */
    public EVertex getRight() {
        return endpoints.getSecond();
    }
    
    /**
     * Getter for {@link #reductionType}.
     *
     * @return The reductionType.
     */
    public REDUCTION_TYPE getReductionType() {
        return reductionType;
    }

    /**
     * Reduction Type enum
     */
    public static enum REDUCTION_TYPE {
        LOGIC, 
        FUNCTION;
    }
}
