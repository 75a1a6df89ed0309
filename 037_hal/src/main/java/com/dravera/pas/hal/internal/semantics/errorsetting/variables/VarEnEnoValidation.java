/*
 * Validates EN and ENO declarations in functions and function blocks against the input and output
 * lists from the controller's IO declaration collector. EN must be an input and ENO an output, and
 * each must be the first name in its section. Each must resolve to a BOOL elementary type, and
 * each requires the other to be present. Errors are attached to the parent node of the offending
 * identifier. The program, type, code and global section handlers are empty, so nothing beneath
 * them is visited.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VarEnEnoValidation extends ErrorSetter
{
  /**
   * This resolver is shared across every identifier checked and is reset before each type
   * resolution.
   */
  private UserDefinedResolver _udtResolver;

  private static final String EN      = "EN";
  private static final String ENO     = "ENO";
  private static final String VAR_INPUT  = "VAR_INPUT";
  private static final String VAR_OUTPUT = "VAR_OUTPUT";

  public VarEnEnoValidation(final AstController astController)
  {
    super(astController);

    _udtResolver = new UserDefinedResolver(_astCtrler);
  }

  @Override
  public void caseAFunctionblockPou(final AFunctionblockPou node)
  {
    final ArrayList<PVariable> inputVariables = _astCtrler.getIOVariableDeclCollectorProxy().getInputsFor(node);
    final ArrayList<PVariable> outputVariables = _astCtrler.getIOVariableDeclCollectorProxy().getOutputsFor(node);

    // if no inputs or outputs are defined, we don't need to do anything
    if ((inputVariables == null) && (outputVariables == null))
    {
      return;
    }

    validate(inputVariables, outputVariables);

  }

  @Override
  public void caseAProgramPou(final AProgramPou node)
  {

  }

  @Override
  public void caseAFunctionElem(final AFunctionElem node)
  {

    final ArrayList<PVariable> inputVariables = _astCtrler.getIOVariableDeclCollectorProxy().getInputsFor(node);
    final ArrayList<PVariable> outputVariables = _astCtrler.getIOVariableDeclCollectorProxy().getOutputsFor(node);

    // if no inputs or outputs are defined, we don't need to do anything
    if ((inputVariables == null) && (outputVariables == null))
    {
      return;
    }

    validate(inputVariables, outputVariables);
  }

  private void validate(final List<PVariable> inputVariables, final List<PVariable> outputVariables)
  {
    List<TTkIdentifier> inputEN = new ArrayList<TTkIdentifier>();
    List<TTkIdentifier> outputENO = new ArrayList<TTkIdentifier>();

    // The lists are flattened to identifiers across all declarations, so positions count names,
    // not declarations. For "A, EN : BOOL" as the first input, EN sits at index 1 and gets a
    // position error.
    List<TTkIdentifier> inputVariablesVarname = getVarNames(inputVariables);
    List<TTkIdentifier> outputVariablesVarname = getVarNames(outputVariables);

    for (final TTkIdentifier node : inputVariablesVarname)
    {
      final String text = node.getText();

      // Matching ignores case, so "en" and "En" are treated as EN.
      if (text.equalsIgnoreCase(EN))
      {
        inputEN.add(node);
      }
      else if (text.equalsIgnoreCase(ENO))
      {
        // The two-argument addError names the section where the identifier belongs. An ENO found
        // among inputs therefore reports ENO with VAR_OUTPUT.
        addError(node, ErrorCodes.VAR_EN_ENO_INCORRECT_SECTION);
      }
    }

    for (final TTkIdentifier node : outputVariablesVarname)
    {
      final String text = node.getText();

      if (text.equalsIgnoreCase(ENO))
      {
        outputENO.add(node);
      }
      else if (text.equalsIgnoreCase(EN))
      {
        addError(node, ErrorCodes.VAR_EN_ENO_INCORRECT_SECTION);
      }
    }

    for (final TTkIdentifier node : inputEN)
    {
      // Each EN occurrence is type-checked on its own, so every one is reported separately.
      processIsBoolType(node);

      // ENO is missing
      if (outputENO.isEmpty())
      {
        // The message arguments are the name found, the missing partner, and the section where the
        // partner should be declared.
        List<String> list4Errors = new ArrayList<String>();
        list4Errors.add(node.getText());
        list4Errors.add(ENO);
        list4Errors.add(VAR_OUTPUT);

        addError(node, ErrorCodes.VAR_EN_ENO_NOT_PRESENT, list4Errors);
      }

      // EN has to be the first input
      final int varEnPosition = inputVariablesVarname.indexOf(node);

      // Only index 0 in the flattened input names passes.
      if (varEnPosition != 0)
      {
        addError(node, ErrorCodes.VAR_EN_ENO_INCORRECT_POSITION);
      }
    }

    for (final TTkIdentifier node : outputENO)
    {
      processIsBoolType(node);

      // EN is missing
      if (inputEN.isEmpty())
      {
        List<String> list4Errors = new ArrayList<String>();
        list4Errors.add(node.getText());
        list4Errors.add(EN);
        list4Errors.add(VAR_INPUT);

        addError(node, ErrorCodes.VAR_EN_ENO_NOT_PRESENT, list4Errors);
      }

      // ENO has to be the first output
      final int varEnoPosition = outputVariablesVarname.indexOf(node);

      if (varEnoPosition != 0)
      {
        addError(node, ErrorCodes.VAR_EN_ENO_INCORRECT_POSITION);
      }
    }
  }

  private List<TTkIdentifier> getVarNames(final Collection<PVariable> variables)
  {
    List<TTkIdentifier> varNames = new ArrayList<TTkIdentifier>();

    if ((variables == null) || variables.isEmpty())
    {
      return varNames;
    }

    for (PVariable var : variables)
    {
      varNames.addAll(var.getVarNames());
    }

    return varNames;
  }

  private void addError(final TTkIdentifier varNode, final ErrorCodes errorCode)
  {
    final List<String> list4Errors = new ArrayList<String>();

    final String varname = varNode.getText();
    // EN maps to VAR_INPUT and anything else to VAR_OUTPUT, which gives the section where the name
    // belongs for both misplaced cases.
    final String intoString = varname.equalsIgnoreCase(EN) ? VAR_INPUT : VAR_OUTPUT;

    list4Errors.add(varname);
    list4Errors.add(intoString);

    addError(varNode, errorCode, list4Errors);
  }

  private void addError(final TTkIdentifier varNode, final ErrorCodes errorCode, final List<String> list4Errors)
  {
    final TextPosition position = Utilities.createTextPositionFromNode(varNode);
    final TextError error = new TextError(errorCode, list4Errors, position);

    // An identifier without a parent gets no error, because the error is stored on the parent
    // node.
    if (varNode.parent() != null)
    {
      ((TextNode) varNode.parent()).addError(error);
    }
  }

  private void processIsBoolType(final TTkIdentifier varname)
  {
    // get the variables and from it the type
    final PVariable ioVariables = (PVariable) varname.parent();

    if (null == ioVariables)
    {
      return;
    }

    IType type = ioVariables.getType();

    // reset the values for this pou object
    _udtResolver.resetValues();

    // determine the elementary type, ENO and EN must have type
    if (null == type)
    {
      // An untyped declaration gets no type error.
      return;
    }

    // recogniseType fills the resolver, and getElementaryIType then reads the elementary type it
    // found. A name reached through user-defined types is judged by that elementary type.
    type.recogniseType(_udtResolver);

    final IType elementaryType = _udtResolver.getElementaryIType();

    // EN and ENO have to have a BOOL type
    if (false == TypeRoleChecker.getInstance().isBool(elementaryType))
    {
      addError(varname, ErrorCodes.VAR_EN_ENO_INCORRECT_TYPE);
    }
  }

  @Override
  public void caseATypeSection(final ATypeSection node)
  {
    // types are not part of variables
  }

  @Override
  public void caseACodeSection(final ACodeSection node)
  {
    // code is not part of variables
  }

  public void caseAGlobalVarSection(final AGlobalVarSection node)
  {
    // globals are not part of variables
  }
}
