/*
 * Checks that a shadow HAL runtime entity is structurally identical to an original one and reports
 * the first difference found as a SafetyLoopException. The public compare entry point runs the
 * configuration check and then the task-structure check. The task-structure check descends through
 * each task's consumptions, productions and assigned POU deployments, and element-level checks sit
 * at the bottom. Every method returns true when it finishes, so callers learn of a mismatch only
 * through the exception, whose message names the differing field and both values. Names and types
 * are compared case-insensitively, and numbers and intervals are compared exactly.
 */
package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

/**
 * Holds no fields, so one instance can be reused for any number of comparisons and keeps nothing
 * between calls.
 */
public class HalRTCompare {

	
	/**
	 * Configuration is checked before task structure, so a differing name or channel count is
	 * reported before any task difference. Only the shadow argument gets an explicit null check
	 * with its own message here.
	 */
	public boolean compare(HalRuntimeEntity halOrigEntity ,HalRuntimeEntity halShadowEntity) throws SafetyLoopException {
		if (halShadowEntity == null)
			throw new SafetyLoopException("[HAL Compare] Entity is Null");
		// Returns normally only on a full match; any mismatch leaves through the thrown exception
		// and skips the task comparison.
		compareConfiguration(halOrigEntity,halShadowEntity);
		compareTaskStructure(halOrigEntity,halShadowEntity);
		
		
		return true;
	}
	
	
	/**
	 * Compares entity type, channel count, entity name, instance name, logical id and then one
	 * physical id per channel. The first difference throws. String fields ignore case, so "Loop1"
	 * and "LOOP1" are accepted as equal.
	 */
	public boolean compareConfiguration(HalRuntimeEntity halOrigEntity ,HalRuntimeEntity halShadowEntity) throws SafetyLoopException {
		if (!(halOrigEntity.getSystemEntityType().equals(halShadowEntity.getSystemEntityType())))
			throw new SafetyLoopException("[HAL Compare] System Entity Mismatch " + halOrigEntity.getSystemEntityType() + " vs " + halShadowEntity.getSystemEntityType());
		if (!(halOrigEntity.getSystemEntityType().equals(halShadowEntity.getSystemEntityType())))
			throw new SafetyLoopException("[HAL Compare] System Entity Mismatch " + halOrigEntity.getSystemEntityType() + " vs " + halShadowEntity.getSystemEntityType());
		if (!(halOrigEntity.getNumberOfChannelsEntityRunsOn() == halShadowEntity.getNumberOfChannelsEntityRunsOn()))
			throw new SafetyLoopException("[HAL Compare] System Entity Channels Mismatch " + halOrigEntity.getNumberOfChannelsEntityRunsOn() + " vs " + halShadowEntity.getNumberOfChannelsEntityRunsOn());
		if (!(halOrigEntity.getEntityName().equalsIgnoreCase(halShadowEntity.getEntityName())))
			throw new SafetyLoopException("[HAL Compare] System Entity Name Mismatch " + halOrigEntity.getEntityName() + " vs " + halShadowEntity.getEntityName());
		if (!(halOrigEntity.getInstanceName().equalsIgnoreCase(halShadowEntity.getInstanceName())))
			throw new SafetyLoopException("[HAL Compare] Instance Name Mismatch " + halOrigEntity.getInstanceName() + " vs " + halShadowEntity.getInstanceName());
		if (!(halOrigEntity.getLogicalId().equalsIgnoreCase(halShadowEntity.getLogicalId())))
			throw new SafetyLoopException("[HAL Compare] Logical ID Mismatch " + halOrigEntity.getLogicalId()  + " vs " + halShadowEntity.getLogicalId());
		// The channel counts were already found equal above, so both entities are asked for the
		// same indexes. For example, with 2 channels, physical ids 0 and 1 are compared.
		for (int i = 0;i<halOrigEntity.getNumberOfChannelsEntityRunsOn();i++) {
			if (!(halOrigEntity.getPhysicalId(i).equalsIgnoreCase(halShadowEntity.getPhysicalId(i))))
			throw new SafetyLoopException("[HAL Compare] Physical ID Mismatch " + halOrigEntity.getPhysicalId(i) + " vs " + halShadowEntity.getPhysicalId(i));
		}
		
		return true;
	}
	
