package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.SelectAllAction;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class PmultiSelectAllAction extends SelectAllAction {

	/**
	 * Constructor for the SelectAll action.
	 * 
	 * @param part
	 *            the workbench part to which this action applies.
	 */
	public PmultiSelectAllAction(IWorkbenchPart part) {
		super(part);
	}

	/**
	 * Selects all editparts of type
	 * class <code>com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart</code>
	 * in the current active editor.
	 * 
	 * @see org.eclipse.gef.ui.actions.SelectAllAction#run()
	 */
	@Override
	public void run() {

		// get the current diagram editor
		PmultiDiagramEditor pmultiEditor = (PmultiDiagramEditor) PlatformUI
			.getWorkbench()
			.getActiveWorkbenchWindow()
			.getActivePage()
			.getActiveEditor();

		// get the graphical Viewer
		GraphicalViewer viewer = pmultiEditor.getViewer();

		if (viewer != null
			&& MultiUtils.isChildOfWritableProject(pmultiEditor.getPage())) {

			// Get all children of the root edit part
			List<?> allChildren = viewer.getContents().getChildren();
			// List to take the editparts to select
			List<AbstractBlockEditPart> usedContainerList = new ArrayList<AbstractBlockEditPart>();
			// Iterator over all root edit part children
			Iterator<?> iter = allChildren.iterator();

			// Add all editparts of all children which can be selected
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (obj instanceof AbstractContainerEditPart) {
					AbstractContainerEditPart part = (AbstractContainerEditPart) obj;
					// Get the AST container
					AbstractContainer cont = (AbstractContainer) ((Node) part
						.getModel()).getElement();
					if (cont != null && cont.getBlock() != null) {
						// Get the contained block editpart
						AbstractBlockEditPart ep = (AbstractBlockEditPart) part.getChildren()
							.get(0);
						if (ep.getPrimaryShape().isEnabled()) {
							usedContainerList.add(ep);
						}
					}
				}
			}
			// Set selection to editor
			viewer.setSelection(new StructuredSelection(usedContainerList));
		}
	}
}
