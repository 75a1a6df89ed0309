/*
 * Walks a software configuration's syntax tree to compute literal values and types, flag constant
 * expressions and check a few declaration rules. Integer, time, date, time-of-day and string
 * literals get a value and a predefined type. Enum literals are matched against enumeration types
 * from the type table and the internal types. Expressions are marked constant bottom-up from their
 * children. Begin and end hooks for variables, assignments, array types and initializers push and
 * pop the expected type on typeStack so that nested initializers can peek at the type they fill.
 * Function-call hooks keep inlineStack, which makes parameter-assignment handling skip inline
 * calls; each hook pair must push and pop in step.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ParameterSymbolClassCheckVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.tools.StringLiteralParser;

import java.math.BigInteger;
import java.util.Collection;
import java.util.EmptyStackException;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents a walker that calculates the values of each literal. For enumeration literals, it resolves their real
 * type. For plain literals it resolves their type according to their String representation.
 */
public class CalcLiteralValuesVisitor extends StateControlledVisitor {

    /**
     * The type tabler.
     */
    private TypeTable typeTabler = null;
    /**
     * The type stack.
     */
    private final LinkedList<IType> typeStack = new LinkedList<>();
    /**
     * The inline stack.
     */
    private final LinkedList<Boolean> inlineStack = new LinkedList<>();

    /**
     * Inserts the type table.
     *
     * @param typeTabler the type tabler
     */
    public void setTypeTable(TypeTable typeTabler) {
        // Only lookupEnumLiteralReference reads this table. If it is never set, qualified enum
        // literals are matched only against the internal types, and unqualified ones never
        // resolve. Set it before the walk starts.
        this.typeTabler = typeTabler;
    }

