/*
 * Common contract for items selectable in the deployment editor: display names, icon and marker
 * list.
 */
package com.dravera.pas.platform.deployment2.logic;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;

public interface IDeploymentEditorSelection
{
	List<IMarker> getMarkers();

	String getEditorDisplayName();

	String getName();

	Image getImage();
}
