/*
 * Callback base: the engine calls visitDomainIMVar for each variable, then marks the processor
 * processed after its pass.
 */
package com.dravera.pas.hwconfig.migration.r4.util;

import org.eclipse.emf.ecore.EObject;

abstract public class AbstractProcessor {
	boolean isProcessed = false;

	abstract void visitDomainIMVar(EObject eObject);

	void setProcessed (boolean processed) {
		isProcessed = processed;
	}

    public boolean isProcessed () {
    	return isProcessed;
    }
}
