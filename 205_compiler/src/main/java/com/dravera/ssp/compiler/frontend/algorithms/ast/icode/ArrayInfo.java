/*
 * Keeps an array's DimensionInfo entries in the order they are added; the getter returns the live
 * list, and the setter swaps in the caller's list without copying it.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import java.util.ArrayList;

public class ArrayInfo extends Info {

    ArrayList<DimensionInfo> dimensionInfos = new ArrayList<DimensionInfo>();

    public ArrayList<DimensionInfo> getDimensionInfos() {
        return this.dimensionInfos;
    }

    public void setDimensionInfos(ArrayList<DimensionInfo> dimensionInfos) {
        this.dimensionInfos = dimensionInfos;
    }

    public void addDimensionInfo(DimensionInfo dimensionInfo) {
        this.dimensionInfos.add(dimensionInfo);
    }
}
