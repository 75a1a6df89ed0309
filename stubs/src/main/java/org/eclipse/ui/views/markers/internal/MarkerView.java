// Stand-in for org.eclipse.ui.views.markers.internal.MarkerView (Eclipse 3.x legacy marker view, gone from the served org.eclipse.ui.ide).
package org.eclipse.ui.views.markers.internal;

import org.eclipse.ui.part.ViewPart;

/**
 * The base of a view listing markers; the marker actions are parented on its site.
 */
public abstract class MarkerView extends ViewPart {
}
