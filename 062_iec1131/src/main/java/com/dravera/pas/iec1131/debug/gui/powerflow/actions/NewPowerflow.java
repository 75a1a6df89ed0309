/*
 * Opens the powerflow dialog for a program unit. It can be started from a split editor, a view or
 * object context menu, an editor action, or the ladder context menu. Both run methods first find
 * the unit and, where possible, a position in it: the caret line for text editors or the selected
 * element ID for ladder editors, kept in two fields. They then stop while any editor has unsaved
 * changes, log the click and call launchPowerflow. launchPowerflow checks project membership,
 * permission and a non-empty code section, then picks the dialog constructor by language.
 * selectionChanged stores the selection that run(IAction) reads and updates the enabled state
 * through validateAction.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.dialogs.PowerflowDialog;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.PowerflowCheckForEmptySourceVisitor;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.EditorPluginAction;
import org.eclipse.ui.internal.ObjectPluginAction;
import org.eclipse.ui.internal.ViewPluginAction;
import org.eclipse.ui.internal.handlers.CommandLegacyActionWrapper;

/**
 * Starts a dialog to perform online powerflow measurements.
 */
public class NewPowerflow extends Action implements IViewActionDelegate, IEditorAction,IEditorActionDelegate, ILadderMenuExtension {

  public static final ImageDescriptor IMAGE_DESCRIPTOR = DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.powerflow");
  /**
   * Used as both the action definition ID and the action ID, so key bindings and menu
   * contributions refer to the same string.
   */
  public static final String ID = "com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow";
  private static String OK_Button = ResourceMessages.COMMON_MESSAGE_BUTTON_OK;
  /**
   * Element ID of the selected ladder element, set only by run() for a ladder editor. It is reset
   * by run(IAction).
   */
  private String _modelID = null;
  /**
   * One-based caret line, set only by run() for a text editor. It stays -1 until then and is reset
   * by run(IAction).
   */
  private int _lineNo = -1;
  /**
   * Created on first use by getLogger and shared by all instances.
   */
  private static Logger logger = null;
  

  public NewPowerflow() {
    super(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.PowerflowDlg_TITLE);
    setActionDefinitionId(ID);
    setId(ID);
    setImageDescriptor(IMAGE_DESCRIPTOR);
  }

  /**
   * Creates the logger on the first call and returns the same instance on every later call.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(NewPowerflow.class);
    }
    return logger;
  }
  
  /*
   * @see Action#run()
   */
  public void run() {
    // Stays null unless the active part is a split editor, and launchPowerflow ignores anything
    // that is not a Program.
    Object source = null;
    final IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
    
    final SplitEditorMain splitEditor = activePart instanceof SplitEditorMain ? (SplitEditorMain)activePart : null;
    // True only when the active part is a split editor whose bottom editor is a ladder editor. Any
    // other split editor takes the text-editor branch below.
    boolean bIsLadderEditor = splitEditor != null && splitEditor.getBottomEditor() instanceof LadderEditor;    

    if (activePart instanceof SplitEditorMain) {
      
      if (bIsLadderEditor) {
        final LadderEditor ladderEditor = (LadderEditor) (((SplitEditorMain) activePart).getBottomEditor());
        
        IWithID withID = null;
        // The model of the selected edit part decides which element ID the dialog will focus on.
        Object m = ladderEditor.getSelectedNodeEditPart().getModel();
        
        // A selected socket is replaced by its parent node, so the ID of the node that owns the
        // socket is used.
        if (m instanceof ProxySocket){
          m = ((ProxySocket)m).getParent();
        }
        
        // A proxy node wraps the real model element, and its ID is taken only if that element
        // implements IWithID. In every other case _modelID ends up null.
        if (m instanceof ProxyNode) {
          Object mInner = ((ProxyNode) m).getModel();
          
          if (mInner instanceof IWithID) {
            withID = (IWithID)mInner;
          }          
        } 
        else if (m instanceof IWithID) {
          withID = (IWithID)m;
        }

        _modelID = withID != null ? withID.getId() : null;
        
      }
      else {
        // Only an A1131TextEditor yields a line number. Any other bottom editor leaves _lineNo at
        // whatever value it already had.
        IEditorPart myPart = splitEditor.getBottomEditor();
        if (myPart instanceof A1131TextEditor) {
          A1131TextEditor myTextEditor = (A1131TextEditor) myPart;
          IDocument document = myTextEditor.getDocument();
          try {
            // getLineOfOffset is zero-based, so one is added. For example, a caret on the third
            // line gives 2, which makes _lineNo 3.
            _lineNo = document.getLineOfOffset( myTextEditor.getCaretOffset() ) + 1;
          } catch (BadLocationException e) {
            // On an invalid caret offset the exception is logged and no dialog is opened.
            ExceptionLogger.logException(e);
            return;
          }
        }
      }      

      SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
      source = sourceEditor.getPOU(); 
    }
    // This check runs after the position is captured. If it finds dirty editors, it shows a
    // warning and nothing is launched.
    if ( isEditorsDirty() ) return;
    
    getLogger().log(UserActions.USER_ACTION,
                    "Dynamic Program Display clicked on POU "
                      + source);
    launchPowerflow(source);
  }

