/*
 * Drop target for the module table. It accepts and performs a drop only while the form is editable
 * and when both the first dragged element and the hovered target are EthipModules. A drop runs
 * EthipMoveModuleHandler for the target module over the whole dragged selection, then refreshes
 * the form.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.gui.handlers.EthipMoveModuleHandler;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

public class ModuleTableItemDropAdapter extends ViewerDropAdapter {

  private EthipForm _ethipForm = null;

  public ModuleTableItemDropAdapter(Viewer viewer, EthipForm ethipForm) {
    super(viewer);
    this._ethipForm = ethipForm;
  }

  @Override
  public boolean performDrop(Object data) {

    // Checks editability again here, since the form may have become read-only after validation.
    if (this._ethipForm.isEditable() == false) return false;

    LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
    ISelection selection = transfer.getSelection();

    // Only the first element is type-checked, and any other elements are passed on unchecked.
    if (selection instanceof StructuredSelection) {
      StructuredSelection selectionSequencer = (StructuredSelection) selection;
      // the selection and the current target have to be EthipModules
      if (selectionSequencer.getFirstElement() instanceof EthipModule
          && getCurrentTarget() instanceof EthipModule) {
        List<?> selections = selectionSequencer.toList();
        // ExecutionEvent <- EvaluationContext
        // EvaluationContext <- selections
        EvaluationContext evalContext = new EvaluationContext(null, selections);
        Map<String, String> map = new HashMap<>();
        // The event has no command, empty parameters and no trigger, and carries only the
        // evaluation context.
        ExecutionEvent executionEvent = new ExecutionEvent(null, map, null,
            evalContext);
        // execution of the drag and drop move command
        EthipMoveModuleHandler ethipMoveContainerHandler = new EthipMoveModuleHandler(
            (EthipModule) getCurrentTarget());
        try {
          ethipMoveContainerHandler.execute(executionEvent);
          // Runs only if the move succeeded, so a failed move leaves the form's elements
          // un-refreshed.
          _ethipForm.updateElements();
        } catch (ExecutionException ex) {
          // A failed move is logged, but the method still reports the drop as handled.
          ExceptionLogger.logException(ex);
        }
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  @Override
  public boolean validateDrop(Object target, int operation,
      TransferData transferType) {

    // Uses the same checks as performDrop, so the drop feedback matches what a drop would accept.
    if (this._ethipForm.isEditable() == false) return false;

    LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
    ISelection selection = transfer.getSelection();

    if (selection instanceof StructuredSelection) {
      StructuredSelection selectionSequencer = (StructuredSelection) selection;
      // Both the dragged selection and the hovered item must be modules, otherwise the drop is
      // rejected.
      if (selectionSequencer.getFirstElement() instanceof EthipModule
          && getCurrentTarget() instanceof EthipModule) {
        return true;
      } else {
        return false;
      }
    }

    return false;
  }
}
