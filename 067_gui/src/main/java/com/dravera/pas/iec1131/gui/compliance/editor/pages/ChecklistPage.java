/*
 * Shows the checklist sections of the compliance editor and tracks whether their sign-off is still
 * current. The page registers itself with the compliance controller for checklist change events
 * when it is built and unregisters in dispose. Each event whose key is not in the exclusion set
 * marks the checklist sign-off stale through the "CHECKLISTS_SIGNOFF_STALENESS_KEY" property and
 * raises the sign-off header message. Signing off writes author, date and checksum, then clears
 * staleness, but is refused while cycle times are stale.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.pages;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditor;
import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistSectionWidget;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceChecklistChangedEvent;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.IComplianceChecklistChangeListener;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This models the sub page responsible for displaying the checklists.
 *
 */
public class ChecklistPage extends AbstractCompliancePage implements IComplianceChecklistChangeListener {

	/**
	 * Keeps track of the checklists to be excluded.
	 */
	private Set<String> _cChecklistExclusionList;

	/**
	 * The id associated with the Checklists page
	 */
	public static final String CHECKLISTS_PAGE_ID = "com.dravera.pas.iec1131.compliance.checklists.page"; //$NON-NLS-1$

	private static final String[] COMPLIANCE_CHECKLIST_PAGE_DESCRIPTIONS = {
			ResourceMessages.ComplianceChecklistsPage_Description_0, ResourceMessages.ComplianceChecklistsPage_Description_1,
			ResourceMessages.ComplianceChecklistsPage_Description_2
	};

	/**
	 * Constructor
	 * 
	 * @param complianceEditor
	 *            the compliance editor
	 */
	public ChecklistPage(final ComplianceCheckEditor complianceEditor) {
		super(complianceEditor, CHECKLISTS_PAGE_ID, ResourceMessages.ComplianceChecklistsPage_Name, COMPLIANCE_CHECKLIST_PAGE_DESCRIPTIONS, ComplianceChecklistSectionWidget.values());
		// The set must exist before the exclude call below, which adds to it.
		_cChecklistExclusionList = new HashSet<String>();
		// These are the four keys that updateModel and the sign-off updater write, so handleChange
		// skips events for them instead of treating them as checklist edits.
		this.exclude(SignOffDetail.SignoffAttribute.SIGNOFF_AUTHOR.name(), SignOffDetail.SignoffAttribute.SIGNOFF_DATE.name(), SignOffDetail.SignoffAttribute.SIGNOFF_FSCRC.name(),
				"CHECKLISTS_SIGNOFF_STALENESS_KEY"); //$NON-NLS-1$
		// Registration happens here and is undone in dispose, so the page receives events for its
		// whole lifetime.
		getComplianceController().addChecklistListener(this);
	}

	@Override
	protected SignOffDetail getSignOffDetail(final FormToolkit formToolkit,
			final Composite parent,
			final ComplianceController complianceController) {
		return complianceController.getChecklistSignoffDetail();
	}

	@Override
	protected void updateModel() {
		final ComplianceController complianceController = getComplianceController();
		// The sign-off values come from the inherited sign-off widget, not from the controller.
		final SignOffDetail signOffDetail = _signoffWidget.getSignOffDetail();

		complianceController.setChecklistProperty(SignOffDetail.SignoffAttribute.SIGNOFF_AUTHOR.name(), signOffDetail.getAuthorName());
		complianceController.setChecklistProperty(SignOffDetail.SignoffAttribute.SIGNOFF_DATE.name(), signOffDetail.getTimestamp());
		complianceController.setChecklistProperty(SignOffDetail.SignoffAttribute.SIGNOFF_FSCRC.name(), signOffDetail.getFSChecksum());

		// Written after the three sign-off values, so the stored sign-off is marked current only
		// once author, date and checksum are in place.
		complianceController.setChecklistProperty("CHECKLISTS_SIGNOFF_STALENESS_KEY", Boolean.FALSE.toString()); //$NON-NLS-1$
	}

