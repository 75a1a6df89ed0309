package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.InitTemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.InstanceTreeBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.TemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.ConsoleTypeOut;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.InstanceTreeNumberGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.qod.GlobalVarUsageVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IConfigurationAnalyzer;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Takes the global information around a project and generates<br/>
 * <ul>
 *   <li>the HeapTemplateList</li>
 *   <li>the InitialiserTemplateList</li>
 *   <li>and collects additional information necessary for the compiler later.</li>
 * </ul>
 */
public class ConfigurationAnalyzer implements IConfigurationAnalyzer {
  private static final Logger logger = Logger.getLogger(ConfigurationAnalyzer.class);
  
  private TemplateList<IInstanceTemplate> instanceTemplates = null;
  private TemplateList<IInitializerTemplate> suppliedInitializers = null;
  private final TemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<IInitializerTemplate>(
      ETemplateListType.INITIALIZER_TEMPLATE_LIST);
  private final Ast ast;  
  private RuntimeInstanceInformation instanceInformation = null;
  private final Vector<String> diagPouNames = new Vector<String>();
  private final HashMap<String, ISourceDocument> librarySources;

  /**
   * C'tor which takes a global AST with the configuration objects
   * (resources, tasks, POU instances).
   * @param ast syntax structure from the ParsingStage
   * @param librarySources the library source documents by name
   */
  public ConfigurationAnalyzer(final Ast ast, HashMap<String, ISourceDocument> librarySources) {
    this.ast = ast;
    this.librarySources = librarySources;
  }
  
  public HashMap<String, ISourceDocument> getLibrarySources(){
	  return this.librarySources;
  }
  
  @Override
  public IRuntimeInstanceInformation generateInstanceInformation(final ISourceDocument doc) {
	  
    // A fresh result on every call, so errors from an earlier run are not carried over.
    instanceInformation = new RuntimeInstanceInformation();
    
    try {
    	
      // setInstanceTemplates must be called first. A missing template list or document ends as an
      // INTERNAL_ERROR problem in the result, not as a thrown exception.
      if (instanceTemplates == null || doc == null) {
        throw new InternalCompilerException("Either templates are missing or document to generate code for is not set");
      }
      
      // Order matters. The tree is walked by analyzeGlobalVariables, and the global templates must
      // be merged in first because the variable analysis and the initializer builder both read
      // instanceTemplates. Errors from building the tree do not stop the later steps.
      ConfigurationNode instanceTreeRoot = buildInstanceTree(); 
      instanceInformation.setInstanceTree(instanceTreeRoot);
      TemplateList<IInstanceTemplate> newTemplates = buildGlobalTemplates();
      instanceInformation.addAll(newTemplates);
      instanceTemplates.mergeWithList(newTemplates);
      
      //Build up global variable usage per task
      analyzeGlobalVariables();
      
      //Build up the resource table
      TemplateList<IInstanceTemplate> resourceTemplates = buildResourceTemplates();
      // Resource templates are merged before buildInitializerTemplates, which hands
      // instanceTemplates to the initializer builder.
      instanceTemplates.mergeWithList(resourceTemplates);
      
      // On failure the errors are already in instanceInformation, so both paths return the same
      // object.
      boolean suc = buildInitializerTemplates();
      if (!suc) {
        return instanceInformation;
      }
    } catch(InternalCompilerException e) {
      Problem p = new Problem();
      p.setErrorText(e.getMessage());
      p.setProblemType(EProblemType.INTERNAL_ERROR);
      instanceInformation.addError(p);
    }
    
    return instanceInformation;
  }

  /**
   * Determines which tasks use which global variables and stores the resulting
   * task variable container in the instance information.
   */
  private void analyzeGlobalVariables() {
	GlobalVarUsageVisitor visitor = new GlobalVarUsageVisitor(instanceTemplates);
	  
    InstanceTreeStandardVisitor treeWalker = new InstanceTreeStandardVisitor();
    treeWalker.setVisitor(visitor);
    instanceInformation.getInstanceTree().acceptWalker(treeWalker);
    if (visitor.hasErrors()) {
      instanceInformation.getErrors().addAll(visitor.getErrors());	  
    }
    
    //Map all found variable - task dependencies
    TaskVariableContainer taskVarContainer = buildTaskVariableContainer(visitor.getVarMap());
    
    //store the mapping in the output structure   
    instanceInformation.setTaskVariableContainer(taskVarContainer); 
  }

