package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FindNodeByIdVisitor<T> extends LLDSwitchStopable<EObject> {

	private INode _node = null;

	private String _id;

	/**
	 * Requires a non-null id on the node. The node is always returned, and the stop flag is set
	 * only on a match.
	 */
	@Override
	public INode caseINode(INode object) {

		if (EcoreUtil.getID(object).equals(_id)) {
			_node = object;
			_stopVisiting = true;
		}

		return object;

	}

	public FindNodeByIdVisitor(String id) {
		this._id = id;
	}
	
	/**
	 * A target id must be set with setTargetID or reset before visiting.
	 */
	public FindNodeByIdVisitor() {
	}

	public void setTargetID (String id) {
		_id = id;
	}
	
	public boolean nodeFound() {
		if (_node != null) {
			return true;
		} else {
			return false;
		}
	}

	public INode getNode() {
		return _node;
	}

	/**
	 * Resets this visitor's state, so that it can be called again on another
	 * set of parts.
	 * 
	 * @param id
	 *            the id of the node to search
	 */
	public void reset(String id) {
		// Clearing the stop flag lets the same visitor run again after a previous match.
		_stopVisiting = false;
		_node = null;
		_id = id;
	}

}
