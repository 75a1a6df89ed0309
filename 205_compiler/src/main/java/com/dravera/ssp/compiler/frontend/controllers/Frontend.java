package com.dravera.ssp.compiler.frontend.controllers;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.AstCodeGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.SemanticAnalysis;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.VarConfigChecker;
import com.dravera.ssp.compiler.frontend.generators.BCodeGenerator;
import com.dravera.ssp.compiler.frontend.generators.ConfigurationAnalyzer;
import com.dravera.ssp.compiler.frontend.generators.ICodeGenerator;
import com.dravera.ssp.compiler.frontend.generators.InitializerTemplateGenerator;
import com.dravera.ssp.compiler.frontend.generators.InstanceTemplateGenerator;
import com.dravera.ssp.compiler.frontend.generators.RuntimeConfigurationGenerator;
import com.dravera.ssp.compiler.frontend.generators.lns.LnsConfigurationGeneratorFE;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.tools.AccessIDGenerator;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * The main class of the frontend, controlling the compilation processes.
 * 
 */
public class Frontend implements ICompiler {

  /** The logger. */
  private static final Logger logger = Logger.getLogger(Frontend.class);


  // *************************************************
  // input data:
  // *************************************************

  /** The configuration document. */
  private ISourceDocument configurationDocument;

  /** The project documents. */
  private Collection<ISourceDocument> projectDocuments;

  /** The pseudo-POU documents. */
  private Collection<ISourceDocument> pseudoPouDocuments;

  /** The library documents. */
  private HashMap<String, ISourceDocument> libraryDocuments;

	/**
	 * Assigned from the AST generator after semantic analysis and reset to null on every compile.
	 * generateInstanceTemplates and generateCode iterate it without a null check, so both must run
	 * after that assignment.
	 */
	private List<PrecompiledCodeObject> precompiledCodeObjects;

	/** The adapter to access libraries. */
	private ILibAdapter libAdapter;
  
  /** The channel ID. */
  private EChannelIDs channelId;

  // *************************************************
  // results:
  // *************************************************

	/** The list of heap templates. */
  private final IInstanceTemplateList<IInstanceTemplate> heapTemplates = new TemplateList<>(
    ETemplateListType.HEAP_TEMPLATE_LIST);

  /** The list of stack templates. */
  private final IInstanceTemplateList<IInstanceTemplate> stackTemplates = new TemplateList<>(
    ETemplateListType.STACK_TEMPLATE_LIST);

  /** The list of the initializer templates. */
  private final IInstanceTemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<>(
    ETemplateListType.INITIALIZER_TEMPLATE_LIST);

  /** The list of the problems occurred during compilation. */
  private Collection<IProblem> problems = null;

  /** The list of outputs. */
  private Collection<IFrontendOutput> outputs = null;
  
  // *************************************************
  // internal data:
  // *************************************************

  /** The abstract syntax tree. */
  private Ast ast;

  /** Collective container for all documents containing diagnostic POUs */
  private Collection<ISourceDocument> diagnosticDocuments;

  /** The runtime information generated byt the configuration analyzer. */
  private RuntimeConfiguration runtimeConfiguration = null;
  
  /**
   * Set only by analyseConfiguration, and only when a configuration document is present.
   * runtimeConfiguration is assigned after it there, so a non-null runtimeConfiguration implies
   * this is non-null.
   */
  private IRuntimeInstanceInformation instanceInformation = null;
  
  //Access ID table for POU-internal code access
  private TreeMap<String,String> codeAccessIds = new TreeMap<String,String>();
  
  //Access ID table for POU-data access
  private TreeMap<String,String> dataAccessIds = new TreeMap<String,String>();
  
  // *************************************************
  // method section
  // *************************************************