  /**
   * Groups variables with the same task list into task variable maps (ids starting at 1)
   * and adds a map with id 0 for configuration output variables not used by any task.
   * @param varMap the tasks using each variable
   * @return the container with all task variable maps
   */
  private TaskVariableContainer buildTaskVariableContainer(Map<String, LinkedList<String>> varMap) {
	  TaskVariableContainer taskVarContainer = new TaskVariableContainer();
	  Set<String> keySet = varMap.keySet();
	  TaskVariableMap newVarMap = null;
	  int index = 1;
	  
	  for (int i = 0, keySize = keySet.size(); i < keySize ; i++) {
		  String varName = (String)keySet.toArray()[i];
		  LinkedList<String> taskList = varMap.get(varName);
		  //check if already in the table:
		  if (newVarMap == null || !taskVarContainer.containsVariable(varName)) {
			  newVarMap = new TaskVariableMap();
			  newVarMap.addVariable(varName);
			  newVarMap.addTaskList(taskList);
			  newVarMap.setId(index++);			  
			  taskVarContainer.add(newVarMap);	
			  
			  //Also register all other variables that have the exact same dependency
			  for (int j = i+1; j < keySize; j++) {
				  String tmpVarName = (String)keySet.toArray()[j];
				  LinkedList<String> nextTaskList = varMap.get(tmpVarName);
				  // Only variables after position i are scanned, because earlier ones have either
				  // started their own group or joined one already.
				  if (taskList.equals(nextTaskList)) {
					  newVarMap.addVariable(tmpVarName);
				  }
			  }
		  }
	  }

	  //Find all global output variables.
	  IInstanceTemplate configVarTemplate = instanceTemplates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());

	  //Add all outputs that are not assigned to a task
	  TaskVariableMap outputVarMap = new TaskVariableMap(); 
	  // Id 0 is reserved for configuration outputs that no task uses; task groups start at 1.
	  outputVarMap.setId(0);
	  outputVarMap.addTask(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());

	  for (IInstanceObject iCfgObj : (List<IInstanceObject>)(List)configVarTemplate.getInstanceObjects()) {
		  if (iCfgObj.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION){
			  // A null entry means no task was found using this output.
			  if (varMap.get(iCfgObj.getElementName()) == null) {
				  outputVarMap.addVariable(iCfgObj.getElementName());
			  }
		  }
	  }

	  // Map 0 is only added when at least one such output exists.
	  if (outputVarMap.getVariables().size() > 0) {
		  taskVarContainer.add(outputVarMap);		
	  }
	  return taskVarContainer;
  }

  /**
   * Builds up the templates of the resource declarations.
   */
  private TemplateList<IInstanceTemplate> buildResourceTemplates() {
    TemplateList<IInstanceTemplate> resRoot = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
    TemplateBuilder tb = new TemplateBuilder();
    tb.setTemplateList(resRoot);
    for (IResourceDeclaration resDec : this.ast.getSWConfiguration().getResourceDeclarations()) {
      resDec.acceptWalker(tb);
    }
    return resRoot;
  }

  /**
   * Figures out all templates which belong to global variables, configuration types
   * and used libraries.
   */
  private TemplateList<IInstanceTemplate> buildGlobalTemplates() throws InternalCompilerException {  
    // The result holds only the configuration variables template, the __cfg types it references,
    // the __var_cfg templates, and the library templates with everything they use. fullTemplates
    // holds every template built from the global symbol table.
    TemplateList<IInstanceTemplate> resultTemplate = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
    TemplateBuilder visitor = new TemplateBuilder();
    TemplateList<IInstanceTemplate> fullTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);

    visitor.setTemplateList(fullTemplates);
    ast.getSWConfiguration().getGlobalSymbolTable().acceptWalker(visitor);

    if (fullTemplates.isEmpty()) {
      throw new InternalCompilerException("Unable to generate global template");
    } else {
      IInstanceTemplate cfgVars = fullTemplates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
      resultTemplate.updateTemplate(cfgVars);
      
      if (cfgVars != null) {
        /** Merge in all overall configuration TYPES (this adds the leaves) */
        for (IInstanceObject iObj : (List<IInstanceObject>)(List)cfgVars.getInstanceObjects()) {
          String typeNameLc = iObj.getReferenceName().toLowerCase();
          // The lowercased name is used both for the prefix test and for the lookup.
          if (typeNameLc.startsWith("__cfg")) {
            resultTemplate.updateTemplate(fullTemplates.getInstanceTemplateByName(typeNameLc));
          }
          
        }
      }
      
      /** Merge in all static configuration VARIABLE parts (this adds the branches) */
      for (IInstanceTemplate fullTemplate : fullTemplates.getElements()) {
        if (fullTemplate.getName().toLowerCase().startsWith("__var_cfg")) {
          resultTemplate.add(fullTemplate);
        }
      }
      
      //add the templates of the libraries and all templates they use
      collectTemplates(fullTemplates, resultTemplate, librarySources.keySet());
    }  
    return resultTemplate;
  }
  
  /**
   * Adds each named template and then, depth first, the templates of its non-leaf members. A name
   * with no template in the source list is skipped silently, and so are its dependencies. With a
   * null list nothing is added.
   */
  private void collectTemplates(TemplateList<IInstanceTemplate> sourceTemplates, TemplateList<IInstanceTemplate> targetTemplates, 
		  Collection<String> searchedVarsOrTypes) {
	  
	  //nothing to do if one of the lists is null
	  if(sourceTemplates != null && targetTemplates != null) {
		  
		  //find all templates from list
		  for(String searchNode : searchedVarsOrTypes) {
			//get the template of this type
			  IInstanceTemplate searchedTemplate = sourceTemplates.getInstanceTemplateByName(searchNode);
			  
			  //Is there a template for this name
			  if (searchedTemplate != null) {
				  //add that to target list
				  targetTemplates.add(searchedTemplate);
				  //find all complex node objects to collect down branches
				  Vector<String> moreSearchedVarOrTypes = new Vector<String>();
				  for (IInstanceObject iObj : (List<IInstanceObject>)(List)searchedTemplate.getInstanceObjects()) {
					 //any types this one is using are also of interest
					  if (!iObj.isLeaf()) {
						  // Non-leaf members refer to another template through their reference
						  // name.
						  moreSearchedVarOrTypes.add(iObj.getReferenceName());
					  }
				  }
				  //recursion basecase: nothing more to do for this
				  if (moreSearchedVarOrTypes.size() > 0) {
					  collectTemplates(sourceTemplates, targetTemplates, moreSearchedVarOrTypes);
				  }
			  }
		  }		  
	  }	  
  }
  
