/*
 * Drag source for the module table. It starts a drag only while the form is editable, and then
 * puts the viewer's current selection into LocalSelectionTransfer, where the drop adapter reads
 * it.
 */
package com.dravera.pas.ethip.gui.editor;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;

public class ModuleTableItemDragAdapter extends ViewerDragAdapter {

  private EthipForm _ethipForm = null;

  public ModuleTableItemDragAdapter(Viewer viewer, EthipForm ethipForm) {
    super(viewer);
    this._ethipForm = ethipForm;
  }

  @Override
  public void dragStart(DragSourceEvent event) {
    // When the form is read-only, it returns before the drag is set up and before any selection is
    // stored.
    if (this._ethipForm.isEditable() == false) return;
    super.dragStart(event);
    IStructuredSelection structuredSelection = (IStructuredSelection) this.viewer
        .getSelection();
    LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
    // Publishes the whole selection for ModuleTableItemDropAdapter.
    transfer.setSelection(structuredSelection);
  }
}
