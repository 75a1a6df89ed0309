/*
 * Wraps a project metadata file that holds properties together with a checksum of those
 * properties. Construction either creates an empty file with empty properties, or loads the file
 * and compares the text on its first line with a checksum recomputed from the loaded properties,
 * throwing PASCRCException on a mismatch. store writes the properties back, passing a freshly
 * computed checksum as the comment argument to the properties store call so that the next load can
 * verify it.
 */
package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.exception.PASException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;

/**
 * Helper/wrapper class for pas project metadata.
 *
 */
public class PasMetadata {
	private PasProperties _properties;
	private IFile _metadataFile;

	public PasMetadata(final IFile metadataFile, final boolean isNew) throws PASCRCException {
		_metadataFile = metadataFile;
		initialize(isNew);
	}

	private void initialize(final boolean isNew) throws PASCRCException {

		// Both values are overwritten on the load path, and the new-file path returns before the
		// comparison, so these initial values are never compared.
		String metaStoredChecksum = "";
		String metaRecordedChecksum = "-";

		try {
			if (isNew) {
				_properties = new PasProperties();
				createMetadataFile();
				// The new file is empty and has no checksum line until store is called; opening it
				// with isNew false before then makes readLine return null, and the failure ends as
				// a PASCRCException.
				return;
			} else {
				loadProperties();
				metaStoredChecksum = getMetadataStoredCRC();
				metaRecordedChecksum = _properties.generateMD5Checksum();
			}
		} catch (final IOException ex) {
			// Every read failure is turned into PASCRCException, so callers handle a single
			// exception type for both unreadable files and checksum mismatches.
			throw new PASCRCException(ex.getMessage(), ex);
		}

		if (!metaStoredChecksum.equals(metaRecordedChecksum)) {
			final String errorMessage = new StringBuilder("stored crc for ").append(_metadataFile.getFullPath())
					.append(": ").append(metaStoredChecksum).append(" does not match it's computed crc : ")
					.append(metaRecordedChecksum).toString();
			throw new PASCRCException(errorMessage);
		}
	}

	private void createMetadataFile() throws IOException {
		try {
			// The force flag is false and the content is empty; if the file already exists, create
			// throws a CoreException, which is rethrown here as an IOException.
			_metadataFile.create(new ByteArrayInputStream(new byte[] {}), false, null);
		} catch (final CoreException ce) {
			throw new IOException(
					new StringBuilder("Can't create PAS metadata file: ").append(_metadataFile.getRawLocation())
							.toString(),
					ce);
		}
	}

	private String getMetadataStoredCRC() throws IOException {
		String storedCRC = "";

		try (BufferedReader bufferedFileReader = new BufferedReader(
				new InputStreamReader(_metadataFile.getContents(true)))) {
			// Takes the first line and drops its first character; a null first line or an empty
			// one throws, and the catch below turns that into an IOException.
			storedCRC = bufferedFileReader.readLine().substring(1);
		} catch (final Exception ex) {
			throw new IOException(
					new StringBuilder("Unable to read PAS metadata file's CRC: ").append(_metadataFile.getRawLocation())
							.toString(),
					ex);
		}

		return storedCRC;
	}

	private void loadProperties() throws IOException {
		try (InputStream in = _metadataFile.getContents(true)) {
			// A fresh instance replaces any earlier properties, so nothing from a previous load
			// survives.
			_properties = new PasProperties();
			_properties.load(in);
		} catch (final Exception ex) {
			throw new IOException(
					new StringBuilder("Can't read PAS metadata file: ").append(_metadataFile.getRawLocation())
							.toString(),
					ex);
		}
	}

	public PasProperties getProperties() {
		return _properties;
	}

	public boolean store() throws PASException {
		try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			// The checksum is computed from the properties as they are now, before they are
			// serialised, so it matches what a later load will recompute.
			final String metaStoredCrc = _properties.generateMD5Checksum();
			_properties.store(out, metaStoredCrc);

			final byte[] outputBytes = out.toByteArray();

			try (ByteArrayInputStream inStream = new ByteArrayInputStream(outputBytes)) {
				// FORCE writes even when the workspace copy is out of sync with the file system.
				_metadataFile.setContents(inStream, IFile.FORCE, null);
			}
		} catch (IOException | SecurityException | CoreException ex) {
			throw new PASException(
					new StringBuilder("Can't write to PAS metadata file: ").append(_metadataFile.getRawLocation())
							.toString(),
					ex);
		}

		// Success is the only way to get here; each failure throws instead of returning false.
		return true;
	}
}
