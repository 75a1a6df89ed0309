package com.dravera.pas.hwconfig.diagram.internal.custom.notation.providers.copypaste;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupportFactory;

/**
 * Factory providing the clipboard support for the diagrams in this project.
 */
public class HwconfigClipboardSupportFactory implements IClipboardSupportFactory {

    /** IClipboardSupport. */
    private final IClipboardSupport clipHelper;

    /**
     * Default constructor.
     */
    public HwconfigClipboardSupportFactory() {
        // One support instance is created per factory and reused for every request.
        clipHelper = new HwconfigClipboardSupport();
    }

    /**
     * Returns the shared clipboard support for any package.
     */
    public IClipboardSupport newClipboardSupport(EPackage metamodel) {
        // The metamodel argument is ignored, so every package, even null, gets the same instance.
        return clipHelper;
    }

}
