/*
 * Holds one proposal item without change: the constructor stores the label, content, description,
 * image, cursor position and an extra value in final fields, and each getter returns its field
 * unchanged. The JFace proposal popup reads the label and image through
 * ReportProposalLabelProvider.
 */
package com.dravera.pas.platform.report.customize.proposal.internal;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import org.eclipse.swt.graphics.Image;

/**
 * This works as an instance of a single proposal which is converted to one proposal item.
 * 
 */
public class ReportContentProposal implements IReportContentProposal {
	private final String label;
	private final String content;
	private final String description;
	private final Image image;
	private final int curosrPosition;
	private final String value;

	public ReportContentProposal(String label, String content, String description, Image image, int curosrPosition,
			String value) {
		this.label = label;
		this.content = content;
		this.description = description;
		this.image = image;
		this.curosrPosition = curosrPosition;
		this.value = value;
	}

	@Override
	public Image getImage() {
		return image;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public int getCursorPosition() {
		return curosrPosition;
	}

	public String getValue() {
		return value;
	}

}
