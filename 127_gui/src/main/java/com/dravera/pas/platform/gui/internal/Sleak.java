package com.dravera.pas.platform.gui.internal;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.DeviceData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A window that lists the graphics resources (images, colors, fonts, cursors, GCs, regions) that
 * the display holds. "Snap" records the current set; "Diff" then lists only those made since the
 * snap, and selecting one shows the stack that allocated it. The display only tracks its
 * resources when it was created with tracking on (Policy.DEBUG_SWT_GRAPHICS before
 * PlatformUI.createDisplay); otherwise the lists stay empty.
 */
public class Sleak
{
	private Display _display;
	private Shell _shell;
	private List _list;
	private Text _stack;
	private Label _summary;

	private Object[] _oldObjects = new Object[0];
	private Error[] _oldErrors = new Error[0];
	private Object[] _objects = new Object[0];
	private Error[] _errors = new Error[0];

	/**
	 * Opens the window on the current display, beside the application's own windows.
	 */
	public void open()
	{
		_display = Display.getCurrent();
		_shell = new Shell(_display);
		_shell.setText("S-Leak"); //$NON-NLS-1$
		_shell.setLayout(new GridLayout(3, false));
		_list = new List(_shell, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		_list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		_stack = new Text(_shell, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		_stack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		_summary = new Label(_shell, SWT.NONE);
		_summary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button snap = new Button(_shell, SWT.PUSH);
		snap.setText("Snap"); //$NON-NLS-1$
		Button diff = new Button(_shell, SWT.PUSH);
		diff.setText("Diff"); //$NON-NLS-1$
		_list.addListener(SWT.Selection, new Listener()
		{
			@Override
			public void handleEvent(Event event)
			{
				refreshStack();
			}
		});
		snap.addListener(SWT.Selection, new Listener()
		{
			@Override
			public void handleEvent(Event event)
			{
				refreshAll();
			}
		});
		diff.addListener(SWT.Selection, new Listener()
		{
			@Override
			public void handleEvent(Event event)
			{
				refreshDifference();
			}
		});
		_shell.setSize(600, 400);
		_shell.open();
	}

	/**
	 * Records every tracked resource as the new base and lists them all.
	 */
	private void refreshAll()
	{
		DeviceData info = _display.getDeviceData();
		_oldObjects = info.objects == null ? new Object[0] : info.objects;
		_oldErrors = info.errors == null ? new Error[0] : info.errors;
		_objects = _oldObjects;
		_errors = _oldErrors;
		refreshList();
	}

	/**
	 * Lists the tracked resources that were not there at the last snap and are not disposed.
	 */
	private void refreshDifference()
	{
		DeviceData info = _display.getDeviceData();
		Object[] newObjects = info.objects == null ? new Object[0] : info.objects;
		Error[] newErrors = info.errors == null ? new Error[0] : info.errors;
		int count = 0;
		Object[] objects = new Object[newObjects.length];
		Error[] errors = new Error[newObjects.length];
		for (int i = 0; i < newObjects.length; i++)
		{
			boolean known = false;
			for (int j = 0; j < _oldObjects.length; j++)
			{
				if (newObjects[i] == _oldObjects[j])
				{
					known = true;
					break;
				}
			}
			if (!known)
			{
				objects[count] = newObjects[i];
				errors[count] = i < newErrors.length ? newErrors[i] : null;
				count++;
			}
		}
		_objects = new Object[count];
		_errors = new Error[count];
		System.arraycopy(objects, 0, _objects, 0, count);
		System.arraycopy(errors, 0, _errors, 0, count);
		refreshList();
	}

	private void refreshList()
	{
		_list.removeAll();
		for (Object object : _objects)
		{
			_list.add(object.toString());
		}
		_summary.setText(_objects.length + " object(s)"); //$NON-NLS-1$
		_stack.setText(""); //$NON-NLS-1$
	}

	private void refreshStack()
	{
		int index = _list.getSelectionIndex();
		if (index == -1 || index >= _errors.length || _errors[index] == null)
		{
			_stack.setText(""); //$NON-NLS-1$
			return;
		}
		StringWriter writer = new StringWriter();
		_errors[index].printStackTrace(new PrintWriter(writer));
		_stack.setText(writer.toString());
	}
}
