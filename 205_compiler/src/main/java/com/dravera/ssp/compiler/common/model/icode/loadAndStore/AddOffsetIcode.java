package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Common base for icodes that add an offset. Each carries min and max bounds, a multiplier and an
 * error system function model, with the storage left to subclasses.
 */
public abstract class AddOffsetIcode extends AICodeWithDatatype {

    private static final long serialVersionUID = 5873734649821526390L;

    protected AddOffsetIcode(final TypeEnumeration type) {
        super(type);
    }

    /**
     * Sets possible maximum bound
     * 
     * @param maxBound
     *            to set
     */
    public abstract void setMaxBound(final int maxBound);

    /**
     * Sets possible minimum bound
     * 
     * @param minBound
     *            to set
     */
    public abstract void setMinBound(final int minBound);

    /**
     * Returns the model the subclass reports errors through.
     */
    public abstract IErrorSystemFunctionModel getErrorSystemFunction();

    /**
     * Getter for multiplier
     * 
     * @return multiplier
     */
    public abstract int getMultiplier();

    /**
     * Setter
     * 
     * @param multiplier
     *            to set
     */
    public abstract void setMultiplier(final int multiplier);

}
