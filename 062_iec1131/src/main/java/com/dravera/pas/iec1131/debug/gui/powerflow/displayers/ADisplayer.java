package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerAction;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * <b>Title:</b> ADisplayer
 * <p>
 * <b>Description:</b> Abstract base class of the displayers
 * </p> 
 *
 */
public abstract class ADisplayer extends AADisplayer {

	/** The remove action */
	protected RemoveDisplayerAction _removeAction;

	/** The ST source element that displays the value */
	private ASourceElement _element;

	// -------------------------------------------------------------------------
	// ABSTRACT METHODS
	// -------------------------------------------------------------------------

	/** Returns the control representing the displayer */
	public abstract Control getControl();

	/** Returns whether the type is supported or not */
	public abstract boolean isTypeSupported(String iType);

	/**
	 * Creates the displayer
	 * @param iParent		the parent control
	 * @param iElement	the element that displays it
	 */
	public void create(Composite iParent, ASourceElement iElement) {
		// Overriding create methods call this first so that getElement works. EmptyDisplayer does
		// not call it, so its getElement stays null.
		_element = iElement;
	}

	/** Sets a given layout */
	public abstract void setLayoutData(Object iLayout);

	/** Returns the drag image */
	public abstract Image getDragImage();

	/** Uses the large representation */
	public abstract void useLarge();

	/** Uses the small representation */
	public abstract void useSmall();
	
	/** Darkens the displayer */
	public abstract void darken();

	// -------------------------------------------------------------------------
	// PUBLIC METHODS
	// -------------------------------------------------------------------------

	/**
	 * Adds the default actions
	 */
	@Override
	protected void addDefaultActions() {

		// EmptyDisplayer returns null here, so this check turns the method into a no-op for
		// displayers without a control.
		if (getControl() != null) {
			getControl().addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {				}

				public void focusLost(FocusEvent e) {
					getControl().setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
				}
			});

			getControl().addMouseListener(new MouseListener() {
				public void mouseDoubleClick(MouseEvent e) {					
				}
				public void mouseDown(MouseEvent e) {
					// Exact comparison: Ctrl must be the only modifier. For example, Ctrl+Shift
					// gives SWT.CTRL | SWT.SHIFT, which is not equal to SWT.CTRL, so nothing is
					// removed. Palette entries are never removed this way.
					if (e.stateMask == SWT.CTRL && !isPaletteEntry())
						getPowerflowInstance().removeDisplayer(ADisplayer.this);
				}

				public void mouseUp(MouseEvent e) {									
				}
			});

		}
	}

	/**
	 * Creates the remove displayer action
	 */
	protected void addRemoveDisplayerAction() {
		// The action is given the powerflow instance set at this point, so setPowerflowInstance
		// has to come before this call.
		_removeAction = new RemoveDisplayerAction(this,getPowerflowInstance());
		_removeAction.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.removelist"));
	}

	/**
	 * Removes the remove action displayed for the displayer
	 */
	public void removeRemoveDisplayerAction() {
		// This only drops the reference; nothing is disposed here.
		this._removeAction = null;
	}


	/**
	 * Resize the displayer
	 */
	public void resize() {	
	}

	/**
	 * Triggers a redraw
	 */
	public void redraw() {
		// getControl must be non-null here. Displayers without a control override redraw, as
		// EmptyDisplayer does.
		getControl().redraw();		
	}
	/**
	 * @return Returns the _element.
	 */
	public ASourceElement getElement() {
		return _element;
	}
}
