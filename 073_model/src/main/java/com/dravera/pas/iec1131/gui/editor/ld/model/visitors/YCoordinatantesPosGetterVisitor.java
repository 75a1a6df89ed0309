/*
 * Numbers the output nodes of each visited INode by their order in that node's output list and
 * stores these indices in one map. The map keeps its entries from one visit to the next, so it
 * fills up as a walk over the model proceeds, and reset clears it between walks.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.HashMap;

import org.eclipse.emf.ecore.EObject;

public class YCoordinatantesPosGetterVisitor<T> extends LldSwitch<EObject> {
	private HashMap<PLadderObject, Short> _yCoordinateMap = new HashMap<PLadderObject, Short>();

	/**
	 * casts through all and sets the y coordinates, if there is no entry in the
	 * map yet
	 */
	@Override
	public EObject caseINode(INode object) {
		if ((LadderModelUtil.getOutputNodes(object) != null) && (!LadderModelUtil.getOutputNodes(object).isEmpty())) {
			INode anOutputOfThisnode = LadderModelUtil.getOutputNodes(object).get(0);

			// Only the first output is checked, so a group is numbered once. Example: outputs [A,
			// B, C] get 0, 1, 2, and a later node whose first output is A leaves all three
			// unchanged.
			if (!_yCoordinateMap.containsKey(anOutputOfThisnode)) {
				short position = 0;
				for (INode onode : LadderModelUtil.getOutputNodes(object)) {
					_yCoordinateMap.put(onode, position);
					position++;
				}
				return object;

			}
		}
		return object;
	}

	/**
	 * Get y coordinates map.
	 * 
	 * @return yCoordinatesMap HashMap<PLadderObject, Short>
	 */
	public HashMap<PLadderObject, Short> getYCoordinatesMap() {
		// The live map is returned, so a later reset also empties what the caller holds.
		return _yCoordinateMap;
	}

	public void reset() {
		_yCoordinateMap.clear();
	}
}
