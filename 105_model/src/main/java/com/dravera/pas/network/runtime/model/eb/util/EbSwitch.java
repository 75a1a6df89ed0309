/*
 * Dispatches an eb model object by its classifier ID to type-specific case methods and returns the
 * first non-null result. For classifier 0 the chain runs caseEventBrokerSFWEntity, then
 * caseISFWEntity, caseIEntity and finally defaultCase. Any other ID goes straight to defaultCase.
 * Every case method here returns null, so subclasses override the ones they need.
 */
package com.dravera.pas.network.runtime.model.eb.util;

import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class EbSwitch<T> extends Switch<T> {
	
	
protected static EbPackage modelPackage;

public EbSwitch(){
			if(modelPackage==null){
				
				modelPackage=EbPackage.eINSTANCE;
				
			}
			
		}
	
	@Override
protected  boolean isSwitchFor(EPackage ePackage) {
		// Only the eb package is routed to the ID-based doSwitch below.
		if (ePackage==modelPackage){
			
			return true;
			
		}else{
			return false;
		}
	}
	
	
	protected  T doSwitch(int classifierID, EObject theEObject) {
			switch (classifierID) {	
		 case 0 :{
			    EventBrokerSFWEntity eventBrokerSFWEntity = (EventBrokerSFWEntity)theEObject;
			    T result = caseEventBrokerSFWEntity(eventBrokerSFWEntity);
			    // Falls from the most to the least specific type and stops at the first non-null
			    // answer.
			    if (result == null) result = caseISFWEntity(eventBrokerSFWEntity);
			    if (result == null) result = caseIEntity(eventBrokerSFWEntity);
			    if (result == null) result = defaultCase(theEObject);
			    return result;
			   }
			
			    
		     default:{
		    	 T result = defaultCase(theEObject);
		    	    return result;
		     }
			
			    
			    
			}	
			
	
	
}
	
	public T caseISFWEntity(ISFWEntity object){

		return null;

	}
	
	public T caseIEntity(IEntity object){
		
		return null;

}
	
	public T caseEventBrokerSFWEntity(EventBrokerSFWEntity object){
		
		return null;

}
	
	public T defaultCase(EObject object) {
		
		return null;

	}
}
