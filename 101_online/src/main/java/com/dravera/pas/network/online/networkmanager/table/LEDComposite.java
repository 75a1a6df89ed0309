/*
 * Shows one zero-margin label whose image stands for an LED state: it starts with a white LED
 * image on a red background, and redraw copies the current state's image onto the label.
 * setLEDState only stores the state, so callers must call redraw afterwards before the new image
 * appears.
 */
package com.dravera.pas.network.online.networkmanager.table;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.networkmanager.ILEDComposite;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

public class LEDComposite extends Composite implements ILEDComposite{	
	
	private Image _ledImage = Activator.getDefault().getBundledImage("/icons/LED_White.gif"); //$NON-NLS-1$
	
	private AbstractLEDState _ledState;
	
	private Label _label;
	
	
	public LEDComposite(Composite parent, int style) {
		super(parent, style);
		
		_label = new Label(this, SWT.NONE);
		
		// Zero margins and spacing make the composite no larger than the label image.
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.numColumns = 1;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		this.setLayout(gridLayout);
		
		_label.setImage(_ledImage);
		this.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
		this.pack();
	}
	
		
	@Override
	public void redraw() {
		if(!this.isDisposed()){
			if(_ledState != null){
				// Compared by reference, so the label image is replaced only when the state
				// returns a different Image object.
				if(_label.getImage() != _ledState.getImage()){
					_label.setImage(_ledState.getImage());						
				}
			}
			super.redraw();
			// A Paint event is sent straight to the label's listeners after the composite redraw
			// is queued.
			_label.notifyListeners(SWT.Paint, new Event());
		}
	}


	@Override
	public void setLEDState(AbstractLEDState ledState) {
		_ledState = ledState;		
	}


	@Override
	public AbstractLEDState getLEDState() {
		return _ledState;
	}


}
