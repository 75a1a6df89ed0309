/*
 * Offers a rename refactoring for the variable shown on a ladder diagram element, where the
 * element is picked by its edit part and the label text the user clicked. isEnabled resolves the
 * model object, finds the matching node in the POU's syntax tree, and rejects constants,
 * non-matching labels and POUs the user may not edit. run reuses the state that isEnabled leaves
 * in _modelObj, textNode and _idable, so isEnabled must be called first. run then fills a
 * RenameInfo, applies the rename rules and opens the inherited rename wizard. After a successful
 * rename it clears the editor's undo and redo history.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.LDGetIdableByLDNodeID;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.WithConnectionsEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameUtils;
import com.dravera.pas.iec1131.gui.refactoring.actions.RenameRules;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.gef.GraphicalEditPart;

public class LadderRefactorRenameAction extends RefactorRenameAction
{

  /**
   * Filled by setupRenaming and handed to the superclass through setInfo before the wizard opens.
   */
  private RenameInfo info = new RenameInfo();

  private LadderEditor _ladderEditor;

  /**
   * Syntax tree node found for the model object during isEnabled; run passes it to the rename
   * rules.
   */
  private TextNode textNode = null;

  /**
   * Clicked label text; it is compared with the model label, serves as the old name, and chooses
   * between the two variables of a compare contact.
   */
  private String text = null;

  private AstController astCtrl = null;

  /**
   * Written by getIdable and read by getVariableReference, so the variable reference reflects the
   * last search.
   */
  private PIdable _idable = null;

  private WithConnectionsEditPart _editPart;

  /**
   * Recomputed on every isEnabled call; the no-argument run renames this object.
   */
  private IWithID _modelObj;

  private static Logger logger = null;

  /**
   * Gets the logger. If the logger does not exist it will be created.
   * 
   * @return the logger
   */
  public static Logger getLogger()
  {
    // Created lazily on the first call and reused afterwards.
    if (logger == null)
      logger = PlatformCorePlugin.getLogger(LadderRefactorRenameAction.class);
    return logger;
  }

  /**
   * This action is enabled if the text matches the label of the model object, is neither empty nor a qualified name,
   * does not refer to a constant and the POU may be edited.
   */
  @Override
  public boolean isEnabled()
  {
    _modelObj = getModelObject();
    // The comparison ignores case, so text "Motor" matches label "MOTOR". A dot marks a qualified
    // name, which is rejected. If getLabel returns null, equalsIgnoreCase gives false and the
    // action is disabled.
    if (text.equalsIgnoreCase(getLabel(_modelObj)) && !text.contains(".") && !text.equals("")) //$NON-NLS-1$
    {
      textNode = getTextNodefromLadderModel();

      if (textNode == null)
      {
        return false;
      }

      // Searches again inside the found node for the same LD node id and stores the result in
      // _idable for later checks.
      _idable = getIdable(textNode);

      /*
       * Check for constants
       */
      if (_idable instanceof AOperandIdable)
      {
        POperand op = ((AOperandIdable) _idable).getOperand();
        if (op instanceof AConstantOperand)
        {
          return false;
        }
      }

      // If the shared refactoring check refuses the POU and node, the feature check below is
      // skipped.
      if (!RefactorRenameUtils.canEnable(_ladderEditor.getPou(), textNode))
      {
        return false;
      }
      IAuthenticationService authenticationService = PASServicePlugin
          .getPASService(IAuthenticationService.class);
      // If the feature expression cannot be evaluated, false is passed as the default result.
      boolean isEnable = authenticationService.evaluateFeatureExpression(
          _ladderEditor.getPou(), "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
      return isEnable;
    }
    else
    {
      return false;
    }
  }

  /**
   * Maps the edit part to the model element that carries the name. For a compare contact, the
   * figure's bottom label decides: if it equals text, the second variable is used, otherwise the
   * first. Sockets map to the element on their first connection. Any other edit part yields null.
   */
  private IWithID getModelObject()
  {
    IWithID withID = null;

    if (_editPart instanceof LadderNodeEditPart)
    {
      withID = (IWithID) _editPart.getModel().getModel();

      if (withID instanceof IWithTwoVars)
      {
        CompareContactFigure fig = (CompareContactFigure) _editPart.getFigure();
        if (fig.getBottomLabel().getText().equals(text))
        {
          withID = ((IWithTwoVars) withID).getSecondVar();
        }
        else
        {
          withID = ((IWithTwoVars) withID).getFirstVar();
        }
      }
    }
    else if (_editPart instanceof AnchorEditPart)
    {
      withID = (IWithID) _editPart.getModel().getModel();

      if (withID instanceof InputSocket)
      {
        // Expects at least one connection; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        withID = ((InputSocket) withID).getOutputs().get(0).getParent();
      }
      else if (withID instanceof OutputSocket)
      {
        withID = ((OutputSocket) withID).getInputs().get(0).getParent();
      }
    }

    return withID;
  }

  private TextNode getTextNodefromLadderModel()
  {
    // Looks up the project owning the model object and the AST controller for that project, then
    // the POU element by its id.
    IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_modelObj);
    astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());
    PElem pelem = astCtrl.getElemById(_ladderEditor.getPou().getId());
    // Returns the node inside the POU element whose LD node id matches the model object, or null
    // if there is none.
    return getIdable(pelem);
  }

  private PIdable getIdable(TextNode pelem)
  {
    LDGetIdableByLDNodeID idableFinder = new LDGetIdableByLDNodeID(getVarId(_modelObj));
    pelem.apply(idableFinder);
    _idable = idableFinder.getFoundNode();
    return _idable;
  }

  /**
   * Returns null when there is no variable reference. A variable declared in a function's var
   * section yields L1131_FUNCTION. Otherwise the declaration is visited to tell function block
   * instances, other user-defined types and plain variables apart.
   */
  private LogicTypes getUpLogicType()
  {
    LogicTypes type = null;
    PVariableReference varRef = getVariableReference();
    if (varRef != null && varRef.getVariable() != null)
    {
      if (varRef.getVariable().parent() instanceof AFunctionVarSection)
      {
        return LogicTypes.L1131_FUNCTION;
      }
      LogicTypeGetter g = new LogicTypeGetter();
      varRef.getVariable().apply(g);
      type = g.getType();
    }
    return type;
  }

  /**
   * Handles two node shapes: an operand wrapping a variable operand, and a direct variable
   * reference. Anything else, including constants, gives null.
   */
  private PVariableReference getVariableReference()
  {
    PVariableReference varRef = null;
    if (_idable instanceof AOperandIdable)
    {
      POperand op = ((AOperandIdable) _idable).getOperand();
      if (op instanceof AVariableOperand)
      {
        varRef = ((AVariableOperand) op).getVariableReference();
      }
    }
    else if (_idable instanceof AVarRefIdable)
    {
      varRef = ((AVarRefIdable) _idable).getVariableReference();
    }
    return varRef;
  }

  /**
   * Visitor applied to a variable declaration; only user-defined variables override the default
   * result.
   */
  private class LogicTypeGetter extends AnalysisAdapter
  {

    private LogicTypes _type = null;

    /**
     * Gets the lGX logic type of the requested node
     * 
     * @return the lGX logic type
     */
    public LogicTypes getType()
    {
      // Nodes other than user-defined variables leave _type unset, so they count as plain
      // variables.
      if (_type == null)
        return LogicTypes.L1131_VARIABLE;
      return _type;
    }

    /**
     * Gets the type of a user defined variable and decide if this is a function block or any other user defined type
     * 
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
      // A user-defined type that is a function block POU marks an instance; any other user-defined
      // type is a user-defined variable.
      if (node.getType() instanceof AFunctionblockPou)
      {
        _type = LogicTypes.L1131_POUINSTANCE;
      }
      else
      {
        _type = LogicTypes.L1131_USERDEFINEDVARIABLE;
      }
    }
  }

  /**
   * The cast means the part must be a WithConnectionsEditPart, or ClassCastException is thrown.
   */
  public LadderRefactorRenameAction(GraphicalEditPart part, String text)
  {
    _editPart = (WithConnectionsEditPart) part;
    _ladderEditor = LadderUtility.getLadderEditor(part);
    this.text = text;
  }

  public void run(IWithID obj)
  {
    // Must run before the rules and the wizard, since both read info.
    setupRenaming();

    RenameRules rules = new RenameRules();
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
    // Checks the current text against the project's rename rules; if they refuse, no wizard opens.
    boolean allowRefactor = rules.performRenameRules(pasProject, textNode, text);
    setInfo(info);
    if (allowRefactor)
    {
      if (super.openRenameWizard())
      {
        // Flushes undo and redo for the editor's context but keeps the context itself.
        OperationHistoryFactory.getOperationHistory().dispose(_ladderEditor.getUndoContext(), true, true, false);
      }
    }
  }

  @Override
  public void run()
  {
    run(_modelObj);
  }

  private POU getPOU()
  {
    POU pou = _ladderEditor.getPou();
    return pou;
  }

  /**
   * Setup the information of this renaming action Before a renaming action will be called this method MUST be called!
   */
  private void setupRenaming()
  {
    // Old and new name both start as the clicked text.
    info.setOldName(text);
    info.setNewName(text);
    info.setType(getUpLogicType());
    info.setPou(getPOU());
    // The rename always targets the code section.
    info.setSection(EditorSections.CODE_SECTION);

    PVariableReference varRef = getVariableReference();
    // varRef can be null here when the node is neither kind of variable reference.
    info.setNode(parseApplicableNode(varRef));

  }

  /**
   * For a two-variable element, the label is taken from whichever of its variables has the same id
   * as the given object. Returns null when nothing matches.
   */
  private String getLabel(IWithID idable)
  {
    if (_modelObj instanceof WithName)
    {
      return ((WithName) _modelObj).getName();
    }
    else if (_modelObj instanceof IWithVarName)
    {
      return ((IWithVarName) _modelObj).getVarName().getName();
    }
    else if (_modelObj instanceof IWithTwoVars)
    {
      if (((IWithTwoVars) _modelObj).getFirstVar().getId().equals(idable.getId()))
      {
        return ((IWithTwoVars) _modelObj).getFirstVar().getName();
      }
      else if (((IWithTwoVars) _modelObj).getSecondVar().getId().equals(idable.getId()))
      {
        return ((IWithTwoVars) _modelObj).getSecondVar().getName();
      }
    }
    return null;
  }

  /**
   * Only named elements and elements with a variable name yield an id; other elements give null.
   */
  private String getVarId(IWithID idable)
  {
    if (_modelObj instanceof WithName)
    {
      return ((WithName) _modelObj).getId();
    }
    else if (_modelObj instanceof IWithVarName)
    {
      return ((IWithVarName) _modelObj).getVarName().getId();
    }
    return null;
  }
}
