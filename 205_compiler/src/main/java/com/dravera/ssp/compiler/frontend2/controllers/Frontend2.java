/*
 * Compiles one channel's set of source documents into code outputs, template lists and a runtime
 * configuration. A run parses all documents into one AST, resolving external references that may
 * add more documents and precompiled objects. It then builds an instance tree, turns extracted
 * initial values into data and initializer templates, and, when a tree exists, fills the runtime
 * configuration with instance, task and instance-configuration tables. Next it generates binary
 * code, C code and headers, moves the global-variables template into its own list, and builds the
 * local nameservice configuration. Steps pass their state through fields, and any failure is
 * recorded in the caller's problem collection.
 */
package com.dravera.ssp.compiler.frontend2.controllers;

import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.ssp.compiler.common.errors.FrontendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IICodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.PouInstanceNameTableBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.templates.FlattenIODataVisitorFE;
import com.dravera.ssp.compiler.frontend.algorithms.templates.RepeatingTemplateWalkerFE;
import com.dravera.ssp.compiler.frontend.generators.BCodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.BcodeObject;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.generators.LnsConfigurationGeneratorFE2;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.DeclarationComponent;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.DependencyResolver;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.InitValueExtractor;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.ToDataTemplateConverter;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.ToInitTemplateConverter;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.PIOTemplateGenerator;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.InstanceConfigurationBuilder;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.InstanceTableBuilder;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.InstanceTreeBuilder;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.generators.TaskConfigBuilder;
import com.dravera.ssp.compiler.frontend2.parser.Parser;
import com.dravera.ssp.compiler.frontend2.utils.IDBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Front-end compiler driven through ICompiler.compile. Each call reuses the same template list
 * objects and the two access-id maps.
 */
public class Frontend2 implements ICompiler
{
	private static final Logger log = Logger.getLogger(Frontend2.class);
	
    /** The path to the library **/
	private String libraryPath;
	
    /**  
     * Additional source code documents,
     * e.g. libraries
     */
    private Collection<ISourceDocument> extraDocuments;

    /**  
    * Source code documents that are representing a pou without sourcecode
    */
    private Collection<ISourceDocument> pseudoPouDocuments;
	
	/**  
    * The configuration document
    */
    private ISourceDocument configurationDocument;
    
    /** The library adapter **/
    private ILibAdapter libAdapter;
    
    /** A list of precompiled code objects found while resolving external references **/
    private List<PrecompiledCodeObject> precompiledCodeObjects;
    
    /** A list of resolved external file references as source code documents **/
    private HashMap<String, ISourceDocument> resolvedDocuments = new HashMap<String, ISourceDocument>();
	
	/**  
    * The channel id
    */
    private EChannelIDs channelId;
    
    /**  
     * The templates for code+stack segment (heap)
     */
    private final TemplateList<IInstanceTemplate> heapTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

