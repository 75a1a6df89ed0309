package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

import org.eclipse.swt.graphics.Image;

/**
 * Super class for the different LED states of the diagnostic.
 */
public abstract class AbstractLEDState
{

    /** The LED image */
    private Image _ledImage = Activator.getDefault().getBundledImage("/icons/LED_White.gif");
    
    /** The LED definition*/
    protected LEDDefinition		_ledDefinition;
    
    
    /**
     * Subclasses read their own status key, set image and blinking on the given definition and
     * return it. The shown subclasses always return the same object they receive.
     */
    protected abstract LEDDefinition updateLEDStatus (LEDDefinition ledDefinition);
    
    
    /*
     * "Getter / Setter"
     *------------------------------------------*/
    
    
    public LEDDefinition getLEDDefinition()
    { 
        LEDDefinition _ledDefinition = this._ledDefinition;	
        
        // Subclass constructors must assign _ledDefinition first, because it is dereferenced here
        // without a null check.
        NetworkOnlineDeviceEntry _networkDevice = this._ledDefinition.getNetworkDevice();
        
        // Only update when the device reports a valid diagnostic state
        if(_networkDevice.getLEDStatus("Diag") >= 0)
            _ledDefinition = updateLEDStatus(this._ledDefinition);
        return _ledDefinition;
    }

    /**
     * This is the separate default white image, not the image set on the LED definition.
     */
    public Image getImage()
    {
        return _ledImage;
    }


    public void setImage(Image interrupLED)
    {
        this._ledImage = interrupLED;
    }
    
    
}
