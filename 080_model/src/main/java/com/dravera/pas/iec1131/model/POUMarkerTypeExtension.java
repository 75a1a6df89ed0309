package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;

/**
 * Type of a POU Marker
 */
public interface POUMarkerTypeExtension extends POUMarkerExtension, IMVariableType {

}
