package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.HashMap;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * sets the y positions of the nodes: nodes visited before the ground rail get
 * the initial position, later nodes get a new position if their previous
 * position was not 0, otherwise the current one
 * 
 * 
 * 
 * 
 * @param <T>
 */
public class YCoordinatantesSetterVisitor<T> extends LldSwitch<EObject> {
	private HashMap<PLadderObject, Short> _yCoordinateMap = new HashMap<PLadderObject, Short>();
	/**
	 * Must be set through setPosMap before any node after the ground rail is visited, because
	 * getLeftCount reads it.
	 */
	private HashMap<PLadderObject, Short> _prePosMap;
	/**
	 * Holds the nodes whose position is already fixed here; getLeftCount skips them.
	 */
	private HashMap<PLadderObject, Short> _leftMap = new HashMap<PLadderObject, Short>();
	private boolean _topRailFinished = false;
	private short _init = 0;
	private boolean _debug = false;
	private short _currentCount = 0;

	@Override
	public EObject casePowerRail(PowerRail object) {
		// highest entry, count = 0
		_leftMap.put(object, _init);
		setyPosition(object, _init);
		return object;
	}

	@Override
	public EObject caseGroundRail(GroundRail object) {
		// From here on, nodes are placed by getLeftCount instead of getting _init, so the ground
		// rail must be visited before the nodes it governs.
		_topRailFinished = true;
		setyPosition(object, _init);
		return object;
	}

	/**
	 * casts through all and sets the y coordinates, if there is no entry in the
	 * map yet
	 */
	@Override
	public EObject caseINode(INode object) {
		if (_topRailFinished) {
			getLeftCount(object);

		} else {
			_leftMap.put(object, _init);
			setyPosition(object, _init);
		}
		return object;
	}

	/**
	 * assigns the y position of a node from its previous position and returns it
	 * 
	 * @param object
	 * @return
	 */
	private short getLeftCount(INode object) {
		short count = 0;
		// its not in the left map yet
		if (!_leftMap.containsKey(object)) {
			// only nodes that have input nodes
			if (LadderModelUtil.getInputNodes(object) != null && LadderModelUtil.getInputNodes(object).size() != 0) {

				// A nonzero earlier position marks a branch. E.g. with _currentCount at 2, an
				// earlier position of 1 places the node at 3, while 0 keeps it at 2.
				count += _prePosMap.get(object);

				if (count != 0) {
					// there was a separation in the line = two y positions
					_currentCount++;
					setyPosition(object, _currentCount);
					_leftMap.put(object, _currentCount);
				} else {
					setyPosition(object, _currentCount);
					_leftMap.put(object, _currentCount);
				}
			}
		}
		return _leftMap.containsKey(object) ? _leftMap.get(object) : count;
	}

	/**
	 * sets the y pos of a object
	 * 
	 * @param object
	 * @param yPosition
	 */
	private void setyPosition(INode object, short yPosition) {
		// The first position set wins; later calls for the same object change nothing.
		if (_yCoordinateMap.get(object) == null) {
			_yCoordinateMap.put(object, yPosition);
			if (_debug)
				if (object instanceof IWithVarName)
					System.out.println(
							"YCoordinatantesSetterVisitor.java  setYPOS " + ((IWithVarName) object).getVarName() + " : "
									+ yPosition);
				else
					System.out.println(
							"YCoordinatantesSetterVisitor.java  setYPOS " + object.getId() + " : "
									+ yPosition);

		}

	}

	/**
	 * Get y coordinates map.
	 * 
	 * @return yCoordinatesMap HashMap<PLadderObject, Short>
	 */
	public HashMap<PLadderObject, Short> getYCoordinatesMap() {
		return _yCoordinateMap;
	}

	public void reset() {
		// _prePosMap is left as it is.
		_yCoordinateMap.clear();
		_leftMap.clear();
		_topRailFinished = false;
		_currentCount = 0;
	}

	/**
	 * sets the map, in which the Y-positions are saved until now
	 * 
	 * @param yCoordinatesMap
	 */
	public void setPosMap(HashMap<PLadderObject, Short> yCoordinatesMap) {
		// Stored by reference, so later changes to the given map are seen here.
		_prePosMap = yCoordinatesMap;
	}
}