  /**
   * Compiles the given project from the given input data.
   * 
   * @param channelId
   *          the channel ID of the channel to which the data belongs.
   * @param configDocument
   *          the configuration document.
   * @param pseudoPouDocuments
   *          the list of the pseudopou documents.
   * @param projectDocuments
   *          the list of the project documents.
   * @param diagDocuments
   *          the list of diagnostic POU documents
   * @param libAdapter
   * 			the libraryAdapter
   * @param outputs
   *          the list of created outputs. the instance information will be
   *          added to this list. All ICODE and BCODE elements will be added to
   *          this list. the initializer templates will be added to this list.
   *          the instance obtained by the instance analysis step will be added
   *          to this output after the generation of the configuration is done.
   * @param problems
   *          the list of problems is filled with the problems occurred during
   *          compilation.
   */
  @SuppressWarnings("resource")
  public void compile(EChannelIDs channelId, ISourceDocument configDocument,
                      Collection<ISourceDocument> pseudoPouDocuments,
                      Collection<ISourceDocument> projectDocuments,
                      Collection<ISourceDocument> diagDocuments,
                      ILibAdapter libAdapter,
                      Collection<IFrontendOutput> outputs,
                      Collection<IProblem> problems) {
		// reset internal data structures:
		reset();

    // The caller's collections are kept by reference. problems and outputs are filled in place
    // rather than copied or returned.
    this.channelId = channelId;
    this.projectDocuments = projectDocuments;
    this.pseudoPouDocuments = pseudoPouDocuments;
    diagnosticDocuments = diagDocuments;
    // set input data:
    this.configurationDocument = configDocument;
    this.libAdapter = libAdapter;

    this.problems = problems;
    this.outputs = outputs;

		// ast generation:
		if (configurationDocument != null) {
			logger.debug("*** Configuration ***");
			logger.debug(configurationDocument.getContents());
		}
		// we need the pseudoPous names before the documents are parsed:
		ArrayList<String> pseudoPouList = new ArrayList<>();
		// Pseudo-POU names are kept exactly as extracted, while diagnostic names below are
		// lowercased.
		if (pseudoPouDocuments != null) {
			for (ISourceDocument document : pseudoPouDocuments) {
				pseudoPouList.add(PouNameExtractor.getPouName(document));
				logger.debug("*** PseudoPOU ***");
				logger.debug(document.getContents());
			}
		}
		
		ArrayList<String> diagPouList = new ArrayList<>();
		if(diagnosticDocuments != null) {
			for(ISourceDocument document : diagnosticDocuments) {
				// Lowercased before being handed to semantic analysis, the heap template lookup
				// and the configuration analyzer.
				String pouName = PouNameExtractor.getPouName(document).toLowerCase();
				diagPouList.add(pouName);
				logger.debug("*** DiagPOU ***");
				logger.debug(document.getContents());
			}
		}
		AstCodeGenerator astGenerator = new AstCodeGenerator(configDocument, projectDocuments, pseudoPouDocuments, diagnosticDocuments, channelId, libAdapter, pseudoPouList, null, null);

		astGenerator.buildAst();
		// Each early return leaves outputs without the template lists, which are only added at the
		// very end. Problems are the caller's only signal of failure.
		if (!astGenerator.getErrors().isEmpty()) {
			problems.addAll(astGenerator.getErrors());
			return;
		}


		SemanticAnalysis analysis = new SemanticAnalysis(astGenerator.getAst(), diagPouList);
		analysis.analyse();
		if (!analysis.getErrors().isEmpty()) {
			problems.addAll(analysis.getErrors());
			return;
		}
		// Later steps work on the tree returned by the analysis, not on the generator's tree.
		ast = analysis.getTheAst();

		// Library documents are known only after AST generation. analyseConfiguration later adds
		// the configuration's library sources to this map.
		libraryDocuments = astGenerator.getLibraryDocuments();
		precompiledCodeObjects = astGenerator.getPrecompiledCodeObjects();
		
		// templates are only generated when there are input sources
		if(!astGenerator.getSourceDocumentList().isEmpty()){
			//Heap and Stack Templates for POU data
			if(!generateInstanceTemplates())
				return;
			
			//Generate initializers for POU data
			if (!generateInitializers())
				return;
		}

		//Mark pseudo-POUs
		if(pseudoPouDocuments != null){
			// Only pseudo-POUs that produced a heap template are marked. Names without a template
			// are skipped silently.
			for(String pouName : pseudoPouList){
				IInstanceTemplate instanceTemplate = heapTemplates.getInstanceTemplateByName(pouName);
				if(instanceTemplate != null) {
					//set placeholder access IDs for pseudo POUs without elements
					if(instanceTemplate.getElements().isEmpty()){
						// generateAccessIds skips pseudo-POUs, so these placeholders are their
						// only entries in the access ID tables. For example, a template named
						// "Foo" gets the key "foo" with code ID "[#pou-code#foo]" and data ID
						// "[#pou-data#foo]". A pseudo-POU with elements gets no entry.
						codeAccessIds.put(instanceTemplate.getName().toLowerCase(), "[#pou-code#" + instanceTemplate.getName().toLowerCase() + "]"); 
						dataAccessIds.put(instanceTemplate.getName().toLowerCase(), "[#pou-data#" + instanceTemplate.getName().toLowerCase() + "]");
					}
					instanceTemplate.setPouType(PouTypeEnum.PSEUDO_POU);
				}
			}
		}
		
		if(diagnosticDocuments != null){
			for(String pouName : diagPouList){
				IInstanceTemplate instanceTemplate = heapTemplates.getInstanceTemplateByName(pouName);
				if(instanceTemplate != null){
					// Diagnostic POUs are restricted to channel A, which matches
					// collectSourceDocuments adding diagnostic documents only for CHANNEL_A.
					instanceTemplate.setChannelAonly(true);
					instanceTemplate.setPouType(PouTypeEnum.DIAGNOSTIC_POU);
				}
			}
		}
		
		// With no documents at all, compile stops without errors or outputs. Access IDs must exist
		// before analyseConfiguration passes them to the runtime configuration and before code
		// generation reads them.
		if(collectSourceDocuments().isEmpty())
			return;

		//Generate the access IDs of all POUs
		generateAccessIds();
		
		//Determine the task assignments from the configuration:
		if(!analyseConfiguration(diagPouList)) {
			return;
		}
		
		// generate ICODE files for all documents:
		if(!generateCode())
			return;

		// No later step reads the AST, so dropping the reference lets it be collected before the
		// LNS configuration is built.
		ast = null;

		//Only required, when there's a configuration
		if(runtimeConfiguration != null && !generateLnsConfiguration2()) {
			// The LNS configuration is only built when a configuration document produced a runtime
			// configuration. Without one, this step is skipped and no problem is reported.
			addTypedProblem(EProblemType.INTERNAL_ERROR, "Unable to generate the local nameservice configuration");
			return;
		}

		// set all outputs:
		((Collection) outputs).add(heapTemplates);
		((Collection) outputs).add(initializerTemplates);
		((Collection) outputs).add(stackTemplates);
	}
	
