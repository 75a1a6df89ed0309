package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * A node to paste (or move) whose name is already taken by a child of the target, and how the
 * collision is resolved.
 */
public class NameCollisionDetail {

	/** How a name collision is resolved. */
	public enum CollisionResolution {
		/** the node is pasted under a new name */
		RENAME,
		/** the node is left out of the paste */
		DO_NOT_PASTE
	}

	private final PBaseObject _copiedNode;

	private final PBaseObject _existingNode;

	private final CollisionResolution _resolution;

	private final String _newName;

	public NameCollisionDetail(PBaseObject copiedNode, PBaseObject existingNode, CollisionResolution resolution,
			String newName) {
		_copiedNode = copiedNode;
		_existingNode = existingNode;
		_resolution = resolution;
		_newName = newName;
	}

	public PBaseObject getCopiedNode() {
		return _copiedNode;
	}

	public PBaseObject getExistingNode() {
		return _existingNode;
	}

	public CollisionResolution getResolution() {
		return _resolution;
	}

	/**
	 * @return the name the node gets (RENAME), else null
	 */
	public String getNewName() {
		return _newName;
	}
}
