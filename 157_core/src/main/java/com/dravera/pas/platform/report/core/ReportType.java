package com.dravera.pas.platform.report.core;

/**
 * Same names as IProperties.REPORT_TYPE_VALUES; keep both lists matching.
 */
public enum ReportType
{
	PDF(".pdf"),
	DOC(".doc");

	private final String fileExtn;

	ReportType(String fileExtn)
	{
		this.fileExtn = fileExtn;
	}

	/**
	 * The output file's extension, dot included.
	 */
	public String getFileExtn()
	{
		return this.fileExtn;
	}
}
