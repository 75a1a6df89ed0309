package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathFromCollector;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.dataservices.internal.IEC1131ServicesUtilities;
import com.dravera.pas.iec1131.dataservices.internal.ModelForInstanceAndTypePIVarGetter;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Variable selector implementation for IEC1131 model
 *
 */
public class IEC1131VariableSelectorProvider implements IVariableSelector
{
  private static Logger _logger = null;
  
  
  public IEC1131VariableSelectorProvider()
  {
  }
    
  
  public static Logger getLogger()
  {
    // The logger is created on first use.
    if (_logger == null)
      _logger = PlatformCorePlugin.getLogger( IEC1131VariableSelectorProvider.class );
    return _logger;
  }

  /**
   * method to deliver the first PI Variable on a path (if any) as Link 
   */
  @Override
  public Link getMappablePIVariableFrom( IPasProject project_p, Link var_p )
  {
    // early return if it is not for us
    if( false == var_p.getDomain().equals(Link.Domain.IEC1131) )
    {
      return null;
    }
    
    // we take the given path, an go from top down through the path
    Collection<IITNode> itPath = LogicUtils.getPathWithTypeValidation(var_p.removeHead(), project_p.getModel() );
    if( null == itPath )
      return null;
    // Without a located variable on the path there is nothing to map.
    IITNode itLocVar = getLocatedVarInstance( itPath );
    if( null == itLocVar )
      return null;
    /**
     * When the located variable is found on the path
     * we have find to determine whether this variable
     * is an input variable or not
     */
    VarContextGetter contextGetter = new VarContextGetter();
    
    // Only a located input variable shortens the link. For any other located variable, the link is
    // returned unchanged.
    if( contextGetter.isLocatedInputVariable(itLocVar.getASTNode() ))
    {
      ArrayList<IITNode> resultPath = new ArrayList<IITNode>();
      for( IITNode itNode : itPath )
      {
        resultPath.add(itNode);
        // Nodes are compared by identity, and the path is cut right after the located variable,
        // which is kept.
        if( itNode == itLocVar )
        {
          break;
        }
      }
      Link res = LogicUtils.itPathToLink(project_p.getModel(), resultPath);
      return res;
    }
    else
      return var_p;
    
    
  }
  
  private IITNode getLocatedVarInstance( Collection<IITNode> itPath_p )
  {
    IITNode itLocVar = null;
    VarContextGetter contextGetter = new VarContextGetter();
    for( IITNode itNode : itPath_p )
    {
      // The getter is reused, so its state from the previous node is cleared.
      contextGetter.reset();
      /**
       * the first located variable on the path is taken
       */ 
      if( contextGetter.isLocatedVariable( itNode.getASTNode()))
      {
        itLocVar = itNode;
        break;
      }
    }
    return itLocVar;
  }

  @Override
  public IPlatformInstanceTreeNode getModelForTypePIVar(IPasProject project, Link variable)
  {
    if (getLogger().isTraceEnabled())
    {
      getLogger().trace("calling getModelForTypePIVar for : "+variable.toString());
    }
    
    if (variable == null)
    {
      throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getModelForTypePIVar() got null instead of link");
    }
    // Type and instance variables are resolved by the same getter.
    ModelForInstanceAndTypePIVarGetter modelForInstancePIVarGetter = new ModelForInstanceAndTypePIVarGetter();
    return (modelForInstancePIVarGetter.getModelForInstanceOrTypePIVar(project, variable));
  }
  
