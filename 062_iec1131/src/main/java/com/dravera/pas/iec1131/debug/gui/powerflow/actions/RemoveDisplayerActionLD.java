/*
 * Remove action for the ladder powerflow view, which deletes the displayer belonging to the last
 * clicked figure. The caller must call setClickedFigure before run. run fetches the view's current
 * powerflow instance each time, maps the figure to a displayer and does nothing if none matches.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;

import org.eclipse.draw2d.Figure;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This class is used to Remove the selected Displayer from Powerflow view for
 * Ladder Diagram.
 */
public class RemoveDisplayerActionLD extends WorkbenchPartAction
{
  private LadderPowerFlowView _powerFlowViewLD = null;
  private Figure _clickedFigure = null;

  public static final String DELETE_ACTION = "Delete";

  public RemoveDisplayerActionLD ( final IWorkbenchPart part,
                                   final PowerflowVWInstanceLD powerflowInstance )
  {
    super(part);
    // The part must be a LadderPowerFlowView, otherwise this cast throws.
    _powerFlowViewLD = (LadderPowerFlowView)part;
    this.setId ( DELETE_ACTION );
    this.setText ( ResourceMessages.RemoveDisplayerAction_Remove );
  }


  protected boolean calculateEnabled()
  {
    // Always enabled. Whether anything is removed is decided in run() by the figure lookup.
    return true;
  }

  public void setClickedFigure ( final Figure clickedFigure )
  {
    this._clickedFigure = clickedFigure;
  }

  public Figure getClickedFigure ( final Figure clickedFigure )
  {
    return this._clickedFigure;
  }


  /*
  * @see Action#run()
  */
  /**
   * This method is used to run action for Remove
   */
  public void run()
  {
    // The view's instance is fetched at run time and must be the ladder variant for this cast to
    // hold.
    final PowerflowVWInstanceLD powerFlowVWInstanceLD = (PowerflowVWInstanceLD)_powerFlowViewLD.getPowerflowInstance();
    final AADisplayer displayerLD = powerFlowVWInstanceLD.findDisplayerFromVarValue(_clickedFigure);
    // A figure that maps to no displayer, or no figure at all, leaves the view unchanged.
    if ( displayerLD != null )
    {
      powerFlowVWInstanceLD.removeDisplayer ( displayerLD );
    }
  }
}
