/*
 * Drives LED blinking by sharing one background thread per blink period among all LEDs that blink
 * at that period. blink registers an LED under its device name and LED category and starts the
 * period's thread on first use. Each thread then posts an updateLED call for every registered
 * listener to the SWT UI thread once per period. stopBlink removes listeners by device and
 * category, and a thread whose last listener is removed leaves its loop and drops itself from the
 * thread table. The thread table is static and shared by all instances, while each instance has
 * its own device map.
 */
package com.dravera.pas.network.online.networkmanager;

import com.dravera.pas.network.online.networkmanager.table.IUpdateLEDListener;
import com.dravera.pas.network.online.networkmanager.table.listeners.UpdateLEDListener;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.swt.widgets.Display;

/**Utility class for Blinking LEDs in Network Manager 
 */
public class LEDBlinker 
{
	/**
	 * Set on the first instance() call and reused after that. The public constructor can still
	 * create separate instances with their own device maps.
	 */
	private static LEDBlinker _ledBlinker = null;
	/**Defines the Threads for various Blink Rates.   
	 * 
	 */
	private static ConcurrentHashMap<Integer, BlinkRateThread> _blinkThreadList = new ConcurrentHashMap<Integer, BlinkRateThread>();
	
	/**
	 * Maps device name to LED category to the listener registered for that LED, with at most one
	 * listener per device and category. stopBlink removes inner maps once they are empty.
	 */
	private Map<String, Map<Integer, IUpdateLEDListener>> _deviceToLEDUpdateMap = new ConcurrentHashMap<String, Map<Integer, IUpdateLEDListener>>();
	
	public static LEDBlinker instance()
	{
		if(_ledBlinker==null)
		{
			_ledBlinker = new LEDBlinker();
		}
		
		return _ledBlinker;
	}
	
	public LEDBlinker()
	{
	}
	
	/**
	 * Registers the LED only if its device and category have no listener yet. A repeat call for
	 * the same pair does nothing, even with a different composite or blink rate. For example, two
	 * LEDs at 500 ms on different devices share one thread, and a later LED at 1000 ms starts a
	 * second one.
	 */
	public void blink(ILEDComposite led, LEDDefinition ledStatus)
	{
		BlinkRateThread blinkRateThread = null;
		
		// A thread started here has no listeners yet and loops idle, sleeping each period, until
		// one is added.
		if (!_blinkThreadList.containsKey(ledStatus.getBlinkRate()))
		{
			blinkRateThread = new BlinkRateThread(ledStatus.getBlinkRate());
			blinkRateThread.start();
			_blinkThreadList.put(ledStatus.getBlinkRate(), blinkRateThread);
		}
		
		// Keys are device names, so two entries with the same name share one set of LED
		// registrations.
		String deviceName = ledStatus.getNetworkDevice().getDeviceName();
		Map<Integer, IUpdateLEDListener> ledToUpdateListenerMap = _deviceToLEDUpdateMap.get(deviceName);
		
		if (ledToUpdateListenerMap == null)
		{
			ledToUpdateListenerMap = new ConcurrentHashMap<Integer, IUpdateLEDListener>();
			_deviceToLEDUpdateMap.put(deviceName, ledToUpdateListenerMap);
		}
		
		int ledType = ledStatus.getLEDCategory();
		
		if (!ledToUpdateListenerMap.containsKey(ledType))
		{
			UpdateLEDListener updateListener = new UpdateLEDListener(led);
			
			// The thread is looked up again and recreated if absent, because a thread that stops
			// removes itself from the table.
			BlinkRateThread tempBlinkRateThread = _blinkThreadList.get(ledStatus.getBlinkRate());
			if (tempBlinkRateThread == null)
			{
				tempBlinkRateThread = new BlinkRateThread(ledStatus.getBlinkRate());
				tempBlinkRateThread.start();
				_blinkThreadList.put(ledStatus.getBlinkRate(), tempBlinkRateThread);
			}
			
			tempBlinkRateThread.addListener(updateListener);
			
			ledToUpdateListenerMap.put(ledType, updateListener);
		}
	}
	
	/**
	 * Stops every LED of the device through the per-category overload. The inner map is
	 * concurrent, so removing entries during this loop does not throw
	 * ConcurrentModificationException.
	 */
	public void stopBlink(String deviceName)
	{
		if(_deviceToLEDUpdateMap.containsKey(deviceName))
		{
			Map<Integer, IUpdateLEDListener> ledToUpdateListenerMap = _deviceToLEDUpdateMap.get(deviceName);
			
			for(Integer ledCategory : ledToUpdateListenerMap.keySet())
			{
				stopBlink(deviceName, ledCategory.intValue());
			}
		}		
	}
	
