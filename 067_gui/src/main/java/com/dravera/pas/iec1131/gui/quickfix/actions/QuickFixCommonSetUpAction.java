package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixGUIHelper;
import com.dravera.pas.iec1131.gui.quickfix.dialogs.QuickFixVariableDialog;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Static helper that opens the variable declaration dialog for a marker and applies the result.
 */
public class QuickFixCommonSetUpAction
{
  /**
   * Call the {@link QuickFixGUIHelper}.
   * 
   * @param marker
   *          The marker for which the preparation service is to be done
   * @param varName
   *          The name of the variable
   * @param pou
   *          The pou of the variable
   * @param vReference
   *          The variable reference
   */
  public static void callQuickFix(IMarker marker, String varName, Program pou, PVariableReference vReference)
  {
    final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

    // A null POU is reported as a library POU that cannot be modified, and no dialog is opened.
    if (pou == null)
    {
      GUIUtilities.showMessageDialog(shell, ResourceMessages.QUICKFIX_LIBRARY_POU_MODIFY_ERROR, MessageDialog.ERROR,
          new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
      return;
    }

    QuickFixGUIHelper control = new QuickFixGUIHelper(marker);
    QuickFixVariableDialog dialog = new QuickFixVariableDialog(shell, marker, varName, pou, vReference, control);

    dialog.open();
    // if all variable data is valid and user has clicked on "Fix",
    // the QuickFix as text method is called
    if (control.isFix() && EditorHelper.openEditor(pou))
    {
      // Text is inserted only if the user confirmed with "Fix" and the POU editor could be opened.
      control.insertText(pou);
    }
    // Disposed after open returns, whether or not the fix was applied.
    dialog.dispose();
  }
}