	/**
	 * Pairs tasks by list position rather than by name: the task at index 0 of the original is
	 * compared with the task at index 0 of the shadow, and so on. Reordered but otherwise equal
	 * task lists therefore fail.
	 */
	public boolean compareTaskStructure(HalRuntimeEntity halOrigEntity,HalRuntimeEntity halShadowEntity) throws SafetyLoopException {
		int taskNo=0;
		// Checking sizes first keeps the positional get below within range for every index of the
		// original list.
		if (!(halOrigEntity.getTasks().size() == halShadowEntity.getTasks().size() ))
			throw new SafetyLoopException("[HAL Compare] Entity Task Size Mismatch " + halOrigEntity.getTasks().size() + " vs " + halShadowEntity.getTasks().size());
		for (Task origTask : halOrigEntity.getTasks()) {
			Task shadowTask = halShadowEntity.getTasks().get(taskNo);
			// This catches a null entry stored in the shadow list. An index past the end cannot
			// reach it because the sizes already match.
			if (shadowTask == null)
				throw new SafetyLoopException("Could not find matching shadow task for Task Number : " + taskNo );	
			// Both lists are cast to HalTask, so a task of another Task subtype ends the
			// comparison with a ClassCastException instead of a SafetyLoopException.
			compareTask((HalTask)origTask,(HalTask)shadowTask);
			taskNo++;
		}
		return true;
	}

	/**
	 * Compares scalar task settings first, then list sizes, then consumptions and productions
	 * pairwise by position. POU deployments are compared last, matched by name.
	 */
	private boolean compareTask(HalTask origTask,HalTask shadowTask) throws SafetyLoopException {
		
		if (origTask.getTaskNumber() != shadowTask.getTaskNumber() )
			throw new SafetyLoopException("[HAL Compare] Task Number Mismatch " + origTask.getTaskNumber() + " vs " + shadowTask.getTaskNumber());
		if (origTask.getTaskPriority() != shadowTask.getTaskPriority() )
			throw new SafetyLoopException("[HAL Compare] Task Priority Mismatch " + origTask.getTaskPriority() + " vs " + shadowTask.getTaskPriority());
		// The interval is compared with equals rather than by identity, so two distinct but equal
		// interval objects pass.
		if ( !(origTask.getTaskInterval().equals(shadowTask.getTaskInterval()) )) {
			throw new SafetyLoopException("[HAL Compare] Task Interval Mismatch " + origTask.getTaskInterval() + " vs " + shadowTask.getTaskInterval());
		}
		if (!(origTask.getTaskName().equalsIgnoreCase(shadowTask.getTaskName()))) {
			throw new SafetyLoopException("[HAL Compare] Task Name Mismatch " + origTask.getTaskName() + " vs " + shadowTask.getTaskName());
		}
		
		// Both size checks come before either loop, so a size difference in productions is
		// reported even when the consumptions would also differ element by element.
		if (!(origTask.getConsumptions().size() == shadowTask.getConsumptions().size())) {
			throw new SafetyLoopException("[HAL Compare] Task Consumptions List Size Mismatch " + origTask.getConsumptions().size() + " vs " + shadowTask.getConsumptions().size());
		}
		
		if (!(origTask.getProductions().size() == shadowTask.getProductions().size())) {
			throw new SafetyLoopException("[HAL Compare] Task Productions List Size Mismatch " + origTask.getProductions().size() + " vs " + shadowTask.getProductions().size());
		}
		
		int consumptionNo=0;
		for (Consumption origConsumption : origTask.getConsumptions()) {
			Consumption shadowConsumption = shadowTask.getConsumptions().get(consumptionNo);
			if (shadowConsumption == null)
				throw new SafetyLoopException("[HAL Compare] Could not find matching consumption for " + consumptionNo);
			compareConsumption(origConsumption, shadowConsumption);
			consumptionNo++;
		}
			
		int productionNo=0;
		for (Production origProduction : origTask.getProductions()) {
			Production shadowProduction = shadowTask.getProductions().get(productionNo);
			if (shadowProduction == null)
				throw new SafetyLoopException("[HAL Compare] Could not find matching consumption for " + productionNo);
			compareProduction(origProduction,shadowProduction);
			productionNo++;
		}
		
		// The size check lets the name lookup below start from lists of the same length.
		if (origTask.getTaskAssignedPous().size() != shadowTask.getTaskAssignedPous().size() ) {
			throw new SafetyLoopException("[HAL Compare] Assigned POU Size Mismatch " + origTask.getTaskAssignedPous().size() + " vs " + shadowTask.getTaskAssignedPous().size());
		}
		
		int deploymentNo=0;
		// Deployments are matched by POU instance name, ignoring case, and not by position, so the
		// shadow list may hold them in another order. Each original takes the first shadow entry
		// with its name. Nothing removes a matched entry, so the same shadow entry can be found
		// again for a later original with the same name.
		for (HalDeploymentInformation origDeploymentInformation : origTask.getTaskAssignedPous()) {
			HalDeploymentInformation shadowDeploymentInformation = null;
			for (HalDeploymentInformation deploymentInformation : shadowTask.getTaskAssignedPous()) {
				if (deploymentInformation.getHalPouInstanceName().equalsIgnoreCase(origDeploymentInformation.getHalPouInstanceName()) ) {
					shadowDeploymentInformation = deploymentInformation;
					break;
				}
					
			}

			// deploymentNo counts originals already matched, so the message gives the zero-based
			// position of the original deployment that had no shadow counterpart.
			if (shadowDeploymentInformation == null)
				throw new SafetyLoopException("[HAL Compare] Could not find matching deployment for " + deploymentNo);
			compareDeployment(origDeploymentInformation, shadowDeploymentInformation);
			deploymentNo++;
		}
		
		
		return true;
	}
	

