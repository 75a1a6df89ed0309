/*
 * Context-menu action that, once the current selection passes a chain of checks, opens a dialog
 * that maps an IO point onto an input or output container, an input or output multi, or a block
 * interface. selectionChanged must run before run: it stores the action, the selection, the first
 * selected edit part and that part's semantic model element in fields. It disables the action as
 * soon as a check fails. run reads the same fields, asks the user to save a dirty editor, opens
 * CreateIOMappingDialog with them and then redraws the interfaces of the owning block. The private
 * checks also read the selected edit part, going from its notation Node down to the model element.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateIOMappingDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Maps a selected variable to the selected input, output or input multi 
 */
public class IOPointMappingAction implements IObjectActionDelegate {

    /**
     * First element of the most recent structured selection. Every check and run read it, so
     * selectionChanged must have set it before run is called.
     */
    protected Object _selectedObj = null;

    /**
     * Semantic element of the selected part's notation Node, filled by getElement. A null value
     * disables the action; otherwise it is handed to the mapping dialog.
     */
    protected Object _elementObj = null;

    /**
     * This field and _selection are written at the very start of each selectionChanged call and
     * passed unchanged to the dialog in run.
     */
    private IAction _action = null;

    private ISelection _selection = null;

    /** Logger. */
    protected static Logger logger = null;

    /**
     * Creates the logger on the first call and returns that same instance on later calls.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(IOPointMappingAction.class);
        }
        return logger;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run(IAction action) {
        // The toString form of the selected object is logged before the save prompt, so the entry
        // appears even when the user then cancels.
        getLogger().log(UserActions.USER_ACTION, "Performing IO Mapping on " + _selectedObj);

        // if multi editor was dirty, then user is asked to save
        boolean cancelPressed = PmultiGUIUtil.showSaveDialog();
        if (cancelPressed) {
            // cancel pressed, do not execute mapping
            return;
        }

        // The dialog receives the state captured by the last selectionChanged call: the edit part,
        // the action, the selection and the model element.
        CreateIOMappingDialog dlg = new CreateIOMappingDialog(_selectedObj, _action, _selection, _elementObj);

        dlg.open();

        // Once open returns, a selection whose parent edit part is a block has that block's
        // interfaces redrawn so a changed mapping shows up. Selections with any other parent are
        // left as they are.
        if ((_selectedObj instanceof EditPart) && (((EditPart)_selectedObj).getParent() instanceof AbstractBlockEditPart)) {

            ((AbstractBlockEditPart)((EditPart)_selectedObj).getParent()).redrawInterfaces();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectionChanged(IAction action, ISelection selection) {

        // Both are recorded before the authorisation check, so they stay current even when the
        // action ends up disabled.
        _action = action;
        _selection = selection;

        // The checks run from broadest to narrowest, and each failure disables the action. Later
        // checks may assume the earlier ones passed; for example, getElement only ever sees one of
        // the five accepted edit part types.
        if (!(MultiUtils.isUserAuthorised())) {
            action.setEnabled(false);
            return;
        }

        // if the pf diagram editor is open
        if (PmultiPfDiagramEditor.getCurrent() != null) {
            action.setEnabled(false);
            return;
        }

        // A selection that is not structured falls through to the final else and disables the
        // action.
        if (selection instanceof IStructuredSelection) {

            // Only the first element counts; when several parts are selected, the others are
            // ignored.
            _selectedObj = ((IStructuredSelection)selection).getFirstElement();

            // Five kinds of part are accepted: input multis, output multis, any interface, input
            // containers and output containers.
            if (!(_selectedObj instanceof InputMultiEditPart) && !(_selectedObj instanceof OutputMultiEditPart) && !(_selectedObj instanceof AbstractInterfaceEditPart)
                    && !(_selectedObj instanceof InputContainerEditPart) && !(_selectedObj instanceof OutputContainerEditPart)) {

                action.setEnabled(false);
                return;
            }

            // element has no parent page anymore if deleted
            if ((_selectedObj instanceof InputContainerEditPart) || (_selectedObj instanceof OutputContainerEditPart)) {
                // get the corresponding edit part to determine if we are in a page
                AbstractContainerEditPart containerEP = (AbstractContainerEditPart)_selectedObj;
                // get the multi model object of the selected ep
                if (containerEP.getModel() instanceof Node) {
                    Node node = (Node)containerEP.getModel();
                    // get the corresponding page
                    if ((node.getDiagram() != null) && (node.getDiagram().getElement() instanceof Page)) {
                        // Page protection is checked only for containers, and only while their
                        // Node still belongs to a diagram whose element is a Page. A container
                        // without a diagram skips this test and is judged by the later checks.
                        Page page = (Page)node.getDiagram().getElement();
                        // check if currently selected element is protected
                        if (MultiModelUtils.checkProtection(page)) {
                            // if protected than disable action
                            action.setEnabled(false);
                            return;
                        }
                    }
                }
            }

            // get the corresponding mutli object
            _elementObj = getElement(_selectedObj);

            // Reached when the selected part's model is not a notation Node, or when the Node has
            // no element.
            if (_elementObj == null) {

                action.setEnabled(false);
                return;
            }

            // isActiveProject already returns false for interfaces owned by an input or output
            // multi, so those are disabled here, before the category checks run.
            if (!isActiveProject()) {
                action.setEnabled(false);
                return;
            } else if (isConnectionOrParameterBlock() || isTypeEditorOrHasNoInstance()) {
                action.setEnabled(false);
            } else if (!isIOPointAvailable()) {
                // Only the size of the collected lists matters here; one compatible IO point is
                // enough to pass.
                action.setEnabled(false);
            } else if (isInput() && isConnected()) {
                // Only input-side selections are blocked when already connected or mapped;
                // output-side selections skip isConnected entirely.
                action.setEnabled(false);
            }
        } else {
            action.setEnabled(false);
        }
    }

    /**
     * Gets the appropriate multi model object.
     * 
     * @param selectedObj
     * @return
     */
    private Object getElement(Object selectedObj) {

        Object element = null;

        // check if it is a shape edit part
        Object model = ((ShapeNodeEditPart)_selectedObj).getModel();

        // Only a notation Node yields a semantic element here; any other model leaves the result
        // null, which disables the action.
        if (model instanceof Node) {

            element = ((Node)model).getElement();
        }

        return element;
    }

