/*
 * Copies the selected ladder objects into the GEF clipboard: canExecute checks every selection
 * entry, copySelectedObjects builds the copies and execute stores them. Rungs and comments are
 * copied one by one, and the remaining selected objects are copied together through EMF so
 * references among them point at the copies. Subclasses reuse _models and copySelectedObjects, and
 * that method may reorder _models as a side effect.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ui.actions.Clipboard;

public class CopyCommand implements ICommand {

	/**
	 * The selection as given to the constructor; copySelectedObjects may replace it with a
	 * reordered list.
	 */
	protected List<Object> _models = new ArrayList<Object>();

	public CopyCommand(List<Object> models) {
		_models = models;
	}

	/**
	 * Returns true if the model list is not empty and every model object can
	 * be copied.
	 */
	public boolean canExecute() {
		if ((_models == null) || (_models.isEmpty())) {
			return false;
		}
		for (Iterator<Object> iter = _models.iterator(); iter.hasNext();) {
			if (!isCopyableNode(iter.next())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * An object qualifies if it is a node with an in/out slot, as LadderModelUtil decides, or any
	 * PLadderDiagramElement.
	 */
	protected boolean isCopyableNode(Object object) {
		if ((object instanceof INode && LadderModelUtil.hasInOutSlot((INode) object)) ||
			(object instanceof PLadderDiagramElement)){
			return true;
		}
		return false;
}

	public void execute() {
		if(canExecute()){
			List<Object> tempModels = new ArrayList<Object>();
			tempModels = copySelectedObjects();
			Clipboard.getDefault().setContents(tempModels);
		}
	}

	protected List<Object> copySelectedObjects() {
		List<Object> newModels = new ArrayList<Object>();
		List<Object> tempObjects = new ArrayList<Object>();
		// Selections containing top-level elements are first put in LadderUtility's order, so the
		// clipboard receives them in that order.
		if (LadderUtility.topLevelObjectSelected(_models)) {
			_models = LadderUtility.orderTopLevelElements(_models);
		}
		for (Object o : _models) {
			if (o instanceof Rung) {
				newModels.add(LadderUtility.cloneRung((Rung) o, false));
			}
			if (o instanceof Comment) {
				newModels.add(EcoreUtil.copy((Comment) o));
			}
		}

		// Everything that is not a PLadderDiagramElement goes through doCopy, and those copies are
		// appended after the rung and comment copies.
		for (Object o : _models) {
			if (!(o instanceof PLadderDiagramElement)) {
				tempObjects.add(o);
			}
		}
		if(tempObjects.size() > 0) {
			newModels.addAll(doCopy(tempObjects));
		}	
		return newModels;
	}
	
	private List<Object> doCopy(List<Object> objsToCopy) {
		// Used as an insertion-ordered set whose values are always null, so an object reached
		// twice is copied once.
		LinkedHashMap<Object, String> _objectsToPaste = new LinkedHashMap<Object, String>();
		List<Object> newModels;
		newModels = new ArrayList<Object>();
		LinkedHashMap<Object, String> containsAllList = new LinkedHashMap<Object, String>();
		List<Object> _tempObjects = new ArrayList<Object>();

		for (Object o : objsToCopy) {
			if (o instanceof CallSymbol) {
				// Call symbols pull in their prime inputs and outputs, so copyAll copies them in
				// the same pass and the copied call symbol refers to those copies.
				getAllNonContainedObjectsForObject(o, containsAllList);
			}
			_objectsToPaste.put(o, null);
		}
		if (!containsAllList.isEmpty()) {
			_objectsToPaste.putAll(containsAllList);
		}
		newModels.addAll(EcoreUtil.copyAll(_objectsToPaste.keySet()));

		// Prime inputs and outputs are then dropped from the result, including any that were
		// selected directly; only the other copies reach the clipboard.
		for(Object ob :newModels){
			if((ob instanceof PrimeOutput)||(ob instanceof PrimeInput)){}
			else{
				_tempObjects.add(ob);
			}
		}

		newModels.retainAll(_tempObjects);
		containsAllList=null;
		_tempObjects = null;
		_objectsToPaste = null;
		return newModels;
	}

	private void getAllNonContainedObjectsForObject(Object o,
			LinkedHashMap<Object, String> containsAllList) {
		ArrayList<Object> sockets = new ArrayList<Object>();
		LadderUtility.getPrimeInputOutputs(o, sockets);

		for (Object s : sockets) {
			containsAllList.put(s, null);
		}
	}

}
