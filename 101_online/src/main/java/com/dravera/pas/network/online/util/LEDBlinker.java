package com.dravera.pas.network.online.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Blinks a 'virtual' LED as seen on device node.
 * 
 *
 */
public class LEDBlinker
{
	/*************************************************************************
	 * ThreadGroups
	 *************************************************************************/

	/**
	 * ThreadGroup to which all table LED blink threads belong.
	 */
	private static ThreadGroup _tableThreadGroup;

	/**
	 * ThreadGroup to which all detail view LED blink threads belong.
	 */
	private static ThreadGroup _detailViewThreadGroup;

	/**
	 * Internal Thread ID used for assigning a unique 
	 * thread name.
	 */
	private static int THREAD_ID;

	/*************************************************************************
	 * Attributes
	 *************************************************************************/

	/**
	 * Singleton instance.
	 */
	private static LEDBlinker _ledBlinker;

	/**
	 * Table of TableItem entries of all diagnostic table LEDs that are currently blinking.
	 */
	private ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread> _diagBlinkers;

	/**
	 * Table of TableItem entries of all ST resource table LEDs that are currently blinking.
	 */
	private ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread> _stResourceBlinkers;

	/**
	 * Table of TableItem entries of all FS resource table LEDs that are currently blinking.
	 */
	private ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread> _fsResourceBlinkers;

	/**
	 * Table of TableItem entries of all media table LEDs that are currently blinking.
	 */
	private ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread> _mediaBlinkers;


	/*************************************************************************
	 * Constructors
	 *************************************************************************/


	private LEDBlinker()
	{
		// Blinker threads join these groups, and the stopAll methods find them only through this
		// membership.
		_tableThreadGroup = new ThreadGroup("TableLEDS");
		_detailViewThreadGroup = new ThreadGroup("DetailViewLEDS");
		_diagBlinkers = new ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread>();
		_stResourceBlinkers = new ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread>();
		_fsResourceBlinkers = new ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread>();
		_mediaBlinkers = new ConcurrentHashMap<TableItem, LEDBlinker.BlinkerThread>();
	}

	/*************************************************************************
	 * Public Methods
	 *************************************************************************/


	public static LEDBlinker instance()
	{
		// Created lazily on the first call.
		if (_ledBlinker == null )
		{
			_ledBlinker = new LEDBlinker();
			// The counter is reset only when the singleton is created.
			THREAD_ID = 0;
		}
		return _ledBlinker;
	}



	/*************************************************************************
	 * Private Methods
	 *************************************************************************/

	/**
	 * @return The name for the currently unnamed blinker thread.
	 */
	private static String nextThreadName( String prefix )
	{
		// A single counter serves all prefixes. With prefix "TableBlinker" and THREAD_ID 4, this
		// returns "TableBlinker4" and leaves THREAD_ID at 5.
		StringBuilder builder = new StringBuilder( prefix );
		builder.append( Integer.toString( THREAD_ID++ ) );
		return builder.toString();
	}

	/*************************************************************************
	 * Table Blinker Methods
	 *************************************************************************/

