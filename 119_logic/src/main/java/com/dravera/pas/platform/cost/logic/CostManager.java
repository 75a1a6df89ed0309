/*
 * Builds a project's chargeable items from three platform services, and prices features and
 * communications against the price list catalogue. getCharageableItems gathers blocks, then
 * features, then communications. Blocks take their amount from the block service. Features and
 * communications are matched by name to a catalogue entry, and any that end with a zero amount are
 * dropped. getProjectCost works separately: it totals the item list given to the constructor, not
 * the list built here.
 */
package com.dravera.pas.platform.cost.logic;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.cost.model.impl.CostFactoryImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.info.BasicDomainInfo;
import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IDeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Suppresses Eclipse restricted-access warnings, since the class reaches platform service beans
 * and EMF factories.
 */
@SuppressWarnings("restriction")
public class CostManager {
	
	private ProjectCostCalculator projectCostCalculator = null;
	private IPasProject pasProject = null;
	
	/**
	 * getProjectCost sums this list as held, so changes made to it later show up in the next
	 * total.
	 */
	private EList<ChargeableItem> projectItems = null;
	
	public CostManager(IPasProject project, EList<ChargeableItem> projectItems) {
		pasProject = project;
		this.projectItems = projectItems;
		projectCostCalculator = new ProjectCostCalculator();
	}
	
	/**
	 * The calculator adds the block amounts above zero to all feature, communication and
	 * pay-per-use amounts.
	 */
	public long getProjectCost(){
		return projectCostCalculator.calculateProjectCost(projectItems);
	}
	
	/**
	 * Returns a new list on each call. Every call queries the three services again and loads the
	 * price list twice for each feature or communication.
	 */
	public List<ChargeableItem> getCharageableItems(){
		List<ChargeableItem> listOfChargeableItems = new ArrayList<ChargeableItem>();
		listOfChargeableItems.addAll(getCharageableBlocksInProject());
		listOfChargeableItems.addAll(getCharageableFeaturesInProject());
		listOfChargeableItems.addAll(getCharageableCommunicationsInProject());
		return listOfChargeableItems;
	}
	
	private PASunit getCostFromPASCatalogue(BasicDomainInfo projectItem){
		// With no catalogue match, the returned item carries a newly created PASunit, so the
		// assertion can only fail for a matched entry that has no cost.
		ChargeableItem pasCatalogueItem = getPASCatalogueItem(projectItem);	
		PASunit value = CostFactory.eINSTANCE.createPASunit();
		Assert.isNotNull(pasCatalogueItem.getCost());
		value.setAmount(pasCatalogueItem.getCost().getAmount());
		return value;
	}
	
	private String getDescriptionFromPASCatalogue(BasicDomainInfo projectItem){
		// Repeats the lookup and loads the price list again; setChargeableItem turns a null
		// description into a blank.
		ChargeableItem pasCatalogueItem = getPASCatalogueItem(projectItem);
		String value = pasCatalogueItem.getDescription();
		return value;
	}
	
	/**
	 * Compares each catalogue id with the item's name and keeps the last match, because the loop
	 * never stops early. With no match, it returns a new item holding a fresh cost unit rather
	 * than null.
	 */
	private ChargeableItem getPASCatalogueItem(BasicDomainInfo block){
		PASPriceListCatalogue priceListCatalogue = new PASPriceListCatalogue();
		ChargeableItem blockFound = CostFactory.eINSTANCE.createChargeableItem();
		blockFound.setCost(CostFactory.eINSTANCE.createPASunit());
		String blockName = block.getName();
		EList<ChargeableItem> listOfCatalogueItems = priceListCatalogue.getPASPriceListCatalogue().getChargeableItem();
		for (ChargeableItem priceListBlock : listOfCatalogueItems){
			if(priceListBlock.getId().equals(blockName)){
				blockFound = priceListBlock;
			}
		}
		return blockFound;
	}
	
