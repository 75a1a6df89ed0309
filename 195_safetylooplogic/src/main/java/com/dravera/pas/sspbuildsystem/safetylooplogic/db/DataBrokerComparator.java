/*
 * Checks, device by device, that a shadow runtime's data brokers agree with the original
 * runtime's. Devices are paired by lower-cased name; for each pair the configuration document name
 * and fail-safe flag must match, and when fail-safe data is present each FS-marked production,
 * consumption, consumption-production dependency and consumption mapping of the original must have
 * a counterpart in the shadow. Within a broker the check runs one way: items found only in the
 * shadow are never reported. Lookup maps built from the shadow broker are held in fields between
 * steps, so the steps run in a fixed order, and the first mismatch throws SafetyLoopException.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.db;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Walks two runtime networks semantically comparing they can be considered sub sets
 * of the original network.
 */
public class DataBrokerComparator {

	/**
	 * Shadow-broker lookups keyed by lower-cased name (the consumption's name for dependencies and
	 * mappings); each is set just before the step that reads it and reset to null afterwards, so
	 * they hold data only during compareDataBrokers(PilzDevice, PilzDevice).
	 */
	private  Map<String, Production> _shadowDbProductionLookupByNameMap;
	private  Map<String, Consumption> _shadowDbConsumptionLookupByNameMap;
	private  Map<String, ConsumptionProductionDependency> _shadowDbConsumptionProductionDependencyLookupByNameMap;
	private  Map<String, ConsumptionMapping> _shadowDbConsumptionMappingLookupByNameMap;

	/**
	 * Only shadow devices are iterated: a shadow device with no original of the same name is
	 * skipped, and original devices absent from the shadow are not checked. Names match ignoring
	 * case, so shadow "Dev1" pairs with original "DEV1".
	 */
	public void compareDataBrokers(NetworkRuntime runtime, NetworkRuntime shadowRuntime) throws SafetyLoopException{
		Map<String, PilzDevice> originalDeviceLookupMap = buildOriginalDevicesLookupMap(runtime);
		for (PilzDevice shadowRTDevice : shadowRuntime.getDevices()) {
				PilzDevice originalRTDevice = originalDeviceLookupMap.get(shadowRTDevice.getDeviceName().toLowerCase());
				if (originalRTDevice != null) {
					compareDataBrokers(originalRTDevice, shadowRTDevice);
				}
		}
	}

	/**
	 * Keys are lower-cased device names; if two original devices differ only in case, the later
	 * one in getDevices order replaces the earlier.
	 */
	private Map<String, PilzDevice> buildOriginalDevicesLookupMap(NetworkRuntime runtime) {
		Map<String, PilzDevice> deviceLookupMap = new HashMap<String, PilzDevice>();
		for (PilzDevice currDevice : runtime.getDevices()) {
			deviceLookupMap.put(currDevice.getDeviceName()
					.toLowerCase(), currDevice);
		}
		return deviceLookupMap;
	}

	/**
	 * Both brokers are cast to DataBroker and compared first on configuration document name,
	 * ignoring case, then on the fail-safe flag; the four domains are compared only when both hold
	 * fail-safe data.
	 */
	public void compareDataBrokers(PilzDevice device, PilzDevice shadow) throws SafetyLoopException{
		DataBroker realDB = (DataBroker) device.getDataBroker();
		DataBroker shadowDB = (DataBroker) shadow.getDataBroker();
		if (!realDB.getConfigurationDocumentName()
				.equalsIgnoreCase(shadowDB.getConfigurationDocumentName())) {
			throw new SafetyLoopException("DataBroker Configuration Document Name Mismatch "
					+ realDB.getConfigurationDocumentName()
					+ " vs "
					+ shadowDB.getConfigurationDocumentName());
		}
		if (realDB.isContainsFailSafeData() != shadowDB.isContainsFailSafeData()) {
			throw new SafetyLoopException("DataBroker contains FS Mismatch "
					+ realDB.isContainsFailSafeData() + " vs "
					+ shadowDB.isContainsFailSafeData());
		}
		
		// The production map is built first and kept until the end because
		// compareConsumptionProductionDeps reads it through compareProductionLists; each other map
		// is built right before its step and cleared after it.
		if (realDB.isContainsFailSafeData()) {
			// Preprocess shadow lists into hashmaps
			_shadowDbProductionLookupByNameMap = createProductionLookupMap(shadowDB.getProductions());
			// Validate the production domain
			compareProductions(realDB, shadowDB);
			// Preprocess shadow lists into hashmaps
			_shadowDbConsumptionLookupByNameMap = createConsumptionLookupMap(shadowDB.getConsumptions());
			// Validate the consumption domain
			compareConsumptions(realDB, shadowDB);
			_shadowDbConsumptionLookupByNameMap = null;
			// Preprocess shadow lists into hashmaps
			_shadowDbConsumptionProductionDependencyLookupByNameMap = createConsumptionProductionDependencyLookupMap(shadowDB.getConsumptionProductionDependencies());
			// Validate the consumption / production dependency domain
			compareConsumptionProductionDeps(realDB, shadowDB);
			_shadowDbConsumptionProductionDependencyLookupByNameMap = null;
			// Preprocess shadow lists into hashmaps
			_shadowDbConsumptionMappingLookupByNameMap = createConsumptionMappingLookupMap(shadowDB.getConsumptionMappings());
			// Validate the consumption "mapping database" domain
			compareMappings(realDB, shadowDB);
			_shadowDbConsumptionMappingLookupByNameMap = null;
			_shadowDbProductionLookupByNameMap = null;
		}
	}

