package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl;
import com.dravera.pas.diagnostic.model.impl.RemedyImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Provides handling to reconcile Priorities, Scope, Responsibility clashing when pasting
 * diagnostics from one project set-up to another with differences in Priority, Scope and Responsibility
 * tables.
 * This class 
 * ensures potential clashes in naming and unavailable mappings are resolved. The 
 * messages of each action carried out by this class are recorded.
 */
public class PSRInterProjectPasteResolver
{
  /**
   * An empty key means no clash is queued for the slot, so processScopeOrResponsibility never puts
   * a blank name into the clash map.
   */
  private static final String BLANK_KEY = "";
  /**
   * Prefix of the message key recorded for a priority rename; it is followed by the pasted
   * priority's name.
   */
  private static final String PRIO_PREFIX = "PRIO_";

  private RecordedMessages recordedMessages;
  /**
   * This resolver never clears the reconciler, so registered moves last as long as the resolver
   * and are applied again on every later processSlotMoves call.
   */
  private PSRSlotMoveReconciler _slotMoveReconciler = new PSRSlotMoveReconciler();

  public PSRInterProjectPasteResolver()
  {
    this.recordedMessages = RecordedMessages.create();
  }

  /**
   * Types are handled in the order priority, responsibility, scope. Only priority uses the list
   * fetched here; scope and responsibility look up their system or user list per item.
   */
  public void checkIncomingDiagnosticForPSRClashes(
    DiagnosticItem i_newlyPastedDiag,
    Project i_proj)
  {
    PSRListItem []prioList =
      PSRModelObjectRetriever.getInstance().getPSRList(PSRTableContentProvider.PSRType.PRIORITY, i_proj);

    checkPSRList(i_newlyPastedDiag, prioList, PSRTableContentProvider.PSRType.PRIORITY, i_proj);
    checkPSRList(i_newlyPastedDiag, null, PSRTableContentProvider.PSRType.RESPONSIBILITY, i_proj);
    checkPSRList(i_newlyPastedDiag, null, PSRTableContentProvider.PSRType.SCOPE, i_proj);
  }

  //----------------------------------------------------------------------------------------
  // Generic method to reconcile PSRItem list of any type, at the project level - scope, responsibility or priority
  //----------------------------------------------------------------------------------------
  private void checkPSRList(
    DiagnosticItem i_newlyPastedDiag,
    PSRListItem[] i_prioList,
    PSRTableContentProvider.PSRType type,
    Project i_proj)
  {
    // Keys are destination names. A later clashing item under the same name replaces the earlier
    // one, so only the last one is renamed. Insertion order fixes the order of clash messages.
    LinkedHashMap<String,PSRListItem>updatedNameToClashingPriorMap = new LinkedHashMap<>();
    Set<PSRListItem> currPSRItemsBeingPasted = null;

    // Process Priority and Scope individually
    for(DiagnosticInfoDeciderConfig currInstance : i_newlyPastedDiag.getDiagnosticInfoDeciderConfigs())
    {
      currPSRItemsBeingPasted = getPSRListItemFromDiagInfo(type, currInstance);
      if(null == currPSRItemsBeingPasted) { continue; }

      if(type.equals(PSRTableContentProvider.PSRType.PRIORITY))
      {
        for(PSRListItem currItem : currPSRItemsBeingPasted)
        {
          updatedNameToClashingPriorMap = processPriority(updatedNameToClashingPriorMap, i_prioList, currItem, type);
        }

      }
      else if(type.equals(PSRTableContentProvider.PSRType.SCOPE) ||
              type.equals(PSRTableContentProvider.PSRType.RESPONSIBILITY))
      {
        for(PSRListItem currItem : currPSRItemsBeingPasted)
        {
          updatedNameToClashingPriorMap = processScopeOrResponsibility(updatedNameToClashingPriorMap, currItem, type, i_proj);
        }
      }
    } //end for for map iteration

    // Slots are reorganised before clashes are resolved
    processSlotMoves(i_newlyPastedDiag);
    // Runs once per type, so a diagnostic is processed three times per paste. Clash renames target
    // the items stored in the map.
    processClashes(updatedNameToClashingPriorMap, type);
  }

