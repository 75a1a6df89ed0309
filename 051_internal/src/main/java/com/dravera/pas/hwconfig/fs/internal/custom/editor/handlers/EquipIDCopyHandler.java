package com.dravera.pas.hwconfig.fs.internal.custom.editor.handlers;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdEditor;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The handler which is responsible for copying the IO Point Definitions from the
 * EquipID Editor to the clipboard
 */
public class EquipIDCopyHandler extends AbstractHandler
{
  /**
   * Created on first use by getLogger() and then shared by all instances of this handler.
   */
  private static Logger logger;
  
  /**
   *{@inheritDoc}
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException 
  {
    String message = "Copying IO Points from the EquipID Editor";
    getLogger().log(UserActions.USER_ACTION,message);
    
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    IEditorPart editorPart = window.getActivePage().getActiveEditor();
    // Nothing is copied unless the active editor is the hardware configuration multi-page editor.
    if (editorPart instanceof HwconfigMultiPageEditor)
    {
      HwconfigMultiPageEditor hwconfigEditor = (HwconfigMultiPageEditor)editorPart;
      EquipIdEditor equipIdEditor = (EquipIdEditor)hwconfigEditor.getEquipIDEditor();
      // Copy the IO Point Definition Data from the table
      equipIdEditor.copySelectionToClipboard();
    }
    // The command result is always null, whether or not anything was copied.
    return null;
  }
  
  /**
   * Provide the logger to use.
   * 
   * @return The logger to use.
   */
  private static Logger getLogger()
  {
    // The logger is only requested from the platform plugin the first time it is needed.
    if (logger == null) 
    {
      logger = PlatformCorePlugin.getLogger(EquipIDCopyHandler.class);
    }
    return logger;
  }
  
}
