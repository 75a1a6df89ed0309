package com.dravera.ssp.compiler.backend.utils;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * Calculates and provides the stack usage for every task, that is defined in the
 * {@link IInstanceTable}.
 * To calculate the stack usage of a task, all POUs in the corresponding
 * {@link IInstanceRoot} are analyzed, also the function pointers are considered.
 *
 */
public class StackUsageCalculatorB 
{


	private final IInstanceTable instanceTable;
	private HashMap<String, Long>stackUsageMap;
	private final long stackLimit;
	private List<Exception> errors;
	private ECpuArchitecture cpuArchitecture;
	private IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates;
	private HashMap<String, Long> pointerStackUsageCache;

	/**
	 * 
	 * @param pInstanceTable - {@link IInstanceTable} for all running task instances, each
	 * corresponds to a task
	 * @param pHashMap - HashMap with the stack usage per POU name; the stack usage per task name is stored here too
	 */
	public StackUsageCalculatorB(final IInstanceTable pInstanceTable, final HashMap<String, Long> pHashMap, 
			final IBackendInstanceTemplateList<IInstanceTemplate> pStackInstaceTemplates, final long pStackLimit, ECpuArchitecture pCpuArchitecture){
		instanceTable = pInstanceTable;
		stackUsageMap = pHashMap;
		stackLimit = pStackLimit;
		stackTemplates = pStackInstaceTemplates;
		cpuArchitecture = pCpuArchitecture;
		
	}

	/**
	 * Calculates the stack usage for every task, saves this as long value for key <taskName>
	 */
	public void calculate(){
		pointerStackUsageCache = new HashMap<String, Long>();
		// For every task:
		long highestStackUsage;
		for(IInstanceRoot iInstanceRoot:instanceTable.getInstances()){
			highestStackUsage = 0;			
			for(IInstance iInstance:iInstanceRoot.getInstances()){
				if(iInstance.getPouType()==PouTypeEnum.PSEUDO_POU){
					// the stack usages of all pseudo POUs of the task add up
					highestStackUsage += instanceStackUsage(iInstance);
				}						
			}
			
			// On x86_32_elf the task is recorded with 0 and the limit is never checked.
			if (cpuArchitecture == ECpuArchitecture.x86_32_elf) {
				stackUsageMap.put(iInstanceRoot.getTaskName().toLowerCase(), 0L);
			} else {
				stackUsageMap.put(iInstanceRoot.getTaskName().toLowerCase(), highestStackUsage);
				
				// Only usage strictly above the limit is an error. errors stays null until the
				// first error and is never cleared between calls.
				if (stackLimit < highestStackUsage) {
					if (null == errors) {
						errors = new ArrayList<Exception>();
					}
					errors.add(new BackendControllerException(String.format("Stack size exceeded for task: %s. Actual stack size: %d", iInstanceRoot.getTaskName(), highestStackUsage)));
				}

			}				
		}

	}

	/**
	 * Recursive method to calculate the maximal stack usage of the {@link IInstance} instances.
	 * @param pInstance - in the instance tree
	 * @return accumulated stack usage sum 
	 */
	private long instanceStackUsage(final IInstance pInstance){
		final long localStackUsage;

		// No children
		if(pInstance.getChildInstances().isEmpty()){
			localStackUsage = ownStackUsage(pInstance);

			// one child, due to only one child the calculation is straight forward
		}else if(pInstance.getChildInstances().size()==1){
			localStackUsage = instanceStackUsage(pInstance.getChildInstances().get(0)) + ownStackUsage(pInstance);

			// more than one child, here all, according to this instance part of the stack, have to be processed
		}else{
			// Only the largest child subtree is added, for example own 10 with children 30 and 50
			// gives 60.
			localStackUsage = maxChildStackUsage(pInstance) + ownStackUsage(pInstance);
		}

		return localStackUsage;
	}

	/**
	 * Finds all children of the INstance and calls {@link StackUsageCalculatorB#instanceStackUsage(IInstance)} for child.
	 * @param pInstance - in the instance tree
	 * @return maximal calculated stack usage for all children instances
	 */
	private long maxChildStackUsage(final IInstance pInstance){
		long maxCalculatedStackUsageSofar = 0;
		long calculatedStackUsage;


		for(IInstance iInstance:pInstance.getChildInstances()){
			calculatedStackUsage = instanceStackUsage(iInstance);
			if(maxCalculatedStackUsageSofar < calculatedStackUsage){
				maxCalculatedStackUsageSofar = calculatedStackUsage;
			}
		}

		return maxCalculatedStackUsageSofar;
	}

	/**
	 * Stack usage of the POU itself plus the highest stack usage of its function pointers.
	 * @param pInstance - in the instance tree
	 * @return own stack usage of the instance
	 */
	private long ownStackUsage(final IInstance pInstance){
		// The lowercase POU name is used for both the template lookup and the usage map. A POU
		// without an entry contributes only its function pointer usage.
		String POUName = pInstance.getPouName().toLowerCase();
		IInstanceTemplate stackUsageTemplate = stackTemplates.getInstanceTemplateByName(POUName);
		long fctpStackUsage = 0;
		if (stackUsageTemplate != null && stackUsageTemplate instanceof BackendInstanceTemplate) {
			fctpStackUsage = functionPointerStackUsage(stackUsageTemplate);
		}
		
		if(stackUsageMap.containsKey(POUName)){
			return stackUsageMap.get(POUName) + fctpStackUsage;
		}else{
			return fctpStackUsage; 
		}
	}

	/**
	 * Function pointer targets are looked up in the stack templates and the usage map by their
	 * reference name as written, without lowercasing. Only the largest target counts.
	 */
	private long functionPointerStackUsage(IInstanceTemplate pDefaultTemplate) {
		long maxCalculatedStackUsageSofar = 0;
		for (IInstanceObject instanceObject : pDefaultTemplate.getInstanceObjects()) {
			if (instanceObject.getTypeEnum() == ETypeData.FCT_PTR) {
				long stackUsage = 0;
				if (pointerStackUsageCache.containsKey(instanceObject.getReferenceName())) {
					stackUsage = pointerStackUsageCache.get(instanceObject.getReferenceName());
				} else {
					IInstanceTemplate stackUsageTemplate = stackTemplates.getInstanceTemplateByName(instanceObject.getReferenceName());
					long fctpStackUsage = 0;
					if (stackUsageTemplate != null && stackUsageTemplate instanceof BackendInstanceTemplate) {
						fctpStackUsage = functionPointerStackUsage(stackUsageTemplate);
					}
					
					if(stackUsageMap.containsKey(instanceObject.getReferenceName())){
						stackUsage = stackUsageMap.get(instanceObject.getReferenceName()) + fctpStackUsage;
					} else {
						stackUsage = fctpStackUsage; 
					}
					// Cached for the rest of this calculate call; the cache is rebuilt at the
					// start of each call.
					pointerStackUsageCache.put(instanceObject.getReferenceName(), stackUsage);
				}
				
				maxCalculatedStackUsageSofar = Math.max(maxCalculatedStackUsageSofar, stackUsage);
				
			}

		}
		return maxCalculatedStackUsageSofar;
	}

	/**
	 * 
	 * @return HashMap, mapping TaskName -> StackUsage
	 */
	public HashMap<String, Long>getStackUsageMap(){
		return stackUsageMap;
	}

	public boolean hasError() {
		if (null == errors) {
			return false;
		} else {
			return true;
		}
	}

	public List<Exception> getErrors() {
		return errors;
	}

}
