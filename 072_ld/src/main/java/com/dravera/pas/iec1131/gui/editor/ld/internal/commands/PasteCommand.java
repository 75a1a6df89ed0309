/*
 * Pastes the clipboard's nodes next to the selection by copying them and handing the copies to the
 * and or the or command that MinimalRungUtility builds for the selected edit parts. The copies are
 * kept in _pasted, which is both the list the delegate inserts and the new objects this command
 * reports. The rung is taken from the selection before the delegate runs.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * Pastes the copied elements of a rung in series (and) or in parallel (or) with the selected part
 * of a rung. Each paste inserts fresh copies, so the clipboard can be pasted again.
 */
public class PasteCommand implements ICommand, IAffected {

	private final List<?> _selectedEditParts;
	private final boolean _and;
	private final boolean _addToResource;
	/**
	 * Holds the copies; stays empty when the clipboard held no nodes, so both object lists are
	 * then empty.
	 */
	private final List<Object> _pasted = new ArrayList<Object>();
	/**
	 * Null until execute finds a non-empty minimal rung in the selection.
	 */
	private Rung _rung;

	public PasteCommand(List<?> selectedEditParts, boolean and, boolean addToResource) {
		_selectedEditParts = selectedEditParts;
		_and = and;
		_addToResource = addToResource;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void execute() {
		Object contents = Clipboard.getDefault().getContents();
		if (!(contents instanceof List) || ((List<?>) contents).isEmpty()) {
			return;
		}
		List<EObject> nodes = new ArrayList<EObject>();
		// Only INode entries are pasted; other clipboard objects are dropped, and a list with no
		// nodes ends the paste.
		for (Object o : (List<?>) contents) {
			if (o instanceof INode) {
				nodes.add((EObject) o);
			}
		}
		if (nodes.isEmpty()) {
			return;
		}
		// copyAll copies the nodes as one group, so lines between copied nodes point at their
		// copies, not at the clipboard originals.
		Collection<EObject> copies = EcoreUtil.copyAll(nodes);
		_pasted.addAll(copies);
		Collection<INode> minimalRung = MinimalRungUtility.getMinimalRung(_selectedEditParts);
		if (!minimalRung.isEmpty()) {
			_rung = LadderModelUtil.getRung(minimalRung.iterator().next());
		}
		ICommand cmd = _and
				? MinimalRungUtility.getMinimalRungAndCommand(_selectedEditParts, _pasted, _addToResource)
				: MinimalRungUtility.getMinimalRungOrCommand(_selectedEditParts, _pasted, _addToResource);
		cmd.execute();
	}

	@Override
	public Rung getAffectedRung() {
		return _rung;
	}

	@Override
	public List<Object> getAffectedObjects() {
		return new ArrayList<Object>(_pasted);
	}

	@Override
	public List<Object> getNewObjects() {
		return new ArrayList<Object>(_pasted);
	}
}