	private void generateAccessIds(){
		// The generator receives the data access ID table, which may already hold pseudo-POU
		// placeholders.
		AccessIDGenerator accessIdGenerator = new AccessIDGenerator(dataAccessIds);
		accessIdGenerator.setTypeTable(ast.getTypeTable());
		for(IIec61131Pou pou : ast.getPouTable().getAllPous()){
			if(!pou.isPseudoPou()){
				String codeAccessID = accessIdGenerator.getCodeAccessID(pou.getPouName());
				// Keys are lowercased so they match the placeholder keys and the lookups in the
				// code generators.
				codeAccessIds.put(pou.getPouName().toLowerCase(), codeAccessID);
				String dataAccessID = accessIdGenerator.getDataAccessID(pou.getPouName());
				dataAccessIds.put(pou.getPouName().toLowerCase(), dataAccessID);
				logger.debug("InstanceTableBuilder.actOnPouNodeBegin(PouNode) - data access ID: " + dataAccessID);
				logger.debug("InstanceTableBuilder.actOnPouNodeBegin(PouNode) - code access ID: " + codeAccessID);
			}
		}
	}

	/**
	 * Generates the templates for the intializers.
	 */
  private boolean generateInitializers() {
    // Initializers are derived from the heap templates, so this must run after
    // generateInstanceTemplates has merged its result.
    InitializerTemplateGenerator initGenerator = new InitializerTemplateGenerator(ast, heapTemplates);
    initGenerator.generateInitializers();
    IInstanceTemplateList generatedInitializers = initGenerator.getInitializerTemplates();
    
    // On failure nothing is merged into initializerTemplates.
    if(!generatedInitializers.isOk()){
      problems.addAll(generatedInitializers.getErrors());
      return false;
    }
    
    // merge everything into the list:
    initializerTemplates.mergeWithList(generatedInitializers);
    
    return true;
  }
  
  /**
   * Generate the local nameservice configuration.
   *
   * @return true, if successful
   */
  private boolean generateLnsConfiguration2() {
	  
		boolean generated = false;

		if (runtimeConfiguration != null) {
			MscDataFE mscData = new MscDataFE(heapTemplates,
					runtimeConfiguration.getGlobalDataList(),
					runtimeConfiguration.getProductionList(),
					runtimeConfiguration.getConsumptionList());
					
			LnsConfigurationGeneratorFE configGenerator = new LnsConfigurationGeneratorFE();
			
			// instanceInformation is non-null here because runtimeConfiguration is only assigned
			// after it in analyseConfiguration.
			IMscLnsConfigurationResult configData = configGenerator.generateLnsConfiguration(instanceInformation.getInstanceTree(), mscData);
			
			// Any other result type returns false, which makes compile report an internal error.
			if(configData instanceof ILnsConfigurationFE){
				ILnsConfigurationFE lnsConfig = (ILnsConfigurationFE)configData;
				((Collection) outputs).add(lnsConfig);
				generated = true;
			}
		}
		return generated;
	}



  // ////////////////////////////////////
  // helper methods
  // ////////////////////////////////////
  
