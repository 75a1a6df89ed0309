package com.dravera.pas.pmulti.diagram.custom.layout;

/**
 * Holds the current zoom level statically, so that edit parts can read it
 * without navigating from their root edit part to the page edit part.
 */
public class ZoomHelper {

	/**
	 * Shared by every page in the JVM. 1 means unzoomed until something sets it.
	 */
	private static double _zoomLevel=1;
	
	/**
	 * @return the _zoomLevel
	 */
	public static double getZoomLevel() {
		return _zoomLevel;
	}
	/**
	 * @param zoomLevel the _zoomLevel to set
	 */
	public static void setZoomLevel(double zoomLevel) {
		_zoomLevel = zoomLevel;
	}
	
}
