package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * 
 *	<b>Title:</b> EmptyDisplayer
 * <p>
 *	<b>Description:</b> A non displayer
 * </p> 
 *
 */
public class EmptyDisplayer extends ADisplayer {

	/**
	 * Removes / disposes the displayer
	 */
	@Override
	public void dispose() {
	}

	/**
	 * Creates a dummy displayer
	 */
	public void create(Composite iParent, ASourceElement iElement) {

		// dispose does nothing in this class, so this call has no effect. The order matches the
		// other displayers' create methods.
		dispose();

		// A null element is allowed; the displayer is then not registered anywhere.
		if (iElement != null)
			iElement.addDisplayer(this);

		// Overridden empty, so no listeners are attached. super.create is not called either, so
		// getElement returns null.
		addDefaultActions();
	}

	/**
	 * Sets a new value to the displayer
	 * @param iRawVal the value to be displayed 
	 */
	public void setValue(AValue iRawVal) {
	}

	/**
	 * Sets a given layout
	 */
	public void setLayoutData(Object iLayout) { }

	/**
	 * Returns the control representing the displayer
	 */
	public Control getControl() {
		// ADisplayer.addDefaultActions depends on this null to skip its listeners, and redraw is
		// overridden so that it never dereferences it.
		return null;
	}

	/**
	 * Darkens the displayer
	 */
	public void darken() {
	}

	/** Uses the large representation */
	public void useLarge(){
	}

	/** Uses the small representation */
	public void useSmall(){
	}
	/**
	 * Returns whether the type is supported (never)
	 * @param iType	the type
	 * @return	always false
	 */
	public boolean isTypeSupported(String iType) {
		// False for every argument, including null, since iType is never read.
		return (false);
	}
	
	/**
	 * Returns the drag image
	 */
	public Image getDragImage() {
		return null;
	}
	/**
	 * Adds the default actions
	 */
	@Override
	protected void addDefaultActions() {
	}

	/**
	 * Creates the remove displayer action
	 */
	@Override
	protected void addRemoveDisplayerAction() {		
	}

	/**
	 * Removes the remove action displayed for the displayer
	 */
	public void removeRemoveDisplayerAction() {		
	}

	/**
	 * Sends an event
	 * @param iEvent the event to send
	 */
	protected void sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent iEvent) {		
	}

	/**
	 * Redraws the figure
	 */
	public void redraw() {
	}
}
