/*
 * Declares the preview contract: render the contents of a template, and give the height of a block
 * type in the given print scale.
 */
package com.dravera.pas.platform.report.customize.preview;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;

public interface IReportPreview {

	/**
	 * Preview the contents from the template
	 * @param template
	 */
	public void previewContents(ITemplate template);
	
	public Double getBlockHeight(BlockType blocktype, PrintConstants.Scale scale);
}
