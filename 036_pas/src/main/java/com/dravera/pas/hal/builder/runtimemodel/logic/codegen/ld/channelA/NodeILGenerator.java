package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA;

import com.dravera.pas.hal.astvisitors.ld.LDTypeConversionUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;
import com.dravera.pas.hal.types.LDArithmeticUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Turns one ladder element per apply() call into IL text in an internal buffer. Most fragments end
 * without a trailing newline, so the caller separates consecutive fragments.
 */
public class NodeILGenerator<T> extends LldSwitch<EObject>{
    private StringBuilder code;
    private TextNode textNode;
    private TempArrayAccessGenerator tempArrayAccessGenerator;

    private static final String NEWLINE = "\n";
    private static final String LD = "LD";
    private static final String SPACE = " ";
    private static final String OPEN_PAREN = "(";
    private static final String CLOSE_PAREN = ")";
    private static final String COMMA = ",";
    private static final String COLON = ":";
    private static final String ASSIGN = " := ";
    private static final String OUTPUT_ASSIGN = " => ";
    
    /**
     * Matches only a comma that ends the last line of the buffer: MULTILINE lets $ match before
     * the final newline, and \z anchors to the very end. Earlier commas never match.
     */
    private static final Pattern TRAILING_COMMA = Pattern.compile(",$\\n\\z", Pattern.MULTILINE);
    
    
    public void reset() {
        code.setLength(0);
    }
    
    public NodeILGenerator(TempArrayAccessGenerator tempArrayAccessGenerator, TextNode textNode) {
        this.tempArrayAccessGenerator = tempArrayAccessGenerator;
        this.code = new StringBuilder();
        this.textNode = textNode;
    }
    
    /**
     * The buffer is cleared first, so getCode() returns only the code of the element applied last.
     */
    public void apply(EObject obj) {
        reset();
        doSwitch(obj);
    }
    
    public String getCode() {
        return code.toString();
    }

    @Override
    public EObject casePowerRail(PowerRail object) {
        /* start element (power rail), which is a pseudo element
         * for separation between the logic and call/jmp part of the
         * rung (otherwise the start element would be the first connected
         * element of the logic part which would result to AND ...
         */
        code.append("LD").append(SPACE).append("TRUE");
        return object;
    }

    @Override
    public EObject caseNormalContact(NormalContact object) {
        // Contacts only AND into the current result, so they rely on a preceding load, such as the
        // power rail's LD TRUE.
        code.append("AND").append(SPACE);
        code.append(object.getVarName().getName());
        return object;
    }

    @Override
    public EObject caseNegatedContact(NegatedContact object) {
        code.append("ANDN").append(SPACE);
        code.append(object.getVarName().getName());
        return object;
    }

    @Override
    public EObject caseNormalCoil(NormalCoil object) {
        // Coils write the current result to the variable; the next element continues from that
        // result.
        code.append("ST").append(SPACE);
        code.append(object.getVarName().getName());
        return object;
    }

    @Override
    public EObject caseNegatedCoil(NegatedCoil object) {
        code.append("STN").append(SPACE);
        code.append(object.getVarName().getName());
        return object;
    }

    @Override
    public EObject caseSetCoil(SetCoil object) {
        code.append("S").append(SPACE);
        code.append(object.getVarName().getName());
        return object;
    }

    @Override
    public EObject caseResetCoil(ResetCoil object) {
        code.append("R").append(SPACE);
        code.append(object.getVarName().getName());
        return object;
    }

    @Override
    public EObject caseNamedCallSymbol(NamedCallSymbol object) {
        appendNamedCall(object);
        return object;
    }

    @Override
    public EObject caseCallSymbol(CallSymbol object) {
        appendCall(object);
        return object;
    }

    @Override
    public EObject caseJmp(Jmp object) {
        // JMPC jumps only when the current result is TRUE.
        code.append("JMPC").append(SPACE);
        code.append(object.getLabel().getName());
        return object;
    }

    @Override
    public EObject caseEQContact(EQContact object) {
        appendTwoVarComparison(object, "EQ");
        return object;
    }

