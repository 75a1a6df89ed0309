package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Inserts a new element in series with andThis, where newTarget is the entry of the element and
 * newSource is its exit. A direction of -1 inserts before andThis; any other value inserts after
 * it. Subclasses define what connecting means.
 */
public abstract class AbstractAndCommand implements ICommand, IAffected {

	private final Object _andThis;
	private final Object _newSource;
	private final Object _newTarget;
	private int _direction;

	public AbstractAndCommand(final Object andThis, final Object newTarget, final Object newSource, final int direction) {
		_andThis = andThis;
		_newTarget = newTarget;
		_newSource = newSource;
		_direction = direction;
	}

	/**
	 * Collects both outputs and calls the connect() hooks
	 */
	@Override
	public final void execute() {
		// Insertion after andThis: andThis feeds newTarget, and newSource feeds every former
		// output.
		if (_direction != -1) {
			// The outputs are copied before disconnecting, because the live list would be emptied
			// by the disconnect.
			final List andOutputs = new ArrayList(getOutputs(_andThis));
			disconnectAllOutputs(_andThis);
			connect(_andThis, _newTarget);
			for (final Object out : andOutputs) {
				connect(_newSource, out);
			}
		} else {
			// Insertion before andThis: every former input feeds newSource, and newTarget feeds
			// andThis.
			List andInputs = new ArrayList(getInputs(_andThis));
			INode node = null;
			if (_andThis instanceof ProxySocket) {
				// Use the model behind the proxy node
				ProxyNode n = (ProxyNode) ((ProxySocket) _andThis).getParent();
				node = (INode) n.getModel();
			} else if (_andThis instanceof INode) {
				node = (INode) _andThis;
			}

			// Only the first input socket is examined, so the node must have at least one input
			// socket.
			EList<OutputSocket> outputs = node.getInputSockets().get(0).getOutputs();

			// check, if we are in the middle of parallel things
			if ((!outputs.isEmpty()) && (outputs.get(0).getInputs().size() > 1)) {
				// The upstream output fans out to several inputs, so andThis sits in a parallel
				// branch and all its siblings must be rewired.
				handleMultipleOutputCase(node, andInputs);
			} else {

				// we just insert in the sequential
				disconnectAllInputs(_andThis);
				// now connect everything
				connect(_newTarget, _andThis); // entry connected
				for (Object in : andInputs) {
					connect(in, _newSource);
				}
			}
		}
	}

	/**
	 * Handles the connection in case of multiple inputs/outputs which can be dragged on. It creates a real ordered list
	 * of all sockets, which could be affected be the AND command. Then it collects only those which are in the same
	 * order.
	 * 
	 * @param node is the current node on which the AND is placed.
	 * @param andInputs are a list of all inputs of the pre node.
	 */
	private void handleMultipleOutputCase(INode node, final List andInputs) {

		// inputIndex is andThis's position among its parallel siblings. It stays -1 if andThis is
		// neither a ProxySocket nor an INode.
		int inputIndex = -1;
		boolean proxy = false;
		List<Object> orderedObjects = new ArrayList<Object>();
		if (_andThis instanceof ProxySocket) {
			proxy = true;
			ProxyNode n = (ProxyNode) ((ProxySocket) _andThis).getParent();
			inputIndex = LadderModelUtil.getOutputPositionfor((INode) n.getModel());
		} else if (_andThis instanceof INode) {
			inputIndex = LadderModelUtil.getOutputPositionfor((INode) _andThis);
			node = (INode) _andThis;
		}

		// we have multiple outputs to do
		if ((node.getInputSockets().get(0)).getOutputs().get(0).getInputs().size() > 1) {

			if (proxy) {
				ProxyNode n = (ProxyNode) ((ProxySocket) _andThis).getParent();

				// For a proxy, the branch point is the socket connected to the parent's first
				// input. Its connected sockets whose model is an InputSocket are the siblings, in
				// order.
				ProxySocket left = (n.getInputSockets().get(0)).getConnectedSockets().get(0);

				for (final Iterator iterator = left.getConnectedSockets().iterator(); iterator.hasNext();) {
					ProxySocket sock = (ProxySocket) iterator.next();
					if (sock.getModel() instanceof InputSocket) {
						orderedObjects.add(sock);
					}
				}
			} else {
				// For a model node, the siblings are the parents of the inputs fed by the shared
				// output, in list order.
				for (final Iterator iterator = (node.getInputSockets().get(0)).getOutputs().get(0).getInputs().iterator(); iterator
						.hasNext();) {
					InputSocket object = (InputSocket) iterator.next();
					orderedObjects.add(object.getParent());
				}
			}
		}

		// If no siblings were collected, nothing is disconnected or connected.
		if (!orderedObjects.isEmpty()) {
			// disconnect all which are listed
			for (final Object o : orderedObjects) {
				disconnectAllInputs(o);
			}

			// and now is the time to connect all again
			connect(_newTarget, _andThis); // entry connected
			// Every former input is reconnected to each sibling, except at inputIndex, where
			// newSource takes andThis's place. Example: siblings [A, B, C] with inputIndex 1 give
			// in→A, in→newSource, in→C.
			for (Object in : andInputs) {
				for (final Object o : orderedObjects) {
					// indexOf returns the first match, so siblings must be distinct for the
					// positions to line up.
					int pos = orderedObjects.indexOf(o);
					if (pos != inputIndex) {
						connect(in, o);
					} else {
						connect(in, _newSource);
					}
				}
			}
		}
	}

	/**
	 * Convenience
	 */
	protected void connect(final Object source, final Object target) {
		// Both hooks are called, so each end can record the link. A subclass may leave one of them
		// empty.
		connectSourceToTarget(source, target);
		connectTargetToSource(target, source);
	}

	/**
	 * Returns all the outputs of andThis
	 */
	protected abstract List getOutputs(Object andThis);

	/**
	 * Returns all the inputs of andThis
	 */
	protected abstract List getInputs(Object andThis);

	/**
	 * Disconnects all outputs of source
	 * 
	 * @param source
	 */
	protected abstract void disconnectAllOutputs(Object source);

	/**
	 * Disconnects all inputs of source
	 * 
	 * @param source
	 */
	protected abstract void disconnectAllInputs(Object source);

	/**
	 * Connect target to source
	 */
	protected abstract void connectTargetToSource(Object target, Object source);

	/**
	 * Connect source to target
	 */
	protected abstract void connectSourceToTarget(Object source, Object target);

	@Override
	public Rung getAffectedRung() {
		// A proxy socket resolves to the model behind its proxy node.
		INode node = null;
		if (_andThis instanceof ProxySocket) {
			node = (INode) ((ProxyNode) ((ProxySocket) _andThis).getParent()).getModel();
		} else if (_andThis instanceof INode) {
			node = (INode) _andThis;
		}
		return node == null ? null : LadderModelUtil.getRung(node);
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_andThis);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_newSource);
		// When newTarget and newSource are the same object, it is listed once.
		if (!objects.contains(_newTarget)) {
			objects.add(_newTarget);
		}
		return objects;
	}

}