	/**
	 * For every original mapping whose consumption is FS, finds the shadow mapping by lower-cased
	 * consumption name and pairs their mapping elements by position, 0 with 0, 1 with 1. Within
	 * each pair, every FS production element needs a shadow element with the same production name
	 * and production element index, and the consumption element indexes must be equal.
	 */
	private void compareMappings(DataBroker realDB, DataBroker shadowDB) throws SafetyLoopException{
		//
		// To compare we cycle through all failsafe mappings
		// for the real network and attempt to find corresponding data 
		// values in the shadow network.
		//
		EList<ConsumptionMapping> realMappings = realDB.getConsumptionMappings();
		EList<ConsumptionMapping> shadowMappings = shadowDB.getConsumptionMappings();
		for (ConsumptionMapping cm : realMappings) {
			if (cm.getConsumption().getFsst().equals(Fsst.FS)) {
				// Get a corresponding consumption mapping for the current 
				// mapping from the shadow network.
				ConsumptionMapping shadowMapping = _shadowDbConsumptionMappingLookupByNameMap.get(cm.getConsumption().getConsumptionName().toLowerCase());
				// Null means no shadow mapping's consumption has this name ignoring case; shadow
				// mappings without a consumption were left out of the map.
				if (shadowMapping == null) {
					throw new SafetyLoopException("Could not find a matching mapping for consumption "
									+ " "
									+ cm.getConsumption().getConsumptionName());
				}
				int index=0;
				// Step through consumption mapping elements (mapping to consumption elements)
				for (ConsumptionMappingElement cme : cm.getConsumptionMappingElements()) {
					// The shadow element is read at the same position, so a shadow mapping with
					// fewer elements than the original makes this access throw
					// IndexOutOfBoundsException.
					ConsumptionMappingElement shadowCME = shadowMapping.getConsumptionMappingElements().get(index);
					// Step through each consumption mapping elements 1 or more production mappings
					for (ConsumptionMappingElementProductionElement cmep : cme.getProductionElements()) {
						// If this is defined as a failsafe element
						if (cmep.getProduction().getFsst().equals(Fsst.FS)) {
							// Get the associated shadow value
							ConsumptionMappingElementProductionElement shadowCMEP = getMatchingElement(shadowCME.getProductionElements(), cmep);
							// Null when no shadow production element has the same production name,
							// compared case-sensitively, and the same production element index.
							if (shadowCMEP == null) {
								throw new SafetyLoopException("Consumption Mapping Element Production Name Could Not Be Found "
												+ cmep.getProduction().getProductionName());
							}
							// Guarantee that the order of the production elements of both streams match up
							if (shadowCMEP.getProductionElementIndex() != cmep.getProductionElementIndex()) {
								throw new SafetyLoopException("Production Element Index Mismatch "
												+ cmep.getProductionElementIndex()
												+ " vs "
												+ shadowCMEP.getProductionElementIndex());
							}
						}
					}				
					// Guarantee order of mapping elements for consumption elements 
					if (cme.getConsumptionElementIndex() != shadowCME.getConsumptionElementIndex()) {
						// Reached when elements at the same position differ, e.g. original element
						// 1 has consumption element index 3 but the shadow's element 1 has index
						// 4.
						throw new SafetyLoopException("Consumption Element Index Mismatch "
										+ cme.getConsumptionElementIndex() + " vs "
										+ shadowCME.getConsumptionElementIndex());
					}
					index++;
				}
			}
		}

	}

