package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerGotoProvider;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerLocationProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.Figure;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * 
 * Class which implements the overview ruler function for the ladder editor.
 * Holds the data structures and support functions required for an overview
 * ruler implementation.
 * 
 */
public class LDOverviewRulerHandler implements IProblemMarkerListener, IOverviewRulerHandler
{

	/*
	 * The width of the ruler in pixels
	 */
	private static final int DEFAULT_OVERVIEW_RULER_WIDTH = 13;
	private int _overviewRulerWidth;
	/*
	 * The actual ruler figure
	 */
	private LDOverviewRulerFigure _overviewRulerFigure;

	/*
	 * Provides the marker locations for rung numbers
	 */
	private IOverviewRulerLocationProvider _rulerLocationProvider;

	/*
	 * Navigates to the source of a marker by its rung id
	 */
	private IOverviewRulerGotoProvider _rulerGotoProvider;

	public LDOverviewRulerHandler()
	{
		// The figure reads the width in its constructor, so the width must be set before the
		// figure is created.
		_overviewRulerWidth = DEFAULT_OVERVIEW_RULER_WIDTH;
		_overviewRulerFigure = new LDOverviewRulerFigure(this);
	}
	
	public Figure getOverviewRulerFigure() {
		return _overviewRulerFigure;
	}
	
	public int getOverviewRulerWidth() {
		return _overviewRulerWidth;
	}

	
	public void setRulerLocationProvider(
	        IOverviewRulerLocationProvider locationProvider)
	{
		_rulerLocationProvider = locationProvider;
    }
	
	public void setGotoMarkerProvider(
	        IOverviewRulerGotoProvider rGotoProvider)
	{
		_rulerGotoProvider = rGotoProvider;
    }
	
	public IOverviewRulerGotoProvider getGotoMarkerProvider() {
		return _rulerGotoProvider;
	}
	
	public IOverviewRulerLocationProvider getRulerLocationProvider() {
		return _rulerLocationProvider;
	}
	
	private final ReentrantLock markersUpdateLock = new ReentrantLock();

	/**
	 * Groups markers by the rung number parsed from CODELINE. Each rung gets one wrapper, whose
	 * rung id comes from the first marker seen for that rung. Severity 1 counts as a warning, 2 as
	 * an error, and other values are ignored. The figure update is posted after the lock is
	 * released.
	 */
	public void markersUpdated(Collection<IMarker> markers) {

		/*
		 * Synchronise markers update calls.
		 */

		markersUpdateLock.lock();

		Map<Integer, MarkerWrapper> rungNumberToMarkersMap = new HashMap<Integer, MarkerWrapper>();

		try{
			Iterator iMarkers = markers.iterator();
			while(iMarkers.hasNext()) {
				try {
					Object om = iMarkers.next();
					IMarker m = (IMarker)om;
					// getAttributes can throw CoreException. That marker is logged and skipped,
					// and the rest are still processed.
					if(m.exists() && m.getAttributes() != null) {
						Map<String,Object> attributes = m.getAttributes();

						String rungLocation = (String)attributes.get("CODELINE");
						String rungId = (String)attributes.get("sourceId");

						if(rungLocation != null && rungId != null) {
							int rungNumber = parseRungNumber(rungLocation);
							if(rungNumber >= 0) {
								if(!rungNumberToMarkersMap.containsKey(rungNumber)) {
									rungNumberToMarkersMap.put(rungNumber, new MarkerWrapper(rungId));
								}
								
								MarkerWrapper mw = rungNumberToMarkersMap.get(rungNumber);

								Integer severity = (Integer)attributes.get("severity");
								switch (severity != null ? severity.intValue() : -1) 
								{
									case 1:
										mw.incrementWarningNumber();
										break;
									case 2:
										mw.incrementErrorNumber();
										break;
									default:
										//ignore
										break;
								}
							}
						}
					}
				} catch (CoreException e) {
					// Ignore this marker
					ExceptionLogger.logException(e);
				}
			}
		}finally{
			markersUpdateLock.unlock();
		}

		Runnable mUpdater = new UpdateMarkersRunnable(rungNumberToMarkersMap);
		// Figures may only be changed on the SWT UI thread. asyncExec returns without waiting for
		// the update.
		Display.getDefault().asyncExec(mUpdater);

	}
	
