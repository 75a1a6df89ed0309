package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;

/*
 * Collects the project size statistics by visiting the instance tree. The per node analysis is
 * done by an ITDataSetAnalysisAdapter.
 */

public class ITDataSetAssembler extends ITVisitor {

  /**
   * Prefixed to the variable and line-count keys in getMaxPouData. Both the empty and the filled
   * branch must build the keys the same way so callers find the same entries.
   */
  private static final String INDENT = "        "; //$NON-NLS-1$

  /**
   * The same stack instance is handed to the ITDataSetAnalysisAdapter, so the adapter sees every
   * push and pop made by this visitor.
   */
  private final Stack<PElem> _pouTrackingStack = new Stack<PElem>();
  private AstController _ast;
  private int _totalNumMappings = 0;
  /**
   * Typed as Object because calcMaxCallTreeDepth yields an int depth, or "" when no call tree
   * exists.
   */
  private Object _maxCallTreeDepth = new Object();
  private List<PElem> _hiddenPous = new ArrayList<PElem>();
  private List<PElem> _protectedPous = new ArrayList<PElem>();
  private List<PElem> _certifiedPous = new ArrayList<PElem>();
  private int _totalTotalNumPous = 0;

  public ITDataSetAssembler(AstController ast_p, IPasProject pasProject_p) {
    super();

    // Assigned first because the helpers called below read _ast for library checks and the call
    // tree.
    _ast = ast_p;

    // calculate the total number of mappings from the interaspect project
    _totalNumMappings = getMappingsFigureFromIAmService(pasProject_p.getModel()).size();

    // retrieve the (protected ) hidden pous list.
    _hiddenPous = getHiddenPous(pasProject_p);
    _protectedPous = getProtetedPous(pasProject_p);

    _certifiedPous = getCertifiedPous(pasProject_p);

    // Must run after _hiddenPous is filled, since the path collector receives that list.
    _maxCallTreeDepth = calcMaxCallTreeDepth(_hiddenPous);

    _totalTotalNumPous = calcTotalNumOfPous(pasProject_p.getModel());

    // Created last so the adapter gets the final lists. getASTNodeRecognizer casts to this type,
    // so any other recogniser would fail there with a ClassCastException.
    super.setAstNodeRecogniser(new ITDataSetAnalysisAdapter(_ast, _pouTrackingStack, _hiddenPous,
        _protectedPous, _certifiedPous, pasProject_p));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void inInstTreeNode(IITNode instNode_p) {
    super.inInstTreeNode(instNode_p);

    TextNode node = (TextNode) instNode_p.getASTNode();

    // Function block instances of library or hidden types only move the adapter's depth counters
    // and leave the stack alone. All other function block types push the element that declares the
    // type, not the instance. outInstTreeNode must classify these nodes the same way so that each
    // push or increment is undone.
    if (node instanceof AUserDefinedVariable
        && ((AUserDefinedVariable) node).getType() instanceof AFunctionblockPou) {
      TextNode tn = ((AUserDefinedVariable) node).getType().getNode();
      if (Utilities.isLibraryElement(tn, _ast.getAstRoot())) {
        increaseLibDepth();
      }
      else if (isVarTypeAHiddenPou(((AUserDefinedVariable) node).getType())) {
        increaseHiddenDepth();
      }
      else {
        _pouTrackingStack.push(Utilities.getContainingElem(tn));
      }
    }
    else if (node instanceof PPou) {
      _pouTrackingStack.push(Utilities.getContainingElem(node));
    }
    else if (node instanceof AFunctionElem) {
      _pouTrackingStack.push(Utilities.getContainingElem(node));
    }
    else if ((Object) node.parent() instanceof AGlobalVariables) {
      _pouTrackingStack.push(Utilities.getContainingElem(node));
    }
    else if ((Object) node instanceof ASimpleStructElementDeclaration || node instanceof AArrayType) {
      _pouTrackingStack.push(Utilities.getContainingElem(node));
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void outInstTreeNode(IITNode instNode_p) {
    super.outInstTreeNode(instNode_p);
    TextNode node = (TextNode) instNode_p.getASTNode();

    // Array types, struct elements and global declaration elements each remove one stack entry on
    // the way out.
    if (node instanceof AArrayType || (Object) node instanceof ASimpleStructElementDeclaration
        || (Object) node instanceof AGlobalDeclarationsElem) {
      _pouTrackingStack.pop();
    }

    // Mirrors the three-way split in inInstTreeNode: library, then hidden, then ordinary.
    if (node instanceof AUserDefinedVariable
        && ((AUserDefinedVariable) node).getType() instanceof AFunctionblockPou) {
      TextNode tn = ((AUserDefinedVariable) node).getType().getNode();
      if (Utilities.isLibraryElement(tn, _ast.getAstRoot())) {
        decreaseLibDepth();
      }
      else if (isVarTypeAHiddenPou(((AUserDefinedVariable) node).getType())) {
        decreaseHiddenDepth();
      }
      else {
        _pouTrackingStack.pop();
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ITDataSetAnalysisAdapter getASTNodeRecognizer() {
    // The constructor always installs an ITDataSetAnalysisAdapter, which makes this cast hold.
    return (ITDataSetAnalysisAdapter) _astNodeRecognizer;
  }

  private void increaseHiddenDepth() {
    getASTNodeRecognizer().increaseHiddenBlockDepth();
  }

  private void decreaseHiddenDepth() {
    getASTNodeRecognizer().decreaseHiddenBlockDepth();
  }

  private Boolean isVarTypeAHiddenPou(IType type_p) {
    // _hiddenPous holds declaring elements, so the type's node is mapped to its containing element
    // before the lookup.
    return _hiddenPous.contains(Utilities.getContainingElem(type_p.getNode()));
  }

  /**
   * Calculate the total number of pous of the project
   * 
   * @param model_p
   * @return
   */
  private int calcTotalNumOfPous(Project model_p) {

    // remove the library pous or hidden pous from the list
    List<POU> refinedList = new ArrayList<POU>();
    List<POU> listOfPous = ProjectNavigation.getPOUsFromProject(model_p);

    // Filter the list of project POUs by leaving out POUs without AST node, library POUs and
    // hidden POUs.
    for (POU pou : listOfPous) {
      // POUs without an AST node and library POUs are skipped before the name lookup below. Of the
      // rest, only non-hidden ones count. Example: three project POUs, one from a library and one
      // hidden, give 1.
      PElem pouPelem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
      if (pouPelem == null
          || Utilities.isLibraryElement(pouPelem, _ast.getAstRoot())) {
        continue;
      }
      ProgramImpl prog = ProjectNavigation.getPOU(getPElemName(pouPelem));

      if (!prog.isHidden())
        refinedList.add(pou);
    }

    return refinedList.size();
  }

  /**
   * Calculate the list of read-certify protected pous of the project that are also hidden.
   * 
   * @param pasProject_p
   * @return
   */
  private List<PElem> getHiddenPous(IPasProject pasProject_p) {
    // first get a list of all protected pous
    List<PElem> unfilteredList = getProtectedAndHiddenPous(pasProject_p);
    List<PElem> filteredList = new ArrayList<PElem>();

    // only accept those read-certify protected pous that are also hidden.
    for (PElem pElem : unfilteredList) {
      ProgramImpl prog = ProjectNavigation.getPOU(getPElemName(pElem));

      // Only READ_CERTIFY POUs that are also hidden are kept. Hidden READ POUs end up in
      // getProtetedPous instead.
      if ((prog.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY)
          && prog.isHidden()) {
        filteredList.add(pElem);
      }
    }
    return filteredList;
  }

  /**
   * Calculate the list of protected pous of the project that are not hidden.
   * 
   * @param pasProject_p
   * @return
   */
  private List<PElem> getProtetedPous(IPasProject pasProject_p) {
    // first get a list of all protected pous
    List<PElem> unfilteredList = getProtectedAndHiddenPous(pasProject_p);
    List<PElem> filteredList = new ArrayList<PElem>();

    // READ entries and non-hidden READ_CERTIFY entries land here. Hidden READ_CERTIFY entries go
    // to getHiddenPous. The two if conditions exclude each other, so no element is added twice,
    // and the two lists never share an element.
    for (PElem pElem : unfilteredList) {

      ProgramImpl prog = ProjectNavigation.getPOU(getPElemName(pElem));
      if (prog.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ) {
        filteredList.add(pElem);
      }
      if (prog.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY
          && !prog.isHidden()) {
        filteredList.add(pElem);
      }
    }

    return filteredList;
  }

  /**
   * Calculate the list of protected non-library pous of the project.
   * 
   * @param pasProject_p
   * @return the pous whose protection status is ProtectionStatus.READ or
   *         ProtectionStatus.READ_CERTIFY
   */
  private List<PElem> getProtectedAndHiddenPous(IPasProject pasProject_p) {

    HashMap<PElem, POUProtectionProperty> protectionStatus = ProjectNavigation
        .getPOUsProtectionStatus(pasProject_p.getModel());
    List<PElem> exclusionList = new ArrayList<PElem>();

    for (Map.Entry<PElem, POUProtectionProperty> pouAndProtectionStatus : protectionStatus.entrySet()) {
      // Only READ and READ_CERTIFY count as protected. Library POUs are left out whatever their
      // status.
      if (!Utilities.isLibraryElement(pouAndProtectionStatus.getKey(), _ast)
          && (pouAndProtectionStatus.getValue().getProtectionStatus() == ProtectionStatus.READ_CERTIFY
              || pouAndProtectionStatus.getValue().getProtectionStatus() == ProtectionStatus.READ)) {
        exclusionList.add(pouAndProtectionStatus.getKey());
      }
    }
    return exclusionList;
  }

  private List<PElem> getCertifiedPous(IPasProject pasProject_p) {

    HashMap<PElem, Boolean> protectionStatus = ProjectNavigation.getCertifiedPOUs(pasProject_p.getModel());
    List<PElem> certifiedList = new ArrayList<PElem>();
    // Only the keys are used; the Boolean values of the map are ignored.
    certifiedList.addAll(protectionStatus.keySet());

    return certifiedList;
  }

  /**
   * calculate the longest call tree depth in the whole project. The depth is the length of the
   * longest call tree path, without the artificial root node.
   * 
   * @param hiddenPous
   * @return the depth, or an empty string if there is no call tree
   */
  private Object calcMaxCallTreeDepth(List<PElem> hiddenPous) {
    ProjSizeCTVPathFromCollector pathCollector = new ProjSizeCTVPathFromCollector(_ast, hiddenPous);

    ICallTreeNode callTree = _ast.getCallTreeProxy().getCallTreeFor(_ast.getAstRoot());

    if (callTree != null) {

      callTree.apply(pathCollector);
      int depthCalc = 0;

      for (ArrayList<ICallTreeNode> path : pathCollector.getPaths()) {
        // cut off the artificial root node
        List<ICallTreeNode> excludedRootPath = path.subList(1, path.size());

        if (excludedRootPath.size() > depthCalc) {
          depthCalc = excludedRootPath.size();
        }
      }

      return depthCalc;
    }
    return ""; //$NON-NLS-1$
  }

  /**
   * Gets all mappings for the given PasProject.
   * 
   * @param pasProject_p
   *          The pas project.
   * @return The collection of mappings.
   */
  private Collection<IACVarToVarConnection> getMappingsFigureFromIAmService(
      EObject pasProject_p) {
    IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject_p);
    List<IACConnection> allConns = controller.getAllConnections();
    Collection<IACVarToVarConnection> unfiltered = MappingUtilities
        .filterVarToVarConnections(allConns);
    // Removes elements in place, so the collection returned here is the filtered one. Its iterator
    // must support remove.
    filter(unfiltered);

    return unfiltered;
  }

  /**
   * Filters a collection of IACVarToVarConnections.
   * 
   * @param c
   *          The collection of IACVarToVarConnections that should be filtered.
   */
  static void filter(Collection<?> c) {
    // Iterator.remove drops elements during the loop without a ConcurrentModificationException.
    for (Iterator<?> it = c.iterator(); it.hasNext();) {
      if (!cond(it.next())) {
        it.remove();
      }
    }
  }

  /**
   * The filter condition.
   * 
   * @param element
   *          The element that should be checked.
   * @return false, if the element is an IACVarToVarConnection without an interface in the checked
   *         aspect; true, otherwise.
   */
  private static boolean cond(Object element) {
    boolean result = true;
    int aspectId = 4;
    if (aspectId > 0) {
      final boolean isVarToVarConnection = element instanceof IACVarToVarConnection;
      if (isVarToVarConnection) {
        // connection is ok, if either left or right interface is in same aspect
        final IACVarToVarConnection conn = (IACVarToVarConnection) element;
        final IMInterface left = conn.getLeft();
        final IMInterface right = conn.getRight();
        // && binds tighter than ||. A connection is dropped if either side is null, or if neither
        // interface has aspect id 4. It is kept when at least one side matches.
        if (left == null || right == null || left.getAspectID() != aspectId
            && right.getAspectID() != aspectId) {
          result = false;
        }
      }
    }
    return result;
  }

  /**
   * Returns the current library block depth.
   * 
   * @return The library block depth.
   */
  public int getLibDepth() {
    return getASTNodeRecognizer().getLibraryBlockDepth();
  }

  /**
   * Increments the lib depth counter.
   */
  public void increaseLibDepth() {
    getASTNodeRecognizer().increaseLibraryBlockDepth();
  }

  /**
   * Decrements the lib depth counter.
   */
  public void decreaseLibDepth() {
    getASTNodeRecognizer().decreaseLibraryBlockDepth();
  }

  public int getTotalNumPous() {

    return _totalTotalNumPous;

  }

  /**
   * calculate the total of variables without the global declarations, but including the
   * referenced global vars.
   * 
   * @return
   */
  public Long getTotalNumVars() {
    Long varTotal = new Long(0);

    // Global declaration entries are left out here and reported by getTotalNumGlobalVars.
    // Referenced globals are added from a separate map below.
    for (Map.Entry<TextNode, Long> varDataSet : getASTNodeRecognizer().getNumberOfVarsData().entrySet()) {
      if (!(varDataSet.getKey() instanceof AGlobalDeclarationsElem)) {
        varTotal = varTotal + varDataSet.getValue();
      }
    }

    // add the referenced global vars as well.
    for (Long value : getASTNodeRecognizer().getGlobalReferencedTotal().values()) {
      varTotal = varTotal + value;
    }

    return varTotal;

  }

  /**
   * returns the number of variables of the global declarations.
   * 
   * @return
   */
  public Long getTotalNumGlobalVars() {

    Long varTotal = new Long(0);

    for (Map.Entry<TextNode, Long> varDataSet : getASTNodeRecognizer().getNumberOfVarsData().entrySet()) {
      if (varDataSet.getKey() instanceof AGlobalDeclarationsElem) {
        varTotal = varDataSet.getValue();
      }
    }

    // Covers a map value that is null for the matched global declaration entry.
    if (varTotal == null) {
      varTotal = new Long(0);
    }
    return varTotal;

  }

  /**
   * Calculates the total number of undeployed pous in the whole project.
   * 
   * @return
   */
  public Object getTotalNumUndeployedPous() {
    int undeployedTotal = 0;
    // Unboxing means a null value in the deployed map would throw a NullPointerException.
    for (Boolean isDeployed : getASTNodeRecognizer().getDeployedData().values()) {
      if (!isDeployed) {
        undeployedTotal++;
      }
    }
    return undeployedTotal;
  }

  /**
   * returns how many IO mappings in this project this however calculated by looking up the AM
   * service for the number of varToVar connections (only ioMappings).
   * 
   * @return
   */
  public Map<String, Object> getTotalMappings() {
    HashMap<String, Object> total = new HashMap<String, Object>();
    // The count was taken once in the constructor, so mappings changed later are not reflected.
    total.put(ResourceMessages.ProjectSizes_TotalIoMapping, _totalNumMappings);
    return total;

  }

  public HashMap<String, Object> getMaxCallTreeDepth() {
    HashMap<String, Object> total = new HashMap<String, Object>();
    total.put(ResourceMessages.ProjectSizes_LongestPath, _maxCallTreeDepth);
    return total;
  }

  /**
   * Gets name, number of variables and lines of code of the POU with the biggest source lines of
   * code.
   * 
   * @return
   */
  public Map<String, Object> getMaxPouData() {

    Map<String, Object> stats = new LinkedHashMap<String, Object>();

    // Hidden and protected POUs are never chosen. If none remain, null is returned and an empty
    // name with zero counts is reported.
    PElem biggestPou = getPouWithBiggestLinesNumber(_ast);

    if (biggestPou == null) {
      stats.put(ResourceMessages.ProjectSizes_MaxPouName, ""); //$NON-NLS-1$
      stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouVar, 0L);
      stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouLoc, 0L);

      return stats;
    }

    String biggestPouName = getPElemName(biggestPou);
    stats.put(ResourceMessages.ProjectSizes_MaxPouName, biggestPouName);

    long varsNumber = getVarsNumber(_ast, biggestPou);
    stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouVar, varsNumber);

    long linesNumber = getLinesNumber(biggestPou);
    stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouLoc, linesNumber);

    return stats;

  }

  /**
   * Local plus external variables. A null map from the proxy counts as zero.
   */
  private long getVarsNumber(AstController astCntrl_p, PElem elem_p) {
    VariableDeclCollectorProxy varProxy = astCntrl_p.getVariableDeclCollectorProxy();

    Map<String, ArrayList<PVariable>> locVars = varProxy.getLocalsFor(elem_p);
    long locVarsNumber = 0;
    if (locVars != null) {
      locVarsNumber = getVariablesSize(astCntrl_p, locVars);
    }

    long extVarsNumber = 0;
    Map<String, ArrayList<PExternalVariable>> extVars = varProxy.getExternalsFor(elem_p);
    if (extVars != null) {
      extVarsNumber = getExternalVariablesSize(astCntrl_p, extVars);
    }

    return extVarsNumber + locVarsNumber;
  }

  private long getVariablesSize(AstController astCntrl_p, Map<String, ArrayList<PVariable>> vars) {

    UserDefinedResolver typeResolver = new UserDefinedResolver(astCntrl_p);
    long varsNumber = 0;
    for (Map.Entry<String, ArrayList<PVariable>> varEntry : vars.entrySet()) {
      for (PVariable var : varEntry.getValue()) {

        IType type = var.getType();

        // a variable with unresolved type counts as one
        if (type == null) {
          varsNumber++;
          continue;

        }
        // The resolver is reused across variables. Without the reset, the aggregate name of a
        // previous variable could carry over.
        typeResolver.resetValues();
        type.recogniseType(typeResolver);
        if (typeResolver.getAggregateTypeName() == CompositeTypeConstants.ARRAY) {
          long arrSize = getArraySize(astCntrl_p, type);
          varsNumber += arrSize;
        }
        else if (typeResolver.getAggregateTypeName() == CompositeTypeConstants.STRUCTURE) {
          varsNumber += getStructSize(astCntrl_p, type);
        }
        else {
          varsNumber++;
        }

      }
    }

    return varsNumber;
  }

  /**
   * The counter also counts the struct's root node. Example: a struct with two scalars and an
   * ARRAY[1..3] counts 1 + 2 + 3 = 6, which is reported as 5.
   */
  private long getStructSize(AstController astCntrl_p, IType struct_p) {
    IITNode structRoot = astCntrl_p.getDegeneratedInstanceTreeProxy().getITFor(struct_p.getNode(),
        false, true);
    StructElementsCounter elemCounter = new StructElementsCounter(astCntrl_p);
    structRoot.apply(elemCounter);
    return elemCounter.getElemsNumber() - 1;// avoid counting the parent struct
  }

  /**
   * counts the elements of a struct element recursively by implementing the visitor pattern over
   * the instance tree of a struct.
   * 
   */
  private class StructElementsCounter extends ITVisitor {

    private long _elemsCount = 0;

    private AstController _astCntrl;

    public StructElementsCounter(AstController astCntrl_p) {
      super();
      _astCntrl = astCntrl_p;
    }

    @Override
    public void inInstTreeNode(IITNode instNode_p) {
      Node node = instNode_p.getASTNode();
      NameAndTypeGetter typeGetter = new NameAndTypeGetter();
      node.apply(typeGetter);
      IType type = typeGetter.getIType();

      if (type == null) {
        _elemsCount++;
        return;
      }

      // A fresh resolver per node, so no reset is needed here, unlike in getVariablesSize.
      UserDefinedResolver typeResolver = new UserDefinedResolver(_astCntrl);
      type.recogniseType(typeResolver);

      if (typeResolver.getAggregateTypeName() == CompositeTypeConstants.ARRAY) {
        _elemsCount += getArraySize(_astCntrl, type);
      }
      else {
        _elemsCount++;
      }

    }

    public long getElemsNumber() {
      return _elemsCount;
    }

  }

  private long getExternalVariablesSize(AstController astCntrl_p,
      Map<String, ArrayList<PExternalVariable>> vars) {

    UserDefinedResolver typeResolver = new UserDefinedResolver(astCntrl_p);
    long varsNumber = 0;
    for (Map.Entry<String, ArrayList<PExternalVariable>> varEntry : vars.entrySet()) {
      for (PExternalVariable var : varEntry.getValue()) {

        IType type = var.getType();
        // a variable with unresolved type counts as one

        if (type == null) {
          varsNumber++;
          continue;
        }
        typeResolver.resetValues();
        type.recogniseType(typeResolver);
        if (typeResolver.getAggregateTypeName() == CompositeTypeConstants.ARRAY) {
          long arrSize = getArraySize(astCntrl_p, type);
          varsNumber += arrSize;
        }
        else if (typeResolver.getAggregateTypeName() == CompositeTypeConstants.STRUCTURE) {
          varsNumber += getStructSize(astCntrl_p, type);
        }
        else {
          varsNumber++;
        }

      }
    }

    return varsNumber;
  }

  /**
   * Multiplies (upper - lower + 1) over all dimensions. Example: ARRAY[1..3, 0..4] gives 3 * 5 =
   * 15. BigInteger.longValue keeps only the low 64 bits if the product exceeds the long range.
   */
  private long getArraySize(AstController astCntrl_p, IType array_p) {

    ArraySpecInitVisitor arrSpecCollector = new ArraySpecInitVisitor(astCntrl_p);

    array_p.getNode().apply(arrSpecCollector);
    BigInteger arraySize = null;

    for (int index = 0; index < arrSpecCollector.getSubRanges().size(); index++) {

      if (index == 0) {

        arraySize = arrSpecCollector.getSubRanges().get(index).getUpper().subtract(
            arrSpecCollector.getSubRanges().get(index).getLower());
        arraySize = arraySize.add(BigInteger.ONE);

      }
      else {
        BigInteger multiDimensionPart = arrSpecCollector.getSubRanges().get(index).getUpper()
            .subtract(arrSpecCollector.getSubRanges().get(index).getLower());
        multiDimensionPart = multiDimensionPart.add(BigInteger.ONE);
        arraySize = arraySize.multiply(multiDimensionPart);
      }
    }

    return arraySize.longValue();
  }

  /**
   * Gets a POU with the biggest source lines of code.
   * 
   * @param astCntrl_p
   * @return The POU element with biggest lines number or <code>null</code>.
   */
  private PElem getPouWithBiggestLinesNumber(AstController astCntrl_p) {

    PElem biggestPou = null;
    // Starts at -1 so that an element with 0 lines can still be chosen. With equal counts, the
    // first element found wins.
    long maxLinesNumb = -1;

    for (PElem elem : astCntrl_p.getElem()) {
      if (_hiddenPous.contains(elem) || _protectedPous.contains(elem)) {
        continue;
      }
      long linesNumb = getLinesNumber(elem);
      if (linesNumb > maxLinesNumb) {
        maxLinesNumb = linesNumb;
        biggestPou = elem;
      }
    }

    return biggestPou;
  }

  private long getLinesNumber(PElem elem_p) {
    LinesNumberGetter linesNumberGetter = new LinesNumberGetter();
    elem_p.apply(linesNumberGetter);
    return linesNumberGetter.getLinesNumber();
  }

  private String getPElemName(PElem key) {
    // This name is the key used with ProjectNavigation.getPOU, so it must match the project
    // model's POU name.
    PouNameGetter nameGetter = new PouNameGetter();
    key.apply(nameGetter);
    return nameGetter.getName();
  }
}
