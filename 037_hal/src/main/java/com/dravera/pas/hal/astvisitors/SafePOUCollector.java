/*
 * Walks the AST from a POU, following calls, user-defined variable types and types elems, to
 * decide whether anything reachable uses a safe type. Each program, function block, function or
 * types elem entered goes into a dependent set; if its walk ends with nothing safe found, it moves
 * to a standard set that later visits skip. Safety comes from each POU's local and external
 * declarations, from struct elements and arrays met on the way, and from a caller-supplied set of
 * known safe elems, which this class also extends with safe structs.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public class SafePOUCollector extends DepthFirstAdapter {
  
  /**
   * Caller's elems known to be safe; read by the checks and extended by isSafeType when a safe
   * struct is found.
   */
  private Collection<PElem> _safePOUs;
  /**
   * Elems whose walk finished with nothing safe found; case methods skip them until reset().
   */
  private Collection<PElem> _standardPOUs = new HashSet<>();
  /**
   * Elems entered and not yet moved to standard. After a safe find, the elems on the path to it
   * stay here; for example, if program P calls function F, which has a safe local, the result is
   * {P, F}.
   */
  private Collection<PElem> _dependentPOUs = new HashSet<>();
  private boolean _foundSafe = false;
  
  public SafePOUCollector(Collection<PElem> safePOUs) {
    // A null argument gives a fresh set; otherwise the caller's collection is used and changed in
    // place.
    this._safePOUs = Objects.isNull(safePOUs) ? new HashSet<>() : safePOUs;
  }
  
  public boolean foundSafe() {
    return _foundSafe;
  }
  
  @Override
  public void caseAProgramPou(AProgramPou node) {
    PElem elem = Utilities.getContainingElem(node);
    if(!_standardPOUs.contains(elem)) {
      addToDependentPouSet(elem);
      // isPElemSafe also switches _foundSafe on for the rest of the walk, so every POU entered
      // after a safe find stops at once.
      _stopVisiting = isPElemSafe(elem);
      super.caseAProgramPou(node);
    }
  }
  
  @Override
  public void outAProgramPou(AProgramPou node) {
    processPouNodeOut(node);
  }
  
  @Override
  public void caseAFunctionblockPou(AFunctionblockPou node) {
    PElem elem = Utilities.getContainingElem(node);
    if(!_standardPOUs.contains(elem)) {
      addToDependentPouSet(elem);
      _stopVisiting = isPElemSafe(elem);
      super.caseAFunctionblockPou(node);
    }
  }
  
  @Override
  public void outAFunctionblockPou(AFunctionblockPou node) {
    processPouNodeOut(node);
  }
  
  @Override
  public void caseAFunctionElem(AFunctionElem node) {
    PElem elem = Utilities.getContainingElem(node);
    if(!_standardPOUs.contains(elem)) {
      addToDependentPouSet(elem);
      /* Set the stopVisiting variable before super.caseAFunctionElem() is called. If the 
       * elem is safe, then the node and its children will not be visited. */ 
      _stopVisiting = isPElemSafe(elem);
      super.caseAFunctionElem(node);
    }
  }
  
  @Override
  public void outAFunctionElem(AFunctionElem node) {
    processPouNodeOut(node);
  }
  
  private void processPouNodeOut(Node node) {
    PElem elem = Utilities.getContainingElem(node);
    // remove returns false for elems never added (known safe or struct elements), so those never
    // become standard; after a safe find, nothing moves, which keeps the path in the dependent
    // set.
    if(!_foundSafe) if(_dependentPOUs.remove(elem)) _standardPOUs.add(elem);
  }
  
  private boolean isPElemSafe(PElem elem) {
    // Short-circuit order: once _foundSafe is true, neither the set lookup nor the declaration
    // scan runs again.
    _foundSafe = _foundSafe || _safePOUs.contains(elem) || checkSafetyAndUpdate(elem, _safePOUs);
    return _foundSafe;
  }
  
  @Override
  public void caseAUserDefinedVariable(AUserDefinedVariable node) {
    // Rather than descending into the variable, the walk jumps to the declaration of its type,
    // unless the node carries RECURSION_ERROR.
    IType itype = node.getType();
    TextNode n;
    if(itype != null && (n = itype.getNode()) != null) {
      if(!Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
        n.apply(this);
      }
    }
  }
  
  /**
   * External variables are not followed during the walk; their types are only checked inside
   * checkSafetyAndUpdate.
   */
  @Override
  public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
  }
  
  @Override
  public void caseATypesElem(ATypesElem node) {
    PElem elem = Utilities.getContainingElem(node);
    if(!_standardPOUs.contains(elem)) {
      addToDependentPouSet(elem);
      super.caseATypesElem(node);
    }
  }
  
  @Override
  public void outATypesElem(ATypesElem node) {
    processPouNodeOut(node);
  }
  
  @Override
  public void caseAFunctionRef(AFunctionRef node) {
    // Follows a call into the elem holding the callee's definition, so it passes through
    // caseAFunctionElem and the standard-set skip; calls flagged RECURSION_CALL or with no
    // resolved definition are skipped.
    if(!Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_CALL)) {
      AFunctionVarSection definition = node.getFunctionDefinition();
      if(definition != null) {
        Utilities.getContainingElem(definition).apply(this);
      }
    }
  }
  
  @Override
  public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
    boolean safe = Utilities.isTypeSafe(node.getSimpleType());
    // _foundSafe only goes from false to true here, and _stopVisiting mirrors it; since super is
    // not called, the node's children are not visited.
    _stopVisiting = _foundSafe |= safe;
  }
  
  @Override
  public void caseAArrayType(AArrayType node) {
    boolean safe = Utilities.isTypeSafe(node.getType());
    _stopVisiting = _foundSafe |= safe;
  }
  
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    // no need to visit global declarations
  }
  
  private void addToDependentPouSet(PElem elem) {
    // Null means the node had no containing elem.
    if(Objects.nonNull(elem) && !_safePOUs.contains(elem)) {
      if(!Utilities.isStructElement(elem)) _dependentPOUs.add(elem);
    }
  }
  
  /**
   * Scans locals first and then externals, returning true at the first declaration whose type
   * isSafeType accepts; it returns false when both maps are null or hold no safe type.
   */
  private boolean checkSafetyAndUpdate(PElem elem, Collection<PElem> safeElems) {
    AstController controller = (AstController) elem.getAstControllerFor();
    VariableDeclCollectorProxy declProxy = controller.getVariableDeclCollectorProxy();
    final HashMap<?, ArrayList<PVariable>> localsFor = declProxy.getLocalsFor(elem);
    if(localsFor != null) {
      for(ArrayList<PVariable> localsOfElem : localsFor.values()) {
        for(PVariable local : localsOfElem) {
          IType itype = local.getType();
          if(itype != null && isSafeType(controller, itype, safeElems)) return true;
        }
      }
    }
    HashMap<?, ArrayList<PExternalVariable>> externalsFor = declProxy.getExternalsFor(elem);
    if(externalsFor != null) {
      for(ArrayList<PExternalVariable> externalsOfElem : externalsFor.values()) {
        for(PExternalVariable external : externalsOfElem) {
          IType itype = external.getType();
          if(itype != null && isSafeType(controller, itype, safeElems)) return true;
        }
      }
    }
    return false;
  }
  
  private boolean isSafeType(AstController controller, IType itype, Collection<PElem> safeElems) {
    TextNode typeNode = itype.getNode();
    if(Objects.nonNull(typeNode)) {
      PElem containingElem = Utilities.getContainingElem(typeNode);
      // A type declared inside an elem already known safe needs no resolving.
      if(Objects.nonNull(containingElem) && safeElems.contains(containingElem)) return true;
    }
    // Resolves user-defined aliases; a struct is judged by Utilities.isTypeSafe, and anything else
    // by its elementary type, where no elementary type counts as not safe.
    UserDefinedResolver typeResolver = new UserDefinedResolver(controller);
    itype.recogniseType(typeResolver);
    IType ntype = typeResolver.getNonElementaryType();
    if(ntype instanceof AStructureType) {
      boolean isTypeSafe = Utilities.isTypeSafe(ntype);
      if(isTypeSafe) {
        PElem elem = Utilities.getContainingElem(ntype.getNode());
        // Adding the struct's elem to the caller's safe set lets later lookups take the early
        // contains path; it is also recorded as dependent.
        safeElems.add(elem);
        _dependentPOUs.add(elem);
      }
      return isTypeSafe;
    } else {
      IType etype = typeResolver.getElementaryIType();
      return etype == null ? false : TypeRoleChecker.getInstance().isSafe(etype); 
    }
  }
  
  public Collection<PElem> getDependentPOUs() {
    return _dependentPOUs;
  }
  
  /**
   * _safePOUs is kept, so safe structs learned in one walk carry over to the next, while the sets
   * and flags for the walk start fresh.
   */
  public void reset() {
    _dependentPOUs = new HashSet<>();
    _standardPOUs = new HashSet<>();
    _foundSafe = false;
    _stopVisiting = false;
  }
}
