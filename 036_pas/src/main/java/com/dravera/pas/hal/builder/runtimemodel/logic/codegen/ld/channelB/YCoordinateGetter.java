/*
 * Builds a map of y-positions for a rung's ladder elements in two depth-first passes: one visitor
 * gathers positions, then a second visitor is handed that result and produces the map that is
 * returned. Both visitors are fields reused across rungs, and reset is meant to be called before
 * each rung.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelB;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.YCoordinatantesPosGetterVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.YCoordinatantesSetterVisitor;

import java.util.HashMap;

/**
 * This class provides the YCoordinates of ladder elements
 *
 */
public class YCoordinateGetter
{
	YCoordinatantesPosGetterVisitor<INode> posGetterVisitor = new YCoordinatantesPosGetterVisitor<INode>();
	YCoordinatantesSetterVisitor<INode> setterVisitor = new YCoordinatantesSetterVisitor<INode>();
	
	public YCoordinateGetter()
	{
		
	}
	
	public void reset()
	{
		posGetterVisitor.reset();
		setterVisitor.reset();		
	}
	
	public HashMap<PLadderObject,Short> getYCoordinatesMap(Rung rung)
	{
		// The first pass must run before the setter visitor receives its map.
		new PathDepthFirstIterator(rung).visitOnce(posGetterVisitor);

		setterVisitor.setPosMap(posGetterVisitor.getYCoordinatesMap());
		new PathDepthFirstIterator(rung).visitOnce(setterVisitor);
		
		// The map comes from the setter visitor's state.
		return setterVisitor.getYCoordinatesMap();
	}
}
