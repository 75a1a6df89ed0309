package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Navigation over the links of a ladder diagram: the nodes are joined output socket to input
 * socket, not by containment.
 */
public final class LadderModelUtil {

	private LadderModelUtil() {
	}

	/**
	 * Returns the nodes whose input sockets are linked to an output socket of the given node, in
	 * socket order, each node once.
	 */
	public static ArrayList<INode> getOutputNodes(INode node) {
		ArrayList<INode> result = new ArrayList<INode>();
		for (OutputSocket out : node.getOutputSockets()) {
			for (InputSocket in : out.getInputs()) {
				INode target = in.getParent();
				if (target != null && !result.contains(target)) {
					result.add(target);
				}
			}
		}
		return result;
	}

	/**
	 * Returns the nodes whose output sockets are linked to an input socket of the given node, in
	 * socket order, each node once.
	 */
	public static ArrayList<INode> getInputNodes(INode node) {
		ArrayList<INode> result = new ArrayList<INode>();
		for (InputSocket in : node.getInputSockets()) {
			for (OutputSocket out : in.getOutputs()) {
				INode source = out.getParent();
				if (source != null && !result.contains(source)) {
					result.add(source);
				}
			}
		}
		return result;
	}

	/**
	 * Links output socket outIndex of source to input socket inIndex of target. The link is
	 * appended to the output socket's list; a link that exists already is left as it is.
	 */
	public static void connectOut(INode source, int outIndex, INode target, int inIndex) {
		OutputSocket out = source.getOutputSockets().get(outIndex);
		InputSocket in = target.getInputSockets().get(inIndex);
		out.getInputs().add(in);
	}

	/**
	 * Links input socket inIndex of target to output socket outIndex of source. The link is
	 * appended to the input socket's list; a link that exists already is left as it is.
	 */
	public static void connectIn(INode target, int inIndex, INode source, int outIndex) {
		InputSocket in = target.getInputSockets().get(inIndex);
		OutputSocket out = source.getOutputSockets().get(outIndex);
		in.getOutputs().add(out);
	}

	/**
	 * Like {@link #connectOut(INode, int, INode, int)}, but the link takes position index in the
	 * output socket's list, so the target keeps the place of a branch it replaces. An existing link
	 * is moved there; an index outside the list appends.
	 */
	public static void connectWithIndexOut(INode source, int outIndex, INode target, int inIndex, int index) {
		EList<InputSocket> inputs = source.getOutputSockets().get(outIndex).getInputs();
		InputSocket in = target.getInputSockets().get(inIndex);
		if (inputs.contains(in)) {
			if (index >= 0 && index < inputs.size()) {
				inputs.move(index, in);
			}
		} else if (index >= 0 && index <= inputs.size()) {
			inputs.add(index, in);
		} else {
			inputs.add(in);
		}
	}

	/**
	 * Removes the node from the model: all links of its sockets are cut and it leaves its
	 * container or resource. A call symbol takes its prime inputs and outputs along.
	 */
	public static void deleteNode(INode node) {
		if (node instanceof CallSymbol) {
			for (InputSocket in : node.getInputSockets()) {
				deletePrimeInputFromModelAndResource(in);
			}
			for (OutputSocket out : node.getOutputSockets()) {
				deletePrimeOutputFromModelAndResource(out);
			}
		}
		disconnect(node);
		EcoreUtil.remove(node);
	}

	/**
	 * Deletes the prime inputs feeding the given input socket: they are unlinked and removed from
	 * their resource. The socket itself stays where it is.
	 */
	public static void deletePrimeInputFromModelAndResource(InputSocket socket) {
		for (OutputSocket out : new ArrayList<OutputSocket>(socket.getOutputs())) {
			INode source = out.getParent();
			if (source instanceof PrimeInput) {
				disconnect(source);
				EcoreUtil.remove(source);
			}
		}
	}

	/**
	 * Deletes the prime outputs fed by the given output socket: they are unlinked and removed from
	 * their resource. The socket itself stays where it is.
	 */
	public static void deletePrimeOutputFromModelAndResource(OutputSocket socket) {
		for (InputSocket in : new ArrayList<InputSocket>(socket.getInputs())) {
			INode target = in.getParent();
			if (target instanceof PrimeOutput) {
				disconnect(target);
				EcoreUtil.remove(target);
			}
		}
	}

	private static void disconnect(INode node) {
		for (InputSocket in : node.getInputSockets()) {
			in.getOutputs().clear();
		}
		for (OutputSocket out : node.getOutputSockets()) {
			out.getInputs().clear();
		}
	}

	/**
	 * Returns the nodes at the other end of the socket's links, in link order.
	 */
	public static ArrayList<INode> getConnectedForSocket(ISocket socket) {
		ArrayList<INode> result = new ArrayList<INode>();
		List<? extends ISocket> linked = socket instanceof InputSocket ? ((InputSocket) socket).getOutputs()
				: ((OutputSocket) socket).getInputs();
		for (ISocket other : linked) {
			INode node = (INode) other.eContainer();
			if (node != null && !result.contains(node)) {
				result.add(node);
			}
		}
		return result;
	}

	/**
	 * Returns the position of the node among the parallel branches leaving the output socket that
	 * feeds its first input, or -1 when nothing feeds it.
	 */
	public static int getOutputPositionfor(INode node) {
		if (node.getInputSockets().isEmpty()) {
			return -1;
		}
		InputSocket in = node.getInputSockets().get(0);
		if (in.getOutputs().isEmpty()) {
			return -1;
		}
		return in.getOutputs().get(0).getInputs().indexOf(in);
	}