    /**
     * Whether the selected element belongs to an active project.
     * 
     * @return
     */
    protected boolean isActiveProject() {

        // Containers reach their project through their page, while blocks and interfaces ask their
        // own element. A null project, or any other edit part type, gives false.
        if (_selectedObj instanceof AbstractContainerEditPart) { // must be checked first

            AbstractContainerEditPart ep = (AbstractContainerEditPart)_selectedObj;
            Node node = (Node)ep.getModel();
            AbstractContainer container = (AbstractContainer)node.getElement();
            Project project = container.getPage().getProject();

            if (project != null) {

                return project.isActive();
            }
        } else if (_selectedObj instanceof AbstractBlockEditPart) {

            AbstractBlockEditPart ep = (AbstractBlockEditPart)_selectedObj;
            Node node = (Node)ep.getModel();
            AbstractBlock block = (AbstractBlock)node.getElement();
            Project project = block.getProject();

            if (project != null) {

                return project.isActive();
            }
        } else if (_selectedObj instanceof AbstractInterfaceEditPart) {

            AbstractInterfaceEditPart ep = (AbstractInterfaceEditPart)_selectedObj;
            Node node = (Node)ep.getModel();
            BlockInterface intf = (BlockInterface)node.getElement();

            // Interfaces whose parent is an input or output multi always count as inactive here.
            // The unmapping subclass calls this same check, so it is disabled for them too.
            if ((intf.getParent() instanceof InputMulti) || (intf.getParent() instanceof OutputMulti)) {

                return false;
            } else {

                Project project = intf.getProject();

                if (project != null) {

                    return project.isActive();
                }
            }
        }
        return false;
    }

