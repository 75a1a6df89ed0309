package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

/**
 * Selects every row of a table viewer on Ctrl+A (Command+A on the Mac), telling the viewer's
 * selection listeners.
 */
public class SelectAllKeyListener extends KeyAdapter
{
	private final TableViewer _viewer;

	public SelectAllKeyListener(TableViewer viewer)
	{
		_viewer = viewer;
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		if ((e.stateMask & SWT.MOD1) != 0 && (e.keyCode == 'a' || e.keyCode == 'A'))
		{
			_viewer.getTable().selectAll();
			_viewer.setSelection(_viewer.getSelection());
			e.doit = false;
		}
	}
}
