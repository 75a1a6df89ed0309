/*
 * Callback through which a listener receives a collection of problem markers after they are
 * updated.
 */
package com.dravera.pas.iec1131.logic.editor;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;

public interface IProblemMarkerListener {
    public void markersUpdated(Collection<IMarker> markers);
}
