/*
 * Reports IL instructions whose accumulator must be BOOL but is some other type, an aggregate,
 * undefined or absent. setErrorsFromCollection visits only elements whose ids are in the
 * decoration manager's accumulator-update set. The outer visitor skips the other element kinds and
 * hands each non-empty IL instruction list to the nested visitor. That visitor checks conditional
 * jumps, calls and returns plus set and reset, first clearing this setter's errors from each node,
 * then attaching IL_ACCUM_BOOL_EXPECTED with a type name or IL_ACCUM_BOOL_EXPECTED2 without one.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class AccumBoolTypeExpected extends ErrorSetter {
  /**
   * Every code the nested visitor can add; doCheck removes errors with these codes before
   * re-checking a node, so a repeated pass doesn't stack duplicates.
   */
  final Collection<ErrorCodes> errors = new HashSet<ErrorCodes>();

  public AccumBoolTypeExpected(AstController ctrler) {
    super(ctrler);
    errors.add(ErrorCodes.IL_ACCUM_BOOL_EXPECTED);
    errors.add(ErrorCodes.IL_ACCUM_BOOL_EXPECTED2);
  }

  @Override
  public void setErrorsFromCollection() {
    // The contains test below filters the looked-up elements again, so only elements whose id is
    // in this set are visited.
    HashSet vars = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
    for (Iterator iterator = _astCtrler.getElemById(vars).iterator(); iterator.hasNext();) {
      PElem elem = (PElem) iterator.next();
      if (vars.contains(elem.getId())) {
        elem.apply(this);
      }
    }
  }

  @Override
  public void caseAIlInstructionList(AIlInstructionList node) {
    // A null or empty list creates no visitor and reports nothing.
    if (node.getIlInstruction() != null && node.getIlInstruction().size() > 0) {
      AnyBoolTypeExpectedVisitor visitor = new AnyBoolTypeExpectedVisitor(this);
      node.apply(visitor);
    }
  }

  @Override
  public void clear() {
  }

  /**
   * These empty overrides stop the depth-first walk from entering types, globals, statement
   * bodies, variable sections and LD bodies, so only IL instruction lists reach the nested
   * visitor.
   */
  @Override
  public void caseATypesElem(ATypesElem node) {}

  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}

  @Override
  public void caseAStatementsBody(AStatementsBody node) {}

  @Override
  public void caseAVarSection(AVarSection node) {}

  @Override
  public void caseALDDiagramBody(ALDDiagramBody node) {}

  /**
   * Reaches the owner's controller and error-code set; one resolver is shared by every instruction
   * this visitor checks, so it is reset before each use.
   */
  static class AnyBoolTypeExpectedVisitor extends DepthFirstAdapter {
    final AccumBoolTypeExpected owner;
    UserDefinedResolver _udtResolver;

    AnyBoolTypeExpectedVisitor(AccumBoolTypeExpected owner) {
      this.owner = owner;

      _udtResolver = new UserDefinedResolver(owner._astCtrler);
    }

    @Override
    public void caseAIlInstruction(AIlInstruction node) {
      super.caseAIlInstruction(node);
    }

    @Override
    public void caseAJmpcIlOperation(AJmpcIlOperation node) {
      doCheck(node, node);
    }

    @Override
    public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
      doCheck(node, node);
    }

    @Override
    public void caseACalcIlOperation(ACalcIlOperation node) {
      doCheck(node, node);
    }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node) {
      doCheck(node, node);
    }

    @Override
    public void caseARetcIlOperation(ARetcIlOperation node) {
      doCheck(node, node);
    }

    @Override
    public void caseARetcnIlOperation(ARetcnIlOperation node) {
      doCheck(node, node);
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node) {
      doCheck(node, node);
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node) {
      doCheck(node, node);
    }

    /**
     * node and op are the same object at every call site. Exactly one type that is
     * UndefinedAccumulatorType, or no types at all, gives the undefined error; exactly one defined
     * type goes to the BOOL check; when hasAccumulatorTypes is true but hasOneAccumulatorType is
     * false, nothing is added.
     */
    private void doCheck(TextNode node, PIlOperation op) {
      // Clearing first means an instruction that now passes loses any error set by an earlier run.
      AccumBoolTypeExpected.removeError(node, owner.errors);
      if (IlExectionFlowUtils.hasOneAccumulatorType(op)) {
        if (IlExectionFlowUtils.getAccumulatorType(op) instanceof UndefinedAccumulatorType) {
          processExpectBoolInstructionAccumUndefined(node);
        } else {
          processExpectBoolInstruction(node, IlExectionFlowUtils.getAccumulatorType(op));
        }
      } else
      if (!IlExectionFlowUtils.hasAccumulatorTypes(op)) {
        processExpectBoolInstructionAccumUndefined(node);
      }
    }

    private void processExpectBoolInstruction(TextNode instruction, IType inType) {
    //fill _udtResolver
      _udtResolver.resetValues();
      inType.recogniseType(_udtResolver);
      IType type = _udtResolver.getElementaryIType();

      // determine the most detailed type name to report
      TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
      // The reported name is the elementary type's name, replaced by the aggregate's printable
      // name whenever an aggregate was resolved.
      IType aggregateType = _udtResolver.getAggregateType();
      String typeName = type.getTypeName();
      if (aggregateType != null) {
        PrintableTypeNameGetter nameGetter = new PrintableTypeNameGetter(owner._astCtrler);
        aggregateType.recogniseType(nameGetter);
        typeName = nameGetter.getPrintableTypeName();
      }

      //report non-boolean
      if (!roleChecker.isBool(type)) {
        createError(instruction, typeName);
      } else {
        //report aggregate types
        if (aggregateType != null) {
          createError(instruction, typeName);
        }
      }
    }

    private void createError(TextNode instruction, String typeName) {
      InstructionNameRecogniser nameRecogniser = new InstructionNameRecogniser();
      instruction.apply(nameRecogniser);

      // Template parameters are the instruction name first, then the type name.
      ArrayList errTemplateParams = new ArrayList();
      errTemplateParams.add(nameRecogniser.getInstructionName());
      errTemplateParams.add(typeName);
      TextPosition txtPos = Utilities.createTextPositionFromNode(instruction);
      instruction.addError(new TextError(ErrorCodes.IL_ACCUM_BOOL_EXPECTED, errTemplateParams, txtPos));
    }

    private void processExpectBoolInstructionAccumUndefined(TextNode instruction) {
      createErrorAccumUndefined(instruction);
    }

    private void createErrorAccumUndefined(TextNode instruction) {
      InstructionNameRecogniser nameRecogniser = new InstructionNameRecogniser();
      instruction.apply(nameRecogniser);

      // The undefined-accumulator message takes only the instruction name, since there is no type
      // to name.
      ArrayList errTemplateParams = new ArrayList();
      errTemplateParams.add(nameRecogniser.getInstructionName());
      TextPosition txtPos = Utilities.createTextPositionFromNode(instruction);
      instruction.addError(
          new TextError(ErrorCodes.IL_ACCUM_BOOL_EXPECTED2, errTemplateParams, txtPos));
    }
  }
}
