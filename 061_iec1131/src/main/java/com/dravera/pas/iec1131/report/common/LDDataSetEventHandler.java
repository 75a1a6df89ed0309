/*
 * Scripted BIRT data set that renders ladder diagram images for the report's POUs and produces one
 * row per image. beforeOpen must run before fetch. It loads the POU list, builds the image map
 * keyed by POU name, and publishes the map as the LD_IMAGES report parameter, where
 * LDImageDataEventHandler reads it. fetch sets no column values; it only walks the POUs and their
 * image counts to decide how many rows exist.
 */
package com.dravera.pas.iec1131.report.common;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LDOffscreenEditPartGetter;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import java.io.ByteArrayOutputStream;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class LDDataSetEventHandler extends ScriptedDataSetEventAdapter {

	/**
	 * Position within the current POU's image list; it goes back to 0 whenever fetch moves on to
	 * the next POU.
	 */
	private int _imageIndex = 0;
	private List<POU> _pous = null;
	private int _pouIndex = 0;
	private static Logger logger = null;
	private int _numberOfPous = 0;

	public static String LD_IMAGES = "LD_IMAGES"; //$NON-NLS-1$
	private HashMap<String, List<ByteArrayOutputStream>> imageMap;

	public static int getPageIndex() {
		return 0;
	}

	/**
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LDDataSetEventHandler.class);
		}
		return logger;
	}

	public LDDataSetEventHandler() {
	}

	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		boolean isPrintActiveWindowMode = false;

		// A PRINT_REPORT option equal to YES selects active-window print mode for the offscreen
		// image getter.
		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT"); //$NON-NLS-1$
		isPrintActiveWindowMode = (option != null && option.equals("YES")); //$NON-NLS-1$

		_pous = ReportUtils.getPOUsForReport(reportContext);
		_numberOfPous = _pous.size();

		Object activeEditor = reportContext.getAppContext().get("activeEditor"); //$NON-NLS-1$
		LDOffscreenEditPartGetter lds = new LDOffscreenEditPartGetter(isPrintActiveWindowMode, activeEditor);

		imageMap = lds.getImagesFromOffscreenViewer(_pous);

		reportContext.setParameterValue(LD_IMAGES, imageMap);

	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		// Ends the data set once every POU has been passed.
		if (_pouIndex >= _numberOfPous)
			return false;

		try {
			POU pou = _pous.get(_pouIndex);

			if (imageMap != null) {
				List<ByteArrayOutputStream> arrayListOfImages = imageMap.get(pou.getName());

				// A POU that has no entry in the map still yields exactly one row.
				if (arrayListOfImages == null) {
					++_pouIndex;

					return true;
				}

				// A POU with n images yields n rows, and one with an empty list a single row, as the
				// index is 0 whenever a POU is entered. For example, with 3 images the index goes 0
				// to 1 to 2, and the third call moves on to the next POU.
				if (_imageIndex < arrayListOfImages.size() - 1) {
					++_imageIndex;
					return true;
				} else {
					++_pouIndex;
					_imageIndex = 0;
					return true;
				}

			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
		// Reached when the image map is null or an exception occurred: the POU gives one row and
		// the scan moves on, so a failure never ends the data set early.
		++_pouIndex;
		_imageIndex = 0;
		return true;

	}
}
