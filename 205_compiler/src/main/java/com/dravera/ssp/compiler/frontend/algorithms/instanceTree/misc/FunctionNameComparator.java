/*
 * Orders instance nodes by POU name, lowercasing both names first so names differing only in
 * letter case compare as equal.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceNode;

import java.util.Comparator;

/**
 * Natural ordering of function names, ignoring case
 * 
 */
class FunctionNameComparator implements Comparator<InstanceNode> {

    @Override
    public int compare(InstanceNode o1, InstanceNode o2) {
        // Both POU names must be non-null, since lowercasing a null name throws
        // NullPointerException.
        return o1.getPouName().toLowerCase().compareTo(o2.getPouName().toLowerCase());
    }

}
