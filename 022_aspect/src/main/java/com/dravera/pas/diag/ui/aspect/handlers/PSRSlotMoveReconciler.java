/*
 * Records which destination scope or responsibility item should replace each incoming slot number,
 * then rewrites a pasted diagnostic item's references to match. registerMove fills two maps keyed
 * by the incoming slot number, and processSlotMoves walks every decider configuration and its
 * remedies, running one operation for each reference whose number is in a map. Nothing empties the
 * maps except clear, so moves registered earlier still apply to later processSlotMoves calls.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.SetRemedyRespOperation;
import com.dravera.pas.diag.ui.aspect.util.SetRemedyScopeOperation;
import com.dravera.pas.diag.ui.aspect.util.SetScopeOperation;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Gathers slot moves for scope/responsibility from a paste-collision of two PSR categories;
 * e.g. source is at System::Scope::1 vs destination System::Scope::8. Moves are mapped
 * from the old slot number to the new PSR item.
 */
public class PSRSlotMoveReconciler
{
  /**
   * Keyed by the incoming item's slot number; registering the same number again replaces the
   * earlier destination item.
   */
  private HashMap<Integer, PSRListItem> originalScopeToNew = new HashMap<>();
  private HashMap<Integer, PSRListItem> originalRespToNew = new HashMap<>();

  public PSRSlotMoveReconciler()
  {
    // NOP
  }

  public void clear()
  {
    originalScopeToNew.clear();
    originalRespToNew.clear();
  }

  // respond to event caused by a PSR clash resolver
  public void registerMove(
    PSRTableContentProvider.PSRType psrType,
    int oldNumber,
    PSRListItem locationInNewPro)
  {
    // Any other type, including SCOPE_SYSTEM and SCOPE_USER, is ignored, so only these two types
    // record moves.
    if(psrType == PSRTableContentProvider.PSRType.SCOPE)
    {
      originalScopeToNew.put(oldNumber, locationInNewPro);
    }
    else if (psrType == PSRTableContentProvider.PSRType.RESPONSIBILITY)
    {
      originalRespToNew.put(oldNumber, locationInNewPro);
    }
  }

  //----------------------------------------------------------------------------------------
  // In case there are move(s), move copied/new Scope/Responsibility slots
  // from the originally associated slots from the incoming NEW project to new
  // destination(s)
  //----------------------------------------------------------------------------------------
  public void processSlotMoves(DiagnosticItem i_diagItem)
  {
    try
    {
      for(DiagnosticInfoDeciderConfig deciderConfig : i_diagItem.getDiagnosticInfoDeciderConfigs())
      {
        PSRListItem scope = deciderConfig.getDiagnosticInformation().getScope();
        // For example, if slot 1 was registered against an item numbered 8, a top-level scope
        // numbered 1 is replaced by that item.
        if(this.originalScopeToNew.containsKey(scope.getNumber()))
        {
          // The top-level scope receives a copy, while the remedy operations below are handed the
          // registered item itself.
          new SetScopeOperation(
            EcoreUtil.copy(this.originalScopeToNew.get(scope.getNumber())),
            deciderConfig.getDiagnosticInformation())
              .execute(null, null);
        }

        for(Remedy remedy : deciderConfig.getDiagnosticInformation().getRemedyList().getRemedies())
        {
          PSRListItem responsibility = remedy.getResponsibility();
          if(this.originalRespToNew.containsKey(responsibility.getNumber()))
          {
            new SetRemedyRespOperation(this.originalRespToNew.get(responsibility.getNumber()),
                                       remedy)
                                         .execute(null, null);
          }

          PSRListItem respScope = remedy.getScope();
          // Remedy scopes are looked up in the same scope map as the top-level scope.
          if(this.originalScopeToNew.containsKey(respScope.getNumber()))
          {
            new SetRemedyScopeOperation(this.originalScopeToNew.get(respScope.getNumber()),
                                        remedy)
                                          .execute(null, null);
          }
        }
      }
    }
    catch(ExecutionException ex)
    {
      // The catch is outside the loops, so one failing operation leaves every later configuration
      // and remedy unchanged.
      ExceptionLogger.logException(ex);
    }
  }
}
