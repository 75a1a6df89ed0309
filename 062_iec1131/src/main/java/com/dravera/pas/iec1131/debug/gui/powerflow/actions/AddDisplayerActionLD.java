package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action for adding a default displayer to a clicked variable in the ladder powerflow view
 *  
 */
public class AddDisplayerActionLD extends WorkbenchPartAction
{
	private LadderPowerFlowView _powerFlowViewLD = null;
	private Figure _clickedFigure = null;
	private EditPart _editPart = null;

	public static final String ADD_DISPLAYER_ACTION = "adddisplayeraction"; //$NON-NLS-1$

	/**
	 * @param part
	 * @param powerflowInstance
	 */
	public AddDisplayerActionLD(IWorkbenchPart part, PowerflowVWInstanceLD powerflowInstance)
	{
		super(part);
		// The part must be a LadderPowerFlowView or this cast fails. The powerflowInstance
		// argument is not stored; run() asks the view for its instance instead.
		_powerFlowViewLD = (LadderPowerFlowView) part;
		this.setId(ADD_DISPLAYER_ACTION); //$NON-NLS-1$
		this.setText("add displayer"); //$NON-NLS-1$
	}

	/**
	 * @return always true
	 */
	protected boolean calculateEnabled()
	{
		return true;
	}

	/**
	 * To set the figure which was right clicked on to show the context pop up
	 * 
	 * @param clickedFigure
	 */
	public void setClickedFigure(Figure clickedFigure)
	{
		_clickedFigure = clickedFigure;

	}

	/**
	 * @param clickedFigure
	 * @return the figure which was right clicked on to show the context pop up
	 */
	public Figure getClickedFigure(Figure clickedFigure)
	{
		return _clickedFigure;
	}

	/**
	 * setClickedFigure must have been called first with a figure that implements IVarName.
	 */
	public void run()
	{
		ActiveSourceElementLD sourceElement = null;
		PowerflowVWInstanceLD powerFlowVWInstanceLD = (PowerflowVWInstanceLD) _powerFlowViewLD
				.getPowerflowInstance();

		// The source element is looked up from the variable's container figure, not from the
		// clicked name figure itself.
		IFigure varContainer = ((IVarName) _clickedFigure).getContainer();
		sourceElement = powerFlowVWInstanceLD.findSourceElementFromVarNameFigure((Figure) varContainer, true);
		// A default displayer is added only when the element has none, so repeated clicks add at
		// most one.
		if (sourceElement.getDisplayers().size()<1)
		{
			powerFlowVWInstanceLD.addDefaultDisplayer(sourceElement);
		}
	}

	/**
	 * return the editpart for which the action is generated
	 * 
	 * @return
	 */
	public EditPart getEditPart()
	{
		return _editPart;
	}

	/**
	 * set the editpart for which the action is generated
	 * 
	 * @param part
	 */
	public void setEditPart(EditPart part)
	{
		this._editPart = part;
	}

}
