package com.dravera.pas.hwconfig.fs.internal.custom.editor.handlers;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The handler which is responsible for pasting the IO Point Definitions from the
 * Clipboard into EquipID
 */
public class EquipIDPasteHandler extends AbstractHandler
{
  private static Logger logger;
  
  /**
   *{@inheritDoc}
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException 
  {
    String message = "Pasting IO Points into the EquipID Editor";
    getLogger().log(UserActions.USER_ACTION,message);
    
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    IEditorPart editorPart = window.getActivePage().getActiveEditor();
    // Any other active editor makes the paste a no-op with nothing logged beyond the user action.
    if (editorPart instanceof HwconfigMultiPageEditor)
    {
      HwconfigMultiPageEditor hwconfigEditor = (HwconfigMultiPageEditor)editorPart;
      EquipIdEditor equipIdEditor = (EquipIdEditor)hwconfigEditor.getEquipIDEditor();
      
      // Only paste data if the EquipID Editor is editable
      if (equipIdEditor.isEditable() == false)
      {
        getLogger().debug("Did not perform IO Point Paste due to editor being read only");
        // A read-only editor leaves both the table and the model untouched.
        return null;
      }
      
      // Paste the Data into the table and retrieve the update command
      CompoundCommand updateCommand = equipIdEditor.pasteSelectionFromClipboard();
      // A null command means nothing from the clipboard has to be applied to the model, so the
      // model and table refresh are both skipped.
      if (updateCommand != null)
      {
        // Update the Actual Data (in the model), so that the operation can be undone & redone
        HardwareDevice device = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(hwconfigEditor);
        // The command runs on the command stack of the project that owns the device, which makes
        // the paste undoable there.
        TransactionalEditingDomain ted = getTransactionalEditingDomain(device);
        execute(ted, updateCommand);
        
        // Now update the pasted data within the table
        equipIdEditor.updateTable();
      }
    }
    return null;
  }
  
  /**
   * Provide the logger to use.
   * 
   * @return The logger to use.
   */
  private static Logger getLogger()
  {
    if (logger == null) 
    {
      logger = PlatformCorePlugin.getLogger(EquipIDPasteHandler.class);
    }
    return logger;
  }
  
  /**
   * Executes the given command using the transactional editing domain. If something goes wrong
   * then the problem will be logged and the method returns false.
   * @param ted the editing domain to use for command execution
   * @param c the command to execute
   * @return true if command was executed, false otherwise
   */
  private boolean execute (TransactionalEditingDomain ted, Command c)
  {
    boolean result = false;
    try
    {
      // Any exception from the command stack is logged here and reported as false rather than
      // passed on to the caller.
      ted.getCommandStack().execute(c);
      result = true;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException(e);
    }
    return result;
  }
  
  /**
   * Returns the transactional editing domain of the PAS project containing the given EObject.
   * @param e the object for which to find the editing domain
   * @return the editing domain of the project
   */
  private TransactionalEditingDomain getTransactionalEditingDomain (EObject e) 
  {
    // The editing domain is looked up through the project that contains the given object.
    return PlatformLogicPlugin.getProjectManager()
        .getPasProject(e).getTransactionalEditingDomain();
  }

}
