/*
 * Checks declared names against a regular expression read from the compliance-rule attributes for
 * the VariableNameFormat error type, as a visitor over the parsed program. Variable sections,
 * function variable sections and global variables pass their declared variables to
 * checkVariableNameFormat, while struct element declarations and array types check their type name
 * directly. Every check calls removeError for the rule's code before any new error is added. The
 * empty code section handler keeps the visitor out of statement bodies, so only declarations are
 * checked. Matching uses matches(), so the whole name must fit the pattern.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * This class checks whether the user-defined variable format through a regular expression is
 * followed. It works by checking the variable declaration ONLY. It checks the format from
 * <p>
 * VAR_LOCAL,
 * VAR_INPUT,
 * VAR_OUTPUT,
 * VAR_IN_OUT,
 * VAR_GLOBAL,
 * VAR_EXTERNAL,
 * VAR_TEMP
 */

public class VariableNameFormatValidator extends ErrorSetter {

    public VariableNameFormatValidator(AstController astController) {
        super(astController);
    }

    /**
     * Locals come from the controller's declaration collector as a map from key to variable list.
     * A null map, null lists and empty lists are skipped. Unlike the function variant below, no
     * key is filtered out.
     */
    @Override
    public void caseAVarSection(AVarSection node) {
        // The controller is taken from the node itself, not from the inherited _astCtrler field.
        AstController astController = (AstController) node.getAstControllerFor();
        HashMap<String, ArrayList<PVariable>> variableDeclarations = astController.
                getVariableDeclCollectorProxy().getLocalsFor(node);
        if (Objects.nonNull(variableDeclarations))
            variableDeclarations.forEach((varDeclarationKey, varDeclarationList) -> {
                if (Objects.nonNull(varDeclarationList) && !varDeclarationList.isEmpty()) {
                    checkVariableNameFormat(varDeclarationList);
                }
            });
    }

    /**
     * The entry whose key equals the function's upper-cased name is left out; for a function named
     * calc, the entry keyed CALC is not checked. The comparison is exact, so it only matches keys
     * stored in upper case.
     */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
        AstController astController = (AstController) node.getAstControllerFor();
        HashMap<String, ArrayList<PVariable>> variableDeclarations = astController.getVariableDeclCollectorProxy()
                .getLocalsFor(node);
        String nodeName = Objects.nonNull(node.getName()) ? node.getName().getText().toUpperCase() : "";

        if (Objects.nonNull(variableDeclarations))
            variableDeclarations.entrySet().stream()
                    .filter(entry -> !nodeName.equals(entry.getKey()))
                    .forEach(entry -> {
                        List<PVariable> varDeclarationList = entry.getValue();
                        if (Objects.nonNull(varDeclarationList) && !varDeclarationList.isEmpty()) {
                            checkVariableNameFormat(varDeclarationList);
                        }
                    });
    }

    /*
     * We need to stop the parsing in the code section. As it contains assignments of variables which we need
     * to exclude.
     */
    @Override
    public void caseACodeSection(ACodeSection node) {

    }

    /**
     * Global variables are read straight from the node rather than from the declaration collector.
     */
    @Override
    public void caseAGlobalVariables(AGlobalVariables node) {
        Collection<PVariable> variables = node.getVariable();
        if (Objects.nonNull(variables)) {
            checkVariableNameFormat(variables);
        }
    }

    /**
     * This checks the user defined DataType.
     * User defined DataType should have a correct name.
     */
    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        // Any earlier error with this code is cleared before the check, so it is not added a
        // second time.
        removeError(node, ErrorCodes.CRULE_VARIABLE_NAME_FORMAT);
        String name = node.getSimpleType().getTypeName();
        if (Objects.nonNull(name)) {
            // The pattern is rebuilt from the rule attributes on each call.
            Pattern pattern = getVariableNameFormatPattern();
            if (!pattern.matcher(name).matches()) {
                node.addError(createTextError(node, name));
            }
        }
    }

    @Override
    public void caseAArrayType(AArrayType node) {
        removeError(node, ErrorCodes.CRULE_VARIABLE_NAME_FORMAT);
        String name = node.getTypeName();
        if (Objects.nonNull(name)) {
            Pattern pattern = getVariableNameFormatPattern();
            if (!pattern.matcher(name).matches()) {
                node.addError(createTextError(node, name));
            }
        }
    }

    /**
     * Runs in two passes: first clear this rule's errors on all variables, then check. Variables
     * typed as a function block POU are skipped. Each name in a multi-name declaration is tested
     * on its own. The error is attached to the variable but positioned at that name's node. With
     * pattern [a-z]\w* and the declaration a, B : INT, one error is added, for B.
     */
    private void checkVariableNameFormat(Collection<PVariable> variables) {
        variables.forEach(variable -> removeError(variable, ErrorCodes.CRULE_VARIABLE_NAME_FORMAT));
        Pattern pattern = getVariableNameFormatPattern();
        variables.stream().forEach(variable -> {
            if (!(variable.getType() instanceof AFunctionblockPou)) {
                variable.getVarNames().stream()
                        .forEach(textNode -> {
                            String name = textNode.getText();
                            if (Objects.nonNull(name) && !pattern.matcher(name).matches()) {
                                variable.addError(createTextError(textNode, name));
                            }
                        });
            }
        });
    }

    /**
     * The error arguments are the offending name followed by the regex text, read again from the
     * same attributes. Severity then comes from the compliance settings for VariableNameFormat.
     */
    private TextError createTextError(TextNode textNodeId, String data) {
        TextPosition textPosition = Utilities.createTextPositionFromNode(textNodeId);
        ArrayList<String> idStrings = new ArrayList<>();
        idStrings.add(data);
        String regex = (String) com.dravera.pas.hal.ComplianceRuleErrorUtil.getErrorAttributes(_astCtrler, ErrorType.VariableNameFormat).get(
                ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name());
        idStrings.add(regex);
        TextError error = new TextError(ErrorCodes.CRULE_VARIABLE_NAME_FORMAT, idStrings, textPosition);
        com.dravera.pas.hal.ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.VariableNameFormat, error);
        return error;
    }

    /**
     * The attribute value is cast to String and compiled on every call, with no caching.
     */
    private Pattern getVariableNameFormatPattern() {
        Map<String, Object> attributesForMap =
                com.dravera.pas.hal.ComplianceRuleErrorUtil.getErrorAttributes(_astCtrler, ErrorType.VariableNameFormat);
        return Pattern.compile((String) attributesForMap.get(ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name()));
    }
}
