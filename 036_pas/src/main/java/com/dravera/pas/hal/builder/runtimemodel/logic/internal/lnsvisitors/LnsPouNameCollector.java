package com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Collection;
import java.util.HashSet;

/**
 * Collects the reference names of all Pous in the lns model.
 *
 */
public final class LnsPouNameCollector extends ALnsVisitor {

	/**
	 * A set, so duplicate reference names are kept once.
	 */
	private Collection<String> pouNames = new HashSet<String>();

    @Override
    public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
        pouNames.add(node.getReferenceName());
        return super.visitPouNodeBegin(node);
    }

    /**
     * @return the reference names of all visited pous
     */
    public Collection<String> getAllNodes() {
        // Returns the live set, which later visits keep changing.
        return pouNames;
    }
}
