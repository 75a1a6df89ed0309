/*
 * Supplies hover text for a tree column of watched variables by wrapping another label provider
 * and listing the variable's mappings, one per line.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;

import java.util.List;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.swt.graphics.Image;

public class MappingsColumnLabelProvider extends TreeColumnViewerLabelProvider{

	public MappingsColumnLabelProvider(IBaseLabelProvider labelProvider) {
		super(labelProvider);
	}
	
	public Image getToolTipImage(Object object) {
		return null;
	}
	
	/**
	 * Each mapping is followed by CRLF and trim drops the last one, so the mappings "a" and "b"
	 * give "a\r\nb"; a variable with no mappings yields null, which shows no tooltip.
	 */
	public String getToolTipText(Object element) {
		if (element instanceof WatchedVariableImpl) {
			List<String> mappings = DebugLogicUtilities.getMappings( (WatchedVariable) element);
			String tooltip = "";
			for (String mapping : mappings) {
				tooltip += mapping;
				tooltip +="\r\n";
			}
			if (tooltip.isEmpty()) {
				return null;
			}else {
				return tooltip.trim();
			}
		}
		return null;
	}
}
