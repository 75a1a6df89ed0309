package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Variant for several nodes at once. Every node in andThese is connected to every new target, and
 * every new source is connected to the outputs that were there before.
 */
public abstract class AbstractAndMinimalRungCommand implements ICommand, IAffected {

	private final Collection<?> _andThese;
	private final Collection<?> _newSources;
	private final Collection<?> _newTargets;

	public AbstractAndMinimalRungCommand(final Collection<?> andThese, final Collection<?> newTargets,
			final Collection<?> newSources) {
		_andThese = andThese;
		_newTargets = newTargets;
		_newSources = newSources;
	}

	/**
	 * Collects both OUT and calls the connect() hooks
	 */
	@Override
	public final void execute() {
		// disconnect all OUTs, connect the nodes with the new targets,
		// then connect the new sources with the former OUTs
		Collection<?> andOutputsTmp = new ArrayList<Object>(getOutputs(_andThese));
		// The outputs are copied above before this call, because disconnecting would empty the
		// live list.
		disconnectAllOutputs(_andThese);
		connect(_andThese, _newTargets);
		connect(_newSources, andOutputsTmp);
	}

	/**
	 * Returns all the outputs of andThis
	 * 
	 * @param orThis is the node, which has been intersected by the additional Node
	 * @return The list of all outputs of andThis
	 */
	private Collection<?> getOutputs(final Collection<?> orThis) {
		if (orThis.isEmpty()) {
			return Collections.emptyList();
		}
		// Only the first node's outputs are used, so all nodes in andThese are expected to share
		// the same outputs.
		Object first = orThis.iterator().next();
		return getOutputs(first);
	}

	/**
	 * Convenience
	 */
	protected void connect(final Collection<?> source, final Collection<?> target) {
		// Cross product of both collections: 2 sources and 3 targets give 6 connect calls.
		for (Iterator<?> iterator = source.iterator(); iterator.hasNext();) {
			Object s = iterator.next();
			for (Iterator<?> iterator1 = target.iterator(); iterator1.hasNext();) {
				Object t = iterator1.next();
				connect(s, t);
			}
		}
	}

	/**
	 * Convenience
	 */
	protected void connect(final Object source, final Object target) {
		connectSourceToTarget(source, target);
		// The reverse link is made only when the subclass asks for it.
		if (connectBack()) {
			connectTargetToSource(target, source);
		}
	}

	/**
	 * Disconnects all OUTs of the list.
	 * 
	 * @param andThis
	 */
	private void disconnectAllOutputs(final Collection<?> andThis) {
		for (Iterator<?> iterator = andThis.iterator(); iterator.hasNext();) {
			Object osck = iterator.next();
			disconnectAllOutputs(osck);
		}
	}

	/**
	 * Disconnects all OUTs of andThis
	 * 
	 * @param andThis
	 */
	protected abstract void disconnectAllOutputs(Object andThis);

	/**
	 * Connect target to source
	 */
	protected abstract void connectTargetToSource(Object target, Object source);

	/**
	 * Connect source to target
	 */
	protected abstract void connectSourceToTarget(Object source, Object target);

	/**
	 * Returns all the OUTs of andThis
	 */
	protected abstract Collection<?> getOutputs(Object andThis);

	/**
	 * On intersection we don't need to connect back the last additional segment.
	 */
	protected abstract boolean connectBack();

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.addAll(_andThese);
		return objects;
	}

	@Override
	public Rung getAffectedRung() {
		// Throws NoSuchElementException if andThese is empty. Returns null when the first element
		// is not an INode, as with preview proxies.
		Object object = _andThese.iterator().next();
		if (object instanceof INode) {
			return LadderModelUtil.getRung((INode) object);
		}
		return null;
	}

	@Override
	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		// Objects present in both collections are listed once.
		LadderUtility.addIfNotAlreadyInList(objects, _newSources);
		LadderUtility.addIfNotAlreadyInList(objects, _newTargets);
		return objects;
	}
}
