package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Puts a new element (and the variables and constants wired to its parameters) into the resource
 * of the diagram that already holds the given node of its rung, so it is saved with the diagram.
 */
public class AddToResourceCommand implements ICommand, IAffected {

	private final INode _nodeInRung;
	private final INode _newNode;

	public AddToResourceCommand(INode nodeInRung, INode newNode) {
		_nodeInRung = nodeInRung;
		_newNode = newNode;
	}

	@Override
	public void execute() {
		Resource res = _nodeInRung.eResource();
		if (res == null) {
			return;
		}
		ArrayList<Object> objects = new ArrayList<Object>();
		objects.add(_newNode);
		LadderUtility.getPrimeInputOutputs(_newNode, objects);
		for (Object o : objects) {
			if (((EObject) o).eResource() == null) {
				res.getContents().add((EObject) o);
			}
		}
	}

	@Override
	public Rung getAffectedRung() {
		return LadderModelUtil.getRung(_nodeInRung);
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_nodeInRung);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_newNode);
		return objects;
	}
}
