/*
 * Describes one LED of a network device entry: its category, the image to show, whether it blinks
 * and its blink period. It starts with the white LED image, not blinking, at 1000 ms. LEDBlinker
 * reads the device name, category and blink rate to group blinking LEDs by device and by period.
 */
package com.dravera.pas.network.online.networkmanager;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.swt.graphics.Image;

public class LEDDefinition
{
	private NetworkOnlineDeviceEntry _networkDevice;
	private Image _ledImage = Activator.getDefault().getBundledImage("/icons/LED_White.gif");
	private boolean _isBlinking = false;
	/**
	 * Milliseconds between updates. LEDBlinker runs one shared thread for each distinct value.
	 */
	private int _blinkRate = 1000;
	/**
	 * Stays -1 only if a caller passes -1, since the constructor always sets it.
	 */
	private int _ledCategory = -1;
	
	public LEDDefinition(int ledCategory, NetworkOnlineDeviceEntry networkDevice)
	{
		this._networkDevice = networkDevice;
		this._ledCategory = ledCategory;
	}
	
	public int getLEDCategory()
	{
		return this._ledCategory;
	}
	
	public NetworkOnlineDeviceEntry getNetworkDevice()
	{
		return _networkDevice;
	}
	
	public Image getLEDImage()
	{
		return _ledImage;
	}
	
	public void setLEDImage(Image ledImage)
	{
		_ledImage = ledImage;
	}	
	
	public int getBlinkRate()
	{
		return _blinkRate;
	}

	public void setBlinkRate(int blinkRate)
	{
		this._blinkRate = blinkRate;
	}
	
	public boolean isBlinking()
	{
		return _isBlinking;
	}
	
	public void setBlinkingState(boolean isBlinking)
	{
		_isBlinking = isBlinking;
	}
}
