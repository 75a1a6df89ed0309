/*
 * Works out a display string for a type, as used by a type recogniser: each overridden callback
 * stores a name in _printableTypeName, and getPrintableTypeName returns it afterwards. Elementary
 * types, generic types, structures and function blocks use their own names. Simple-type AST nodes,
 * programs and user types go through getNameForAliasedTypeOrStructElement, which looks at where
 * the node sits and may ask a UserDefinedResolver. Arrays and subranges run helper visitors to
 * build strings made of the element or base type plus its bounds. An AST controller can be passed
 * in, or is taken from the first array or subrange node handled. Call reset between uses, because
 * the array callback only writes a name while the field is still null.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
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
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Real;
import com.dravera.pas.hal.types.generic.GenericAny_String;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.LinkedList;

/**
 * Only this class writes _printableTypeName, so callbacks the adapter handles that are not
 * overridden here leave the previous value in place.
 */
public class PrintableTypeNameGetter extends TypeRecogniserAdapter {
	/**
	 * Stays null after the no-argument constructor until setAstControllerforNode copies one from
	 * an array or subrange node. Once set it is reused for every later node.
	 */
	private IAstController _astController = null;
	/**
	 * Resolver for struct element types. The helper resets it before each use so that values from
	 * an earlier element do not carry over.
	 */
	private UserDefinedResolver _udtr ;
	/**
	 * The result. It is null after construction and after reset, and is replaced by each callback
	 * that handles a node or type.
	 */
	private String _printableTypeName;

	/**
	 * If IAstController is not available at node offering, it can be set by this
	 * constructor.
	 * 
	 * @param astController
	 */
	public PrintableTypeNameGetter(IAstController astController) {
		super();
		_astController = astController;
		// The resolver gets the same controller, so both stay consistent from the start.
		_udtr = new UserDefinedResolver(_astController);
	}
	
	/**
	 * Leaves _astController null. The array and subrange callbacks fill it in from the node they
	 * are given.
	 */
	public PrintableTypeNameGetter(){
		super();
		_udtr = new UserDefinedResolver();
	}

	/**
	 * Returns null when no handled callback has run since construction or the last reset.
	 */
	public String getPrintableTypeName() {
		return _printableTypeName;
	}
	
	/**
	 * Clears both the resolver's state and the cached name. The instance is only reusable after
	 * this, since isAArrayType skips work while a name is present.
	 */
	public void reset(){
		_udtr.resetValues();
		_printableTypeName = null;
	}

