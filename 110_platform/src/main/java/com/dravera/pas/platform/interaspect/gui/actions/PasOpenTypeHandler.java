package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.interaspect.gui.PasFilteredTypesSelectionDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Provide action on PASOpenType Action
 */
public class PasOpenTypeHandler extends AbstractHandler {

  /**
   * Get the OpenType Dialog and activate it
   * @param event ExecutionEvent
   * @return null
   * @throws ExecutionException
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // The dialog's parent is the event's window (a new Shell stayed behind as an empty window).
    // The result is discarded and null is returned.
    Shell shell = HandlerUtil.getActiveShell(event);
    PasFilteredTypesSelectionDialog dialog = new PasFilteredTypesSelectionDialog(shell, true);
    dialog.open();
    return null;
  }
}