	/**
	 * Returns the rung the object belongs to: a rung itself, the rung whose power rail a node is
	 * linked to (following links both ways, so prime inputs and outputs find theirs), the rung of
	 * a socket's node, or the rung of the element holding a named part. Null for a null object or
	 * one that no rung reaches.
	 */
	public static Rung getRung(PLadderObject object) {
		if (object instanceof Rung) {
			return (Rung) object;
		}
		if (object instanceof ISocket) {
			return getRung((PLadderObject) object.eContainer());
		}
		if (!(object instanceof INode)) {
			return object != null && object.eContainer() instanceof PLadderObject
					? getRung((PLadderObject) object.eContainer())
					: null;
		}
		Set<INode> seen = new HashSet<INode>();
		Deque<INode> pending = new ArrayDeque<INode>();
		pending.add((INode) object);
		seen.add((INode) object);
		while (!pending.isEmpty()) {
			INode node = pending.poll();
			if (node instanceof PowerRail && node.eContainer() instanceof Rung) {
				return (Rung) node.eContainer();
			}
			List<INode> neighbours = getInputNodes(node);
			neighbours.addAll(getOutputNodes(node));
			for (INode next : neighbours) {
				if (seen.add(next)) {
					pending.add(next);
				}
			}
		}
		return null;
	}

	/**
	 * True when the node has at least one input socket.
	 */
	public static boolean hasInputSlot(INode node) {
		return !node.getInputSockets().isEmpty();
	}

	/**
	 * True when the node has at least one output socket.
	 */
	public static boolean hasOutputSlot(INode node) {
		return !node.getOutputSockets().isEmpty();
	}

	/**
	 * True for nodes that sit inside a rung path, with both an input and an output socket. Rails
	 * and prime objects have only one side.
	 */
	public static boolean hasInOutSlot(INode node) {
		return hasInputSlot(node) && hasOutputSlot(node);
	}

	/**
	 * Same as {@link #checkUpdateLadderIds(LadderDiagram, TransactionalEditingDomain, ICleanupIDManager)}
	 * without a cleanup manager.
	 */
	public static boolean checkUpdateLadderIds(LadderDiagram diagram, TransactionalEditingDomain editingDomain) {
		return checkUpdateLadderIds(diagram, editingDomain, null);
	}

	/**
	 * Makes the ids of the diagram usable as keys: every element reached from the diagram and each
	 * of its named parts must carry an id no other one carries. Missing ids and every repeat after
	 * the first are replaced by new unique ids, in one write on the editing domain when one is
	 * given, without an undo entry. The cleanup manager, when given, then learns all ids in use.
	 * 
	 * @return true if any id was changed
	 */
	public static boolean checkUpdateLadderIds(LadderDiagram diagram, TransactionalEditingDomain editingDomain,
			ICleanupIDManager cleanupIDManager) {
		final Set<String> usedIds = new LinkedHashSet<String>();
		final List<IWithID> toRenew = new ArrayList<IWithID>();
		Map<EObject, Boolean> checked = new IdentityHashMap<EObject, Boolean>();
		DepthFirstIterator elements = new DepthFirstIterator(diagram);
		while (elements.hasNext()) {
			PLadderObject element = elements.next();
			checkId(element, checked, usedIds, toRenew);
			for (TreeIterator<EObject> parts = element.eAllContents(); parts.hasNext();) {
				checkId(parts.next(), checked, usedIds, toRenew);
			}
		}

		if (!toRenew.isEmpty()) {
			Runnable renew = new Runnable() {
				@Override
				public void run() {
					for (IWithID object : toRenew) {
						String id = EcoreUtil.generateUUID();
						object.setId(id);
						usedIds.add(id);
					}
				}
			};
			if (editingDomain == null) {
				renew.run();
			} else {
				runWithoutUndo(editingDomain, renew);
			}
		}
		if (cleanupIDManager != null) {
			cleanupIDManager.cleanupIDs(Collections.unmodifiableSet(usedIds));
		}
		return !toRenew.isEmpty();
	}

	private static void checkId(EObject object, Map<EObject, Boolean> checked, Set<String> usedIds,
			List<IWithID> toRenew) {
		if (!(object instanceof IWithID) || checked.put(object, Boolean.TRUE) != null) {
			return;
		}
		String id = ((IWithID) object).getId();
		if (id == null || id.isEmpty() || !usedIds.add(id)) {
			toRenew.add((IWithID) object);
		}
	}

	private static void runWithoutUndo(TransactionalEditingDomain editingDomain, final Runnable change) {
		RecordingCommand command = new RecordingCommand(editingDomain, "Update ladder ids") { //$NON-NLS-1$
			@Override
			protected void doExecute() {
				change.run();
			}
		};
		CommandStack stack = editingDomain.getCommandStack();
		if (stack instanceof TransactionalCommandStack) {
			try {
				((TransactionalCommandStack) stack).execute(command,
						Collections.singletonMap(Transaction.OPTION_NO_UNDO, Boolean.TRUE));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new IllegalStateException(e);
			} catch (RollbackException e) {
				throw new IllegalStateException(e);
			}
		} else {
			stack.execute(command);
		}
	}
}