  /*
   * @see IActionDelegate#run(IAction)
   */
  public void run(final IAction action) {
    
    Object obj = null;
    // Clears the position left by an earlier run(), so dialogs started from menus get line -1 or a
    // null element ID.
    _lineNo = -1;
    _modelID = null;
    
    // View context menus read the selection stored by selectionChanged. A multi-element selection
    // ends the action silently.
    if (action instanceof ViewPluginAction) {
      // view context menu
      final StructuredSelection sSelection = (StructuredSelection) selection;
      final Object[] selections = sSelection.toArray();
      if (selections.length > 1) {
        return;
      }
      obj = selections[0];
    } 
    else if (action instanceof EditorPluginAction || action instanceof CommandLegacyActionWrapper) {
      // Editor actions rely on the editor passed to setActiveEditor. Only a split editor input
      // yields a POU, taken from its first inner input.
      final IEditorInput input = _targetEditor.getEditorInput();
      if (input instanceof SplitEditorInput) {
        SplitEditorInput spInput = (SplitEditorInput) input;
        IEditorInput[] inptArray = spInput.getEditorInputs();
        POUEditorInput pouInput = (POUEditorInput) inptArray[0];
        obj = pouInput.getPOU();
      }
    } 
    else if (action instanceof ObjectPluginAction) {
      // object contribution menu
      final StructuredSelection sSelection = (StructuredSelection) selection;
      final Object[] selections = sSelection.toArray();
      if (selections.length > 1) {
        return;
      }
      obj = selections[0];
    }
    // Same unsaved-editor guard as in run(): the check happens before anything is logged or
    // launched.
    if ( isEditorsDirty() ) return;
    
    getLogger().log(UserActions.USER_ACTION,
                    "Dynamic Program Display clicked on POU "
                      + obj);
    
    launchPowerflow(obj);
  }