	/**
	 * Checks name, valid time and element count, then compares elements pairwise by position with
	 * the production flag set, so valid bits are checked as well.
	 */
	private boolean compareProduction(Production origProduction, Production shadowProduction) throws SafetyLoopException {
		if (!(origProduction.getProductionName().equalsIgnoreCase(shadowProduction.getProductionName())))
			throw new SafetyLoopException("[HAL Compare] Production Name Mismatch " + origProduction.getProductionName() + " vs " + shadowProduction.getProductionName());
		if (origProduction.getValidTime() != shadowProduction.getValidTime())
			throw new SafetyLoopException("[HAL Compare] Production Valid Time Mismatch " + origProduction.getValidTime() + " vs " + shadowProduction.getValidTime());
		if (origProduction.getElements().size() != shadowProduction.getElements().size() )
			throw new SafetyLoopException("[HAL Compare] Production Element List Size Mismatch " + origProduction.getElements().size() + " vs " + shadowProduction.getElements().size());
		int elementNo=0;
		for (Element origElement : origProduction.getElements()) {
			// No null test is needed here, because compareElement accepts a pair of nulls and
			// rejects a single null.
			Element shadowElement = shadowProduction.getElements().get(elementNo);
			compareElement(origElement,shadowElement,true);
			elementNo++;
		}
		
		return true;
	}
	
	
	/**
	 * Mirrors the production check with grace time in place of valid time. Elements are compared
	 * with the production flag cleared, so consumption valid bits are not examined.
	 */
	private boolean compareConsumption(Consumption origConsumption,	Consumption shadowConsumption) throws SafetyLoopException {
		if (!(origConsumption.getConsumptionName().equalsIgnoreCase(shadowConsumption.getConsumptionName())))
			throw new SafetyLoopException("[HAL Compare] Consumption name mismatch " + origConsumption.getConsumptionName()  + " vs " + shadowConsumption.getConsumptionName());
		if (origConsumption.getGraceTime() != shadowConsumption.getGraceTime() )
			throw new SafetyLoopException("[HAL Compare] Consumption grace time mismatch " + origConsumption.getGraceTime() + " vs " + shadowConsumption.getGraceTime());
		if (origConsumption.getElements().size() != shadowConsumption.getElements().size() )
			throw new SafetyLoopException("[HAL Compare] Consumption element list size mismatch " + origConsumption.getElements().size() + " vs " + shadowConsumption.getElements().size());
		int elementNo=0;
		for (Element origElement : origConsumption.getElements()) {
			Element shadowElement = shadowConsumption.getElements().get(elementNo);
			// This rejects a null shadow element early, before compareElement runs. As a result, a
			// null original element paired with a null shadow element is accepted here only if
			// compareElement is reached.
			if (shadowElement == null)
				throw new SafetyLoopException("[HAL Compare] Could not find matching element for " + elementNo);

			compareElement(origElement,shadowElement,false);
			elementNo++;
		}
		return true;
	}
	
	
	/**
	 * Compares the instance name again and the POU type name, both ignoring case. A deployment
	 * found by name can still fail here on its type.
	 */
	private boolean compareDeployment(HalDeploymentInformation origDeploymentInformation, HalDeploymentInformation shadowDeploymentInformation) throws SafetyLoopException {
		if (!(origDeploymentInformation.getHalPouInstanceName().equalsIgnoreCase(shadowDeploymentInformation.getHalPouInstanceName())))
			throw new SafetyLoopException("[HAL Compare] POU Instance Name Mismatch  " + origDeploymentInformation.getHalPouInstanceName() + " vs " + shadowDeploymentInformation.getHalPouInstanceName() );
		if (!(origDeploymentInformation.getHalPouTypeName().equalsIgnoreCase(shadowDeploymentInformation.getHalPouTypeName())))
			throw new SafetyLoopException("[HAL Compare] POU TypeName Mismatch  " + origDeploymentInformation.getHalPouTypeName() + " vs " + shadowDeploymentInformation.getHalPouTypeName() );
		return true;
	}
	
