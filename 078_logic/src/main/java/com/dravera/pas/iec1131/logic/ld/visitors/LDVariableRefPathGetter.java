/*
 * Rebuilds the text path of a parsed variable reference, such as a.b[1,i], by visiting its AST
 * nodes and appending each name, field and subscript to one StringBuilder. Every piece passes
 * through addToPath, which puts _newName in place of any trimmed piece equal to _oldName, so the
 * same walk can yield a renamed path. Callers set the names, apply the visitor, read getPath, and
 * call reset before reusing it.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

import java.math.BigInteger;

/**
 * Get the full path of a variable reference, optionally replacing an old name with a new one
 */
public class LDVariableRefPathGetter extends AnalysisAdapter {
    
    private StringBuilder _path;
    
    private String _newName = "";
    private String _oldName = "";
    
    /**
     * Reset the visitor
     */
    public void reset() {
        _path = null;
        _newName = "";
        _oldName = "";
    }

    public void set_newName(String _newName) {
        this._newName = _newName;
    }

    public void set_oldName(String _oldName) {
        this._oldName = _oldName;
    }

    @Override
    public void caseAArrayVariableReference(final AArrayVariableReference node) {
        if (node.getVariableReference() != null) {
            node.getVariableReference().apply(this);    
        } 
        if (node.getSubscripts() != null) {
            node.getSubscripts().apply(this);
        }
    };
    
    @Override
    public void caseASubscripts(final ASubscripts node) {
        // An empty subscript list adds nothing, not even brackets.
        if (node.getExprList().isEmpty()) {
            return;
        }
        final LiteralValueGetter valueGetter = new LiteralValueGetter();
        // Every expression is followed by a comma and the final comma is cut before the closing
        // bracket, so a[1,i] builds a[1,i, and ends as a[1,i]. A constant with a numeric literal
        // adds its value, a variable expression recurses into this visitor, and any other
        // expression adds only its comma.
        addToPath("[");
        for (final PExpression exp : node.getExprList()) {
            if (exp instanceof AConstantExpression) {
                valueGetter.reset();
                exp.apply(valueGetter);
                if (valueGetter.getLiteralNumericValue() != null) {
                    final BigInteger defaultVal = valueGetter.getLiteralNumericValue();
                    addToPath("" + defaultVal);
                }
            } else if (exp instanceof AVariableExpression) {
                if (((AVariableExpression) exp).getVariableReference() != null ) {
                    ((AVariableExpression) exp).getVariableReference().apply(this);
                }
            }
            addToPath(",");
        }
        removeOneCharFromPath();
        addToPath("]");
    }
    
    private void removeOneCharFromPath() {
        // Expects a non-empty path; it is reached only after the opening bracket has been
        // appended.
        _path.deleteCharAt(_path.length() - 1);
    }

    @Override
    public void caseASubVariableReference(final ASubVariableReference node) {
        if (node.getVariableReference() != null) {
            node.getVariableReference().apply(this);    
        } 
        if (node.getField() != null) {
            node.getField().apply(this);
        }
        if (node.getForeignPouVar() != null) {
            node.getForeignPouVar().apply(this);
        }
    };
    
    
    @Override
    public void caseAVariableReference(final AVariableReference node) {
        if (node.getName() != null) {
            addToPath(node.getName().getText());
        }
        if (node.getStructElemRef() != null) {
            node.getStructElemRef().apply(this);    
        } 
        if (node.getEnumeratedValueRef() != null) {
            node.getEnumeratedValueRef().apply(this);
        }
    };
    
    @Override
    public void caseAStructElemRef(final AStructElemRef node) {
        if (node.getName() != null) {
            // The leading dot is part of the text passed to addToPath, so a field is renamed only
            // when _oldName includes that dot.
            addToPath(new StringBuilder(".").append(node.getName().getText()).toString());
        }
    };
    
    private void addToPath(String text) {
        // The comparison is exact and case-sensitive on trimmed text, but when it fails the
        // untrimmed text is what gets appended.
        if(text.trim().equals(_oldName)){
            text = _newName;
        }
        if (_path == null) {
            _path = new StringBuilder();
        }
        _path.append(text);
    }

    public String getPath() {
        // null means nothing was appended since construction or the last reset.
        if (_path != null) {
            return _path.toString();    
        }
        return null;
        
    }

    /**
     * Empty bodies: visiting a var section, function var section, types element or global
     * declarations element adds nothing to the path.
     */
    public void caseAVarSection(final AVarSection node) {
    };
    
    public void caseAFunctionVarSection(AFunctionVarSection node) {
    };
    
    public void caseATypesElem(final ATypesElem node) {
    }
    
    public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node) {
    }
}
