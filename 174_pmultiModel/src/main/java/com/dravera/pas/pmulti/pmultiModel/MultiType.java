package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>Multi Type</b>: the root of the block-type branches, a named type.
 * @model interface="true" abstract="true"
 */
public interface MultiType extends EObject {

	/** The name of the type. @model required="true" */
	String getName();

	/** Sets the name of the type. */
	void setName(String value);
}