	/**
	 * Places the LED at the desired blink rate in the device table.
	 * 
	 * @param item TableItem associated to the device.
	 * @param gc GC of the device node canvas.
	 * @param x X-axis pos of LED in Device node.
	 * @param y Y-axis pos of LED in Device node.
	 * @param type Specifies the LED to change. (0 Diagnostic, 1 ST Resource, 2 Media, 3 FS Resource)
	 */
	public void blink(TableItem item, GC gc, int x, int y, int type) 
	{
		// Type 0 is diagnostic, 1 is ST resource, 2 is media and 3 is FS resource. For any other
		// value the thread started below is stored in no map.
		BlinkerThread blinkThread = null;

		switch (type) 
		{
		case 0: // diagnostic
			blinkThread = _diagBlinkers.get(item);
			break;
		case 1: // ST resource
			blinkThread = _stResourceBlinkers.get(item);
			break;
		case 2: // media
			blinkThread = _mediaBlinkers.get(item);
			break;
		case 3: // FS resource
			blinkThread = _fsResourceBlinkers.get(item);
			break;
		}

		// An item that already blinks keeps its thread. It only takes the current background as
		// its colour and moves to the new position. A stopped thread is replaced by a new one.
		if( blinkThread != null && blinkThread.isAlive() && !blinkThread._suspended )
		{
			blinkThread.setColour(gc.getBackground());
			blinkThread.updatePosition(x, y, gc, item);
		}
		else
		{
			blinkThread = new BlinkerThread(item, gc, x, y);		// create new blinking thread
			// The thread is started before it is stored in the map.
			blinkThread.start();

			switch (type) 
			{
			case 0:
				_diagBlinkers.put(item, blinkThread);
				break;
			case 1:
				_stResourceBlinkers.put(item, blinkThread);
				break;
			case 2:
				_mediaBlinkers.put(item, blinkThread);
				break;
			case 3:
				_fsResourceBlinkers.put(item, blinkThread);
				break;
			}
		}
	}


