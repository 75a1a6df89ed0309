package com.dravera.pas.iec1131.aparameters.crc;

import com.dravera.pas.iec1131.aparameters.control.AParamDAO;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MD5 digest of the application parameters that go into a resource's build. Without values
 * it covers which variables are parameters and their types (part of the configuration checksum);
 * with values it is the parameters' own checksum, which changes when a value changes.
 */
public final class ApplicationParameterCRCGenerator
{
	private ApplicationParameterCRCGenerator()
	{
	}

	/**
	 * The digest of "link|type[|value]" per parameter, sorted by lower-case link so the order of
	 * the file does not count; an empty array when the resource has no parameters.
	 */
	public static byte[] getCRC(PLCResource resource, boolean withValues) throws NoSuchAlgorithmException
	{
		List<String> entries = new ArrayList<String>();
		for (ApplicationParameter p : new AParamDAO(resource.getProject()).getParameters(resource)) {
			String entry = p.getLink().toString().toLowerCase() + '|' + p.getDataType().toUpperCase();
			entries.add(withValues ? entry + '|' + p.getValue() : entry);
		}
		if (entries.isEmpty()) {
			return new byte[0];
		}
		entries.sort(null);
		return MD5Calculator.calculateMD5(String.join("\n", entries)); //$NON-NLS-1$
	}
}
