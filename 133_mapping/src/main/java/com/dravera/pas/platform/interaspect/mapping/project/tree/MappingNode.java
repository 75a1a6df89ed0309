/*
 * Represents the mapping entry shown under a project in the project tree. It keeps the project it
 * belongs to and exposes itself as its PAS object. It also derives a short checksum text from that
 * project's mapping contents.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.MappingsCompareUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.UnsupportedEncodingException;

import org.eclipse.core.runtime.Assert;

public class MappingNode  extends ChecksummedObjectProvider {

	private IPasProject _project;

	public MappingNode(IPasProject project){
		super(null, 100, null);
		Assert.isNotNull(project);
		_project = project;
	}

	@Override
	public Object getPasObject() {
		return this;
	}

	public IPasProject getProject() {
		return _project;
	}

	@Override
	public synchronized String getChecksum() {
		// The checksum is computed lazily and cached in the inherited field. A blank value,
		// including the empty string set on failure, is computed again on the next call.
		if (_checksum == null || _checksum.trim().length() == 0) {
			try {
				String crc = MD5Calculator.toMD5HexStr(MappingsCompareUtilities.getMappingContents(_project)).toUpperCase();
				if (crc.length() > 4) {
					// Only the last four hex digits are kept, so a digest ending in 3F9A shows as
					// [3F9A].
					crc = crc.substring(crc.length() - 4);
				}
				_checksum = new StringBuilder("[").append(crc).append("]").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (UnsupportedEncodingException e) {
				ExceptionLogger.logException(e);
				_checksum = ""; //$NON-NLS-1$
			}
		}
		return _checksum;
	}
}
