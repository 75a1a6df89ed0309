package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

/**
 * This class checks the numbers of the extensible parameters in a formal call
 * of a function or function block imported from an external library. The name
 * of the extensible parameter is taken from the library manager. If a parameter
 * name used in the call carries no number after that name, or the number is
 * not in range, an error is created.
 */
public class ExtensibleParamNumberChecker extends ErrorSetter {

    /**
     *  Constructor.
     *  Basic initialization is done here.
     *
     *  @param astCtrler The global object giving the access to all the other global elements.
     */
    public ExtensibleParamNumberChecker(AstController astCtrler) {
        super(astCtrler);
    }

    @Override
    public void caseAFunctionExpression(AFunctionExpression node) {
        super.caseAFunctionExpression(node);
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        // Calls whose function definition is unresolved are not checked here.
        if (node.getFunctionRef().getFunctionDefinition() == null) {
            return;
        }

        String functionName = node.getFunctionRef().getFunctionName().getText();

        if (!_astCtrler.getLibManager().isFuncFromExternalLibraryByName(functionName)) {
            // If not a function or function block imported from an external
            // library nothing to do.
            return;
        }

        // Functions without an extensible parameter have nothing to check.
        String paramName = _astCtrler.getLibManager().getExtensibleParameterName(functionName);

        if (paramName == null) {
            return;
        }

        if (node.getIlParam() == null) {
            return;
        }

        Collection<PIlParam> paramsInCall = getParamsInCall(node.getIlParam(), paramName);

        int startIndex = _astCtrler.getLibManager().getStartIndex(functionName);

        for (PIlParam pilParam : paramsInCall) {
            // A fresh visitor per parameter keeps one parameter's name from carrying over to the
            // next. If several references are visited, the last one wins.
            ParamNameGetter paramNameGetter = new ParamNameGetter();

            pilParam.apply(paramNameGetter);

            String inputParamName = paramNameGetter.getName();

            // A name no longer than the extensible parameter name carries no number, so it is
            // reported with the allowed range startIndex to Integer.MAX_VALUE.
            if (inputParamName.length() <= paramName.length()) {
                createError(pilParam, inputParamName, functionName, startIndex, Integer.MAX_VALUE);
            } else {
                // Now check the number.
                BigInteger number = getParamNumber(paramName, inputParamName);

                // A suffix that is not an integer, such as "INx" for parameter "IN", yields null
                // and is skipped without an error.
                if (number == null) {
                    // Number not parsable.
                    continue;
                } else if (number.compareTo(new BigInteger(Integer.toString(startIndex))) < 0
                        || number.compareTo(new BigInteger(Integer.toString(Integer.MAX_VALUE))) > 0) {
                    // A number defined in the code is out of range.
                    createError(pilParam, inputParamName, functionName, startIndex, Integer.MAX_VALUE);
                }
            }
        }
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node) {
        super.caseAFunctionIlOperation(node);
    }

    /**
     * Get the number from the user defined parameter. It is handed as a complete name like
     * "param2" while the param name is "param" The number is the remaining part.
     * It does not matter how it is used -with leading zeros...
     *
     * @param definedNameOfParam
     *            The name of the parameter as defined in properties.
     * @param actualUserName
     *            The name of the parameter as used in the project.
     * @return The parameter number. Null if the number cannot be determined.
     */
    private BigInteger getParamNumber(String definedNameOfParam, String actualUserName) {
        BigInteger number = null;

        if (actualUserName.length() <= definedNameOfParam.length()) {
            // Should not be.
            return number;
        }

        String numberPart = actualUserName.substring(definedNameOfParam.length());

        try {
            // BigInteger accepts leading zeros and a leading sign, so "007" gives 7.
            number = new BigInteger(numberPart);
        } catch (NumberFormatException exception) {
            // Not an integer. Do not care...
            ExceptionLogger.logException(exception);
        }

        return number;
    }

    /**
     * Get the parameters in the call which are collected in an array. This can be found with the
     * parameter name.
     *
     * @param params
     *            All the params in the calling statement.
     * @param paramName
     *            The name of the array parameter.
     * @return All the params which have the array parameter as name.
     */
    private Collection<PIlParam> getParamsInCall(Collection<PIlParam> params, String paramName) {
        Collection<PIlParam> arrayParams = new ArrayList<PIlParam>();

        for (PIlParam param : params) {
            // Only the first declared variable name is compared, ignoring case. Parameters without
            // a declaration are never collected.
            if (param.getPouParameterVarDecl() != null && param.getPouParameterVarDecl().getVarNames()
                    .iterator().next().getText().equalsIgnoreCase(paramName)) {
                arrayParams.add(param);
            }
        }

        return arrayParams;
    }

    /**
     * Create the error for the out of range array indices and add it to the
     * param.
     *
     * @param node
     *            The parameter where the error has to be added.
     * @param paramName
     *            The name of the parameter.
     * @param functionName
     *            The name of the function or function block.
     * @param minIndex
     *            The minimum index allowed.
     * @param maxIndex
     *            The maximum index allowed.
     */
    private void createError(PIlParam node, String paramName, String functionName, int minIndex, int maxIndex) {
        ArrayList<String> parameter = new ArrayList<>();

        // The order of the arguments is name, function, minimum, maximum, and it must match the
        // message for this error code.
        parameter.add(paramName);
        parameter.add(functionName);
        parameter.add(new Integer(minIndex).toString());
        parameter.add(new Integer(maxIndex).toString());

        TextPosition position = Utilities.createTextPositionFromNode(node);
        TextError error = new TextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_OUT_OF_RANGE, parameter, position);

        // The error is attached to the parameter node, so it is reported at that parameter's
        // position.
        node.addError(error);
    }

    /** The fields for the extensible parameters maximum. */
    private static final int MAX_PARAM_NUMBER = Integer.MAX_VALUE;

    /**
     * The empty body stops the traversal from descending into this section, so nothing inside it
     * is checked.
     */
    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node) {
        // Not needed to check.
    }

    /**
     * The empty body stops the traversal from descending into this section.
     */
    @Override
    public void caseAVarSection(AVarSection node) {
        // Not needed to check.
    }

    /**
     * The empty body keeps the traversal out of ladder diagram bodies.
     */
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        // Not needed to check.
    }

    /**
     * The empty body keeps the traversal out of type sections.
     */
    @Override
    public void caseATypeSection(ATypeSection node) {
        // Not needed to check.
    }

    /** Collects the name of the parameter variable reference of a parameter. */
    class ParamNameGetter extends DepthFirstAdapter {

        String _name = "";

        @Override
        public void caseAParamVariableReference(AParamVariableReference node) {
            _name = node.getName().getText();
        }

        public String getName() {
            return _name;
        }
    }

}