  //----------------------------------------------------------------------------------------
  // Given a diagnostics aspect and type field from Scope, Responsibility or Priority, return
  // any found PSR items of matching type
  //----------------------------------------------------------------------------------------
  private Set<PSRListItem> getPSRListItemFromDiagInfo(
    PSRTableContentProvider.PSRType type,
    DiagnosticInfoDeciderConfig currInstance)
  {
    // The contains override matches by the name DiagUtils returns for this type, not by object
    // identity or slot number.
    Set<PSRListItem> psrItemsBeingPasted = new LinkedHashSet<PSRListItem>()
    {
      // This overridden method enables treating two PSRS
      // as one if name matches, regardless of slot location.
      @Override
      public boolean contains(Object o)
      {
        Iterator<PSRListItem>iter = iterator();
        PSRListItem currPSRItem = null;
        String currPSRItemName;
        String incomingPSRItemName;

        while(iter.hasNext())
        {
          currPSRItem = iter.next();
          currPSRItemName = DiagUtils.getInstance().getName(currPSRItem, type);
          incomingPSRItemName = DiagUtils.getInstance().getName((PSRListItem)o, type);
          if(currPSRItemName.equals(incomingPSRItemName))
          {
            return true;
          }
        }

        return false;
      }
    }; // end of anonymous override

    // The return in finally also ends any exception thrown while logging. Items added before a
    // failure are kept. For example, the diagnostic scope stays even if reading the remedies
    // fails.
    try
    {
      switch(type)
      {
        case PRIORITY:
          psrItemsBeingPasted.add(currInstance.getDiagnosticInformation().getPriority());
          break;
        case SCOPE:
        case SCOPE_SYSTEM:
        case SCOPE_USER:
          psrItemsBeingPasted.add(currInstance.getDiagnosticInformation().getScope());
          for(Remedy remedy : currInstance.getDiagnosticInformation().getRemedyList().getRemedies())
          {
            psrItemsBeingPasted.add(remedy.getScope());
          }
          break;
        case RESPONSIBILITY:
          for(Remedy remedy : currInstance.getDiagnosticInformation().getRemedyList().getRemedies())
          {
            psrItemsBeingPasted.add(remedy.getResponsibility());
          }
          break;
        default:
          break;
      } // end switch
    }
    catch(Exception ex)
    {
      ExceptionLogger.logException(ex);
    }
    finally
    {
      // Return whatever has been collected so far, even if an error occurred
      return psrItemsBeingPasted;
    }
  }

  /**
   * The copy goes into the same parent that holds currItem. The parent class must be exactly
   * DiagnosticInformationImpl or RemedyImpl; other parents and other types are left unchanged.
   */
  private void cloneDestinationPSRMatchAndAssignToIncomingDiag(
    PSRListItem currItem,
    PSRTableContentProvider.PSRType type)
  {
    switch(type)
    {
      case SCOPE:
        if(currItem.getParent().getClass().equals(DiagnosticInformationImpl.class))
        {
          ((DiagnosticInformationImpl)currItem.getParent()).setScope(
            EcoreUtil.copy(currItem));
        }
        else if (currItem.getParent().getClass().equals(RemedyImpl.class))
        {
          ((RemedyImpl)currItem.getParent()).setScope(
            EcoreUtil.copy(currItem));
        }
        break;
      case RESPONSIBILITY:
        if (currItem.getParent().getClass().equals(RemedyImpl.class))
        {
          ((RemedyImpl)currItem.getParent()).setResponsibility(
            EcoreUtil.copy(currItem));
        }
        break;
      default:
        break;
    }
  }

