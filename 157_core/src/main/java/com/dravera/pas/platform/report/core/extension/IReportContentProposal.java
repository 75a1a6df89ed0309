/*
 * A content proposal for reports that adds an image and a value beside the proposal text.
 */
package com.dravera.pas.platform.report.core.extension;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.swt.graphics.Image;

public interface IReportContentProposal extends IContentProposal
{
	Image getImage();
	String getValue();
}
