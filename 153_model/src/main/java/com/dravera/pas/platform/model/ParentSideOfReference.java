package com.dravera.pas.platform.model;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;

/**
 * An instance of this interface is contained within a model element for which
 * references are required to another model element that is contained in
 * a different resource within the same project.
 * 
 */
public interface ParentSideOfReference extends PObject
{

	/**
	 * One entry for each child side of a reference to an element in another resource.
	 */
	public EList<ChildSideOfReference> getChildrenLink();
	
	public Collection<String> getContainedDomObjFileExtns();
}
