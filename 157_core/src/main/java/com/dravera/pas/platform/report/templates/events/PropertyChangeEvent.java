package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.SizeType;

/**
 * Tells that a size of a block changed; the property name is the size type's name, e.g.
 * "HEIGHT", and the values are in pixels.
 */
public class PropertyChangeEvent extends java.beans.PropertyChangeEvent
{
	private static final long serialVersionUID = 1L;

	private final BlockType blockType;

	public PropertyChangeEvent(Object source, BlockType blockType, SizeType sizeType, Object oldValue,
			Object newValue)
	{
		super(source, sizeType == null ? null : sizeType.name(), oldValue, newValue);
		this.blockType = blockType;
	}

	public BlockType getBlockType()
	{
		return this.blockType;
	}
}
