package com.dravera.pas.platform.report.templates.core;

import java.io.File;

/**
 * A report template: a named HTML page file whose blocks give the report's header, content,
 * footer and style sheet.
 */
public interface ITemplate
{
	String getName();

	File getFile();

	/**
	 * The block of that type, or null when the template has none.
	 */
	Block getBlock(BlockType blockType);

	/**
	 * The content of the block of that type, or null when the template has no such block.
	 */
	Object getBlockContent(BlockType blockType);

	/**
	 * The block's height or width, or null when the block or that size is missing.
	 */
	Size getBlockSize(BlockType blockType, SizeType sizeType);

	/**
	 * The types of the blocks the template has.
	 */
	BlockType[] getBlockTypes();
}