    /**
     * Whether multi object refers to a connection point or parameter block.
     * 
     * @return
     */
    protected boolean isConnectionOrParameterBlock() {

        // For a multi, the category is taken from its counterpart interface: an input multi uses
        // its output, and an output multi uses its input. A plain interface uses its own category.
        if (_selectedObj instanceof InputMultiEditPart) {

            InputMultiEditPart ep = (InputMultiEditPart)_selectedObj;
            Node node = (Node)ep.getModel();
            InputMulti inputMultiBlock = (InputMulti)node.getElement();

            if ((inputMultiBlock.getOutput().getCategory() == InterfaceCategory.CONNECTION_POINTS) || (inputMultiBlock.getOutput().getCategory() == InterfaceCategory.PARAMETERS)) {

                return true;
            }
        } else if (_selectedObj instanceof OutputMultiEditPart) {

            OutputMultiEditPart outputEditPart = (OutputMultiEditPart)_selectedObj;
            Node node = (Node)outputEditPart.getModel();
            OutputMulti outputMultiBlock = (OutputMulti)node.getElement();
            InterfaceCategory category = outputMultiBlock.getInput().getCategory();

            if ((category == InterfaceCategory.CONNECTION_POINTS) || (category == InterfaceCategory.PARAMETERS)) {

                return true;
            }
        } else if (_selectedObj instanceof AbstractInterfaceEditPart) {

            AbstractInterfaceEditPart ep = (AbstractInterfaceEditPart)_selectedObj;
            Node node = (Node)ep.getModel();
            BlockInterface intf = (BlockInterface)node.getElement();
            InterfaceCategory category = intf.getCategory();

            if ((category == InterfaceCategory.CONNECTION_POINTS) || (category == InterfaceCategory.PARAMETERS)) {

                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether compatible IO points exist.
     * 
     * @return
     */
    private boolean isIOPointAvailable() {

        List ioPoints = null;

        // The input side covers input containers, input multis and input interfaces. The output
        // side covers output containers, output interfaces and output multis. Any other interface
        // part leaves the list null and counts as having no IO point.
        if ((_selectedObj instanceof InputContainerEditPart) || (_selectedObj instanceof InputMultiEditPart) || (_selectedObj instanceof InputInterfaceEditPart)) {

            ioPoints = getInputIOPoints();
        } else if ((_selectedObj instanceof OutputContainerEditPart) || (_selectedObj instanceof OutputInterfaceEditPart)) {

            ioPoints = getOutputIOPoints();
        } else if (_selectedObj instanceof OutputMultiEditPart) {

            ioPoints = getOutputIOPoints();
        }

        // The list content is never used beyond this size test.
        if ((ioPoints != null) && (ioPoints.size() >= 1)) {

            return true;
        }
        return false;
    }

    /**
     * Gets a list of compatible input IO points.
     * 
     * @return
     */
    private List getInputIOPoints() {

        // Concatenates the controller's input point lists for seven numeric keys in the order 3,
        // 9, 12, 14, 13, 5, 4. addAll keeps duplicates, which does not matter because the only
        // caller tests just the size.
        List ioPoints = new ArrayList();

        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(3));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(9));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(12));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(14));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(13));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(5));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getInputIOPointsList(4));

        return ioPoints;
    }

    /**
     * Gets a list of compatible output IO points.
     * 
     * @return
     */
    private List getOutputIOPoints() {

        // Uses the same seven keys in the same order as getInputIOPoints, but queries the output
        // side of the controller.
        List ioPoints = new ArrayList();

        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(3));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(9));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(12));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(14));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(13));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(5));
        ioPoints.addAll(PmultiInterfaceModelController.getInstance().getOutputIOPointsList(4));

        return ioPoints;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {

    }

    /**
     * Checks whether the selected element is an input interface.
     * 
     * @return true if the selected element is an input interface, otherwise false.
     */
    private boolean isInput() {

        // Uses the same three types as the input branch of isIOPointAvailable; both places need
        // the same change when a new input kind is added.
        if ((_selectedObj instanceof InputContainerEditPart) || (_selectedObj instanceof InputMultiEditPart) || (_selectedObj instanceof InputInterfaceEditPart)) {

            return true;
        }
        return false;
    }

    /**
     * Checks whether the interface is in a type editor.
     * 
     * @return
     */
    private boolean isTypeEditorOrHasNoInstance() {

        if (_selectedObj instanceof ShapeNodeEditPart) {

            ShapeNodeEditPart ep = (ShapeNodeEditPart)_selectedObj;
            // Assumes the root contents of the selected part's viewer are a PageEditPart; the cast
            // fails otherwise.
            PageEditPart pep = (PageEditPart)ep.getRoot().getContents();
            //check if pagEP is a typeeditor
            if (pep.isTypeEditor()) {
                return true;
            }

            //check if page is a typeinstance
            Object model = pep.getModel();
            // On a page that is not a top page, the action stays available only when an interface
            // instance can be resolved for the selected part.
            if (!((Page)((Diagram)model).getElement()).isTopPage()) {
                if (PmultiGUIUtil.getInterfaceInstance(ep) == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if the selected interface is already connected either directly via flow connection or
     * already mapped.
     * 
     * @return
     */
    private boolean isConnected() {

        // Any part that is neither a block nor an interface edit part counts as unconnected.
        if ((!(_selectedObj instanceof AbstractBlockEditPart)) && (!(_selectedObj instanceof AbstractInterfaceEditPart))) {
            return false;
        }

        EditPart pBlockEP = (EditPart)_selectedObj;

        // A null instance means no interface could be resolved for the part, so it counts as
        // unconnected.
        TInterfaceInstance imInterface = PmultiGUIUtil.getInterfaceInstance(pBlockEP);

        if (imInterface == null) {

            // an interface was not selected
            return false;
        }

        // An input interface counts as connected if it has any flow connection in either
        // direction. An input multi instead checks its InputInterface's connection. In both cases
        // an unconnected part then falls through to the mapping check below.
        if (_selectedObj instanceof InputInterfaceEditPart) {

            InputInterfaceEditPart iIface = (InputInterfaceEditPart)_selectedObj;
            List connections = iIface.getSourceConnections();

            if ((connections != null) && (connections.size() > 0)) {

                return true;
            }

            connections = iIface.getTargetConnections();

            if ((connections != null) && (connections.size() > 0)) {

                return true;
            }
        }

        // for input multi domain object itself is InputInterface
        else if (_selectedObj instanceof InputMultiEditPart) {

            InputInterface inputInterface = (InputInterface)imInterface.getBlockInterface();

            if (inputInterface.getConnection() != null) {
                return true;
            }
        }

        // mapping is consistent for variable watch
        if (StructUtils.isMappedAtAnyLevel(imInterface.getMultiDomainObject())) {

            return true;
        }

        return false;
    }

    /**
     * Command for saving the page model.
     * 
     */
    class SavePageCommand extends AbstractMultiTransactionalCommand {

        /** Multi editor that is to be saved. */
        private final PmultiDiagramEditor _editor;

        /**
         * Constructor.
         * 
         * @param editor
         *            Editor whose model is to be saved.
         */
        public SavePageCommand(PmultiDiagramEditor editor) {

            // The editor's editing domain is handed to the superclass, and the command runs
            // against it; the editor is kept to reach its diagram at execution time.
            super(editor.getEditingDomain());

            _editor = editor;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

            // Save page
            MultiModelUtils.savePage((Page)_editor.getDiagram().getElement());

            // The result is OK unless savePage throws.
            return CommandResult.newOKCommandResult();
        }
    }
}
