/*
 * Context-menu action that removes every connection from a selected multi or block interface. It
 * reuses the selected-object field and the project and category checks inherited from
 * IOPointMappingAction. Its selectionChanged accepts no containers, and it disables the action
 * when the interface's only mappings are dummy PASconnect ones. run asks the user to save a dirty
 * editor, removes the connections through the interface model controller, saves again if the
 * removal dirtied the editor, redraws the owning block and re-runs live validation on the current
 * page.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Removes the mapping of a variable from the selected input, output or input multi 
 */
public class IOPointUnMappingAction extends IOPointMappingAction {

    /** Logger. */
    public static Logger getLogger() {
        // Uses the same lazy pattern as the parent's getLogger, but requests the logger for this
        // class.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(IOPointUnMappingAction.class);
        }
        return logger;
    }

    /**
     * The order matters: connections are removed first, the editor is saved only if that left it
     * dirty, and live validation runs last so it sees the removed connections.
     */
    private void removeMapping(EditPart pBlockEP) {

        // run passes _selectedObj cast to EditPart, so a null selection ends here and nothing
        // changes.
        if (pBlockEP == null) {

            return;
        }

        // get the necessary interface instance
        TInterfaceInstance blockInterface = PmultiGUIUtil.getInterfaceInstance(pBlockEP);
        // remove all mappings
        PmultiInterfaceModelController.getInstance().removeAllConnections(blockInterface.getDomainObject());

        // Here the redraw is tied to the save and happens only when the removal dirtied the
        // editor. run redraws the parent block's interfaces again in any case.
        if (PmultiDiagramEditor.getCurrent().isDirty()) {
            // store it because connection or mapping changed
            PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());

            if (pBlockEP.getParent() instanceof AbstractBlockEditPart) {

                ((AbstractBlockEditPart)pBlockEP.getParent()).redrawInterfaces();
            }
        }

        // Validation runs only when the current page edit part's model is a View whose element is
        // a Page.
        PageEditPart pep = PageEditPart.getCurrent();

        if ((pep.getModel() != null) && (pep.getModel() instanceof View)) {

            EObject obj = ((View)pep.getModel()).getElement();

            if ((obj instanceof Page) && (obj != null)) {

                final Page page = ((Page)((View)pep.getModel()).getElement());

                MultiLiveValidator.getSoleInstance().performLiveValidation(page);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run(IAction action) {

        getLogger().log(UserActions.USER_ACTION, "Removing IO Mapping of " + _selectedObj);

        // ask user if multi editor was dirty
        boolean cancelPressed = PmultiGUIUtil.showSaveDialog();
        if (cancelPressed) {
            // cancel pressed, do not execute mapping
            return;
        }

        // The cast is unchecked here. The block redraw that follows happens whether or not
        // removeMapping saved anything.
        removeMapping((EditPart)_selectedObj);
        if ((_selectedObj instanceof EditPart) && (((EditPart)_selectedObj).getParent() instanceof AbstractBlockEditPart)) {

            ((AbstractBlockEditPart)((EditPart)_selectedObj).getParent()).redrawInterfaces();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectionChanged(IAction action, ISelection selection) {

        // Unlike the parent, this method stores neither the action nor the selection and does not
        // refresh _elementObj; run here needs only _selectedObj.
        if (!(MultiUtils.isUserAuthorised())) {
            action.setEnabled(false);
            return;
        }

        // if the pf diagram editor is open
        if (PmultiPfDiagramEditor.getCurrent() != null) {
            action.setEnabled(false);
            return;
        }

        if (selection instanceof IStructuredSelection) {

            this._selectedObj = ((IStructuredSelection)selection).getFirstElement();

            // Containers are not accepted here, only input multis, output multis and interfaces.
            if (!(_selectedObj instanceof InputMultiEditPart) && !(_selectedObj instanceof OutputMultiEditPart) && !(_selectedObj instanceof AbstractInterfaceEditPart)) {

                action.setEnabled(false);
                return;
            }

            if (!isActiveProject()) {

                action.setEnabled(false);
                return;
            } else if (isConnectionOrParameterBlock() || isTypeEditor()) {

                // Only the type-editor case is excluded here. On a page that is not a top page, an
                // interface without an instance is still disabled below, because isConnected
                // returns false when no instance resolves.
                action.setEnabled(false);
            } else {

                // Only interfaces with a mapping that is not a dummy PASconnect one keep the
                // action available.
                if ((_selectedObj instanceof EditPart) && !isConnected((EditPart)_selectedObj)) {

                    action.setEnabled(false);
                }
            }
        } else {
            action.setEnabled(false);
        }
    }

    /**
     * Performs only the type-editor half of the parent's isTypeEditorOrHasNoInstance.
     */
    private boolean isTypeEditor() {

        if (_selectedObj instanceof ShapeNodeEditPart) {

            ShapeNodeEditPart ep = (ShapeNodeEditPart)_selectedObj;
            PageEditPart pep = (PageEditPart)ep.getRoot().getContents();

            return pep.isTypeEditor();
        }
        return false;
    }

    /**
     * Checks if the selected interface is mapped to something other than
     * dummy PASconnect mappings.
     * 
     * @return
     */
    private boolean isConnected(EditPart pBlockEP) {

        TInterfaceInstance imInterface = PmultiGUIUtil.getInterfaceInstance(pBlockEP);

        if (imInterface == null) {

            // an interface was not selected
            return false;
        }

        // Example: an interface mapped only to dummy PASconnect entries counts as unconnected, so
        // unmapping is disabled for it. Adding any other mapping makes it count as connected.
        if (StructUtils.isMappedAtAnyLevel(imInterface.getMultiDomainObject())) {

            if (!isOnlyMappedToDummyPasConnect(imInterface)) {

                return true;
            }
        }

        return false;
    }

    /**
     * A null instance gives false, but isConnected never passes one.
     */
    private boolean isOnlyMappedToDummyPasConnect(TInterfaceInstance imInterface) {

        if (imInterface != null) {
            List<BaseMapping> mappings = StructUtils.getConnections(imInterface.getMultiDomainObject());

            return PASconnectUtils.isOnlyDummyPasConnectMappings(mappings);
        }
        return false;
    }
}
