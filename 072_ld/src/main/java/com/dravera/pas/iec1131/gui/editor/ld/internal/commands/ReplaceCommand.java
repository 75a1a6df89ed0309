package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces a node of a rung with a new node, keeping its variable names.
 */
public class ReplaceCommand implements ICommand, IAffected {
	/**
	 * The object that should be replaced.
	 */
	private INode _objectToNegate;
	/**
	 * The object that we want to set.
	 */
	private INode _newObject;
	/**
	 * The rung of the replaced object.
	 */
	private Rung _rung;

	/**
	 * Not used here except to pass on to the compound OR command.
	 */
	private boolean _addToResource;

	/**
	 * Constructor of {@link ReplaceCommand}.
	 * 
	 * @param objectToNegate
	 *            the object that should be replaced.
	 * @param newObject
	 *            the object that replaces it.
	 * @param addToResource
	 *            passed on to the compound OR command.
	 */
	public ReplaceCommand(final INode objectToNegate, final INode newObject, boolean addToResource) {
		_objectToNegate = objectToNegate;
		_newObject = newObject;
		// The rung is looked up here, while the old node is still in the model, and kept for
		// getAffectedRung after execute has deleted that node.
		_rung = LadderModelUtil.getRung(_objectToNegate);
		_addToResource = addToResource;
	}

	/**
	 * Execute method, puts the new object in place of the old one and copies the
	 * variable names.
	 */
	public void execute() {
		// A node that is neither IWithVarName nor IWithTwoVars is left untouched. The new node
		// must implement the same interface as the old one, or the cast after the deletion throws
		// ClassCastException.
		if (_objectToNegate instanceof IWithVarName) {
			// The name is read first, because the old node is deleted before the new one gets its
			// name.
			String varName = ((IWithVarName) _objectToNegate).getVarName().getName();
			// The OR command runs while the old node is still in the rung; only then is the old
			// node deleted.
			ICommand compoundCommand = LadderUtility.getCompoundORCommand(_objectToNegate, _newObject, _addToResource);
			compoundCommand.execute();
			ICommand deleteCommand = new DeleteCommand(_objectToNegate);
			deleteCommand.execute();
			((IWithVarName) _newObject).getVarName().setName(varName);
		} else if (_objectToNegate instanceof IWithTwoVars) {
			// Both names are read before the deletion, for the same reason as in the
			// single-variable case.
			String firstVarName = ((IWithTwoVars) _objectToNegate).getFirstVar().getName();
			String secondVarName = ((IWithTwoVars) _objectToNegate).getSecondVar().getName();
			ICommand compoundCommand = LadderUtility.getCompoundORCommand(_objectToNegate, _newObject, _addToResource);
			compoundCommand.execute();
			ICommand deleteCommand = new DeleteCommand(_objectToNegate);
			deleteCommand.execute();
			((IWithTwoVars) _newObject).getFirstVar().setName(firstVarName);
			((IWithTwoVars) _newObject).getSecondVar().setName(secondVarName);
		}
	}

	/**
	 * @see IAffected#getAffectedRung()
	 */
	public Rung getAffectedRung() {
		return _rung;
	}

	/**
	 * @see IAffected#getAffectedObjects()
	 */
	@Override
	public List<Object> getAffectedObjects() {
		// A new list on each call, holding only the replaced node.
		List<Object> objects = new ArrayList<Object>();
		objects.add(_objectToNegate);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_newObject);
		return objects;
	}
}
