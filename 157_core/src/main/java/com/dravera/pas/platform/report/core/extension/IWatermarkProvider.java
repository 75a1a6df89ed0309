package com.dravera.pas.platform.report.core.extension;

/**
 * Returns the path of the watermark file for the given object.
 */
public interface IWatermarkProvider
{
	String getWatermarkFilePath(Object object);
}
