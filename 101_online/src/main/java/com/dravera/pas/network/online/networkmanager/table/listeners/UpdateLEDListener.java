package com.dravera.pas.network.online.networkmanager.table.listeners;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.networkmanager.ILEDComposite;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;
import com.dravera.pas.network.online.networkmanager.table.IUpdateLEDListener;

import org.eclipse.swt.widgets.Display;

/**
 * The implementation of the Update LED listener.
 * 
 * 
 */
public class UpdateLEDListener implements IUpdateLEDListener {
	
	/** Indication of a blink on / off. */
	private boolean _blinkOn = true;
	
	/** The LED widget composite. */
	private ILEDComposite _led = null;

	/**
	 * The constructor which takes a ILEDComposite instance as a parameter.
	 * 
	 * @param led the led widget instance.
	 */
	public UpdateLEDListener(ILEDComposite led) {
		_led = led;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.network.online.networkmanager.table.IUpdateLEDListener#updateLED()
	 */
	@Override
	public void updateLED() {
        // For a blinking LED, each call alternates between the state's image and the white image,
        // so one blink cycle takes two calls. A steady LED always shows its state image.
        LEDDefinition ledStatus = _led.getLEDState().getLEDDefinition();
		if(ledStatus.isBlinking()) {
			if(_blinkOn) {				
				_led.getLEDState().setImage(ledStatus.getLEDImage());
				_blinkOn=false;
			} else {	
				_led.getLEDState().setImage(Activator.getDefault().
						getBundledImage("/icons/LED_White.gif"));
				_blinkOn=true;
			}
        } else {
        	_led.getLEDState().setImage(ledStatus.getLEDImage());
        }

		// This redraw is not wrapped in syncExec, so updateLED must run on the SWT display thread.
		_led.redraw();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.network.online.networkmanager.table.IUpdateLEDListener
	 * #clear()
	 */
	@Override
	public void clear() {
		_led.getLEDState().
		setImage(Activator.getDefault().
				getBundledImage("/icons/LED_White.gif"));
		// syncExec blocks until the redraw has run on the UI thread, so clear() can be called from
		// a background thread. The image is set before the wait.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				_led.redraw();
			}
		});
	}
}
