/*
 * Orders flat instances by ascending instance number for the sort in InstanceTableGenerator; for
 * example, numbers 3 and 7 give -1, 7 and 3 give 1, and equal numbers give 0.
 */
package com.dravera.ssp.compiler.backend.generators.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;

import java.io.Serializable;
import java.util.Comparator;

/**
 * local comperator class for sort action in InstanceTableGenerator
 *
 */
class InstanceTaskNumberComperator implements Serializable, Comparator<IFlatInstance> {
    private static final long serialVersionUID = -2760941891931143661L;

    @Override
    public int compare(IFlatInstance o1, IFlatInstance o2) {
        return o1.getInstanceNumber() < o2.getInstanceNumber() ? -1 : o1.getInstanceNumber() == o2.getInstanceNumber() ? 0 : 1;
    }
}