	/**
	 * Provides the rung number of a specific rung from a rung location string, e.g.: Network 3
	 * @param rungLocation
	 * @return the rung number, or -1 if it could not be determined
	 */
	private int parseRungNumber(String rungLocation) {
		
		// The lazy prefix needs at least one character before the first digit run. "Network 12"
		// gives 12, "12" gives 2, and "3" alone gives -1.
		Matcher m = PATTERN_RUNG_NUM.matcher(rungLocation);
		if(m.find()) {
			String d = m.group(2);
			try {
				int rungNumber = Integer.parseInt(d);
				return rungNumber;
			} catch (NumberFormatException e) {
				// The group holds only digits, so this fails only when the number is too large for
				// an int.
				ExceptionLogger.handledException("Could not determine the rung number from the string: " + rungLocation, e);
			}
		}
		
		return -1;
	}
	
	/**
	 * A text followed by the rung number, e.g.:
	 * Network n, where n is the rung number.
	 */
	private final static Pattern PATTERN_RUNG_NUM = Pattern.compile("(.+?)(\\d+)");
	
	private void updateOverviewRulerMarkers(Map<Integer, MarkerWrapper> rungNumberToMarkersMap) {
		
		/*
		 * Remove all marker annotation icons and the header icon from the ruler
		 */
		_overviewRulerFigure.removeAll();
		
		/*
		 * Quit if no annotation markers exist
		 */
		if(rungNumberToMarkersMap == null || rungNumberToMarkersMap.isEmpty()) {
			return;
		}
		
		/*
		 * Update the overview ruler with all existing annotation markers.
		 */
		int totalNumErrors = 0;
		int totalNumWarnings = 0;
		Iterator<Entry<Integer, MarkerWrapper>> rnIter = rungNumberToMarkersMap.entrySet().iterator();
		while(rnIter.hasNext()) {
			Entry<Integer, MarkerWrapper> entry = rnIter.next();
			MarkerWrapper mw = entry.getValue();
			_overviewRulerFigure.addAnnotationRect(entry.getKey().intValue(), mw);
			
			totalNumErrors += mw.numErrors;
			totalNumWarnings += mw.numWarnings;
		}
		
		/*
		 * Update the ruler header icon
		 */
		if(totalNumErrors > 0 || totalNumWarnings > 0) {
			_overviewRulerFigure.addAnnotationHeaderIcon(totalNumErrors, totalNumWarnings);
		}
	}
	
	/**
	 * 
	 * Removes all annotation markers from the overview ruler.
	 */
	
	public void clearAllAnnotations() {
	  
		// A null map makes the runnable clear the ruler without adding anything.
		Runnable mUpdater = new UpdateMarkersRunnable(null);
		Display.getDefault().asyncExec(mUpdater);
	}
	
	private class UpdateMarkersRunnable implements Runnable {
		private Map<Integer,MarkerWrapper> _rnmMap;
		public UpdateMarkersRunnable(Map<Integer, MarkerWrapper> rungNumberToMarkersMap) {
			this._rnmMap = rungNumberToMarkersMap;
		}
		public void run() {
			// The editor may have been disposed while this update was queued.
			if(_overviewRulerFigure == null) {
				return;
			}
			updateOverviewRulerMarkers(_rnmMap);
		}
	}
	
	public void dispose(){
		// Disposing the figure releases all its markers and listeners.
		_overviewRulerFigure.dispose();
		_overviewRulerFigure = null;
	}
	
}
