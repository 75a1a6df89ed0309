/*
 * Finds the elements that one source element of a data flow node connects to across the network
 * model, and keeps them in targetElements. hasNextElements clears that list and checks that the
 * source's node has a first parent task whose entity has a device. For a consumption it then fills
 * the list from the device's DataBroker mappings; for a production it uses the network manager's
 * fail-safe Rx SPDOs whose production ID matches. getNextElements returns the list and searches
 * again only while elementsBeenFound is false.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class NetworkElementConnectionStrategyImpl extends EObjectImpl implements NetworkElementConnectionStrategy {

	/**
	 * Search origin. It may be an unresolved proxy until getSourceElement resolves it.
	 * hasNextElements reads the field directly, so it must be set before any search.
	 */
	protected Element sourceElement;
	

	/**
	 * Created lazily. It resolves proxies on access and is cleared at the start of every
	 * hasNextElements call.
	 */
	protected EList<Element> targetElements;
	

	protected static final boolean ELEMENTS_BEEN_FOUND_EDEFAULT=false;


	protected boolean elementsBeenFound=ELEMENTS_BEEN_FOUND_EDEFAULT;


	protected NetworkElementConnectionStrategyImpl() {
		super();
	}


	@Override
		protected EClass eStaticClass(){

			return NetworkmanagerPackage.Literals.NETWORK_ELEMENT_CONNECTION_STRATEGY;


	}


	public Element getSourceElement(){
		// Resolves the proxy in place and notifies RESOLVE only if resolution produced a different
		// object.
		if(sourceElement!=null&&sourceElement.eIsProxy()){
			InternalEObject oldSourceElement=(InternalEObject) sourceElement;
			sourceElement=(Element)eResolveProxy(oldSourceElement);
			if(sourceElement!=oldSourceElement){
				if(eNotificationRequired())
					eNotify(new ENotificationImpl(this,Notification.RESOLVE,0,oldSourceElement,sourceElement));
			}
		}
		return sourceElement;

	}


	/**
	 * Raw field without proxy resolution; eGet uses it when resolve is false.
	 */
	public Element basicGetSourceElement(){

		return sourceElement;

	}


	public void setSourceElement(Element newSourceElement){
		Element oldSourceElement=sourceElement;
		sourceElement=newSourceElement;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this,Notification.SET,0,oldSourceElement,sourceElement));

	}


	public EList<Element> getTargetElements(){
		if(targetElements==null){

			targetElements=(EList)new EObjectResolvingEList(Element.class,this,1);


		}
		return targetElements;

	}


	public boolean isElementsBeenFound(){

		return elementsBeenFound;

	}


	public void setElementsBeenFound(boolean newElementsBeenFound){
		boolean oldElementsBeenFound=elementsBeenFound;
		elementsBeenFound=newElementsBeenFound;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this,Notification.SET, 2,oldElementsBeenFound,elementsBeenFound));

	}


	public EList<Element> getNextElements(){

		// While the flag is false, each call repeats the search and rebuilds the list.
		if (!isElementsBeenFound()) {
			hasNextElements();
		}
		return getTargetElements();
		

	}


	 public boolean hasNextElements() {
		 // Clearing first means an early false return leaves the list empty instead of holding
		 // older results.
		 getTargetElements().clear();
			if(sourceElement.getParentDataFlowNode()==null){
				return false;
			}
			// Only the first parent task counts; an empty task list or a null first entry ends the
			// search.
			if(sourceElement.getParentDataFlowNode().getParentTasks().isEmpty()||sourceElement.getParentDataFlowNode().getParentTasks().get(0)==null){
				return false;
			}
			if(sourceElement.getParentDataFlowNode().getParentTasks().get(0).getParentEntity()==null){
				return false;
			}
			if(sourceElement.getParentDataFlowNode().getParentTasks().get(0).getParentEntity().getParentDevice()==null){
				return false;
			}
			
			//find elements depending if consumption or production:
			if(sourceElement.getParentDataFlowNode() instanceof Consumption){
				processConsumptionElement();
			}

		
			// Independent of the consumption branch; both add to the same list.
			if(sourceElement.getParentDataFlowNode() instanceof Production){
				processProductionElement();
			}
			
			boolean result = true;
			
			// True only if some branch added at least one target.
			if(getTargetElements().isEmpty()){
				result = false;
			}
		
			return result;
	 }

		private void processConsumptionElement(){
			// consumption -> Elements mapped through the DataBroker:
			DataBroker dBroker = (DataBroker) sourceElement.getParentDataFlowNode().getParentTasks().get(0).getParentEntity().getParentDevice().getDataBroker();
			Consumption thisConsumption = (Consumption) sourceElement.getParentDataFlowNode();
			
			// Mappings are matched by identity to this Consumption object. elementIndex is the
			// source's position within it.
			for(ConsumptionMapping consMapping : dBroker.getConsumptionMappings()){
				// check if its the right mapping to consider:
				if(consMapping.getConsumption() == thisConsumption){
					// yes, it is, so find the index
					int elementIndex = thisConsumption.getIndexFromElement(sourceElement);
					// find the target element for the source index:
					for(ConsumptionMappingElement mapElement : consMapping.getConsumptionMappingElements()){

						if((elementIndex == mapElement.getConsumptionElementIndex()) && mapElement.getProductionElements().size() > 0){
							// only the first production element with a production is taken:
							for(Object item : mapElement.getProductionElements()){
								ConsumptionMappingElementProductionElement productionElement = (ConsumptionMappingElementProductionElement) item;
								// Each mapping entry at the source's index adds at most one
								// target, taken from the first production element whose production
								// is non-null. For example, with productions null, P and Q, only
								// P's element is added.
								if(productionElement.getProduction() != null){
									Element elt = productionElement.getProduction().getElementFromIndex(productionElement.getProductionElementIndex());
									getTargetElements().add(elt);
									break;
								}
							}
						}
					}
				}
			}
			
		}
		
		private void processProductionElement(){
			

			// then find all nwmgrs that receive from it:
			NetworkManagerSystemEntity nwManager = (NetworkManagerSystemEntity)((Task)sourceElement.getParentDataFlowNode().getParentTasks().get(0)).getParentEntity();
		
			Production production = (Production) sourceElement.getParentDataFlowNode();
		
				// Assumes the first parent task's entity is a NetworkManagerSystemEntity that has
				// a fail-safe SPDO configuration; otherwise the cast or the chained getters throw.
				SPDO_Configuration spdos = nwManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration();
				
				for(RxSPDO rxspdo : spdos.getFs_rx_spdo_list()){
					
							if(rxspdo.getProductionID()==null) {System.err.println("DANGER!! RXSPDO Production ID is NULL");};
							if(production.getProductionName() == null) { System.err.println("DANGER!! Production Name is NULL");};
							// Compares with the production name, ignoring case. Null IDs are
							// reported on System.err and never match. Each matching SPDO that has
							// a sender consumption adds targets.
							if(rxspdo.getProductionID()!=null&&rxspdo.getProductionID().equalsIgnoreCase(production.getProductionName())){
								
									Consumption otherSide = rxspdo.getSenderConsumption();
										if(otherSide != null){
								
											findMapping(otherSide, sourceElement);
										}
									
									
								}
					}
				}

			

			
			
			
		
		
		private void findMapping(Consumption consumption, Element source){
			//yes we found the mapping to elements intra network manager
			if(consumption == null){ System.err.println("Consumption is null... this is bad"); }

			// Counts positions in the source node's element list. For each element equal to
			// source, the consumption element at that same index becomes a target; a source at
			// position 2 maps to consumption.getElementFromIndex(2).
			int index = 0;
			for(Element e : source.getParentDataFlowNode().getElements()){
				if(e.equals(source)){
					Element mappedElement = consumption.getElementFromIndex(index);
					getTargetElements().add(mappedElement);
				}
				
				index++;
			}
	}


	@SuppressWarnings("unchecked")
	@Override
		public Object eGet(int featureID,boolean resolve,boolean coreType){
			// Feature IDs match the notifications: 0 is the source, 1 the targets and 2 the flag.
			// Other IDs go to the superclass.
			switch(featureID){
				case 0:
					if(resolve)return getSourceElement();
					return basicGetSourceElement();
				case 1:
					return getTargetElements();
				case 2:
					return isElementsBeenFound();
			}
			return super.eGet(featureID,resolve,coreType);
	}


	@SuppressWarnings("unchecked")
	@Override
		public void eSet(int featureID,Object newValue){
			switch(featureID){
				case 0:
					setSourceElement((Element)newValue);
					return;
				case 1:
					getTargetElements().clear();
					// Replaces the list contents wholesale; newValue must be a Collection of
					// Element.
					getTargetElements().addAll((Collection<? extends Element>)newValue);
					return;
				case 2:
					// Unboxing makes a null newValue throw NullPointerException.
					setElementsBeenFound((Boolean)newValue);
					return;
			}
			super.eSet(featureID,newValue);
	}


	@Override
		public void eUnset(int featureID){
			switch(featureID){
				// Unsetting restores the defaults: a null source, an empty target list and a false
				// flag.
				case 0:
					setSourceElement((Element)null);
					return;
				case 1:
					getTargetElements().clear();
					return;
				case 2:
					setElementsBeenFound(ELEMENTS_BEEN_FOUND_EDEFAULT);
					return;
			}
			super.eUnset(featureID);
	}


	@Override
		public boolean eIsSet(int featureID){
			switch(featureID){
				case 0:
					return sourceElement!=null;
				case 1:
					// An empty or never-created target list counts as unset.
					return targetElements!=null&&!targetElements.isEmpty();
				case 2:
					return elementsBeenFound!=ELEMENTS_BEEN_FOUND_EDEFAULT;
			}
			return super.eIsSet(featureID);
	}


	@Override
		public String toString(){
			// Proxies print only the superclass form, without the flag.
			if(eIsProxy())return super.toString();
			StringBuilder result=new StringBuilder(super.toString());
			result.append(" (elementsBeenFound: ");
			result.append(elementsBeenFound);
			result.append(')');
			return result.toString();
	}

} //NetworkElementConnectionStrategyImpl
