package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**
 * Decoration pass that gives constants in initial values the type of the declaration they
 * initialize. Elementary declarations pick a range resolver by a fixed internal library name.
 * Structure element, array and user-defined initializers first resolve their target type, using
 * the shared resolver or a helper visitor. Code sections and enum element initializers are not
 * entered.
 */
public class UpdateConstantInInit extends DecorationUpdater {

    /**
     * Only gates the diagnostic print in caseAArraySpecInit.
     */
    boolean _debug = false;
    /**
     * Shared by all case methods. Its result is read through getElementaryIType after each
     * recogniseType call, so a read must directly follow the call it belongs to.
     */
    UserDefinedResolver _udtResolver;
    /**
     * Field initializers run after the superclass constructor returns, so _astController is
     * already set here. The library manager is fetched once per updater and reused for every
     * lookup by type name below.
     */
    final LibraryManager _libMgr = _astController.getLibManager();

    public UpdateConstantInInit(AstController astController,
            DecorationManager decorationManager) {
        super(astController, decorationManager);
        // Created after super(...) so that the controller stored by the superclass is the one
        // passed in.
        _udtResolver = new UserDefinedResolver(_astController);

    }

    @Override
    public void postIterateFullAst() {
        super.postIterateFullAst();
        // One resolver instance is shared by every case method, and each caller reads its outcome
        // through getElementaryIType right after calling recogniseType. resetValues is called once
        // the whole AST has been iterated and the inherited post-iteration step has run, not
        // between nodes.
        _udtResolver.resetValues();
    }

    /**
     * Returning without calling the inherited handler means nothing below a code section is
     * visited by this updater. Constants inside statements are never typed here.
     */
    @Override
    public void caseACodeSection(ACodeSection node) {
        /* statements inside code sections are not visited. hence returning as no action */
        return;
    }

    /**
     * Same pattern as code sections: the inherited handler is not called, so neither the enum's
     * initial value nor anything beneath it is visited.
     */
    @Override
    public void caseAEnumStructElemInit(AEnumStructElemInit node) {
        /* Enum's  initial value is not considered for Constant type correction. */
        return;
    }

    /**
     * Decorator for: p_simpleInitElem: simpleInitElem;
     *
     * @param node
     */
    @Override
    public void caseALiteralStructElemInit(ALiteralStructElemInit node) {
        // Unlike the code section and enum cases, the inherited handler runs here, and it runs
        // before the initial value is typed against the declared type.
        super.caseALiteralStructElemInit(node);
        if (node.getInitialValue() != null) {
            // The element's type takes precedence. The parameter variable's type is used only when
            // the element or its type is missing. If neither yields a type, the initial value is
            // left untouched.
            if (node.getElement() != null && node.getElement().getType() != null) {
                node.getElement().getType().recogniseType(_udtResolver);
                // Only an elementary target type supplies a context. An initial value whose
                // declared type does not resolve to one is skipped without notice.
                if (_udtResolver.getElementaryIType() != null) {
                   
                    // A new setter is made for each initial value. It is bound only to that value
                    // and the library manager.
                    ConstantContextTypeSetter cctrl = new ConstantContextTypeSetter(node.getInitialValue(), this._libMgr); 
                    // The elementary type selects its own case on the setter, and the setter then
                    // types the initial value for that type.
                    _udtResolver.getElementaryIType().recogniseType(cctrl);
                }
            }else if(node.getParamName()!= null && node.getParamName().getVariable()!= null) {
                if (node.getParamName().getVariable().getType() != null) {
                    node.getParamName().getVariable().getType().recogniseType(_udtResolver);
                    if (_udtResolver.getElementaryIType() != null) {
                        // Parameter branch: the same typing step, driven by the variable's
                        // resolved elementary type.
                        ConstantContextTypeSetter cctrl = new ConstantContextTypeSetter(node.getInitialValue(), this._libMgr); 
                        _udtResolver.getElementaryIType().recogniseType(cctrl);
                    }

                }
            }
        }
    }

    /**
     * Decorator for the Constants used in an array struct element init
     *
     * @param node
     */
    @Override
    public void caseAArrayStructElemInit(AArrayStructElemInit node) {
        // The inherited handling runs before the array initializer's elements are typed.
        super.caseAArrayStructElemInit(node);
        if (node.getInitialValue() != null) {
            
            // Same precedence as the literal case: the element's type first, then the parameter
            // variable's type.
            IType type = null;
            if (node.getElement() != null && node.getElement().getType() != null) {
                 type = node.getElement().getType();
            } else if(node.getParamName()!= null && node.getParamName().getVariable()!= null
                        && node.getParamName().getVariable().getType() != null) {
                 type = node.getParamName().getVariable().getType();
            }
            
            if (type != null) {
                type.recogniseType(_udtResolver);
                if (_udtResolver.getElementaryIType() != null) {
                    // All non-constant elements go through this one visitor, built for the
                    // resolved element type rather than the array type.
                    ArrayInitValueVisitor visitor = new ArrayInitValueVisitor(this, _udtResolver.getElementaryIType());
                    setTypeForInitialValues(node.getInitialValue(), _udtResolver.getElementaryIType(), visitor); 
                }
            }
        }
    }

