/*
 * Drop listener that lets a POU selected in the project view be dropped onto the ladder editor as
 * a block. The create request is cached across drag events and cleared in eraseTargetFeedback and
 * drop, so each drag starts with a new request. validDrop checks the selection and configures the
 * shared block factory with the POU's interface name and project. dragLeave captures the command
 * while the target is still known and hands it to the next getCommand call.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditDomain;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.ui.part.PluginTransfer;

public class POUInstanceDrop extends AbstractTransferDropTargetListener {

	LadderBlockCreationFactory _factory = new LadderBlockCreationFactory();
	private CreateRequest _request;
	private Command _command;
	private boolean _leave = false;

	public POUInstanceDrop(EditPartViewer viewer) {
		super(viewer, PluginTransfer.getInstance());
	}

	@Override
	protected void updateTargetRequest() {
		((CreateRequest) getTargetRequest()).setLocation(getDropLocation());
	}

	@Override
	protected Request createTargetRequest() {
		if (_request == null) {
			_request = new CreateRequest();
			_request.setFactory(_factory);
		}
		return _request;
	}

	@Override
	protected void eraseTargetFeedback() {
		super.eraseTargetFeedback();
		_request = null;
		if(getTargetEditPart() == null) {
			return;
		}
		getTargetEditPart().getRoot().getViewer().getControl().redraw();
	}

	@Override
	protected Request getTargetRequest() {
		return createTargetRequest();
	}

	protected void handleDragOver() {
		// Only valid drops are marked as copies. super.handleDragOver is not called here, but
		// handleHover calls it when the drop is valid.
		if (validDrop())
			getCurrentEvent().detail = DND.DROP_COPY;
	}

	protected void handleHover() {
		super.handleHover();
		if (validDrop())
			super.handleDragOver();
	}

	protected void showTargetFeedback() {
		// The result is unused, so the call matters only for its side effects, such as consuming
		// the flag set by dragLeave.
		getCommand();
		super.showTargetFeedback();
	}

	public void drop(DropTargetEvent event) {
		super.drop(event);
		LadderEditDomain domain = (LadderEditDomain) getViewer().getEditDomain();
		LadderEditor ed = (LadderEditor) domain.getEditorPart();
		// Returns focus to the editor that owns this viewer once the drop is done.
		ed.setFocus();
		_request = null;
	}

	private boolean validDrop() {
		
		// Each rejection sets the event detail to DROP_NONE. The cases are an unauthorized user, a
		// selection that is not exactly one Program, a PROGRAM or TYPE program type, or an
		// inactive project.
		if (!LadderUtility.isUserAuthorized()) {
			getCurrentEvent().detail = DND.DROP_NONE;
			return false;
		}
		
		IStructuredSelection selection = (IStructuredSelection)ProjectViewManager.getCommonViewer().getSelection();

		if (selection.size() != 1 || !(selection.getFirstElement() instanceof Program)){
			getCurrentEvent().detail = DND.DROP_NONE;
			return false;
		}

		Program pou = (Program)selection.getFirstElement(); 
		if(pou.getType()==ProgramType.PROGRAM_LITERAL || pou.getType()==ProgramType.TYPE_LITERAL || !LadderUtility.isProjectActive(pou)){
			getCurrentEvent().detail = DND.DROP_NONE;
			return false;
		}
		
		_factory.setName(pou.getInterfaceName());
		_factory.setPasProject(PlatformLogicPlugin.getProjectManager().getPasProject(pou));
		return true;		
	}

	@Override
	public void dragLeave(DropTargetEvent event) {
	    if(getTargetEditPart() != null) {
	    	Command c = getCommand();
	    	_command = c;
	    	_leave = true;
	    }
		super.dragLeave(event);
	}
	
	private Command getLocalCommand() {
		return _command;
	}

	protected Command getCommand() {
		// The first call after a leave returns the captured command and clears the flag. Later
		// calls ask the superclass again.
		if(_leave) {
			_leave = false;
			Command c = getLocalCommand();			
			return c;
		}
		return super.getCommand();
	}
}
