package com.dravera.pas.platform.report.templates.core;

/**
 * Told when another block is chosen for editing.
 */
public interface IBlockSelectionListener
{
	void selectionChanged(BlockSelectionEvent event);
}
