package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.Size;

import java.util.Objects;

/**
 * A block whose content is HTML, or CSS for the style sheet block.
 */
public class HTMLBlock implements Block
{
	private final BlockType blockType;
	private String content;
	private Size height;
	private Size width;

	public HTMLBlock(BlockType blockType)
	{
		this.blockType = blockType;
	}

	@Override
	public BlockType getBlockType()
	{
		return this.blockType;
	}

	@Override
	public String getContent()
	{
		return this.content;
	}

	@Override
	public void setContent(String content)
	{
		this.content = content;
	}

	@Override
	public Size getHeight()
	{
		return this.height;
	}

	@Override
	public void setHeight(Size height)
	{
		this.height = height;
	}

	@Override
	public Size getWidth()
	{
		return this.width;
	}

	@Override
	public void setWidth(Size width)
	{
		this.width = width;
	}

	/**
	 * Sizes compare by value and scale, so 10 mm is not the same as 1 cm; no content and empty
	 * content are the same.
	 */
	@Override
	public boolean sameAs(Block block)
	{
		if (block == null || block.getBlockType() != this.blockType)
		{
			return false;
		}
		return Objects.equals(nonNull(this.content), nonNull(block.getContent()))
				&& sameSize(this.height, block.getHeight()) && sameSize(this.width, block.getWidth());
	}

	private static String nonNull(String text)
	{
		return text == null ? "" : text;
	}

	private static boolean sameSize(Size one, Size other)
	{
		if (one == null || other == null)
		{
			return one == other;
		}
		return Float.compare(one.getValue(), other.getValue()) == 0 && one.getScale() == other.getScale();
	}
}