    /* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnIntegerLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral)
     *
     * It is possible to write integer literals in the code in various representations.
     * For the compiler, we will store and work with all integers in their numeric value.
	 *
	 * Integer literals can be written with:
	 * the type name and the number, E. G. DINT#13_456
	 * a prefix denoting a binary value, E. G. 2#10_10_01_11
	 * a prefix denoting an octal value, E. G. 8#137
	 * a prefix denoting a hexadecimal value, E. G. 16#F0
	 * the type name, the base and the number, E. G. DINT#16#F0
	 * or as boolean values TRUE and FALSE, optionally with a type name.
	 */
    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral lit) {
        // Radix used for the final parse. It stays 10 unless a numeric prefix (BASE#NUM) or a
        // middle part (TYPE#BASE#NUM) supplies another, so "13456" and "DINT#13456" both parse in
        // decimal.
        int base = 10;
        // The local copy of the parsed value that the range check further down compares with the
        // type's bounds. The TRUE and FALSE branch sets it to 1 or 0 before that check.
        long value = 0;
        // get the string; replace all underscores - they are semantically invisible anywhere
        String integerString = lit.getStringFromToken().replace("_", "");
        // Split the string at all # characters
        String[] splits = integerString.split("#", 0);
        // Cleared by the boolean branches, which set the literal's value themselves, so that the
        // numeric parse is skipped for words such as TRUE.
        boolean computeValueFlag = true;
        try {
            // A single all-letter token can only be a boolean word. Any digit sends it to the
            // default DINT branch instead.
            if (splits.length == 1 && splits[0].matches("[a-zA-Z]+")) {
                // a literal like true or false has the type BOOL
                computeValueFlag = false;
                // BOOL is assigned before the word is checked, so an unknown word such as "maybe"
                // still ends up typed BOOL when its error is raised.
                assignLiteralType(ETypeData.BOOL.getTypeName(), lit);
                // The comparison ignores case, so true, TRUE and True all yield 1.
                if (splits[0].equalsIgnoreCase("true")) {
                    value = 1;
                    lit.setValue(value);
                } else if (splits[0].equalsIgnoreCase("false")) {
                    value = 0;
                    lit.setValue(value);
                } else {
                    // setErrorFlag is called first, then the NumberFormatException thrown next is
                    // caught at the bottom of this method. That catch hands the message to a
                    // together with INVALID_RANGE.
                    setErrorFlag();
                    throw new NumberFormatException(String.format("String %s is an invalid integer literal", splits[0]));
                }
            } else if (splits.length == 2) {
                // An all-digit first piece is a radix. For example, "2#101001" sets base 2 and
                // types the literal DWORD, whatever the value's size.
                if (splits[0].matches("[0-9]+")) {
                    // The radix is not bounds-checked here. Long.parseLong throws
                    // NumberFormatException when the radix is outside 2..36, and the catch below
                    // handles it like any other malformed literal.
                    base = Integer.parseInt(splits[0]);
                    // base extension found; assign type of DWORD
                    assignLiteralType("DWORD", lit);
                } else {
                    // type extension found
                    assignLiteralType(splits[0], lit);
                    // The first piece is a type name. A second piece made only of letters is a
                    // typed boolean such as BOOL#TRUE, while digits fall through to the numeric
                    // parse in decimal.
                    if (splits[1].matches("[a-zA-Z]+")) {
                        // a boolean value with a type name
                        computeValueFlag = false;
                        if (splits[1].equalsIgnoreCase("true")) {
                            lit.setValue(1L);
                        } else if (splits[1].equalsIgnoreCase("false")) {
                            lit.setValue(0L);
                        } else {
                            // The error flag is set before throwing, so the catch clause sees the
                            // same error state as in the untyped boolean case above.
                            setErrorFlag();
                            throw new NumberFormatException(String.format("String %s is an invalid integer literal", splits[1]));
                        }
                    }
                }
            } else if (splits.length == 3) {
                // a combination is given: the string is in the for TYPE#BASE#NUMBER, E. G. DINT#16#F0
                assignLiteralType(splits[0], lit);
                // TYPE#BASE#NUMBER form. For "DINT#16#F0", DINT is assigned and base becomes 16,
                // and the last piece "F0" is parsed below.
                base = Integer.parseInt(splits[1]);
            } else {
                // nothing given? just make it DINT, it fits most of the time :)
                assignLiteralType("DINT", lit);
            }
            // now, the real numeric value is available
            if (computeValueFlag) {
                // The last element is holding the value; check for leading plus sign
                splits[splits.length - 1] = splits[splits.length - 1].replace("+", "");
                // Only the last piece holds digits. Every '+' in it is stripped, while a leading
                // '-' is accepted by Long.parseLong. For example, "F0" in base 16 gives 240 and
                // "+5" gives 5. Digits that are invalid for the radix, or a value beyond the long
                // range, throw NumberFormatException.
                value = Long.parseLong(splits[splits.length - 1], base);
                lit.setValue(value);
            }
            // getType reflects whatever assignLiteralType stored a few lines up. An UNDEFINED
            // qualifier here means no usable type was attached, so the literal is reported instead
            // of being range-checked.
            if (lit.getType().getTypeQualifier() == TypeEnumeration.UNDEFINED) {
                // UNDEFINED should never be assigned to a type
                setErrorFlag();
                throw new NumberFormatException(String.format("Unable to assign a type to Integer Literal: %s", integerString));
            } else {
                TypeEnumeration type = lit.getType().getTypeQualifier();
                // Bounds come from the type's qualifier. For example, if a type's upper bound were
                // 127, "SINT#200" parses to 200 and fails this check with the original
                // underscore-free text in the message.
                if (type.getLowerBoundLong() > value || type.getUpperBoundLong() < value) {
                    setErrorFlag();
                    throw new NumberFormatException(String.format("Value '%s' exceeds valid range for type %s", integerString, type));
                }
            }
        } catch (NumberFormatException e) {
            // All NumberFormatExceptions, whether thrown above or by parseInt and parseLong, end
            // here and are passed to a with INVALID_RANGE and the exception's message. No value is
            // kept from a failed parse.
            a(lit, EProblemType.INVALID_RANGE, e.getMessage());
        } catch (EmptyStackException e) {
            // NO_TRAVERSAL is passed to a before the INTERNAL_ERROR call for the literal.
            a(VisitorStateEnum.NO_TRAVERSAL);
            a(lit, EProblemType.INTERNAL_ERROR,
                    "Unable to calculate literal value because of missing stack element");
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnFloatLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral)
     *
     * This method parses and sets the value of floating point literals and reports parse errors.
     */
    @Override
    public void actOnFloatLiteralBegin(FloatLiteral lit) {
        // The parser is called statically, and its error list is read right afterwards, so that
        // list must belong to this parse. This method assigns no type to the literal.
        lit.setValue(StringLiteralParser.parseFloatLiteral(lit));
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            // Each parser problem is relocated to the literal's own source location before being
            // added, so errors point at the literal in the source.
            setProblemLocations(errors, lit.getLocation());
            addError(errors);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnEnumLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral)
     *
     * Enumeration literals can be written with the type name and the enumeration value: E_ConveyorState#NonCompliant
     */
    @Override
    public void actOnEnumLiteralBegin(EnumLiteral lit) {

        // The lookup returns null when nothing matches, a reference to a single EnumerationType,
        // or an UNDEFINED type that lists several candidates when an unqualified name is
        // ambiguous.
        TypeReference ref = lookupEnumLiteralReference(lit.getStringFromToken());
        if (ref != null) {//TODO add support for multiple possible types
            // A value is copied only for a concrete EnumerationType. An ambiguous UNDEFINED
            // reference gets the type but no numeric value.
            if (ref.getReferencedType() instanceof EnumerationType) {
                for (EnumElement elem : ((EnumerationType) ref.getReferencedType()).getElements()) {
                    // Compares the element's value string with the whole token text, ignoring
                    // case. The first matching element wins because of the break.
                    if (elem.getValueString().equalsIgnoreCase(lit.getStringFromToken())) {
                        lit.setValue(elem.getValue());
                        // The value string is replaced by the decimal form of the element's value.
                        // For example, an element with value 2 gives "2".
                        lit.setValueString(Integer.toString(elem.getValue()));
                        break;
                    }
                }
            }
            // The reference is attached even when no element matched, so the literal keeps a type
            // whenever the lookup returned non-null.
            lit.setDefinedType(ref);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnEnumLiteralEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral)
     */
    @Override
    public void actOnEnumLiteralEnd(EnumLiteral lit) {
        // Checked in the end hook, after the begin hook has tried the lookup. A literal whose
        // lookup returned null never received setDefinedType and is reported here.
        if (!lit.hasDefinedType()) {
            a(lit, EProblemType.UNDECLARD_TYPE, "No type found for enum literal.");
        }
    }

    //Helper method to find a Type Reference for an enum literal in IT
    private TypeReference lookupEnumLiteralReference(String literalString) {
        TypeReference ref = null;
        // "E_State#Run" splits into two pieces and takes the qualified branch. "Run" alone, or
        // anything with three or more pieces, takes the else branch, which uses only the first
        // piece.
        String[] stringArray = literalString.split("#", 0);
        // Fetched up front but only read in the qualified branch, as the fallback after
        // user-defined types.
        Collection<IType> internalTypes = InternalTypes.getAllTypes();
        if (stringArray.length == 2) {
            boolean found = false;
            //fully qualified enum reference
            if (typeTabler != null && typeTabler.getAllTypes() != null) {
                // Both the type name and the element name must match, ignoring case. The loop does
                // not stop at a hit, so if several table types match, the last one visited
                // supplies the reference.
                for (IType currentType : typeTabler.getAllTypes()) {
                    if (currentType instanceof EnumerationType) {
                        for (EnumElement elem : ((EnumerationType) currentType).getElements()) {
                            if (stringArray[1].equalsIgnoreCase(elem.getValueString()) && currentType.getTypeName().equalsIgnoreCase(stringArray[0])) {
                                found = true;
                                ref = new TypeReference(currentType.getTypeName());
                                ref.setReferencedType(currentType);
                            }
                        }
                    }
                }
            }
            // Internal types are searched only when no type from the table matched, so a table
            // type with the same name takes precedence.
            if (internalTypes != null && !found) {
                for (IType currentType : internalTypes) {
                    // Keeps only internal types whose type class counts as an enum and skips
                    // ACCUMULATOR. The cast on the next lines relies on every such type being an
                    // EnumerationType instance.
                    if (currentType.getTypeQualifier() != TypeEnumeration.ACCUMULATOR
                            && currentType.getTypeQualifier()._typeClass.isAnyEnum()) {
                        if (currentType.getTypeName().equalsIgnoreCase(stringArray[0])) {
                            for (EnumElement elem : ((EnumerationType) currentType).getElements()) {
                                if (!found) {
                                    if (stringArray[1].equalsIgnoreCase(elem.getValueString())) {
                                        found = true;
                                        ref = new TypeReference(currentType.getTypeName());
                                        ref.setReferencedType(currentType);
                                    }
                                }
                            }
                            // Stops at the first internal type that has a matching element, unlike
                            // the table loop above.
                            if (found) {
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Unqualified case: every enumeration type in the table that owns an element with this
            // name is collected. A type is added once for each matching element it has.
            LinkedList<IType> tmpList = new LinkedList<>();
            if (typeTabler != null && typeTabler.getAllTypes() != null) {
                for (IType currentType : typeTabler.getAllTypes()) {
                    if (currentType instanceof EnumerationType) {
                        for (EnumElement elem : ((EnumerationType) currentType).getElements()) {
                            if (stringArray[0].equalsIgnoreCase(elem.getValueString())) {
                                // Only the type table is searched here; internal enum types are
                                // not candidates for an unqualified literal.
                                tmpList.add(currentType);
                            }
                        }
                    }
                }
                // Exactly one candidate: the literal resolves directly. For example, if only
                // E_Motor has an element named Running, "Running" becomes a reference to E_Motor.
                if (tmpList.size() == 1) {
                    //simple reference with one possible type
                    IType returnType = tmpList.getFirst();
                    ref = new TypeReference(returnType.getTypeName());
                    ref.setReferencedType(returnType);
                } else if (tmpList.size() > 1) {
                    //Create a compacted Undefined Type
                    IType uType = TypeFactory.createElementaryType(TypeEnumeration.UNDEFINED);
                    //Create TypeReference
                    ref = new TypeReference(uType.getTypeName());
                    // Several candidates: an UNDEFINED elementary type carries them all as
                    // possible types for later stages to narrow. The cast below relies on the
                    // factory returning an UndefinedType for UNDEFINED.
                    ref.setReferencedType(uType);

                    //Add all found possible Types to Undefined Type
                    for (IType currentType : tmpList) {
                        ((UndefinedType) uType).addPossibleType(currentType);
                    }
                }
            }
        }
        // Stays null when nothing matched, or in the unqualified case when no type table is set.
        // actOnEnumLiteralEnd reports that case.
        return ref;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnTimeLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral)
     */
    @Override
    public void actOnTimeLiteralBegin(TimeLiteral lit) {
        // Convert the literal to a signed integer (converting it to microseconds)
        BigInteger microseconds = new StringLiteralParser().getMicroseconds(lit.getStringFromToken());
        // fitToType checks the microsecond count against the TIME range. This problem goes through
        // a, separately from the parser's own error list read next.
        if (!StringLiteralParser.fitToType(TypeEnumeration.TIME, microseconds)) {
            a(lit, EProblemType.INVALID_RANGE, "Time Literal exceeds valid range");
        }
        // The value and TIME type are set only if the parser's static error list is empty. An
        // out-of-range result alone does not block them.
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() == 0) {
            // The stored value is in microseconds, as a BigInteger, so it cannot overflow during
            // conversion.
            lit.setValue(microseconds);
            assignLiteralType(ETypeData.TIME.getTypeName(), lit);
        } else {
            setProblemLocations(errors, lit.getLocation());
            addError(errors);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnDateLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral)
     */
    @Override
    public void actOnDateLiteralBegin(DateLiteral lit) {
        // DATE is assigned before parsing, so the literal is typed even when parsing fails. The
        // value is set only when the parser returns non-null.
        assignLiteralType(ETypeData.DATE.getTypeName(), lit);
        BigInteger date = StringLiteralParser.parseDateLiteral(lit);
        if (date != null) {
            lit.setValue(date);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        // Parser errors, if any, are relocated to the literal and added. A null result without
        // errors leaves the literal with no value.
        if (errors.size() != 0) {
            setProblemLocations(errors, lit.getLocation());
            addError(errors);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnDateAndTimeLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral)
     */
    @Override
    public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral lit) {
        // Same order as for DATE: the DATE_AND_TIME type is set first, and the value only if the
        // parse returned non-null.
        assignLiteralType(ETypeData.DATE_AND_TIME.getTypeName(), lit);
        BigInteger dateAndTime = StringLiteralParser.parseDateAndTimeLiteral(lit);
        if (dateAndTime != null) {
            lit.setValue(dateAndTime);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            setProblemLocations(errors, lit.getLocation());
            addError(errors);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnTimeOfDayLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral)
     */
    @Override
    public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral lit) {
        // Same pattern as DATE: the TIME_OF_DAY type is set first, then the value if parsing
        // produced one, then any parser errors are relocated and added.
        assignLiteralType(ETypeData.TIME_OF_DAY.getTypeName(), lit);
        BigInteger timeOfDay = StringLiteralParser.parseTimeOfDayLiteral(lit);
        if (timeOfDay != null) {
            lit.setValue(timeOfDay);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            setProblemLocations(errors, lit.getLocation());
            addError(errors);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnStringLiteralBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral)
     *
     * StringLiterals can be wide (delimited by ") or narrow (delimited by ').
     * The delimiters are removed, then the $ escape sequences ($$, $', $", $L, $N, $P, $R, $T and
     * hexadecimal character codes) are converted into the characters they denote.
     * Wide literals get the type WSTRING, narrow ones the type STRING.
     */
    @Override
    public void actOnStringLiteralBegin(StringLiteral lit) {
        // The raw value still includes its delimiters. The buffer is edited in place while the
        // loop below scans it.
        StringBuffer value = new StringBuffer(lit.getStringValue());
        // take care of the strings
        int index = 0;
        // Selects four-digit hexadecimal escapes and the WSTRING type when the opening delimiter
        // is a double quote. Any other first character means a narrow STRING.
        boolean wideCharacterMode = false;
        // first the check for wide or not
        if (value.charAt(index) == '"') {
            // WSTRING
            wideCharacterMode = true;
            lit.setWideCharacter(true);
        }
        // get rid of the delimiters
        value.deleteCharAt(index);
        // After the first deleteCharAt, the closing delimiter is the last character, so "'abc'"
        // becomes "abc". A literal shorter than two characters cannot get through both deletions.
        value.deleteCharAt(value.length() - 1);
        // now take care of the escape sequences
        for (index = 0; index < value.length(); index++) {
            // we iterate over the whole string - length might change dynamically
            if (value.charAt(index) == '$') {
                // remove the $ and decode the following character(s)
                value.deleteCharAt(index);
                // After the '$' is removed, index points at the escape code itself. The loop's
                // index++ then moves past the decoded character, so "a$$b" becomes "a$b" and the
                // second '$' is not read as a new escape.
                switch (value.charAt(index)) {
                    // A quote, a dollar or an apostrophe following '$' is kept as is, so "$'"
                    // yields a single apostrophe.
                    case '"':    // "
                    case '$':    // $
                    case '\'':   // '
                        break;
                    case 'L':
                    case 'l':    //L
                        // $L is decoded to a newline character, the same as $N below.
                        value.setCharAt(index, '\n');
                        break;
                    case 'N':
                    case 'n':    //N
                        value.setCharAt(index, '\n');
                        break;
                    case 'P':
                    case 'p':    //P
                        // $P becomes a form feed, $R a carriage return and $T a tab. Upper and
                        // lower case are accepted for every letter escape.
                        value.setCharAt(index, '\f');
                        break;
                    case 'R':
                    case 'r':    //R
                        value.setCharAt(index, '\r');
                        break;
                    case 'T':
                    case 't':    //T
                        value.setCharAt(index, '\t');
                        break;
                    default:
                        // hexadecimal character code: four digits for wide strings, two otherwise
                        if (wideCharacterMode) {
                            // Wide strings take four hex digits. For "$00C4", the first digit's
                            // slot receives the code 0xC4 and the remaining three digits are
                            // deleted, so one character replaces five.
                            value.setCharAt(index, (char) Integer.parseInt(value.substring(index, index + 4), 16));
                            value.delete(index + 1, index + 4);
                        } else {
                            // Narrow strings take two hex digits. For "$41", the slot receives the
                            // character with code 0x41 and the second digit is deleted.
                            value.setCharAt(index, (char) Integer.parseInt(value.substring(index, index + 2), 16));
                            value.delete(index + 1, index + 2);
                        }
                        break;
                }
            }
        }
        // Assign the contents of the buffer as the string value;
        lit.setStringValue(value.toString());
        // Typing happens after unescaping. STRING and WSTRING are both in assignLiteralType's
        // not-yet-supported list, so every string literal also gets that problem passed to a.
        if (wideCharacterMode) {
            // WSTRING literal
            assignLiteralType(TypeEnumeration.WSTRING.getTypeName(), lit);
        } else {
            // normal interpretation
            assignLiteralType(TypeEnumeration.STRING.getTypeName(), lit);
        }
    }

    /* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnBinaryExpressionEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression)
	 *
	 * Exit of a binary expressions -> log if expression is a constant
	 *
	 */
    @Override
    public void actOnBinaryExpressionEnd(BinaryExpression expr) {
        // Constant only if both operands are constant. This relies on the children's flags already
        // being set when this end hook runs, since literals and operands are handled before their
        // parent ends.
        expr.setExpressionConstant(expr.getLeftChild().isExpressionConstant() && expr.getRightChild().isExpressionConstant());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnUnaryExpressionEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression)
     */
    @Override
    public void actOnUnaryExpressionEnd(UnaryExpression expr) {
        // A unary expression inherits the constant flag of its single operand.
        expr.setExpressionConstant(expr.getChildExpression().isExpressionConstant());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnOperandExpressionEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression)
     */
    @Override
    public void actOnOperandExpressionEnd(OperandExpression expr) {
        // The constant flag comes from the operand's isConstant. A missing operand means a
        // malformed node: NO_TRAVERSAL and a SYNTAX_ERROR call are passed to a.
        if (expr.getOperand() != null) {
            // no null-pointer exception possible
            expr.setExpressionConstant(expr.getOperand().isConstant());
        } else {
            a(VisitorStateEnum.NO_TRAVERSAL);
            a(expr, EProblemType.SYNTAX_ERROR,
                    "node corrupt");
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnConversionExpressionEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression)
     */
    @Override
    public void actOnConversionExpressionEnd(ConversionExpression expr) {
        // A conversion is constant exactly when the expression being converted is constant.
        expr.setExpressionConstant(expr.getConversionSource().isExpressionConstant());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnAssignmentStatementBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement)
     */
    @Override
    public void actOnAssignmentStatementBegin(AssignmentStatement statement) {
        // The target's type is pushed so that initializers and literals inside the assignment can
        // peek at it. actOnAssignmentStatementEnd pops it under the same non-null checks, which
        // keeps the stack balanced.
        VariableReference var = statement.getTarget();
        if (var != null) {
            IType type = var.getType();
            if (type != null) {
                enterType(type);
            } else {
                setErrorFlag();
                // The INTERNAL_ERROR call is wrapped because it can throw
                // InternalCompilerException. On catch, the stack trace is printed and the
                // exception is passed to a with the statement. Nothing is pushed on this path, and
                // the end hook also skips its pop.
                try {
                    a(statement, EProblemType.INTERNAL_ERROR,
                            String.format("No type assigned to variable %s", var.getName()));
                } catch (InternalCompilerException e) {
                    e.printStackTrace();
                    a(e, statement);
                }
            }
        } else {
            // No target means nothing is pushed, and the end hook's own null check means nothing
            // is popped.
            a(statement, EProblemType.INTERNAL_ERROR, "No variable reference exists for Assignment");
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnAssignmentStatementEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement)
     */
    @Override
    public void actOnAssignmentStatementEnd(AssignmentStatement statement) {
        VariableReference var = statement.getTarget();
        if (var != null) {
            IType type = var.getType();
            if (type != null) {
                // Mirrors the begin hook: it pops only when a type was found there, and leaveType
                // unwraps redefined and subrange types the same way enterType did.
                leaveType(type);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnForStatementBegin(com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement)
     */
    @Override
    public void actOnForStatementBegin(ForStatement statement) {
        // Unlike assignments, a FOR statement pushes nothing. It only rejects array or structured
        // control variables and checks that a type exists.
        VariableReference var = statement.getControlVariable();
        if (var != null) {
            IType type = var.getType();
            if (type != null) {
                if ((type instanceof IStructuredType) || (type instanceof ArrayType)) {
                    // NO_TRAVERSAL is passed to a before the TYPE_MISMATCH call, for either an
                    // IStructuredType or an ArrayType control variable.
                    a(VisitorStateEnum.NO_TRAVERSAL);
                    a(statement, EProblemType.TYPE_MISMATCH,
                            "Usage of a complex variable (array or structure) not allowed by standard");
                }
            } else {
                setErrorFlag();
                try {
                    a(statement, EProblemType.INTERNAL_ERROR,
                            String.format("No type assigned to variable %s", var.getName()));
                } catch (InternalCompilerException e) {
                    e.printStackTrace();
                    a(e, statement);
                }
            }
        } else {
            a(statement, EProblemType.INTERNAL_ERROR, "No variable reference exists for For-Statement");
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnParameterAssignmentBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment)
     */
    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
        // Skipped entirely while the innermost enclosing function call is inline, so inline calls
        // neither run the parameter check nor touch typeStack.
        if (!this.isInlineContext()) {
            AParamVariableReference var = assignment.getTarget();
            IType type = null;
            if (var != null) {
                // A separate ParameterSymbolClassCheckVisitor walks the assignment. Its errors are
                // merged into this visitor's and the error flag is set. This check runs only in
                // the begin hook.
                ParameterSymbolClassCheckVisitor checker = new ParameterSymbolClassCheckVisitor();
                assignment.acceptWalker(checker);
                if (checker.hasError()) {
                    setErrorFlag();
                    addError(checker.getErrors());
                }

                // Parameter references take their type from getTypeObject, variable references
                // from getType. Both need a resolved referenced variable, otherwise type stays
                // null.
                if (var instanceof ParameterReference) {
                    if (((ParameterReference) var).getReferencedVariable() != null) {
                        type = ((ParameterReference) var).getReferencedVariable().getTypeObject();
                    }
                } else if (var instanceof VariableReference
                        && ((VariableReference) var).getReferencedVariable() != null) {
                    type = ((VariableReference) var).getReferencedVariable().getType();
                }
            }
            if (type != null) {
                if (type instanceof IStructuredType) {
                    // Only structured types are pushed. The end hook recomputes the type the same
                    // way and pops only for IStructuredType, so both hooks must resolve the same
                    // type for the stack to stay balanced.
                    typeStack.push(type);
                }
            } else {
                // Reached whenever no type could be resolved, including a non-null target whose
                // referenced variable is missing.
                a(assignment, EProblemType.INTERNAL_ERROR, "No variable reference exists for Parameter Assignment");
            }
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnParameterAssignmentEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment)
     */
    @Override
    public void actOnParameterAssignmentEnd(ParameterAssignment assignment) {
        // Repeats the begin hook's inline test and type resolution without the checker, so the pop
        // matches the push exactly.
        if (!this.isInlineContext()) {
            AParamVariableReference var = assignment.getTarget();
            IType type = null;
            if (var != null) {
                if (var instanceof ParameterReference) {
                    if (((ParameterReference) var).getReferencedVariable() != null) {
                        type = ((ParameterReference) var).getReferencedVariable().getTypeObject();
                    }
                } else if (var instanceof VariableReference
                        && ((VariableReference) var).getReferencedVariable() != null) {
                    type = ((VariableReference) var).getReferencedVariable().getType();
                }
            }
            if (type != null && type instanceof IStructuredType) {
                typeStack.pop();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnFunctionCallExpressionBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression)
     */
    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression exp) {
        // The inline flag of each call is pushed so that isInlineContext sees only the innermost
        // call. The matching end hook pops it.
        inlineStack.push(exp.isInline());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnFunctionCallInstructionBegin(com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction)
     */
    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction exp) {
        // Instruction-list calls share inlineStack with expression calls, so nesting across both
        // forms stays consistent.
        inlineStack.push(exp.isInline());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnFunctionCallInstructionEnd(com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction)
     */
    @Override
    public void actOnFunctionCallInstructionEnd(FunctionCallInstruction exp) {
        // Pops the flag pushed by the matching begin hook.
        inlineStack.pop();
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnFunctionCallExpressionEnd(com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression)
     */
    @Override
    public void actOnFunctionCallExpressionEnd(FunctionCallExpression exp) {
        // Inline functions must have correct return type otherwise fail here
        if (exp.isInline()) {
            // A separate InlineFunctionReturnTypeVisitor walks the call. Afterwards a null result
            // type means no common type was found among the inputs.
            InlineFunctionReturnTypeVisitor returnTypeFinder = new InlineFunctionReturnTypeVisitor();
            exp.acceptWalker(returnTypeFinder);

            if (exp.getResultType() == null) {
                a(exp, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                        "Cannot find a common type among inputs to standard function: "
                                + exp.getInlineFunction().getFunctionName());
            }
        }

        // The pop comes after the return-type check and runs for inline and non-inline calls
        // alike, matching the unconditional push in the begin hook.
        inlineStack.pop();
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnTaskParameterAssignmentBegin(com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment)
     */
    @Override
    public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment assignment) {
        // Task parameter assignments are only validated. Nothing is pushed, so this hook has no
        // end counterpart here.
        AParamVariableReference var = assignment.getTarget();
        if (var != null) {
            if (var.getType() == null) {
                setErrorFlag();
                try {
                    a(assignment, EProblemType.INTERNAL_ERROR,
                            String.format("No type assigned to variable %s", var.getName()));
                } catch (InternalCompilerException e) {
                    e.printStackTrace();
                    a(e, assignment);
                }
            }
        } else {
            a(assignment, EProblemType.INTERNAL_ERROR, "No variable reference exists for Assignment");
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnVariableBegin(com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable)
     */
    @Override
    public void actOnVariableBegin(Variable var) {
        // The variable's type is pushed for its initializer, then NO_TRAVERSAL is passed to a. The
        // end hook pops with leaveType on the same type.
        enterType(var.getType());
        a(VisitorStateEnum.NO_TRAVERSAL);
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnVariableEnd(com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable)
     */
    @Override
    public void actOnVariableEnd(Variable var) {
        // Uses the same type as the begin hook, so the redefined and subrange unwrapping matches.
        leaveType(var.getType());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnArrayTypeBegin(com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType)
     */
    @Override
    public void actOnArrayTypeBegin(ArrayType array) {
        // An array type is pushed as itself, so array initializers below can read its element
        // type.
        enterType(array);
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnArrayTypeEnd(com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType)
     */
    @Override
    public void actOnArrayTypeEnd(ArrayType array) {
        // The bounds check runs after the pop. Each range's long bounds must fit in an int. For
        // example, an upper bound of 3000000000 exceeds 2147483647 and triggers the upper-bound
        // problem.
        leaveType(array);
        for (Range range : array.getRanges()) {
            long lowerBound = range.getLowerBound();
            long upperBound = range.getUpperBound();
            if (lowerBound > Integer.MAX_VALUE || lowerBound < Integer.MIN_VALUE) {
                a((IType) array, EProblemType.INVALID_RANGE, "Lower bound of array exceeds valid range");
            }
            if (upperBound > Integer.MAX_VALUE || upperBound < Integer.MIN_VALUE) {
                a((IType) array, EProblemType.INVALID_RANGE, "Upper bound of array exceeds valid range");
            }
        }
    }

    /**
     * Resolve the types and put them on the stack to enable parallel processing of structure initializations.
     *
     * @param type the type
     */
    private void enterType(IType type) {
        // RedefinedType and SubrangeType are unwrapped recursively, and the resulting type is
        // pushed. For example, a subrange over an integer type pushes that integer type. Every
        // call pushes exactly one entry, and a null type lands in the final else and pushes null.
        if (type instanceof RedefinedType) {
            enterType(((RedefinedType) type).getUnderlyingType());
        } else if (type instanceof ArrayType) {
            typeStack.push(type);
        } else if (type instanceof SubrangeType) {
            enterType(((SubrangeType) type).getUnderlyingType());
        } else if (type instanceof IStructuredType) {
            typeStack.push(type);
        } else {
            typeStack.push(type);
        }
    }

    /**
     * Resolve the types and pop them from the stack after the types-specific initialization has been processed.
     *
     * @param type the type
     */
    private void leaveType(IType type) {
        // A null argument means "pop whatever is on top" and is used by the initializer end hooks,
        // whose begin hooks push one entry. Array and structured types pop only when the stack is
        // non-empty. Other types pop unconditionally, and LinkedList.pop throws
        // NoSuchElementException on an empty list.
        if (type == null) {
            typeStack.pop();
        } else {
            // Unwraps in the same order as enterType, so the branch chosen here matches the one
            // that pushed.
            if (type instanceof RedefinedType) {
                leaveType(((RedefinedType) type).getUnderlyingType());
            } else if (type instanceof ArrayType) {
                if (typeStack.size() > 0)
                    typeStack.pop();
            } else if (type instanceof SubrangeType) {
                leaveType(((SubrangeType) type).getUnderlyingType());
            } else if (type instanceof IStructuredType) {
                if (typeStack.size() > 0)
                    typeStack.pop();
            } else {
                typeStack.pop();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnAccessVariableBegin(com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable)
     */
    @Override
    public void actOnAccessVariableBegin(AccessVariable var) {
        // The declared type's referenced type is pushed for the access variable's initializer, and
        // the end hook pops the same type.
        enterType(var.getDeclaredType().getReferencedType());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnAccessVariableEnd(com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable)
     */
    @Override
    public void actOnAccessVariableEnd(AccessVariable var) {
        leaveType(var.getDeclaredType().getReferencedType());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnInstanceInitializerBegin(com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer)
     */
    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer initializer) {
        // Instance initializers push their declared type so that structure and array initializers
        // inside them can peek at it.
        enterType(initializer.getDeclaredType().getReferencedType());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnInstanceInitializerEnd(com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer)
     */
    @Override
    public void actOnInstanceInitializerEnd(InstanceInitializer initializer) {
        leaveType(initializer.getDeclaredType().getReferencedType());
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnRedefinedTypeBegin(com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType)
     */
    @Override
    public void actOnRedefinedTypeBegin(RedefinedType type) {
        // A redefined type pushes its underlying type through enterType's unwrapping, and
        // leaveType pops it in the end hook.
        enterType(type);
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnRedefinedTypeEnd(com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType)
     */
    @Override
    public void actOnRedefinedTypeEnd(RedefinedType type) {
        leaveType(type);
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnArrayInitializerBegin(com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer)
     */
    @Override
    public void actOnArrayInitializerBegin(ArrayInitializer initializer) {
        // peek returns null on an empty stack, which fails the instanceof test and takes the else
        // branch.
        IType type = typeStack.peek();
        if (type instanceof ArrayType) {
            TypeReference elemType = ((ArrayType) type).getElementTypeReference();
            if (elemType == null || elemType.getReferencedType() == null) {
                // A missing element type passes COMPLETE to a and returns before any push.
                a(VisitorStateEnum.COMPLETE);
                a(initializer, EProblemType.INTERNAL_ERROR, "Array type has no references type");
                return;
            }
            // The element type is pushed so that nested initializers and literals see the element
            // type rather than the array type. actOnArrayInitializerEnd pops it with
            // leaveType(null).
            enterType(elemType.getReferencedType());
        } else {
            // The enclosing type is not an array, so COMPLETE is passed to a along with the
            // UNDECLARD_TYPE call.
            a(VisitorStateEnum.COMPLETE);
            a(initializer, EProblemType.UNDECLARD_TYPE,
                    "initializer type does not fit to type declaration");
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnArrayInitializerEnd(com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer)
     */
    @Override
    public void actOnArrayInitializerEnd(ArrayInitializer initializer) {
        // Pops the entry pushed by the begin hook, whatever its type.
        leaveType(null);
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnStructureElementInitializerBegin(com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer)
     */
    @Override
    public void actOnStructureElementInitializerBegin(StructureElementInitializer initializer) {
        // The cast requires the top of the stack to be a structured type. Otherwise a
        // ClassCastException is thrown, or a NullPointerException when a null placeholder is on
        // top.
        IStructuredType type = (IStructuredType) typeStack.peek();
        // The element's declared type is found by name in the enclosing structure.
        TypeReference elemType = type.lookupElement(initializer.getElementName());
        if (elemType == null || elemType.getReferencedType() == null) {
            a(VisitorStateEnum.NO_TRAVERSAL);
            a(initializer, EProblemType.UNDECLARD_TYPE,
                    String.format("Element %s not found in type %s", initializer.getElementName(), type.getContainerName()));
            // A null placeholder is pushed for an unknown element so that the end hook's
            // unconditional pop stays balanced.
            typeStack.push(null);
        } else {
            enterType(elemType.getReferencedType());
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#actOnStructureElementInitializerEnd(com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer)
     */
    @Override
    public void actOnStructureElementInitializerEnd(StructureElementInitializer initializer) {
        // The element's own type is popped first, so that peek then yields the enclosing
        // structure. The element type is looked up again, unwrapped the same way as in enterType, and
        // compared by identity with the popped entry to confirm that the stack stayed balanced.
        IType oldType = typeStack.peek();
        leaveType(null);
        // A null placeholder from the begin hook means there is nothing to verify.
        if (oldType == null) {
            return;
        }
        // After the pop, the top of the stack is again the enclosing structure that the begin hook
        // peeked at.
        IStructuredType type = (IStructuredType) typeStack.peek();
        TypeReference elemType = type.lookupElement(initializer.getElementName());
        if (elemType == null || elemType.getReferencedType() == null) {
            a(initializer, EProblemType.UNDECLARD_TYPE,
                    String.format("Element %s not found in type %s", initializer.getElementName(), type.getContainerName()));
        } else {
            IType newType = elemType.getReferencedType();
            // Unwraps redefined and subrange layers exactly as enterType does, so the result can
            // equal what was pushed.
            while (newType instanceof RedefinedType || newType instanceof SubrangeType) {
                newType = newType instanceof RedefinedType ? ((RedefinedType) newType).getUnderlyingType()
                        : ((SubrangeType) newType).getUnderlyingType();
            }
            // Reference comparison: the pushed entry and the re-resolved type must be the same
            // object.
            if (newType != oldType) {
                //This should never happen
                a(initializer, EProblemType.INTERNAL_ERROR, "stack error, something went wrong while calculating literal values");
            }
        }
    }

    /**
     * Assign literal type.
     *
     * @param typeName the type name
     * @param lit the lit
     */
    private void assignLiteralType(String typeName, ALiteral lit) {
        // look up the predefined type by its name
        IType tmp = InternalTypes.lookupType(typeName);
        // The predefined type is looked up by the name passed in, for example "DINT" from
        // "DINT#5". Types in the list below still get their reference attached, after the
        // not-yet-supported call to a.
        if (tmp != null) {
            if (tmp.getTypeQualifier().getTypeData() == ETypeData.LINT
                    || tmp.getTypeQualifier().getTypeData() == ETypeData.ULINT
                    || tmp.getTypeQualifier().getTypeData() == ETypeData.LREAL
                    || tmp.getTypeQualifier().getTypeData() == ETypeData.REAL
                    || tmp.getTypeQualifier().getTypeData() == ETypeData.STRING
                    || tmp.getTypeQualifier().getTypeData() == ETypeData.WSTRING
                    || tmp.getTypeQualifier().getTypeData() == ETypeData.LWORD) {
                a(lit, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
                        String.format("%s is a currently not supported type", typeName));
            }
            // The reference keeps the name exactly as passed, including the literal's own spelling
            // of a type prefix.
            TypeReference ref = new TypeReference(typeName);
            ref.setReferencedType(tmp);
            lit.setDefinedType(ref);
        } else {
            // An unknown type name leaves the literal without a defined type. For integers, this
            // can surface later as the UNDEFINED check in actOnIntegerLiteralBegin.
            a(lit, EProblemType.UNDECLARD_TYPE,
                    "Predefined type not found");
        }
    }

    /**
     * Checks if this is an inline context.
     *
     * @return true, if inline context
     */
    private boolean isInlineContext() {
        // An empty stack means the walk is not inside any function call, so the context is not
        // inline. Otherwise the innermost call's flag decides.
        if (inlineStack.isEmpty()) {
            return false;
        } else {
            return inlineStack.peek();
        }
    }

    /**
     * Sets the problem locations in the error list.
     *
     * @param errors the errors
     * @param location the location
     */
    private void setProblemLocations(List<IProblem> errors, SourceLocation location) {
        // Every problem is relocated to the same location, overwriting any position the parser
        // recorded inside the literal.
        for (IProblem problem : errors) {
            // map all locations to the given source location
            problem.setLocation(location);
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#traverseSoftwareConfiguration(com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig)
     */
    @Override
    public void traverseSoftwareConfiguration(ISoftwareConfig softwareConfiguration) {
        // Order: begin hook, then the global symbol table, then each non-null resource
        // declaration. Each later step runs only while a() returns WORKING.
        actOnSoftwareConfigurationBegin(softwareConfiguration);
        IGlobalSymbolTable st = softwareConfiguration.getGlobalSymbolTable();
        if (a() == VisitorStateEnum.WORKING && st != null) {
            // Global symbols are walked before resources, so their variable initializers have
            // their literals evaluated first.
            st.acceptWalker(this);
        }
        if (a() == VisitorStateEnum.WORKING) {
            // walk the tree
            Collection<IResourceDeclaration> col = softwareConfiguration.getResourceDeclarations();
            if (col != null) {
                for (IResourceDeclaration res : col) {
                    if (res != null) {
                        res.acceptWalker(this);
                    }
                }
            }
        }
        // When a() returns NO_TRAVERSAL, WORKING is passed to a so that the end hook below still
        // runs. Any other state skips the end hook.
        if (a() == VisitorStateEnum.NO_TRAVERSAL) {
            // calculate further parts of the tree
            a(VisitorStateEnum.WORKING);
        }
        if (a() == VisitorStateEnum.WORKING) {
            actOnSoftwareConfigurationEnd(softwareConfiguration);
        }
    }

}
