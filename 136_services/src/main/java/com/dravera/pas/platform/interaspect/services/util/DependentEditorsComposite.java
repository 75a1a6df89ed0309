/*
 * Shows a wrapped heading and a scrollable list of dependent editor names; with a null or empty
 * list, the composite is left empty and without a layout.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.internal.Messages;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DependentEditorsComposite extends
		AbstractConnectionsComposite {

	private List<String> _dependents;
	private int tableWidth = 635;
	private String _message = null;

	public DependentEditorsComposite(Composite parent, int style, List<String>  dependents) {
		super(parent, style);
		_dependents = dependents;
		init(this);
	}
	private void init(Composite parent) {
		Composite comp = parent;
		if ((_dependents != null && !_dependents.isEmpty())) {
			comp.setLayout(new GridLayout(1, true));
			Label t = new Label(comp, SWT.WRAP);
			t.setText(Messages.MSG_DependentEditorsNeedSaving);
			t.setBackground(parent.getBackground());
			t.setLayoutData(new GridData(325, 40));
			t.pack();
			
			// SWT List.setItems takes an array, so the names are copied over in list order.
			String[] strs = new String[_dependents.size()];
			int i = 0;
			for (String name : _dependents) {
				strs[i++] = name;
			}
			org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(comp, SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
			list.setItems(strs);
			// A fixed 325 by 25 size hint; longer lists rely on the scroll bars.
			list.setLayoutData(new GridData(325, 25));
			list.pack();
			
			comp.pack();
		}
	}
	
}