  public static boolean isEditorsDirty() {
    
    // Returns true only when the workbench is running, an active window and page exist, and at
    // least one editor is dirty. In that case a warning box is shown first, and it blocks until OK
    // is pressed.
    if (PlatformUI.isWorkbenchRunning()) {
      if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null &&
          PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null &&
          PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
        // Display.getCurrent() only returns a display on the UI thread, so this method must be
        // called from that thread.
        MessageBox mb = new MessageBox (Display.getCurrent().getActiveShell(), SWT.OK | SWT.ICON_WARNING);
        mb.setText("PAS4000");
        mb.setMessage(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.Save_All_Editors);
        mb.open();
        return true;
      }  
      else
        return false;
    }
    else {
      return false;
    }
  }

  /**
   * Shows the Powerflow dialog/view to perform powerflow measurement
   */
  public void launchPowerflow(final Object obj) {
    
    // Inputs that are not Programs, including null, are ignored without any message.
    if (obj instanceof Program) {
      // checkProtectionStatus shows its own message when it refuses.
      if (checkProtectionStatus( (Program)obj) == false) {
        return;
      }  
      
      Program pou = (Program) obj;
      
      final PowerflowCheckForEmptySourceVisitor visitor = new PowerflowCheckForEmptySourceVisitor();
      // The code section's syntax tree is visited so that a unit with no code shows an error
      // instead of an empty dialog.
      final PSection pouNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION.name());
      
      pouNode.apply(visitor);
      
      if (visitor.isEmpty()) {
        GUIUtilities.showErrorBox("", com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_NothingToPowerflow);
        return;
      }

      // For IL and ST, performPowerflow returning false shows a size warning naming the unit. The
      // switch below still opens the dialog afterwards.
      if (pou.getLanguage().equals(POULanguage.IL) || pou.getLanguage().equals(POULanguage.ST)) {
        final boolean flag = POUController.performPowerflow(pou);
        if (flag == false) {
          final String errors = NLS.bind(com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.POU_TOO_LARGE_TO_POWERFLOW, pou.getName());
          final MessageDialog errorDialog = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null,
                                              errors, MessageDialog.WARNING, new String[] { IDialogConstants.OK_LABEL }, 0);
          errorDialog.open();
        }
      }
      // IL and ST dialogs receive the caret line, while LD dialogs receive the element ID. Other
      // languages open nothing.
      switch (pou.getLanguage()) {
        case IL:
        case ST:
          new PowerflowDialog(Display.getCurrent().getActiveShell(), pou, _lineNo).performAction();
          break;
        case LD:
          new PowerflowDialog(Display.getCurrent().getActiveShell(), pou, _modelID).performAction();
          break;
        default: break;
      }
    }
    
  }
  
  private boolean checkProtectionStatus(Program program) {
    
    // Two checks run in order: membership in the active project, then the powerflow permission.
    // The first check that fails shows its message and returns false.
    if (PermissionsUtils.isInActiveProject(program) == false) {
      GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
          com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.PermissionsUtils_POU_Protection_Error,
          com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.PermissionsUtils_Cannot_Open_INACTIVE,
          1, new String[] {OK_Button}); 
      return false;
    }
    
    if (PermissionsUtils.canDo(program, FeatureEnumeration.POWERFLOW) == false){
      GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
          com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.PermissionsUtils_POU_Protection_Error,
          com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.DEBUG_PermissionsUtils_Cannot_Open,
          1, new String[] {OK_Button}); 
      return false;
    }
    return true;
  }

  //  IActionDelegate members
  private ISelection selection;

  /*
   * @see IActionDelegate#selectionChanged(IAction, ISelection)
   */
  public void selectionChanged(final IAction action, final ISelection selection) {
    // The selection is stored whatever its type, but the enabled state is only recalculated for
    // structured selections.
    this.selection = selection;
    if (selection instanceof IStructuredSelection) {
      final IStructuredSelection sselection = (IStructuredSelection) selection;
      validateAction(action, sselection);
    }
  }

  /**
   * Enable the action only if the passed selection has only one element that
   * belongs to the active project and is not read-protected.
   *
   * @param action The action to be validated
   * @param sselection The structured selection
   */
  private void validateAction(final IAction action,
                              final IStructuredSelection sselection) 
  {
    // An empty selection gives null here, so neither branch below matches and the enabled state is
    // left as it was.
    Object obj = sselection.getFirstElement();
    if (sselection.size() > 1) {
      action.setEnabled(false);
      return;
    }
    // Version objects are enabled exactly when they belong to the active project.
    if (obj instanceof PVersionObject) {
      PVersionObject p = (PVersionObject) obj;
      if (!PermissionsUtils.isInActiveProject(p)) {
        action.setEnabled(false);
      } else {
        action.setEnabled(true);
      }
      // A program with READ or READ_CERTIFY protection is disabled even if it is in the active
      // project, because this check overrides the one above.
      if (obj instanceof ProgramImpl) {
        ProgramImpl pou = (ProgramImpl) obj;
        if (pou instanceof ProgramImpl) {
          POUProtectionProperty protection = pou.getPouProtectionProperty();
          ProtectionStatus status = protection.getProtectionStatus();
          if (status.equals(ProtectionStatus.READ) 
              || status.equals(ProtectionStatus.READ_CERTIFY)) {
            action.setEnabled(false);
          }
        }
      }
    }
    else if (obj instanceof PasProject) {
      // A project is enabled only while it is the active one. Any other selected type keeps its
      // previous enabled state.
      PasProject project = (PasProject) obj;
      action.setEnabled(project.isActive());
    }
  }

  public static boolean isInActiveProject(final PBaseObject pVersion) {
    
    final IProjectManager man = PlatformLogicPlugin.getProjectManager();
    // A null argument returns false before the project manager is consulted.
    if (pVersion != null && man.isObjectInActiveProject(pVersion)) {
      return true;
    }
    else {
      return false;
    }
  }
  
  // IViewActionDelegate members
  /*
   * @see IViewActionDelegate#init(IViewPart)
   */
  public void init(final IViewPart view) {
    //NOP
  }

  /**
   * Set by setActiveEditor and read by run(IAction) for editor and command actions.
   */
  private IEditorPart _targetEditor;
  
  /*
   * @see IEditorActionDelegate#setActiveEditor(IAction, IEditorPart)
   */
  public void setActiveEditor(final IAction action, final IEditorPart targetEditor) {
    _targetEditor = targetEditor;
  }

  /*
   * @see IEditorAction#setActionAttributes(Map)
   */
  public void setActionAttributes(final Map actionAttributes) {
    // NOP
  }

  /*
   * @see IEditorAction#getActionAttributes()
   */
  public Map getActionAttributes() {
    // No attributes are kept, so callers always get null.
    return null;
  }

  

  /* (non-Javadoc)
   * @see com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension#isEnabled()
   */
  public boolean isEnabled() {
    
    // Without an active window, or when the active editor is not a split editor, the method falls
    // through to false.
    final IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (activeWindow != null) {
      final IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
      if ( editorPart != null && editorPart instanceof SplitEditorMain) {
        final Object pou = ((SplitEditorMain) editorPart).getPOU();
        // Global variable lists never enable the action.
        if (pou instanceof GlobalVariables) {
          return false;
        }
        else if (pou instanceof Program) {
            //don't show powerflow button for Function types
            final Program program = (Program) pou;
            // A program whose type value is 2 is not offered, and neither is a program whose
            // project is inactive.
            final boolean isFunction = program.getType().getValue() == 2;
            if (program.getProject().isActive() && isFunction == false)  {
              return true;
            }
            else {
              return false; 
            }
        }
      }
    }
    return false;
  }

  /* (non-Javadoc)
   * @see com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension#getActionMenu()
   */
  public IAction getActionMenu() {
    // The ladder menu receives this instance itself, so selecting the entry calls run() above.
    return this;
  }


}
