package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Holds information about whether a particular project is valid and the CRC of
 * the project at that time, which enables older results to detect project changes.
 */
public class MultiBuildValidationResult {
	/**
	 * Shared counter, so each failed CRC computation yields a different value.
	 */
	private static int exceptions = 0;
	private boolean _valid;
	private String _projectCrc;

	public MultiBuildValidationResult(final IPasProject project, final boolean result) {
		_valid = result;
		_projectCrc = generateProjectCRC(project);
	}

	private String generateProjectCRC(final IPasProject project) {
		String crc = ""; //$NON-NLS-1$
		try {
			crc = CrcCheckSumCalculator.computeCRCOfProjectSourceFiles(project.getFolder("src").getLocation().toOSString());//$NON-NLS-1$
		} catch (final Exception e) {
			ExceptionLogger.logException(e);
			// Example: the first two failures give "0" and "1", so two failed computations never
			// compare equal in isResultUptodate.
			crc += exceptions++;
		}
		return crc;
	}

	public boolean isValid() {
		return _valid;
	}

	public String getProjectCrc() {
		return _projectCrc;
	}

	/**
	 * Returns true if the CRC for the project hasn't changed i.e. if this result
	 * is up to date. <br>
	 * Although unlikely it is possible for two checksums to
	 * collide.
	 *
	 * @param project
	 *            the project to check the validity against
	 * @return true if the result is up to date
	 */
	public boolean isResultUptodate(final IPasProject project) {
		return _projectCrc.equals(generateProjectCRC(project));
	}
}
