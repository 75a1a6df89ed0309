package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;

/**
 * Set the focus on the Node that left from the deleted one when perform delete
 * command.
 */
public class SetFocusOnDeleteCommand implements ICommand, IAffected {
	/**
	 * Deleted EditPart.
	 */
	private LadderNodeEditPart _deletededitPart;
	/**
	 * the parent edit part {@link RungEditPart}.
	 */
	private RungEditPart _parenteditPart;
	/**
	 * main where the rung exists.
	 */
	private MainEditPart _mainEitPart;
	/**
	 * The EObject that set the focus on.
	 */
	private EObject _objectLeftOfDeleted;
	/**
	 * the reference to the delete command.
	 */
	private DeleteCommand _dc;

	/**
	 * True only through the cut constructor, which leaves _deletededitPart and _parenteditPart
	 * null.
	 */
	private boolean _cut = false;

	/**
	 * {@link SetFocusOnDeleteCommand} construction.
	 * 
	 * @param deletededitPart
	 *            deleted edit part
	 * @param parenteditPart
	 *            the parent edit part {@link RungEditPart} of the deleted one,
	 *            which we will focus it.
	 * @param dc
	 *            the reference to delete command.
	 */
	public SetFocusOnDeleteCommand(final LadderNodeEditPart deletededitPart, final RungEditPart parenteditPart,
			final MainEditPart main, final DeleteCommand dc) {
		_deletededitPart = deletededitPart;
		_parenteditPart = parenteditPart;
		_mainEitPart = main;
		_dc = dc;
	}

	/**
	 * Construction of the Command if the command cut not delete.
	 * @param dc
	 * @param main
	 */
	public SetFocusOnDeleteCommand(DeleteCommand dc, MainEditPart main) {
		_dc = dc;
		_cut = true;
		_mainEitPart = main;
	}
	/**
	 * @see ICommand#execute()
	 */
	public void execute() {
		// Read at execute time rather than in the constructor.
		_objectLeftOfDeleted = _dc.getElementForFocus();
		handleFocus();
	}

	/**
	 * Set the focus internal method.
	 */
	private void handleFocus() {
		// The rung to focus comes from the cut case or from a new rung; a new rung wins over the
		// cut rung. If neither gives one, focus stays inside the parent rung edit part.
		Rung r = null;
		if(_cut) {
			r = _dc.getAffectedRung();
		}
		if (_dc.isNewRung()) {
			r = _dc.getRung();
		}
		if (r == null) {
			// Every node edit part whose model is the same object as the focus element gets
			// selected.
			for (Object o : _parenteditPart.getChildren()) {
				EditPart p = (EditPart) o;
				if (p instanceof LadderNodeEditPart) {
					if (((LadderNodeEditPart) p).getModel().getModel() == _objectLeftOfDeleted) {
						((GraphicalEditPart) p).getViewer().select(p);
					}
				}

			}
		} else {
			// Refresh first, so that an edit part for the new or affected rung is among the
			// children before searching for it.
			_mainEitPart.refresh();
			for (Object o : _mainEitPart.getChildren()) {
				EditPart childPart = (EditPart) o;
				if (childPart.getModel() == r) {
					_parenteditPart = (RungEditPart) childPart;
					((GraphicalEditPart) childPart).getViewer().select((EditPart) _parenteditPart.getChildren().get(1));
					return;
				}
			}
		}

	}

	/**
	 * @see IAffected#getAffectedRung()
	 */
	public Rung getAffectedRung() {
		// All IAffected queries are passed on to the delete command.
		return _dc.getAffectedRung();
	}

	/**
	 * Get the concerned objects.
	 */
	@Override
	public List<Object> getAffectedObjects() {
		return _dc.getAffectedObjects();
	}

	@Override
	public List<Object> getNewObjects() {
		return _dc.getNewObjects();
	}
}
