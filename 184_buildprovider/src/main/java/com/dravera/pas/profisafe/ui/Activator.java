package com.dravera.pas.profisafe.ui;

import org.eclipse.core.runtime.ListenerList;

/**
 * The PROFIsafe side's record of a running PROFIBUS automap: the automap tells it when it starts
 * and when it has finished, and it passes both on to its listeners (parts that must not react to
 * the PROFIBUS configuration while the automap rebuilds it). One instance for the program.
 */
public class Activator {

	/** Told when a PROFIBUS automap starts and when it has finished. */
	public interface IAutoMapListener {
		void autoMapStarted();

		void autoMapFinished();
	}

	private static final Activator plugin = new Activator();

	private final ListenerList listeners = new ListenerList();

	/**
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public void addAutoMapListener(IAutoMapListener listener) {
		listeners.add(listener);
	}

	public void removeAutoMapListener(IAutoMapListener listener) {
		listeners.remove(listener);
	}

	public void notifyAutoMapStarted() {
		for (Object listener : listeners.getListeners()) {
			((IAutoMapListener) listener).autoMapStarted();
		}
	}

	public void notifyAutoMapFinished() {
		for (Object listener : listeners.getListeners()) {
			((IAutoMapListener) listener).autoMapFinished();
		}
	}
}
