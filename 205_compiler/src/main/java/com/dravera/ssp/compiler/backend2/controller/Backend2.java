/*
 * Drives the second backend pass. Frontend results are sorted into a BackendDataStorage and the
 * instance data templates are aligned. When configuration input is present, the instance table,
 * local name service, flattened I/O, task configuration and variable configuration are generated
 * from the aligned model. Each listing then gets its POU data and, for ELF targets, C sources fed
 * to a makefile generator; after the makefile runs, the code of each listing is generated, then
 * the configuration data. Error results become BackendControllerExceptions, and the other results
 * are collected into a BackendOutputDataStorage.
 */
package com.dravera.ssp.compiler.backend2.controller;

import com.dravera.ssp.compiler.backend.generators.BackendGeneratorFactory;
import com.dravera.ssp.compiler.backend.generators.code.AElfCodeGeneratorBase;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInput;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.ICompilerBackend;
import com.dravera.ssp.compiler.backend.interfaces.generators.IElfCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IIntermediateCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGenerator;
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
import com.dravera.ssp.compiler.backend2.algorithms.instanceData.DescriptorGenerator;
import com.dravera.ssp.compiler.backend2.generators.BFlatIOGenerator;
import com.dravera.ssp.compiler.backend2.generators.BInstanceTableGenerator;
import com.dravera.ssp.compiler.backend2.generators.BTaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend2.generators.BVarConfigGenerator;
import com.dravera.ssp.compiler.backend2.generators.TemplateAligner;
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

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds no fields. Every architecture-specific generator comes from a BackendGeneratorFactory
 * created inside each compile call.
 */
public class Backend2 implements ICompilerBackend {
  /**
   * Sorts each frontend output by its runtime type into a new data store and hands the store to
   * the other compile overload. Outputs that match none of the checked types are skipped without
   * error. The checks run in the order shown, so an object implementing several of these
   * interfaces is stored only under the first match.
   */
  @Override
  public IBackendOutput compile(EBackendTypes architecture, String msbParinaBasename, Collection<IFrontendOutput> feData) throws BackendControllerException {
    BackendDataStorage dataStore = new BackendDataStorage();

    for (IFrontendOutput aFeData : feData) {

      if (aFeData instanceof IRuntimeConfiguration) {
        dataStore.setRuntimeConfiguration((IRuntimeConfiguration) aFeData);
      } else if (aFeData instanceof ICcodeObject) {
        dataStore.addCCodeObject((ICcodeObject)aFeData);
      } else if (aFeData instanceof IIcodeObject) {
        dataStore.addICodeObject((IIcodeObject)aFeData);
      } else if (aFeData instanceof IBCodeObject) {
        dataStore.addBCodeObject((IBCodeObject)aFeData);
      } else if (aFeData instanceof IInstanceTemplateList) {
        IInstanceTemplateList lsList = (IInstanceTemplateList) aFeData;
        ETemplateListType type = lsList.getListType();

        // Template lists are routed by their declared list type, not their class: heap lists
        // become the type templates, stack lists the stack templates, and initializer lists the
        // initializer.
        if(type == ETemplateListType.HEAP_TEMPLATE_LIST) {
          dataStore.setTypeTemplates((IInstanceTemplateList)aFeData);
        } else if(type == ETemplateListType.STACK_TEMPLATE_LIST){
          dataStore.setStackTemplates((IInstanceTemplateList)aFeData);
        } else if(type == ETemplateListType.INITIALIZER_TEMPLATE_LIST){
          dataStore.setInitializer((IInstanceTemplateList)aFeData);
        } else {
          // Any other list type, null included, aborts the whole compile with an internal error.
          throw new InternalCompilerException("Cannot process instance template list of type " + type + ".");
        }
      } else if(aFeData instanceof ILnsConfigurationFE) {
        dataStore.setLnsConfiguration((ILnsConfigurationFE)aFeData);
      }
    }

    return compile(architecture, msbParinaBasename, dataStore);
  }