    @Override
    public EObject caseGTContact(GTContact object) {
        appendTwoVarComparison(object, "GT");
        return object;
    }

    @Override
    public EObject caseLTContact(LTContact object) {
        appendTwoVarComparison(object, "LT");
        return object;
    }

    @Override
    public EObject caseLEContact(LEContact object) {
        appendTwoVarComparison(object, "LE");
        return object;
    }

    @Override
    public EObject caseNEContact(NEContact object) {
        appendTwoVarComparison(object, "NE");
        return object;
    }

    @Override
    public EObject caseGEContact(GEContact object) {
        appendTwoVarComparison(object, "GE");
        return object;
    }

    @Override
    public EObject caseReturn(Return object) {
        /* the end coil of the ld rung is defined as return
         * codegen needs an explicit RETC in that case
         */
        code.append("RETC");
        return object;
    }
    
    /**
     * The comparison runs in a parenthesised sub-expression so that it is ANDed with the rung
     * result instead of replacing it. For EQ on a and b the output is "AND (\nLD a\nEQ b\n)".
     */
    private void appendTwoVarComparison(IWithTwoVars contact, String operator) {
        code.append("AND").append(SPACE).append(OPEN_PAREN).append(NEWLINE);
        code.append(LD).append(SPACE);
        code.append(contact.getFirstVar().getName()).append(NEWLINE);
        code.append(operator);
        code.append(SPACE);
        code.append(contact.getSecondVar().getName()).append(NEWLINE);
        code.append(CLOSE_PAREN);
    }

    /**
     * Saves the rung result in a temp, optionally skips the call, emits the call and finally
     * reloads the temp. The rung value after the call is therefore the value before it.
     */
    private void appendCall(CallSymbol callSymbol) {
        // generate temp array access string
        String tempVarName = tempArrayAccessGenerator.generateTempArrayAccess();
        // get a non conflicting label name in the ld rung
        String labelName = tempArrayAccessGenerator.getNonConflictingLabelName("LABEL", true);
        
        // save the current state of the logic of the rung
        code.append("ST").append(SPACE).append(tempVarName).append(NEWLINE);
        
        // A call fed directly from the power rail is always energised, so no skip jump is emitted.
        // The label name above is still requested in that case.
        boolean requirePowerRail = !hasPowerRailInput(callSymbol); 
        if (requirePowerRail) {
            // we need to check whether logic part of rung was false and 
            // if so jump to the label which is located after the call symbol
            // and restore the logic of the rung with the temp array access
            code.append("JMPCN").append(SPACE).append(labelName).append(NEWLINE);
        }
        
        // The arithmetic path returns early. When a skip jump was emitted, its label is placed
        // after the arithmetic block and before the restore.
        if (LDArithmeticUtils.isArithmeticFunction(callSymbol.getType().getName())) {
            // arithmetic functions are simple (LD <arg's>, e.g. LD MOVE(1,2))
            // is not possible but LD 1 / ADD 2)
            
            appendArithmetic(callSymbol);
            if (requirePowerRail) {
                code.append(labelName).append(COLON).append(NEWLINE);
            }
            // restore the previous state
            code.append(LD).append(SPACE).append(tempVarName);
            return;
        }
        
        // calls to type conversion functions are replaced by the concrete
        // type conversion function name if one can be determined
        String typeConversionFunction = null;
        // If getCorrectTypeConversionFunction yields null, the plain type name is emitted instead.
        try {
            AbstractTypeConvFunction tcf = AbstractTypeConvFunction.valueOfByName(callSymbol.getType().getName());
            typeConversionFunction = LDTypeConversionUtils.getCorrectTypeConversionFunction(callSymbol.getId(), tcf, textNode);
        } catch (IllegalArgumentException e) {
            // not a type conversion function -> just ignore it
        }
        
        // generate the call
        code
            .append(typeConversionFunction != null ? typeConversionFunction : callSymbol.getType().getName())
            .append(OPEN_PAREN)
            .append(NEWLINE);
        
        // The upper-cased type name lets appendCallArguments recognise the output pin named after
        // the function as its return value.
        appendCallArguments(callSymbol, tempVarName, labelName, callSymbol.getType().getName().toUpperCase(), requirePowerRail);
    }
    
