package com.dravera.pas.platform.license.report.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.report.Activator;
import com.dravera.pas.platform.license.report.internal.resources.Messages;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * This class is used to complete the data adapter used by the footer portion of
 * license certificate.
 * 
 */
public class LicenseFooterScriptAdapter extends ScriptedDataSetEventAdapter {

	/** Indicates the number of records processed by this adapter. */
	private int rowNumber = 0;

	/** The path to the icons sub-folder. */
	private final String ICONS_FOLDER = "/icons/";

	/** The name of the image file representing the company seal. */
	private final String SEAL_IMAGE = "companySeal.gif";

	// The data columns used by this data adapter
	private final int DATA_COLUMN_COMPANY_NAME = 1;
	/**
	 * Column indices must match the column order of the footer data set in the report design.
	 */
	private final int DATA_COLUMN_COMPANY_ADDRESS1 = 2;
	private final int DATA_COLUMN_COMPANY_ADDRESS2 = 3;
	private final int DATA_COLUMN_COMPANY_ADDRESS3 = 4;
	private final int DATA_COLUMN_COMPANY_TELEPHONE = 5;
	private final int DATA_COLUMN_COMPANY_FAX = 6;
	private final int DATA_COLUMN_COMPANY_EMAIL = 7;
	private final int DATA_COLUMN_COMPANY_WEB = 8;
	private final int DATA_COLUMN_COMPANY_SEAL = 9;
	private static Logger logger = null;

	/**
	 * Returns the logger if its not been loaded already.. if it has then that
	 * instance is returned
	 * 
	 * @return Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			// Logs under the LicenseHolderDetailsScriptAdapter logger, not this class's own.
			logger = PlatformCorePlugin.getLogger(LicenseHolderDetailsScriptAdapter.class);
		}
		return logger;
	}

	/**
	 * To process the row based on the collection of information passed to it.
	 * 
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#fetch(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance,
	 *      org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow)
	 */
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {

		// We have no more rows to process
		if (this.rowNumber > 0) {
			// The footer has exactly one row: the first call fills it and every later call ends
			// the data set.
			return false;
		}

		// Look up the company seal image
		Activator.getDefault().getImageRegistry().get("icons.companySeal.gif");

		// Only ScriptException is caught; the row is then still returned with whatever columns
		// were set before the failure.
		try {

			// Store the company details
			row.setColumnValue(this.DATA_COLUMN_COMPANY_NAME, Messages.COMPANY_NAME);
			row.setColumnValue(this.DATA_COLUMN_COMPANY_ADDRESS1, Messages.COMPANY_ADDRESS1);
			row.setColumnValue(this.DATA_COLUMN_COMPANY_ADDRESS2, Messages.COMPANY_ADDRESS2);
			row.setColumnValue(this.DATA_COLUMN_COMPANY_ADDRESS3, Messages.COMPANY_ADDRESS3);
			row.setColumnValue(this.DATA_COLUMN_COMPANY_TELEPHONE, Messages.COMPANY_TELEPHONE);
			row.setColumnValue(this.DATA_COLUMN_COMPANY_FAX, Messages.COMPANY_FAX);
			row.setColumnValue(this.DATA_COLUMN_COMPANY_EMAIL, Messages.COMPANY_EMAIL);
			row.setColumnValue(this.DATA_COLUMN_COMPANY_WEB, Messages.COMPANY_WEB);

		} catch (ScriptException scriptException) {
			ExceptionLogger.logException(scriptException);
			getLogger().error("Error generating license certificate", scriptException);
		}

		// Increment the record count
		this.rowNumber++;

		return true; // Will process the row
	}
}