@Override
public void setInitializers(final IInstanceTemplateList<IInitializerTemplate> initializerTemplateList) {
	// A new list is created on each call, replacing any earlier initializers rather than adding to
	// them.
	suppliedInitializers = new TemplateList<IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);
    suppliedInitializers.mergeWithList(initializerTemplateList);
  }  
  
@Override
public void setInstanceTemplates(final IInstanceTemplateList<IInstanceTemplate> instanceTemplateList) {
    // A new list is created on each call, replacing any earlier templates rather than adding to
    // them.
    instanceTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
    instanceTemplates.mergeWithList(instanceTemplateList);
  }
  
  /**
   * Builds the instance tree of the whole program (tasks, allocations, POU instances)
   * from the AST and numbers its nodes.
   * @return the root of the instance tree
   */
  private ConfigurationNode buildInstanceTree() {
    ConfigurationNode instanceTreeRoot = new ConfigurationNode();
    
    InstanceTreeBuilder tb = new InstanceTreeBuilder();
    tb.setTypeTable(this.ast.getTypeTable());
    tb.setInstanceTreeRoot(instanceTreeRoot);
    // Diagnostic POU names must be added through setDiagPouList before generateInstanceInformation
    // runs this builder.
    tb.setDiagPous(diagPouNames);
    ast.acceptWalker(tb);

    /**
     * Consistency problems are recorded in the instance information;
     * the tree is then returned without numbering.
     */
    if (tb.hasError()) {
      final List<IProblem> errors = tb.getErrors();
      
      addErrors(instanceInformation, errors);
    } else {
      InstanceTreeNumberGenerator visitor = new InstanceTreeNumberGenerator();
      InstanceTreeStandardVisitor treeWalker = new InstanceTreeStandardVisitor(visitor);
      instanceTreeRoot.acceptWalker(treeWalker);
      
      // The tree dump walks the whole tree, so it runs only when debug logging is on.
      if (logger.isDebugEnabled()) {
        logger.debug("------ Instance Tree ------");
        ConsoleTypeOut ctOVisitor = new ConsoleTypeOut();
        instanceTreeRoot.acceptWalker(ctOVisitor);
      }
    }
    
    
    return instanceTreeRoot;
  }
  
  public ISoftwareConfig getConfigData() {    
    return ast.getSWConfiguration();
  }

/**
 * Returns the list that generateInstanceInformation fills; it stays empty until that step
 * succeeds.
 */
@Override
public IInstanceTemplateList<IInitializerTemplate> generateInitializerTemplates() {
    return initializerTemplates;
  }

  /**
   * Returns false on builder errors, and also, without adding any error, when there is no
   * configuration or global symbol table.
   */
  private boolean buildInitializerTemplates() {
    if (this.ast.getSWConfiguration() != null && this.ast.getSWConfiguration().getGlobalSymbolTable() != null) {
    	//build up initializer templates
      InitTemplateBuilder tb = new InitTemplateBuilder();
      tb.setTypeTemplates(instanceTemplates);
      //for the generation thing stored in the CFG AST
      ast.getSWConfiguration().acceptWalker(tb);

      if (tb.hasError()) {
        addErrors(instanceInformation, tb.getErrors());
        
        return false;
      }
      
      for (InitializerTemplate initTemplate : tb.getInitializerData()) {
    	initializerTemplates.add(initTemplate);    	
      }
      
      return true;
    }
    
    return false;
  }

  private void addErrors(RuntimeInstanceInformation info, List<IProblem> problems) {
    for (IProblem p : problems) {
      info.addError(p);
    }
  }

  /**
   * Appends, so repeated calls add to the names already collected.
   */
  public void setDiagPouList(List<String> diagPous){
	  this.diagPouNames.addAll(diagPous);
  }
}
