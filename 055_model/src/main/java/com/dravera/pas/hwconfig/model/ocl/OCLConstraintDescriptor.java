/*
 * Describes one parsed OCL constraint to the EMF validation framework. It builds an id from the
 * namespace and the constraint name, and reports severity, evaluation mode and status code. Its
 * message pattern comes from Messages under that id. Change notifications are filtered through a
 * map from event names to feature names. The two static getEventType overloads convert between the
 * event names used in that map and Notification event-type constants, and targetsEvent uses the
 * int-to-name direction to look notifications up.
 */
package com.dravera.pas.hwconfig.model.ocl;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.validation.model.ConstraintSeverity;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.AbstractConstraintDescriptor;
import org.eclipse.ocl.ecore.Constraint;

class OCLConstraintDescriptor extends AbstractConstraintDescriptor{

	private final Constraint constraint;

	private final String id;

	private final String name;

	private final String namespace;

	private final int code;
	private final ConstraintSeverity severity;
	private final EvaluationMode mode;
	/**
	 * Keys are event names such as "Set" and values are feature names; only the second constructor
	 * assigns it.
	 */
	private HashMap<String,ArrayList<String>> eventFeatureMap;

	public OCLConstraintDescriptor(String namespace, Constraint constraint, int code){
		super();
		this.constraint = constraint;

		// An unnamed constraint gets the hex form of its identity hash as its name; for namespace
		// "a.b" and name "c" the id is "a.b.c".
		String name = constraint.getName();
		if(name == null){
			name = Long.toHexString(System.identityHashCode(constraint));
		}

		this.id = namespace + '.' + name;
		this.name = name;
		this.namespace = namespace;
		this.code = code;
		this.severity = ConstraintSeverity.ERROR;
		this.mode = EvaluationMode.BATCH;
	}
	/**
	 * Creates a descriptor with the given severity, evaluation mode and
	 * event/feature filter.
	 * 
	 * @param namespace
	 * @param constraint
	 * @param code
	 */
	public OCLConstraintDescriptor(String namespace, Constraint constraint, int code, String severity,String mode, HashMap<String,ArrayList<String>> eventFeatureMap){
		super();
		this.constraint = constraint;

		String name = constraint.getName();
		if(name == null){
			name = Long.toHexString(System.identityHashCode(constraint));
		}

		this.id = namespace + '.' + name;
		this.name = name;
		this.namespace = namespace;
		this.code = code;
		// Severity and mode come from the configured strings through the framework's getInstance
		// lookups, instead of the fixed ERROR and BATCH of the first constructor.
		this.severity = ConstraintSeverity.getInstance(severity);
		this.mode = EvaluationMode.getInstance(mode);
		this.eventFeatureMap = eventFeatureMap;
	}

	final Constraint getConstraint(){
		return constraint;
	}

	// implements the interface method
	public String getBody(){
		return constraint.getSpecification().getBodyExpression().toString();
	}

	// implements the interface method
	public String getDescription(){
		return getBody();
	}

	// implements the interface method
	public EvaluationMode getEvaluationMode(){
		return mode;
	}

	// implements the interface method
	public String getId(){
		return id;
	}

	// implements the interface method
	public String getMessagePattern(){
		// Null when the bundle has no entry for the id.
		return Messages.getString(getId());
	}

	// implements the interface method
	public String getName(){
		return name;
	}

	// implements the interface method
	public String getPluginId(){
		return namespace;
	}

	// implements the interface method
	public ConstraintSeverity getSeverity(){
		return severity;
	}

	// implements the interface method
	public int getStatusCode(){
		return code;
	}

	// implements the interface method
	public boolean targetsEvent(Notification notification){
		
		//No Events configured
		if(eventFeatureMap.size() <= 0){
			return true;
		}
		
		//iterate only on contraints whose events are configured
		if(eventFeatureMap.containsKey(getEventType(notification.getEventType()))){
			
			ArrayList<String> features = eventFeatureMap.get(getEventType(notification.getEventType()));
			
			if(features != null){
				if(features.size() > 0){
					EStructuralFeature changedFeature = null;
					
					if(notification.getFeature() instanceof EStructuralFeature){
						changedFeature = (EStructuralFeature)notification.getFeature();
						return features.contains(changedFeature.getName());
					}
				}
			}
			
			// A configured event with no feature names matches, and so does a notification whose
			// feature is not an EStructuralFeature.
			return true;
		}
		
		return false;
	}

	// implements the interface method
	public boolean targetsTypeOf(EObject eObject){
		// The constraint applies to objects that are instances of the type of its OCL context
		// variable.
		EClassifier constrained = constraint.getSpecification().getContextVariable().getType();
		return constrained.isInstance(eObject);
	}
	
	/**
	 * Names must match exactly, case included ("Add many" but "Remove Many"); "Any" and any
	 * unknown name give -1.
	 */
	public static int getEventType(String eventString){
		if("Any".equals(eventString)){
			return -1;
		}else if("Add".equals(eventString)){
			return Notification.ADD;
		}else if("Add many".equals(eventString)){
			return Notification.ADD_MANY;
		}else if("Create".equals(eventString)){
			return Notification.CREATE;
		}else if("Move".equals(eventString)){
			return Notification.MOVE;
		}else if("Remove".equals(eventString)){
			return Notification.REMOVE;
		}else if("Remove Many".equals(eventString)){
			return Notification.REMOVE_MANY;
		}else if("Removing Adapter".equals(eventString)){
			return Notification.REMOVING_ADAPTER;
		}else if("Resolve".equals(eventString)){
			return Notification.RESOLVE;
		}else if("Set".equals(eventString)){
			return Notification.SET;
		}else if("Unset".equals(eventString)){		
			return Notification.UNSET;
		}
		return -1;
	}
	
	public static String getEventType(int eventType){
		// -1 and any unlisted type both map back to "Any", so each listed name survives a round
		// trip through both overloads.
		switch (eventType) {
		case -1:
			return "Any";
		case Notification.ADD :			
			return "Add";
		case Notification.ADD_MANY :			
			return "Add many";
		case Notification.CREATE:			
			return "Create";
		case Notification.MOVE:			
			return "Move";
		case Notification.REMOVE:			
			return "Remove";
		case Notification.REMOVE_MANY:			
			return "Remove Many";
		case Notification.REMOVING_ADAPTER:			
			return "Removing Adapter";
		case Notification.RESOLVE:			
			return "Resolve";
		case Notification.SET:			
			return "Set";
		case Notification.UNSET:			
			return "Unset";
		default: 
			return "Any";
		}
	}

}
