/*
 * Holds what one array dimension contributes: its index, a multiplier, a three-address-code
 * operand, a type, a size and a lower bound. All fields are plain get/set pairs with no checks or
 * derived values.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;

public class DimensionInfo {
    private int dimension;
    private int multiplier;
    private TacOperand operand;
    private IType type;
    private long dimensionSize;
    private long lowerBound;


    /**
     * Sets only the dimension. Multiplier, size and lower bound start at 0, and operand and type
     * start at null until their setters run.
     */
    public DimensionInfo(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return this.dimension;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public TacOperand getOperand() {
        return this.operand;
    }

    public void setOperand(TacOperand operand) {
        this.operand = operand;
    }

    public IType getType() {
        return this.type;
    }

    public void setType(IType type) {
        this.type = type;
    }

    public long getDimensionSize() {
        return this.dimensionSize;
    }

    public void setDimensionSize(long dimensionSize) {
        this.dimensionSize = dimensionSize;
    }

    public long getLowerBound() {
        return this.lowerBound;
    }

    public void setLowerBound(long lowerBound) {
        this.lowerBound = lowerBound;
    }

}
