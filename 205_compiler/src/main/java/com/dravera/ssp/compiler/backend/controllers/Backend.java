/*
 * Turns the frontend's outputs into compiled backend output for one platform type. The
 * collection-based compile sorts each frontend object into a BackendDataStorage by its runtime
 * type and then calls the input-based compile. That method runs generators from a
 * BackendGeneratorFactory in a fixed order: data alignment first, then, for projects that carry
 * configuration, the instance table, a stack check and the name-service, task and variable
 * configurations. After that it builds data and code for each POU listing, then the configuration
 * POU data. Every generator returns either a result or an error object, and the first error object
 * stops the run as a BackendControllerException that carries its errors.
 */
package com.dravera.ssp.compiler.backend.controllers;

import com.dravera.ssp.compiler.backend.generators.BackendGeneratorFactory;
import com.dravera.ssp.compiler.backend.generators.data.DescriptorGeneratorComp1;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInput;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.ICompilerBackend;
import com.dravera.ssp.compiler.backend.interfaces.generators.IElfCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IIntermediateCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeError;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataError;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataErrorResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableError;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationError;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationError;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.backend.model.BackendDataStorage;
import com.dravera.ssp.compiler.backend.model.BackendOutputDataStorage;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.utils.StackUsageCalculator;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IICodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationError;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.util.Collection;
import java.util.TreeMap;

public class Backend implements ICompilerBackend {

    /**
     * Takes the raw frontend outputs and sorts them into a fresh storage object before compiling.
     * The instanceof checks run in order, so an object that implements several of these interfaces
     * is stored only under the first one that matches.
     */
    @Override
    public IBackendOutput compile(final EBackendTypes lnsType, final String projectPath, final Collection<IFrontendOutput> frontendOutputList) throws BackendControllerException {
        final BackendDataStorage input = new BackendDataStorage();

        // Declared outside the loop and reused for each template list found; it is read only
        // inside the template-list branch.
        ETemplateListType listType;
        for (final IFrontendOutput output : frontendOutputList) {
            // Outputs that match none of these types are skipped without an error.
            if (output instanceof IRuntimeConfiguration) {
                input.setRuntimeConfiguration((IRuntimeConfiguration)output);
            } else if (output instanceof ICcodeObject) {
                input.addCCodeObject((ICcodeObject) output);
            } else if (output instanceof IIcodeObject) {
                input.addICodeObject((IIcodeObject) output);
            } else if (output instanceof IBCodeObject) {
                input.addBCodeObject((IBCodeObject) output);
            } else if (output instanceof IInstanceTemplateList) {
                listType = ((IInstanceTemplateList) output).getListType();
                // Only heap, stack and initializer lists are accepted. A list of any other type,
                // such as UNCLASSIFIED_TEMPLATE_LIST, aborts the whole compile before any
                // generator runs.
                if (listType == ETemplateListType.HEAP_TEMPLATE_LIST) {
                    input.setTypeTemplates((IInstanceTemplateList) output);
                } else if (listType == ETemplateListType.STACK_TEMPLATE_LIST) {
                    input.setStackTemplates((IInstanceTemplateList) output);
                } else if (listType == ETemplateListType.INITIALIZER_TEMPLATE_LIST) {
                    input.setInitializer((IInstanceTemplateList) output);
                } else {
                    throw new BackendControllerException("Cannot process instance template list of type " + listType + ".");
                }
            } else if (output instanceof ILnsConfigurationFE) {
                input.setLnsConfiguration((ILnsConfigurationFE) output);
            }
        }

        return this.compile(lnsType, projectPath, input);
    }

