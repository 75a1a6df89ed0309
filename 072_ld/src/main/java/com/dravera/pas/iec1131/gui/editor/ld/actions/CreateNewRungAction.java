/*
 * Context action that inserts a new rung before or after the selected rung or comment. The
 * constructor flag fixes the direction for each instance, and the request passes it on in its
 * extended data. The action is enabled only when editing is allowed, the Program is not protected,
 * the first selection is a rung or comment and there are fewer than MAX_NUM_RUNGS rungs. run
 * executes the commands, refreshes the editor's actions and selects the rung the factory created.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.model.Program;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class CreateNewRungAction extends AbstractModelChangeAction {
	public static final String ID_AFTER = "ladderaction.add.rung.after";

	public static final String ID_BEFORE = "ladderaction.add.rung.before";

	
	
	public static final String ID_NO_SEL = "ladderaction.add.rung.noSel";
	public static final String AFTER_OR_BEFORE = "ladderaction.add.rung.afterOrBefore";

	
	/**
	 * Upper limit on rungs, counted without comments, and checked in both calculateEnabled and
	 * isEnabled.
	 */
	public static int MAX_NUM_RUNGS = 200;
 
	protected boolean _after; 	// added after vs added before
	protected boolean _noSel = false; 	// if nothing selected

	/**
	 * Set by the request factory when it creates a rung, so that run can select that rung
	 * afterwards.
	 */
	Object _newAddedRung;//newly added rung
	

	/**
	 * Creates a new rung action for the given {@link IWorkbenchPart}.
	 *                     
	 * @param part  the workbench part
	 * @param after whether the rung is added after the selection
	 */
	public CreateNewRungAction(IWorkbenchPart part, boolean after ) {
		super(part);
		_after = after;
		setTextBasedOnAfter();
		ImageDescriptor imga = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_OBJ_ADD");
		setImageDescriptor(imga);
		
	}

	protected void setTextBasedOnAfter() {
		// With _noSel false, as initialised, the label follows _after and reads either after or
		// before the selection.
		if (_noSel) {
			setText(ResourceMessages.LadderAction_addRung);
		} else if (_after) {
			setText(ResourceMessages.LadderAction_addRung_After);
		} else {
			setText(ResourceMessages.LadderAction_addRung_Before);
		}
	}
	
	protected boolean calculateEnabled(){
		
		if (!LadderUtility.isAllowed(_ladderEditor.getPou())) {
			return false;
		}

		if (LadderUtility.isProtected((Program) _ladderEditor.getPou())) {
			return false;
		}

		List<?> selectedParts = this.getSelectedObjects();

		// For example, with 199 rungs and a rung selected the action is enabled; at 200 rungs it
		// is disabled, however many comments there are.
		if (selectedParts.size() > 0
				&& (selectedParts.get(0) instanceof RungEditPart || selectedParts
						.get(0) instanceof CommentEditPart)) {

			// Don't allow adding more than MAX_NUM_RUNGS rungs.
			if (_ladderEditor.getEditorContents().getRungsExcludingComments()
					.size() >= CreateNewRungAction.MAX_NUM_RUNGS){
				return false;
			}

			return true;
		}

		return (false);
	}
	
	@Override
	public Request createRequest() {
		CreateRequest req = new CreateRequest();
		req.setFactory(new CreationFactory() {
			public Object getObjectType() {
				return Rung.class;
			}

			public Object getNewObject() {
				Rung newRung = LadderCreationFactory.createRung();
				_newAddedRung = newRung;
				return (newRung);
			}

		});
		req.setLocation(new Point(-1, -1));
		// Stores _after under AFTER_OR_BEFORE so the handler of the request can tell on which side
		// to insert.
		req.getExtendedData().put(AFTER_OR_BEFORE, _after);

		return req;
	}
	
	@Override
    public void run() {
            CompoundCommand cmds = getCommands(getSelectedObjects());
            execute(cmds);
            // Actions are updated after execution so their enabled state reflects the new rung
            // count.
            _ladderEditor.updateActions();
            // Selects the rung the factory last produced, found in the editor by its model object.
            GEFUtils.findAndSelectEditPart(_ladderEditor, _newAddedRung);

    }
	
	public boolean isEnabled(){
		
		// Checks the rung limit whatever the selection is, before asking the base class; without
		// an editor or contents only the base check applies.
		if (_ladderEditor != null &&
				_ladderEditor.getEditorContents() != null) {
			// Don't allow adding more than MAX_NUM_RUNGS rungs.
			if (_ladderEditor.getEditorContents().getRungsExcludingComments()
					.size() >= CreateNewRungAction.MAX_NUM_RUNGS) {
				return false;
			}
		}
		
		return super.isEnabled();
	}
}
