/*
 * Computes the size figures of a multi project once, in the constructor, for getData to report.
 * For every page definition of the program it does three things. It counts interface variables by
 * running PMultiProjectSizeVisitor over the page's filtered instance tree. It walks the page's
 * block instances, and the pages of compound block types, to count blocks and find the deepest
 * nesting path. It counts wired connections that pass validation. It then counts the project's
 * mappings that touch the MULTI domain and are neither in error nor dummy. The counters only grow,
 * so each figure set comes from a fresh instance.
 */
package com.dravera.pas.pmulti.logic.projectsize;

import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.ErrorFilter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.instancetree.MultiInstanceTreeService;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PMultiProjectSizeInfo implements IProjectSizeInformation{
  
  // Number of Function blocks
  protected int _numOfBlocks = 0;
  
  // Number of Variables located at interfaces of Function blocks
  protected int _numOfVariables = 0;
  
  // Deepest nesting level of the FunctionBlocks
  protected int _maxDepth = 0;

  // Number of Wired Connections in the Project
  protected int _numOfWiredConnections = 0;
  
  // the block at the deepest nesting level
  protected String _deepestBlock = "";
  
  // Number of Mapped Variables
  protected int _numOfMappedVariables = 0;

  /**
   * Pages enter at depth 1, so an empty page has depth 1 and the blocks placed on a page have
   * depth 2.
   */
  public PMultiProjectSizeInfo(Project project) {
    //Read each page definition
    for (PageDefinition page : getPageDefs(project)) {
        readPage(page, 1);
    }
    
    // get the Count of Mapped Variables
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    _numOfMappedVariables = getMultiMappings(pasProject).size(); 
  }

  private void readPage(PageDefinition page, int depth) {
    
    //Start: Count Of variables on the interface of the page
    MultiInstanceTreeService treeService = MultiInstanceTreeService.getInstance();
    IPlatformInstanceTreeNode root = null;
    
    // Variables are counted only when both the tree service and a root node exist; without them
    // the page still adds its blocks and connections.
    if (treeService != null && page != null) {
      TBlockInstance tBlockInstance = MultiInstanceController.getInstance(page.getProject()).findRootInstance(page.getPage());
      root = treeService.getRoot(tBlockInstance.getDomainObject());
    }
    
    if (root != null) {
      ArrayList<IPITFilter> filters = new ArrayList<IPITFilter>();
      filters.add(new CertifiedAndHiddenFilter());
      filters.add(new ErrorFilter());
      // The visitor counts a node only when none of these filters excludes it.
      PMultiProjectSizeVisitor visitor = new PMultiProjectSizeVisitor(filters);
      root.apply(visitor);
      
      _numOfVariables += visitor.getNumOfVariables();
    }
    //End: Count Of variables on the interface of the page
  
    //Start: get AbstractBlocks of the page 
    TBlockInstance pDefInst = MultiInstanceController.getInstance(page.getProject()).findBlockInstance(page.getLink());

    // An empty page sets the depth to 1 and records its name, but only while no deeper block has
    // been seen. Because of "<=", a later empty page replaces the name of an earlier one.
    if(pDefInst.getBlockInstances().size() == 0 && _maxDepth <= 1){
        _maxDepth = 1;
        _deepestBlock = page.getName();
    }
    for (TBlockInstance block : pDefInst.getBlockInstances()) {
      // Blocks placed on a page are named "page.block", and their depth is one more than the
      // page's.
      readBlock(block.getAbstractBlock(),depth + 1, page.getName());
    }
    //End: get AbstractBlocks of the page 
    
    //Start: count connections of the page
    countConnectionsInPage(page);
    //End: count connections of the page
  }
  
  private void readBlock(AbstractBlock block, int depth, String name) {
    // Every block counts once, whether compound or simple and wherever it is nested.
    _numOfBlocks++;
      if (block instanceof CompoundBlockImpl) {
          // The recursion runs before the depth check below. For page P, compound C and inner
          // block B, B at depth 3 records "P.C.B", and C at depth 2 then fails the check.
          readCompoundBlock((CompoundBlockImpl)block, depth, name + "." + block.getName());     
      } 
      // ">=" lets a later block at the same depth replace the recorded name, so the last block
      // visited at the maximum depth wins.
      if (depth >= _maxDepth) {
        _maxDepth = depth;
        _deepestBlock = name + "." + block.getName();
      }  
  }
      
  private void readCompoundBlock(CompoundBlockImpl block, int depth, String name) {
    
    // A compound block without a type is counted itself but adds no inner blocks or connections.
    if(block.getCbType() ==  null){
        return;
    }
    // The cast throws ClassCastException if the wrapped type object is not a PageDefinitionImpl.
    PageDefinitionImpl page = (PageDefinitionImpl)block.getCbType().getWrappedObject();
    for (AbstractBlock abstractBlock : page.getPage().getFunctionBlocks()) {
        // Inner blocks sit one level below the compound block.
        readBlock(abstractBlock, depth+1, name);
    }
    // A type page's connections are counted once for each compound block that uses it.
    countConnectionsInPage(page);
  }

  private void countConnectionsInPage(PageDefinition page) {
    Connection  tempConn;
    // Get number of wired connections in the project
    for (Connection conn: page.getPage().getConnections()) {
      // Connections missing either end are skipped. The rest count only if the validation manager
      // accepts the output-to-input pair.
      if (conn.getInputInterface() != null && conn.getOutputInterface() != null) {
        tempConn = conn;
        if (ConnectionValidationManager.getSoleInstance().isValid(tempConn.getOutputInterface(), tempConn.getInputInterface())) {
          _numOfWiredConnections++;
        }
      }
    }
  }
  
  /**
   * Get Mappings that are concerned with multi. Discard dummy Mappings and Mappings in error.
   * @param pasProject Multi project
   * @return multi Mappings
   */
  private List<IMapping> getMultiMappings(IPasProject pasProject) {
    List<IMapping> multiMappings = new LinkedList<IMapping>();
    IMapper mapper = MapperFactory.getMapper(pasProject);
    List<IMapping> mappings = mapper.getMappings().getMappings();
    for (IMapping mapping : mappings) {
      Link one = mapping.getOne();
      Link two = mapping.getTwo();
      // A mapping is kept when both ends exist, at least one end is in the MULTI domain, and it is
      // not marked in error.
      if ( (one != null && two != null) && (one.getDomain() == Link.Domain.MULTI || two.getDomain() == Link.Domain.MULTI)) {
        if (!MappingMarkerUtil.isInError(pasProject, mapping)) multiMappings.add(mapping);
      }
    }
    // Mappings with a dummy PASconnect link at either end are dropped after the filter above.
    multiMappings.removeIf(m -> PASconnectUtils.isDummyPasConnectLink(m.getOne()) || PASconnectUtils.isDummyPasConnectLink(m.getTwo()));
    
    return multiMappings;
  }
  
  @Override
  public String getName() {
    return PASmultiLogicMessages.PROJECTSIZE_NAME;
  }

  @Override
  public Map<String, Object> getData() {
    
    // LinkedHashMap keeps the insertion order below, so the figures come out in this order.
    LinkedHashMap<String, Object> data = new LinkedHashMap<String, Object>();
    
    data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_BLOCKS, _numOfBlocks);
    data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_WIRED_CONNECTIONS, _numOfWiredConnections);
    data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_VARIABLES, _numOfVariables);
    // The longest path is reported as the maximum nesting depth, where a page counts as level 1.
    data.put(PASmultiLogicMessages.PROJECTSIZE_LONGEST_PATH, _maxDepth);
    data.put(PASmultiLogicMessages.PROJECTSIZE_DEEPEST_BLOCK, _deepestBlock);
    data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_MAPPED_VARIABLES, _numOfMappedVariables);
    return data;
  }
  

  private ArrayList<PageDefinition> getPageDefs(Project project){
    ArrayList<PageDefinition> pageDefs = new ArrayList<PageDefinition>();
    
    PasMultiProgramImpl program;
    program = (PasMultiProgramImpl) MultiModelUtils.getPasMultiProgramFromProject(project);
    // basicGet is used because getProgramsContainer() only returns a proxy
    ProgramsContainerImpl programs = (ProgramsContainerImpl) program.basicGetProgramsContainer();
    
    // Copies the container's page definitions into a new list, which the constructor then
    // iterates.
    for (PageDefinition pageDef : programs.getPageDefinitions()){
        pageDefs.add(pageDef);
    }  
     return pageDefs;
  }
}
