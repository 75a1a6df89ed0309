package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.interaspect.gui.PasFilteredTypesSelectionDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;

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
    // The dialog's parent is a new shell made here, not the event's window. The result is
    // discarded and null is returned.
    Shell shell = new Shell();
    PasFilteredTypesSelectionDialog dialog = new PasFilteredTypesSelectionDialog(shell, true);
    dialog.open();
    return null;
  }
}
