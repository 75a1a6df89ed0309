package com.dravera.pas.iec1131.gui.editor.protection.wizards;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.model.Program;

import java.util.Date;
import java.util.LinkedHashSet;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Protects a POU and the POUs it calls (read or write protection, or read protection with
 * certification): shows the POUs affected, asks who protects them (and, to certify, the
 * certification details), and has the protection controller apply the protection on Finish.
 */
public class CreateProtectionWizard extends Wizard {

	private final ACommonProtectionController _controller;
	private final Program _pou;
	private final ProtectionStatus _status;
	private final LinkedHashSet<Program> _allDependentPOUs;
	private ProtectionInfoPage _infoPage;
	private boolean _done;

	public CreateProtectionWizard(ACommonProtectionController controller, Program pou,
			LinkedHashSet<Program> allDependentPOUs, ProtectionStatus status) {
		_controller = controller;
		_pou = pou;
		_status = status;
		_allDependentPOUs = allDependentPOUs;
		setWindowTitle(ResourceMessages.POUProtection_Location);
		addPage(new CallTreePage(allDependentPOUs, ResourceMessages.POUProtection_Location, controller, pou));
		_infoPage = new ProtectionInfoPage(status == ProtectionStatus.READ_CERTIFY);
		addPage(_infoPage);
	}

	@Override
	public boolean performFinish() {
		if (_done) {
			return false;
		}
		_done = true;
		_controller.setProtectionInformation(_infoPage.protectedBy());
		if (_status == ProtectionStatus.READ_CERTIFY) {
			_controller.setCertificationInformation(_infoPage.value(0), _infoPage.protectedBy(), new Date(),
					_infoPage.value(1), _infoPage.value(2), _infoPage.value(3));
		}
		// The open editors and views of the POUs are closed first: none of them edits or saves a
		// protected POU's source in clear. The controller changes the protection status of the
		// POU and its dependents.
		GUIUtilities.closeEditorAndViews(_pou, _allDependentPOUs);
		_controller.finish();
		PropertySheetRefresh.refreshPropsView(_pou, false);
		return true;
	}

	/**
	 * Who protects the POUs, and for a certification its authority, number, company and
	 * justification.
	 */
	private static class ProtectionInfoPage extends WizardPage {
		private static final String[] CERTIFY_LABELS = { "Certifying authority:", "Certificate number:", "Company:", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"Justification:" }; //$NON-NLS-1$
		private final boolean _certify;
		private Text _protectedByText;
		private final Text[] _certifyTexts = new Text[CERTIFY_LABELS.length];

		ProtectionInfoPage(boolean certify) {
			super("ProtectionInfoPage"); //$NON-NLS-1$
			_certify = certify;
			setTitle(ResourceMessages.PouProtection_Protected_By2);
			setPageComplete(!certify);
		}

		@Override
		public void createControl(Composite parent) {
			Composite area = new Composite(parent, SWT.NONE);
			area.setLayout(new GridLayout(2, false));
			new Label(area, SWT.NONE).setText(ResourceMessages.PouProtection_Protected_By2);
			_protectedByText = new Text(area, SWT.BORDER);
			_protectedByText.setText(System.getProperty("user.name", "")); //$NON-NLS-1$ //$NON-NLS-2$
			_protectedByText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			_protectedByText.addModifyListener(e -> updateComplete());
			if (_certify) {
				for (int i = 0; i < CERTIFY_LABELS.length; i++) {
					new Label(area, SWT.NONE).setText(CERTIFY_LABELS[i]);
					_certifyTexts[i] = new Text(area, SWT.BORDER);
					_certifyTexts[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
					_certifyTexts[i].addModifyListener(e -> updateComplete());
				}
			}
			setControl(area);
		}

		String protectedBy() {
			return _protectedByText == null ? System.getProperty("user.name", "") : _protectedByText.getText().trim(); //$NON-NLS-1$ //$NON-NLS-2$
		}

		String value(int i) {
			return _certifyTexts[i] == null ? null : _certifyTexts[i].getText().trim();
		}

		private void updateComplete() {
			boolean complete = !protectedBy().isEmpty();
			if (_certify) {
				for (int i = 0; i < CERTIFY_LABELS.length; i++) {
					String v = value(i);
					complete &= v != null && !v.isEmpty();
				}
			}
			setPageComplete(complete);
		}
	}
}
