package com.dravera.pas.hwconfig.migration.r10.util;

import org.eclipse.emf.ecore.EObject;

/**
 * AbstractProcessor is the base class for a simple processor, which is called for each module
 * by DomainModuleProcessorEngine.
 */
public abstract class AbstractProcessor {

    /**
     * Indicates if the engine has walked through the given model or not.
     */
    boolean isProcessed = false;

    /**
     * callback invoked by the engine for each module
     * @param module
     */
    public abstract void visitModule(EObject module);


    /**
     * Package-private, so only code in this package can mark a processor. The engine sets it after
     * a complete walk.
     */
    void setProcessed(boolean isProcessed) {
        this.isProcessed = isProcessed;
    }

    /**
     * @return Processing status indicator
     */
    public boolean isProcessed() {
        // Stays false until navigateUsing finishes. A walk that throws leaves it false.
        return this.isProcessed;
    }


}
