package com.dravera.pas.pmulti.validation.constraints.descriptor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.model.ConstraintSeverity;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.AbstractConstraintDescriptor;

/**
 * General constraint descriptor.
 *
 */
public abstract class APmultiConstraintDescriptor extends AbstractConstraintDescriptor {
	
	/**
	 * IDs come from one counter shared by all descriptor subclasses, in construction order
	 * starting at 0. The same number is used for getId and getStatusCode.
	 */
	private static int _nextID 					= 0;				//Value to increment the constraint id
	private final int _myID 					= _nextID++;		//The constraint id
	private final String _name; 									//The name of the constraint
	private final String _description;								//The description of the constraint
	
	/**
	 * Constructor
	 * @param name			The name of the constraint
	 * @param description	the description of the constraint
	 */
	public APmultiConstraintDescriptor(String name, String description) {
		_name = name;
		_description = description;
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getBody()
	 */
	@Override
	public String getBody(){
		return null;
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getEvaluationMode()
	 */
	@Override
	public EvaluationMode getEvaluationMode(){
		// LIVE mode runs these constraints when the model changes, not only during an explicit
		// batch validation.
		return EvaluationMode.LIVE;
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getId()
	 */
	@Override
	public String getId(){
		// For example, the third descriptor constructed gets the id
		// "com.dravera.pas.pmulti.validation.constraints.2".
		return (this.getPluginId() + ".constraints." + _myID);
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getMessagePattern()
	 */
	@Override
	public String getMessagePattern(){
		return null;
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getName()
	 */
	@Override
	public String getName(){
		return _name;
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getPluginId()
	 */
	@Override
	public String getPluginId(){
		return "com.dravera.pas.pmulti.validation";
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getSeverity()
	 */
	@Override
	public ConstraintSeverity getSeverity(){
		// Every descriptor reports WARNING here. Constraints can still create error markers
		// themselves, as VarInOutConstraint does.
		return ConstraintSeverity.WARNING;
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#getStatusCode()
	 */
	@Override
	public int getStatusCode(){
		// The status code equals the numeric part of getId.
		return _myID;
	}
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#targetsEvent(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	public abstract boolean targetsEvent(Notification notification);
	
	/**
	 * @see org.eclipse.emf.validation.service.IConstraintDescriptor#targetsTypeOf(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public abstract boolean targetsTypeOf(EObject eObject);
	
	/**
	 * Returns the description of the constraint.
	 * @return	the description of the constraint.
	 */
	public String getDescription(){
		return _description;
	}
}