  //----------------------------------------------------------------------------------------
  // Given a new scope or responsibility item and the Diagnostics aspect into which it is
  // being pasted, determine if a clash exists and where the clash is (system or project)
  //---------------------------------------------------------------------------------------
  public LinkedHashMap<String,PSRListItem> processScopeOrResponsibility(
    LinkedHashMap<String,PSRListItem> updatedNameToClashingPriorMap,
    PSRListItem currPSRItemBeingPasted,
    PSRTableContentProvider.PSRType type,
    Project i_proj)
  {
    // Only SCOPE and RESPONSIBILITY select a list. checkPSRList calls this method only with those
    // two types.
    PSRListItem []psrList = null;

    // Check system or project scope/resp
    if(currPSRItemBeingPasted.getNumber() <= 15)
    {
      switch(type)
      {
        case SCOPE :
          psrList = PSRModelObjectRetriever.getInstance().getPSRList(
            PSRTableContentProvider.PSRType.SCOPE_SYSTEM, i_proj);
          break;
        case RESPONSIBILITY :
          psrList = PSRModelObjectRetriever.getInstance().getPSRList(
            PSRTableContentProvider.PSRType.RESPONSIBILITY_SYSTEM, i_proj);
          break;
        default:
          break;
      }
    }
    else //scope or resp is not system one, check project one
    {
      switch(type)
      {
        case SCOPE :
          psrList = PSRModelObjectRetriever.getInstance().getPSRList(
            PSRTableContentProvider.PSRType.SCOPE_USER, i_proj);
          break;
        case RESPONSIBILITY :
          psrList = PSRModelObjectRetriever.getInstance().getPSRList(
            PSRTableContentProvider.PSRType.RESPONSIBILITY_USER, i_proj);
          break;
        default:
          break;
      }
    }

    // If name equals an existing name, reassign the destination item to incoming diag
    String incomingName = DiagUtils.getInstance().getName(currPSRItemBeingPasted, type);
    for(PSRListItem currItem : psrList)
    {
      String existingName = DiagUtils.getInstance().getName(currItem, type);
      // Blank names never count as a match, so two blank items do not merge.
      if(!incomingName.isEmpty() && !existingName.isEmpty() && incomingName.equals(existingName))
      {
        cloneDestinationPSRMatchAndAssignToIncomingDiag(currItem, type);
        // A name match neither queues a clash nor registers a slot move.
        return updatedNameToClashingPriorMap;
      }
    }

    //----------------------------------------------------------------------------------------
    // If slot being pasted to is empty, set name and maybe slot of existing PSR item
    //----------------------------------------------------------------------------------------
    boolean slotFound = false;
    String name;
    name = DiagUtils.getInstance().getName(currPSRItemBeingPasted, type);

    // The first destination slot with a blank name takes the pasted name. That slot can be at a
    // different number from the pasted item.
    for(PSRListItem currItem : psrList) //Step 2 : empty slot
    {
      if(null == currItem)             { continue; }
      if(!currItem.getName().isEmpty()) { continue; }

      // A blank pasted name never claims an empty slot. It falls through to the clash check below.
      if(!name.isEmpty())
      {
        slotFound = true; // slot found, do not add to map

        // The psrItem slot held by the destination might not
        // be equal to the source item slot

        if(null == currItem.getParent()) // item not yet attached, add it to the aspect's list
        {
          List<PSRListItem> list;
          switch(type)
          {
            case SCOPE:
              list = DiagPersistenceUtils.getDiagnosticsAspect().getScopes();
              break;
            case RESPONSIBILITY:
              list = DiagPersistenceUtils.getDiagnosticsAspect().getResponsibilities();
              break;
            default:
              list = new ArrayList<>();
              break;
          }
          // Slot numbers start at 1, so number n is inserted at index n - 1. List.add throws if
          // that index is past the list's size.
          list.add(currItem.getNumber() - 1, currItem);
        }

        changePSRItemName(currItem, DiagUtils.getInstance().getName(currPSRItemBeingPasted, type));

        // When the empty slot's number differs from the pasted number, diagnostics that refer to
        // the pasted number are later repointed to this slot.
        checkIfPSRItemHasMovedSlot(type, currItem, currPSRItemBeingPasted);

        break;
      } //end processing for slot with empty name but possessing non-blank name for pasted item
    } // end check special case where destination item is empty and new item is not

    if(!slotFound)// add to map to check clash for non empty destination slot.
    {
      // The key is the destination name at the pasted item's own slot. If that slot is blank,
      // nothing is queued.
      String key = BLANK_KEY;
      if(currPSRItemBeingPasted.getNumber()  <= 15 )
      {
        key = DiagUtils.getInstance().getName(psrList[currPSRItemBeingPasted.getNumber() - 1], type);
      }
      else
      {
        // For example, a pasted user scope numbered 16 reads destination user index 0.
        key = DiagUtils.getInstance().getName(psrList[currPSRItemBeingPasted.getNumber() - 1 - 15], type);// -15 for user tables
      }

      if(!key.isEmpty())
      {
        updatedNameToClashingPriorMap.put(key, currPSRItemBeingPasted);
      }
    } // end prepare new scope/resp item with correct slot to add to map for clash resolution

    return updatedNameToClashingPriorMap;
  }