  /**
   * Configuration output is built only when the instance table, task configuration table and
   * variable configuration list are all present.
   */
  @Override
  public IBackendOutput compile(EBackendTypes architecture, String msbParinaBasename, IBackendInput backendInput) throws BackendControllerException {
    // Data
    IInstanceTemplateList typeTemplates = backendInput.getTypeTemplates();
    IInstanceTemplateList stackTemplates = backendInput.getStackTemplates();
    IInstanceTemplateList defaultTemplates = backendInput.getGlobalTemplates();
    IInstanceTemplateList productions = backendInput.getProductions();
    IInstanceTemplateList consumptions = backendInput.getConsumptions();

    IInstanceTemplateList initializer = backendInput.getInitializer();

    boolean skipCfgGeneration = false;
    // Configuration
    IInstanceTable instanceTable = backendInput.getInstanceTable();
    ITaskConfigurationTable taskCfgTable = backendInput.getTaskConfigurationTable();

    // Code
    Collection<ICodeListingBase> codeList = backendInput.getICodeListing();
    IInstanceConfigurationList varCfgList = backendInput.getInstanceConfigurationList();
    ILnsConfigurationFE lnsCfg = backendInput.getLnsConfiguration();

    // Check if we need to build configurations
    if(instanceTable == null && taskCfgTable == null && varCfgList == null){
      // When none of the three tables is given, only templates, POU data and code are produced,
      // and the configuration outputs stay null.
      skipCfgGeneration = true;
    } else {
      // Failures to identify the configuration data
      if(instanceTable == null){
        // A partial set is an error. The first missing table is reported in the order instance
        // table, variable list, task table.
        throw new BackendControllerException("Unable to generate binary configuration data." +
                " The instance table cannot be found.");
      } else if(varCfgList == null){
        throw new BackendControllerException("Unable to generate binary configuration data." +
                " The variable configuration list cannot be found.");
      } else if(taskCfgTable == null){
        throw new BackendControllerException("Unable to generate binary configuration data." +
                " The task configuration table cannot be found.");
      }
    }

    BackendGeneratorFactory generatorFactory;

    // Later steps all need the factory, so a failure to build it stops the compile here with a
    // message-only BackendControllerException.
    try {
      generatorFactory = new BackendGeneratorFactory();
    } catch (Exception e) {
      throw new BackendControllerException("Cannot create the backend factory.");
    }

    // ----------------------------------------- Align memory ----------------------------------------------------------
    IMscAlignedDataResult result = new TemplateAligner(architecture).generateDataAlignment(typeTemplates, stackTemplates, defaultTemplates, productions, consumptions, initializer, instanceTable);
    // Alignment comes first because every later generator takes the aligned model, mscModel, as
    // input. An error result aborts with its collected errors.
    if(result instanceof IMscAlignedDataError){
      throw new BackendControllerException("Unable to align instance data templates!", ((IMscAlignedDataError) result).getErrors());
    }
    IMscAlignedData mscModel = (IMscAlignedData) result;

    // Prepare some local variables for the configuration
    IMscInstanceTable mscInstanceTable = null;
    IMscTaskConfiguration mscTaskCfgTable = null;
    IMscVarConfiguration mscVarCfgList = null;
    IMscLnsConfiguration mscLNS = null;

    if(!skipCfgGeneration) {

      // ----------------------------------------- Instance table --------------------------------------------------------
      IMscInstanceTableResult mscTableResult = new BInstanceTableGenerator(instanceTable, mscModel).generateInstanceTable();
      IMscInstanceTable tableResult = (IMscInstanceTable) mscTableResult;
      // The instance table built here is an input to the task and variable configuration
      // generators below, so it has to be produced before them.
      if(mscTableResult instanceof IMscInstanceTableError){
        throw new BackendControllerException("Unable to generate the instance table", ((IMscInstanceTableError) mscTableResult).getErrors());
      }
      mscInstanceTable = (IMscInstanceTable) mscTableResult;

      // ----------------------------------------- Local name service ----------------------------------------------------

      if(lnsCfg != null){
        // The local name service configuration is optional. Without an LNS input, mscLNS stays
        // null even when the other configurations are built.
        IMscLnsConfigurationResult lnsResult = generatorFactory.createLnsConfigurationGenerator(architecture).generateLnsConfiguration(lnsCfg, mscModel);
        if(lnsResult instanceof IMscLnsConfigurationError) {
           throw new BackendControllerException("Unable to generate the local nameservice configuration", ((IMscLnsConfigurationError) lnsResult).getErrors());
        }
        mscLNS = (IMscLnsConfiguration) lnsResult;
      }

      // ----------------------------------------- Flatten stuff ---------------------------------------------------------
      BFlatIOGenerator flatIOGenerator = new BFlatIOGenerator(mscModel);
      // flatten returns nothing and no result is read here. It runs on the model's productions and
      // consumptions before the task and variable configuration generators receive the same
      // mscModel.
      IBackendInstanceTemplateList mscProductions = mscModel.getProductions();
      IBackendInstanceTemplateList mscConsumptions = mscModel.getConsumptions();

      flatIOGenerator.flatten(mscProductions);
      flatIOGenerator.flatten(mscConsumptions);

      // ----------------------------------------- Task configuration ----------------------------------------------------
      IMscTaskConfigurationResult taskCfgResult = new BTaskConfigurationGenerator(taskCfgTable, mscInstanceTable, mscModel).generateTaskConfiguration();

      if(taskCfgResult instanceof IMscTaskConfigurationError){
        throw new BackendControllerException("Unable to generate the task configutation!", ((IMscTaskConfigurationError) taskCfgResult).getErrors());
      }
      mscTaskCfgTable = (IMscTaskConfiguration) taskCfgResult;

      // ----------------------------------------- Variable configuration ------------------------------------------------
      IMscVarConfigurationResult mscCfgListResult = new BVarConfigGenerator(mscModel, mscInstanceTable, varCfgList, architecture).generateVarConfiguration();
      if(mscCfgListResult instanceof IMscVarConfigurationError){
         throw new BackendControllerException("Unable to generate the var configuration", ((IMscVarConfigurationError) mscCfgListResult).getErrors());
      }
      mscVarCfgList = (IMscVarConfiguration) mscCfgListResult;
    }

    // Merges the default, global, production and consumption templates of the aligned model into
    // one unclassified list. Descriptors are built from this list, and each listing's POU template
    // is looked up in it by name.
    IBackendInstanceTemplateList<IInstanceTemplate> allTemplates = new BackendInstanceTemplateList(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
    allTemplates.mergeWithList(mscModel.getDefaultTemplates());
    allTemplates.mergeWithList(mscModel.getGlobalTemplates());
    allTemplates.mergeWithList(mscModel.getProductions());
    allTemplates.mergeWithList(mscModel.getConsumptions());

    // ----------------------------------------- POU's code and data ---------------------------------------------------
    DescriptorGenerator descriptorGenerator = new DescriptorGenerator(allTemplates);
    // Every listing shares one descriptor generator and one POU data generator, which is why
    // generatePouData clears and resets them after each use.
    IPouDataGenerator pouDataGenerator = generatorFactory.createDataGenerator(architecture);

    ArrayList<IMscPouData> mscPouData = new ArrayList<>();
    ArrayList<IMscPouCode> mscPouCode = new ArrayList<>();

    IMakeFileGenerator makeFileGenerator;
    makeFileGenerator = generatorFactory.createMakeFileGenerator(architecture);

    // The header is generated once from the aligned model, before any per-listing C code. Only an
    // ELF-based code generator writes one.
    generateHeader2(architecture, msbParinaBasename, generatorFactory, mscModel);

    // First pass: each listing gets its POU data. For C listings on an ELF generator, it also gets
    // C sources registered with the makefile generator.
    for (ICodeListingBase listing : codeList) {
      // === Pou data generation ===

      // Generate all instance data of the POU
      generatePouData(mscModel, allTemplates, descriptorGenerator, pouDataGenerator, mscPouData, listing);

      generateCCode(architecture, msbParinaBasename, generatorFactory, mscModel, mscPouCode, listing, makeFileGenerator);
    }

    // The makefile runs once, after every C source from the first pass is registered. Any error it
    // reports aborts before code generation.
    makeFileGenerator.execute();
    if(!makeFileGenerator.getErrors().isEmpty()){
      throw new BackendControllerException("Unable to execute makefile", makeFileGenerator.getErrors());
    }

    // Second pass: each listing's code is generated only after the makefile ran without errors.
    // Listings that match no generator pairing add no code.
    for (ICodeListingBase listing : codeList) {
      // === Pou code generation ===

      // Generate the core code of the POU
      generateCode(architecture, msbParinaBasename, generatorFactory, mscModel, mscPouCode, listing);
    }

    // Generate the configuration data
    if(!skipCfgGeneration) {
      // Configuration data is generated last, from the aligned model, the frontend instance table
      // and the shared descriptor generator. It is added as one more POU data entry after those of
      // the listings.
      IMscPouDataResult cfgDataResult = generatorFactory.createConfigurationGenerator(architecture).generateConfigurationData(mscModel, instanceTable, descriptorGenerator);
      if (cfgDataResult instanceof IMscPouDataErrorResult) {
        throw new BackendControllerException("Unable to generate the pou data of the configuration", ((IMscPouDataErrorResult) cfgDataResult).getErrors());
      }

      mscPouData.add((IMscPouData) cfgDataResult);
    }

    // The skip flag goes to the output store. When configuration was skipped, the four
    // configuration setters receive null.
    BackendOutputDataStorage backendOutputDataStorage = new BackendOutputDataStorage(skipCfgGeneration);
    backendOutputDataStorage.setInstanceTable(mscInstanceTable);
    backendOutputDataStorage.setTaskConfiguration(mscTaskCfgTable);
    backendOutputDataStorage.setVarConfiguration(mscVarCfgList);
    backendOutputDataStorage.setLnsConfiguration(mscLNS);

    for (IMscPouData data : mscPouData) {
      backendOutputDataStorage.addPouData(data);
    }
    for (IMscPouCode mscPouCode1 : mscPouCode) {
      backendOutputDataStorage.addPouCode(mscPouCode1);
    }

    return backendOutputDataStorage;
  }

  /**
   * Emits C sources only when the factory's code generator for the architecture is ELF-based and
   * the listing is a C listing; otherwise it does nothing. The sources go to the shared makefile
   * generator, which compile executes after the first pass.
   */
  private void generateCCode(EBackendTypes architecture, String msbParinaBasename, BackendGeneratorFactory generatorFactory, IMscAlignedData aModcalModel, ArrayList<IMscPouCode> mscPouCode, ICodeListingBase listing, IMakeFileGenerator makeFileGen2) {
    // Generate the C code
    IPouCodeGenerator codeGenerator = generatorFactory.createCodeGenerator(architecture);

    if((codeGenerator instanceof AElfCodeGeneratorBase) && (listing instanceof ICCodeListing)){
      AElfCodeGeneratorBase elfGenerator = (AElfCodeGeneratorBase)codeGenerator;

      elfGenerator.generateC(listing, aModcalModel, msbParinaBasename, makeFileGen2);

    }
  }

  /**
   * Creates its own code generator from the factory and writes the header only when that generator
   * is ELF-based; for other architectures it does nothing.
   */
  private void generateHeader2(EBackendTypes architecture, String msbParinaBasename, BackendGeneratorFactory generatorFactory, IMscAlignedData aModcalModel) {
    // Generate the header
    IPouCodeGenerator codeGenerator = generatorFactory.createCodeGenerator(architecture);

    if((codeGenerator instanceof AElfCodeGeneratorBase)){
      ((AElfCodeGeneratorBase)codeGenerator).generateHeader(aModcalModel, msbParinaBasename);
    }
  }

  /**
   * Produces code for one listing and appends it to mscPouCode, or throws with the POU name and
   * the generator's errors.
   */
  private void generateCode(EBackendTypes architecture, String msbParinaBasename, BackendGeneratorFactory generatorFactory, IMscAlignedData aModcalModel, ArrayList<IMscPouCode> mscPouCode, ICodeListingBase listing) throws BackendControllerException {
    IMscPouCodeResult mscCodeResult;
    // Generate the code
    IPouCodeGenerator codeGenerator = generatorFactory.createCodeGenerator(architecture);

    // Three pairings qualify: an intermediate-code generator with an I-code listing, an ELF
    // generator with a C listing, or a binary listing with whatever generator the factory
    // returned. Any other pairing is skipped without error.
    if((codeGenerator instanceof IIntermediateCodeGenerator && listing instanceof IICodeListing) ||
            (codeGenerator instanceof IElfCodeGenerator && (listing instanceof ICCodeListing)) ||
            (listing instanceof IBinaryCodeListing) ){
      mscCodeResult = codeGenerator.generateCode(listing, aModcalModel, msbParinaBasename);

      if(mscCodeResult instanceof IMscPouCodeError){
        throw new BackendControllerException("Unable to generate the code of pou \"" +
                mscCodeResult.getPouName() + "\"!", ((IMscPouCodeError) mscCodeResult).getErrors());
      }

      mscPouCode.add((IMscPouCode) mscCodeResult);
    }
  }

  /**
   * Finds the listing's POU template by name in the merged template list and casts it to
   * IBackendInstanceTemplate. It then builds the template's descriptor list and generates the
   * listing's instance data from it.
   */
  private void generatePouData(IMscAlignedData aModcalModel, IBackendInstanceTemplateList<IInstanceTemplate> allTemplates, DescriptorGenerator descriptorGenerator, IPouDataGenerator pouDataGenerator, ArrayList<IMscPouData> mscPouData, ICodeListingBase listing) throws BackendControllerException {
   IMscPouDataResult mscPouDataResult;
    DescriptorDataList descriptorDataList = descriptorGenerator.create((IBackendInstanceTemplate)allTemplates.getInstanceTemplateByName(listing.getPouName()));
    // The shared descriptor generator is cleared right after create, before the data is generated,
    // so the next listing starts from a cleared generator.
    descriptorGenerator.clearAll();

    // Generate the pou data for the template
    mscPouDataResult = pouDataGenerator.generatePouData(aModcalModel, listing, descriptorDataList, false);
    if(mscPouDataResult instanceof IMscPouDataErrorResult){
      throw new BackendControllerException("Unable to generate the data for POU: \"" +
              mscPouDataResult.getPouName() + "\"!", ((IMscPouDataErrorResult) mscPouDataResult).getErrors());
    }

    mscPouData.add((IMscPouData) mscPouDataResult);
    // The shared POU data generator is reset only after a successful result; a failing listing
    // throws before this line.
    pouDataGenerator.reset();
  }
}
