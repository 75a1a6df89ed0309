package com.dravera.pas.sspbuildsystem.logic.converter;

import java.io.File;

/**
 * Accepts the files with the given extension (without the dot, case ignored), e.g. "xml".
 */
public class FileFilter implements java.io.FileFilter {

	private final String _suffix;

	public FileFilter(String extension) {
		_suffix = "." + extension.toLowerCase(); //$NON-NLS-1$
	}

	@Override
	public boolean accept(File file) {
		return file.isFile() && file.getName().toLowerCase().endsWith(_suffix);
	}
}