  private void checkIfPSRItemHasMovedSlot(
    PSRTableContentProvider.PSRType psrType,
    PSRListItem destinationPSRItem,
    PSRListItem incomingPSRItem)
  {
    // A move is registered only when the numbers differ.
    if(destinationPSRItem.getNumber() != incomingPSRItem.getNumber())
    {
      _slotMoveReconciler.registerMove(psrType, incomingPSRItem.getNumber(), destinationPSRItem); // incoming # to new project PSR item
    }
  }

  //----------------------------------------------------------------------------------------
  // Clash-checks  and resolves a priority at the appropriate level (System/Platform/Project)
  //----------------------------------------------------------------------------------------
  private LinkedHashMap<String,PSRListItem> processPriority(
    LinkedHashMap<String,PSRListItem> updatedNameToClashingPriorMap,
    PSRListItem[] priorList,
    PSRListItem currItemBeingPasted,
    PSRTableContentProvider.PSRType type)
  {
    // A number of 0, or one beyond the list length, throws ArrayIndexOutOfBoundsException.
    PSRListItem destinationPrior = priorList[currItemBeingPasted.getNumber() - 1]; //diag slots start at 1
    ClashType clashType = checkForClashes(currItemBeingPasted, destinationPrior, type);

    switch(clashType)
    {
      // Both of these cases are keyed by the destination name, so processClashes later renames the
      // pasted priority to the destination name.
      case SOURCETEXT_DESINTATIONTEXT:
      case SOURCEBLANK_DESTINATIONTEXT: // put into map to resolve later, to avoid overwriting
        updatedNameToClashingPriorMap.put(
          DiagUtils.getInstance().getName(destinationPrior, type),
          currItemBeingPasted);

        recordedMessages.recordAndDisplayMessage(
          NLS.bind(
            AspectMessages.Priority_Renamed_Due_Name_Clash,
            DiagUtils.getInstance().getName(currItemBeingPasted,type),
            DiagUtils.getInstance().getName(destinationPrior,type)),
          PRIO_PREFIX + DiagUtils.getInstance().getName(currItemBeingPasted,type), true);
        break;
      case NO_CLASH: // Do nothing
        break;
      // Only SOURCETEXT_DESINTATIONBLANK reaches this branch. The blank destination slot takes the
      // pasted name immediately.
      default:
        changePSRItemName(destinationPrior, DiagUtils.getInstance().getName(currItemBeingPasted, type));
        break;
    }
    return updatedNameToClashingPriorMap;
  }

  //----------------------------------------------------------------------------------------
  //Check for name clash between two PSR items. If the names differ, return which of the
  //two is blank or whether both hold text. Return NO_CLASH if no clash is detected
  //----------------------------------------------------------------------------------------
  private ClashType checkForClashes(
    PSRListItem sourceItem,
    PSRListItem correspondingProjectItem,
    PSRTableContentProvider.PSRType type)
  {
    String sourceItemName                     = DiagUtils.getInstance().getName(sourceItem,type);
    String correspondingNameInProject = DiagUtils.getInstance().getName(correspondingProjectItem,type);

    // Equal names, including two blank names, give NO_CLASH.
    if(!sourceItemName.equals(correspondingNameInProject))
    {
      //check for clash
      if(!sourceItemName.isEmpty() && !correspondingNameInProject.isEmpty())
      {
        return ClashType.SOURCETEXT_DESINTATIONTEXT;
      }
      else if(!sourceItemName.isEmpty() && correspondingNameInProject.isEmpty())
      {
        return ClashType.SOURCETEXT_DESINTATIONBLANK;
      }
      else if(sourceItemName.isEmpty() && !correspondingNameInProject.isEmpty())
      {
        return ClashType.SOURCEBLANK_DESTINATIONTEXT;
      }
    } //end if clash

    return ClashType.NO_CLASH;
  }

