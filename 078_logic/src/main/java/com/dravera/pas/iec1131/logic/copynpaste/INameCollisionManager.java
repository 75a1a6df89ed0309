package com.dravera.pas.iec1131.logic.copynpaste;

import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.eclipse.core.runtime.IPath;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Finds and resolves the name collisions between the nodes pasted (or moved) into a folder and the
 * folder's children.
 */
public interface INameCollisionManager {

	/**
	 * Sets the target folder and the nodes to paste into it.
	 */
	void initialise(IEC1131Container target, List<PBaseObject> nodes);

	/**
	 * @param isCopy
	 *            true for a paste of copies, false for a move of the nodes themselves
	 * @return the collisions found and how each is resolved
	 */
	Collection<NameCollisionDetail> handleNameCollisions(boolean isCopy);

	/**
	 * @return gives the destination path of a node from the path of the target folder
	 */
	BiFunction<PBaseObject, IPath, IPath> getDestinationPathSupplier();

	/**
	 * @return the changes (renames) to make to the nodes; each says whether it changed the node
	 */
	Collection<Function<PBaseObject, Boolean>> getPostPasteTransformers();
}