	/**
	 * Two nulls count as a match and one null is a mismatch. Otherwise name, index and type must
	 * agree. The index is compared with ==, while name and type ignore case.
	 */
	private boolean compareElement(Element origElement,	Element shadowElement,boolean isProduction) throws SafetyLoopException {
		if ((origElement==null) && (shadowElement==null))
			return true;
		if ((origElement==null) || (shadowElement==null))
			throw new SafetyLoopException("[HAL Compare] Element missing " + origElement + " vs " + shadowElement);
		if (!(origElement.getElementName().equalsIgnoreCase(shadowElement.getElementName())))
			throw new SafetyLoopException("[HAL Compare] Element name mismatch " + origElement.getElementName()+ " vs " + shadowElement.getElementName());
		if (!(origElement.getIndex() == shadowElement.getIndex()))
			throw new SafetyLoopException("[HAL Compare] Element index mismatch " + origElement.getIndex() + " vs " + shadowElement.getIndex());
		if (!(origElement.getType().equalsIgnoreCase(shadowElement.getType())))
			throw new SafetyLoopException("[HAL Compare] Element type mismatch " + origElement.getType() + " vs " + shadowElement.getType());
		// Only production elements carry a valid-bit comparison, because only compareProduction
		// passes true.
		if (isProduction)
			compareValidElements(origElement.getValidBit(),shadowElement.getValidBit());
		return true;
	}

	/**
	 * Applies the same null rules and name, index and type checks as compareElement to the
	 * valid-bit elements, but does not descend into a valid bit of its own. Both sides lacking a
	 * valid bit is accepted, while only one side having one throws.
	 */
	private boolean compareValidElements(Element validBitOrig, Element validBitShadow) throws SafetyLoopException {
		if ((validBitOrig == null) && (validBitShadow==null))
			return true;
		if ((validBitOrig == null) || (validBitShadow==null))
			throw new SafetyLoopException("[HAL Compare] Valid Bit Element mismatch " + validBitOrig + " vs " + validBitShadow);
		
		if (!(validBitOrig.getElementName().equalsIgnoreCase(validBitShadow.getElementName())))
			throw new SafetyLoopException("[HAL Compare] Valid Bit Element name mismatch " + validBitOrig.getElementName()+ " vs " + validBitShadow.getElementName());
		if (!(validBitOrig.getIndex() == validBitShadow.getIndex()))
			throw new SafetyLoopException("[HAL Compare] Valid Bit Element index mismatch " + validBitOrig.getIndex() + " vs " + validBitShadow.getIndex());
		if (!(validBitOrig.getType().equalsIgnoreCase(validBitShadow.getType())))
			throw new SafetyLoopException("[HAL Compare] Valid Bit Element type mismatch " + validBitOrig.getType() + " vs " + validBitShadow.getType());
		
		return true;
	}
	
	
	
}