	public void stopBlink(String deviceName) 
	{
		// Interrupt all blinker threads belonging to deviceName
		final Set<TableItem> diagBlinkTableItems = _diagBlinkers.keySet();

		// Item text must be read on the UI thread. syncExec blocks until the loop has finished.
		Display.getDefault().syncExec(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Disposed items are skipped and stay in the map.
				for (TableItem currDiagBlinkTableItem : diagBlinkTableItems) 
				{
					if(currDiagBlinkTableItem.isDisposed()) 
					{
						continue;
					}

					// column 0 holds the device name
					String tableItemDeviceName = currDiagBlinkTableItem.getText(0);

					// The match needs the exact device name in column 0.
					if(tableItemDeviceName.equals(deviceName)) 
					{
						// The thread is stopped before its entry is removed, because
						// stopBlink(item, type) finds the thread through this map.
						stopBlink(currDiagBlinkTableItem, 0);
						// Removing entries while iterating is allowed on a ConcurrentHashMap key
						// set.
						_diagBlinkers.remove(currDiagBlinkTableItem);
					}
				}	
			}
		});

		// Interrupt all st resource blinker threads belonging to deviceName
		final Set<TableItem> stResourceBlinkTableItems = _stResourceBlinkers.keySet();

		Display.getDefault().syncExec(new Runnable() 
		{
			@Override
			public void run() 
			{
				for (TableItem currSTResourceBlinkTableItem : stResourceBlinkTableItems) 
				{
					if(currSTResourceBlinkTableItem.isDisposed()) 
					{
						continue;
					}

					String tableItemDeviceName = currSTResourceBlinkTableItem.getText(0);

					if(tableItemDeviceName.equals(deviceName)) 
					{
						stopBlink(currSTResourceBlinkTableItem, 1);
						_stResourceBlinkers.remove(currSTResourceBlinkTableItem);
					}
				}	
			}
		});


		// Interrupt all fs resource blinker threads belonging to deviceName
		final Set<TableItem> fsResourceBlinkTableItems = _fsResourceBlinkers.keySet();

		Display.getDefault().syncExec(new Runnable() 
		{
			@Override
			public void run() 
			{
				for (TableItem currFSResourceBlinkTableItem : fsResourceBlinkTableItems) 
				{
					if(currFSResourceBlinkTableItem.isDisposed()) 
					{
						continue;
					}

					String tableItemDeviceName = currFSResourceBlinkTableItem.getText(0);

					if(tableItemDeviceName.equals(deviceName)) 
					{
						stopBlink(currFSResourceBlinkTableItem, 3);
						_fsResourceBlinkers.remove(currFSResourceBlinkTableItem);
					}
				}	
			}
		});

		// Interrupt all media blinker threads belonging to deviceName
		final Set<TableItem> mediaBlinkTableItems = _mediaBlinkers.keySet();

		Display.getDefault().syncExec(new Runnable() 
		{
			@Override
			public void run() 
			{
				for (TableItem currMediaBlinkTableItem : mediaBlinkTableItems) 
				{
					if(currMediaBlinkTableItem.isDisposed()) 
					{
						continue;
					}

					String tableItemDeviceName = currMediaBlinkTableItem.getText(0);

					if(tableItemDeviceName.equals(deviceName)) 
					{
						stopBlink(currMediaBlinkTableItem, 2);
						_mediaBlinkers.remove(currMediaBlinkTableItem);
					}
				}	
			}
		});

	}

	
	/**
	 * This only flags the mapped thread to stop and leaves its map entry in place. An unknown item
	 * or type does nothing.
	 */
	public void stopBlink(TableItem item, int type) 
	{
		if( type == 0 )
		{
			BlinkerThread thread = _diagBlinkers.get(item);
			if(thread != null)
			{
				thread.interrupt();
			}
		}
		else if( type == 1 )
		{
			BlinkerThread thread = _stResourceBlinkers.get(item);
			if(thread != null)
			{
				thread.interrupt();
			}
		}
		else if( type == 3 )
		{
			BlinkerThread thread = _fsResourceBlinkers.get(item);
			if(thread != null)
			{
				thread.interrupt();
			}
		}
		else if( type == 2 )
		{
			BlinkerThread thread = _mediaBlinkers.get(item);
			if(thread != null)
			{
				thread.interrupt();
			}
		}
	}


	/*************************************************************************
	 * Detail View Methods
	 *************************************************************************/

	/**
	 * Blinks a LED at a specified blinking rate. Currently only supports 1Hz and 2Hz.
	 * 
	 * @param text The detailView Composte.
	 * @param gc GC of the detailView.
	 * @param x X-axis pos of the LED in the detailView.
	 * @param y Y-axis pos of the LED in the detailView.
	 * @param blinkRateHz Blink Rate Hz. (1Hz or 2Hz)
	 */
	public void blink(final Text text, GC gc, int x, int y, int blinkRateHz) 
	{
		// The thread is kept in the Text data under this class name, one per Text.
		Object blinkThreadObj = text.getData(getClass().getName());

		if(blinkThreadObj != null)
		{
			BlinkerThread blinkThread = (BlinkerThread)blinkThreadObj;
			// The existing thread is moved and stopped. The thread started below takes its
			// place in the Text data.
			blinkThread.updatePosition(x, y, gc, text);
			blinkThread.interrupt();
		}

		BlinkerThread blinkThread = new BlinkerThread(text, gc, x, y, blinkRateHz);		// create new blinking thread
		blinkThread.start();
		text.setData(this.getClass().getName(), blinkThread);
	}

	/**
	 * Blinks a LED at a specified blinking rate. Currently only supports 1Hz and 2Hz.
	 * 
	 * @param text The detailView text.
	 * @param gc GC of the detailView.
	 * @param x X-axis pos of the LED in the detailView.
	 * @param y Y-axis pos of the LED in the detailView.
	 * @param blinkRateHz Blink Rate Hz. (1Hz or 2Hz)
	 * @param type detailView LED type. (Diagnostic, Resource)
	 */
	public void blink(final Text text, GC gc, int x, int y, int blinkRateHz, String type) 
	{
		Object blinkThreadObj = text.getData(getClass().getName());

		if(blinkThreadObj != null)
		{
			BlinkerThread blinkThread = (BlinkerThread)blinkThreadObj;
			blinkThread.updatePosition(x, y, gc, text);
			blinkThread.interrupt();
		}

		BlinkerThread blinkThread = new BlinkerThread(text, gc, x, y, blinkRateHz, type);		// create new blinking thread
		blinkThread.start();
		text.setData(this.getClass().getName(), blinkThread);
	}

	/**
	 * Blinks the detailView LED, or moves it if it already blinks.
	 * 
	 * @param text The detailView Composte.
	 * @param gc GC of the detailView.
	 * @param x X-axis pos of the LED in the detailView.
	 * @param y Y-axis pos of the LED in the detailView.
	 * @param type detailView LED type. (Diagnostic, Resource)
	 */
	public void blink(final Text text, GC gc, int x, int y, String type) 
	{
		Object blinkThreadObj = text.getData(getClass().getName());

		// Only this overload reuses a running thread instead of starting another one.
		if(blinkThreadObj != null && ((BlinkerThread)blinkThreadObj).isAlive() && !((BlinkerThread)blinkThreadObj)._suspended)
		{
			BlinkerThread blinkThread = (BlinkerThread)blinkThreadObj;
			blinkThread.updatePosition(x, y, gc, text);
		}
		else
		{
			BlinkerThread blinkThread = new BlinkerThread(text, gc, x, y, type);		// create new blinking thread
			blinkThread.start();
			text.setData(this.getClass().getName(), blinkThread);
		}



	}


	/*************************************************************************
	 * Private Classes
	 *************************************************************************/

	/**
	 * The blinker thread blinkes on device node LEDs.
	 * 
	 * 
	 *
	 */
	public class BlinkerThread extends Thread 
	{
		/**
		 * Blink period for 2Hz
		 */
		private static final int BLINK_PERIOD_2HZ = 500;

		/**
		 * Blink period for 1Hz
		 */
		private static final int BLINK_PERIOD_1HZ = 1000;

		/**
		 * GC used to draw LED on device node.
		 */
		private GC _gc;

		/**
		 * Start x position of the LED.
		 */
		private int _x, _y;

		/**
		 * Original colour of the LED.
		 */
		private Color _origColor;

		/**
		 * Whether the LED is on or off.
		 */
		private boolean _blinkOn = true;

		/**
		 * Set to true for stopping the blinking.
		 */
		private boolean _suspended = false;

		/**
		 * Represents the current blink rate in Hz.
		 *
		 */
		private int _blinkRateHz = BLINK_PERIOD_1HZ;


		/*************************************************************************
		 * Constructors
		 *************************************************************************/

		/**
		 * Blinker thread used by the TableView editor.
		 * 
		 * @param item TableItem reference.
		 * @param gc GC used to draw the led blink on the devce node.
		 * @param x X-axis pox of the Table LED.
		 * @param y Y-axis pos of the Table LED.
		 */
		public BlinkerThread(TableItem item, GC gc, int x, int y)
		{
			// Table threads are named "TableBlinker" followed by the shared counter.
			super( _tableThreadGroup, nextThreadName("TableBlinker"));

			// A GC of its own on the table control, for this thread to draw with.
			_gc = new GC(item.getParent());
			_gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			_x = x;
			_y = y;
			// The LED toggles between this colour and white.
			_origColor = gc.getBackground();

		}

		/**
		 * Blinker thread used by the Detail View of the editor.
		 * 
		 * @param text detail view Text.
		 * @param gc GC used to draw the led blink on the devce node.
		 * @param x X-axis pox of the detail view LED.
		 * @param y Y-axis pos of the detail view LED.
		 */
		public BlinkerThread(Text text, GC gc, int x, int y, int blinkRateHz)
		{
			super( _detailViewThreadGroup, nextThreadName("DetailViewBlinker"));

			_gc = new GC(text);
			_x = x;
			_y = y;
			// The outline is drawn once here. The blinking only refills its inside.
			_gc.drawRectangle(x, y, OnlineNetworkColours.LED_SIZE, OnlineNetworkColours.LED_SIZE);
			_origColor = gc.getBackground();

			// Only the value 500 selects the 500 ms period. Any other value keeps 1000 ms.
			if(blinkRateHz == 500) 
			{
				_blinkRateHz = BLINK_PERIOD_2HZ;
			}
		}

		/**
		 * Blinker thread used by the details page.
		 * 
		 * @param text detail view Text.
		 * @param gc GC used to draw the led blink on the devce node.
		 * @param x X-axis pox of the detail view LED.
		 * @param y Y-axis pos of the detail view LED.
		 */
		public BlinkerThread(Text text, GC gc, int x, int y, int blinkRateHz, String type)
		{
			// The name is type plus counter, so stopDetailViewBlinkerThread(type) can find it by
			// prefix. For example, "Diag" with counter 7 gives "Diag7", and a null type gives
			// "null7".
			super( _detailViewThreadGroup, nextThreadName(String.valueOf(type)));

			_gc = new GC(text);
			_x = x;
			_y = y;
			_gc.drawRectangle(x, y, OnlineNetworkColours.LED_SIZE, OnlineNetworkColours.LED_SIZE);
			_origColor = gc.getBackground();

			if(blinkRateHz == 500) 
			{
				_blinkRateHz = BLINK_PERIOD_2HZ;
			}
		}

		/**
		 * Blinker thread used by the detail View of the NET4pas editor.
		 * 
		 * @param text detail view Text.
		 * @param gc GC used to draw the led blink on the devce node.
		 * @param x X-axis pox of the detail view LED.
		 * @param y Y-axis pos of the detail view LED.
		 */
		public BlinkerThread(Text text, GC gc, int x, int y, String type)
		{
			super( _detailViewThreadGroup, nextThreadName(String.valueOf(type)));

			_gc = new GC(text);
			_gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
			_x = x;
			_y = y;
			_origColor = gc.getBackground();
		}

		/*************************************************************************
		 * Public Methods
		 *************************************************************************/

		public void setColour(Color color) 
		{
			_origColor = color;
		}

		/*************************************************************************
		 * Runnable Methods
		 *************************************************************************/

		/**
		 * Toggles the LED colour until suspended or the GC is disposed.
		 */
		public void run() 
		{
			// A stop requested before run begins ends the thread here.
			if( _suspended )
			{
				disposeGC();
				return;
			}

			if( _gc.isDisposed() )
			{
				return;
			}

			try 
			{
				// The loop ends once stopping is flagged or the GC is disposed.
				while( !_suspended && !_gc.isDisposed()) 
				{
					// This Thread object is never started. syncExec only runs its run() on the UI
					// thread.
					Thread displayThread = new Thread()
					{
						/*************************************************************************
						 * Public Methods
						 *************************************************************************/

						public void run() 
						{
							// While _blinkOn is true the LED shows its colour, so this step paints
							// it white.
							if( _blinkOn ) // led off
							{
								if (!_gc.isDisposed()) 
								{
									_gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
									_blinkOn = false;
								}	
							} 
							else // led on
							{
								if (!_gc.isDisposed()) 
								{
									_gc.setBackground(_origColor);
									_blinkOn = true;
								}
							}

							if (!_gc.isDisposed()) 
							{
								// The 1 pixel offset with size LED_SIZE - 1 (10) fills the inside
								// and keeps the outline spanning x to x + 11.
								_gc.fillRectangle(_x + 1, _y + 1, OnlineNetworkColours.LED_SIZE -1 , OnlineNetworkColours.LED_SIZE - 1);
							}
						}
					};

					// This thread waits until the UI thread has painted.
					Display.getDefault().syncExec(displayThread);

					// Each sleep holds one state. At 1000 ms a full on/off cycle takes 2 s.
					if (!Thread.interrupted() && !_suspended) 
					{
						Thread.sleep(_blinkRateHz);
					}
				}
			} 
			catch (InterruptedException ex) 
			{
				// The catch lies outside the loop, so a sleep interruption ends the blinking.
				ExceptionLogger.logException(ex);
			} 
			catch (Exception ex) 
			{
				ExceptionLogger.logException(ex);

			}
			finally
			{
				disposeGC();
			}
		}

		/**
		 * Disposes the GC of this thread on the UI thread.
		 */
		private void disposeGC()
		{
			try
			{
				Display.getDefault().syncExec(new Runnable()
				{
					@Override
					public void run()
					{
						if( !_gc.isDisposed() )
						{
							_gc.dispose();
						}
					}
				});
			}
			catch (Exception ex)
			{
				ExceptionLogger.logException(ex);
			}
		}

		/**
		 * The GC is only recreated when the position changes.
		 */
		public void updatePosition(int x, int y, GC gc, TableItem item) 
		{
			if(_x != x || _y != y) 
			{
				_x = x;
				_y = y;
				if( !_gc.isDisposed() )
				{
					_gc.dispose();
				}
				_gc = new GC(item.getParent());
			}
		}

		public void updatePosition(int x, int y, GC gc, Text text) 
		{
			if(_x != x || _y != y) 
			{
				_x = x;
				_y = y;
				if( !_gc.isDisposed() )
				{
					_gc.dispose();
				}
				_gc = new GC(text);
			}
		}

		/**
		 * This overrides Thread.interrupt and only sets the flag. The thread ends after its
		 * current sleep or paint, within one period.
		 */
		public void interrupt() 
		{
			try 
			{
				_suspended = true;
			} 
			catch (Exception ex) 
			{
				ExceptionLogger.logException(ex);
			} 
		}
	}


	/*************************************************************************
	 * Public Table Blinker Methods
	 *************************************************************************/

	/** 
	 * Stops all all table LED blink threads.
	 */
	public void stopAllTableBlinkerThreads()
	{
		try 
		{
			// activeCount is an estimate and enumerate fills at most the array length, so threads
			// started meanwhile can be missed. Unused slots remain null.
			Thread[] threads = new Thread[_tableThreadGroup.activeCount()];
			_tableThreadGroup.enumerate(threads);

			for(int i = 0; i < threads.length; i++) 
			{
				if(threads[i] != null) 
				{
					// Dispatch reaches the BlinkerThread override, which only flags the stop.
					threads[i].interrupt();
				}
			}

			// With the maps cleared, the next table blink() starts fresh threads.
			_diagBlinkers.clear();
			_stResourceBlinkers.clear();
			_fsResourceBlinkers.clear();
			_mediaBlinkers.clear();

		} 
		catch (Exception ex) 
		{
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(LEDBlinker.class).error(ex.getMessage(),ex);
		}

	}

	/*************************************************************************
	 * Public Detail View Blinker Methods
	 *************************************************************************/

	/** 
	 * Stops all all detail view LED blink threads.
	 */
	public void stopAllDetailViewBlinkerThreads()
	{
		try 
		{
			Thread[] threads = new Thread[_detailViewThreadGroup.activeCount()];
			_detailViewThreadGroup.enumerate(threads);

			for(int i = 0; i < threads.length; i++) 
			{
				if(threads[i] != null) 
				{
					threads[i].interrupt();
					threads[i] = null;
				}
			}

			threads = null;

		} 
		catch (Exception ex) 
		{
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(LEDBlinker.class).error(ex.getMessage(),ex);
		}
	}

	
	
	/**
	 * Matching is by name prefix. For example, type "Res" stops both "Res3" and "Resource5".
	 */
	public void stopDetailViewBlinkerThread(String type) 
	{
		try 
		{
			Thread[] threads = new Thread[_detailViewThreadGroup.activeCount()];
			_detailViewThreadGroup.enumerate(threads);

			for(int i = 0; i < threads.length; i++) 
			{
				if(threads[i] != null) 
				{
					if(threads[i].getName().startsWith(type)) 
					{
						threads[i].interrupt();
						threads[i] = null;
					}
				}
			}

		} 
		catch (Exception ex) 
		{
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(LEDBlinker.class).error(ex.getMessage(),ex);
		}
	}
}
