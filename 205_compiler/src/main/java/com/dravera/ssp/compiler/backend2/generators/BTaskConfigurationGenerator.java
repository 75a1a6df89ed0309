package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigData;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigurationTable;
import com.dravera.ssp.compiler.backend.model.taskconfig.MscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for the generation of the task configuration table (TCT). The goal is to build the object {@link IMscTaskConfigurationResult} 
 * @see IMscTaskConfigurationResult
 */
public class BTaskConfigurationGenerator {
    /**
     * The {@link ITaskConfigurationTable} describes the SSP process and the set of tasks used in the resource 
     */
    private final ITaskConfigurationTable taskConfigurationTable;

    /**
     * The instance table contains all the instances of a resource and some of their attributes, like instance number or task number 
     */
    private final IFlatInstanceTable instanceTable;
    
    /**
     * The aligned data contains the aligned information about productions and consumptions
     */
    private final IMscAlignedData alignedData;

    /**
     * Stores the generated prefix of a global variable.
     */
    private final String globalVarPrefix;

    /**
     * Creates the generator for the task configuration table
     * @param taskConfigurationTable Task configuration table
     * @param mscInstanceTable The instance table
     * @param mscAlignedData The aligned data
     */
    public BTaskConfigurationGenerator(ITaskConfigurationTable taskConfigurationTable, IMscInstanceTable mscInstanceTable, IMscAlignedData mscAlignedData) {
        this.taskConfigurationTable = taskConfigurationTable;
        this.instanceTable = mscInstanceTable.getInstanceTable();
        this.alignedData = mscAlignedData;

        // The resource name is lowercased, so resource "Res1" gives the prefix
        // "exec:res1.var_global".
        this.globalVarPrefix = "exec:" + instanceTable.getResourceName().toLowerCase() + ".var_global";
    }

    /**
     * This function generates the SSP symbol names of aligned data, public output mask etc.
     * The output is stored in an {@link BackendTaskConfigurationTable} (BTCT) object.
     * @return An object of type {@link IMscTaskConfigurationResult} which wraps the {@link BackendTaskConfigurationTable} (BTCT)
     */
    public IMscTaskConfigurationResult generateTaskConfiguration() {

        // Each configuration is later cast to BackendTaskConfigData, so every entry in the table
        // must be of that type.
        BackendTaskConfigurationTable backendTaskConfigurationTable = new BackendTaskConfigurationTable(taskConfigurationTable);

        //resolve SSP Ids, CodeIndex, and OutputMask
        for (ITaskConfiguration taskConfiguration : backendTaskConfigurationTable.getTaskConfigurations()) {
            
        	/** Initialization of productions and consumptions names */
        	resolveTemplateNames(taskConfiguration);
        	
        	/** The name of the task must be saved in order to find the corresponding instance table entry */ 
        	String taskName = taskConfiguration.getProgramPouName();
        	
        	/** 
        	 * Resolving of code index, program instance number and the output mask for a task configuration 
        	 * by looking for the task name into all instances
        	 */
        	for (IFlatInstance flatInstance : instanceTable.getInstances()) {
        		// Every matching instance overwrites the values, so with several matches the last
        		// one wins; a task with no match keeps its initial code index, instance number and
        		// mask.
        		if (flatInstance.getPouName().equalsIgnoreCase(taskName)) {
                    ((BackendTaskConfigData)taskConfiguration).setCodeIndex(flatInstance.getCodeIndex());
                    ((BackendTaskConfigData)taskConfiguration).setProgrammInstanceNumber(flatInstance.getInstanceNumber());
                    byte[] outputMask = buildOutputMask(taskConfiguration, flatInstance);
                    ((BackendTaskConfigData)taskConfiguration).setOutputMask(outputMask);
        		}
        	}
        }

        // Productions and consumptions are passed with the SSP Id names assigned above.
        return new MscTaskConfiguration(backendTaskConfigurationTable, alignedData.getProductions(), alignedData.getConsumptions(), instanceTable.getResourceName());
    }
    
    /**
     * Assigns the SSP Ids for production and consumption templates
     * @param tc A task configuration object
     */
    private void resolveTemplateNames(ITaskConfiguration tc) {
    	
    	/** Production Templates */
    	for (String accessedProductionTemplate : tc.getAccessedProductions()) {
    		IInstanceTemplate pIT = this.alignedData.getProductions().getInstanceTemplateByName(accessedProductionTemplate);
    		// Names depend only on the object and the resource, so a template shared by several
    		// tasks gets the same names each time.
    		assignSspIdNames(pIT);
    	}
    	
    	/** Consumption Templates */
    	for (String accessedConsumptionTemplate : tc.getAccessedConsumptions()) {
    		IInstanceTemplate cIT = this.alignedData.getConsumptions().getInstanceTemplateByName(accessedConsumptionTemplate);
    		assignSspIdNames(cIT);
    	}
    }
    
