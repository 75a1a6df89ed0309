/*
 * Gives the problem view one filter, the main multi-editor marker type, shown under the label from
 * getFilterMenuLabel.
 */
package com.dravera.pas.pmulti.validation.providers;

import com.dravera.pas.platform.gui.internal.view.problems.provider.IProblemViewFilterProvider;

import java.util.ArrayList;
import java.util.List;

public class PMultiProblemViewFilterProvider implements
IProblemViewFilterProvider 
{

	public List<String> getFilters() 
	{
		List<String> filters = new ArrayList<String>();
		filters.add("com.dravera.pas.pmulti.diagram.multimarker");  //$NON-NLS-1$
		return filters;
	}
	public String getFilterMenuLabel() {
		return "MultiEditorMarker"; //$NON-NLS-1$
	}
}
