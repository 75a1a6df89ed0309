/*
 * Defines the build results view as a platform problem view that shows four columns (severity with
 * message, resource, folder and line number) and filters through BuildResultsFilter. The column
 * field objects are built once in the constructor and handed out in display order by getAllFields.
 * getRootTypes and getMarkerTypes return the same marker type array, and one lazily created static
 * logger serves every instance.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldFolder;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldLineNumber;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldResource;
import com.dravera.pas.platform.gui.internal.marker.column.PlatformFieldSeverityAndMessage;
import com.dravera.pas.platform.gui.internal.view.problems.filters.BuildResultsFilter;

import org.apache.log4j.Logger;
import org.eclipse.ui.views.markers.internal.IField;

/**
 * This class represents the Platform Build Results View.
 * 
 */

public class PlatformBuildResultsView extends PlatformProblemView {

	/**
	 * Stays null until the first getLogger call creates it.
	 */
	private static Logger logger = null;

	private IField folder = null;

	private IField resource = null;

	private IField lineNumber = null;

	private IField severityAndMessage = null;

	public PlatformBuildResultsView() {
		folder = new PlatformFieldFolder();
		resource = new PlatformFieldResource();
		lineNumber = new PlatformFieldLineNumber();
		severityAndMessage = new PlatformFieldSeverityAndMessage();
	}

	/**
	 * Returns a logger for this view.
	 * 
	 * @return the logger.
	 */
	public static Logger getLogger() {
		if (logger == null) {

			logger = PlatformCorePlugin
					.getLogger(PlatformBuildResultsView.class);

		}
		return logger;
	}

	/** ID for build results view. */
	public static final String BUILD_RESULTS_VIEW = "com.dravera.pas.platform.build.results.view";

	/** List of marker types. */
	public static final String[] ROOT_TYPES = { ".mymarker" };

	/**
	 * buildResultsMarker
	 * 
	 */
	public static final String BUILD_RESULTS_MARKER = "buildResultsMarker";

	public String[] getRootTypes() {
		return ROOT_TYPES;
	}

	protected String[] getMarkerTypes() {
		return ROOT_TYPES;
	}

	@Override
	public void refreshViewer() {
		super.refreshViewer();
	}

	@Override
	public BuildResultsFilter createFilter(String name) {
		return new BuildResultsFilter(name);
	}

	@Override
	public void setContentDescription(String description) {
		super.setContentDescription(description);
	}

	@Override
	protected IField[] getAllFields() {
		// Array order sets column order, with severity and message first and line number last; a
		// new array is built on each call, but it holds the same field objects.
		IField[] fields = { severityAndMessage, resource, folder, lineNumber };
		return fields;
	}

}