	private List<ChargeableItem> getCharageableCommunicationsInProject(){
		List<ChargeableItem> listOfProjectComms = new ArrayList<ChargeableItem>();
		List<String> listOfCommunications = new ArrayList<String>();
		IDeviceCommsInfo communicationInfoService = (IDeviceCommsInfo) PASServicePlugin.getPASService(IDeviceCommsInfo.class.getName());
		List<DeviceCommsInfo> communicationListing = communicationInfoService.getDeviceCommunicationsUsed(pasProject);
		// Example: three instances named X of a non-stackable type give one entry, while a
		// stackable type, or no type, gives three.
		for (DeviceCommsInfo communication : communicationListing){
			/*
			 * if the communication is not stackable we need to add only a single entry while if its stackable we need
			 * to add a distinct entry for each instance on the project
			 */
			if (communication.getType() != null && !communication.getType().isStackable() ){
				// Names are recorded in both branches, so a non-stackable instance that follows a
				// stackable one of the same name adds nothing.
				if(!listOfCommunications.contains(communication.getName())){
					listOfCommunications.add(communication.getName());
					listOfProjectComms.add(setChargeableItem(communication, ItemCategories.COMMUNICATION));
				}
			} else {
				listOfCommunications.add(communication.getName());
				listOfProjectComms.add(setChargeableItem(communication, ItemCategories.COMMUNICATION));
			}
		}
		// Zero-amount entries are collected first and removed afterwards, because removing inside
		// the for-each loop would throw ConcurrentModificationException.
		List<ChargeableItem> commsToRemove = new ArrayList<ChargeableItem>();
		for(ChargeableItem chargeableFeature : listOfProjectComms){
			if (chargeableFeature.getCost().getAmount() == 0){
				commsToRemove.add(chargeableFeature);
			}
		}
		listOfProjectComms.removeAll(commsToRemove);
		return listOfProjectComms;
	}
	
	
	private List<ChargeableItem> getCharageableFeaturesInProject(){
		List<ChargeableItem> listOfProjectFeatures = new ArrayList<ChargeableItem>();
		IFeatureInfo blockInfoService = (IFeatureInfo) PASServicePlugin.getPASService(IFeatureInfo.class.getName());
		// This call takes no project argument, and every reported feature gets its own entry, with
		// no de-duplication by name.
		List<FeatureInfo> featureListing = blockInfoService.getFeaturesUsed();
		for (FeatureInfo feature : featureListing){
			listOfProjectFeatures.add(setChargeableItem(feature, ItemCategories.FEATURE));
		}
		List<ChargeableItem> featuresToRemove = new ArrayList<ChargeableItem>();
		for(ChargeableItem chargeableFeature : listOfProjectFeatures){
			if (chargeableFeature.getCost().getAmount() == 0){
				featuresToRemove.add(chargeableFeature);
			}
		}
		listOfProjectFeatures.removeAll(featuresToRemove);
		return listOfProjectFeatures;
	}

	/**
	 * Blocks are priced from the service's value and keyed by location, not looked up in the
	 * catalogue, and zero-value blocks are kept.
	 */
	private List<ChargeableItem> getCharageableBlocksInProject(){
		List<ChargeableItem> listOfProjectBlocks = new ArrayList<ChargeableItem>();
		IBlockInfo blockInfoService = (IBlockInfo) PASServicePlugin.getPASService(IBlockInfo.class.getName());
		List<BlockInfo> blockCosting = blockInfoService.getBlocksUsed();
		for (BlockInfo block : blockCosting){
			ChargeableItem chargeableItem = CostFactoryImpl.eINSTANCE.createChargeableItem();
			chargeableItem.setName(block.getName());
			chargeableItem.setId(block.getBlockLocation());
			chargeableItem.setCategory(ItemCategories.BLOCK);
			PASunit value = CostFactory.eINSTANCE.createPASunit();
			value.setAmount(block.getValue());
			chargeableItem.setCost(value);
			chargeableItem.setPayPerInstance(false);
			chargeableItem.setVersion((block.getBlockVersion()));
			listOfProjectBlocks.add(chargeableItem);
		}
		return listOfProjectBlocks;
	}
	
	private ChargeableItem setChargeableItem(BasicDomainInfo domainInfo, ItemCategories category){
			ChargeableItem chargeableItem = CostFactoryImpl.eINSTANCE.createChargeableItem();
			chargeableItem.setCategory(category);
			chargeableItem.setName(domainInfo.getName());
			// Features and communications get a single-space id, while blocks use their location.
			chargeableItem.setId(" ");
			chargeableItem.setCost(getCostFromPASCatalogue(domainInfo));
			chargeableItem.setDescription(getDescriptionFromPASCatalogue(domainInfo));
			// A null description becomes a single space, so callers never receive null here.
			if(chargeableItem.getDescription() == null){
				chargeableItem.setDescription(" ");
			}
			chargeableItem.setPayPerInstance(false);
			return chargeableItem;
	}
}
