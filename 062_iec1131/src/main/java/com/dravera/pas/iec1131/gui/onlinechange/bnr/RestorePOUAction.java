/*
 * Menu action that restores a POU from a backup; it implements ILadderMenuExtension and
 * IEditorAction. Its target program is read from the active split editor each time it is used, so
 * both the enabled state and run follow whichever editor is active at that moment. run hands that
 * program to a new RestorePOUHandler. isEnabled asks the plug-in's shared BNRManager.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;

import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class RestorePOUAction extends Action implements ILadderMenuExtension, IEditorAction
{
  private static final String ID = "com.dravera.pas.iec1131.gui.onlinechange.bnr.command.restorepou"; 
  
   /**
   * Constructor
   */
  public RestorePOUAction()
  {
    // The "%" key is resolved against the plug-in bundle's resource strings to get the menu label.
    super(Platform.getResourceString(DebugUIPlugin.getDefault().getBundle(), "%Menu.POURestorePoints"));
    setId(ID);
  }

  @Override
  public void run()
  {
    // A fresh handler is used for each run, and setProgram supplies the target directly in place
    // of setEnabled's evaluation context.
    RestorePOUHandler handler = new RestorePOUHandler();
    handler.setProgram(getProgram());
    handler.runOperation();
  }

  public boolean isEnabled()
  {
    BNRManager bnrManager = DebugUIPlugin.getDefault().getBNRManager();
    // isRestorePOUEnabled returns false for null, so the action is disabled when no split editor
    // showing a program is active.
    return bnrManager.isRestorePOUEnabled(getProgram());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension#getActionMenu()
   */
  public IAction getActionMenu()
  {
    // The action itself serves as the menu entry.
    return this;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension#getActionAttributes()
   */
  public Map getActionAttributes()
  {
    // No attributes are supplied, and setActionAttributes ignores any that are given.
    return null;
  }
  
  /**
   * Sets action attributes.
   */
  public void setActionAttributes(Map actionAttributes)
  {
    // Implementation not needed, nothing to do.   
  }
  /**
   * Extract the PLCProgram(Model) from the current active split editor and return it.
   * 
   * @return PLCProgram which is obtained from active split editor.
   */
  private Program getProgram()
  {
    IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (activeWindow != null)
    {
      IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
      // Any other kind of editor yields null.
      if ((editorPart != null) && (editorPart instanceof SplitEditorMain))
      {
        SplitEditorMain sourceEditor = (SplitEditorMain)editorPart;
        Object pou = sourceEditor.getPOU();
        // The ProgramImpl check matches the cast that isRestorePOUEnabled performs.
        if (pou instanceof ProgramImpl)
        {
          return (Program)pou;
        }
      }
    }
    return null;
  }
}
