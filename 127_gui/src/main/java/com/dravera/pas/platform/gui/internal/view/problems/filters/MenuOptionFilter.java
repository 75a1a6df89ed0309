package com.dravera.pas.platform.gui.internal.view.problems.filters;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;
import com.dravera.pas.platform.model.Project;

import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemFilter;

/**
 * A filter of the problems view chosen by a menu option: by default it shows the markers of the
 * active project.
 */
public class MenuOptionFilter extends ProblemFilter {

	/** The name the filter was made with. */
	protected String filterName;

	public MenuOptionFilter(String filterName) {
		super(filterName);
		this.filterName = filterName;
	}

	@Override
	public boolean selectMarker(ConcreteMarker marker) {
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (activeProject == null) {
			return false;
		}
		return activeProject.getName().equals(marker.getMarker().getAttribute(MarkerConstants.MARKER_FOR_PROJECT, null));
	}
}
