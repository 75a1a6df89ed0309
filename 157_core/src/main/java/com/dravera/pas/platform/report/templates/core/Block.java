package com.dravera.pas.platform.report.templates.core;

/**
 * One block of a template: its HTML (or, for the style sheet, CSS) content and its size.
 */
public interface Block
{
	BlockType getBlockType();

	String getContent();

	void setContent(String content);

	Size getHeight();

	void setHeight(Size height);

	Size getWidth();

	void setWidth(Size width);

	/**
	 * True when the other block has the same type, content and sizes.
	 */
	boolean sameAs(Block block);
}
