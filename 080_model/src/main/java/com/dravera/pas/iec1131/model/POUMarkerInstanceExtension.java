package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

/**
 * Instance of a POU Marker
 */
public interface POUMarkerInstanceExtension extends POUMarkerExtension, IMVariable {

}
