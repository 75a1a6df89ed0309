/*
 * Builds the cross-reference results for a variable or structured type (DDT) named by the link in
 * a request bean. getContents takes the link's IEC1131 part, and findVars resolves it through the
 * instance tree to a declaration node. processNodes, processVarNode and processDDTNodes then
 * collect the declaration, its name-matching references and matching external declarations as
 * result objects. References inside ladder diagrams also carry the ladder node id and rung
 * position. Each result is wrapped in an IEC1131CrossReferenceBean, which reads its block,
 * location and access from a result-data getter. Every result object carries the project taken
 * from the request bean.
 */
package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IEC1131VariableCrossReferenceResultData implements ICrossReferenceResultData {

  private static final String PERIOD = ".";
  private static final String COMMA = ",";
  private IPasProject _project;
  private CrossReferenceBean _bean;


  public IPasProject getProject()
  {
    return _project;
  }

  /**
   * The project is read from the bean once here and shared by all lookups, permission checks and
   * result objects.
   */
  public IEC1131VariableCrossReferenceResultData(CrossReferenceBean bean) {
    _bean = bean;
    _project = _bean.getProject();
  }

  public CrossReferenceBean getCrossReferenceRequestDetails() {
    return _bean;
  }

  public String getName() {
    return ResourceMessages.POUS_FOLDER;
  }

  public boolean hasContents() {
    // Runs the full search again through getContents, so each call costs as much as fetching the
    // results.
    return !(getContents().isEmpty());

  }

  @SuppressWarnings("unchecked")
  public List<Object> getContents() {   
    Link target = _bean.getReferencedObject().getLink();
    // A compound link is split per domain and only its second part is searched; findVars returns
    // nothing unless that part is in the IEC1131 domain.
    if(target.isCompound())
    {
      Link[] linksperDomain = target.splitByDomain();
      target = linksperDomain[1];
    }

    List<Object> rets = new ArrayList<Object>();
    // One AST controller is used for the whole search and is passed down to findVars.
    AstController astCtrlr = AstControllerFactory.getInstance().getAstController(_bean.getProject().getModel());
    //find variable nodes in referenced objects
    List<IEC1131VariableResultObject> foundVars = findVars(target,astCtrlr);
    if ((foundVars!=null) && !(foundVars.isEmpty())) {
      List<IEC1131CrossReferenceBean> beans = new ArrayList<IEC1131CrossReferenceBean>();
      for(IEC1131VariableResultObject foundelement:foundVars)
      {
        beans.add(new IEC1131CrossReferenceBean(foundelement));
      }
      rets.addAll(beans);
    }
    return rets;
  }

  /**
   * Wraps the cross reference result object and provides optional ladder information
   * regarding the result, i.e. the ladder node id and rung number
   *
   * */
  public static class IEC1131VariableResultObject
  {
    /**
     * Object which corresponds to the cross referenced target variable. 
     * can be local declaration, global decl, var ref or field ref
     */



    private Object _result;
    private IPasProject _project;
    private LadderInfo _ladderInfo;

    public IPasProject getProject()
    {
      return _project;
    }
    public IEC1131VariableResultObject(IPasProject project, Object object)
    {
      _result = object;
      _project = project;
    }

    public IEC1131VariableResultObject(IPasProject project, Object object, LadderInfo ladderInfo)
    {
      _result = object;
      _project = project;
      _ladderInfo = ladderInfo;
    }



    public Object getObject()
    {
      return _result;
    }

    public LadderInfo getLadderInfo()
    {
      return _ladderInfo;
    }

  }

  /**
   * Returns a new list, empty when the domain does not match or nothing resolves. A single-element
   * path whose node is a structure type is searched as a DDT. Any other resolved path goes to
   * processNodes. An unresolved path falls back to a DDT lookup by the link's type name.
   */
  public List<IEC1131VariableResultObject> findVars(Link target, AstController astCtrlr)
  {
    List<IEC1131VariableResultObject> rets = new ArrayList<IEC1131VariableResultObject>();
    if(target.getDomain()==Link.Domain.IEC1131)
    {
      // The head of the link is removed before resolving, so the path starts at the element below
      // it.
      List<IITNode> itPath = LogicUtils.getPathWithTypeValidation(target.removeHead(), _project.getModel());
      if ((itPath!=null)  && !(itPath.isEmpty()))
      {
        // now handle DDT case, if its only one path element, and its a struct type,
        // then find all DDT references, including DDT fields used with 'dots'
        if(itPath.size() ==1)
        {
          if(itPath.get(0).getASTNode() instanceof AStructureType) //DDT type
          {
            // The type name is upper-cased for the lookup in the map of user-defined types; only
            // the first IType listed under that name is used.
            String ddtName = ((AStructureType)itPath.get(0).getASTNode()).getName().getText().toUpperCase();
            Map<String,ArrayList<IType>> map = (Map)astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
            ArrayList<IType> types = (ArrayList)map.get(ddtName);
            // The type declaration itself is added first, then every variable declared with the
            // type, with no field filter (null).
            addToCrossReferenceResult(rets, types.get(0).getNode(), new IEC1131VariableResultObject(_project, types.get(0).getNode()));
            processDDTNodes(types.get(0), rets, null);
          }
          else //non-DDT is handled here
          {
            processNodes(itPath,rets,target);
          }  
        }
        else
        {
          processNodes(itPath,rets,target);
        }
      }
      else   //Its possible that the referenced member is DDT field which is contained in ProjectPath and not in IECPath.
      {
        String ddtName = target.getType().toUpperCase();
        Map<String,ArrayList<IType>> map = (Map)astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
        ArrayList<IType> types = (ArrayList)map.get(ddtName);
        //Its possible that the referenced member is DDT field which was removed from project.
        if ((types!=null) && !(types.isEmpty()))
        {
          addToCrossReferenceResult(rets, types.get(0).getNode(), new IEC1131VariableResultObject(_project, types.get(0).getNode()));
          processDDTNodes(types.get(0), rets,null);
        }
      }
    }
    return rets;
  }

  /**
   * Searches from the end of the path for the last proper variable node, then falls back to
   * structure element declarations if that finds nothing.
   */
  private  void processNodes(List<IITNode> itPath,List<IEC1131VariableResultObject> rets,Link target)
  {
    // walk the path from its end and use the local decl or global decl refs
    // of the last proper var node
    for(int i=itPath.size()-1;i>=0;i--)
    {
      Node astNode = itPath.get(i).getASTNode();
      if(astNode instanceof PVariable)// process local decl or global decl refs only if the node is a proper var node
      {

        // When the variable is the last path element, its own references are collected. Otherwise
        // the element after it names the structure field, e.g. path [Prog, myVar, fld] stops at
        // myVar with field fld.
        if(i==itPath.size()-1) //end of path
        {
          String index = null;
          if((astNode instanceof AArrayVariable) && target.isArrayElement())
          {
            // Commas in the array index are turned into periods. The index "1,2" becomes "1.2",
            // which processVarNode compares with the end of an array reference path after a
            // period.
            index = target.getTail().getInstance().replaceAll(COMMA, PERIOD);
          }   
          processVarNode(rets, (PVariable)astNode, itPath.get(i).getNodeName(),index);
        }
        else
        {
          processStructRefVariableNodes(itPath, i, rets);
        }
        // Only the first variable node found from the end is processed.
        break;
      }  
    }
    // Runs only when the search above added nothing, for example when the last path node lies
    // inside a structure element declaration.
    if(rets.isEmpty())  //Its possible that parent is of type PStructElementDeclaration, then we should also look for its usage
    {
      IITNode itNode = itPath.get(itPath.size()-1);
      Node astNode = itNode.getASTNode();
      if((Utilities.reverseUpToStuctElement((TextNode)astNode)) instanceof PStructElementDeclaration)
      {
        processStructElemtDDTNodes(Utilities.reverseUpToStuctElement((TextNode)astNode), rets, itNode.getNodeName());  
      }      
    }
  }

  /**
   * Needs i+1 to be a valid path index, which holds because processNodes calls it only when i is
   * not the last position.
   */
  private void processStructRefVariableNodes(List<IITNode> itPath, int i,
      List<IEC1131VariableResultObject> rets) {
    PVariable var = null;
    var  = (PVariable)itPath.get(i).getASTNode();
    String varName = itPath.get(i).getNodeName();
    String StructElemName = itPath.get(i+1).getNodeName();
    processVarNode(rets,var,varName,StructElemName);
  }

  /**
   * Adds the declaration, then each reference whose name matches varName case-insensitively and
   * that passes the library and permission check. A non-null subElemIdentifier keeps only
   * references through a field of that name or an array path ending in it. Matching external
   * (global) declarations are added last.
   */
  private void processVarNode(List<IEC1131VariableResultObject> rets,PVariable var,String varName,String subElemIdentifier) {
    addToCrossReferenceResult(rets, (TextNode)var, new IEC1131VariableResultObject(_project, var));
    //Add referencing variables
    //get var references and filter by name:
    ArrayList<PVariableReference> refs = var.getVariableRef();
    VariableReferenceNameGetter refNameGetter = new VariableReferenceNameGetter();
    for(PVariableReference ref:refs)
    {
      //filter out references whose parent reference is in the list as well, to avoid duplicates
      if(!refs.contains(ref.parent()))
      {
        ref.apply(refNameGetter);
        // Ladder info is null when the reference is not inside an identifiable ladder node.
        LadderInfo info = handleLadderRefs(ref);
        if(refNameGetter.getName().getText().equalsIgnoreCase(varName) && isValidForCrossReference(ref))
        {
          if(subElemIdentifier!=null)
          {
            if(ref.parent() instanceof ASubVariableReference)
            {
              if( ((ASubVariableReference)ref.parent())!=null &&
                  ((ASubVariableReference)ref.parent()).getField()!=null &&
                  ((ASubVariableReference)ref.parent()).getField().getName()!=null &&
                  (((ASubVariableReference)ref.parent()).getField().getName().getText().equalsIgnoreCase(subElemIdentifier)) )
              {
                // For field access the result is the field node, not the base reference, so the
                // entry points at the field.
                rets.add(new IEC1131VariableResultObject(_project,((ASubVariableReference)ref.parent()).getField(),info));    
              }
            }
            else if(ref.parent() instanceof AArrayVariableReference)
            {
              VariableRefPathGetter vrpg = new VariableRefPathGetter(false,false);
              ref.parent().apply(vrpg);
              String path=vrpg.getPath();
              // When the parent is neither a sub-variable nor an array reference, nothing is added
              // while a sub-element filter is set.
              if(path.endsWith(PERIOD + subElemIdentifier))
              {
                rets.add(new IEC1131VariableResultObject(_project,ref,info));
              }
            }
          }
          else
          {
            rets.add(new IEC1131VariableResultObject(_project,ref,info));
          }

        }
      } 
    }
    //Add references to global var decl
    ArrayList<PExternalVariable> globalRefs = var.getGlobalDeclRef();
    for(PExternalVariable ref:globalRefs)
    {
      if(varName.equalsIgnoreCase(ref.getName().getText())) //case-insensitive comparison
      {
        addToCrossReferenceResult(rets, (TextNode)ref, new IEC1131VariableResultObject(_project, ref)); 
      }
    }
  }

  /**
   * The node must be a structure element declaration whose parent is a structure type, or the
   * casts below fail.
   */
  private void processStructElemtDDTNodes(TextNode astNode, List<IEC1131VariableResultObject> rets,String nodeName) {
    String structElemName = null;
    if (astNode instanceof AArrayStructElementDeclaration)
    {
      structElemName = ((AArrayStructElementDeclaration)astNode).getArrayType().getName().getText();
    }
    else if (astNode instanceof ASimpleStructElementDeclaration)
    {
      structElemName = ((ASimpleStructElementDeclaration)astNode).getSimpleType().getTypeName();
    }
    addToCrossReferenceResult(rets, astNode, new IEC1131VariableResultObject(_project, astNode));
    PStructElementDeclaration var = (PStructElementDeclaration) astNode;
    String typeName = ((AStructureType)var.parent()).getName().getText();
    // The map is taken from the node's own AST controller, not the one passed to findVars.
    AstController astCtrlr = (AstController) astNode.getAstControllerFor();
    Map<String, ArrayList<IType>> map = (Map)astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
    ArrayList<IType> types = (ArrayList)map.get(typeName.toUpperCase());
    // With no type registered under the upper-cased name, only the element declaration itself is
    // added.
    if(types!=null){
      IType ref = types.get(0);
      processDDTNodes(ref, rets, nodeName);
    }
  }

  /**
   * Each variable declared with the type is processed once per declared name. "VAR a, b : T" runs
   * processVarNode for a and for b, filtered by nodeName as the field, or unfiltered when it is
   * null.
   */
  private void processDDTNodes(IType itype, List<IEC1131VariableResultObject> rets,String nodeName)
  {
    for(ITypeReference typeref:itype.getTypeRef())
    {
      if(typeref.getNode() instanceof PVariable)
      {
        PVariable varDecl = (PVariable)typeref.getNode();
        for(TTkIdentifier name: varDecl.getVarNames())
        {   
          processVarNode(rets,varDecl,name.getText(),nodeName);
        }
      }
    }
  }

  /**
   * Duplicates are dropped by identity only for variable declaration nodes; other nodes are added
   * each time they pass the validity check.
   */
  private void addToCrossReferenceResult(List<IEC1131VariableResultObject> rets, TextNode reference, IEC1131VariableResultObject objectReferenced) { 
    if(reference instanceof PVariable) {
      for(IEC1131VariableResultObject obj: rets) {
        if(obj.getObject()==reference){
          return;
        }
      }
    }
    if (isValidForCrossReference(reference)) {
      rets.add(objectReferenced);
    }
  }

  /**
   * True only for nodes outside library elements whose POU, looked up by node id, allows the
   * cross-reference feature.
   */
  private boolean isValidForCrossReference(TextNode node) {
    if (!Utilities.isLibraryElement(node, node.getAstControllerFor())) {
      POU p = ProjectNavigation.getPOUByID(_project.getModel(), node.getId());
      if (PermissionsUtils.canDo(p, FeatureEnumeration.CROSS_REFERENCE)) {
        return true;
      }
    } 
    return false;
  }

/**
 * Walks up from the reference to the ladder node and its rung. The rung number is the rung's
 * zero-based position in its diagram body, whose parent cast assumes an ALDDiagramBody.
 */
private static LadderInfo handleLadderRefs(PVariableReference ref)
{
  LadderInfo info = null;
  String id = null;
  PIdable idable = Utilities.ReverseUpToPIdableLDNode(ref);
  if(idable!=null)
  {
    PLDNode node = Utilities.ReverseUpToPLDNode(ref);
    PLDRung rung = Utilities.reverseUpToPLDRung(node);
    ALDDiagramBody body = (ALDDiagramBody)rung.parent();
    LinkedList<PLDRung> allRungs = body.getRungs();
    int rungIndex = allRungs.indexOf(rung);
    id = idable.getNodeId().getText();
    info =  new LadderInfo(id,rungIndex);
    
  }
  return info;  
}

  /**
   * Holds the ladder node id and rung position of a reference, as computed by handleLadderRefs.
   */
  public static class LadderInfo
  {
    String _id;
    int _rungNum;
  
    public LadderInfo(String id,int rungNum)
    {
      _id = id;
      _rungNum = rungNum;
    }
  
  
    public String getId() {
        return _id;
    }
  
    public int getRungNum()
    {
        return _rungNum;
    }
  }
  
  /**
   * Inner class, so each bean is tied to the result data that built it; all fields are filled in
   * the constructor.
   */
  public class IEC1131CrossReferenceBean {
    String _block;
    String _location;
    String _access;
    Object _object;
    LadderInfo _ladderInfo;

    public IEC1131CrossReferenceBean(IEC1131VariableResultObject obj) {
      populateBean(obj);
      _object = obj.getObject();
      _ladderInfo = obj.getLadderInfo();
    }

    public String getBlock() {
      return _block;
    }

    public void setBlock(String _block) {
      this._block = _block;
    }

    public String getLocation() {
      return _location;
    }

    public void setLocation(String _location) {
      this._location = _location;
    }

    public String getAccess() {
      return _access;
    }

    public void setAccess(String _access) {
      this._access = _access;
    }

    public Object getObject() {
      return _object;
    }

    public LadderInfo getLadderInfo()
    {
      return _ladderInfo;
    }
    
    private void populateBean(IEC1131VariableResultObject obj)
    {
      // The wrapped object must be a TextNode; the getter collects its information once, before
      // the three values are read.
      IEC1131CrossReferenceResultDataGetter infoGetter = new IEC1131CrossReferenceResultDataGetter((TextNode)obj.getObject());
      infoGetter.collectInfo();
      this.setAccess(infoGetter.getAccess());
      this.setBlock(infoGetter.getBlock());
      this.setLocation(infoGetter.getLocation());
    }

  }
}
