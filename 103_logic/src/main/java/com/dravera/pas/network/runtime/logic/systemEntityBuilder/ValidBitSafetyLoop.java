package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton Class to store the valid signal of the production elements during the consumption creation process and
 * validate after the split of the consumption that the validBit has been transferred correctly to the new elements after the
 * split has been performed. This singleton has a state
 *
 */
public enum ValidBitSafetyLoop {
	/**
	 * Enum singleton that shares one map across all callers. The validation sees only what the
	 * most recent store call recorded.
	 */
	INSTANCE;

	//This map stores the original productionElements with valid bit for later check.
	//Key is productionElement, value is productionElement containing the valid bit
	private HashMap<Element, Element> _elementsWithValidBits = null;

	/**
	 * Stores the relationship to the production elements with valid bit.
	 * @param currConsumption
	 */
	public void storeConsumptionElementsWithValidBits(Consumption currConsumption) {
		//If the map hasnt been created yet, create it the first time. if it has been created already,
		//clear it for its new usage with the current consumption 
		if(_elementsWithValidBits == null) {
			_elementsWithValidBits = new HashMap<Element, Element>();
		}else {
			// Clearing drops the entries of the previous consumption, so only one consumption is
			// tracked at a time.
			_elementsWithValidBits.clear();
		}
		
		// Only elements that already carry a valid bit are recorded. Elements without one become
		// the reference for "must have none" in the validation.
		for (Element currConsumptionElement : currConsumption.getElements()) {
			if (currConsumptionElement.getValidBit() != null){
				_elementsWithValidBits.put(currConsumptionElement, currConsumptionElement.getValidBit());
			}
		}
	}
	
	/**
	 * Validates the production elements valid bits transfer to the new elements in the split consumptions
	 * @param splitConsumptions
	 * @param cloneMap
	 * @return
	 */
	public boolean validateProdutionElementsValidBitsFollowingSplit(List<Consumption> splitConsumptions, 
			Map<Element, Element> cloneMap) {
		
		// This must run after storeConsumptionElementsWithValidBits. Before that the map is null
		// and this throws. An empty split list returns true.
		for(Consumption currConsumption : splitConsumptions) {
			for(Element currElement : currConsumption.getElements()) {
				if(_elementsWithValidBits.keySet().contains(currElement)) {
					// The split element's valid bit may be a clone, so cloneMap leads back to its
					// original. If it is not a clone, the valid bit itself is compared.
					Element originalValidBit = cloneMap.get(currElement.getValidBit());
					if(originalValidBit == null) {
						originalValidBit = currElement.getValidBit();
					}

					// Fails if a recorded element has lost its valid bit, or if its valid bit does
					// not lead back to the one recorded before the split.
					if(currElement.getValidBit() == null || 
							(originalValidBit != null && !originalValidBit.equals(_elementsWithValidBits.get(currElement)))) {					
						BuildManager.handleSafetyLoopException(
								new SafetyloopException("Missing valid bit for :"+currElement.getElementName()));
						// Stops at the first mismatch after reporting it. Later elements are not
						// checked.
						return false;
					}
				}else if(currElement.getValidBit() != null) {
					BuildManager.handleSafetyLoopException(
							new SafetyloopException("Missing valid bit for :"+currElement.getElementName()));
					return false;
				}
			}
		}
		return true;
	}
}