  @Override
  public IPlatformInstanceTreeNode getModelForInstancePIVar(IPasProject project, Link variable)
  {
    if (variable == null)
    {
      throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getModelForInstancePIVar() got null instead of link");
    }
    // Type and instance variables are resolved by the same getter.
    ModelForInstanceAndTypePIVarGetter modelForInstancePIVarGetter = new ModelForInstanceAndTypePIVarGetter();
    return (modelForInstancePIVarGetter.getModelForInstanceOrTypePIVar(project, variable));
  }
  
  
  @Override
  public List<Link> getVariablesForDiag(IPasProject project_p, Link link_p)
  {
    if (link_p == null)
    {
      throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getVariablesForDiag() got null instead of link");
    }
    // Only links with at most two elements are accepted, so the link must denote a POU and not a
    // variable inside one.
    if (link_p.getElements().length > 2)
    {
      throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getVariablesForDiag() got link pointing to not POU");
    }
    
    List<Link> linksToReturn = new ArrayList<>();
    // The POU is looked up by the type part of the link, not by its instance name.
    String pouName = link_p.getType();
    NamedPouGetter pouGetter = new NamedPouGetter(pouName);
    AstController astCntrl = AstControllerFactory.getInstance().getAstController( project_p.getModel() );
    astCntrl.apply(pouGetter);
    TextNode pou = pouGetter.getNamedPou();
    if (pou == null)
    {
      // An unknown POU yields an empty list rather than an error.
      return linksToReturn;
    }
    
    ArrayList<PVariable> vars = new ArrayList<PVariable>();
    Map<String,ArrayList<PVariable>> ordVarsMap = astCntrl.getVariableDeclCollectorProxy().getOrdinaryFor(pou);
    if( null != ordVarsMap)
    {
      Collection<PVariable> ordVars = flattenCommaNotation( ordVarsMap );
      vars.addAll(ordVars);
    }
    Collection<PVariable> ifaceVars = astCntrl.getVariableDeclCollectorProxy().getInterfaceVarsFor(pou);
    if( null != ifaceVars)
    {
      
      Collection<PVariable> ifaceVarsNoInOut = removeIN_OUTvars( ifaceVars);
      
      vars.addAll(ifaceVarsNoInOut);
    }
    
    // The filters run in this order, so the FB and TIME/DATE checks only see variables without
    // errors.
    Collection<PVariable> varsNoError = removeVarsWithErrors(vars);
    Collection<PVariable> varsNoFBs = removeFBInstances( varsNoError);
    Collection<PVariable> varsNoFBsTimeDate = removeTimeAndDateVars(varsNoFBs);
    Collection<IITNode> varITRoots = getITRoots( astCntrl, varsNoFBsTimeDate);
    Collection<Link> diagVarLinks = getLeafLinks(link_p,varITRoots); 
    
    /**
     * Now the same for the globals, but
     * we get the externals first
     * and then ask there for the global decl
     */
    Collection<PVariable> globals = getGlobals( pou, astCntrl );
    Collection<PVariable> globalsNoError = removeVarsWithErrors(globals);
    Collection<PVariable> globalsNoFBs = removeFBInstances( globalsNoError);
    Collection<PVariable> globalsNoFBsTimeDate = removeTimeAndDateVars(globalsNoFBs);
    Collection<IITNode> globalsITRoots = getITRoots( astCntrl, globalsNoFBsTimeDate);
    
    LinkBuilder globalHeader = new LinkBuilder();
    globalHeader.addDomain(Link.Domain.IEC1131);
    globalHeader.add("VAR_GLOBAL", "VAR_GLOBAL");
    // Globals get their own header (IEC1131 domain plus VAR_GLOBAL), so their links are not built
    // under the POU link.
    Collection<Link> globalLinksComma = getLeafLinks(globalHeader.toLink(),globalsITRoots);
    /**
     * the global links are filtered to those whose names
     * occur in the remaining global declarations of the current pou.
     */
    Collection<Link> globalLinks = removeUnusedGlobalLinks(globalLinksComma, globalsNoFBsTimeDate);
    // diagVarLinks is a LinkedHashSet, so a global link equal to a local one is dropped, and
    // locals stay ahead of globals.
    diagVarLinks.addAll(globalLinks);
    return new ArrayList<Link>(diagVarLinks);
  }

  @Override
  public String getDeployedPathForDiag(String pProgramName, BuildContext buildContext, Link programInstanceLink,
      Link conditionVarLink)
  {
    String runtimeVar = null;
    if (programInstanceLink.getDomain().equals(Link.Domain.IEC1131))
    {
      // the variable part of the condition link is appended to the program instance link
      Link blockVariable = null;
      LinkBuilder blockVariableBld = new LinkBuilder(programInstanceLink);
      // The first two elements of the condition link are dropped, and the rest is appended to the
      // program instance link.
      Link addOn = conditionVarLink.removeHead().removeHead();
      blockVariableBld.add(addOn);
      blockVariable = blockVariableBld.toLink();
      runtimeVar = LinkResolverService.getInstance().getDisplayableFormat(buildContext.getProject(),
          ILinkResolver.DisplayFormat.RTP_INSTANCE_PATH,
          blockVariable);
    }
    // Links outside the IEC1131 domain give null.
    return runtimeVar;
  }
  @Override
  public Link getDefaultPIInstanceVariable(IPasProject project, Link typeVarLink, Link instanceLink)
  {
    if (typeVarLink.getDomain() == Link.Domain.IEC1131)
    {
      // Links to global variables need no instance prefix.
      if (LogicUtils.isLinkToGlobalVar(typeVarLink))
      { // no transformation if linked variable is a global variable
        return (typeVarLink);
      }
    }
    else
    {
      // Links outside the IEC1131 domain give null.
      return (null);
    }
    // The result is the instance link text, then "/", then the remaining variable part. For
    // example, instance "I" and variable part "v" give "I/v".
    Link varPart = typeVarLink.removeHead().removeHead(); // header = typeTypeInstance, typeInstance
    StringBuilder builder = new StringBuilder();
    builder.append(instanceLink.toString());
    builder.append("/");
    builder.append(varPart.toString());
    return(new Link(builder.toString()));
  }

