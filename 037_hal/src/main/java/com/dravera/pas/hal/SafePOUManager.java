package com.dravera.pas.hal;

import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.SafePOUCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.custom.ErrorRemoverVisitor;
import com.dravera.pas.hal.errorhandling.custom.SuppressionPragmaHandler;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Contains the Safe-POU Collection and Error Refresh logic for Compliance Rules
 *
 */
public class SafePOUManager {
  
  /**
   * Defines the type of collection and error refresh that the manager should perform when
   * encountering an edit operation.
   * 
   *
   */
  enum ErrorUpdateType {
    /**
     * Collects all safe elements anew and removes existing errors of the active rules before
     * repopulating them.
     */
    FULL_SCOPE,
    /**
     * Adds only the elements whose recorded safe state is TRUE, plus global declarations.
     */
    LIMITED_SCOPE,
    /**
     * collectSafePOUs collects nothing in this state.
     */
    UNDEFINED;
  }
  
  /**
   * Joins an element id and its lowercase POU name in state map keys; "id7" for POU "Motor" gives
   * "id7$$$motor". indexOf treats it literally, not as a regex.
   */
  private static final String idSeparator = "$$$";
  
  /** 
   * Complete collection of all dependent POUs identified that contain safe code.
   */
  private Collection<PElem> safeElements = new HashSet<PElem>();
  
  /** 
   * Safe states of the affected elements, recorded before the update.
   */
  private Map<String, Boolean> stateMap;
  
  /** 
   * Used to determine the update type for this particular edit. It is initialized to UNDEFINED
   * and set to another type based on edit op and overall state.
   */
  private ErrorUpdateType updateType = ErrorUpdateType.UNDEFINED;
  
  private Collection<String> changedIds;
  private IIEC1131DataService dataService;
    