    /**
     * The local "code" holds the type name and shadows the buffer field, which is reached as
     * this.code. Example: ADD with inputs a, b and an ADD output wired to c emits "LD a\nADD b\nST
     * c\n". Operands follow input socket order, and with no inputs nothing is loaded.
     */
    private void appendArithmetic(CallSymbol callSymbol) {
        String code = callSymbol.getType().getName();
        Map<String, String> inputAssignments = getInputAssignments(callSymbol); 
        Map<String, String> outputAssignments = getOutputAssignments(callSymbol);
        
        //check if we find an ouput pin with name == function type and if so get the name
        String outputVariable = outputAssignments.get(code.toUpperCase());
        
        int i = 0;
        
        for (String key : inputAssignments.keySet()) {
            // the first operand is loaded, the following ones are applied with the function name
            this.code
                .append(i++ == 0 ? LD : code)
                .append(SPACE)
                .append(inputAssignments.get(key))
                .append(NEWLINE);
        }
        
        
        // The result is stored only if an output pin key equals the upper-cased type name.
        if (outputVariable != null) {
            this.code
            .append("ST")
            .append(SPACE)
            .append(outputVariable)
            .append(NEWLINE);
        }
    } 
    
    /**
     * No JMPCN is emitted here; the call is made with CALC. A null label and type name mean no
     * return-value handling and no label output.
     */
    private void appendNamedCall(NamedCallSymbol callSymbol) {
        // generate temp array access string
        String tempVarName = tempArrayAccessGenerator.generateTempArrayAccess();
        
        // save the current state of the logic of the rung
        code.append("ST").append(SPACE).append(tempVarName).append(NEWLINE);
        
        // generate the call
        code
            .append("CALC")
            .append(SPACE)
            .append(callSymbol.getVarName().getName())
            .append(OPEN_PAREN)
            .append(NEWLINE);
        
        appendCallArguments(callSymbol, tempVarName, null, null, true);
    }
    
    /**
     * Emits "PIN := var," for inputs and "PIN => var," for outputs, one per line, then drops the
     * last comma. Example: "TON(\nIN := x,\nPT := t,\nQ => y\n)\n" followed by "LD temp".
     */
    private void appendCallArguments(CallSymbol callSymbol, String tempVarName, String labelName, String functionBlockNameInUpperCase, boolean requirePowerRail) {
        String functionBlockReturnValueVarname = null;
        Map<String, String> inputAssignments = getInputAssignments(callSymbol); 
        Map<String, String> outputAssignments = getOutputAssignments(callSymbol);
        
        //functionblock => query instance
        if (functionBlockNameInUpperCase != null && outputAssignments.containsKey(functionBlockNameInUpperCase)) {
            // This pin carries the function's return value. Removing it keeps it out of the =>
            // list; it is stored with ST after the closing parenthesis instead.
            functionBlockReturnValueVarname = outputAssignments.get(functionBlockNameInUpperCase);
            // no =>  within st func block call the instance is marked as output pin with pin name == function block instance type
            outputAssignments.remove(functionBlockNameInUpperCase);
        }
        
        for (String key : inputAssignments.keySet()) {
            code
                .append(key)
                .append(ASSIGN)
                .append(inputAssignments.get(key));
            
            code
                .append(COMMA)
                .append(NEWLINE);
        }
        
        for (String key : outputAssignments.keySet()) {
            code
                .append(key)
                .append(OUTPUT_ASSIGN)
                .append(outputAssignments.get(key));
                
                code
                    .append(COMMA)
                    .append(NEWLINE);
        }
        
        // The match removes the comma together with its newline.
        Matcher matcher = TRAILING_COMMA.matcher(code);
        if (matcher.find()) { // then remove that comma 
            code.delete(matcher.start(), matcher.end());
        }
        
        // Restores the newline removed with the last comma. With no assignments the buffer already
        // ends in "(\n".
        if (!inputAssignments.isEmpty() || !outputAssignments.isEmpty()) {
           code.append(NEWLINE);
        }
        
        code
            .append(CLOSE_PAREN)
            .append(NEWLINE);
        
        // Only function calls get the return-value store and the label; named calls pass null and
        // skip both.
        if (functionBlockNameInUpperCase != null) {
            // if the return has been handled with a function block call -> (FB-Type) => pin -> assign the value of the FB pin to another variable in the symbolic flow
            if (functionBlockReturnValueVarname != null) {
                code
                    .append("ST")
                    .append(SPACE)
                    .append(functionBlockReturnValueVarname)
                    .append(NEWLINE);
            }
            
            // The label must come after the call and before the restoring LD, so the skipped path
            // still reloads the saved rung value.
            if (requirePowerRail) {
                // labels end with a colon
                code
                    .append(labelName)
                    .append(COLON)
                    .append(NEWLINE);
            }
        }
        
        // restore the previous state
        code
            .append(LD)
            .append(SPACE)
            .append(tempVarName);
    }
    
