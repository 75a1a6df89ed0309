package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * The dependence node of a library element: refers to (does not contain) the elements it depends on.
 * @generated
 */
public interface LibElementDependence extends PBaseObject
{
	EList<LibraryElement> getDependencies();
}
