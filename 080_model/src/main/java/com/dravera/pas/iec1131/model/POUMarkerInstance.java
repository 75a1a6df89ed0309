/*
 * A marker instance that is also a variable and holds a list of nested marker instances.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

import org.eclipse.emf.common.util.EList;

public interface POUMarkerInstance extends POUMarker, IMVariable {

	EList<POUMarkerInstance> getSubPouMarker();

}
