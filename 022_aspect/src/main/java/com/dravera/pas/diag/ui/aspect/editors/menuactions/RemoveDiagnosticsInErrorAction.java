/*
 * Listens for platform events and, only for the cleanup-items-with-errors event type, deletes the
 * diagnostics in error from the event's project model.
 */
package com.dravera.pas.diag.ui.aspect.editors.menuactions;

import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;

/**
 * Deletes the diagnostics in error when the cleanup event is received.
 * 
 */
public class RemoveDiagnosticsInErrorAction implements IPasEventListener {

    @Override
    public void handleEvent(IPasEvent event) {
        // The constant is on the left, so an event with a null type simply fails the match.
        if ("com.dravera.pas.platform.logic.cleanupitemswitherrors".equals(event.getType())) {
            DeleteTreeItems.deleteDiagnosticsInError(event.getProject().getModel());
        }
    }
}
