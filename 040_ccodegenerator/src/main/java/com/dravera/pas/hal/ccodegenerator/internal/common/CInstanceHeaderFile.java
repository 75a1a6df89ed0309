/*
 * Holds a generated header's text and its file name; the generators pass empty strings for both
 * when no header is made.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

public class CInstanceHeaderFile implements IInstanceHeaderFile {
	private String fileContent;
	private String fileName;
	
	public CInstanceHeaderFile(String fileContent, String fileName) {
		this.fileContent = fileContent;
		this.fileName = fileName;
	}

	public String getFileContent() {
		return fileContent;
	}

	public String getFileName() {
		return fileName;
	}
}
