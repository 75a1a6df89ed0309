package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ORs new elements with a selected part of a rung (a minimal rung), given by its left-most and
 * right-most nodes (as MinimalRungUtility hands them on): the new elements' left-most nodes are fed
 * by what feeds the part, their right-most nodes feed what the part feeds.
 */
public class OrMinimalRungCommand implements ICommand, IAffected {

	private final Collection<?> _inputs;
	private final Collection<?> _outputs;
	private final Collection<?> _newLeft;
	private final Collection<?> _newRight;

	public OrMinimalRungCommand(Collection<?> inputs, Collection<?> outputs, Collection<?> newLeft, Collection<?> newRight) {
		_inputs = inputs;
		_outputs = outputs;
		_newLeft = newLeft;
		_newRight = newRight;
	}

	@Override
	public void execute() {
		List<Object> sources = new ArrayList<Object>();
		List<Object> targets = new ArrayList<Object>();
		for (Object left : _inputs) {
			LadderUtility.addIfNotAlreadyInList(sources, LadderModelUtil.getInputNodes((INode) left));
		}
		for (Object right : _outputs) {
			LadderUtility.addIfNotAlreadyInList(targets, LadderModelUtil.getOutputNodes((INode) right));
		}
		for (Object source : sources) {
			for (Object target : _newLeft) {
				LadderModelUtil.connectOut((INode) source, 0, (INode) target, 0);
			}
		}
		for (Object source : _newRight) {
			for (Object target : targets) {
				LadderModelUtil.connectOut((INode) source, 0, (INode) target, 0);
			}
		}
	}

	@Override
	public Rung getAffectedRung() {
		return _inputs.isEmpty() ? null : LadderModelUtil.getRung((INode) _inputs.iterator().next());
	}

	@Override
	public List<Object> getAffectedObjects() {
		return new ArrayList<Object>(_inputs);
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>(_newLeft);
		for (Object o : _newRight) {
			if (!objects.contains(o)) {
				objects.add(o);
			}
		}
		return objects;
	}
}
