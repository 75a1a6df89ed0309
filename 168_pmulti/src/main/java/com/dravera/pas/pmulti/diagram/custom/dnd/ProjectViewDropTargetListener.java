package com.dravera.pas.pmulti.diagram.custom.dnd;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.ui.part.PluginTransfer;

/**
 * Drops the POU dragged from the project view onto a cell of the page: a create request whose
 * factory makes the POU's aspect block, answered by the cell's container edit policy. As on the
 * ladder editor (POUInstanceDrop), programs and data types make no block.
 */
public class ProjectViewDropTargetListener extends AbstractTransferDropTargetListener {

	public ProjectViewDropTargetListener(EditPartViewer viewer) {
		super(viewer, PluginTransfer.getInstance());
	}

	@Override
	public boolean isEnabled(DropTargetEvent event) {
		Object selected = ((IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection()).getFirstElement();
		return super.isEnabled(event) && selected instanceof Program
				&& ((Program) selected).getType() != ProgramType.PROGRAM_LITERAL
				&& ((Program) selected).getType() != ProgramType.TYPE_LITERAL;
	}

	@Override
	protected Request createTargetRequest() {
		CreateRequest request = new CreateRequest();
		request.setFactory(new AspectBlockFactory());
		return request;
	}

	@Override
	protected void updateTargetRequest() {
		((CreateRequest) getTargetRequest()).setLocation(getDropLocation());
	}

	@Override
	protected void handleDragOver() {
		getCurrentEvent().detail = DND.DROP_COPY;
		super.handleDragOver();
	}
}
