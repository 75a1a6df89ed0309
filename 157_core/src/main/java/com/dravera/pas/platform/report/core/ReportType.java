package com.dravera.pas.platform.report.core;

/**
 * Same names as IProperties.REPORT_TYPE_VALUES; keep both lists matching.
 */
public enum ReportType
{
	PDF,
	DOC
}