	/**
	 * Linear search returning the first element whose production name matches exactly, case
	 * included, and whose production element index is equal; a null production on either side
	 * never matches. Returns null when nothing matches, which the caller turns into a
	 * SafetyLoopException.
	 */
	private ConsumptionMappingElementProductionElement getMatchingElement(
			EList<ConsumptionMappingElementProductionElement> list,
			ConsumptionMappingElementProductionElement element) {
		// Step through all production elements within the current consumption mapping element
		for (ConsumptionMappingElementProductionElement c : list) {
			if (c.getProduction() != null && element.getProduction() != null
					&& c.getProduction().getProductionName()
					.equals(element.getProduction().getProductionName()) 
					&& c.getProductionElementIndex() == element.getProductionElementIndex()) {
				// Return a match if found for the current production for the
				// consumption mapping element.
				return c;
			}
		}
		// This should not occur assuming both runtime networks were compiled from the same engineering DB
		return null;
	}

	/**
	 * For each FS consumption in the original dependencies, finds the shadow dependency by
	 * lower-cased consumption name and checks its production list; non-FS consumptions are
	 * skipped.
	 */
	private void compareConsumptionProductionDeps(DataBroker realDB,
			DataBroker shadowDB) throws SafetyLoopException{
		for (int i = 0; i < realDB.getConsumptionProductionDependencies()
				.size(); i++) {
			ConsumptionProductionDependency real = realDB
					.getConsumptionProductionDependencies().get(i);
			if (real.getConsumption().getFsst().equals(Fsst.FS)) {
				ConsumptionProductionDependency shadow = _shadowDbConsumptionProductionDependencyLookupByNameMap.get(real.getConsumption().getConsumptionName().toLowerCase());
				if (shadow == null) {
					throw new SafetyLoopException("Could not find matching Consumption Production Dependency");
				}
				compareProductionLists(real.getProductions(), shadow.getProductions());
			}
		}
	}

	/**
	 * Checks each FS production of the original list against the shadow broker's production map,
	 * so a production counts as present if it exists anywhere in the shadow broker. Needs
	 * _shadowDbProductionLookupByNameMap to be set, which compareDataBrokers does first.
	 */
	private void compareProductionLists(EList<Production> real,
			EList<Production> shadow) throws SafetyLoopException{
		for (Production realP : real) {
			if (realP.getFsst().equals(Fsst.FS)) {
				Production match = _shadowDbProductionLookupByNameMap.get(realP
						.getProductionName().toLowerCase());
				if (match == null) {
					throw new SafetyLoopException("Production list contents mismatch in Databroker. Could not find "
									+ realP.getProductionName());
				}
			}
		}
	}

	/**
	 * Each FS production of the original must exist in the shadow under the same name ignoring
	 * case, and its elements must match by name and type; non-FS productions are ignored.
	 */
	private void compareProductions(DataBroker realDB, DataBroker shadowDB) throws SafetyLoopException{
		for (Production currRealProduction : realDB.getProductions()) {
			if (currRealProduction.getFsst().equals(Fsst.FS)) {
				Production shadow = _shadowDbProductionLookupByNameMap.get(currRealProduction
								.getProductionName().toLowerCase());
				if (shadow == null) {
					throw new SafetyLoopException("No DataBroker Production Name Match for"
									+ currRealProduction.getProductionName());
				}
				compareListOfElements(currRealProduction.getElements(), shadow.getElements());
			}
		}
	}

	/**
	 * Lookup ignores case but the check after it compares names exactly, so an original "Conv1"
	 * finds shadow "conv1" and then fails with a name mismatch; elements are then compared as for
	 * productions.
	 */
	private void compareConsumptions(DataBroker realDB, DataBroker shadowDB) throws SafetyLoopException{
		for (Consumption consumption : realDB.getConsumptions()) {
			if (consumption.getFsst().equals(Fsst.FS)) {
				Consumption shadow = _shadowDbConsumptionLookupByNameMap.get(consumption.getConsumptionName().toLowerCase());
				if (shadow == null) {
					throw new SafetyLoopException("No DataBroker Consumption Name Match for"
									+ consumption.getConsumptionName());
				}
				if (!consumption.getConsumptionName().equals(shadow.getConsumptionName())) {
					throw new SafetyLoopException("DataBroker Consumption Name Mismatch"
									+ consumption.getConsumptionName()
									+ " vs "
									+ shadow.getConsumptionName());
				}
				compareListOfElements(consumption.getElements(), shadow.getElements());
			}
		}
	}