  //--------------------------------------------------------------------------------------------------
  // Change name of the clashing item(s) recorded in map and notify user
  //--------------------------------------------------------------------------------------------------
  public void processClashes(
    LinkedHashMap<String,PSRListItem> updatedNameToClashingPriorMap,
    PSRTableContentProvider.PSRType type)
  {
    Set<String> keys = updatedNameToClashingPriorMap.keySet();
    // Each queued pasted item is renamed to the destination name held at its slot, so the pasted
    // diagnostic takes on the destination label.
    for(String currKey : keys)
    {
      PSRListItem currClashingItem = updatedNameToClashingPriorMap.get(currKey);
      displayClashMessage(DiagUtils.getInstance().getName(currClashingItem, type), currKey, type);
      changePSRItemName(currClashingItem, currKey);
    }
  }

  /**
   * In case there are move(s), move copied/new Scope/Responsibility slots
   * from the originally associated slots from the incoming NEW project to new
   * destination(s) determined by the move reconciler.
   */
  public void processSlotMoves(
    DiagnosticItem i_diagItem)
  {
    _slotMoveReconciler.processSlotMoves(i_diagItem);
  }

  //--------------------------------------------------------------------------------------------------
  // Display notification of clash
  //--------------------------------------------------------------------------------------------------
  private void displayClashMessage(
    String oldName,
    String newName,
    PSRTableContentProvider.PSRType type)
  {
    // Types other than SCOPE and RESPONSIBILITY, including priority, record an empty message.
    String messageToDisplay = new String();
    switch(type)
    {
      case SCOPE:
        messageToDisplay = NLS.bind(AspectMessages.NO_Available_Scope, oldName, newName);
        break;
      case RESPONSIBILITY:
        messageToDisplay = NLS.bind(AspectMessages.No_Available_Responsibility, oldName, newName);
        break;
      default:
        break;
    }

    // Unlike the priority message, the last argument here follows whether the workbench is running
    // instead of always being true.
    recordedMessages.recordAndDisplayMessage(messageToDisplay,
                                             "REM_" + oldName,
                                             PlatformUI.isWorkbenchRunning());
  }

  //--------------------------------------------------------------------------------------------------
  // Change name of PSR item in a safe way
  //--------------------------------------------------------------------------------------------------
  private void changePSRItemName(
    final PSRListItem psrItem,
    final String newName)
  {
    // The comparison uses the name without its prefix, while the stored name gets "USER_EDITED_".
    // An item named "USER_EDITED_A" and given "A" is therefore written again, still as
    // "USER_EDITED_A".
    if(psrItem.getName().equals(newName))
    {
      return;
    }

    // The rename runs as an operation on the workspace editing domain, not as a direct setter
    // call.
    IUndoableOperation operation = new PASAbstractEMFOperation(
      PlatformLogicPlugin.getProjectManager().
        getWorkspaceEditingDomain (), "")
    {
      @Override
      protected IStatus doExecute(
        IProgressMonitor monitor,
        IAdaptable info) throws ExecutionException
      {
        psrItem.setName("USER_EDITED_"+newName);
        return Status.OK_STATUS;
      }
    };

    try
    {
      // Failures are logged and not rethrown, so the name may stay unchanged without the caller
      // knowing.
      operation.execute(null, null);
    }
    catch(Exception ex)
    {
      ExceptionLogger.logException(ex);
    }
  }

  private enum ClashType
  {
    SOURCETEXT_DESINTATIONTEXT,
    SOURCETEXT_DESINTATIONBLANK,
    SOURCEBLANK_DESTINATIONTEXT,
    NO_CLASH
  }
}