    /**  
     * The templates for the MSC Stack
     */
    private final IInstanceTemplateList<IInstanceTemplate> stackTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);
    
    /**  
     * The templates for data segment (initializer)
     */
    private final TemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);
    
    /**  
     * A list of errors
     */
    private Collection<IProblem> problems = null;
    
    /**  
     * A list of the compiler outputs
     */
    private Collection<IFrontendOutput> frontendOutputs = null;
    
    /**  
     * A list of diagnostic source documents
     */
    private Collection<ISourceDocument> diagnosticDocuments;
    
    /** A list of names which are not allowed **/
    private ArrayList<String> instanceNames = new ArrayList<String>();
    
    /**
     * Recreated by reset at the start of each compile. buildIoTemplates sets its production and
     * consumption lists, which TaskConfigBuilder and buildLnsConfiguration read later.
     */
    private RuntimeConfiguration runtimeConfig = null;
    
    /** A map of all POUs contained in the current source **/
    private HashMap<String, Node> pouNodeMap = null;
    
    /**
     * Built by InstanceTreeBuilder and may be null. Every tree-dependent step, including
     * buildIoTemplates, checks for null first.
     */
    private TreeNode<InstanceTreeData> instanceTree;
    
    /**
     * Produced by InstanceTreeBuilder together with the tree, and consumed by
     * InstanceConfigurationBuilder.
     */
    private LinkedHashMap<ArrayList<String>, Number> varConfig;
    
    /** code access ids assigned to a pou **/
    private TreeMap<String, String> codeAccessIds = new TreeMap<String, String>();
    /** data access ids assigned to a pou **/
    private TreeMap<String, String> dataAccessIds = new TreeMap<String, String>();
	
    /**
     * Runs the whole front end in a fixed order, and each step depends on fields set by the steps
     * before it. Results are appended to frontendOutputs: code objects first, then the LNS
     * configuration, then the runtime configuration and the four template lists. Any early return
     * leaves only the outputs added so far, and every failure path except an empty document set
     * adds a problem to problems.
     */
    @Override
	public void compile(EChannelIDs channelId, ISourceDocument configurationDocument, 
						Collection<ISourceDocument> pseudoPouDocuments, Collection<ISourceDocument> extraDocuments, 
						Collection<ISourceDocument> diagnosticDocuments, ILibAdapter libAdapter, 
						Collection<IFrontendOutput> frontendOutputs, Collection<IProblem> problems)
	{	
    	// Reset renders this compiler ready for a re-run
        this.reset();
        
        // These fields must be set before collectDocuments and parseDocuments run, because both
        // read them instead of taking parameters.
        this.channelId = channelId;
        this.extraDocuments = extraDocuments;
        this.pseudoPouDocuments = pseudoPouDocuments;
        this.diagnosticDocuments = diagnosticDocuments;
        this.configurationDocument = configurationDocument;
        this.libAdapter = libAdapter;
        this.problems = problems;
        this.frontendOutputs = frontendOutputs;
        
        // libAdapter is dereferenced here without a null check, so a null adapter fails at once.
        this.libraryPath = this.libAdapter.getPathToLibrary();
        
        // Log all documents
        if(this.configurationDocument != null)
        {
        	log.info("*** Configuration ***");
        	log.info(this.configurationDocument.getContents());
        }
        
        // Pseudo-POU names keep their extracted case, while diagnostic names below are lowercased
        // before later name lookups.
        ArrayList<String> pseudoPouNames = new ArrayList<String>();
        
        if(this.pseudoPouDocuments != null)
        {
        	for(ISourceDocument pseudoPouDocument : this.pseudoPouDocuments)
        	{
        		pseudoPouNames.add(PouNameExtractor.getPouName(pseudoPouDocument));
        		log.info("*** PseudoPOU ***");
        		log.info(pseudoPouDocument.getContents());
        	}
        }
		
		ArrayList<String> diagPouNames = new ArrayList<String>();

        if(this.diagnosticDocuments != null)
        {
        	for (ISourceDocument diagnosticDocument : this.diagnosticDocuments)
        	{
        		diagPouNames.add(PouNameExtractor.getPouName(diagnosticDocument).toLowerCase());
				log.info("*** DiagPOU ***");
				log.info(diagnosticDocument.getContents());
        	}
        }
        
        // Collect all files which shall be parsed into one list
        ArrayList<ISourceDocument> sourceDocuments = this.collectDocuments();
        // The configuration document is parsed along with everything else, but collectDocuments
        // never returns it, so it is left out of code and header generation.
        if(this.configurationDocument != null)
        {
        	sourceDocuments.add(this.configurationDocument);
        }
        
        // Parse all Files
        AstRoot rootNode = this.parseDocuments(sourceDocuments);
        
        // Receives the same codeAccessIds and dataAccessIds maps that assignAccessIds later reads
        // and fills.
        InstanceTreeBuilder instTreeBuilder = new InstanceTreeBuilder(this.codeAccessIds, this.dataAccessIds);
        this.instanceTree = instTreeBuilder.generateInstanceTree(rootNode, diagPouNames, this.instanceNames);
        this.varConfig = instTreeBuilder.getVarConfig();
        
        // Extract Initialisers
        InitValueExtractor initValExt = new InitValueExtractor(rootNode, pseudoPouNames);
        // Converts the POU components to data templates before the configuration initializers are
        // generated. The initializer templates are converted only afterwards, so only they can
        // include what generateVarConfigInitializer adds.
        initValExt.generatePouInitializer();
        // Besides filling heapTemplates, this call runs buildIoTemplates. That sets the runtime
        // configuration's production and consumption lists, which TaskConfigBuilder reads below.
        this.convertToDataTemplates(initValExt.getComponents(), this.heapTemplates, diagPouNames);
        
        // at this point if the tree has been built, generate the config initializers.
        if (this.instanceTree != null) {
        	initValExt.generateVarConfigInitializer(rootNode.getConfiguration(), this.instanceTree);
        }
        
        this.convertToInitializerTemplates(initValExt.getComponents(), this.initializerTemplates);
        
        if (this.instanceTree != null) {
        	// Instace Table
        	InstanceTableBuilder instTableBuilder = new InstanceTableBuilder(this.instanceTree);
        	instTableBuilder.generateInstanceTable();
        	
        	// Pou Instance Name Table
        	IPouInstanceNameTable pouInstNameTable = this.buildPouInstanceNameTable(instTableBuilder.getInstanceTable());
        	// The POU instance name table is derived from the instance table that was just
        	// generated.
        	this.runtimeConfig.setPouInstanceNameTable(pouInstNameTable);
        	
        	// Task Configuration
        	TaskConfigBuilder taskConfigBuilder = new TaskConfigBuilder(
        		this.instanceTree, 
        		this.runtimeConfig.getProductionList(), 
        		this.runtimeConfig.getConsumptionList(),
        		this.heapTemplates);
        	taskConfigBuilder.generateTaskConfig();
        	
        	// Instance Configuration
        	InstanceConfigurationBuilder instConfigBuilder = new InstanceConfigurationBuilder(this.instanceTree, this.varConfig);
        	instConfigBuilder.generateInstanceConfiuration();
        	
        	this.runtimeConfig.setInstanceTable(instTableBuilder.getInstanceTable());
        	this.runtimeConfig.setTaskConfiguration(taskConfigBuilder.getTaskConfigTable());
        	this.runtimeConfig.setInstanceConfigurationList(instConfigBuilder.getInstanceConfigList());
        }
        
        // Must be assigned before generateBinaryCode, because assignAccessIds looks POUs up in
        // this map.
        this.pouNodeMap = rootNode.getPouMap();
        
        // Generate the code (binary, C) and the headers
        TemplateList<IInstanceTemplate> templateList = null;
        
        try {
			templateList = this.heapTemplates;
			// Collected again because parseDocuments has now filled resolvedDocuments, so this
			// list also holds the resolved external documents.
			sourceDocuments = this.collectDocuments();
			
			// With no documents to generate, compile returns quietly: nothing is added to the
			// outputs and no problem is reported.
			if (sourceDocuments.isEmpty()) return;
	        // The factory's static AST state is reset before any generator from it is used in this
	        // run.
	        CCodeGeneratorFactory.resetAstCntrl();
			
	        if(!this.generateBinaryCode(sourceDocuments))
	        {
	        	// the problems have already been reported
	        	return;
	        }
	        if(!this.generateHeaders(templateList))
	        {
	        	// the problems have already been reported
	        	return;
	        }
		} catch (FrontendControllerException e) {
			e.printStackTrace();
			this.reportError("Frontend2: " + e.getMessage());
			// On this path the exception is reported as a problem, and compile returns before the
			// runtime configuration and templates are added to the outputs.
			return;
		}
        
        // Re-tag the GLOBAL_VARIABLES instance template as global template
        IInstanceTemplate itGlobalsTemplate = null;
        
        // Matches the name case-insensitively. The loop breaks right after removing the element,
        // so the list is not iterated again after it changes.
        for(IInstanceTemplate it : this.heapTemplates.getElements())
        {
        	if(it.getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString()))
        	{
        		itGlobalsTemplate = it;
        		this.heapTemplates.getElements().remove(it);
        		break;
        	}
        }
        
        // A global list is set on the runtime configuration even when no global-variables template
        // exists; in that case it stays empty.
        TemplateList<IInstanceTemplate> globalTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        this.runtimeConfig.setGlobalInstance(globalTemplates);
        
        if(itGlobalsTemplate != null)
        	globalTemplates.add(itGlobalsTemplate);
        
        // Without an instance tree the LNS step is skipped. If it fails, compile returns before
        // the runtime configuration and templates are added.
        if (this.instanceTree != null) {
	        if(!this.buildLnsConfiguration()) {
	        	this.reportError("Unable to generate the local nameservice configuration");
	        	return;
	        }
        }
        
        ((Collection) this.frontendOutputs).add(this.runtimeConfig);
        ((Collection) this.frontendOutputs).add(this.heapTemplates);
        ((Collection) this.frontendOutputs).add(this.initializerTemplates);
        ((Collection) this.frontendOutputs).add(this.stackTemplates);
	}
	
	/**
	 * Returns true only when the generator yields an ILnsConfigurationFE, which is then added to
	 * the outputs. Any other result, or a FrontendControllerException, which is printed but not
	 * reported, gives false, and compile then reports a generic error.
	 */
	private boolean buildLnsConfiguration() {
		boolean rVal = false;
		
		if (this.runtimeConfig != null) {
			MscDataFE mscData = new MscDataFE(
					this.heapTemplates, 
					this.runtimeConfig.getGlobalDataList(), 
					this.runtimeConfig.getProductionList(), 
					this.runtimeConfig.getConsumptionList());
			LnsConfigurationGeneratorFE2 lnsConfGen = new LnsConfigurationGeneratorFE2();
			
			try {
				IMscLnsConfigurationResult lnsConf = lnsConfGen.generateLnsConfiguration(this.instanceTree, mscData);
				
				if (lnsConf instanceof ILnsConfigurationFE) {
					ILnsConfigurationFE lnsConfigFE = (ILnsConfigurationFE) lnsConf;
					((Collection) this.frontendOutputs).add(lnsConfigFE);
					rVal = true;
				}
				
			} catch (FrontendControllerException e) {
				e.printStackTrace();
			}
			
		}
		
		return rVal;
			
	}
	
	/**
	 * Parses all sources into one AST. It then resolves external dependencies, parses any resolved
	 * documents into the same tree, and runs resolution once more over the merged tree. As side
	 * effects it replaces resolvedDocuments, precompiledCodeObjects and instanceNames. Any parse
	 * exception becomes an InternalCompilerException with a fixed message, and the original
	 * exception is not attached.
	 */
	private AstRoot parseDocuments(List<ISourceDocument> sources) {	
		
		log.info("*** Compiler2 parsing documents ***");
		
		this.resolvedDocuments = new HashMap<String, ISourceDocument>();
        this.precompiledCodeObjects = new ArrayList<>();
        
        // if we are on channel B we dont cut off the declaration part
        boolean enableCutoff = (this.channelId == EChannelIDs.CHANNEL_A);
        // enableCutoff is true only for channel A; every other channel keeps the declaration
        // parts.
        boolean preserveRawSources = true;
		Parser parser = new Parser(sources, enableCutoff, preserveRawSources, this.libAdapter);
		AstRoot rootNode = null;
		
        try
        {
            rootNode = parser.parse();
        }
        catch(Exception ex)
        {
            throw new InternalCompilerException("Problem occured while parsing.");
        }
        
        // Resolve
        DependencyResolver dependencyResolver = new DependencyResolver(this.libAdapter, parser);
        // Only the documents returned by this first resolution are stored and parsed into the
        // tree. precompiledCodeObjects is filled here as well, which generateBinaryCode relies on.
        this.resolvedDocuments.putAll(dependencyResolver.resolveAstDependencies(rootNode));
        this.precompiledCodeObjects.addAll(dependencyResolver.getBinaryCodeObjects());
        
        if(this.resolvedDocuments.size() > 0)
        {
            // parse the resolved documents into the existing tree
            try
            {
                parser.parse(rootNode, this.resolvedDocuments.values());
            }
            catch(Exception ex)
            {
                throw new InternalCompilerException("Problem occured while parsing.");
            }
            
        	// Resolve again
            dependencyResolver.reset();
            dependencyResolver.resolveAstDependencies(rootNode);	
        }
        
        // The parser's list replaces the field, and InstanceTreeBuilder reads it right after this
        // method returns.
        this.instanceNames = parser.readProtectedNames;
        
        return rootNode;
	}
	
	/**
	 * Converts and adds all declaration components as initializer templates to
	 * the initializer template list
	 * @param components list of declaration components
	 * @param targetList initializer template list
	 */
	private void convertToInitializerTemplates( HashMap<String, DeclarationComponent> components,
	                                            TemplateList<IInitializerTemplate> targetList )
	{
        log.debug("-> Converting data to Initializer Templates");
        // Convert Init Templates
        ToInitTemplateConverter initConverter = new ToInitTemplateConverter();
        // Each component is converted into the converter's own map. Only after all components are
        // done are the templates copied into targetList. The order follows HashMap iteration, so
        // it is not defined.
        for(DeclarationComponent component : components.values())
        {
        	initConverter.convert(component);
        }
        
        for(InitializerTemplate initTemplate : initConverter.getTemplates().values())
        {
        	targetList.add(initTemplate);
        }
	}
	
	/**
	 * Converts declaration components into data templates and adds each one to targetList. It also
	 * builds the production and consumption I/O templates and marks diagnostic POUs. A local list
	 * holding only this call's templates is the lookup target when the I/O templates are
	 * flattened.
	 */
	private void convertToDataTemplates (HashMap<String, DeclarationComponent> components,
										 TemplateList<IInstanceTemplate> targetList,
										 ArrayList<String> diagPous) {
		
        TemplateList<IInstanceTemplate> instance_templates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
        
        // Convert Data Templates
        ToDataTemplateConverter dataConverter = new ToDataTemplateConverter();
        for (DeclarationComponent component : components.values()) {
        	dataConverter.convert(component);
        }
        
        for (InstanceTemplate it : dataConverter.getTemplates().values()) {
        	targetList.add(it);
        	instance_templates.add(it);
        }
        // This uses the local list, not targetList, so flattening looks templates up only among
        // those converted in this call.
        this.buildIoTemplates(dataConverter.getConsumptionTemplates(), dataConverter.getProductionTemplates(), instance_templates);
    	
        if (diagPous != null)
        {
            for(String diagPou : diagPous)
            {
            	// only the data templates of diagnostic POUs get the
            	// "channel A only" flag.
                IInstanceTemplate dTemplate = targetList.getInstanceTemplateByName(diagPou);
                // there might be no data template for a POU, e.g. with 0 sized data.
                if(dTemplate != null)
                {
                    dTemplate.setChannelAonly(true);
                    dTemplate.setPouType(PouTypeEnum.DIAGNOSTIC_POU);
                }
            }
        }
	}
	
	/**
	 * Walks the instance tree with PIOTemplateGenerator to collect production and consumption
	 * templates. Each production's first element is renamed to a numbered valid name, and a copy
	 * of each template is made for flattening. The original lists and the flattened copies are
	 * both stored on the runtime configuration. Nothing happens when there is no instance tree.
	 */
	private void buildIoTemplates(HashMap<String,InstanceTemplate> consumptionTemplates, 
								  HashMap<String,InstanceTemplate> productionTemplates,
								  TemplateList<IInstanceTemplate> instance_templates) {
		
		// The counter is local, so numbering restarts at 0 on every compile.
		int validcnt = 0;
		
		if (this.instanceTree == null)
			return;
		
		PIOTemplateGenerator piogen = new PIOTemplateGenerator(productionTemplates, consumptionTemplates);
		InstanceTreeWalker walker = new InstanceTreeWalker();
		walker.assignAction(piogen);
		walker.walkNode(this.instanceTree);
		
		LinkedList<InstanceTemplate> productions = piogen.getProductions();
		LinkedList<InstanceTemplate> consumptions = piogen.getConsumptions();
		
		TemplateList<IInstanceTemplate> plist = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		TemplateList<IInstanceTemplate> clist = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		TemplateList<IInstanceTemplate> rog2_clist = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		TemplateList<IInstanceTemplate> rog2_plist = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		
		for (InstanceTemplate production : productions) {
			plist.add(production);
		}
		
		// rename the valid element
		for (IInstanceTemplate template : plist.getElements()) {
			
			// Assumes each production's first instance object is an InstanceObject. An empty
			// object list would throw here.
			String validElementName = ((InstanceObject) template.getInstanceObjects().get(0)).getElementName();
			// With three productions the names become __valid0, __valid1 and __valid2, in list
			// order.
			String newValidName = "__valid" + validcnt++;
			
			((InstanceTemplate)template).replaceElementName(validElementName, newValidName);
			// The copy is made after the rename, so each flat production carries the new valid
			// name.
			InstanceTemplate _tmp = new InstanceTemplate(template);
			rog2_plist.add(_tmp);
		}		
		
		for (InstanceTemplate consumption : consumptions) {
			clist.add(consumption);
			InstanceTemplate _tmp = new InstanceTemplate(consumption);
			rog2_clist.add(_tmp);
		}
		
		// Flatten PIO templates
		this.flattenIoData(rog2_plist, instance_templates);
		this.flattenIoData(rog2_clist, instance_templates);
		this.runtimeConfig.setConsumptionList(clist);
		this.runtimeConfig.setFlatConsumptionList(rog2_clist);
		this.runtimeConfig.setProductionList(plist);
		this.runtimeConfig.setFlatProductionList(rog2_plist);
	}
	
	/**
	 * Flattens each non-null template by walking it with a fresh FlattenIODataVisitorFE. The
	 * templates are resolved against dataTemplateList. The walker is shared and only its visitor
	 * is swapped for each template. The first template whose visitor reports errors stops the
	 * method with an InternalCompilerException.
	 */
	private void flattenIoData(TemplateList<IInstanceTemplate> inputDataTemplateList, IInstanceTemplateList<IInstanceTemplate> dataTemplateList) throws InternalCompilerException {

        RepeatingTemplateWalkerFE repeatingTemplateWalker =  new RepeatingTemplateWalkerFE<IInstanceTemplate>(dataTemplateList);

        for (IInstanceTemplate dataTemplate : inputDataTemplateList.getElements()) {
        	if(dataTemplate != null) {
        		FlattenIODataVisitorFE visitor = new FlattenIODataVisitorFE(dataTemplate, dataTemplateList);
        		repeatingTemplateWalker.setVisitor(visitor);
        		dataTemplate.acceptWalker(repeatingTemplateWalker);
        		if(visitor.hasErrors()) {
        			throw new InternalCompilerException("Missing io Data");
        		}
        	}
		}
	}
	
	/**
	 * Delegates to PouInstanceNameTableBuilder, which derives the table from the given instance
	 * table.
	 */
	private IPouInstanceNameTable buildPouInstanceNameTable (IInstanceTable instTable) {
		PouInstanceNameTableBuilder pinTableBuilder = new PouInstanceNameTableBuilder();
		return pinTableBuilder.generate(instTable);
	}
	
	/**
	 * The three template lists are final and cleared in place. That means lists handed to
	 * frontendOutputs by an earlier run are emptied as well. codeAccessIds, dataAccessIds,
	 * instanceTree, varConfig, pouNodeMap and instanceNames are not touched here. The two
	 * access-id maps therefore keep entries from earlier runs.
	 */
	private void reset() {
		this.initializerTemplates.clear();
        this.heapTemplates.clear();
        this.stackTemplates.clear();
        this.resolvedDocuments = null;
        this.precompiledCodeObjects = null;
        // A fresh runtime configuration ensures buildLnsConfiguration's null check always passes
        // within compile.
        this.runtimeConfig = new RuntimeConfiguration();
	}
	
	/**
	 * Builds a new list in a fixed order: diagnostic documents (channel A only), extra documents,
	 * resolved documents, then pseudo-POU documents. The configuration document is never included.
	 * Before parseDocuments runs, resolvedDocuments is null after reset, so the first call in
	 * compile contains no resolved documents.
	 */
	private ArrayList<ISourceDocument> collectDocuments()
	{
		ArrayList<ISourceDocument> sourceDocuments = new ArrayList<ISourceDocument>();

        // The diagnostic documents are only added during channel A compilation.
        if(this.channelId == EChannelIDs.CHANNEL_A)
        {
            if (this.diagnosticDocuments != null) sourceDocuments.addAll(this.diagnosticDocuments);
        }

        if(this.extraDocuments != null)
        {
            sourceDocuments.addAll(this.extraDocuments);
        }

        // Add the resolved documents after the other existing documents
        if (this.resolvedDocuments != null) sourceDocuments.addAll(this.resolvedDocuments.values());
        
        // Like the other collections, pseudoPouDocuments is checked for null here; addAll
        // would throw on null.
        if (this.pseudoPouDocuments != null) sourceDocuments.addAll(this.pseudoPouDocuments);
        
        return sourceDocuments;
	}

    /**
     * Generates the code of the precompiled code objects and the C code
     * of all IL and ST documents and adds it to the frontend outputs.
     * @param sourceDocuments : all source documents for which a body can exist.
     * @return false if the code generation failed
     */
    private boolean generateBinaryCode(List<ISourceDocument> sourceDocuments ) throws FrontendControllerException
    {
    	// The IDBuilder gets the same dataAccessIds map that assignAccessIds fills.
    	IDBuilder idBuilder = new IDBuilder(this.dataAccessIds);
    	// an independent generator to transform the binary code objects.
    	BCodeGenerator bCodeGenerator = new BCodeGenerator();

    	// translate all binary code objects and set object ids
    	for(PrecompiledCodeObject bCodeObject : this.precompiledCodeObjects)
    	{
    		// The first precompiled object that fails stops all generation, and its own errors are
    		// added after the generic message. Objects translated before it stay in
    		// frontendOutputs.
    		IBCodeObject bCodeOutput = bCodeGenerator.generateBcode(bCodeObject);
    		
    		if(bCodeOutput != null && bCodeOutput.isOk())
    		{
    			this.assignAccessIds(bCodeOutput, idBuilder);
    			// the frontend output
    			this.frontendOutputs.add(bCodeOutput);
    		}
    		else
    		{
    			// Channel Problem and do not continue...
    			this.reportError("Frontend2: Failed to generate the precompiled code.");
    			if (bCodeOutput != null) this.problems.addAll(bCodeOutput.getErrors());
    			return false;
    		}
    	}
        
    	// This context list covers every document except configuration documents, plus the
    	// declaration sources of the precompiled objects. generateCCode reorders it while it
    	// works.
    	ArrayList<ISourceDocument> sourceDocumentsForCodeGen = new ArrayList<ISourceDocument>();

    	// Add all source documents except the configuration document
        for (ISourceDocument doc : sourceDocuments)
        {
            if (doc.getDocumentType() == EDocumentType.CONFIGURATION) continue;
            sourceDocumentsForCodeGen.add(doc);
        }
        // add all pre-compiled binary code objects' declaration section
        for(PrecompiledCodeObject bCodeObject : this.precompiledCodeObjects)
        {
        	sourceDocumentsForCodeGen.add(bCodeObject.getDeclarationSource());
        }
    	
        // C code is generated only for IL and ST documents. Every other type appears only as
        // context in sourceDocumentsForCodeGen.
        for (ISourceDocument document : sourceDocuments)
        {
            if(document.getDocumentType() == EDocumentType.IL_DOCUMENT ||
            	document.getDocumentType() == EDocumentType.ST_DOCUMENT    ) 
            {
            	IFrontendOutput output = this.generateCCode(sourceDocumentsForCodeGen, document, idBuilder);
            	
            	if(output == null)
            	{
            		this.reportError("Frontend2: C code generation did not return any output. Exiting...");
            		return false;
            	}
            	else
            	{
            		if(output.isOk())
            		{
            			// then add the output to the frontend outputs
            			this.frontendOutputs.add(output);
            		}
            		else
            		{
            			// Channel Problem and do not continue...
            			this.reportError("Frontend2: B Channel does not work. The \"errors\" it found are listed below.");
            			this.problems.addAll(output.getErrors());
            			return false;
            		}
            	}
            }
        }
        
        return true;
    }
    
    /**
     * Generates the C code for one IL or ST document, using all other documents as context. It
     * takes the POU out of the shared list for the generator call and then appends it again. For
     * example, with [A, B, C], processing A passes [B, C] and leaves [B, C, A]. Access ids are
     * assigned to the result. If the generator returns null, assignAccessIds does nothing and the
     * caller reports the failure.
     */
    private ICcodeObject generateCCode(ArrayList<ISourceDocument> sourceDocumentsForCodeGen, ISourceDocument pouSourceCode, IDBuilder builder) throws FrontendControllerException
    {
    	
    	ICcodeObject cCodeOutput = null;
    	// must be a POU
        if (pouSourceCode.getDocumentType() != EDocumentType.IL_DOCUMENT &&
        		pouSourceCode.getDocumentType() != EDocumentType.ST_DOCUMENT)
        {
        	this.reportError("Unknown source code document to translate.");
            return null;
        }
        
        // Remove the Pou from the list of sources to give to c-code generator
        sourceDocumentsForCodeGen.remove(pouSourceCode);

        // Generate the C code of the POU now by passing in the single document
        // along with the other sources as well (e.g. for detecting DUTs)
        cCodeOutput =  CCodeGeneratorFactory.getFactory().getBodyGenerator().generateCcode(pouSourceCode, sourceDocumentsForCodeGen, this.libraryPath);
        
        // restore the list for the following POUs
        sourceDocumentsForCodeGen.add(pouSourceCode);
        
        this.assignAccessIds(cCodeOutput, builder);
        
        return cCodeOutput;
    }

    /**
     * Performes the header generation and assigns the headers
     * to instance templates.
     * @param templateList to add the header file to
     */
    private boolean generateHeaders(IInstanceTemplateList<IInstanceTemplate> templateList) throws FrontendControllerException
    {
    	// A null list is the only case where this method throws directly; generator failures are
    	// reported as problems and return false instead.
    	if(templateList == null)
    	{
    		throw new FrontendControllerException("[Error] template list does not exist");
    	}
    	
        ICcodeHeader cHeaderOutput = null;
        IInstanceTemplate template = null;

        // Collected again here because this method does not receive the document list from
        // compile.
        List<ISourceDocument> sourceDocuments = this.collectDocuments();
        
        if (sourceDocuments.isEmpty()) return true;

        ICheaderGenerator bodyCodeGenerator = CCodeGeneratorFactory.getFactory().getHeaderGenerator();

        // Type Header Generation
        ICheaderGenerator typeCodeGenerator = CCodeGeneratorFactory.getFactory().getTypeGenerator();


        // allSources is the context list the generators see. Each document is taken out while its
        // own header is generated.
        ArrayList<ISourceDocument> allSources = new ArrayList<ISourceDocument>();
        for (ISourceDocument doc : sourceDocuments)
        {
            if(    doc.getDocumentType() == EDocumentType.IL_DOCUMENT  ||
            	doc.getDocumentType() == EDocumentType.ST_DOCUMENT  ||
            	doc.getDocumentType() == EDocumentType.DECLARATION_ONLY ||
            	doc.getDocumentType() == EDocumentType.TYPE)
            {
                allSources.add(doc);
            }
        }

        // step: Types

        for (ISourceDocument doc : sourceDocuments)
        {
            if(doc.getDocumentType() == EDocumentType.TYPE)
            {
            	// A type document is removed before its own header is generated, and its generator
            	// receives an empty context list.
            	allSources.remove(doc);
            	
                cHeaderOutput = typeCodeGenerator.generateHeaderCode(doc, new ArrayList<ISourceDocument>(), this.libraryPath);

                if(! cHeaderOutput.isOk())
                {
                	this.reportError("Frontend: B Channel does not work. The \"errors\" it found are listed below.");
               		this.problems.addAll(cHeaderOutput.getErrors());
                	return false;
                }
                else
                {
                    // get the template from the list that matches
                    // the generated header.
                    template = templateList.getInstanceTemplateByName(cHeaderOutput.getHeaderFile().getFileName());
                    if(template instanceof InstanceTemplate)
                    {
                    	((InstanceTemplate) template).add(cHeaderOutput.getHeaderFile());
                        // A type document goes back into the context only when an InstanceTemplate
                        // matches its header file name. Otherwise the factory state is reset and
                        // the type stays out of the context for every later body header.
                        allSources.add(doc);
                    }
                    else
                    {
                    	CCodeGeneratorFactory.resetAstCntrl();
                    }
                }
            }
        }

        // Bodies
        for (ISourceDocument doc : sourceDocuments)
        {
            if (doc.getDocumentType() == EDocumentType.IL_DOCUMENT ||
            	doc.getDocumentType() == EDocumentType.ST_DOCUMENT ||
            	doc.getDocumentType() == EDocumentType.DECLARATION_ONLY)
            {
            	// The document is removed from the context while its own header is generated and
            	// appended again on success, which moves it to the end of the list.
            	allSources.remove(doc);
            	boolean setBack = false;
            	// DECLARATION_ONLY documents are temporarily retyped as IL so the body header
            	// generator accepts them. The document object itself is changed, which is why the
            	// type is restored right after the call.
            	if( doc.getDocumentType() == EDocumentType.DECLARATION_ONLY )
            	{
            		// generate the header as if it were an IL document
            		doc.setDocumentType(EDocumentType.IL_DOCUMENT);
            		setBack = true;
            	}
                cHeaderOutput = bodyCodeGenerator.generateHeaderCode(doc, allSources, this.libraryPath);
                if(setBack)
                {
                    // the declaration_only document is reset to its original type in any case.
                    doc.setDocumentType(EDocumentType.DECLARATION_ONLY);
                }
                if(! cHeaderOutput.isOk())
                {
                	this.reportError("Frontend: B Channel does not work. The \"errors\" it found are listed below.");
               		this.problems.addAll(cHeaderOutput.getErrors());
                	return false;
                }
                else
                {
                	// add the header to the matching template
                	allSources.add(doc);
                	// A header with no matching InstanceTemplate is still counted as success; it
                	// simply is not attached anywhere.
                	template = templateList.getInstanceTemplateByName(cHeaderOutput.getHeaderFile().getFileName());
                    if(template instanceof InstanceTemplate)
                    {
                    	((InstanceTemplate) template).add(cHeaderOutput.getHeaderFile());
                    }
                }
            }
        }

        return true;
    }
    
    /**
     * Sets the code and data access ids on C-code, I-code and B-code listings, and leaves any
     * other output type unchanged. The POU node is looked up by the uppercased POU name and must
     * exist, or the method throws. For example, a listing named Motor uses node key MOTOR and id
     * key motor.
     */
    private void assignAccessIds(IFrontendOutput output, IDBuilder idBuilder) throws FrontendControllerException
    {
    	if(output instanceof ICcodeObject)
    	{
    		ICcodeObject out = (ICcodeObject) output;
    		Node pouNode = this.pouNodeMap.get(out.getCCodeListing().getPouName().toUpperCase());
    		
    		if(pouNode == null || idBuilder == null)
    		{
    			throw new FrontendControllerException("Unable to generate code and data access ID");
    		}
    		
    		ICCodeListing codeListing = out.getCCodeListing();
    		
    		// check if we already have a code access id for this pou
    		if (this.codeAccessIds.containsKey(codeListing.getPouName().toLowerCase()) 
    				&& this.dataAccessIds.containsKey(codeListing.getPouName().toLowerCase())) {
    			codeListing.setCodeAccessID(this.codeAccessIds.get(codeListing.getPouName().toLowerCase()));
        		codeListing.setDataAccessID(this.dataAccessIds.get(codeListing.getPouName().toLowerCase()));
    		} else {
    			String codeAcessId = idBuilder.generateCodeAccessID(pouNode);
        		codeListing.setCodeAccessID(codeAcessId);
        		this.codeAccessIds.put(codeListing.getPouName().toLowerCase(), codeAcessId);
        		
        		String dataAccessId = idBuilder.generateDataAccessID(pouNode);
        		codeListing.setDataAccessID(dataAccessId);
        		this.dataAccessIds.put(codeListing.getPouName().toLowerCase(), dataAccessId);
    		}
    		
    	}
    	else if (output instanceof IIcodeObject)
    	{
    		IIcodeObject out = (IIcodeObject) output; 
    		
    		Node pouNode = this.pouNodeMap.get(out.getICodeListing().getPouName().toUpperCase());
    		if(pouNode == null || idBuilder == null)
    		{
    			throw new FrontendControllerException("Unable to generate code and data access ID");
    		}
    		
    		IICodeListing codeListing = out.getICodeListing();
    		
    		// I-code and B-code listings always get freshly generated ids; the maps are neither
    		// read nor updated for them.
    		codeListing.setCodeAccessID(idBuilder.generateCodeAccessID(pouNode));
    		codeListing.setDataAccessID(idBuilder.generateDataAccessID(pouNode));
    		
    	}
    	else if (output instanceof BcodeObject)
    	{
    		BcodeObject out = (BcodeObject) output;
            
            Node pouNode = this.pouNodeMap.get(out.getBCodeListing().getPouName().toUpperCase());
    		
    		if(pouNode == null || idBuilder == null)
    		{
    			throw new FrontendControllerException("Unable to generate code and data access ID");
    		}
    		
    		IBinaryCodeListing codeListing = out.getBCodeListing();
    		
    		codeListing.setCodeAccessID(idBuilder.generateCodeAccessID(pouNode));
    		codeListing.setDataAccessID(idBuilder.generateDataAccessID(pouNode));
    		
    	}
    	
    }
    
    /**
     * Wraps the text in a Problem with trace log 1 and appends it to the caller's collection.
     * problems must be non-null, which holds only after compile has assigned it.
     */
    private void reportError(String text)
    {
    	Problem problem = new Problem();
 	    problem.setErrorText(text);
 	    problem.addTraceLog(1);
 	    this.problems.add(problem);
    }

}