  /**
   * method to remove variables flagged as having syntax errors
   * 
   * @param vars_p
   * @return a collection obtained from removing variables with syntax errors from vars_p collection
   */
  private Collection<PVariable> removeVarsWithErrors(Collection<PVariable> vars_p )
  {
    ArrayList<PVariable> varsNoErrors = new ArrayList<PVariable>();
    for( PVariable var : vars_p )
    {
      if( !IEC1131ServicesUtilities.hasErrors(var))
        varsNoErrors.add(var);
    }
    return varsNoErrors;
  }
  
  /**
   * this method returns the links for usage in the current POU.
   * All global links which names do not occur in the given variables
   * are removed
   * 
   * @param globals_p
   * @param externals_p externals and other variable, removed according to the usage
   * @return the global links whose names occur in externals_p
   */
  private Collection<Link> removeUnusedGlobalLinks(Collection<Link> globals_p, Collection<PVariable> externals_p)
  {
    Collection<Link> linksToRemove = new ArrayList<Link>();
    for( Link global : globals_p )
    {
      if( !isGlobalInExternals(global, externals_p) )
      {
        linksToRemove.add(global);
      }
    }
    ArrayList<Link> globalLinks = new ArrayList<Link>(globals_p);
    globalLinks.removeAll(linksToRemove);
    return globalLinks;
  }
  
  private boolean isGlobalInExternals( Link global, Collection<PVariable> externals_p )
  {
    // The two header elements are stripped, and the instance of the next element is the global's
    // name.
    String globalName = global.removeHead().removeHead().getHead().getInstance();
    for(PVariable external : externals_p)
    {
      for( TTkIdentifier varName : external.getVarNames() )
      {
        // Names are compared ignoring case, since IEC 61131 identifiers are case-insensitive.
        if( globalName.equalsIgnoreCase(varName.getText()) )
        {
          return true;
        }
      }
    }
    return false;
  }
  
  private Collection<PVariable> getGlobals(TextNode pou_p, AstController astCntrl_p)
  {
    HashMap<String, ArrayList<PExternalVariable>> extsMap = astCntrl_p.getVariableDeclCollectorProxy().getExternalsFor(pou_p);
    // A missing externals map means the POU uses no globals.
    if( null == extsMap || null == extsMap.values() )
    {
      return new ArrayList<PVariable>();
    }
    // One external may be filed under several keys, so the set avoids duplicate global
    // declarations.
    HashSet<PExternalVariable> exts = new HashSet<PExternalVariable>();
    for(Collection<PExternalVariable> values : extsMap.values())
    {
      exts.addAll(values);
    }
    Collection<PVariable> globals = new ArrayList<PVariable>();
    
    for(PExternalVariable ext : exts )
    {
      // Externals with no resolved global declaration are skipped.
      if( null != ext.getGlobalDecl() )
        globals.add(ext.getGlobalDecl());
    }
    return globals;
  }

  
  /**
   * method returns one link per leaf path of the given roots,
   * each built on top of the header link
   * 
   */
  private Collection<Link> getLeafLinks(Link header_p , Collection<IITNode> roots_p)
  {
    // A LinkedHashSet drops duplicate links while keeping the order of roots and paths.
    Set<Link> linksToReturn = new LinkedHashSet<>();
    for( IITNode varITRoot : roots_p )
    {
      Collection<Collection<IITNode>> varITPaths = getLeafPaths( varITRoot );

      for( Collection<IITNode> varITPath : varITPaths )
      {
        LinkBuilder linkBuilder = new LinkBuilder(header_p);

        for( IITNode itNode : varITPath )
        {
          String inst = itNode.getNodeName();
          String type = itNode.getDataType();
          // The Object cast keeps the instanceof test compiling whatever the declared node type
          // is. Array nodes get a link-specific type string.
          if( (itNode.getASTNode() instanceof AArrayVariable) || (Object) itNode.getASTNode() instanceof  AArrayType )
          {
            type = DatatypeUtilities.getArrayTypeStringForLink(type);
          }
          linkBuilder.add(inst,type);
          
        }
        linksToReturn.add(linkBuilder.toLink());
      }
    }
    return linksToReturn;
  }
  
  /**
   * method returns a flat collection of 
   * PVariables as obtained from combining all the values of the map commaVars_p.
   * 
   * The variables obtained from the variable declarations collector
   * as map are transformed into a collection of PVariables to be passed to the degenerated IT
   * proxy.
   *   
   * @param commaVars_p
   * @return the distinct variables of all map values
   */
  private Collection<PVariable> flattenCommaNotation(Map<String,ArrayList<PVariable>> commaVars_p )
  {
    // The same PVariable can appear under several map keys. The set keeps one copy, but the
    // original order is lost.
    HashSet<PVariable> vars = new HashSet<PVariable>(); // this is to ensure the uniqueness of the variables
    for( Collection<PVariable> values : commaVars_p.values())
    {
      vars.addAll(values);
    }
    return vars;
  }
  
