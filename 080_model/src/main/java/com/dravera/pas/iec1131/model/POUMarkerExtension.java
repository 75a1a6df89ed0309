package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

/**
 * Marker within a program organisation unit
 */
public interface POUMarkerExtension extends POUMarker, IMAbstractVariableExtension {

}
