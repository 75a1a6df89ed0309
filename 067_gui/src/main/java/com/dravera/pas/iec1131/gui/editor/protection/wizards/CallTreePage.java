package com.dravera.pas.iec1131.gui.editor.protection.wizards;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.model.Program;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * First page of the protection and block independence wizards: the POU the operation is started
 * on, and the POUs it calls, which the operation changes too.
 */
public class CallTreePage extends WizardPage {

	private final Collection<Program> _dependentPOUs;
	private final Program _rootPOU;
	private final ACommonProtectionController _controller;

	/**
	 * @param dependentPOUs the POUs the operation also changes
	 * @param title the operation's title
	 * @param controller the protection controller, null for block independence
	 * @param rootPOU the POU the operation is started on
	 */
	public CallTreePage(Collection<Program> dependentPOUs, String title, ACommonProtectionController controller,
			Program rootPOU) {
		super("CallTreePage"); //$NON-NLS-1$
		_dependentPOUs = dependentPOUs;
		_rootPOU = rootPOU;
		_controller = controller;
		setTitle(title);
		setMessage(ResourceMessages.BackupPOU_AffectedPOUs, IMessageProvider.INFORMATION);
	}

	/**
	 * @return the protection controller the page was made for, or null
	 */
	public ACommonProtectionController getController() {
		return _controller;
	}

	/**
	 * The names shown: the root POU first, then its dependents ordered by name.
	 */
	List<String> getAffectedPOUNames() {
		List<String> names = new ArrayList<>();
		for (Program pou : _dependentPOUs) {
			if (pou != _rootPOU) {
				names.add(pou.getName());
			}
		}
		names.sort(String.CASE_INSENSITIVE_ORDER);
		if (_rootPOU != null) {
			names.add(0, _rootPOU.getName());
		}
		return names;
	}

	@Override
	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(1, false));
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(area, SWT.NONE).setText(ResourceMessages.BackupPOU_AffectedPOUs);
		org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(area, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		List<String> names = getAffectedPOUNames();
		list.setItems(names.toArray(new String[names.size()]));
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 150;
		list.setLayoutData(data);
		setControl(area);
	}
}