	@Override
	public void isAArrayType(AArrayType node) {
		super.isAArrayType(node);
		// An existing name is kept, so a second array seen without a reset in between does not
		// overwrite the first result.
		if (_printableTypeName == null) {
			// ArraySpecInitVisitor needs a controller, so one is pulled from the node when none
			// was supplied.
			setAstControllerforNode(node);
			ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController);
			// The visitor walks the array specification and collects the bounds and the element
			// type for the two calls below.
			node.getArraySpecInit().apply(arraySpecInitVisitor);
			// Utilities turns the bounds collected by the visitor into the text placed between the
			// square brackets.
			String subrangeString = Utilities.getStringForSubrange(arraySpecInitVisitor);
			IType arrayType = arraySpecInitVisitor.getArrayType();

			// If an Array references something else than an array type, e.g.
			// 'Array of aBoolAlias', the array spec visitor will not be able
			// to resolve the array type.
			if (arrayType != null) {
				// Gives the ARRAY keyword, the bounds text in brackets, then OF and the resolved
				// element type's name.
				_printableTypeName = String.valueOf(CompositeTypeConstants.ARRAY.get()) + " [" + subrangeString + "] OF "
						+ arrayType.getTypeName();
			} else {
				// Uses the raw identifier text instead, so the name the user wrote (such as an
				// alias) still appears.
				_printableTypeName = String.valueOf(CompositeTypeConstants.ARRAY.get()) + " [" + subrangeString + "] OF "
						+ arraySpecInitVisitor.getArrayTypeIdentifier().getText();
			}
		}

	}

	/**
	 * This and the following simple-type callbacks all defer to the shared helper. The name they
	 * produce depends on whether the node is part of a struct element declaration.
	 */
	@Override
	public void isABoolSimpleType(ABoolSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAByteSimpleType(AByteSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isADateSimpleType(ADateSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isADintSimpleType(ADintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isADwordSimpleType(ADwordSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	/**
	 * The safe variants take the same path as the plain simple types above.
	 */
	@Override
	public void isASafeBoolSimpleType(ASafeBoolSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeByteSimpleType(ASafeByteSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeDateSimpleType(ASafeDateSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeDintSimpleType(ASafeDintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeDwordSimpleType(ASafeDwordSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeIntSimpleType(ASafeIntSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeLintSimpleType(ASafeLintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeLrealSimpleType(ASafeLrealSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeLwordSimpleType(ASafeLwordSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeRealSimpleType(ASafeRealSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeSintSimpleType(ASafeSintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeTimeSimpleType(ASafeTimeSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeUdintSimpleType(ASafeUdintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeUintSimpleType(ASafeUintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeUlintSimpleType(ASafeUlintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeUsintSimpleType(ASafeUsintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASafeWordSimpleType(ASafeWordSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAEnumeratedType(AEnumeratedType node) {
		super.isAEnumeratedType(node);
		// A named enumeration shows its type name, and the value list is ignored.
		if (node.getTypeName() != null) {
			_printableTypeName = node.getTypeName();
		} else {
			// An anonymous enumeration is listed as its values. Each value is appended with a
			// comma and the last character is then cut off: with RED and GREEN this gives
			// "(RED,GREEN," then "(RED,GREEN", then "(RED,GREEN)".
			_printableTypeName = "(";
			LinkedList<PEnumeratedValue> elements = node.getEnumValues();
			// A null list skips the loop. With no values, the substring below removes the "("
			// itself, leaving only ")".
			if (elements != null) {
				for (PEnumeratedValue pEnumeratedValue : elements) {
					_printableTypeName += pEnumeratedValue.getEnumValue().getText();
					_printableTypeName += ",";
				}
			}
			_printableTypeName = _printableTypeName.substring(0, _printableTypeName.length() - 1);
			_printableTypeName += ")";
		}
	}

	@Override
	public void isAFunctionblockPou(AFunctionblockPou node) {
		super.isAFunctionblockPou(node);
		// A function block is shown by its declared identifier, not by resolving its contents.
		_printableTypeName = node.getName().getText();
	}

	/**
	 * Back to simple types; these also go through the shared helper.
	 */
	@Override
	public void isAIntSimpleType(AIntSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isALintSimpleType(ALintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isALrealSimpleType(ALrealSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isALwordSimpleType(ALwordSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAProgramPou(AProgramPou node) {
		// A program POU is handled like a simple type, so its name also depends on the parent of
		// its node.
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isARealSimpleType(ARealSimpleType node) {
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isASintSimpleType(ASintSimpleType node) {
		getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAStringType(AStringType node) {
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAStructureType(AStructureType node) {
		// A structure shows its declared type name directly, without going through the helper.
		_printableTypeName = node.getTypeName();
	}

	@Override
	public void isASubrangeType(ASubrangeType node) {
		// The subrange visitor needs the library manager, so a controller must be present first.
		this.setAstControllerforNode(node);
		// The cast needs the controller to be an AstController instance; any other IAstController
		// implementation would throw ClassCastException here.
		SubrangeSpecInitVisitor visitor = new SubrangeSpecInitVisitor(((AstController) _astController).getLibManager());
		node.apply(visitor);
		// The visitor must resolve a base type, because its name is read straight away.
		IType type = visitor.getType();
		// For a base type named INT with bounds 0 and 100, this yields "INT(0..100)".
		_printableTypeName = type.getTypeName() + "(" + visitor.getLowerBound() + ".." + visitor.getUpperBound() + ")";
	}

	@Override
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isATimeSimpleType(ATimeSimpleType node) {
		// From here the simple-type callbacks call the adapter first and then the helper. The
		// helper's assignment still decides the name, since the adapter cannot write this private
		// field.
		super.isATimeSimpleType(node);
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAUdintSimpleType(AUdintSimpleType node) {
		super.isAUdintSimpleType(node);
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAUintSimpleType(AUintSimpleType node) {
		super.isAUintSimpleType(node);
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAUlintSimpleType(AUlintSimpleType node) {
		super.isAUlintSimpleType(node);
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAUserType(AUserType node) {
		super.isAUserType(node);
		// When the node's parent is an AUserTypeStructElementDeclaration, the helper casts the
		// node to AUserType and reads the referenced type's identifier.
		this.getNameForAliasedTypeOrStructElement(node);
		
	}

	@Override
	public void isAUsintSimpleType(AUsintSimpleType node) {
		super.isAUsintSimpleType(node);
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAWideStringType(AWideStringType node) {
		super.isAWideStringType(node);
		this.getNameForAliasedTypeOrStructElement(node);
	}

	@Override
	public void isAWordSimpleType(AWordSimpleType node) {
		super.isAWordSimpleType(node);
		this.getNameForAliasedTypeOrStructElement(node);
	}

	
	/**
	 * Chooses a name from the node's parent. Outside a struct element the type names itself. A
	 * user-type element shows the referenced identifier. Any other struct element is resolved
	 * through _udtr.
	 */
	private void getNameForAliasedTypeOrStructElement(IType type) {
		// A node whose parent is not a struct element declaration, such as an alias or a plain
		// variable type, gets the type's own name.
		if (! (type.getNode().parent() instanceof PStructElementDeclaration )){
			_printableTypeName = type.getTypeName();
		} else if (type.getNode().parent() instanceof AUserTypeStructElementDeclaration){
			_printableTypeName = ((AUserType) type.getNode()).getUserType().getName().getText();
		} else {
			// Clears any earlier result before the type dispatches into the resolver, so that
			// getNonElementaryType reflects only this element.
			_udtr.resetValues();
			type.recogniseType(_udtr);
			// The resolver must have found a non-elementary type for this element, because its
			// name is read directly.
			_printableTypeName = _udtr.getNonElementaryType().getTypeName();
		}
	}
	
	/**
	 * Elementary type objects, unlike AST nodes, always report their own name, whatever context
	 * they come from.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		super.isElementaryBoolType(type);
		_printableTypeName = type.getTypeName();
		
	}

	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		super.isElementaryByteType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		super.isElementaryDateAndTimeType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		super.isElementaryDateType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		super.isElementaryDintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		super.isElementaryDwordType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		super.isElementaryIntType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		super.isElementaryLintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		super.isElementaryLrealType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		super.isElementaryLwordType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		super.isElementaryRealType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySintType(ElementarySIntType type) {
		super.isElementarySintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryStringType(ElementaryStringType type) {
		super.isElementaryStringType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		super.isElementaryTimeOfDayType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		super.isElementaryTimeType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		super.isElementaryUdintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		super.isElementaryUintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		super.isElementaryUlintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		super.isElementaryUsintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryWideStringType(ElementaryWideStringType type) {
		super.isElementaryWideStringType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		super.isElementaryWordType(type);
		_printableTypeName = type.getTypeName();
	}

	/**
	 * The safe elementary types follow the same pattern.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		super.isElementarySafeBoolType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		super.isElementarySafeByteType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		super.isElementarySafeDateAndTimeType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		super.isElementarySafeDateType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		super.isElementarySafeDintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		super.isElementarySafeDwordType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		super.isElementarySafeIntType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		super.isElementarySafeLintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		super.isElementarySafeLrealType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		super.isElementarySafeLwordType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		super.isElementarySafeRealType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		super.isElementarySafeSintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		super.isElementarySafeTimeOfDayType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		super.isElementarySafeTimeType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		super.isElementarySafeUdintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		super.isElementarySafeUintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		super.isElementarySafeUlintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		super.isElementarySafeUsintType(type);
		_printableTypeName = type.getTypeName();
	}

	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		super.isElementarySafeWordType(type);
		_printableTypeName = type.getTypeName();
	}
	
	/**
	 * The undefined accumulator type is named directly, with no call to the adapter first.
	 */
	@Override
	public void isAUndefinedAccumulatorType(UndefinedAccumulatorType type) {
		_printableTypeName = type.getTypeName();
	}
	
	/**
	 * Generic type categories also report their own names after the adapter callback.
	 */
	@Override
	public void isGenericAny_Bit(GenericAny_Bit bit) {
		super.isGenericAny_Bit(bit);
		_printableTypeName = bit.getTypeName();
	}
	
	@Override
	public void isGenericAny_Date(GenericAny_Date date) {
		super.isGenericAny_Date(date);
		_printableTypeName = date.getTypeName();
	}
	
	@Override
	public void isGenericAny_Derived(GenericAny_Derived derived) {
		super.isGenericAny_Derived(derived);
		_printableTypeName = derived.getTypeName();
	}
	
	@Override
	public void isGenericAny_Elementary(GenericAny_Elementary elementary) {
		super.isGenericAny_Elementary(elementary);
		_printableTypeName = elementary.getTypeName();
	}
	
	@Override
	public void isGenericAny_Int(GenericAny_Int gai) {
		super.isGenericAny_Int(gai);
		_printableTypeName = gai.getTypeName();
	}
	
	@Override
	public void isGenericAny_Magnitude(GenericAny_Magnitude magnitude) {
		super.isGenericAny_Magnitude(magnitude);
		_printableTypeName = magnitude.getTypeName();
	}
	
	@Override
	public void isGenericAny_Num(GenericAny_Num num) {
		super.isGenericAny_Num(num);
		_printableTypeName = num.getTypeName();
	}
	
	@Override
	public void isGenericAny_Real(GenericAny_Real real) {
		super.isGenericAny_Real(real);
		_printableTypeName = real.getTypeName();
	}
	
	@Override
	public void isGenericAny_String(GenericAny_String string) {
		super.isGenericAny_String(string);
		_printableTypeName = string.getTypeName();
	}
	
	@Override
	public void isGenericAny(GenericAny any) {
		super.isGenericAny(any);
		_printableTypeName = any.getTypeName();
	}
	
	/**
	 * Fills the controller only when none is set, so a controller passed to the constructor, or
	 * the one taken from the first node, is never replaced.
	 */
	private void setAstControllerforNode(TextNode node) {
		if (_astController == null) {
			_astController = node.getAstControllerFor();
		}
	}


}
