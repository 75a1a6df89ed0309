/*
 * Quick-fix proposal bound to a single problem marker and a proposal type. The popup uses the type
 * to choose the row label and the action, and runs that action on this marker.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.quickfix.QuickFixProposalType;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;

public class SingleMarkerQuickFixProposal extends QuickFixProposal {

  private final IMarker _marker;
  private final QuickFixProposalType _type;


  public SingleMarkerQuickFixProposal(String text, Image image, IMarker marker, QuickFixProposalType type) {
    super(text, image);
    _marker = marker;
    _type = type;
  }


  public IMarker getMarker() {
    return _marker;
  }


  public QuickFixProposalType getType() {
    return _type;
  }
}
