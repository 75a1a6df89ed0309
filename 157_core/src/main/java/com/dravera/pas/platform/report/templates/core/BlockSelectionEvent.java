package com.dravera.pas.platform.report.templates.core;

import java.util.EventObject;

/**
 * Tells that the user chose the block of the given type for editing.
 */
public class BlockSelectionEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private final BlockType blockType;

	public BlockSelectionEvent(Object source, BlockType blockType)
	{
		super(source);
		this.blockType = blockType;
	}

	public BlockType getBlockType()
	{
		return this.blockType;
	}
}
