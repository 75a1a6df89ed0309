/*
 * Enables and runs the cross-reference command for the active workbench part. Both enablement and
 * execution first derive an attribute map from that part. Execution then resolves the selection to
 * a link and opens a reference tab for it together with the part's source POU.
 */
package com.dravera.pas.iec1131.gui.crossreference.actions;

import com.dravera.pas.iec1131.gui.crossreference.CrossReferenceGUIUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.references.actions.ReferencesHandler;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * The Handler for a find usages action (AstVariable,Function and so on
 * 
 */
public class CrossReferencesHandler extends ReferencesHandler implements IHandler
{
   /**
    * Checks if the Cross Reference command is enable. The enabling depends on
    * the selected object.
    */
   @Override
   public boolean isEnabled()
   {
      // Looked up afresh on every call, so enablement follows whichever part is active when the
      // framework asks.
      IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
      Map<String, Object> actionAttributes = CrossReferenceGUIUtils.getActionAttributes(activePart);
      return CrossReferenceGUIUtils.checkIsEnabled(actionAttributes);
   }
   
   /**
    * Executes the find usages command.
    */
   @Override
   public Object execute(ExecutionEvent event) throws ExecutionException
   {
      Map<String, Object> actionAttributes = null;
      
      IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
      actionAttributes = CrossReferenceGUIUtils.getActionAttributes(activePart);
      POU source = CrossReferenceGUIUtils.getSource(activePart);
      // The link comes from the same attribute map used for enablement, not from the event.
      Link link = CrossReferenceGUIUtils.getLinkForSelection(actionAttributes);
      // If the selection yields no link, the command quietly does nothing.
      if (link != null)
      {
         CrossReferenceGUIUtils.openClassReferenceTab(source, link, actionAttributes);
      }
      
      // Command handlers return an execution result; none is produced here.
      return null;
   }
   
}
