/*
 * Wraps a cross reference request and searches anew on each getContents call. The search covers
 * every watched variable, nested ones included, that the variable watch logic currently holds.
 * Nothing is cached, so results follow the watch lists as they change.
 */
package com.dravera.pas.iec1131.debug.logic.crossreference;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * The variable watch results of a cross reference: the watched variables (in every watch list,
 * nested ones included) of the requested variable, in any instance of it (same last element).
 */
public class DebugCrossReferenceResultData implements ICrossReferenceResultData {

	private final CrossReferenceBean _bean;

	public DebugCrossReferenceResultData(CrossReferenceBean bean) {
		_bean = bean;
	}

	@Override
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

	@Override
	public IPasProject getProject() {
		return _bean.getProject();
	}

	@Override
	public String getName() {
		return ResourceMessages.Variable_Watch_List;
	}

	@Override
	public boolean hasContents() {
		// Runs the full search and builds the whole list just to test for emptiness.
		return !getContents().isEmpty();
	}

	@Override
	public List<Object> getContents() {
		List<Object> contents = new ArrayList<Object>();
		Link target = _bean.getTargetLink();
		if (target == null) {
			return contents;
		}
		for (WatchedVariable variable : VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables()) {
			Link link = variable.getLink();
			// A variable matches on an equal link or on an equal last element. For example, the
			// same variable seen through two different instance paths matches on the second rule.
			// Variables without a link are skipped.
			if (link != null && (link.equals(target) || link.getTail().equals(target.getTail()))) {
				contents.add(variable);
			}
		}
		return contents;
	}
}
