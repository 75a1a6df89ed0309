/*
 * Shows the comment of the selected IEC1131 program in a property sheet text field and saves edits
 * to it. setInput and refresh load the program's comment into the field, and focusLost writes an
 * edited comment back, stamps the modification date, saves the resource and notifies link
 * listeners. Whether the field is editable is recomputed on focus gain, on every text change and
 * on refresh, from the active project, protection, a feature expression and the POU comment
 * preference. The last editable state for each POU is kept in a map so that reloading the text can
 * restore it, and dispose clears both the map and the current program.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.properties.PASCommentPropertySection;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property Section for displaying and editing comments of iec1131 POUs
 */
public class POUCommentPropertySection extends PASCommentPropertySection {
	/**
	 * The program the field currently shows, set by setInput and cleared by dispose.
	 */
	Program _program;
	/**
	 * Last editable state for each POU, written by setCommentEnablement and read back when the
	 * text is reloaded.
	 */
	HashMap<POU, Boolean> _commentIsEnabled = new HashMap<POU, Boolean>();

	@Override
	public void createControls(Composite composite_p, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(composite_p, aTabbedPropertySheetPage);

		getCommentText().addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				// Edits are saved only for programs in the active project; otherwise the typed
				// text is not written back.
				boolean isActiveproject = PermissionsUtils.isInActiveProject(_program);
				if (isActiveproject){
					String commentInput = getCommentText().getText();
					// Nothing is saved when the text is unchanged, or empty for a program without
					// a comment.
					if (!commentInput.equals(_program.getComment()) && (_program.getComment() != null || !commentInput.isEmpty())) {
						// set the comment
						IEC1131TEDUtils.setPOUComment(_program, getCommentText().getText());
						// The comment and date are both set before the resource is saved, so one
						// save writes both, and listeners are notified only after saving.
						IEC1131TEDUtils.setLastModificationDate(_program);
						// save the resource
						PlatformLogicPlugin.getProjectManager()
								.saveResourceOf(_program);
						// notify link listeners about the change
						PlatformLinkNotifier.getInstance()
								.notifyObjectsChanged(PlatformLogicPlugin.getProjectManager()
								.getPasProject(_program), Link.Domain.IEC1131,
								Arrays.asList(_program.getLink()));
					}
				}
			}
			public void focusGained(FocusEvent e) {
				setFieldsEnablement();
			}
		});
		  
		getCommentText().addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                // Editability is recomputed on each text change, which also covers setText calls
                // made by setCommentText.
                setFieldsEnablement();
            }
        });
	}
	/*
	 * This method sets the comment text in the comment field.
	 */
	private void setCommentText() {

		if (_program == null) { return;}

		if (_program.getComment() != null ){
			getCommentText().setText(_program.getComment());
			// The cached state is restored only when the program has a comment; an empty field
			// keeps its current editability.
			if (_commentIsEnabled.get(_program) != null) {
				setCommentEnablement(_commentIsEnabled.get(_program));
			}
		} else {
			getCommentText().setText("");
		}
	}
	
	@Override
	public void setInput(IWorkbenchPart _part, ISelection _selection) {
		super.setInput(_part, _selection);

		Object input = ((IStructuredSelection) _selection).getFirstElement();
		if (input instanceof Program) {
			_program = (Program) input;
			setCommentText();
		} else {
			// For a selection that is not a Program, the program comes from the part's POU
			// adapter, and a null result makes setCommentText return without changes.
			_program = (Program) _part.getAdapter(POU.class);
			setCommentText();
		}
	}
	
	@Override
	public void refresh() {
		super.refresh();
		setCommentText();
		setFieldsEnablement();
	}
	/**
	 * This Method enables the textfield or disables it and changes it to read only.
	 */
	private void setFieldsEnablement() {
		boolean resultAfterAllChecks = true;
		boolean isActiveproject = PermissionsUtils.isInActiveProject(_program);
		boolean isProtected = POUController.isProtected(_program);

		IAuthenticationService authenticationService = PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_program, "EDIT_FS_ST_PROJECT", false);

		// The field is editable only when all three checks pass and the preference check agrees;
		// any failing check makes it read-only.
		if (isActiveproject && isEnable && !isProtected) {
			resultAfterAllChecks = checkCommentPreferneces();
		} else {
			resultAfterAllChecks = false;
		}
		setCommentEnablement(resultAfterAllChecks);
	}

	private void setCommentEnablement(boolean enable){
		getCommentText().setEditable(enable);
		_commentIsEnabled.put(_program, enable);
	}

	/**
	 * This Method checks the POU comment preference. This will
	 * set the comment textfield enablement.
	 */
	private boolean checkCommentPreferneces() {
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		// With the POU comment preference off, this check always allows editing.
		boolean commentFeature = store.getBoolean(FeatureEnumeration.POUCOMMENT_PREFERENCE.name());
		if (commentFeature) {
			String comment = POUController.getCommentStringFromHal(_program);
			if(comment != null){
				// When the comment from getCommentStringFromHal equals the program's comment, the
				// field is made read-only; the true stored here is replaced by false when
				// setCommentEnablement runs right after.
				if (comment.equals(_program.getComment())) {
					_commentIsEnabled.put(_program, true);
					return false;
				} else if (_commentIsEnabled.get(_program) != null && !_commentIsEnabled.get(_program)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void dispose(){
		// Clearing the cache and the program stops this section from holding on to POUs after it
		// is disposed.
		_commentIsEnabled.clear();
		_program = null;
		super.dispose();
	}

}
