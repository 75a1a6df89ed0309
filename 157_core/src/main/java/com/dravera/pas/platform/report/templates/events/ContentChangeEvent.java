package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.BlockType;

import java.util.EventObject;

/**
 * Tells that the content of a block was edited; the changed value is the block's new content.
 */
public class ContentChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private final BlockType blockType;
	private final transient Object changedValue;

	public ContentChangeEvent(Object source, BlockType blockType, Object changedValue)
	{
		super(source);
		this.blockType = blockType;
		this.changedValue = changedValue;
	}

	public BlockType getBlockType()
	{
		return this.blockType;
	}

	public Object getChangedValue()
	{
		return this.changedValue;
	}
}
