/*
 * Creates EMF adapters for objects of the eb model package. isFactoryForType accepts the package
 * itself or any EObject whose class belongs to it. createAdapter hands the target to an EbSwitch
 * whose cases each call one create method. Every create method here returns null, so the switch
 * falls through from the entity case to the interface cases and finally to createEObjectAdapter; a
 * subclass overrides them to supply adapters.
 */
package com.dravera.pas.network.runtime.model.eb.util;

import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class EbAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Static, so it is shared by all instances. The first constructor call sets it from
	 * EbPackage.eINSTANCE, and isFactoryForType compares against it by identity.
	 */
	protected static EbPackage modelPackage;
	

	
	public EbAdapterFactory(){
		if(modelPackage==null){
			
			modelPackage=EbPackage.eINSTANCE;
			
		}
		
	}
	
	@Override
		public boolean isFactoryForType(Object object){
			if(object==modelPackage){
				
				return true;
				
			}
			if (object instanceof EObject) {
				if(((EObject)object).eClass().getEPackage()==modelPackage){
					
					return true;
					
				}else{
					
					return false;
				}
			}
			return false;
			
		}
	
	
	
	protected EbSwitch<Adapter> modelSwitch=new EbSwitch<Adapter>(){
		@Override
			public Adapter caseEventBrokerSFWEntity(EventBrokerSFWEntity object){
				return createEventBrokerSFWEntityAdapter();
			}
		@Override
			public Adapter caseIEntity(IEntity object){

				return createIEntityAdapter();

		}
		@Override
			public Adapter caseISFWEntity(ISFWEntity object){

				return createISFWEntityAdapter();

		}
		@Override
			public Adapter defaultCase(EObject object){

				return createEObjectAdapter();

		}
	};

	@Override
		public Adapter createAdapter(Notifier target){


			// Casts without a check, so a Notifier that is not an EObject throws
			// ClassCastException.
			return  (Adapter) modelSwitch.doSwitch((EObject)target);


	}
	
	public Adapter createEventBrokerSFWEntityAdapter() {
		
		return null;

	};
	
	public Adapter createIEntityAdapter() {
		
		return null;

	};
	
	public Adapter createISFWEntityAdapter() {
		
		return null;

	};
	
	public Adapter createEObjectAdapter() {
		
		return null;

	};

}