    /**
     * Computes de SSP Ids variables for an IInstanceTemplate in TCT
     * @param itIn Instance template 
     */
    private void assignSspIdNames(IInstanceTemplate itIn){
    	
    	for (IInstanceObject ioIn : itIn.getInstanceObjects()) {
    		String sspId = "";
    		// Objects whose instance path is the resource itself are resource globals, e.g.
    		// "exec:res1.var_global.X". All others are task-scoped, e.g. "exec:res1.task:"
    		// followed by the short element name.
    		if(ioIn.getInstancePath().equalsIgnoreCase(instanceTable.getResourceName())) {
    			sspId = globalVarPrefix + "." + ioIn.getPureElementName();
    		} else {
    			sspId = "exec:"+instanceTable.getResourceName().toLowerCase()+".task:"+ioIn.getShortElementName();
    		}
        	// Only BackendInstanceObject can hold the name; objects of other types keep their name
        	// unchanged.
        	if (ioIn instanceof BackendInstanceObject) {
        		((BackendInstanceObject)ioIn).setSspIdName(sspId);
        	}    		
    	}
    }
    
    /**
     * Creates the output mask and marks with value -1 the bytes where 
     * an output instance of the task is located
     *
     * @param taskConfiguration The task configuration entry (input)
     * @param flatInstance The task flat instance (input)
     */
    private byte[] buildOutputMask(ITaskConfiguration taskConfiguration, IFlatInstance flatInstance) {
    	
        // The mask has one byte per byte of aligned data, covering global templates, consumptions
        // and productions together; with sizes 16, 8 and 4 it is 28 bytes, all zero until marked.
        // The long sum is cast to int.
        byte[] outputMask = new byte[(int) (alignedData.getGlobalTemplates().getSize() + alignedData.getConsumptions().getSize() + alignedData.getProductions().getSize())];

        /**
         * Look for all POUs via Instance Table
         */
        for (IFlatInstance otherFlatInstance : instanceTable.getInstances()) {
            // Every non-pseudo POU running in the same task contributes its outputs to this task's
            // mask.
            if (otherFlatInstance.getTaskNumber() == flatInstance.getTaskNumber() && otherFlatInstance.getPouType() != PouTypeEnum.PSEUDO_POU) {
            	/**
            	 * We find the POU which belongs to the task
            	 */
                IInstanceTemplate instanceTemplate = alignedData.getDefaultTemplates().getInstanceTemplateByName(otherFlatInstance.getPouName());
                /**
                 * Take the Instance Objects of the POU
                 */
                for (IInstanceObject instanceObject : instanceTemplate.getInstanceObjects()) {
                    // Only external variables and local variables located as outputs can write
                    // produced data.
                    if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL || 
                    	(instanceObject.getSymbolClass() == SymbolClassEnum.LOCAL && instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)) {
                        // search all accessed productions for a match
                        for (String accessedProductionName : taskConfiguration.getAccessedProductions()) {
                        	/**
                        	 * Look through the objects of each accessed production
                        	 */
                            for (IInstanceObject accessedInstanceObject : alignedData.getProductions().getInstanceTemplateByName(accessedProductionName)
                                    .getInstanceObjects()) {
                                // Names are matched case-insensitively on the pure element name,
                                // so the same variable reached through different paths still
                                // matches.
                                if (accessedInstanceObject.getPureElementName().equalsIgnoreCase(instanceObject.getPureElementName())) {
                                    // Instance object has match in declaration of produced data --> set mask bytes
                                	if(accessedInstanceObject instanceof IBackendInstanceObject) {
                                		setMaskBits((IBackendInstanceObject)accessedInstanceObject, outputMask);
                                	}
                                		
                                } else if (accessedInstanceObject.getTypeEnum() == ETypeData.VALID_BIT) {
                                	if(accessedInstanceObject instanceof IBackendInstanceObject) {
                                		/** Set the marker bytes */
                                		setMaskBits((IBackendInstanceObject)accessedInstanceObject, outputMask);
                                	}
                                }
                            }
                        }
                    }
                }
            }
        }
        return outputMask;
    }
    
    /**
     * Auxiliary function for marking the required bytes with the value -1 into the output mask 
     * @param instanceObject The instance object
     * @param outputMask The array of byte 
     */
    private byte[] setMaskBits(IBackendInstanceObject instanceObject, byte[] outputMask) {
    	
        long offset = instanceObject.getOffset();
        
        // Marks the half-open range from offset to offset plus size; offset 4 and size 2 set bytes
        // 4 and 5 to -1. The range must lie inside the mask, or an ArrayIndexOutOfBoundsException
        // is thrown.
        for (int i = (int) offset; i < (int) (offset + instanceObject.getSize()); i++) {
            outputMask[i] = (byte) 0xFF;
        }
        // The same array is modified in place and returned.
        return outputMask;
    }
}
