/*
 * Walks a type declaration tree to find the initial value that applies to a declared type and
 * stores it in initialValue. For each simple, string, wide string, subrange and enumerated type
 * that carries an initial value, the expression is run through one shared InitialValuesRecogniser,
 * and the entry that recogniser holds under its root path is copied out. A user type without its
 * own initial value, and an array of a user type, are followed to the referenced type by handing
 * that type to typeVisitor, which is built around this recogniser. That step is skipped when any
 * type reference is flagged with a recursion error. Callers apply this visitor to the declaration
 * and then read getInitialValue.
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.initialValues.InitialValuesRecogniser;

/**
 * This class is the visitor which traverses the TypeDeclaration. It looks for
 * initial values and constructs the constant expressions corresponding to the
 * initial value of the type. It stores the final result in initialValue field.
 * 
 */
public class SimpleTypeInitialValueRecogniser extends DepthFirstAdapter
{
    /**
     * Built with this instance, so types reached through a user type or an array element type are
     * recognised by a visitor that knows this recogniser.
     */
    private final TypeRecogniseVisitor typeVisitor;
    /**
     * A single recogniser is reused for every case, and each lookup reads only its root path
     * entry.
     */
    private final InitialValuesRecogniser initialValuesRecogniser;
    /**
     * Stays null until some case finds an initial value. Each later store overwrites the earlier
     * one, so the last value found wins.
     */
    private Node initialValue = null;
    
    
    public SimpleTypeInitialValueRecogniser(final AstController controller)
    {
        typeVisitor = new TypeRecogniseVisitor(this);
        initialValuesRecogniser = new InitialValuesRecogniser(controller);
    }
    
    
    /**
     * ASubrangeType is not a PSimpleType, so it repeats the logic of recogniseInitialValue inline.
     * With no initial value, initialValue is left unchanged.
     */
    @Override
    public void caseASubrangeType(final ASubrangeType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(initialValuesRecogniser);
            storeInitialValue();
        }
    }
    
    
    /**
     * Shared by every PSimpleType case below. The initial value expression is applied first, and
     * only then is the result read. Without an initial value nothing is applied and the stored
     * value stays as it was.
     */
    private void recogniseInitialValue(final PSimpleType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(initialValuesRecogniser);
            storeInitialValue();
        }
    }
    
    
    /**
     * Must follow an apply on initialValuesRecogniser, since it reads whatever that recogniser
     * last stored under its root path key.
     */
    private void storeInitialValue()
    {
        // Replaces initialValue with whatever the recogniser holds under rootPath, including null
        // if that entry is absent.
        initialValue = initialValuesRecogniser.getInitialValues().get(InitialValuesRecogniser.rootPath);
    }
    
    
    /**
     * Like the other simple-type overrides, this one replaces the default depth-first walk of
     * DepthFirstAdapter. Child nodes are therefore not visited; only the initial value expression
     * is examined.
     */
    @Override
    public void caseAIntSimpleType(final AIntSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseABoolSimpleType(final ABoolSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseAByteSimpleType(final AByteSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseADateAndTimeSimpleType(final ADateAndTimeSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseADateSimpleType(final ADateSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseADintSimpleType(final ADintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseADwordSimpleType(final ADwordSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseALintSimpleType(final ALintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseALrealSimpleType(final ALrealSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseALwordSimpleType(final ALwordSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseARealSimpleType(final ARealSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeBoolSimpleType(final ASafeBoolSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeByteSimpleType(final ASafeByteSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeDateAndTimeSimpleType(final ASafeDateAndTimeSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeDateSimpleType(final ASafeDateSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeDintSimpleType(final ASafeDintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeDwordSimpleType(final ASafeDwordSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeIntSimpleType(final ASafeIntSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeLintSimpleType(final ASafeLintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeLrealSimpleType(final ASafeLrealSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeLwordSimpleType(final ASafeLwordSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeRealSimpleType(final ASafeRealSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeSintSimpleType(final ASafeSintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeTimeOfDaySimpleType(final ASafeTimeOfDaySimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeTimeSimpleType(final ASafeTimeSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeUdintSimpleType(final ASafeUdintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeUintSimpleType(final ASafeUintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeUlintSimpleType(final ASafeUlintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeUsintSimpleType(final ASafeUsintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASafeWordSimpleType(final ASafeWordSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseASintSimpleType(final ASintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    /**
     * String types are handled inline because AStringType is not passed through the PSimpleType
     * helper. The steps match it: apply the expression, then store the value.
     */
    @Override
    public void caseAStringType(final AStringType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(initialValuesRecogniser);
            storeInitialValue();
        }
    }
    
    
    @Override
    public void caseATimeOfDaySimpleType(final ATimeOfDaySimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseATimeSimpleType(final ATimeSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseAUdintSimpleType(final AUdintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseAUintSimpleType(final AUintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseAUlintSimpleType(final AUlintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    @Override
    public void caseAUsintSimpleType(final AUsintSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    /**
     * Same inline handling as caseAStringType, for the wide string node type.
     */
    @Override
    public void caseAWideStringType(final AWideStringType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(initialValuesRecogniser);
            storeInitialValue();
        }
    }
    
    
    @Override
    public void caseAWordSimpleType(final AWordSimpleType node)
    {
        recogniseInitialValue(node);
    }
    
    
    /**
     * An initial value written on the user type itself takes precedence. The referenced type is
     * consulted only when none is present, so that type's own default is ignored here.
     */
    @Override
    public void caseAUserType(final AUserType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(initialValuesRecogniser);
            storeInitialValue();
        }
        else
        {
            // follow the referenced type unless a reference has a recursion error
            if (node.getType() != null)
            {
                boolean recursionPresent = false;
                
                // Every type reference is scanned without an early exit, and any single flagged
                // reference blocks following. Each element is cast to TextNode, so a reference of
                // another type would throw a ClassCastException.
                for (Object object : node.getTypeRef())
                {
                    if (Utilities.hasErrorOfType((TextNode)object, ErrorCodes.RECURSION_ERROR))
                    {
                        recursionPresent = true;
                    }
                }
                
                // Following a reference flagged as recursive could re-enter the same chain of type
                // declarations, so the traversal stops and no initial value is taken from the
                // referenced type.
                if (!recursionPresent)
                {
                    node.getType().recogniseType(typeVisitor);
                }
            }
        }
    }
    
    
    /**
     * Returns null when none of the walked types, including followed references, supplied an
     * initial value. Read it after applying this visitor to the declaration.
     */
    public Node getInitialValue()
    {
        return initialValue;
    }
    
    
    /**
     * Arrays contribute no initial value of their own here. Only the element type is followed, and
     * only under the conditions below.
     */
    @Override
    public void caseAArrayType( final AArrayType node)
    {
        boolean recursionPresent = false;
                        
        // Uses the same recursion guard as caseAUserType. A single reference flagged with
        // RECURSION_ERROR prevents following the element type.
        for (Object object : node.getTypeRef())
        {
            if (Utilities.hasErrorOfType((TextNode)object, ErrorCodes.RECURSION_ERROR))
            {
                recursionPresent = true;
            }
        }

        // The recursion check is evaluated first. The element type is followed only for a
        // user-type array specification that has a resolved type. For example, an array of a
        // simple type fails the instanceof test and leaves initialValue unchanged. The array
        // specification must be non-null for this check to run.
        if (!recursionPresent
                && node.getArraySpecInit().getSpecification() instanceof AUsertypeArraySpecification
                && node.getType() != null)
        {
            node.getType().recogniseType(typeVisitor);
        }
    }
    
    
    /**
     * Enumerated types take their initial value directly, in the same way as the simple types.
     * Without one, the enumeration values themselves supply nothing.
     */
    @Override
    public void caseAEnumeratedType( final AEnumeratedType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(initialValuesRecogniser);
            storeInitialValue();
        }
    }
}
