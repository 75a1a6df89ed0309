/*
 * Swaps in the EtherNet/IP resolution dialog for marker resolution: the inherited resolve-marker
 * action calls the factory method below, which returns an EthipMarkerResolutionDialog instead of
 * the default dialog.
 */
package com.dravera.pas.ethip.gui.action;

import com.dravera.pas.ethip.gui.editor.EthipMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class EthipResolverMarkerAction extends DefaultResolveMarkerAction {

  public EthipResolverMarkerAction(MarkerView view, ISelectionProvider sProvider) {
    super(view, sProvider);
  }

  @Override
  protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView view,
      IMarker marker, IMarkerResolution[] resolutions) {
    // The dialog is parented to the marker view's shell and is also given the view itself.
    return new EthipMarkerResolutionDialog(view.getSite().getShell(), marker, resolutions, view);
  }

}