	@Override
	public void handleChange(final ComplianceChecklistChangedEvent complianceChecklistChangedEvent) {

		final String checklistKey = complianceChecklistChangedEvent.getChecklistKey();

		if(!getExcludedEvents().contains(checklistKey)) {
			// The staleness property is written only when it is not already stale, so repeated
			// edits cause a single write.
			if((!getComplianceController().getChecklistStaleness()) && !getExcludedEvents().contains(checklistKey))  {
				getComplianceController().setChecklistProperty("CHECKLISTS_SIGNOFF_STALENESS_KEY", Boolean.TRUE.toString()); //$NON-NLS-1$
			}
			// A cycle-times change clears the cycle-times error, since that data has now been
			// updated.
			if("TASK_CYCLE_TIMES_DATA_KEY".equals(complianceChecklistChangedEvent.getChecklistKey())) { //$NON-NLS-1$
				manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_UpdateCycleTimes_Error_Message, false);
			}
			// Any non-excluded change, including cycle times, makes the sign-off error active.
			manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, true);
			updateHeaderMessage();
		}
	} 

	/**
	 * Returns the live set, so changes made through it alter which events handleChange ignores.
	 */
	public Collection<String> getExcludedEvents() {
		return _cChecklistExclusionList;
	}

	/**
	 * Excludes events generated by the entities identified by the specified keys.
	 * 
	 * @param sEventKeys 
	 * the keys identifying the entities
	 */
	public void exclude(final String ... sEventKeys) {
		// A null or empty argument leaves the set unchanged; duplicate keys are absorbed by the
		// set.
		if(Objects.nonNull(sEventKeys) && sEventKeys.length > 0){
			for(final String eventKey : sEventKeys) {
				_cChecklistExclusionList.add(eventKey);
			}
		}
	}

	/**
	 * Stops excluding events generated by the entities identified by the specified keys.
	 * 
	 * @param sEventKeys 
	 * the keys identifying the entities
	 */	
	public void removeFromExclusion(final String ... sEventKeys) {
		// Keys that are not in the set are ignored by remove.
		if(Objects.nonNull(sEventKeys) && sEventKeys.length > 0){
			for(final String eventKey : sEventKeys) {
				_cChecklistExclusionList.remove(eventKey);
			}
		}		
	}

	@Override
	public void dispose() {
		// The listener is removed before the superclass disposes, so no event reaches a disposed
		// page.
		this.getComplianceController().removeChecklistListener(this);
		super.dispose();
	}

	@Override
	protected BiConsumer<ComplianceController, SignOffDetail> getSignOffUpdater() { 		
		return new BiConsumer<ComplianceController, SignOffDetail>() {
			@Override
			public void accept(final ComplianceController controller, final SignOffDetail signoffDetail) {			
				final String authorName = controller.getChecklistSignoffDetail().getAuthorName();
				// Acts only when a stored author exists and differs; for example a stored author
				// "A" and a new author "B" rewrites the author and marks the checklist stale,
				// while a null stored author does nothing.
				if (Objects.nonNull(authorName) && !authorName.equals(signoffDetail.getAuthorName())) {										
					controller.setChecklistProperty(SignOffDetail.SignoffAttribute.SIGNOFF_AUTHOR.name(),signoffDetail.getAuthorName());
					controller.setChecklistProperty("CHECKLISTS_SIGNOFF_STALENESS_KEY",Boolean.TRUE.toString()); //$NON-NLS-1$
					manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, true);
					updateHeaderMessage();
				}
			}
		};
	}


	@Override
	public void signOff() {
		// While cycle times are stale, sign-off is blocked and only the cycle-times error is
		// raised.
		if(this.getComplianceController().getCycleTimesStaleness()) {
			this.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_UpdateCycleTimes_Error_Message, true);
		}else {
			super.signOff();
			this.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, Boolean.FALSE);
		}
		// The header is refreshed in both branches so it reflects whichever message changed.
		updateHeaderMessage();
	}

}
