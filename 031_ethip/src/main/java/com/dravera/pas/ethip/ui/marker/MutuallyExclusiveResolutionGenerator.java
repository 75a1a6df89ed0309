/*
 * Supplies the single EthipMutExMarkerResolution as the quick fix for its markers, creating a
 * fresh instance on each request.
 */
package com.dravera.pas.ethip.ui.marker;

import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

public class MutuallyExclusiveResolutionGenerator extends UserAccessMarkerResolution
{

	public IMarkerResolution [] getResolutions(IMarker _marker)
	{
		return new IMarkerResolution [] { new EthipMutExMarkerResolution()};
	}
}