  /**
   * this method returns a collection of collections IITNodes
   * all IITNode in an inner collection have a linked AST node representing the 
   * one leg of the path displaying one string of the link variable rendering
   * 
   * @param root_p
   * @return the paths ending in a leaf node
   */
  private Collection<Collection<IITNode>> getLeafPaths(IITNode root_p)
  {
    ArrayList<Collection<IITNode>> paths = new ArrayList<Collection<IITNode>>();
    ITVisitorPathFromCollector pathsGetter = new ITVisitorPathFromCollector(true);
    root_p.apply(pathsGetter);
    for( Collection<IITNode> path : pathsGetter.getITPaths() )
    {
      paths.add(path);
    }
    // remove the first (top variable node) on each path
    // for paths consisting exactly one node (basic data type)
    // the path remains nun-empty and contains one node (which serves as link leaf)
    for( Collection<IITNode> path : paths )
    {
      // The top variable node is removed from every path, so links start below the variable root.
      // This relies on the collector's iteration order.
      path.remove(path.iterator().next());
    }
    
    // remove paths with non-leaf last node
    ArrayList<Collection<IITNode>> nonLeafePaths = new ArrayList<Collection<IITNode>>();
    for( Collection<IITNode> path :  paths )
    {
      IITNode lastNode = ITUtils.getLastNode(path);
      // A null or empty child list counts as a leaf. Any other path ends inside a structure and is
      // dropped.
      if( null != lastNode.getChildren() && !lastNode.getChildren().isEmpty() )
        nonLeafePaths.add(path);
    }
    
    paths.removeAll(nonLeafePaths);
    
    return paths;
  }
  
  private Collection<IITNode> getITRoots( AstController astCntrl_p, Collection<PVariable> vars_p )
  {
    ArrayList<IITNode> roots = new ArrayList<IITNode>();
    // Null or empty input gives an empty list. Otherwise there is one tree root per variable, in
    // input order.
    if( null == vars_p || vars_p.isEmpty())
      return roots;
    for( TextNode var : vars_p )
    {
      IITNode root = astCntrl_p.getDegeneratedInstanceTreeProxy().getITFor(var,true,false);
      roots.add(root);
    }
    return roots;
  }
  
  /**
   * method filters out the TIME or DATE type variables
   * 
   * @param vars_p
   * @return the variables that are neither TIME nor DATE typed
   */
  private Collection<PVariable> removeTimeAndDateVars( Collection<PVariable> vars_p )
  {
    ArrayList<PVariable> vars = new ArrayList<PVariable>();
    TypeRoleChecker typeChecker = TypeRoleChecker.getInstance();
    for( PVariable var : vars_p )
    {
      IType type = var.getType();
      // Variables of TIME type or any date type are excluded.
      if( !( typeChecker.isTime(type)  ||  typeChecker.isAnyDate(type) ))
        vars.add(var);
    }
    return vars;
  }

  /**
   * FB instances are neglected
   * 
   * @param vars_p
   * @return the variables that are not FB instances
   */
  private Collection<PVariable> removeFBInstances( Collection<PVariable> vars_p )
  {
    ArrayList<PVariable> vars = new ArrayList<PVariable>();
    for( PVariable var : vars_p )
    {
      // The Object cast keeps the instanceof test compiling. A variable is dropped when its type
      // resolves to a function block POU.
      if( false == ((Object) var.getType().getNode() instanceof AFunctionblockPou) )
        vars.add(var);
    }
    return vars;
  }

  
  /**
   * method removes variables declared as IN_OUT
   * in the variables interface
   * 
   * @param vars_p
   * @return the variables not declared as IN_OUT
   */
  private Collection<PVariable> removeIN_OUTvars( Collection<PVariable> vars_p )
  {
    ArrayList<PVariable> vars = new ArrayList<PVariable>();
    VarContextGetter contextGetter = new VarContextGetter();
    for( PVariable var : vars_p )
    {
      // The getter is reused, so its state from the previous variable must be cleared first.
      contextGetter.reset();
      // The context comes from the enclosing declaration block, not from the variable itself.
      var.parent().apply(contextGetter);
      // Only IN_OUT variables are excluded. Other interface variables are kept.
      if( contextGetter.getVariableContext() != VarContextGetter.VariableContext.IN_OUT_VAR )
      {
        vars.add(var);
      }
    }
    return vars;
  }
}
