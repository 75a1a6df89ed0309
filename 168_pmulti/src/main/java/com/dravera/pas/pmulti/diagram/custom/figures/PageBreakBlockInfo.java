/*
 * Holds the page-break data of one block, keyed by block section: a y coordinate for each section
 * and a flag telling whether that section may be drawn. The two maps are filled independently
 * through the setters.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.layout.IBlockLayoutProvider;

import java.util.HashMap;
import java.util.Map;

class PageBreakBlockInfo {
	private Map<IBlockLayoutProvider.BlockSection, Integer> _sectionYMap = new HashMap<IBlockLayoutProvider.BlockSection, Integer>();
	private Map<IBlockLayoutProvider.BlockSection, Boolean> _drawSectionMap = new HashMap<IBlockLayoutProvider.BlockSection, Boolean>();
	
	boolean canDrawSection(IBlockLayoutProvider.BlockSection section) {
		Boolean drawSection = _drawSectionMap.get(section);
		// A section that was never set cannot be drawn.
		return (drawSection == null) ? false : drawSection.booleanValue();
	}
	
	Integer getSectionY(IBlockLayoutProvider.BlockSection section) {
		// Returns null for a section whose y was never set, so callers must check before unboxing.
		return _sectionYMap.get(section);
	}
	
	void setCanDrawSection(IBlockLayoutProvider.BlockSection section, boolean canDraw) {
		_drawSectionMap.put(section, canDraw);
	}
	
	void setSectionY(IBlockLayoutProvider.BlockSection section, int y) {
		_sectionYMap.put(section, y);
	}
}
