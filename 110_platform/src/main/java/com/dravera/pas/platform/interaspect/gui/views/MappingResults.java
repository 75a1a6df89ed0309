/*
 * Shows a mapping result text in a blocking window of its own. Lines containing "FAILURE" are
 * highlighted in yellow. An OK button closes the window.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class MappingResults extends ApplicationWindow {
	
	String message = null;
	
	public MappingResults(String text, Shell parentShell) {
		super(parentShell);
		this.message = text;
	}
	

	public void run() {
		// Blocking open makes run return only after the window closes.
		setBlockOnOpen(true);
		open();
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Mapping Results");
		newShell.setSize(1200, 400);
	}

	protected Control createContents(Composite parent) {
		
		
		
		Composite composite = new Composite(parent, SWT.NONE);
		// Five equal-width columns: the text spans all five, and the OK button takes a single cell
		// below it.
		composite.setLayout(new GridLayout(5, true));	
		
		
		final StyledText text = new StyledText(composite, SWT.MULTI| SWT.BORDER| SWT.V_SCROLL|SWT.H_SCROLL);	
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 5;
		text.setLayoutData(data);	
		text.setText(message);
		// highlight every line reporting a failure
		for (int i = 0; i < text.getLineCount(); i++) {
			String line = text.getLine(i);
			if (line.contains("FAILURE")) {
				// A count of 1 colours only line i.
				text.setLineBackground(i, 1, parent.getDisplay().getSystemColor(SWT.COLOR_YELLOW));
			}
		}

		
		
		Button confirm = new Button(composite, SWT.PUSH);
		confirm.setText("OK");		
		confirm.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// This spanning label cannot fit in the four cells left beside the button, so GridLayout
		// moves it to a row of its own below.
		Label label = new Label(composite, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 5;
		label.setLayoutData(data);
		
		confirm.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				close();

			}
		});

		return composite;
	}

	
}
