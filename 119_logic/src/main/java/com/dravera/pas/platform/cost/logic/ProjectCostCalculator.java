package com.dravera.pas.platform.cost.logic;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;

import org.eclipse.emf.common.util.EList;

/** 
 * The project cost calculator represents the potential model that a given project cost will be calculated.
 */
public class ProjectCostCalculator {

	/** 
	 * calculates the total cost of a project based on current catalogue  configuration.
	 *
	 * @return the calculated value
	 */
	public long calculateProjectCost(EList<ChargeableItem> chargeableItems) {
		long totalCost = 0;
		Long costOfBlocks = calculateTotalCostOfBlocks(chargeableItems);
		Long costOfFeatures = calculateTotalCostOfFeatures(chargeableItems);
		Long costOfCommunications = calculateTotalCostOfCommunications(chargeableItems);
		Long costOfPayPerUse = calculateTotalCostOfPayPerUse(chargeableItems);

		// Only blocks with a positive cost are counted, while the other categories are summed even
		// when negative. Example: blocks of 5 and -2 plus a feature of 3 give 8. The long sums
		// wrap silently on overflow.
		totalCost = costOfBlocks + costOfFeatures + costOfCommunications + costOfPayPerUse;
		return totalCost;
	}

	/** 
	 * calculated the total cost of project blocks
	 * 
	 * @return
	 */
	private Long calculateTotalCostOfBlocks(EList<ChargeableItem> projectCatalogue) {
		Long costOfBlocks = 0l;
		for (ChargeableItem projectItem : projectCatalogue) {
			// Items of categories other than the four checked here add nothing to the total.
			if (projectItem.getCategory() == ItemCategories.BLOCK && projectItem.getCost().getAmount() > 0l) {
				costOfBlocks += projectItem.getCost().getAmount();
			}
		}
		return costOfBlocks;
	}

	/** 
	 * calculated the total cost of project features
	 * 
	 * @return
	 */
	private Long calculateTotalCostOfFeatures(EList<ChargeableItem> listOfFeatures) {
		Long costOfFeatures = 0l;
		for (ChargeableItem projectItem : listOfFeatures) {
			if (projectItem.getCategory() == ItemCategories.FEATURE) {
				costOfFeatures += projectItem.getCost().getAmount();
			}
		}
		return costOfFeatures;
	}

	/** 
	 * calculated the total cost of project communications
	 * 
	 * @return
	 */
	private Long calculateTotalCostOfCommunications(EList<ChargeableItem> listOfFeatures) {
		Long costOfComms = 0l;
		for (ChargeableItem projectItem : listOfFeatures) {
			if (projectItem.getCategory() == ItemCategories.COMMUNICATION) {
				costOfComms += projectItem.getCost().getAmount();
			}
		}
		return costOfComms;
	}

	/** 
	 * calculated the total cost of payPerUse
	 * 
	 * @return
	 */
	private Long calculateTotalCostOfPayPerUse(EList<ChargeableItem> listOfPayPerUse) {
		Long costOfPayPerUse = 0l;
		for (ChargeableItem projectItem : listOfPayPerUse) {
			if (projectItem.getCategory() == ItemCategories.PAY_PER_USE) {
				costOfPayPerUse += projectItem.getCost().getAmount();
			}
		}
		return costOfPayPerUse;
	}
}
