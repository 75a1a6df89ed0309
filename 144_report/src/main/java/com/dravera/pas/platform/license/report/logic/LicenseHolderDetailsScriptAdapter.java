package com.dravera.pas.platform.license.report.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.CheckSumFormatter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.report.internal.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IDataSetRow;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * Script adapter class for processing row data on the licence holder details
 * page.
 * 
 */
public class LicenseHolderDetailsScriptAdapter extends ScriptedDataSetEventAdapter {

	// -- Private static final data

	/** The maximum number of characters per line */
	private static final int MAX_UNWRAPPED_WORD_LENGTH = 11;
	/**
	 * Licensee name and address lines are wrapped at 45 characters, the other text columns at 11.
	 */
	private static final int MAX_UNWRAPPED_COMPANY_WORD_LENGTH = 45;

	/** The current logger */
	private static Logger logger = null;

	// -- Private data
	/** We need to use the same date/time across the license certificate */
	private GregorianCalendar licenseTimeDate = null;

	/** The counter of processed rows */
	private int _rowNumber = 1;

	/** The current pasProject */
	private IPasProject pasProject = null;

	/**
	 * Returns the logger if its not been loaded already.. if it has then that
	 * instance is returned
	 * 
	 * @return Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LicenseHolderDetailsScriptAdapter.class);
		}
		return logger;
	}

	/**
	 * This method is invoked before the report is processed. Here the active
	 * project is obtained and the license date/time is calculated.
	 * 
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#open(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance)
	 */
	public void open(IDataSetInstance dataSet) {

		this.pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		this.licenseTimeDate = calculateLicenseTimeDate();
	}

	/**
	 * Only forwards to the base implementation.
	 */
	@Override
	public void onFetch(IDataSetInstance idatasetinstance, IDataSetRow idatasetrow, IReportContext ireportcontext)
			throws ScriptException {
		super.onFetch(idatasetinstance, idatasetrow, ireportcontext);
	}

	/**
	 * Emits one row holding both the licensee details and the issuing company details.
	 */
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		// Create the necessary data
		List<String> basicLicenseInfo = LicenseReportManager.getLicenseManger().getBasicLicenseInfo();

		// All lookups run before the row check and outside the try block, so they also run on the
		// final call, and a failure here, such as a list shorter than 9 entries, propagates out of
		// fetch. Index 0 is not read.
		final String issuerName = basicLicenseInfo.get(1);
		final String serialNo = basicLicenseInfo.get(8);

		final String contactName = basicLicenseInfo.get(2);
		final String contactPhoneNumber = basicLicenseInfo.get(3);
		final String contactFaxNumber = basicLicenseInfo.get(4);
		final String contactEMail = basicLicenseInfo.get(5);
		final String pilzInternetAddress = basicLicenseInfo.get(6);
		final String referenceNo = basicLicenseInfo.get(7);

		// Licensee details
		List<String> addressDetailsInfo = LicenseReportManager.getLicenseManger().getAddressDetailsInfo();
		// The address list must hold at least 7 entries; index 0 is not read.
		String companyName = addressDetailsInfo.get(1);
		String addressDetail1 = addressDetailsInfo.get(2);
		String addressDetail2 = addressDetailsInfo.get(3);
		String addressDetail3 = addressDetailsInfo.get(4);
		String city = addressDetailsInfo.get(5);
		String country = addressDetailsInfo.get(6);

		final String licenseId = LicenseReportManager.getLicenseManger().getLicenseCertifiateName();
		// Needs open to have run first, otherwise pasProject is still null.
		final String projectName = this.pasProject.getModel().getName();

		// Get the licence manager instance and use it to obtain the cost of the
		// project and the project credits
		LicenseManager licenseManager = LicenseManager.getInstance(this.pasProject);
		final String projectValue = String.valueOf(licenseManager.getCostManager().getProjectCost());
		final String projectCredits = String.valueOf(licenseManager.getProjectLicense().getProjectCredit().getAmount());

		// Get the current user
		final String createdBy = System.getProperty("user.name");

		// Both are formatted before wrapping, so the scheme prefix counts towards the wrap width.
		String email = formatEMailAddress(contactEMail);
		String internet = formatWebAddress(pilzInternetAddress);

		// We have no more rows to process
		if (this._rowNumber > 1) {
			return false;
		}