  /**
   * Resets this instance.
   */
  private void reset(){
    // Only the results, derived inputs and access ID tables are reset. The ast and the stored
    // input references keep their contents from a previous compile on this instance.
    initializerTemplates.clear();
    heapTemplates.clear();
    stackTemplates.clear();
    libraryDocuments = null;
  	precompiledCodeObjects = null;
  	this.runtimeConfiguration = null;
  	this.instanceInformation = null;
  	codeAccessIds = new TreeMap<String,String>();
  	dataAccessIds = new TreeMap<String,String>();
    
  }
  
  /**
   * Generate the instance templates from the AST.
   *
   * @return true, if successful
   */
  private boolean generateInstanceTemplates() {
    
    // compile generator:
    InstanceTemplateGenerator templateGenerator = new InstanceTemplateGenerator();
    
    // generate instance templates into the given list:
    templateGenerator.setAst(ast);
    // The result is checked before anything is merged, so heapTemplates stays unchanged on
    // failure.
    TemplateList dataTemplates = templateGenerator.generateInstanceTemplates(heapTemplates);
    if(!dataTemplates.isOk()){
      // there were errors:
      problems.addAll(dataTemplates.getErrors());
      addProblem("Frontend: failed to generate data templates");
      return false;
    }
    
    // update instance templates accordingly
    for (PrecompiledCodeObject codeObject : precompiledCodeObjects) {
    	String objectName = codeObject.getObjectName();
    	IInstanceTemplate codeTemplate = codeObject.getCodeTemplate();
    	// The instance objects of each precompiled object are appended to the data template of the
    	// same name. Objects whose template is missing or not an InstanceTemplate are skipped.
    	IInstanceTemplate dataTemplate = (IInstanceTemplate) dataTemplates.getInstanceTemplateByName(objectName);
    	if (dataTemplate instanceof InstanceTemplate) {
    		InstanceTemplate templateImpl = (InstanceTemplate) dataTemplate;
    		List<IInstanceObject> instanceObjects = codeTemplate.getInstanceObjects();
    		for (IInstanceObject instanceObject : instanceObjects) {
    			templateImpl.add(instanceObject);
    		}
    	}
    }
    // Checked again because appending instance objects can change the list state.
    if(!dataTemplates.isOk()){
      // there were errors:
      problems.addAll(dataTemplates.getErrors());
      addProblem("Frontend: failed to generate data templates");
      return false;
    }

    // merge everything into the list:
    heapTemplates.mergeWithList(dataTemplates);
    
    return true;
  }
  
  /**
   * Collect source documents.
   * 
   * @return the list
   */
  private List<ISourceDocument> collectSourceDocuments() {
		ArrayList<ISourceDocument> newList = new ArrayList<>();
		// Order of the list: diagnostic, project, library, then pseudo-POU documents. Diagnostic
		// documents count only on channel A.
		if (channelId == EChannelIDs.CHANNEL_A && diagnosticDocuments != null) {
			newList.addAll(diagnosticDocuments);
		}
		if (projectDocuments != null) {
			newList.addAll(projectDocuments);
		}
		if (libraryDocuments != null) {
			newList.addAll(libraryDocuments.values());
		}
		if (pseudoPouDocuments != null) {
			newList.addAll(pseudoPouDocuments);
		}
		return newList;
	}

  /**
   * Generates the BCode and ICode for the precompiled code objects and POUs respectively
   * @return true if successful, false if there was an error.
   */
  private boolean generateCode() {
    // create a code generator:
  	ICodeGenerator codeGenerator = createCodeGenerator(ast);

  	// Precompiled objects are converted before any POU. The first failure stops generation, and
  	// objects already added stay in outputs.
  	BCodeGenerator bCodeGenerator = new BCodeGenerator(codeAccessIds, dataAccessIds);
  	// first convert the precompiled objects to BCode:
  	for (PrecompiledCodeObject precompiledCodeObject : precompiledCodeObjects) {
  		IBCodeObject object = bCodeGenerator.generateBcode(precompiledCodeObject);
  		// A null result gets only the generic problem, while a failed result also contributes its
  		// own errors.
  		if(object != null && object.isOk()){
  			outputs.add(object);
  		} else {
  			if (object != null) {
  				problems.addAll(object.getErrors());
  			}
  			addProblem("Frontend: Failed to generate the precompiled code.");
  			return false;
  		}
  	}

    // generate code for all POUs in the AST:
		for (IIec61131Pou pousym : ast.getPouTable().getAllPous()) {
			// Declaration-only POUs produce no ICode.
			if (pousym.getDocumentType() != EDocumentType.DECLARATION_ONLY) {
				IIcodeObject code = codeGenerator.generateIcode(pousym);
				if (code != null && code.isOk()) {
					outputs.add(code);
				} else {
					if (code != null) {
						problems.addAll(code.getErrors());
					}
					addProblem("Frontend: Failed to generate ICode, exiting...");
					return false;
				}
			}
		}

    return true;
  }

