/*
 * Maps a parsed variable-declaration node to the text of its type name by visiting it. The caller
 * applies the visitor to a node, the matching case method stores a string in _varType, and getType
 * reads it back. Elementary and SAFE-prefixed types map to fixed literals, and user-defined types
 * use the name token of their type. Arrays are spelled out from their subranges and element type
 * with help from ArraySpecInitVisitor. The result is held in one field, so an instance reports
 * only the last visit and returns null until some case has assigned it.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.types.CompositeTypeConstants;

import java.util.ArrayList;

/**
 * The Class VariableTypeRecogniser returns the type of a visited variable.
 */
public class VariableTypeRecogniser extends AnalysisAdapter
{
    /**
     * Controller handed to the ArraySpecInitVisitor so that array specifications can be resolved;
     * no other case uses it.
     */
    private AstController _astCtrl;
    /**
     * Result of the most recent visit; it is overwritten by every case that assigns it and is
     * never reset between visits.
     */
    private String _varType;
    
    /**
     * Instantiates a new variable type recogniser.
     *
     * @param astCtrl the current AstController.
     */
    public VariableTypeRecogniser(AstController astCtrl)
    {
        _astCtrl = astCtrl;
    }

    /**
     * Builds the full array type text: the subranges are joined as lower..upper pairs separated by
     * commas, wrapped in brackets, and followed by OF and the element type.
     */
    public void caseAArrayVariable( AArrayVariable node )
    {
        // Provisional value, kept if one of the following calls throws before the final string is
        // assigned.
        _varType = "ARRAY";
        ArraySpecInitVisitor arrayTypeResolver = new ArraySpecInitVisitor(_astCtrl);
        // Runs the resolver over the array's spec so that its subranges and element type can be
        // read back from it afterwards.
        node.getAnonType().getArraySpecInit().apply(arrayTypeResolver);
        ArrayList<ArraySpecInitVisitor.SubRange> subs = arrayTypeResolver.getSubRanges();
        StringBuffer rangeStrBuffer = new StringBuffer();
        String rangeString = "";
        // The guard keeps deleteCharAt from running on an empty buffer, where index -1 would
        // throw; with no subranges the brackets stay empty, giving "[]".
        if ( subs.size() > 0 )
        {
            for ( ArraySpecInitVisitor.SubRange range : subs )
            {
                rangeStrBuffer.append(range.getLower().toString());
                rangeStrBuffer.append("..");
                rangeStrBuffer.append(range.getUpper().toString());
                rangeStrBuffer.append(",");
            }
            // Drops the trailing comma added by the last loop pass; for bounds 0..9 and 1..3 the
            // buffer holds "0..9,1..3," and becomes "0..9,1..3".
            rangeStrBuffer.deleteCharAt(rangeStrBuffer.length() - 1);
            rangeString = rangeStrBuffer.toString();
        }
        // A resolved element type supplies its type name; when the resolver gives no IType, the
        // raw identifier text from the spec is used instead.
        IType type = arrayTypeResolver.getArrayType();
        if ( type != null )
        {
            // With subranges 0..9 and 1..3 and an element type named INT this yields the ARRAY
            // constant's text followed by " [0..9,1..3] OF INT".
            _varType = CompositeTypeConstants.ARRAY.get() + " [" + rangeString + "] OF " + type.getTypeName();
        }
        else
        {
            _varType = CompositeTypeConstants.ARRAY.get() + " [" + rangeString + "] OF " + arrayTypeResolver.getArrayTypeIdentifier().getText();
        }
    }

    public void caseABoolVariable( ABoolVariable node )
    {
        _varType = "BOOL";
    }

    public void caseAByteVariable( AByteVariable node )
    {
        _varType = "BYTE";
    }

    public void caseADateAndTimeVariable( ADateAndTimeVariable node )
    {
        _varType = "DATE_AND_TIME";
    }

    public void caseADateVariable( ADateVariable node )
    {
        _varType = "DATE";
    }

    public void caseADintVariable( ADintVariable node )
    {
        _varType = "DINT";
    }

    public void caseADwordVariable( ADwordVariable node )
    {
        _varType = "DWORD";
    }

    /**
     * The edge variants report the plain BOOL type, the same text as caseABoolVariable.
     */
    public void caseAFEdgeVariable( AFEdgeVariable node )
    {
        _varType = "BOOL";
    }

    public void caseAIntVariable( AIntVariable node )
    {
        _varType = "INT";
    }

    public void caseALintVariable( ALintVariable node )
    {
        _varType = "LINT";
    }

    public void caseALrealVariable( ALrealVariable node )
    {
        _varType = "LREAL";
    }

