package com.dravera.pas.iec1131.model;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.model.PObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;

/**
 * Reads the sources of IEC 61131 programs, also of those held by library elements: the VAR
 * section is the file the program names (getVarFileLocation) beside the program's resource.
 */
public class IEC1131ContentAdapter {

	/**
	 * @return the VAR section of the program, decrypted when the program is read protected;
	 *         null when the object is no program or its file cannot be read
	 */
	public String getVarSource(PObject elem) {
		if (!(elem instanceof Program) || ((Program) elem).getVarFileLocation() == null || elem.eResource() == null) {
			return null;
		}
		Program program = (Program) elem;
		URI varURI = program.eResource().getURI().trimSegments(1).appendSegment(program.getVarFileLocation());
		URIConverter converter = program.eResource().getResourceSet() != null
				? program.eResource().getResourceSet().getURIConverter() : new ExtensibleURIConverterImpl();
		try (InputStream in = converter.createInputStream(varURI)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			byte[] contents = out.toByteArray();
			String source = new String(contents, FileDirectoryManager.getEncoding(contents));
			ProtectionStatus status = program.getPouProtectionProperty() != null
					? program.getPouProtectionProperty().getProtectionStatus() : ProtectionStatus.NONE;
			// as the HAL reads it: a read protected source is one hex string of the encrypted text
			if (status == ProtectionStatus.READ || status == ProtectionStatus.READ_CERTIFY) {
				source = EncryptionCalculator.getInstance().decryptToStringFromHex(source.trim()) + "\n"; //$NON-NLS-1$
			}
			return source;
		} catch (IOException | GeneralSecurityException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}
}
