/*
 * Command handler that lets the user pick one of a program's POU restore points and then restores
 * it. The target program lives in one field, set either by setEnabled from the evaluation context
 * or by setProgram from RestorePOUAction. isEnabled and runOperation both read that field, so it
 * must be set before either one is used. runOperation gets the restore points from the shared
 * BNRManager and shows them in a dialog. On OK it passes the chosen file to deleteAndRestorePOU,
 * which deletes the POU and reads the backup back in.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class RestorePOUHandler extends AbstractHandler
{
  /**
   * Null unless exactly one Program was selected or setProgram was called.
   */
  private Program _pouToRestore;
  private static final String NL = "\n"; //$NON-NLS-1$
  private static Logger logger = null;

  /**
   * Returns the Logger instance for debug purposes only.
   * 
   * @return Logger instance.
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(RestorePOUHandler.class);
    }
    return logger;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
   */
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    // All work and feedback happen in dialogs, so there is no result to return.
    runOperation();
    return null;
  }

  
  @SuppressWarnings("null")
  void runOperation()
  {
    Shell shell = Display.getDefault().getActiveShell();
    // project name
    Project project = getProgram().getProject();
    BNRManager bnrManager = DebugUIPlugin.getDefault().getBNRManager();
    // Null when no backup file matches; the dialog receives this value as it is.
    File[] restorePointFiles = bnrManager.getPOURestorePoints(getProgram());
    // dialog
    ShowPOURestorePointsDialog showRestorePointsDialog =
      new ShowPOURestorePointsDialog(shell, restorePointFiles, project.getName(), getProgram().getName());
    showRestorePointsDialog.open();
    // Cancel leaves the POU untouched.
    if (showRestorePointsDialog.getReturnCode() == Dialog.OK)
    {
      File chosenRestorePoint = showRestorePointsDialog.getLastSelectedRestorePoint();
      // OK with no restore point selected does nothing.
      if (null != chosenRestorePoint)
      {
        // deleteAndRestorePOU returns early if the chosen file has disappeared since it was
        // listed.
        bnrManager.deleteAndRestorePOU(_pouToRestore, chosenRestorePoint);
      }
    }
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
   */
  public boolean isEnabled()
  {
    BNRManager bnrManager = DebugUIPlugin.getDefault().getBNRManager();
    // Applies the same check as RestorePOUAction, but to the stored program instead of the active
    // editor's.
    return bnrManager.isRestorePOUEnabled(getProgram());
  }

   /**
    * Called by the handler service exstension point. Used to set up pou on which the command was executed.
  * @param evaluationContext is the context among which we try to extract the Program instance.
  */
  public void setEnabled(Object evaluationContext)
  {
    // by default null
    _pouToRestore = null;
    // Any other context type, a list of a size other than one (for example two selected programs),
    // or a non-Program element leaves the field null, which disables the handler.
    if (evaluationContext instanceof EvaluationContext)
    {
      EvaluationContext evalContext = (EvaluationContext)evaluationContext;
      Object variable = evalContext.getDefaultVariable();
      if (variable instanceof List)
      {
        if (((List<?>)variable).size() == 1)
        {
          Object obj = ((List<?>)variable).get(0);
          if (obj instanceof Program)
          {
            _pouToRestore = (Program)obj;
          }
        }
      }
    }
  }

  private Program getProgram()
  {
    return _pouToRestore;
  }

  /**
   * Used by RestorePOUAction to bypass the evaluation context.
   */
  void setProgram(Program program)
  {
    _pouToRestore = program;
  }
}
