package com.dravera.pas.platform.report.logic;

import com.dravera.pas.platform.report.templates.core.BlockType;

import java.io.File;

/**
 * This provides various methods to customize report design file
 *
 */
public interface IReportCustomizer {
	
	/**
	* Customizes the specified design file by adding block contents at predefine positions
	* @param designFile java.io.File instance
	* @return java.io.File instance
	* @throws ReportCustomizationException on error while customizing report
	*/
	File customizeDesignFile(File designFile) throws ReportCustomizationException;
	
	/**
	 * The builder subtracts the header and footer heights from the usable page height, so the
	 * returned value must use the same pixel units as that calculation.
	 */
	int getBlockHeight(BlockType blockType);

}
