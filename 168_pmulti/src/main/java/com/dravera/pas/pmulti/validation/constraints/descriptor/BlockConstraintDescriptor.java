package com.dravera.pas.pmulti.validation.constraints.descriptor;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * The descriptor of the pmulti validation.
 *
 */
public class BlockConstraintDescriptor extends APmultiConstraintDescriptor{

	/**
	 * Constructor
	 * @param name			The name of the constraint
	 * @param description	the description of the constraint
	 */
	public BlockConstraintDescriptor(String name, String description) {
		super(name, description);
	}

	/**
	 * Every notification is accepted. Which changes actually lead to checks is decided by
	 * targetsTypeOf and by each constraint's validateEObject.
	 */
	@Override
	public boolean targetsEvent(Notification notification) {
		return true;
	}

	/**
	 * Here the object types are defined, that cause the validation.
	 * @param eObject	The changed object
	 */
	@Override
	public boolean targetsTypeOf(EObject eObject) {
		
		if(eObject instanceof BlockInterface 
		   || eObject instanceof AbstractBlock
		){
			return true;
		}
		
		return false;
	}

}
