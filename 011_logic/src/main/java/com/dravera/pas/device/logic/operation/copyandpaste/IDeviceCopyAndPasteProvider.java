package com.dravera.pas.device.logic.operation.copyandpaste;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

/**
 * Implemented both by registered providers and by the dispatching service. A provider implements
 * one of the two forms; each form's default hands over to the other.
 */
public interface IDeviceCopyAndPasteProvider {
    /**
     * The paste the service asks for: nothing is overwritten.
     */
    default Boolean pasteChildIntoParent(ParentSideOfReference psor, ChildSideOfReference csor) {
        return pasteChildIntoParent(psor, csor, null);
    }

    /**
     * @param overwrittenPsor
     *            the parent whose configuration the paste replaces, or <code>null</code>
     */
    default Boolean pasteChildIntoParent(ParentSideOfReference psor, ChildSideOfReference csor,
            ParentSideOfReference overwrittenPsor) {
        return pasteChildIntoParent(psor, csor);
    }
}
