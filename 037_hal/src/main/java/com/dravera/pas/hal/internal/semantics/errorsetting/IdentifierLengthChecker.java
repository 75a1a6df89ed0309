package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Checks for the length of all identifiers.
 */
public class IdentifierLengthChecker extends ErrorSetter {

  /**
   * Limit for any identifier token.
   */
  private final static int MAX_IDENTIFIER_LENGTH = 255;

  /**
   * Tighter limit for the names of variable sections, structure types and array types.
   */
  private int MAX_POUNAME_LENGTH = 55;

  public IdentifierLengthChecker(final AstController astCtrler) {
    super(astCtrler);
  }

  /**
   * The limit itself passes. A 256-character identifier fails with arguments "256" and "255".
   */
  public void caseTTkIdentifier(final TTkIdentifier node) {

    if (node.getText().length() > MAX_IDENTIFIER_LENGTH) {
      addError(node, node.getText().length(), MAX_IDENTIFIER_LENGTH);
    }

  }

  // check additional stuff which can only have PouName or TkIdentifier

  @Override
  public void caseAVarSection(final AVarSection node) {

    // A null name or null text is skipped. After the name check only the variables are walked, not
    // the other children of the section.
    if (node.getName() != null && node.getName().getText() != null
        && node.getName().getText().length() > MAX_POUNAME_LENGTH) {
      addError(node.getName(), node.getName().getText().length(), MAX_POUNAME_LENGTH);
    }

    if (node.getVariables() != null) {
      for (final PVariables v : (LinkedList<PVariables>) (LinkedList) node.getVariables()) {
        v.apply(this);
      }
    }
  }

  @Override
  public void caseAFunctionVarSection(final AFunctionVarSection node) {

    if (node.getName() != null && node.getName().getText() != null
        && node.getName().getText().length() > MAX_POUNAME_LENGTH) {
      addError(node.getName(), node.getName().getText().length(), MAX_POUNAME_LENGTH);
    }

    if (node.getVariables() != null) {
      for (final PVariables v : (LinkedList<PVariables>) (LinkedList) node.getVariables()) {
        v.apply(this);
      }
    }
  }

  @Override
  public void caseAStructureType(final AStructureType node) {

    if (node.getName() != null && node.getName().getText() != null
        && node.getName().getText().length() > MAX_POUNAME_LENGTH) {
      addError(node.getName(), node.getName().getText().length(), MAX_POUNAME_LENGTH);
    }

    if (node.getStructElementDeclaration() != null) {
      for (final PStructElementDeclaration sd : (LinkedList<PStructElementDeclaration>) (LinkedList) node
          .getStructElementDeclaration()) {
        sd.apply(this);
      }
    }
  }

  /**
   * Only the array type's name is checked and no children are walked. getArrayType() must not be
   * null.
   */
  public void caseAArrayTypeDecl(final AArrayTypeDecl node) {

    if (node.getArrayType().getName() != null && node.getArrayType().getName().getText() != null
        && node.getArrayType().getName().getText().length() > MAX_POUNAME_LENGTH) {
      addError(node.getArrayType().getName(), node.getArrayType().getName().getText().length(),
          MAX_POUNAME_LENGTH);
    }
  }

  // only the jump targets of labelled IL instructions are checked here
  @Override
  public void caseAIlInstructionList(final AIlInstructionList node) {

    // Only jump targets of labelled instructions are checked. Other instructions and their
    // operands are not walked.
    if (node.getIlInstruction() != null) {
      for (final PIlInstruction ins : (LinkedList<PIlInstruction>) (LinkedList) node.getIlInstruction()) {

        if (ins instanceof ALabelledIlInstruction) {
          ((ALabelledIlInstruction) ins).getJumpTarget().apply(this);
        }
      }
    }
  }

  // these nodes are not traversed
  @Override
  public void caseATextSyntaxError(final ATextSyntaxError node) {
  }

  @Override
  public void caseAGraphSyntaxError(final AGraphSyntaxError node) {
  }

  @Override
  public void caseAComment(final AComment node) {
  }

  /**
   * Statement bodies are skipped, so identifiers used in statements get no length error from this
   * checker.
   */
  @Override
  public void caseAStatementsBody(final AStatementsBody node) {
  }


  /**
   * Arguments are the actual length, then the limit.
   */
  private void addError(final TextNode node, final int length, final int maxLength) {
    final ArrayList<String> args = new ArrayList<>();

    final String len = Integer.toString(length);
    final String maxLen = Integer.toString(maxLength);

    args.add(len);
    args.add(maxLen);

    final TextPosition errPos = Utilities.createTextPositionFromNode(node);
    TextError error = null;

    // Graph-language errors are tied to the node id of the nearest idable LD node rather than a
    // text position, and are added to the node itself.
    if (Utilities.isGraphLanguage(node)) {

      final PIdable idableNode = Utilities.ReverseUpToPIdableLDNode(node);
      error = new IdableTextError(ErrorCodes.ALL_IDENTIFIER_TOO_LONG, args, idableNode.getNodeId().getText());
      node.addError(error);
    } else
      error = new TextError(ErrorCodes.ALL_IDENTIFIER_TOO_LONG, args, errPos);

    // The error is also attached to the parent whenever the parent is a text node.
    if (error != null && node.parent() instanceof TextNode) {
      ((TextNode) node.parent()).addError(error);
    }
  }


}
