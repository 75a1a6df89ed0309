package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * This class provides methods to iterate through the model, following links in the source-target direction 
 * (instead of containment hierarchy, as it is the 
 * default behavior of EMF).
 */
public class PathDepthFirstIterator extends
		AbstractTreeIterator<PLadderObject> {

	/**
	 * Empty iterator implementation.
	 * Useful in case the iterator should stop.
	 * 
	 */
	class EmptyIterator implements Iterator<INode> {

		@Override
		public boolean hasNext() {
			return false;
		}

		@Override
		public INode next() {
			return null;
		}

		@Override
		public void remove() {

		}

	}

	/**
	 * Default serial uid.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @param pm
	 *            The object from which the iteration will start
	 */
	public PathDepthFirstIterator(PLadderObject pm) {
		super(pm);
	}

	/**
	 * Children follow links, not containment: a node yields its output nodes, a rung yields only
	 * its power rail, and a diagram yields its rungs. A node reached along several paths is
	 * returned once for each path.
	 */
	protected Iterator<? extends PLadderObject> getChildren(Object pm) {

		if (pm instanceof INode) {
			// return output nodes
			return LadderModelUtil.getOutputNodes((INode) pm).iterator();
		} else if (pm instanceof Rung) {
			// return the power rail for rungs
			ArrayList<PowerRail> pw = new ArrayList<PowerRail>(1);
			pw.add(((Rung) pm).getPowerRail());
			return pw.iterator();
		} else if (pm instanceof LadderDiagram) {
			// return rungs for ladder diagram
			return ((LadderDiagram) pm).getRungs().iterator();
		} else {
			// Any other object is a leaf, so the iteration goes no deeper below it.
			return new EmptyIterator();
		}

	}

	/**
	 * Visitor patter implementation. Works just like
	 * {@link LldSwitch#doSwitch(EObject)}, except that the objects are visited
	 * only once (while they might be visited more than once because of
	 * different paths).
	 * 
	 * @param visitor
	 *            the visitor to execute on each visited object.
	 */
	public void visitOnce(LldSwitch<EObject> visitor) {

		Set<PLadderObject> visited = new HashSet<PLadderObject>();

		// This drains the iterator, so a second call on the same instance visits nothing.
		while (hasNext()) {
			PLadderObject pm = next();
			// if the object has already been visited, we should prune its
			// subtree: it has already been explored (and if it hasn't, the
			// subtree will be entirely explored later during the iteration
			// anyway), it's useless to wait that the iterator proposes them one
			// by one.
			if (visited.contains(pm)) {
				prune();
			} else {
				// The visitor runs before the object is recorded, so every object reaches the
				// visitor exactly once, on its first path.
				visitor.doSwitch(pm);
				visited.add(pm);
			}
		}
	}
}
