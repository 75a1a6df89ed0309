/*
 * Holds a template's name, its file and at most one block per BlockType. setBlock adds a block or
 * replaces the one of the same type, and every lookup returns null when the template has no block
 * of the requested type.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * A template read from its HTML page file; TemplateManager builds it and writes it back.
 */
public class HTMLTemplate implements ITemplate
{
	private final String name;
	private final File file;
	/**
	 * EnumMap keeps keys in BlockType declaration order, so getBlockTypes lists the present blocks
	 * as header, content, footer, style sheet.
	 */
	private final Map<BlockType, Block> blocks = new EnumMap<BlockType, Block>(BlockType.class);

	public HTMLTemplate(String name, File file)
	{
		this.name = name;
		this.file = file;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public File getFile()
	{
		return this.file;
	}

	@Override
	public Block getBlock(BlockType blockType)
	{
		return this.blocks.get(blockType);
	}

	/**
	 * Adds the block, or replaces the one of the same type.
	 */
	public void setBlock(Block block)
	{
		this.blocks.put(block.getBlockType(), block);
	}

	@Override
	public Object getBlockContent(BlockType blockType)
	{
		Block block = this.blocks.get(blockType);
		return block == null ? null : block.getContent();
	}

	@Override
	public Size getBlockSize(BlockType blockType, SizeType sizeType)
	{
		Block block = this.blocks.get(blockType);
		// A null sizeType gives null instead of falling through to the width.
		if (block == null || sizeType == null)
		{
			return null;
		}
		// Any type other than HEIGHT yields the width.
		return sizeType == SizeType.HEIGHT ? block.getHeight() : block.getWidth();
	}

	@Override
	public BlockType[] getBlockTypes()
	{
		// toArray builds a new array, so changing it leaves the template's blocks unchanged.
		return this.blocks.keySet().toArray(new BlockType[this.blocks.size()]);
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
