/*
 * Removes PAP errors from the block currently shown in a property section, as a JFace action. The
 * section calls setData to hand over a block, and isEnabled then decides from that block and its
 * page whether the action is available. runWithEvent runs the removal inside a transactional
 * command on the project's editing domain. When something is removed, it saves the page,
 * revalidates it, refreshes the editor and rebuilds the property sheet. Every setter from the
 * IAction interface is empty, so label, image and enabled state come only from the getters.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.section.AbstractSection;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.InvalidBlockRemover;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RepairPapValues implements IAction {

	/**
	 * This field is null until setData is called. While it is null, isEnabled returns false and
	 * runWithEvent does nothing.
	 */
	private AbstractBlock _block = null;
	
	/**
	 * The section supplies the part and the selection that are passed back to the property sheet
	 * after a repair, so the sheet shows the same element again.
	 */
	private AbstractSection _section; 
	
	
	public RepairPapValues(AbstractSection parameterSection) {
		_section = parameterSection;
	}
	
	@Override
	public void addPropertyChangeListener(
			final IPropertyChangeListener listener) {
		// IGNORE
	}

	@Override
	public int getAccelerator() {
		return 0;
	}

	@Override
	public String getActionDefinitionId() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public ImageDescriptor getDisabledImageDescriptor() {
		return null;
	}

	@Override
	public HelpListener getHelpListener() {
		return null;
	}

	@Override
	public ImageDescriptor getHoverImageDescriptor() {
		return null;
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		
		// Builds a new descriptor from the plugin's bundled image on every call.
		ImageDescriptor imageDescriptor = ImageDescriptor.createFromImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/pf_and_menus/brush_16px.png"));
		return imageDescriptor;
	}

	@Override
	public IMenuCreator getMenuCreator() {
		return null;
	}

	@Override
	public int getStyle() {
		return 0;
	}

	@Override
	public String getText() {
		// The label is a fixed literal. The tooltip, by contrast, comes from the message bundle.
		return "Clean up Error PAPs";
	}

	@Override
	public String getToolTipText() {
		return PASmultiMessages.propertiesView_RepairPapValues_ToolTip;
	}

	@Override
	public boolean isChecked() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		if (_block == null){
			return false;
		}
		
		// A protected page disables the action even when the block has a PAP error. The protection
		// check runs before the error check.
		if (_block.getPage() != null && MultiModelUtils.checkProtection(_block.getPage())){
			return false;
		}
		
		if (_block != null){
			return _block.hasPapError();
		}else{
			return false;
		}
	}


	@Override
	public boolean isHandled() {
		return true;
	}

	@Override
	public void removePropertyChangeListener(
			final IPropertyChangeListener listener) {
		// IGNORE 
		
	}

	/**
	 * run does no repair. The removal happens only in runWithEvent.
	 */
	@Override
	public void run() {
		System.out.println();
		
	}

	@Override
	public void runWithEvent(Event event) {
		
		// The error is checked again here because this method does not itself go through
		// isEnabled.
		if (_block != null && _block.hasPapError()){
			// The parent is cast to Page, so a parent of any other type throws a
			// ClassCastException before the command is built.
			Page page = (Page)_block.getParent();
			if (page != null){
				
				try{
					// Wrapping the change in a transactional command lets the model be changed
					// under the editing domain's write transaction. No affected files are listed.
					AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), "Remove Pap Error from block", null) {
						@Override
						protected CommandResult doExecuteWithResult(
								IProgressMonitor monitor, IAdaptable info)
									throws ExecutionException {
							// The follow-up steps run only when this returns true. If nothing was
							// removed, the page is neither saved nor revalidated.
							boolean isDeleted = InvalidBlockRemover.removePapErrors(page, _block);
							if (isDeleted){
								// The page is saved first, then validated, then the editor is
								// refreshed, so validation and the redraw both see the repaired
								// model.
								MultiModelUtils.savePage(page);
								MultiLiveValidator.getSoleInstance().performLiveValidation(page);
								PmultiGUIUtil.refreshCurrentMultiEditor();
								
								// clear and re-set the selection so the property sheet is rebuilt
								TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
								if (activePropertySheet != null){
									activePropertySheet.selectionChanged(_section.getPart(), new StructuredSelection());
									activePropertySheet.selectionChanged(_section.getPart(), _section.getSelection());
								}
							}
							return null;
						}
					};
					
					// The command is run directly with a null monitor and null info. It is not
					// pushed onto an undo stack by this code.
					cmd.execute(null, null);
				}catch (ExecutionException e){
					// A failure is only logged, so whoever invoked the action gets no error back.
					ExceptionLogger.logException(e);
				}
				
				
			}
		}
		
	}

	@Override
	public void setAccelerator(int keycode) {
		
		
	}

	@Override
	public void setActionDefinitionId(String id) {
		
		
	}

	@Override
	public void setChecked(boolean checked) {
		
		
	}

	@Override
	public void setDescription(final String text) {
		
		
	}

	@Override
	public void setDisabledImageDescriptor(final ImageDescriptor newImage) {
		
		
	}

	/**
	 * This call is ignored. The enabled state is always computed in isEnabled from the current
	 * block.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		
		
	}

	@Override
	public void setHelpListener(final HelpListener listener) {
		
		
	}

	@Override
	public void setHoverImageDescriptor(final ImageDescriptor newImage) {
		
		
	}

	@Override
	public void setId(String id) {
		
		
	}

	@Override
	public void setImageDescriptor(final ImageDescriptor newImage) {
		
		
	}

	@Override
	public void setMenuCreator(final IMenuCreator creator) {
		
		
	}

	@Override
	public void setText(final String text) {
		
		
	}

	@Override
	public void setToolTipText(final String text) {
		
		
	}
	
	/**
	 * Replaces the block the action works on. Passing null disables the action again.
	 */
	public void setData(AbstractBlock block){
		_block = block;
	}
	

}