    public void caseALwordVariable( ALwordVariable node )
    {
        _varType = "LWORD";
    }

    public void caseARealVariable( ARealVariable node )
    {
        _varType = "REAL";
    }

    public void caseAREdgeVariable( AREdgeVariable node )
    {
        _varType = "BOOL";
    }

    public void caseASintVariable( ASintVariable node )
    {
        _varType = "SINT";
    }

    public void caseAStringVariable( AStringVariable node )
    {
        _varType = "STRING";
    }

    /**
     * Assigns nothing, so getType after visiting a subrange declaration returns whatever an
     * earlier visit stored, or null on a new instance.
     */
    public void caseASubrangeVariable( ASubrangeVariable node )
    {

    }

    public void caseATimeVariable( ATimeVariable node )
    {
        _varType = "TIME";
    }

    public void caseATodVariable( ATodVariable node )
    {
        // The short node name maps to the long spelling TIME_OF_DAY; the safe variant below
        // likewise yields SAFETIME_OF_DAY.
        _varType = "TIME_OF_DAY";
    }

    public void caseAUdintVariable( AUdintVariable node )
    {
        _varType = "UDINT";
    }

    public void caseAUintVariable( AUintVariable node )
    {
        _varType = "UINT";
    }

    public void caseAUlintVariable( AUlintVariable node )
    {
        _varType = "ULINT";
    }

    @Override
    public void caseAUserDefinedVariable( AUserDefinedVariable node )
    {
        // The type text is taken from the declaration's own name token, so it matches the user
        // type as written in the source.
        _varType = node.getUserType().getName().getText();
    }

    public void caseAUsintVariable( AUsintVariable node )
    {
        _varType = "USINT";
    }

    public void caseAWordVariable( AWordVariable node )
    {
        _varType = "WORD";
    }

    public void caseAWideStringVariable( AWideStringVariable node )
    {
        _varType = "WSTRING";
    }

    /**
     * Safe types are the elementary names with SAFE prepended and no separator; for example, INT
     * becomes SAFEINT and TIME_OF_DAY becomes SAFETIME_OF_DAY.
     */
    public void caseASafeBoolVariable( ASafeBoolVariable node )
    {
        _varType = "SAFEBOOL";
    }

    public void caseASafeByteVariable( ASafeByteVariable node )
    {
        _varType = "SAFEBYTE";
    }

    public void caseASafeDateAndTimeVariable( ASafeDateAndTimeVariable node )
    {
        _varType = "SAFEDATE_AND_TIME";
    }

    public void caseASafeDateVariable( ASafeDateVariable node )
    {
        _varType = "SAFEDATE";
    }

    public void caseASafeDintVariable( ASafeDintVariable node )
    {
        _varType = "SAFEDINT";
    }

    public void caseASafeDwordVariable( ASafeDwordVariable node )
    {
        _varType = "SAFEDWORD";
    }

    public void caseASafeIntVariable( ASafeIntVariable node )
    {
        _varType = "SAFEINT";
    }

    public void caseASafeLintVariable( ASafeLintVariable node )
    {
        _varType = "SAFELINT";
    }

    public void caseASafeLrealVariable( ASafeLrealVariable node )
    {
        _varType = "SAFELREAL";
    }

    public void caseASafeLwordVariable( ASafeLwordVariable node )
    {
        _varType = "SAFELWORD";
    }

    public void caseASafeRealVariable( ASafeRealVariable node )
    {
        _varType = "SAFEREAL";
    }

    public void caseASafeSintVariable( ASafeSintVariable node )
    {
        _varType = "SAFESINT";
    }

    public void caseASafeTimeVariable( ASafeTimeVariable node )
    {
        _varType = "SAFETIME";
    }

    public void caseASafeTodVariable( ASafeTodVariable node )
    {
        _varType = "SAFETIME_OF_DAY";
    }

    public void caseASafeUdintVariable( ASafeUdintVariable node )
    {
        _varType = "SAFEUDINT";
    }

    public void caseASafeUintVariable( ASafeUintVariable node )
    {
        _varType = "SAFEUINT";
    }

    public void caseASafeUlintVariable( ASafeUlintVariable node )
    {
        _varType = "SAFEULINT";
    }

    public void caseASafeUsintVariable( ASafeUsintVariable node )
    {
        _varType = "SAFEUSINT";
    }

    public void caseASafeWordVariable( ASafeWordVariable node )
    {
        _varType = "SAFEWORD";
    }
    
    /**
     * Returns the result of the visit.
     *
     * @return the variable type as a string.
     */
    public String getType()
    {
        // Null when no case method has assigned a value since construction, so callers must apply
        // the visitor to a node first.
        return _varType;
    }
}
