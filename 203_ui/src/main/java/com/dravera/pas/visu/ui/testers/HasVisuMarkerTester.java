/*
 * Property tester that answers true when a VisuResource has at least one visu marker. Any other
 * receiver, and the property, args and expectedValue, are ignored.
 */
package com.dravera.pas.visu.ui.testers;

import com.dravera.pas.visu.logic.markers.VisuMarkers;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.core.expressions.PropertyTester;

public class HasVisuMarkerTester extends PropertyTester {

    public HasVisuMarkerTester() {
        super();
    }

    @Override
    public boolean test(Object o, String property, Object[] args, Object expectedValue) {
        if (o instanceof VisuResource) {
            VisuResource resource = (VisuResource) o;
            // The result depends only on whether the found collection is non-empty, not on the
            // number of markers.
            return !VisuMarkers.findVisuMarkers(resource).isEmpty();
        }
        return false;
    }
}
