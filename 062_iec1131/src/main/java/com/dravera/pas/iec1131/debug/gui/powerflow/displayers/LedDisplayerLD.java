package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.InterfaceFigurePF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueLEDFigure;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.gef.GraphicalEditPart;

/**
 * <b>Title:</b> LedDisplayerLD
 * <p>
 * <b>Description:</b> Class representing LED's
 * </p> 
 *
 */
public class LedDisplayerLD extends ADisplayerLD {

	/** The control displaying the element */
	private VarValueLEDFigure _ledFigure;

	/** The edit part */
	private GraphicalEditPart _editPart;

	/** The figure containing the displayer */
	private LDLabelDataContainer _containerFigure;

	/** The image displayed */
	private ImageFigure _image;

	{
		// One ImageFigure per displayer, reused across repeated create calls; create resets it to
		// dark.
		_image = new ImageFigure(DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"));
	}

	/**
	 * Removes / disposes the displayer
	 */
	public void dispose() {

		// Before the first create _ledFigure is null, so only DISPOSED is sent. Unlike
		// LedDisplayer, the event is sent even when nothing was shown.
		if (_ledFigure != null) {
	
			// The edit part's figure type chooses the removal path and must match the branch used
			// in create. A figure of any other type throws ClassCastException.
			Figure figure = (Figure) _editPart.getFigure();

			// Remove watched var led
			if (figure instanceof InterfaceFigurePF) {
				((InterfaceFigurePF)_editPart.getFigure())
					.removeWatched((AnchorEditPartPF) _editPart,_containerFigure);
				// Only the interface path refreshes the parent edit part here.
				_editPart.getParent().refresh();
			}
			else
				((InvisibleRectangleFigure)_editPart.getFigure()).removeWatched(_containerFigure);
		}
		sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
	}

	/**
	 * Sets a new value to the displayer
	 * @param iRawVal the value to be displayed 
	 */
	public void setValue(AValue iRawVal) {
		// Updates are skipped while the edit part's figure or one of its ancestors is not visible.
		// create must have run first, or _editPart is null.
		if (!_editPart.getFigure().isShowing())
			return;

		if (iRawVal instanceof BoolValue) {

			BoolValue bVal = (BoolValue) iRawVal;

			if (bVal.getValue())
				_image.setImage(DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled"));

			else
				_image.setImage(DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"));			
		}

		// Refreshes after the image may have changed, including for non-Bool values.
		_editPart.refresh();
	}

	/**
	 * Creates the displayer
	 */
	public void create(ActiveSourceElementLD iElement) {

		// On the first create this sends DISPOSED to any listeners already registered. On a
		// repeated create it removes the previous LED first.
		dispose();

		if (iElement != null)
			iElement.addDisplayer(this);

		// iElement must be non-null from here on, since it is dereferenced even though the check
		// above allows null.
		_editPart = iElement.getEditPart();
		_containerFigure = iElement.getContainerFigure();
		Figure figure = (Figure) _editPart.getFigure();

		_image.setImage(DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"));

		// Add watched var led
		if (figure instanceof InterfaceFigurePF) {
			// A new LED figure is added on each create. This branch must stay in step with the
			// removal in dispose.
			_ledFigure = (VarValueLEDFigure) ((InterfaceFigurePF)figure)
				.addWatchedVarLed((AnchorEditPartPF) _editPart,_containerFigure,_image);
		}
		else
			_ledFigure = (VarValueLEDFigure) ((InvisibleRectangleFigure)figure).addWatchedVarLed(_containerFigure,_image);

		// Refresh the parent edit part
		_editPart.getParent().refresh();

		// Highlighting requires _pfInstance and its view to be set when the mouse enters the LED.
		_ledFigure.addMouseMotionListener(new MouseMotionListener() {
			public void mouseDragged(MouseEvent me) {				
			}

			public void mouseEntered(MouseEvent me) {
				_pfInstance.getView().displayerHighlighted(LedDisplayerLD.this);
			}

			// The view must be a LadderPowerFlowView, or this cast throws ClassCastException.
			public void mouseExited(MouseEvent me) {
				((LadderPowerFlowView)_pfInstance.getView()).displayerUnhighlighted();
			}

			public void mouseHover(MouseEvent me) {
			}

			public void mouseMoved(MouseEvent me) {				
			}
		});

		addDefaultActions();
	}

	/**
	 * Returns whether the type is BOOL type or not
	 * @param iType	the type
	 * @return	whether the type is BOOL type or not
	 */
	public boolean isTypeSupported(String iType) {
		// Exact, case-sensitive match on "BOOL" or "SAFEBOOL". A null type throws
		// NullPointerException.
		if (!iType.equals("BOOL") && !iType.equals("SAFEBOOL"))
			return (false);
		return (true);
	}

	/**
	 * Returns the figure representing the displayer
	 * @return	the figure representing the displayer
	 */
	public Figure getFigure() {		
		return (_ledFigure);
	}

	/**
	 * Returns the figure containing the displayer
	 * @return	the figure containing the displayer
	 */
	public Figure getContainerFigure() {		
		return (_containerFigure);
	}

	/**
	 * Returns the edit part in which the element is edited
	 * @return the edit part in which the element is edited
	 */
	public GraphicalEditPart getEditPart() {
		return _editPart;
	}

	/** Uses the large representation */
	public void useLarge(){
	}

	/** Uses the small representation */
	public void useSmall(){
	}
}
