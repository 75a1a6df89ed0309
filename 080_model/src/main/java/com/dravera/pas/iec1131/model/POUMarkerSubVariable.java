package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

/**
 * Sub Variable of a POU-Marker instance
 */
public interface POUMarkerSubVariable extends IMVariable {

}