  /**
   * Analyses the given configuration and sets the task assignments in the AST accordingly.
   * @return true if successful, false if there was an error.
   */
  private boolean analyseConfiguration(List<String> diagPouList) {
    // analyse the configuration if present:
    if(configurationDocument != null ){
    	// Without a configuration document, no instance information or runtime configuration is
    	// created, and the method succeeds.
    	ConfigurationAnalyzer analyzer = new ConfigurationAnalyzer(ast, libraryDocuments);
    
    	analyzer.setInstanceTemplates(heapTemplates);
    	analyzer.setInitializers(initializerTemplates);
			analyzer.setDiagPouList(diagPouList);
    	
    	// Library initializers are merged even if the instance information turns out to be faulty.
    	instanceInformation = analyzer.generateInstanceInformation(configurationDocument);
    	  
    	// merge the initializers of libraries:
    	initializerTemplates.mergeWithList(analyzer.generateInitializerTemplates());
    	
    	if(!instanceInformation.isOk()){
    		problems.addAll(instanceInformation.getErrors());
    		addProblem("Failed to generate instance information. Exiting...");
    		return false;
    	}
    	
    	// merge the global data templates:
    	IInstanceTemplateList globalDataTemplates = instanceInformation.getGlobalDataTemplates();
    	// Global data must be in heapTemplates before the runtime configuration is generated from
    	// them.
    	heapTemplates.mergeWithList(globalDataTemplates);
    	
    	// store the library documents (received from the configuration):
    	if(analyzer.getLibrarySources() != null) {
    		libraryDocuments.putAll(analyzer.getLibrarySources());
    	}
    	
    	// generate runtime configuration:
    	RuntimeConfigurationGenerator runtimeConfigGenerator = new RuntimeConfigurationGenerator();
    	runtimeConfigGenerator.setTaskVariableContainer(instanceInformation.getTaskVariableContainer());
    	runtimeConfigGenerator.setAccessIDs(codeAccessIds, dataAccessIds);
      // Uses the access ID tables filled by generateAccessIds and the heap templates that now
      // include global data.
      runtimeConfiguration = runtimeConfigGenerator.generateRuntimeConfiguration(instanceInformation.getInstanceTree(), analyzer.getConfigData(), heapTemplates);
      
      VarConfigChecker varConfigChecker = new VarConfigChecker(runtimeConfiguration);
      varConfigChecker.check();
			// Checker errors are folded into the runtime configuration so that the single isOk
			// check below covers both.
			if (!varConfigChecker.getErrors().isEmpty()) {
				runtimeConfiguration.addErrors(varConfigChecker.getErrors());
			}


      if (!runtimeConfiguration.isOk()) {
      	problems.addAll(runtimeConfiguration.getErrors());
      	addProblem("Failed to generate runtime configuration. Aborting...");
      	return false;
      }
      
      ((Collection) outputs).add(runtimeConfiguration);
    }
    
    return true;
  }

  /**
   * Creates a code generator.
   *
   * @param ast the AST
   * @return the code generator
   */
  private ICodeGenerator createCodeGenerator(Ast ast) {
		// Each call creates a fresh generator bound to the current AST and the shared access ID
		// tables.
		ICodeGenerator codeGenerator = new ICodeGenerator(ast);
		codeGenerator.setAccessIDMaps(codeAccessIds, dataAccessIds);
		// The code generator receives the same stack template list that compile later adds to the
		// outputs.
		codeGenerator.setStackInstanceTemplates(stackTemplates);
		return codeGenerator;
	}

  /**
   * Adds the typed problem.
   *
   * @param problemType the problem type
   * @param text the text
   */
  private void addTypedProblem(EProblemType problemType, String text) {
    // Used for problems that need a type, such as the internal error raised when the LNS
    // configuration fails.
    Problem problem = new Problem();
    problem.setProblemType(problemType);
    problem.setErrorText(text);
    problem.addTraceLog(1);
    problems.add(problem);
  }

  /**
   * Adds the problem.
   *
   * @param text the text
   */
  private void addProblem(String text) {
    // Creates a problem without a problem type, unlike addTypedProblem.
    Problem problem = new Problem();
    problem.setErrorText(text);
    problem.addTraceLog(1);
    problems.add(problem);
  }



}
