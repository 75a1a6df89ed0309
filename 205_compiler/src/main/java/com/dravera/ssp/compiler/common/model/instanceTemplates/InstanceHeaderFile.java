package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

import java.io.Serializable;

/**
 * A C header file that belongs to an instance template: its name and its text.
 */
public class InstanceHeaderFile implements IInstanceHeaderFile, Serializable {

	private static final long serialVersionUID = 1L;

	private final String fileName;

	private final String fileContent;

	/**
	 * A copy of the header file.
	 */
	public InstanceHeaderFile(IInstanceHeaderFile headerFile) {
		this.fileName = headerFile.getFileName();
		this.fileContent = headerFile.getFileContent();
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public String getFileContent() {
		return fileContent;
	}
}
