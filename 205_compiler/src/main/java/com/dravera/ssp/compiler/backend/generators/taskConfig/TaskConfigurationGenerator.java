/*
 * Builds the backend task configuration of one resource from the frontend task table, the flat
 * instance table and the aligned template data. generateTaskConfiguration first merges and
 * flattens the template lists. It then derives the resource's instance id, which qualifyObjectName
 * needs, so the id must be set before any task is handled. For each task it gives every object of
 * the accessed productions and consumptions a qualified ssp id. It also finds the program instance
 * the task runs, to set the task's code index, instance number and output mask. Finally it wraps
 * the table with the production and consumption lists, and any InternalCompilerBackendException
 * becomes an error result.
 */
package com.dravera.ssp.compiler.backend.generators.taskConfig;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.FlattenIODataVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.templates.RepeatingTemplateWalkerFE;
import com.dravera.ssp.compiler.backend.interfaces.generators.ITaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigData;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigurationTable;
import com.dravera.ssp.compiler.backend.model.taskconfig.MscTaskConfiguration;
import com.dravera.ssp.compiler.backend.model.taskconfig.MscTaskConfigurationError;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Task configuration holds data to configure tasks of plc application.
 *
 */
public class TaskConfigurationGenerator implements ITaskConfigurationGenerator {

    /**
     * Replaced with a new list at the start of each generateTaskConfiguration call, so an error
     * result carries only that call's exception.
     */
    private List<Exception> errors = null;
    /**
     * Instance id of the resource's global variable class. It is computed once per call and used
     * by qualifyObjectName to prefix the names of objects whose instance path is the resource
     * itself.
     */
    private String resourceInstanceId;