  public SafePOUManager() {
    IIEC1131DataService pasService = 
        (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
    setIEC1131DataService(pasService);
  }
  
  public void setIEC1131DataService(IIEC1131DataService dataService) {
    this.dataService = dataService;
  }
  
  /**
   * Collects Safe POUs using the affected element ids list to determine if we should construct
   * the type map from the current AST or reveal all. If the safe states of the affected elements
   * did not change, only a limited scope update is performed.
   * 
   * @param controller
   * @param affectedIdsList
   * @param opType
   */
  public void collectSafePOUs(AstController controller, Collection<String> affectedIdsList, ErrorOpType opType) {
    Map<String, Boolean> oldStateMap = null;
    
    // A null id list or a delete always forces a full scope update.
    if (affectedIdsList == null || opType == ErrorOpType.DELETE_OP) {
      updateType = ErrorUpdateType.FULL_SCOPE;
    } else {
      // This map holds the post-edit states, compared against stateMap from preUpdate. That map
      // must therefore have been built before this call.
      oldStateMap = buildStateMap(controller, affectedIdsList);
      // Keys carry the POU name, so a rename gives a key absent from the earlier map; a non-null
      // state then counts as a change.
      updateType = hasChangedStates(stateMap, oldStateMap) ? ErrorUpdateType.FULL_SCOPE : ErrorUpdateType.LIMITED_SCOPE;
    }
    
    // collect safe POUs based on update type
    switch (updateType) {
    case FULL_SCOPE:
      // Starts from an empty set so that earlier entries do not carry over.
      safeElements = new HashSet<PElem>();
      collectSafeElements(controller);
      break;
    case LIMITED_SCOPE:
      addSafeFromState(controller, oldStateMap);
      break;
    default:
    }
    
    // Filter the types that should not be in the safe types list
    safeElements = ComplianceRuleErrorUtil.removeProtectedTypes(safeElements, controller, dataService);
  }
  
  /**
   * Records the affected ids and, when a CRule is active, the state of the affected elements
   * before any updates occur.
   * 
   * @param controller
   * @param affectedIdList
   */
  public void preUpdate(AstController controller, Set<String> affectedIdList) {
    changedIds = affectedIdList;
    boolean cRuleEnabled = ComplianceRuleErrorUtil.isAnyCRuleActive(controller);

    if (cRuleEnabled) {
      stateMap = buildStateMap(controller, affectedIdList);
    }
  }

  public Collection<PElem> getSafeTypes() {
    return safeElements;
  }
  
  /**
   * collectSafePOUs overwrites updateType, so this affects only refreshErrors and the suppression
   * pass until the next collection.
   */
  void requestFullScope() {
    updateType = ErrorUpdateType.FULL_SCOPE;
  }
  
  public void teardown() {
    safeElements = new HashSet<PElem>();
    stateMap = new HashMap<String, Boolean>();
    updateType = ErrorUpdateType.UNDEFINED;
  }
  
  private void collectSafeElements(AstController controller) {
    // Shared with the collector, so a POU already pulled in as a dependent of an earlier safe
    // element is not visited again. Global declarations always count as safe.
    Collection<PElem> visitedElems = new HashSet<PElem>();
    SafePOUCollector safeVisitor = new SafePOUCollector(visitedElems);
    for (PElem elem : controller.getElem()) {
      if (elem instanceof AGlobalDeclarationsElem) {
        safeElements.add(elem);
        visitedElems.add(elem);
      } else if (!visitedElems.contains(elem)) {
        elem.apply(safeVisitor);
        if (safeVisitor.foundSafe()) {
          safeElements.addAll(safeVisitor.getDependentPOUs());
          visitedElems.addAll(safeVisitor.getDependentPOUs());
        }
        safeVisitor.reset();
      }
    }
    safeVisitor = null;
  }
  
  private void addSafeFromState(AstController controller, Map<String, Boolean> stateMap) {
    for (String id : stateMap.keySet()) {
      // Strips the "$$$name" suffix to get the id the controller knows.
      String originalId = id;
      int idx = id.indexOf(idSeparator);
      if (idx != -1) {
        originalId = id.substring(0, idx);
      }
      PElem elem = controller.getElemById(originalId);
      if (elem instanceof AGlobalDeclarationsElem || (elem != null && stateMap.get(id) == Boolean.TRUE)) {
        safeElements.add(elem);
      }
    }
  }
  
  private boolean hasChangedStates(Map<String, Boolean> originalStateMap, Map<String, Boolean> newStateMap) {
    for (Map.Entry<String, Boolean> entry : newStateMap.entrySet()) {
      String id = entry.getKey();
      Boolean currentState = entry.getValue();
      // Null versus non-null counts as a change; both null does not. Keys present only in the
      // earlier map are not checked.
      if (currentState == null && originalStateMap.get(id) != null) {
        return true;
      } else if (currentState != null && !currentState.equals(originalStateMap.get(id))) {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * For each id in the affected list, query the AST for the visitor state of the element
   * with the relevant id and then store it a map.
   *
   * @param list
   */
  private Map<String, Boolean> buildStateMap(AstController controller, Collection<String> list) {
    Map<String, Boolean> map = new HashMap<String, Boolean>();
    
    // No visited set is needed; only the safe state of each element is queried.
    SafePOUCollector visitor = new SafePOUCollector(null);
    PouNameGetter pouNameGetter = new PouNameGetter();
    
    // run through collected ids and add to map if not previously added
    for (String id : list) {
      Boolean state = null;
      
      if (!map.containsKey(id)) {
        PElem elem = controller.getElemById(id);
        String addedId = id;
        // Missing or unrecognised elements are recorded under their bare id with a null state.
        if (elem != null && !(elem instanceof AUnrecognisedElem)) {
          visitor.reset();
          elem.apply(visitor);
          state = visitor.foundSafe();
          
          pouNameGetter.reset();
          elem.apply(pouNameGetter);
          String name = pouNameGetter.getName();
          if (name != null) {
            addedId += (idSeparator + name.toLowerCase());
          }
        }
        
        map.put(addedId, state);
      }
    }
    return map;
  }
  
  /**
   * Existing errors are removed before populating, and suppression runs last so it also covers the
   * errors just added.
   */
  void refreshErrors(AstController controller, Collection<ErrorType> activeCRules, ErrorOpType opType) {
    // On a full scope update remove the existing errors of the given rules first.
    if (updateType == ErrorUpdateType.FULL_SCOPE) {
      ErrorRemoverVisitor errorRemovalVisitor = new ErrorRemoverVisitor(ComplianceRuleErrorUtil.getErrorCodes(activeCRules));
      PAspect root = controller.getAstRoot();
      root.apply(errorRemovalVisitor);
    }
    
    // Only the rules active for this controller are repopulated.
    List<ErrorType> errorTypesToRefresh = activeCRules.stream()
        .filter(item -> ComplianceRuleErrorUtil.isCRuleActive(controller, item))
        .collect(Collectors.toList());
    
    if (!errorTypesToRefresh.isEmpty()) {
      controller.getErrorManager().populateErrors(errorTypesToRefresh, safeElements, opType);
    }
    
    // apply suppression pragmas
    applySuppressionPragmas(activeCRules, controller.getAstRoot());
  }
  
  /**
   * Applies a suppression pragma handler for the error codes of the given error types,
   * plus CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES, either to the changed elements or,
   * on a full scope update, to the whole program object.
   * 
   * @param errorTypes
   * @param programObject
   */
  private void applySuppressionPragmas(Collection<ErrorType> errorTypes,
      PAspect programObject) {

    if (ComplianceRuleErrorUtil.isAnyCRuleActive((AstController) programObject.getAstController())) {
      
      Collection<ErrorCodes> expressions = ComplianceRuleErrorUtil.getErrorCodes(errorTypes);
      // Added to the collection returned by getErrorCodes, which is then passed to the handler.
      expressions.add(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
      
      SuppressionPragmaHandler pragmaHandler = new SuppressionPragmaHandler(expressions);
      
      // LIMITED_SCOPE and UNDEFINED both handle only the changed ids.
      if (updateType != ErrorUpdateType.FULL_SCOPE) {
        // Only the elements with the changed ids
        AstController aspectController = (AstController) programObject.getAstControllerFor();
        Collection<PElem> elements = aspectController.getElemById(changedIds);

        for (PElem elem : elements) {
          elem.apply(pragmaHandler);
        }
        
        pragmaHandler = null;
        
      } else {
        programObject.apply(pragmaHandler);
        pragmaHandler = null;
      }
    }
  }
}