	/**
	 * Finds the listener, detaches it from whichever rate thread holds it and clears it. It then
	 * drops the category entry and, if that was the device's last, the device entry. An unknown
	 * device or category does nothing.
	 */
	public void stopBlink(String deviceName, int ledCategory)
	{
		if(_deviceToLEDUpdateMap.containsKey(deviceName))
		{
			Map<Integer, IUpdateLEDListener> ledToUpdateListenerMap = _deviceToLEDUpdateMap.get(deviceName);
			if(ledToUpdateListenerMap.containsKey(ledCategory))
			{
				IUpdateLEDListener ledUpdateListener = ledToUpdateListenerMap.get(ledCategory);
				
				// Every rate thread is searched because the device map does not record which rate
				// the listener was added under.
				for(Integer blinkRate: _blinkThreadList.keySet())
				{
					BlinkRateThread blinkRateThread = _blinkThreadList.get(blinkRate);
					
					if(blinkRateThread.contains(ledUpdateListener))
					{
						blinkRateThread.removeListener(ledUpdateListener);
						ledUpdateListener.clear();
					}
				}
				
				ledToUpdateListenerMap.remove(ledCategory);
				if (_deviceToLEDUpdateMap.get(deviceName).isEmpty())
				{
					_deviceToLEDUpdateMap.remove(deviceName);
				}
			}
		}		
	}
	
	/**
	 * Stops all Blinkers used for Table View  
	 */
	public void stopAllTableBlinkerThreads()
	{	
		// Walks all devices and categories of this instance while stopBlink removes entries, which
		// the concurrent maps allow.
		for(String deviceName : _deviceToLEDUpdateMap.keySet())
		{
			Map<Integer, IUpdateLEDListener> ledToUpdateListenerMap = _deviceToLEDUpdateMap.get(deviceName);
			
			for(Integer ledCategory : ledToUpdateListenerMap.keySet())
			{
				stopBlink(deviceName, ledCategory.intValue());
			}
		}
	}
	
	/**
	 * Stops all Blinkers used for Detail View  
	 */
	public void stopAllDetailViewBlinkerThreads()
	{
		// Delegates to stopAllTableBlinkerThreads, so it stops every LED registered in this
		// instance, not only detail-view ones.
		stopAllTableBlinkerThreads();
	}
	
	/*****************************************************************************************************************************************************************************
	 * BlinkRateThread 
	 *****************************************************************************************************************************************************************************/
	/**This is a class used for blinking of LEDs
	 */
	private class BlinkRateThread extends Thread
	{
		/**
		 * The copy-on-write set lets run iterate a snapshot while listeners are added or removed
		 * from other threads. A listener appears in it at most once.
		 */
		private CopyOnWriteArraySet<IUpdateLEDListener> _updateLEDListenerList = new CopyOnWriteArraySet<IUpdateLEDListener>();
		private int _blinkRate = 0;
		/**
		 * Per-thread stop flag; this loop runs only while it is false.
		 */
		private volatile boolean _stopBlink = false;
		
		public BlinkRateThread(int blinkRate)
		{
			super("LED Blink Thread");
			this._blinkRate = blinkRate;
		}
		
		public synchronized void addListener(IUpdateLEDListener updateLEDListener)
		{
			_updateLEDListenerList.add(updateLEDListener);
			// Adding a listener clears this thread's stop flag again.
			if(_stopBlink && _updateLEDListenerList.size() > 0)
			{
				_stopBlink = false;
			}
		}
		
		public synchronized void removeListener(IUpdateLEDListener updateLEDListener)
		{
			_updateLEDListenerList.remove(updateLEDListener);
			// Removing the last listener sets the stop flag. run sees it only after its current
			// sleep, and updates already posted to the UI thread still run.
			if(_updateLEDListenerList.size() <= 0)
			{
				_stopBlink = true;
			}
		}
		
		public synchronized boolean contains(IUpdateLEDListener updateLEDListener)
		{
			return _updateLEDListenerList.contains(updateLEDListener);
		}
		
		/**
		 * Clears the stop flag before starting, so a new thread always enters its loop.
		 */
		@Override
		public synchronized void start()
		{
			_stopBlink = false;
			super.start();
		}
		
		@Override
		public void run()
		{
			try
			{
				PlatformCorePlugin.getLogger(LEDBlinker.class).trace("LEDBlinker : Thread started!");
				
				// Each pass posts one asyncExec per listener and then sleeps the blink period.
				// With a 500 ms period, each listener gets about two updateLED calls per second.
				while(!_stopBlink)
				{
					for(final IUpdateLEDListener updateLED : _updateLEDListenerList)
					{
						Display.getDefault().asyncExec(new Runnable() 
						{
							@Override
							public void run() 
							{
								updateLED.updateLED();
							}	
						});
					}
					
					sleep(_blinkRate);
				}

				// The two-argument remove drops this thread only if it is still the table's entry
				// for its rate, so a newer thread for the same rate stays in place.
				_blinkThreadList.remove(_blinkRate, this);
				
				PlatformCorePlugin.getLogger(LEDBlinker.class).trace("LEDBlinker : Thread stopped!");
			}
			catch(InterruptedException e)
			{
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}
}