		try {

			row.setColumnValue(1, wrapCompany(companyName));
			row.setColumnValue(2, wrapCompany(addressDetail1));
			row.setColumnValue(3, wrapCompany(addressDetail2));
			row.setColumnValue(4, wrapCompany(addressDetail3));
			row.setColumnValue(5, wrapCompany(city));
			row.setColumnValue(6, wrapCompany(country));

			row.setColumnValue(7, wrap(licenseId));
			row.setColumnValue(8, wrap(projectName));
			row.setColumnValue(9, getBuildFailsafeCRC());
			// Column 10 is never set by this adapter.
			row.setColumnValue(11, projectValue);
			row.setColumnValue(12, projectCredits);

			row.setColumnValue(13, createdBy);
			row.setColumnValue(14, this.licenseTimeDate.getTime());

			// The data items for the licence manager company
			row.setColumnValue(15, wrap(issuerName));
			// Serial number goes to column 22, separate from the 15 to 21 block that follows.
			row.setColumnValue(22, wrap(serialNo));
			row.setColumnValue(16, wrap(contactName));
			row.setColumnValue(17, wrap(contactPhoneNumber));

			row.setColumnValue(18, wrap(contactFaxNumber));
			row.setColumnValue(19, wrap(email));
			row.setColumnValue(20, wrap(internet));
			row.setColumnValue(21, referenceNo);

		} catch (Exception e) {
			// Failures while filling are only logged; the row is still emitted and counted.
			ExceptionLogger.logException(e);

		}

		// Increment the record count
		this._rowNumber++;

		return true; // We wish to process the row data
	}

	/**
	 * Prefixes the web address with a scheme if it has none.
	 * 
	 * @param pilzInternetAddress
	 * @return the web address, or an empty string
	 */
	private String formatWebAddress(final String pilzInternetAddress) {

		String internet;
		if ((pilzInternetAddress != null) && (!pilzInternetAddress.isEmpty())) {
			if (!pilzInternetAddress.startsWith("http://") && !pilzInternetAddress.startsWith("https://")) {
				internet = new StringBuilder("http://").append(pilzInternetAddress).toString();
			} else {
				internet = pilzInternetAddress;
			}
		} else {
			// Null and empty both give an empty string, so the column is never null.
			internet = "";
		}

		return internet;
	}

	/**
	 * Prefixes the e-mail address with "mailto:".
	 * 
	 * @param contactEMail
	 * @return the e-mail link, or an empty string
	 */
	private String formatEMailAddress(final String contactEMail) {

		String internet = null;
		if ((contactEMail != null) && (!contactEMail.isEmpty())) {
			internet = new StringBuilder("mailto:").append(contactEMail).toString();
		} else {
			internet = "";
		}

		return internet;
	}

	/**
	 * Returns the current date and time, to the minute.
	 * 
	 * @return the license date/time
	 */
	private GregorianCalendar calculateLicenseTimeDate() {
		// The current date and time of the license generation
		Calendar cal = Calendar.getInstance();
		// Seconds and milliseconds are dropped: 14:37:52.120 becomes 14:37:00.000 on the same day,
		// in the default time zone.
		GregorianCalendar licenseDate = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
				.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
		return licenseDate;
	}

	/**
	 * Returns the formatted failsafe checksum of the project.
	 * 
	 * @return the checksum or the ST project label
	 */
	private String getBuildFailsafeCRC() {

		// Get the failsafe checksum
		String buildCRC = this.pasProject.getDisplayFSCheckSum();

		// Format the failsafe checksum
		buildCRC = CheckSumFormatter.formatFSCheckSum(buildCRC);

		// Build status 1 without a failsafe checksum shows the ST project label
		if (this.pasProject.getLastBuildStatus() == 1
				&& this.pasProject.getFsProjectChecksum() == null) {
			// The ST label replaces the formatted checksum only when the last build status is 1
			// and there is no failsafe project checksum.
			buildCRC = Messages.lbl_STproject;
		}
		return buildCRC;
	}

	/**
	 * 
	 * @param text
	 * @return
	 */
	private String wrap(String text) {
		// Wraps at 11 characters per word.
		return WordWrapper.getInstance().wrap(text, MAX_UNWRAPPED_WORD_LENGTH);
	}

	/**
	 * 
	 * @param text
	 * @return
	 */
	private String wrapCompany(String text) {
		// Wraps at 45 characters per word, for the licensee name and address lines.
		return WordWrapper.getInstance().wrap(text, MAX_UNWRAPPED_COMPANY_WORD_LENGTH);
	}
}
