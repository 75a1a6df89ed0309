package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.ILEDComposite;
import com.dravera.pas.network.online.networkmanager.LEDBlinker;
import com.dravera.pas.network.online.networkmanager.table.LEDComposite;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Base label provider that draws an LED image in a table cell.
 *
 */
public abstract class AbstractLEDLabelProvider extends OwnerDrawLabelProvider{
	private Map<String, ILEDComposite> _ledMap = 
			new HashMap<String, ILEDComposite>();

	/* (Non-Javadoc)
	 * @see org.eclipse.jface.viewers.OwnerDrawLabelProvider#measure(org.eclipse.swt.widgets.Event, 
	 * java.lang.Object)
	 */	
	@Override
	protected void measure(Event event, Object element) {
		//Empty	
	}

	/* (Non-Javadoc)
	 * @see org.eclipse.jface.viewers.OwnerDrawLabelProvider#paint(org.eclipse.swt.widgets.Event, 
	 * java.lang.Object)
	 */	
	@Override
	protected void paint(Event event, Object element) {
		// Elements must be NetworkOnlineDeviceEntry; any other element type throws
		// ClassCastException here.
		TableItem tableItem = (TableItem)event.item;
		Table table = tableItem.getParent();
		NetworkOnlineDeviceEntry onlineDevice 
				= (NetworkOnlineDeviceEntry)element;
		String deviceName = onlineDevice.getDeviceName();
		String deviceIP = onlineDevice.getDeviceIP();
    	//create and store LEDs for each cell if corresponding devices are 
		//created
        if(!_ledMap.containsKey(deviceName + deviceIP)) {
            ILEDComposite led = new LEDComposite(table, SWT.NONE);
            AbstractLEDState ledDefinition = getLEDDefinition(onlineDevice);
            led.setLEDState(ledDefinition);
            _ledMap.put(deviceName + deviceIP, led);
        }
        ILEDComposite led = _ledMap.get(deviceName + deviceIP);
    	
		// While communication is allowed, every paint builds a fresh state and hands it to the
		// blinker. Offline devices keep the image last set.
		if(onlineDevice.isCommunicationAllowed()) {
            //start blinking immediately
			AbstractLEDState ledDefinition = getLEDDefinition(onlineDevice);
            LEDBlinker.instance().blink(led, 
            		ledDefinition.getLEDDefinition());
		}
		int imageWidth = led.getLEDState().getImage().getBounds().width;
		int imageHeight = led.getLEDState().getImage().getBounds().height;
		Rectangle tableItemBounds = tableItem.getBounds(event.index);
		// Centres the image in the cell. A cell 40 wide at x=100 with a 16-wide image gives 20 - 8
		// + 100 = 112.
		int xPosition = tableItemBounds.width/2 - imageWidth/2 
				+ tableItemBounds.x;
		int yPosition = tableItemBounds.height/2 - imageHeight/2 
				+ tableItemBounds.y;
		event.gc.drawImage(led.getLEDState().getImage(), xPosition, yPosition);
	}

	/* (Non-Javadoc)
	 * @see org.eclipse.jface.viewers.OwnerDrawLabelProvider#erase(org.eclipse.swt.widgets.Event,
	 * java.lang.Object)
	 */	
	@Override
	protected void erase(Event event, Object element) {
		//Empty
	}
	
	/* (Non-Javadoc)
	 * @see org.eclipse.jface.viewers.OwnerDrawLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
	 */
	@Override
	public void update(ViewerCell cell) {
		if(cell == null) { //no cell given: dispose and forget all LEDs
			for(ILEDComposite led : _ledMap.values()){
				led.dispose();
			}
			_ledMap.clear();
		} else {
			super.update(cell);
		}
	}

	/**
	 * Get the LED definition.
	 * 
	 * @param networkDevice the Network Device on which the LED definition to be returned
	 * 
	 * @return the LED Definition.
	 */
	public abstract AbstractLEDState getLEDDefinition(
			NetworkOnlineDeviceEntry networkDevice);
}