    /**
     * Only inputs wired straight from a PrimeInput variable become parameters, and only a socket's
     * first connection counts. Keys are upper-cased pin names. A repeated name overwrites the
     * value but keeps its first position.
     */
    private Map<String, String> getInputAssignments(CallSymbol callSymbol) {
        final Map<String, String> assignments = new LinkedHashMap<>();
        
        for (InputSocket inSocket : callSymbol.getInputSockets()) {
            
            List<OutputSocket> outputs = inSocket.getOutputs();
            if (!outputs.isEmpty()) {
                OutputSocket predCallOutput = outputs.get(0);
                Object parent = predCallOutput.getParent();
                if (parent instanceof PrimeInput) { // case functionblock may have many consecutive calls as energyflow ancestors
                    PrimeInput primeInput = (PrimeInput)parent;
                    // Sockets whose variable name is null or empty are left out.
                    String callParameterName =inSocket.getSocketIdentifier().getName().toUpperCase();
                    String variableName = primeInput.getVarName().getName();
                    if (variableName != null && !variableName.isEmpty()) {
                        assignments.put(callParameterName, variableName);
                    }
                }
            }
        }
        
        return assignments;
    }
    
    /**
     * Mirrors getInputAssignments for outputs wired to a PrimeOutput, using the first connection
     * only.
     */
    private Map<String, String> getOutputAssignments(CallSymbol callSymbol) {
        final Map<String, String> assignments = new LinkedHashMap<>();
        
        for (OutputSocket outSocket : callSymbol.getOutputSockets()) {
            List<InputSocket> inputs = outSocket.getInputs();
            if (!inputs.isEmpty()) {
                InputSocket succCallInput = inputs.get(0);
                Object parent = succCallInput.getParent();
                if (parent instanceof PrimeOutput) { // case functionblock may have many consecutive calls as energyflow ancestors
                    PrimeOutput primeOutput = (PrimeOutput)parent;
                    String callParameterName =outSocket.getSocketIdentifier().getName().toUpperCase();
                    String variableName = primeOutput.getVarName().getName();
                    if (variableName != null && !variableName.isEmpty()) {
                        assignments.put(callParameterName, variableName);
                    }
                }
            }
        }
        
        return assignments;
    }
    
    /**
     * Checks only the first input socket and its first connection. Null or empty lists give false,
     * which makes the caller emit a skip jump.
     */
    private boolean hasPowerRailInput(CallSymbol callSymbol) {
        List<InputSocket> inSockets = callSymbol.getInputSockets();
        boolean hasPr = false;
        if (inSockets != null && !inSockets.isEmpty()) {
            InputSocket inSocket = inSockets.get(0);
            EList<OutputSocket> outputs = inSocket.getOutputs();
            
            if (outputs != null && !outputs.isEmpty()) {
                OutputSocket outSocket = outputs.get(0);
                
                hasPr = outSocket.eContainer() instanceof PowerRail;
            }
        }
        
        return hasPr;
    }
}