    /**
     * Runs the generator pipeline over prepared input. The aligned data produced first feeds every
     * later stage, and the generated instance table feeds the task and variable configuration, so
     * the stages cannot be reordered freely.
     */
    @Override
    public IBackendOutput compile(final EBackendTypes lnsType, final String projectPath, final IBackendInput backendInput)
            throws BackendControllerException {

        // ----------------------------- Instance Template Lists ----------------------------- //
        final IInstanceTemplateList typeTemplates = backendInput.getTypeTemplates();
        final IInstanceTemplateList stackTemplates = backendInput.getStackTemplates();
        final IInstanceTemplateList globalTemplates = backendInput.getGlobalTemplates();
        final IInstanceTemplateList productionList = backendInput.getProductions();
        final IInstanceTemplateList consumptionList = backendInput.getConsumptions();
        final IInstanceTemplateList initializerList = backendInput.getInitializer();

        // ---------------------------- Backend configuration data --------------------------- //

        // If it's an empty lib project
        boolean isEmptyLibProject = false;

        IInstanceTable instanceTable = backendInput.getInstanceTable();
        ITaskConfigurationTable taskConfigurationTable = backendInput.getTaskConfigurationTable();
        Collection<ICodeListingBase> iCodeListingList = backendInput.getICodeListing();
        IInstanceConfigurationList instanceConfigurationList = backendInput.getInstanceConfigurationList();
        ILnsConfigurationFE lnsConfigurationFE = backendInput.getLnsConfiguration();
        // A project with no instance table, no task table and no instance configuration list is
        // treated as an empty library, and only alignment and POU listings are processed. If only
        // some of the three are present, that is an error. The checks run in a fixed order, so
        // only the first missing item is reported: with an instance table but neither list, the
        // message names the variable configuration list.
        if ((instanceTable == null) && (taskConfigurationTable == null) && (instanceConfigurationList == null)) {
            isEmptyLibProject = true;
        } else {
            if (instanceTable == null) {
                throw new BackendControllerException("Unable to generate binary configuration data. The instance table cannot be found.");
            }
            if (instanceConfigurationList == null) {
                throw new BackendControllerException("Unable to generate binary configuration data. The variable configuration list cannot be found.");
            }
            if (taskConfigurationTable == null) {
                throw new BackendControllerException("Unable to generate binary configuration data. The task configuration table cannot be found.");
            }
        }

        // Backend generators factory
        BackendGeneratorFactory backendGeneratorFactory;
        // Any exception from the factory constructor is replaced by a fixed message, and the
        // original exception is not attached.
        try {
            backendGeneratorFactory = new BackendGeneratorFactory();
        } catch (Exception e) {
            throw new BackendControllerException("BackendController: Cannot create the backend factory.");
        }

        IMscInstanceTableResult instanceTableResult;
        IMscInstanceTable mscInstanceTable = null;
        IMscTaskConfigurationResult taskConfigurationResult;
        IMscTaskConfiguration mscTaskConfiguration = null;
        IMscVarConfigurationResult varConfigurationResult;
        IMscVarConfiguration mscVarConfiguration = null;
        IMscLnsConfiguration mscLnsConfiguration = null;
        // ----------------------------- Generate data alignment ------------------------------ //
        IMscAlignedData alignedData = null;

        // Alignment also runs for empty library projects, and in that case instanceTable is null
        // when it is passed here.
        IMscAlignedDataResult mscAlignedDataResult = backendGeneratorFactory.createDataAlignmentGenerator(lnsType)
                .generateDataAlignment(
                        typeTemplates,
                        stackTemplates,
                        globalTemplates,
                        productionList,
                        consumptionList,
                        initializerList,
                        instanceTable);
        // Every generator step uses this pattern: an error-typed result throws with its error
        // list, and any other result is cast to the success type.
        if (mscAlignedDataResult instanceof IMscAlignedDataError) {
            throw new BackendControllerException(
                    "Unable to align instance data templates!",
                    ((IMscAlignedDataError) mscAlignedDataResult).getErrors());
        } else {
            alignedData = (IMscAlignedData) mscAlignedDataResult;

            // The configuration steps below run only when all three configuration inputs were
            // checked as present above.
            if (!isEmptyLibProject) {
                // ----------------------------- Generate instance table
                // ----------------------------- //
                instanceTableResult = backendGeneratorFactory.createInstanceTableGenerator(lnsType)
                        .generateInstanceTable(instanceTable, alignedData);
                // The generated instance table must exist before the task and variable
                // configuration, which both take mscInstanceTable.
                if (instanceTableResult instanceof IMscInstanceTableError) {
                    throw new BackendControllerException("Unable to generate the instance table",
                            ((IMscInstanceTableError) instanceTableResult).getErrors());
                } else {
                    mscInstanceTable = (IMscInstanceTable) instanceTableResult;
                }

                // ----------------------------- Verify Stack Usage
                // ----------------------------- //
                StackUsageCalculator stackCalculator = new StackUsageCalculator(instanceTable, alignedData, 24000);
                // The calculator works on the frontend instance table and the aligned data.
                // calculate has to run before hasError is checked, and its errors are passed into
                // the exception together with the platform name.
                stackCalculator.calculate();
                if (stackCalculator.hasError()) {
                    throw new BackendControllerException(String.format("Stack usage exceeds allocated memory for platform: %s", lnsType.toString()), stackCalculator.getErrors());
                }

                // ------------------------ Generate local nameservice configuration
                // ----------------------- //
                IMscLnsConfigurationResult mscLnsConfigurationResult = backendGeneratorFactory
                        .createLnsConfigurationGenerator(lnsType).generateLnsConfiguration(lnsConfigurationFE, alignedData);
                // The name-service configuration is generated from the frontend configuration
                // object, which is not checked for null above.
                if (mscLnsConfigurationResult instanceof IMscLnsConfigurationError) {
                    throw new BackendControllerException(
                            "Unable to generate the local nameservice configuration",
                            ((IMscLnsConfigurationError) mscLnsConfigurationResult).getErrors());
                } else {
                    mscLnsConfiguration = (IMscLnsConfiguration) mscLnsConfigurationResult;
                }

                // ---------------------------- Generate task configuration
                // ---------------------------- //
                taskConfigurationResult = backendGeneratorFactory.createTaskConfigGenerator(lnsType).generateTaskConfiguration(
                        taskConfigurationTable,
                        mscInstanceTable,
                        alignedData);

                // Task configuration combines the frontend task table with the generated instance
                // table and the aligned data.
                if (taskConfigurationResult instanceof IMscTaskConfigurationError) {
                    throw new BackendControllerException("Unable to generate the task configutation!",
                            ((IMscTaskConfigurationError) taskConfigurationResult).getErrors());
                } else {
                    mscTaskConfiguration = (IMscTaskConfiguration) taskConfigurationResult;
                }

                // ---------------------------- Generate var configuration
                // ---------------------------- //
                varConfigurationResult = backendGeneratorFactory.createVarConfigGenerator(lnsType)
                        .generateVarConfiguration(alignedData, mscInstanceTable, instanceConfigurationList);
                // The variable configuration is the last configuration step, so a failure here
                // comes only after all earlier configuration stages have succeeded.
                if (varConfigurationResult instanceof IMscVarConfigurationError) {
                    throw new BackendControllerException("Unable to generate the var configuration",
                            ((IMscVarConfigurationError) varConfigurationResult).getErrors());
                } else {
                    mscVarConfiguration = (IMscVarConfiguration) varConfigurationResult;
                }

            }

            // Merges the aligned default, global, production and consumption templates into one
            // unclassified list. The list is the source for the descriptor generator and the
            // lookup table that generatePouData uses to find each POU's template by name.
            BackendInstanceTemplateList<IInstanceTemplate> whatIs = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);

            whatIs.mergeWithList(alignedData.getDefaultTemplates());
            whatIs.mergeWithList(alignedData.getGlobalTemplates());
            whatIs.mergeWithList(alignedData.getProductions());
            whatIs.mergeWithList(alignedData.getConsumptions());

            // One descriptor generator is shared by every listing and by the configuration data
            // step. generatePouData clears it after each use.
            final DescriptorGeneratorComp1 descriptorGen = new DescriptorGeneratorComp1(whatIs);

            // Keyed by POU name, so each map holds one entry per name, and iterating its values
            // yields the entries in ascending name order.
            final TreeMap<String, IMscPouData> pouDataList = new TreeMap<String, IMscPouData>();
            final TreeMap<String, IMscPouCode> pouCodeList = new TreeMap<String, IMscPouCode>();

            // POUs are sequentially treated
            processListings(lnsType, projectPath, iCodeListingList, backendGeneratorFactory, alignedData, whatIs, pouDataList, pouCodeList, descriptorGen);

            // For non-library projects the configuration POU data goes into the same map as the
            // listing data, keyed by its own POU name, and uses the same shared descriptor
            // generator.
            if (!isEmptyLibProject) {
                IMscPouDataResult mscPouDataResult = backendGeneratorFactory.createConfigurationGenerator(lnsType)
                        .generateConfigurationData(alignedData, instanceTable, descriptorGen);
                if (mscPouDataResult instanceof IMscPouDataErrorResult) {
                    throw new BackendControllerException(
                            "Unable to generate the pou data of the configuration",
                            ((IMscPouDataErrorResult) mscPouDataResult).getErrors());
                } else {
                    pouDataList.put(mscPouDataResult.getPouName(), (IMscPouData) mscPouDataResult);
                }
            }

            // For empty library projects the instance table and the task, variable and
            // name-service configurations are still null when they are set here.
            BackendOutputDataStorage backendOutput = new BackendOutputDataStorage(isEmptyLibProject);

            // The instance table is null in case of library project
            backendOutput.setInstanceTable(mscInstanceTable);
            backendOutput.setTaskConfiguration(mscTaskConfiguration);
            backendOutput.setVarConfiguration(mscVarConfiguration);
            backendOutput.setLnsConfiguration(mscLnsConfiguration);
            // Values come out of the TreeMaps sorted by POU name, so the output order does not
            // depend on the order of the listings.
            for (IMscPouData data : pouDataList.values()) {
                backendOutput.addPouData(data);
            }
            for (IMscPouCode code : pouCodeList.values()) {
                backendOutput.addPouCode(code);
            }

            return backendOutput;
        }
    }

    /**
     * Handles each listing in turn, building its data first and then its code. One data generator
     * serves the whole loop and is reset after each POU. An InternalCompilerException is rethrown
     * as a BackendControllerException carrying only its message, while BackendControllerExceptions
     * from the helpers pass through unchanged.
     */
    private void processListings(final EBackendTypes lnsType,
            final String projectPath,
            final Collection<? extends ICodeListingBase> iCodeListingList,
                                 final BackendGeneratorFactory backendGeneratorFactory,
                                 final IMscAlignedData alignedData,
                                 final IBackendInstanceTemplateList<IInstanceTemplate> whatIs, final TreeMap<String, IMscPouData> pouData,
            final TreeMap<String, IMscPouCode> pouCode,
            final DescriptorGeneratorComp1 descriptorGen)
            throws BackendControllerException {

        IPouDataGenerator pouDataGenerator = backendGeneratorFactory.createDataGenerator(lnsType);

        try {
            for (ICodeListingBase listing : iCodeListingList) {
                generatePouData(alignedData, whatIs, descriptorGen, pouDataGenerator, pouData, listing);

                generatePouCode(lnsType, projectPath, backendGeneratorFactory, alignedData, pouCode, listing);
            }
        } catch (InternalCompilerException e) {
            throw new BackendControllerException(e.getMessage());
        }
    }

    /**
     * Builds code for one listing with a code generator newly created from the factory on each
     * call. A listing the generator's kind does not accept is skipped without an error: an
     * intermediate generator given a C listing produces no code entry, although data for that POU
     * was already generated.
     */
    private void generatePouCode(final EBackendTypes lnsType,
            final String projectPath,
                                 final BackendGeneratorFactory backendGeneratorFactory,
                                 final IMscAlignedData alignedData,
                                 final TreeMap<String, IMscPouCode> pouCode,
            final ICodeListingBase listing) throws BackendControllerException {
        final IPouCodeGenerator pouCodeGen = backendGeneratorFactory.createCodeGenerator(lnsType);
        // Only listings matching the generator kind are compiled; binary listings always are
        if (((pouCodeGen instanceof IIntermediateCodeGenerator) && (listing instanceof IICodeListing)) ||
                ((pouCodeGen instanceof IElfCodeGenerator) && (listing instanceof ICCodeListing)) ||
                (listing instanceof IBinaryCodeListing)) {

            final IMscPouCodeResult mscPouCodeResult = pouCodeGen.generateCode(listing, alignedData, projectPath);

            if (mscPouCodeResult instanceof IMscPouCodeError) {
                throw new BackendControllerException(
                        "Unable to generate the code of pou \"" + mscPouCodeResult.getPouName() + "\"!",
                        ((IMscPouCodeError) mscPouCodeResult).getErrors());
            } else {
                // A second listing with the same POU name is rejected instead of replacing the
                // first entry.
                if (pouCode.containsKey(mscPouCodeResult.getPouName())) {
                    throw new BackendControllerException("Code for POU: \"" + mscPouCodeResult.getPouName() + "already present in the list");
                } else {
                    pouCode.put(mscPouCodeResult.getPouName(), (IMscPouCode) mscPouCodeResult);
                }
            }
        }
    }

    /**
     * Builds the data for one POU listing. It looks up the POU's template by the listing's name,
     * casts it to IBackendInstanceTemplate and turns it into a descriptor list. It then clears the
     * shared descriptor generator so that the next POU starts empty, and passes the descriptors to
     * the data generator.
     */
    private void generatePouData(final IMscAlignedData alignedData,
                                 final IBackendInstanceTemplateList<IInstanceTemplate> whatIs,
            final DescriptorGeneratorComp1 descriptorGen,
            final IPouDataGenerator pouDataGenerator,
            final TreeMap<String, IMscPouData> pouData,
            final ICodeListingBase listing) throws BackendControllerException {
        IMscPouDataResult mscPouDataResult;

        IInstanceTemplate bit = whatIs.getInstanceTemplateByName(listing.getPouName());
        DescriptorDataList descriptorDataList = descriptorGen.create((IBackendInstanceTemplate) bit);
        descriptorGen.clearAll();
        // The data generator receives the aligned data, the listing and the descriptors built just
        // above, so the descriptors must be created before this call.
        mscPouDataResult = pouDataGenerator.generatePouData(alignedData, listing, descriptorDataList, true);
        if (mscPouDataResult instanceof IMscPouDataErrorResult) {
            throw new BackendControllerException(
                    "Unable to generate the data for POU: \"" + mscPouDataResult.getPouName() + "\"!",
                    ((IMscPouDataErrorResult) mscPouDataResult).getErrors());
        }
        // Duplicate POU names are rejected here as well, so a name that appears twice fails at the
        // data stage before any code is generated for the second listing.
        if (!pouData.containsKey(mscPouDataResult.getPouName())) {
            pouData.put(mscPouDataResult.getPouName(), (IMscPouData) mscPouDataResult);
        } else {
            throw new BackendControllerException(
                    "Data for POU: \"" + mscPouDataResult.getPouName() + "already present in the list");
        }
        // The reset is reached only after a successful put. Every failure path above throws, which
        // ends the whole compile.
        pouDataGenerator.reset();
    }
}
