/*
 * A marker type that is also a variable type and holds a list of nested marker types.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;

import org.eclipse.emf.common.util.EList;

public interface POUMarkerType extends POUMarker, IMVariableType {

	EList<POUMarkerType> getSubPouMarker();

}
