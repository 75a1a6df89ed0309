/*
 * Lets a PVersionObject read and replace the ParentSideOfReference it is linked to.
 */
package com.dravera.pas.platform.model;

public interface ChildSideOfReference extends PVersionObject {

	ParentSideOfReference getParentLink();
	
	void setParentLink(ParentSideOfReference parentSide);
	
}
