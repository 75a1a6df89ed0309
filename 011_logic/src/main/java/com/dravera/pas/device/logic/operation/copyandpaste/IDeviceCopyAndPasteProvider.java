package com.dravera.pas.device.logic.operation.copyandpaste;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

/**
 * Implemented both by registered providers and by the dispatching service.
 */
public interface IDeviceCopyAndPasteProvider {
    Boolean pasteChildIntoParent(ParentSideOfReference psor, ChildSideOfReference csor);
}
