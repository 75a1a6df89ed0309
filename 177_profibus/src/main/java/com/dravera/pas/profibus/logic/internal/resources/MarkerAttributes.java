package com.dravera.pas.profibus.logic.internal.resources;

/**
 * Compile time constants for all marker attributes.
 */
public class MarkerAttributes {

    /** Specifies that the marker is a PROFIBUS problem. */
    public static final String PROFIBUS_MARKER_ID = "PROFIBUS"; //$NON-NLS-1$

    /** The resource of the device that actually caused the error*/
    public static final String SOURCE_DEVICE = "SOURCE_DEVICE"; //$NON-NLS-1$

    /** The Editor class name to be launched if the marker is selected*/
    public static final String EDITOR_CLASS_NAME = "EDITOR_CLASS_NAME"; //$NON-NLS-1$
}