	/**
	 * Keys are lower-cased consumption names, and on duplicate names the later consumption wins. A
	 * consumption whose key cannot be built, such as one with a null name, is logged and left out,
	 * so it later shows up as a missing match.
	 */
	private Map<String, Consumption> createConsumptionLookupMap(EList<Consumption> consumptions) {
		Map<String, Consumption> consumptionLookupByNameMap = new HashMap<String, Consumption>();
		for (Consumption currConsumption : consumptions) {
			try {
				consumptionLookupByNameMap.put(currConsumption.getConsumptionName().toLowerCase(), currConsumption);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		}
		return consumptionLookupByNameMap;
	}

	/**
	 * Same keying and error handling as the consumption map, using production names.
	 */
	private Map<String, Production> createProductionLookupMap(EList<Production> productions) {
		Map<String, Production> productionLookupByNameMap = new HashMap<String, Production>();
		for (Production currProduction : productions) {
			try {
				productionLookupByNameMap.put(currProduction.getProductionName().toLowerCase(), currProduction);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		}
		return productionLookupByNameMap;
	}

	/**
	 * Keyed by the lower-cased name of each dependency's consumption; a dependency with no
	 * consumption or name throws inside the try, is logged and is left out.
	 */
	private Map<String, ConsumptionProductionDependency> createConsumptionProductionDependencyLookupMap(
			EList<ConsumptionProductionDependency> consumptionProductionDependencies) {
		Map<String, ConsumptionProductionDependency> dependencyLookupByNameMap = new HashMap<String, ConsumptionProductionDependency>();
		for (ConsumptionProductionDependency currProductionConsumptionDependancy : consumptionProductionDependencies) {
			try {
				dependencyLookupByNameMap.put(currProductionConsumptionDependancy.getConsumption().getConsumptionName().toLowerCase(), currProductionConsumptionDependancy);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		}
		return dependencyLookupByNameMap;
	}

	/**
	 * Mappings with no consumption are skipped silently; other failures are logged and the mapping
	 * is left out.
	 */
	private Map<String, ConsumptionMapping> createConsumptionMappingLookupMap(EList<ConsumptionMapping> consumptionMappings) {
		Map<String, ConsumptionMapping> consumptionMappingLookupByNameMap = new HashMap<String, ConsumptionMapping>();
		for (ConsumptionMapping currMapping : consumptionMappings) {
			try {
				if (currMapping.getConsumption() != null) 
				consumptionMappingLookupByNameMap.put(currMapping.getConsumption().getConsumptionName().toLowerCase(), currMapping);
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		}
		return consumptionMappingLookupByNameMap;
	}

	/**
	 * Compares the supplied elements using their name and their type.
	 * 
	 * 
	 * @param elements
	 * @param shadows
	 * @throws SafetyLoopException
	 */
	private void compareListOfElements(List<Element> elements,
			List<Element> shadows) throws SafetyLoopException{
		// Names match ignoring case and types by equals; order is not compared, shadow elements
		// missing from the original are ignored, and among duplicate shadow names only the last
		// element is kept.
		Set<String> shadowElementNamesSet = new HashSet<String>();
		Map<String, Element> shadowElementNameToElementLookupMap = new HashMap<String, Element>();
		// Pack the shadow elements in to a view based on name
		for (Element currShadowElement : shadows) {
			String elementLowerCaseName = currShadowElement.getElementName().toLowerCase();
			shadowElementNamesSet.add(elementLowerCaseName);
			shadowElementNameToElementLookupMap.put(elementLowerCaseName, currShadowElement);
		}
		// For all the real elements
		String currElementLowercase="";;
		for (Element currElement : elements) {
			currElementLowercase = currElement.getElementName().toLowerCase();
			// If the real elements are not found in the shadow list, 
			// the shadow runtime does not match.
			if (!shadowElementNamesSet.contains(currElementLowercase)) {
				throw new SafetyLoopException("Could not find a matching element in the shadow runtime for "
								+ currElement.getElementName());
			}
			Element shadowElement = shadowElementNameToElementLookupMap.get(currElementLowercase);
			// Validate that the types are equal.
			if (!currElement.getType().equals(shadowElement.getType())) {
				// For example, original "Speed" and shadow "SPEED" pair up by name and must then
				// have equal types.
				throw new SafetyLoopException("DataBroker Production Element Type Mismatch"
								+ currElement.getType() + " vs "
								+ shadowElement.getType());
			}
		}
	}

}
