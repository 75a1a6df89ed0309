/*
 * Decides, before a paste or move into one IEC 61131 folder, which pasted nodes must be renamed or
 * left out, and applies the renames afterwards. Callers must call initialise, then
 * handleNameCollisions, and only then run the post-paste transformers. The renames are kept in
 * _newNames between those steps, and initialise clears them for the next paste.
 */
package com.dravera.pas.iec1131.logic.copynpaste;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;

import com.dravera.pas.iec1131.logic.copynpaste.NameCollisionDetail.CollisionResolution;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

/**
 * Name collisions of IEC 61131 nodes: a node whose name (ignoring case) is taken by another child
 * of the target folder is renamed to the first free "name_N"; a node that is already a child of the
 * target (moved onto its own folder) is not pasted.
 */
public class IEC1131NameCollisionManager implements INameCollisionManager {

	private IEC1131Container _target;

	private List<PBaseObject> _nodes = new ArrayList<PBaseObject>();

	/**
	 * Maps each node to its new name; handleNameCollisions fills it, and the transformer reads it
	 * when it runs, not when it is created.
	 */
	private final Map<PBaseObject, String> _newNames = new HashMap<PBaseObject, String>();

	@Override
	public void initialise(IEC1131Container target, List<PBaseObject> nodes) {
		_target = target;
		_nodes = nodes;
		_newNames.clear();
	}

	@Override
	public Collection<NameCollisionDetail> handleNameCollisions(boolean isCopy) {
		List<NameCollisionDetail> details = new ArrayList<NameCollisionDetail>();
		// Names are keyed in lower case, so Motor and MOTOR collide; children and nodes without a
		// name are ignored.
		Map<String, PBaseObject> existing = new HashMap<String, PBaseObject>();
		for (PBaseObject child : _target.getChildren()) {
			if (child instanceof PObject && ((PObject) child).getName() != null) {
				existing.put(((PObject) child).getName().toLowerCase(), child);
			}
		}
		for (PBaseObject node : _nodes) {
			if (!(node instanceof PObject) || ((PObject) node).getName() == null) {
				continue;
			}
			String name = ((PObject) node).getName();
			PBaseObject other = existing.get(name.toLowerCase());
			if (other == null) {
				// A pasted node reserves its own name too, so a second pasted node with the same
				// name gets renamed.
				existing.put(name.toLowerCase(), node);
				continue;
			}
			// When moving, a node that is already in the target meets itself in the map and is
			// left out; a copy of such a node is renamed instead.
			if (!isCopy && other == node) {
				details.add(new NameCollisionDetail(node, other, CollisionResolution.DO_NOT_PASTE, null));
				continue;
			}
			// Example: with Motor and motor_1 both taken, a pasted Motor becomes Motor_2; the new
			// name is then reserved, so the next collision takes the next index.
			int i = 1;
			while (existing.containsKey((name + "_" + i).toLowerCase())) { //$NON-NLS-1$
				i++;
			}
			String newName = name + "_" + i; //$NON-NLS-1$
			existing.put(newName.toLowerCase(), node);
			_newNames.put(node, newName);
			details.add(new NameCollisionDetail(node, other, CollisionResolution.RENAME, newName));
		}
		return details;
	}

	/**
	 * @return the copied nodes of the collisions resolved as given
	 */
	public static Collection<PBaseObject> getCopiedNodesWithConflictResolution(
			Collection<NameCollisionDetail> details, CollisionResolution resolution) {
		return details.stream().filter(d -> d.getResolution() == resolution).map(NameCollisionDetail::getCopiedNode)
				.collect(Collectors.toList());
	}

	@Override
	public BiFunction<PBaseObject, IPath, IPath> getDestinationPathSupplier() {
		return (node, targetPath) -> targetPath.append(node.getFolder().getName());
	}

	@Override
	public Collection<Function<PBaseObject, Boolean>> getPostPasteTransformers() {
		Collection<Function<PBaseObject, Boolean>> transformers = new ArrayList<Function<PBaseObject, Boolean>>();
		// Returns false for nodes without a rename, and true after renaming.
		transformers.add(node -> {
			String newName = _newNames.get(node);
			if (newName == null || !(node instanceof PObject)) {
				return false;
			}
			((PObject) node).setName(newName);
			return true;
		});
		return transformers;
	}
}
