/*
 * Watches heap use on one background thread and tells registered listeners when memory crosses a
 * low-free limit in either direction. The single instance is built when the class loads and reads
 * the check period and the warning percentage from preferences. start() launches a low-priority
 * daemon thread running run(), which waits one period on the instance monitor, checks memory and
 * wakes any callers of checkNow(). Listeners are held through weak references and are called only
 * when the warning state changes.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * MemoryWatch class periodically checks the memory usage, and notifies
 * registered listeners when the low memory state changes.
 *
 * Preference Key Value
 * CheckPeriod milli-secs between performing checks.
 * WarnLimit Percentage of free memory below which a warning
 * is generated.  0-100
 */
public class MemoryWatch implements Runnable
{
	private static final MemoryWatch _instance = new MemoryWatch();
	/**
	 * The thread is bound to this instance, and a Thread can be started only once, so a second
	 * start() throws IllegalThreadStateException.
	 */
	private Thread thread = new Thread(this,"Memory watch thread");
	private long _total;
	private long _free;
	private long _limit;
	private boolean _stopping = false;
	private int _period;
	private int _limitPercent;

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(MemoryWatch.class);
	}

	/**
	 * Constructor
	 */
	private MemoryWatch() {
		// Both keys are read from the preference node named by this class's full name.
		_period			= getIntPref("CheckPeriod", 2000); // ms between check
		_limitPercent	= getIntPref("WarnLimit"  ,   20); // % free memory

		// A value outside 0..100, such as 150, is replaced by 20.
		if(_limitPercent>100 || _limitPercent<0){
			getLogger().warn("Invalid memory limit("+_limitPercent+"), using default of 20%");
			_limitPercent=20;
		}
	}

	/**
	 * Starts the thread
	 */
	public static void start() {
		_instance.startWatch();
	}
	private void startWatch() {
		thread.setPriority(Thread.MIN_PRIORITY);
		// As a daemon, the thread does not keep the JVM running on exit.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Stops the thread
	 */
	public static void stop() {
		_instance.stopWatch();
	}
	private void stopWatch() {
		// Setting the flag and notifying under the monitor wakes the waiting loop at once instead
		// of after the period ends; join() then blocks until run() returns.
		synchronized(this) {
			_stopping=true;
			notify();
		}
		try {
			thread.join();
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		Runtime r = Runtime.getRuntime();
		_total = r.maxMemory();
		// For example, a maxMemory of 1,000,000,000 bytes at 20% gives a limit of 200,000,000
		// bytes.
		_limit = _total*_limitPercent/100;

		while(!_stopping) {
			try {
				synchronized (this) {
					// wait() releases the monitor, so stop() and checkNow() can notify and end the
					// wait early; the flag is checked again after waking.
					wait(_period);
					if(!_stopping) {
						checkMemory();
						notifyAll();
					}
				}
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				_stopping=true;
			}
		}
	}
	private boolean _warningState=false;
	private boolean getMemoryWarning(boolean forceGc) {
		Runtime rt = Runtime.getRuntime();
		// Free memory counts the unused part of the allocated heap plus the heap not yet
		// allocated: with a max of 1000 MB, 600 MB allocated and 100 MB of that free, this gives
		// 500 MB.
		long free = rt.freeMemory() + (rt.maxMemory()-rt.totalMemory());
		long freeDiff = free-_free;
		// Only force GC if the memory in low and there are large changes
		forceGc &= _warningState && (freeDiff<(-10000000) || freeDiff>(10000000));
		if(forceGc) {
			//Something changed and there is low memory
			rt.gc();
		}

		_free = rt.freeMemory() + (rt.maxMemory()-rt.totalMemory());
		if(_free<_limit)
			return true;
		else
			return false;
	}
	private void checkMemory() {
		// When the first reading suggests a state change, restoring the earlier free value lets
		// the second reading compare against the same baseline, and only that second result
		// decides.
		long previousFree=_free;
		boolean warning=getMemoryWarning(false);
		if(warning!=_warningState) {
			_free=previousFree;
			warning=getMemoryWarning(true);
		}

		if(warning!=_warningState) {
			if(warning) {
				getLogger().warn("Memory low: "+_free+"bytes free.");
			} else {
				getLogger().warn("Memory no longer low: "+_free+"bytes free.");
			}

			_warningState=warning;
			// Cleared references are gathered and removed after the loop, because removing them
			// during the iteration would break it.
			synchronized(listenerList) {
				Set<WeakReference<IListener>> removals=new HashSet<WeakReference<IListener>>();
				for (WeakReference<IListener> ref : listenerList) {
					IListener listener=ref.get();
					if(listener != null)
						listener.warningChanged(warning);
					else 
						removals.add(ref);
				}
				for(WeakReference<IListener> ref : removals) {
					listenerList.remove(ref);
				}
			}
		}
	}

	/**
	 *  Interface used by listeners.
	 */
	public interface IListener {
		public void warningChanged(boolean warning);
	}
	/**
	 * Weak references mean registration does not keep a listener alive; once it is collected, the
	 * next state change drops it.
	 */
	private Set<WeakReference<IListener>> listenerList = new HashSet<WeakReference<IListener>>();

	private void listen(IListener listner) {
		synchronized(listenerList) {
			listenerList.add(new WeakReference<IListener>(listner));
		}
	}
	public static void registerListener(IListener listener) {
		_instance.listen(listener);
	}

	private void dontListen(IListener listener) {
		synchronized(listenerList) {
			WeakReference<IListener> remove=null;
			// Only the first matching entry is removed, even if the same listener was registered
			// more than once.
			for(WeakReference<IListener> ref : listenerList) {
				if(ref.get()==listener) {
					remove=ref;
					break;
				}
			}
			if(remove!=null)
				listenerList.remove(remove);
		}
	}
	public static void unregisterListener(IListener listener) {
		_instance.dontListen(listener);
	}

	public static boolean checkNow() {
		return _instance.forceCheck();
	}
	private boolean forceCheck() {
		synchronized(this) {
			// With no running thread, the last known state is returned without waiting for a new
			// check.
			if(_stopping || !thread.isAlive())
				return _warningState;
			notify();
			try {
				// Blocks until run() calls notifyAll after a check, so the state returned reflects
				// that check.
				wait();
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
			}
		}
		return _warningState;
	}

	private static int getIntPref(String key, int defaultValue) {
		IPreferencesService service = Platform.getPreferencesService();
		int val = service.getInt(MemoryWatch.class.getName(),key,defaultValue,null);
		getLogger().debug(key+" = "+val);
		return val;
	}
}
