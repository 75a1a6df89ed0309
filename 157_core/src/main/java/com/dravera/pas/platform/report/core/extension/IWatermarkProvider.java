package com.dravera.pas.platform.report.core.extension;

/**
 * Returns the path of the watermark file for the given object and page property.
 */
public interface IWatermarkProvider
{
	String getWatermarkFilePath(Object object, PrintConstants.PageProperty pageProperty);
}