    /**
     * Decorator for the Constants used in ArraySpecInit
     *
     * @param node
     */
    @Override
    public void caseAArraySpecInit(AArraySpecInit node) {
        super.caseAArraySpecInit(node);
        if (node.getInitialValue() != null) {
            // get type of array
            ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astController);
            // The array spec is walked to find the declared element type. A null result means no
            // element of the initializer is typed.
            node.apply(visitor);
            if (visitor.getArrayType() != null) {
                visitor.getArrayType().recogniseType(_udtResolver);
                if (_udtResolver.getElementaryIType() != null) {

                    ArrayInitValueVisitor visitor2 = new ArrayInitValueVisitor(this,  _udtResolver.getElementaryIType());
                    // The same element type drives both the shared visitor and the per-element
                    // constant visitors created in setTypeForInitialValues.
                    setTypeForInitialValues(node.getInitialValue(), _udtResolver.getElementaryIType(),visitor2); 
                }else if(_debug){
                    System.out.println("UpdateConstantInInit.java "
                            + " caseAArraySpecInit UDT could not be resolved " + visitor.getArrayType() );
                }
            }
     
        }
    }

    /**
     * Types each element of an array initializer against the already resolved element type, in
     * list order. initValue must not be null; every caller checks getInitialValue first. An empty
     * element list leaves nothing to do.
     */
    final void setTypeForInitialValues(PArrayInitElem initValue, IType type, ArrayInitValueVisitor visitor ) {
        for (PArrayInitElemValue arrayRepValue : initValue.getArrayInitElemValue() ) {
            
            
            // Elements of this kind name a constant by identifier. Each one gets its own
            // ConstantInitValueVisitor for the element type, while all other elements share the
            // visitor passed in.
            if(arrayRepValue instanceof AConstantArrayInitElemValue) {
                /* -syntax:
                 *   ConstantInitValue : Identifier
                 */
                ConstantInitValueVisitor visitor2 = new ConstantInitValueVisitor(this, type);
                arrayRepValue.apply(visitor2);
           } else {
                arrayRepValue.apply(visitor);
           }
        }
    }
    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node) {

        if (node.getInitialValue() != null) {

            // Bit types use the bit range resolver. The library entry for the name must be an
            // AElementaryRangeType, or the cast throws ClassCastException; a null lookup result
            // passes the cast unchanged. Like every elementary case below, this handler does not
            // call the inherited handler, so only the initial value is visited. Each SimpleType
            // and Variable pair uses the same library name.
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("BOOL"));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseABoolVariable(ABoolVariable node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("BOOL")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseAByteSimpleType(AByteSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("BYTE")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseAByteVariable(AByteVariable node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("BYTE")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseAWordSimpleType(AWordSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("WORD")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseAWordVariable(AWordVariable node) {

        if (node.getInitialValue() != null) {
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("WORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseADwordSimpleType(ADwordSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("DWORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseADwordVariable(ADwordVariable node) {

        if (node.getInitialValue() != null) {
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("DWORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseALwordSimpleType(ALwordSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("LWORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseALwordVariable(ALwordVariable node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("LWORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASintSimpleType(ASintSimpleType node) {

        if (node.getInitialValue() != null) {

            // Signed and unsigned integer types, plain and SAFE, all use the integer range
            // resolver. Only the library name differs from case to case.
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SINT")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASintVariable(ASintVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SINT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseADintSimpleType(ADintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("DINT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseADintVariable(ADintVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("DINT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseAIntSimpleType(AIntSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("INT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseAIntVariable(AIntVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("INT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseALintSimpleType(ALintSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("LINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseALintVariable(ALintVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("LINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("UDINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUdintVariable(AUdintVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("UDINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUintSimpleType(AUintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("UINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUintVariable(AUintVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("UINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("ULINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUlintVariable(AUlintVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("ULINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("USINT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseAUsintVariable(AUsintVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("USINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseALrealSimpleType(ALrealSimpleType node) {

        if (node.getInitialValue() != null) {

            // Real types pass the looked-up type without a cast and hand the library manager to
            // the resolver as well.
            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("LREAL"), _libMgr);
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseALrealVariable(ALrealVariable node) {

        if (node.getInitialValue() != null) {

            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("LREAL"), _libMgr);
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseARealSimpleType(ARealSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("REAL"), _libMgr);
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseARealVariable(ARealVariable node) {

        if (node.getInitialValue() != null) {
            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("REAL"), _libMgr);
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Subrange types
     *
     */
    @Override
    public void caseASubrangeType(ASubrangeType node) {
        if (node.getInitialValue() != null) {
            // The subrange's own type is found first by walking the whole node. Its name is then
            // looked up again in the internal library to get the range type used for checking.
            SubrangeSpecInitVisitor subrangeVisitor = new SubrangeSpecInitVisitor(_libMgr);
            node.apply(subrangeVisitor);
            IType type = subrangeVisitor.getType();


            if (type != null) {

                // The base type is always handed to the integer range resolver, so the library
                // entry for that name must be an AElementaryRangeType. A subrange whose type
                // cannot be determined is skipped.
                AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName(type.getTypeName())));
                node.getInitialValue().apply(t);

            }
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Subrange types
     *
     */
    @Override
    public void caseASubrangeVariable(ASubrangeVariable node) {
        // Same steps as caseASubrangeType: walk the node for the type, then look up its name again
        // in the internal library.
        if (node.getInitialValue() != null) {

            SubrangeSpecInitVisitor subrangeVisitor = new SubrangeSpecInitVisitor(_libMgr);
            node.apply(subrangeVisitor);
            IType type = subrangeVisitor.getType();


            if (type != null) {

                AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName(type.getTypeName())));
                node.getInitialValue().apply(t);

            }
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any User Defined types
     *
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        // The inherited handling runs first. The initial value is decorated only when both a type
        // and an initial value are present.
        super.caseAUserDefinedVariable(node);
        if (node.getType() != null && node.getInitialValue() != null) {
            // The decorator receives this updater and the declaring node itself, not only its
            // type.
            UserDefinedInitDecorator visitor = new UserDefinedInitDecorator(this, node);
            node.getInitialValue().apply(visitor);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any User Defined types
     *
     */
    @Override
    public void caseAUserType(AUserType node) {
        // Same as caseAUserDefinedVariable, applied to a type declaration that has an initial
        // value.
        super.caseAUserType(node);
        if (node.getType() != null && node.getInitialValue() != null) {
            UserDefinedInitDecorator visitor = new UserDefinedInitDecorator(this, node);
            node.getInitialValue().apply(visitor);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {

        if (node.getInitialValue() != null) {
            // SAFE bit types resolve through their own SAFE-named library entries, using the same
            // bit resolver as the plain types.
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEBOOL")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEBOOL")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEBYTE")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeByteVariable(ASafeByteVariable node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEBYTE")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEWORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeWordVariable(ASafeWordVariable node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEWORD")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEDWORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node) {

        if (node.getInitialValue() != null) {
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEDWORD")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFELWORD")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any BitSimple Variable
     * types
     *
     */
    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node) {

        if (node.getInitialValue() != null) {
            AnyBitRangeTypeResolver t = new AnyBitRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFELWORD")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFESINT")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeSintVariable(ASafeSintVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFESINT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEDINT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeDintVariable(ASafeDintVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEDINT")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEINT")));
            node.getInitialValue().apply(t);


        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeIntVariable(ASafeIntVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFELINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Signed Integer types
     *
     */
    @Override
    public void caseASafeLintVariable(ASafeLintVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFELINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEUDINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node) {

        if (node.getInitialValue() != null) {

            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEUDINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEUINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseASafeUintVariable(ASafeUintVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEUINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEULINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer types
     *
     */
    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEULINT")));
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer
     * types
     *
     */
    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEUSINT")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Unsigned Integer
     * types
     *
     */
    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node) {

        if (node.getInitialValue() != null) {
            AnyIntRangeTypeResolver t = new AnyIntRangeTypeResolver((AElementaryRangeType) (_libMgr.getTypeFromInternalLibraryByName("SAFEUSINT")));
            node.getInitialValue().apply(t);
        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {

        if (node.getInitialValue() != null) {
            // SAFE real types follow the plain real cases and also pass the library manager.
            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("SAFELREAL"), _libMgr);
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node) {

        if (node.getInitialValue() != null) {
            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("SAFELREAL"), _libMgr);
            node.getInitialValue().apply(t);

        }
    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node) {

        if (node.getInitialValue() != null) {
            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("SAFEREAL"), _libMgr);
            node.getInitialValue().apply(t);

        }

    }

    /**
     * Decorator for Constants used in ArrayInit for any Real types
     *
     */
    @Override
    public void caseASafeRealVariable(ASafeRealVariable node) {

        if (node.getInitialValue() != null) {
            AnyRealRangeTypeResolver t = new AnyRealRangeTypeResolver(_libMgr.getTypeFromInternalLibraryByName("SAFEREAL"), _libMgr);
            node.getInitialValue().apply(t);

        }
    }
}