    /**
     * graphs input data models from frontend tables and build up backend model.
     */
    @Override
    public IMscTaskConfigurationResult generateTaskConfiguration(
            ITaskConfigurationTable tableFE, final IMscInstanceTable instanceTable, final IMscAlignedData alignedData) {

        IMscTaskConfigurationResult result = null;
        errors = new ArrayList<>();
        try {
            // read input as interfaces
            IBackendInstanceTemplateList sspTemplateForest = new BackendInstanceTemplateList(
                    ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
            // Default, global and complex production and consumption templates are merged as they
            // are; the plain production and consumption templates are then flattened into the same
            // list by flattenIoData.
            sspTemplateForest.mergeWithList(alignedData.getDefaultTemplates());
            sspTemplateForest.mergeWithList(alignedData.getGlobalTemplates());
            sspTemplateForest.mergeWithList(alignedData.getComplexProductions());
            sspTemplateForest.mergeWithList(alignedData.getComplexConsumptions());
            flattenIoData(alignedData.getProductions(), sspTemplateForest);
            flattenIoData(alignedData.getConsumptions(), sspTemplateForest);
            

            List<String> resourcePath = new LinkedList<String>();
            LinkedList resourcePathTypes = new LinkedList();
            // push adds at the front, so descendingIterator yields the types in push order:
            // resource class, the named resource, then global variable class; the id is computed
            // from this sequence.
            resourcePathTypes.push(new ResourceClassType());
            resourcePathTypes.push(new ResourceType(instanceTable.getInstanceTable().getResourceName()));
            resourcePathTypes.push(new GlobalVariableClassType());
            resourceInstanceId = Md5Calculator.createInstanceIdFromType(resourcePathTypes
                    .descendingIterator());

            // transform up to model
            BackendTaskConfigurationTable table = new BackendTaskConfigurationTable(tableFE);
            // Each task gets ssp ids for its accessed objects even when no program instance
            // matches it below.
            for(ITaskConfiguration taskConfig : table.getTaskConfigurations()) {
                assignSspIds(
                        taskConfig,
                        instanceTable,
                        alignedData);

                // find the program instance executed by this task
                String tempTaskId = "exec" + ":" + instanceTable.getInstanceTable().getResourceName() + "."
                        + "task" + ":" + taskConfig.getTaskName() + "." + taskConfig.getProgramInstanceName();
                // The loop does not stop at a match, so if several instances match, the last one's
                // values remain; if none match, code index, instance number and output mask are
                // not set here.
                for (IFlatInstance inst : instanceTable.getInstanceTable().getInstances()) {
                    if (tempTaskId.equalsIgnoreCase(inst.getFullQualifiedInstanceName())) {
                        ((BackendTaskConfigData) taskConfig).setCodeIndex(inst.getCodeIndex());
                        ((BackendTaskConfigData) taskConfig).setProgrammInstanceNumber(inst.getInstanceNumber());
                        byte[] outputMask = buildOutputMask(
                                taskConfig,
                                inst,
                                instanceTable.getInstanceTable(),
                                alignedData,
                                instanceTable.getInstanceTable().getResourceName());
                        ((BackendTaskConfigData) taskConfig).setOutputMask(outputMask);
                    }
                }
            }

            //merge, build 
            result = new MscTaskConfiguration(table, alignedData.getProductions(), alignedData.getConsumptions(),
                    instanceTable.getInstanceTable().getResourceName());
            
        } catch (InternalCompilerBackendException e) {
            // The first failure sets the result to an error object, and tasks after the failing
            // one are not processed.
            errors.add(e);
            result = new MscTaskConfigurationError(errors);
        }

        return result;
    }

    /**
     * Flattens io data into template list for further processing. structs ...
     *
     * @param template1
     * @param template2
     * @throws InternalCompilerBackendException
     */
    private void flattenIoData(IBackendInstanceTemplateList<IInstanceTemplate> template1,
            IBackendInstanceTemplateList<IInstanceTemplate> template2) throws InternalCompilerBackendException {
        // Both lists are required; a null in either is reported as missing io data.
        if (template1 != null && template2 != null) {
            // One walker over the target list is reused, with a fresh FlattenIODataVisitor set for
            // each source template.
            RepeatingTemplateWalkerFE<IInstanceTemplate> walker = new RepeatingTemplateWalkerFE<IInstanceTemplate>(template2);
            for (IInstanceTemplate instanceTemplate : (Collection<IInstanceTemplate>) (Collection) template1.getElements()) {
                IBackendInstanceTemplate backendTemplate = InstanceDataConverter.castInstanceTemplate(instanceTemplate);
                FlattenIODataVisitor visitor = new FlattenIODataVisitor(backendTemplate, template2);
                walker.setVisitor(visitor);
                backendTemplate.acceptWalker(walker);
                // Stops at the first template whose visitor reports errors, throwing before the
                // remaining templates are walked.
                if (visitor.hasErrors()) {
                    throw new InternalCompilerBackendException(
                            "[Internal Error] Missing io Data");
                }
            }
        } else {
            throw new InternalCompilerBackendException(
                    "[Internal Error] Missing io Data");
        }
    }

    /**
     * Builds the output mask of a task. Every byte of the accessed productions
     * written by the other program instances of the same task is set, as well as
     * the valid bit of each accessed production.
     */
    private byte[] buildOutputMask(ITaskConfiguration frontendTaskData, IFlatInstance programmInstance,
            IFlatInstanceTable instances, IMscAlignedData alignedData,
            String resourceName) throws InternalCompilerBackendException {

        //allocate memory to make a mask for all nodes (all productions, consumptions, globalSspVariables)
        byte[] buffer = new byte[(int) (alignedData.getGlobalTemplates().getSize() +
                alignedData.getConsumptions().getSize() + alignedData.getProductions().getSize())];

        //loop over all instances with the task number of the program instance, ignoring the program instance
        //  external symbols: mark the first matching object of the resource in the accessed productions
        //  local output symbols: mark the matching objects in all accessed productions
        for (IFlatInstance instance : instances.getInstances()) {
            // Only the other program instances scheduled in the same task contribute; the task's
            // own program instance is skipped by its instance number.
            if (instance.getTaskNumber() == programmInstance.getTaskNumber() && instance.getInstanceNumber() != programmInstance.getInstanceNumber()) {
                IInstanceTemplate instanceTemplate = alignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
                for (IInstanceObject symbol : instanceTemplate.getInstanceObjects()) {
                    // An external symbol is looked up as resource name dot element name, for
                    // example R1.speed, in the accessed productions in their listed order, and
                    // only the first production holding it is marked.
                    if (symbol.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
                        IBackendInstanceObject productionRoot = null;
                        for (String prName : frontendTaskData.getAccessedProductions()) {
                            productionRoot = findInstanceObject(alignedData.getProductions(), prName, resourceName + "." + symbol.getElementName());
                            if (productionRoot != null) {
                                break;
                            }
                        }
                        if (productionRoot != null) {
                            fillBytes(buffer, productionRoot);
                        }
                    } else if (symbol.getSymbolClass() == SymbolClassEnum.LOCAL && symbol.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
                        // For a local output symbol the name is the instance's dot separated name
                        // plus the element name, and every accessed production holding it is
                        // marked, not only the first.
                        for (String prName : frontendTaskData.getAccessedProductions()) {
                            IBackendInstanceObject productionRoot = findInstanceObject(alignedData.getProductions(), prName,
                                    instance.getDotSeperatedQualifiedInstanceName() + "." + symbol.getElementName());
                            if (productionRoot != null) {
                                fillBytes(buffer, productionRoot);
                            }
                        }
                    }
                }
            }
        }
        // Also marks the first valid bit object of each accessed production, so the mask covers
        // those bits even when no other instance writes to that production.
        for (String prName : frontendTaskData.getAccessedProductions()) {
            IBackendInstanceTemplate template = (IBackendInstanceTemplate) alignedData.getProductions().getInstanceTemplateByName(prName);
            // A name in the task's accessed productions that has no production template is an
            // internal error.
            if (template == null) {
                throw new InternalCompilerBackendException(String.format("[Internal Error] Missing template '%s'", prName));
            }
            for (IInstanceObject object : template.getInstanceObjects()) {
                if (object.getTypeEnum() == ETypeData.VALID_BIT) {
                    fillBytes(buffer, (IBackendInstanceObject)object);
                    break;
                }
            }
        }
        return buffer;
    }

    /**
     * Sets bytes offset through offset plus size minus one to 0xFF; for example, offset 8 and size
     * 4 mark bytes 8 to 11. The range must lie inside the buffer sized from the global,
     * consumption and production totals, or an index exception follows.
     */
    private void fillBytes(byte[] buffer, IBackendInstanceObject production) {
        long offset = production.getOffset();
        for (long i = 0; i < production.getSize(); i++) {
            buffer[(int)(offset+i)] = (byte) 0xFF;
        }
    }

    /**
     * Searches instance obj corresponding to qualified name (dot seperated ... )
     * in aligned template list.
     *
     * @param list
     * @param prName
     * @param string
     * @return the found instance object or null
     * @throws InternalCompilerBackendException
     */
    private IBackendInstanceObject findInstanceObject(IInstanceTemplateList<? extends IInstanceTemplate> list,
            String prName, String string) throws InternalCompilerBackendException {
        // A missing template is an internal error, while a template lacking the named object gives
        // null, so callers can try the next production.
        IInstanceTemplate template = (IInstanceTemplate) list.getInstanceTemplateByName(prName);
        if (template == null) {
            throw new InternalCompilerBackendException(String.format("[Internal Error] Missing template '%s'", prName));
        }
        IInstanceObject object = template.getInstanceObjectByName(string);
        if (object != null) {
            return InstanceDataConverter.castInstanceObject(object);
        }
        return null;
    }

    /**
     * Assigns ssp id names to the objects of the accessed productions and consumptions.
     *
     * @param taskConfig
     * @param instanceTable
     * @param alignedData
     * @throws InternalCompilerBackendException
     */
    private void assignSspIds(
            final ITaskConfiguration taskConfig,
            final IMscInstanceTable instanceTable,
            final IMscAlignedData alignedData) throws InternalCompilerBackendException {

        //*** productions

        IBackendInstanceTemplateList productions = alignedData.getProductions();

        // Productions and consumptions are named the same way; only the template list searched
        // differs.
        assignSspIdNames(taskConfig.getAccessedProductions(), productions, instanceTable);

        //*** consumptions

        IBackendInstanceTemplateList consumptions = alignedData.getConsumptions();

        assignSspIdNames(taskConfig.getAccessedConsumptions(), consumptions, instanceTable);
    }

    /**
     * Every object of each accessed template has its ssp id overwritten, so a template accessed by
     * several tasks keeps the value from the last task handled. That value is the same each time,
     * since it depends only on the object, the instance table and resourceInstanceId.
     */
    private void assignSspIdNames(
            ArrayList<String> accesses, IBackendInstanceTemplateList<IInstanceTemplate> model,
            IMscInstanceTable instanceTable) throws InternalCompilerBackendException {
        for(String accessTemplate : accesses) {
            IInstanceTemplate template = model.getInstanceTemplateByName(accessTemplate);
            if (template == null) {
                throw new InternalCompilerBackendException(String.format("[Internal Error] Missing template '%s'", accessTemplate));
            }
            for(IInstanceObject object : template.getInstanceObjects()) {
                String pureName = object.getPureElementName();
                String path = object.getInstancePath();
                String fullPath = qualifyObjectName(
                        pureName,
                        instanceTable,
                        path);
                ((BackendInstanceObject) object).setSspIdName(fullPath);
            }
        }
    }

    /**
     * Objects whose instance path equals the resource name, ignoring case, are prefixed with
     * resourceInstanceId. Any other path must name an instance, or an internal error is thrown;
     * for example, path Main.fb1 and symbol x give that instance's full qualified name plus .x.
     */
    private String qualifyObjectName(String pureName, IMscInstanceTable instanceTable, String sourcePath) throws InternalCompilerBackendException {
        String result = null;
        String instanceName = sourcePath;
        String symbolName = pureName;
        if (instanceName.equalsIgnoreCase(instanceTable.getInstanceTable().getResourceName())) {
            result = this.resourceInstanceId + "." + symbolName;
        } else {
            IFlatInstance instance = findInstanceByDotName(instanceName, instanceTable);
            if (instance == null) {
                throw new InternalCompilerBackendException(String.format("[Internal Error] Missing instance '%s'", instanceName));
            }
            result = instance.getFullQualifiedInstanceName() + "." + symbolName;
        }
        return result;
    }

    /**
     * Returns the first instance whose dot separated name equals dotPath ignoring case, or null
     * when none does.
     */
    private IFlatInstance findInstanceByDotName(String dotPath, IMscInstanceTable instanceTable) {
        IFlatInstance result = null;
        for (IFlatInstance instance : instanceTable.getInstanceTable().getInstances()) {
            String compare = dotPath;
            if (compare.equalsIgnoreCase(instance.getDotSeperatedQualifiedInstanceName())) {
                result = instance;
                break;
            }
        }
        return result;
    }

}
