/*
 * Action that opens the cross-reference view for the single watched variable selected in
 * WatchListView. run builds a CrossReferenceBean from the variable's link and project and hands it
 * to CrossReferenceController. A link of exactly two elements is treated as a programming-block
 * reference; any other length is treated as a variable reference, with the type appended to the
 * display name. isEnabled is worked out from the view's current selection each time it is asked.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.crossreference.CrossReferenceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class VarWatchCrossReferenceAction extends Action {
	private static Logger _logger = PlatformCorePlugin.getLogger(VarWatchCrossReferenceAction.class);
	
	private WatchListView _view;
	/**
	 * Overwritten by both run and isEnabled, which read it from two different view getters.
	 */
	private List<WatchedVariable> _selectedVar;

	public VarWatchCrossReferenceAction(WatchListView view) {
		super(ResourceMessages.CrossReference_LABEL);
		
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.references"));
        this.setEnabled(true);
		_view = view;
	}
	
	/**
	 * @see org.eclipse.jface.action.Action#run() 
	 */
	public void run(){
		super.run();
		_selectedVar = _view.getSelectedWatchedVariables();
		WatchedVariable var = null;
		// With no selection, or more than one variable selected, run does nothing.
		if((null!=_selectedVar)&&(_selectedVar.size()==1) ) {
			var = _selectedVar.get(0);
			_logger.log(UserActions.USER_ACTION, new StringBuilder("Show cross reference button is clicked on ").append(var.getLink()).toString());
			Link link= var.getLink();
			// The variable's type is only used as the name suffix in the variable branch (the
			// watched variable keeps it; its link names none).
			String type = var.getType();
			
            IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(var);

            LinkResolverService service = LinkResolverService.getInstance();
			// A variable without a link also produces no cross reference.
			if(link!=null){
				if(link.getElementsAsList().size()==2){
					// The display name is taken from the full link before link is replaced by its
					// partial POU form.
					String name = service.getDisplayableFormat(project,ILinkResolver.DisplayFormat.INSTANCE_PATH,link);
					link = CrossReferenceUtils.getPartialLinkForPou(link);
					// Because link was reassigned above, both the wrapper and the bean get the
					// partial POU link in this branch.
					CrossReferenceBean bean = new CrossReferenceBean(new WatchedVariableLinkableWrapper(link),
                                                                    link,
                                                                    ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, project, name);
					CrossReferenceController.runCrossReference(bean);
				}
				else{
					// Only the bean's target uses the partial variable link; the wrapper and the
					// display name keep the full link.
					Link varlink = CrossReferenceUtils.getPartialLinkForVar(project, link);
					String name = service.getDisplayableFormat(project,ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
					// For example, a name "Main.counter" and type "INT" give "Main.counter, INT";
					// String.valueOf turns a null name into "null".
					name = new StringBuilder(String.valueOf(name)).append(", ").append(type).toString();
					CrossReferenceBean bean = new CrossReferenceBean(new WatchedVariableLinkableWrapper(link),
                                                                    varlink, 
                                                                    ICrossReferenceDataService.CrossReferenceTargetIdentifier.IEC1131_VAR,
                                                                    project, 
                                                                    name);
					CrossReferenceController.runCrossReference(bean);
				}
			}			
		}
		
	}

    /**
     * Minimal ILinkable that just returns the link it was built with, so a bare Link can be passed
     * where the bean expects a linkable element.
     */
    private class WatchedVariableLinkableWrapper implements ILinkable {
        Link _link;

        public WatchedVariableLinkableWrapper(Link link) {
            _link = link;
        }

        public Link getLink() {
            return _link;
        }
    }
	
	/**
	 * @see org.eclipse.jface.action.IAction#isEnabled() 
	 */
	public boolean isEnabled() {
		// Checks only that the selection is non-null and that its first element is a
		// WatchedVariable, so the action can be enabled while run still does nothing for a
		// multi-selection.
		_selectedVar = _view.getVarSelection();
		if(null!=_selectedVar && _selectedVar.get(0) instanceof WatchedVariable) 
			return true;
		else
			return false;
		
	}
	
		

}
