/*
 * Binds names in the AST to their declarations. Type references are bound to project or built-in
 * types, variable and parameter references to symbols of the enclosing POU, the configuration or
 * the called POU, and POU and function references to the called POU type. A name that only matches
 * an enumeration element becomes an enum literal, and positional arguments of inline functions get
 * formal names. Two stacks carry the shared state: typeContextStack holds the type that names are
 * looked up in, and pouTypeStack holds the type of the POU being called. The traverse overrides
 * push the callee's type as the context while a parameter side that belongs to the callee is
 * walked. setAst must be called before traversal, because variable lookup and every non-inline
 * call path read the AST; each Begin handler that pushes is paired with an End handler that pops.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.AssignFormalParameterVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.FollowChainVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * This visitor resolves all references.
 * 
 * Type references of variables / variable references / type context references
 * of variable references / type references of functions and function-blocks.
 * 
 */
public class ResolveReferencesVisitor extends StateControlledVisitor {

	// name of the dummy type used as reference context outside of POUs
	private static final String CONFIG_TYPE_NAME = "config";

	/**
	 * Table for project-defined type lookups, filled by setTypeTable or setAst; while it is null,
	 * actOnTypeReferenceBegin leaves type references untouched.
	 */
	private TypeTable typeTable = null;
	/**
	 * Lookup contexts, innermost on top (LinkedList push, peek and pop act on the head). POU begin
	 * handlers and the software configuration push it, and the parameter-assignment traversals
	 * push it for the duration of one target or source walk; peek yields null when it is empty.
	 */
	private final LinkedList<IType> typeContextStack = new LinkedList<IType>();
	/**
	 * Filled by actOnPouReferenceBegin and actOnFunctionReferenceBegin, and emptied at the end of
	 * FB calls and non-inline function calls; a null entry for an unresolved callee keeps pushes
	 * and pops paired.
	 */
	private final LinkedList<IType> pouTypeStack = new LinkedList<IType>(); // types of the called POUs (or null)
	/**
	 * Supplies POU symbol tables, the configuration's global symbols and the type table for
	 * AssignFormalParameterVisitor; it stays null when only setTypeTable was called.
	 */
	private Ast ast = null;
	/**
	 * Parent expression of the variable reference being visited, kept so that
	 * actOnVariableReferenceBegin can swap that child for an enum literal; null outside operand
	 * expressions.
	 */
	private OperandExpression currentOperandExpression = null;
	/**
	 * Tells AssignFormalParameterVisitor whether the current code body is IL or ST; it follows the
	 * most recently entered list.
	 */
	private boolean inInstructionList = false;
	/**
	 * Set when a variable reference was swapped for an enum literal, so that
	 * actOnVariableReferenceEnd skips the root-type lookup for the discarded node; that handler
	 * clears it every time.
	 */
	private boolean enumReferenceReplaced = false;

	public ResolveReferencesVisitor() {
		super();
	}

	@Override
	public void reset() {
		// Only the stacks and the operand pointer are cleared here; the type table, the AST and
		// both flags keep their values.
		super.reset();
		this.typeContextStack.clear();
		this.pouTypeStack.clear();
		this.currentOperandExpression = null;
	}

	/**
	 * setTypeTable. Sets the type table used for the lookups.
	 */
	public void setTypeTable(TypeTable typeTable) {
		// Enough for type reference resolution alone; variable references, enum literals and call
		// traversal also dereference the AST, so they need setAst.
		this.typeTable = typeTable;
	}

	/*
	 * setAst. Sets the AST and its type table. Use either setAst or setTypTable.
	 */
	public void setAst(Ast ast) {
		this.ast = ast;
		// The AST's own table is used for every lookup, so the two setters overwrite each other's
		// table.
		this.typeTable = ast.getTypeTable();
	}

	@Override
	public void actOnStatementListBegin(StatementList statementList) {
		// Together with the IL handler below, this records the notation of the body being entered,
		// for later formal-parameter assignment.
		this.inInstructionList = false;
	}

	@Override
	public void actOnInstructionListBegin(InstructionList instructionList) {
		this.inInstructionList = true;
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {
		// A program that was not yet linked to its type is bound to the first type table entry
		// carrying its POU name; if nothing matches, the reference stays null.
		if (program.getReferencedType() == null) {
			List<IType> types = typeTable.lookup(program.getPouName());
			if (types != null) {
				program.setReferencedType(types.get(0));
			}
		}
		// Pushed even when null, so that the pop in the End handler always matches; handlers that
		// peek then see a null context.
		typeContextStack.push(program.getReferencedType());
	}

	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program program) {
		// Restores the outer context; every nested resolution inside the program has already
		// popped what it pushed.
		typeContextStack.pop();
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock factory) {
		// Same binding as for programs: the first table entry with the POU name is used.
		if (factory.getReferencedType() == null) {
			List<IType> types = typeTable.lookup(factory.getPouName());
			if (types != null) {
				factory.setReferencedType(types.get(0));
			}
		}
		// The function block's type becomes the context in which its body's variable references
		// are looked up.
		typeContextStack.push(factory.getReferencedType());
	}

	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock factory) {
		typeContextStack.pop();
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {
		// Functions are bound and pushed the same way as programs and function blocks.
		if (function.getReferencedType() == null) {
			List<IType> types = typeTable.lookup(function.getPouName());
			if (types != null) {
				function.setReferencedType(types.get(0));
			}
		}
		typeContextStack.push(function.getReferencedType());
	}

	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function function) {
		// Pops the function's type pushed at Begin.
		typeContextStack.pop();
	}

	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig softwareConfig) {
		// push a dummy Type onto the stack so that a context is defined
		IType configType = new PouType();
		// The dummy PouType has no elements and no POU behind it, so getSymbolTableOfType returns
		// null for it; actOnVariableReferenceBegin and the End handlers recognise it by this name
		// and switch to global symbols or skip reporting.
		configType.setTypeName(ResolveReferencesVisitor.CONFIG_TYPE_NAME);
		typeContextStack.push(configType);
	}

	@Override
	public void actOnSoftwareConfigurationEnd(ISoftwareConfig softwareConfig) {
		// Removes the dummy config context pushed at Begin.
		typeContextStack.pop();
	}

	@Override
	public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment paramAssign) {
		try {
			// Set temporary references for the parameters of the "TASK" POU
			ParameterReference referencedParam = null;
			// Starting from the empty string rather than null keeps the equalsIgnoreCase checks
			// safe; when the formal parameter is not a ParameterReference, no branch matches and
			// referencedParam is never dereferenced.
			String referencedParamName = "";
			if (paramAssign.getFormalParameter() instanceof ParameterReference) {
				referencedParam = (ParameterReference) paramAssign.getFormalParameter();
				referencedParamName = referencedParam.getName();
			}
			// Each known TASK parameter name, in any case, gets a fresh INPUT element with a
			// resolved elementary type: INTERVAL and WD_TIME get TIME, SINGLE gets BOOL, and
			// PRIORITY, WD_SENSITIVITY, RISING and FALLING get INT. For example "priority" yields
			// an element named PRIORITY of type INT; other names stay unresolved here.
			if (referencedParamName.equalsIgnoreCase("INTERVAL")) {
				PouElement var = new PouElement();
				var.setElementName("INTERVAL");
				var.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference tRef = new TypeReference(TypeEnumeration.TIME.getTypeName());
				this.resolveTypeReference(tRef);
				var.setTypeReference(tRef);
				referencedParam.setReferencedVariable(var);
			} else if (referencedParamName.equalsIgnoreCase("PRIORITY")) {
				PouElement var = new PouElement();
				var.setElementName("PRIORITY");
				var.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference tRef = new TypeReference(TypeEnumeration.INT.getTypeName());
				this.resolveTypeReference(tRef);
				var.setTypeReference(tRef);
				referencedParam.setReferencedVariable(var);
			} else if (referencedParamName.equalsIgnoreCase("SINGLE")) {
				PouElement var = new PouElement();
				var.setElementName("SINGLE");
				var.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference tRef = new TypeReference(TypeEnumeration.BOOL.getTypeName());
				this.resolveTypeReference(tRef);
				var.setTypeReference(tRef);
				referencedParam.setReferencedVariable(var);
			} else if (referencedParamName.equalsIgnoreCase("WD_SENSITIVITY")) {
				// Watchdog and trigger parameters are reported as unsupported, yet they still get
				// a typed element, so later handling of this assignment finds a declared variable.
				this.reportProblem(paramAssign, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Watchdog functionality not yet supported");
				PouElement var = new PouElement();
				var.setElementName("WD_SENSITIVITY");
				var.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference tRef = new TypeReference(TypeEnumeration.INT.getTypeName());
				this.resolveTypeReference(tRef);
				var.setTypeReference(tRef);
				referencedParam.setReferencedVariable(var);
			} else if (referencedParamName.equalsIgnoreCase("WD_TIME")) {
				this.reportProblem(paramAssign, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Watchdog functionality not yet supported");
				PouElement var = new PouElement();
				var.setElementName("WD_TIME");
				var.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference tRef = new TypeReference(TypeEnumeration.TIME.getTypeName());
				this.resolveTypeReference(tRef);
				var.setTypeReference(tRef);
				referencedParam.setReferencedVariable(var);
			} else if (referencedParamName.equalsIgnoreCase("RISING")) {
				this.reportProblem(paramAssign, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Task trigger specification not yet supported");
				PouElement var = new PouElement();
				var.setElementName("RISING");
				var.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference tRef = new TypeReference(TypeEnumeration.INT.getTypeName());
				this.resolveTypeReference(tRef);
				var.setTypeReference(tRef);
				referencedParam.setReferencedVariable(var);
			} else if (referencedParamName.equalsIgnoreCase("FALLING")) {
				this.reportProblem(paramAssign, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Task trigger specification not yet supported");
				PouElement var = new PouElement();
				var.setElementName("FALLING");
				var.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference tRef = new TypeReference(TypeEnumeration.INT.getTypeName());
				this.resolveTypeReference(tRef);
				var.setTypeReference(tRef);
				referencedParam.setReferencedVariable(var);
			}
		} catch (InternalCompilerException e) {
			// A failure while resolving a type is reported against the assignment, and the visitor
			// carries on.
			this.reportException(e, paramAssign);
		}
	}

	/**
	 * Binds a synthetic type reference only when exactly one source knows the name. If both the
	 * project table and the built-in library know it, a duplicate is reported; if neither does, an
	 * undeclared type is reported; in both cases the reference stays unbound. Unlike
	 * actOnTypeReferenceBegin, it neither consults local element types nor checks isSupported.
	 */
	private void resolveTypeReference(TypeReference tRef) {
		try {
			String tRefName = tRef.getName();
			List<IType> typesFromProg = this.typeTable.lookup(tRefName);
			IType typeFromLib = InternalTypes.lookupType(tRefName);
			if ((typeFromLib != null) && (typesFromProg != null)) {
				this.reportProblem(tRef, EProblemType.DUPLICATE_TYPE_NAME,
						"Type declared in library and in current project: " + tRefName);
			} else if ((typeFromLib == null) && (typesFromProg == null)) {
				this.reportProblem(tRef, EProblemType.UNDECLARD_TYPE, "No Type declared for: " + tRefName);
			} else if (typesFromProg != null) {
				// A project type wins only because the library lookup returned null; the first
				// entry of the project list is taken.
				tRef.setReferencedType(typesFromProg.get(0));
			} else {
				tRef.setReferencedType(typeFromLib);
			}
		} catch (InternalCompilerException e) {
			this.reportException(e, null);
			e.printStackTrace();
		}
	}

	@Override
	public void actOnTypeReferenceBegin(TypeReference typeReference) {
		// Already-bound references are skipped, so running the visitor twice does not rebind or
		// report again.
		if (!typeReference.hasReferencedType() && (this.typeTable != null)) {
			try {
				String typeName = typeReference.getName();
				List<IType> typesFromProgram = this.typeTable.lookup(typeName);
				IType typeFromLIB = InternalTypes.lookupType(typeName);
				// lookup local types if a reference was not found
				if ((typesFromProgram == null) && (typeFromLIB == null) && !this.typeContextStack.isEmpty()) {
					PouElement typeProxyElement = ((PouType) this.typeContextStack.peek()).getElement(typeName);
					if (typeProxyElement != null) {
						typesFromProgram = this.typeTable.lookup(typeProxyElement.getTypeReference().getName());
					}
				}
				// Same decision table as resolveTypeReference: both sources give a duplicate,
				// neither gives undeclared, and otherwise the one that knows the name wins.
				if ((typeFromLIB != null) && (typesFromProgram != null)) {
					this.reportProblem(typeReference, EProblemType.DUPLICATE_TYPE_NAME,
							"Type declared in library and in current project: " + typeName);
				} else if ((typeFromLIB == null) && (typesFromProgram == null)) {
					this.reportProblem(typeReference, EProblemType.UNDECLARD_TYPE, "No Type declared for: " + typeName);
				} else if (typesFromProgram != null) {
					// set references type to type from typlist
					typeReference.setReferencedType(typesFromProgram.get(0));
				} else {
					// A library type is bound only if it reports itself supported; otherwise the
					// reference stays unbound and a not-yet-supported problem is raised.
					if (typeFromLIB.isSupported()) {
						// set references type to type from lib, if he is supported
						typeReference.setReferencedType(typeFromLIB);
					} else {
						// found Type is not supported at the moment
						reportProblem(typeReference, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
								typeName + " is not supported at the moment.");
					}
				}
			} catch (InternalCompilerException e) {
				e.printStackTrace();
				// The exception is both printed and reported, and the reference stays unbound.
				this.reportException(e, typeReference);
			}
		}
		// do not process children
		super.setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnOperandExpressionBegin(OperandExpression operandExpr) {
		// Recorded so that a variable reference below this expression can be replaced in place by
		// an enum literal.
		this.currentOperandExpression = operandExpr;
	}

	@Override
	public void actOnOperandExpressionEnd(OperandExpression operandExpr) {
		// Cleared so that references outside operand expressions are not replaced.
		this.currentOperandExpression = null;
	}

	@Override
	public void actOnVariableReferenceBegin(VariableReference varRef) {
		// The context is the innermost POU or config type, or the callee's type while a parameter
		// side belonging to the callee is walked.
		IType lookUpContext = this.typeContextStack.peek();
		ISymbolTable symTab = this.getSymbolTableOfType(lookUpContext);
		// lookup inside config
		if ((symTab == null) && lookUpContext.getTypeName().equalsIgnoreCase(ResolveReferencesVisitor.CONFIG_TYPE_NAME)) {
			// In the config context, the first global symbol with a matching name is taken; a null
			// or empty result leaves the reference for the undeclared report below.
			IGlobalSymbolTable configRefs = this.ast.getSWConfiguration().getGlobalSymbolTable();
			try {
				ArrayList<ISymbol> list = configRefs.lookup(varRef.getName());
				if ((list != null) && (list.size() > 0)) {
					varRef.setReferencedVariable(list.get(0));
				}
			} catch (InternalCompilerException e) {
				this.reportException(e, varRef);
				e.printStackTrace();
			}
		}
		// POU symbol lookup runs only when the config lookup did not already bind the reference
		// and the context belongs to a POU in the AST.
		if (!varRef.hasReferencedVariable() && (symTab != null)) {
			try {
				String refName = varRef.getName();
				ArrayList<ISymbol> list = symTab.lookup(refName);

				// reference to the name of the current context (return value of a function)
				if ((list == null) && this.typeContextStack.peek().getTypeName().equalsIgnoreCase(refName)) {
					// A name equal to the current context's type name with no symbol is the
					// function result; it is reported, but processing continues with the enum and
					// undeclared checks.
					this.reportProblem(EProblemType.INTERNAL_ERROR, "Return value of a function not supported yet");
				}

				// parameter reference is possible enum
				if (varRef.isPossiblyEnum()) {
					// Four cases follow. Only an enum match replaces the reference with a literal;
					// no match at all reports undeclared; only a variable match binds it and
					// clears the possibly-enum flag; a match on both binds the variable but leaves
					// the flag set.
					IType enumTypRef = this.findEnumTypeOfElement(refName);
					// only enum => transform varRef into enum literal
					if ((list == null) && (enumTypRef != null)) {
						// create new Enum
						TypeReference tr = new TypeReference(enumTypRef.getTypeName());
						// The literal takes over the reference's location, and its type reference
						// is pre-bound, so that actOnEnumLiteralEnd sees a defined type with a
						// one-part name.
						tr.setLocation(varRef.getLocation());
						tr.setReferencedType(enumTypRef);
						EnumLiteral literal = new EnumLiteral();
						literal.setValueString(varRef.getName());
						literal.setStringFromToken(varRef.getName());
						literal.setLocation(varRef.getLocation());
						literal.setDefinedType(tr);
						// Replacement needs a parent operand expression; without one the reference
						// stays unbound in this handler. NO_TRAVERSAL prevents walking children of
						// the discarded node.
						if (this.currentOperandExpression != null) {
							currentOperandExpression.replaceChildNode(varRef, literal);
							enumReferenceReplaced = true;
							super.setState(VisitorStateEnum.NO_TRAVERSAL);
						}
						// neither variable nor enum
					} else if ((list == null) && (enumTypRef == null)) {
						this.reportProblem(varRef, EProblemType.UNDECLARED_VARIABLE,
								String.format("Undeclared Variable / Enum: %s in %s", refName,
										lookUpContext.getTypeName()));
						// only variable
					} else if ((list != null) && (enumTypRef == null)) {
						// Clearing the flag marks the name as definitely a variable for later
						// passes.
						varRef.setReferencedVariable(list.get(0));
						varRef.setPossiblyEnum(false);
						// both variable and enum
					} else {
						// When a name is both a variable and an enum element, the variable takes
						// precedence, but possiblyEnum remains true.
						varRef.setReferencedVariable(list.get(0));
					}
				} else {
					if (list == null) {
						this.reportProblem(varRef, EProblemType.UNDECLARED_VARIABLE,
								String.format("Undeclared Variable: %s in %s", refName, lookUpContext.getTypeName()));
					} else {
						// Duplicate declarations are not detected here; the first symbol returned
						// wins.
						varRef.setReferencedVariable(list.get(0));
					}
				}
			} catch (InternalCompilerException e) {
				// Any lookup failure is reported as an internal error on the reference rather than
				// rethrown.
				this.reportProblem(varRef, EProblemType.INTERNAL_ERROR,
						"Unable to access name of variable reference");
			}
		} else {
			// Reached when the context has no POU symbol table (for example the config dummy) and
			// the config lookup found nothing; references that are already bound pass silently.
			if (!varRef.hasReferencedVariable()) {
				this.reportProblem(varRef, EProblemType.INTERNAL_ERROR,
						String.format("Unable to resolve Variable reference: %s", varRef.getName()));
			}
		}
	}

	@Override
	public void actOnVariableReferenceEnd(VariableReference varRef) {
		// Computes the reference's root type from the element declarations of the current context,
		// which differ from the symbol table used in Begin.
		IType currentLookupContext = this.typeContextStack.peek();
		// Skipped after an enum replacement, because the reference node is no longer in the tree.
		if (!this.enumReferenceReplaced && (currentLookupContext != null)) {
			if (currentLookupContext instanceof IStructuredType) {
				try {
					TypeReference typeRef =
							((IStructuredType) currentLookupContext).lookupElement(varRef.getName());
					if (typeRef != null) {
						// set reference of the symbol
						varRef.setRootType(typeRef.getReferencedType());
					} else {
						// reference to the name of the context: use its return type
						if ((varRef.getName().equalsIgnoreCase(currentLookupContext.getTypeName()))) {
							PouType pouType = ((PouType) currentLookupContext);
							TypeReference returnTypeRef = pouType.getReturnType();
							// The result name of a function resolves to its return type, but only
							// built-in types are searched: a function declared with an INT return
							// type gives INT, while a project-defined return type is reported.
							IType rootT = InternalTypes.lookupType(returnTypeRef.getName());
							if (rootT != null) {
								varRef.setRootType(rootT);
							} else {
								this.reportProblem(varRef, EProblemType.INTERNAL_ERROR,
										String.format("no elementary type found with name %s.", returnTypeRef.getName()));
							}
						} else if (!currentLookupContext.getTypeName().equalsIgnoreCase(CONFIG_TYPE_NAME)) {
							// The config dummy has no elements, so missing elements are not
							// reported there; global symbols were already handled in Begin.
							this.reportProblem(varRef, EProblemType.INTERNAL_ERROR,
									String.format("No TypeReference found with name %s.", varRef.getName()));
						}
					}
				} catch (InternalCompilerException e) {
					this.reportException(e, varRef);
				}
			} else {
				this.reportProblem(varRef, EProblemType.INTERNAL_ERROR, "Expected Structured type on Stack");
			}
		}
		// Reset here in every case, so that a replacement affects only the one reference it
		// happened on.
		enumReferenceReplaced = false;
	}

	@Override
	public void actOnParameterReferenceBegin(ParameterReference paraRef) {
		// During parameter-target walks this is the callee's type, pushed by the traverse methods,
		// so formal names resolve against the called POU.
		IType currentLookupContext = this.typeContextStack.peek();
		try {
			PouElement var = null;
			if ((currentLookupContext != null) && (currentLookupContext instanceof PouType)) {
				var = ((PouType) currentLookupContext).getElement(paraRef.getName());
			}
			// Parameters cannot be resolved against a missing context, nor in the config context
			// unless the reference already carries a referenced parameter; both cases become
			// reports through the catch below.
			if ((currentLookupContext == null)
					|| ((currentLookupContext.getTypeName().equalsIgnoreCase(ResolveReferencesVisitor.CONFIG_TYPE_NAME)) && !paraRef
							.hasReferencedParameter())) {
				throw new InternalCompilerException("Resolving config variables for parameters unsupported!");
			}
			// A variable set in advance, as the TASK handler does, bypasses the lookup and the
			// class check.
			if (paraRef.getReferencedVariable() == null) {
				if (var == null) {
					throw new InternalCompilerException(String.format("Undeclared Variable / Enum: %s in %s", paraRef
							.getName(), currentLookupContext.getTypeName()));
				} else {
					// Only interface elements can be named in a call: LOCAL, TEMPORARY and
					// EXTERNAL elements are rejected, and any other class is accepted.
					if ((var.getSymbolClass() == SymbolClassEnum.LOCAL)
							|| (var.getSymbolClass() == SymbolClassEnum.TEMPORARY)
							|| (var.getSymbolClass() == SymbolClassEnum.EXTERNAL)) {
						throw new InternalCompilerException(String.format("%s is not VAR_INPUT or VAR_OUTPUT", paraRef
								.getName()));
					} else {
						paraRef.setReferencedVariable(var);
					}
				}
			}
		} catch (InternalCompilerException e) {
			// All rejections above are thrown as exceptions only so that they end up here as a
			// single report on the parameter.
			this.reportException(e, paraRef);
		}
	}

	@Override
	public void actOnParameterReferenceEnd(ParameterReference paraRef) {
		// Mirrors actOnVariableReferenceEnd, but without the enum-replacement check, since
		// parameters are never replaced.
		IType currentLookupContext = this.typeContextStack.peek();
		if (currentLookupContext != null) {
			if (currentLookupContext instanceof IStructuredType) {
				try {
					TypeReference typeRef =
							((IStructuredType) currentLookupContext).lookupElement(paraRef.getName());
					if (typeRef != null) {
						// set reference of the symbol
						paraRef.setRootType(typeRef.getReferencedType());
					} else {
						// reference to the name of the context: use its return type
						if ((paraRef.getName().equalsIgnoreCase(currentLookupContext.getTypeName()))) {
							// The callee's own name resolves to its return type, looked up among
							// built-in types only.
							PouType pouType = ((PouType) currentLookupContext);
							TypeReference returnTypeRef = pouType.getReturnType();
							IType rootT = InternalTypes.lookupType(returnTypeRef.getName());
							if (rootT != null) {
								paraRef.setRootType(rootT);
							} else {
								this.reportProblem(paraRef, EProblemType.INTERNAL_ERROR,
										String.format("No elementary type found with name %s.", returnTypeRef
												.getName()));
							}
						} else if (!currentLookupContext.getTypeName().equalsIgnoreCase(CONFIG_TYPE_NAME)) {
							// No report in the config context, whose dummy type has no elements.
							this.reportProblem(paraRef, EProblemType.INTERNAL_ERROR,
									String.format("No TypeReference found with name %s", paraRef.getName()));
						}
					}
				} catch (InternalCompilerException e) {
					this.reportException(e, paraRef);
				}
			} else {
				this.reportProblem(paraRef, EProblemType.INTERNAL_ERROR, "Expected Structured type on Stack");
			}
		}
	}

	/**
	 * Returns the enumeration type that an unqualified name refers to, or null when there is none.
	 * An enum containing the name counts only if a variable of the current POU has that enum type;
	 * failing that, the first matching variable type of the called POU is returned at once. For
	 * example, with enum COLOR (RED, GREEN) and a variable c : COLOR, "RED" yields COLOR. Two
	 * different matches are reported as ambiguous.
	 */
	private IType findEnumTypeOfElement(String elementName) {
		IType enumerationType = null;
		// Non-null when the name is itself an element of the current context; its declared type is
		// used in the second branch below.
		PouElement pouElement = ((PouType) this.typeContextStack.peek()).getElement(elementName);

		String typeReferenceName = null;
		if (pouElement != null) {
			typeReferenceName = pouElement.getTypeReference().getName();
		}

		// Without a type table, or with no types in it, the result is null and the name is treated
		// as non-enum.
		if (this.typeTable != null) {
			if (this.typeTable.getAllTypes() != null) {
				for (IType type : this.typeTable.getAllTypes()) {
					if (type instanceof EnumerationType) {
						// if the enum type contains this element
						if (((EnumerationType) type).lookupElement(elementName) != null) {
							// if there is a variable (element in PouType) with the type of this enum
							for (PouElement varSymbolTemp : ((PouType) this.typeContextStack.peek()).getElementList()) {
								if (type.getTypeName().equalsIgnoreCase(varSymbolTemp.getTypeReference().getName())) {
									// Seeing the same type again is not ambiguous; only a second,
									// distinct enum type is.
									if ((enumerationType == null) || (enumerationType == type)) {
										enumerationType = type;
									} else {
										// if enumeration elements are imported both have "implicit=true"
										// in this case the enum element is not ambiguous
										if (type.isImplicit() && enumerationType.isImplicit()
												&& type.getTypeName().equalsIgnoreCase(enumerationType.getTypeName())) {
											// do nothing
										} else {
											// Two implicit enum types with the same name do not
											// count as a conflict; any other pair is reported, and
											// the first match is kept.
											this.reportProblem(this.typeContextStack.peek(),
													EProblemType.DUPLICATE_ENUMERATION_ELEMENT, String.format(
															"The use of enumeration '%s' is ambiguous", elementName));
										}
									}
								}
							}

							// otherwise look in the called POU
							if (enumerationType == null) {
								// peek gives null both when no call is active and when the callee
								// could not be resolved, so the fallback is skipped in both cases.
								if (this.pouTypeStack.peek() != null) {
									for (PouElement varSymbolTemp : ((PouType) this.pouTypeStack.peek())
											.getElementList()) {
										if (type.getTypeName().equalsIgnoreCase(
												varSymbolTemp.getTypeReference().getName())) {
											if (enumerationType == null) {
												// Returns the first enum type carrying the name that
												// a callee variable uses, without checking the
												// remaining types for ambiguity.
												return type;
											}
										}
									}
								}
							}
						} else if ((typeReferenceName != null)
								&& type.getTypeName().equalsIgnoreCase(typeReferenceName)) {
							// A variable whose own name equals the searched name and whose type is
							// this enum also selects the enum; a second such enum is reported as
							// ambiguous.
							if (enumerationType == null) {
								enumerationType = type;
							} else {
								this.reportProblem(this.typeContextStack.peek(),
										EProblemType.DUPLICATE_ENUMERATION_ELEMENT, String.format(
												"The use of enumeration '%s' is ambiguous", elementName));
							}
						}
					}
				}
			}
		}
		// Null means no enum interpretation, and the caller then treats the name as a plain
		// variable or as undeclared.
		return enumerationType;
	}

	@Override
	public void actOnEnumLiteralEnd(EnumLiteral enumLiteral) {
		// Limit 0 drops trailing empty strings: "COLOR#RED" gives two parts and is checked against
		// COLOR's elements, while "COLOR#" gives one part. Literals with three or more parts are
		// not checked.
		String[] parts = enumLiteral.getStringFromToken().split("#", 0);
		int numParts = parts.length;
		boolean elemFound = false;
		// Literals without a defined type are not validated here.
		if (enumLiteral.getDefinedType() != null) {
			if (numParts == 2) // a type is given
			{
				// The cast assumes the referenced type is an EnumerationType; a null referenced
				// type counts as element not found.
				EnumerationType type =
						(EnumerationType) enumLiteral.getDefinedType().getReferencedType();
				if (type != null) {
					Iterator<EnumElement> li = type.getElements().iterator();
					while ((li.hasNext()) && (elemFound == false)) {
						EnumElement elem = li.next();
						// Element names are compared case-insensitively, so "COLOR#red" matches
						// RED.
						if (elem.getValueString().equalsIgnoreCase(parts[1])) {
							elemFound = true;
						}
					}
				}
				if (elemFound == false) {
					this.reportProblem(
							enumLiteral,
							EProblemType.UNDECLARED_ELEMENT,
							String.format("Enumeration element '%s' not defined for Type '%s'", parts[1],
									parts[0]));
				}
			} else if (numParts == 1) {
				// Unqualified literals, including those created by actOnVariableReferenceBegin,
				// are counted across every enumeration type in the AST's table, regardless of the
				// literal's defined type; this relies on setAst having been called.
				List<IType> types = this.ast.getTypeTable().getAllTypes();
				ArrayList<EnumerationType> foundEnums = new ArrayList<EnumerationType>();
				for (IType t : types) {
					if (t.getTypeQualifier() == TypeEnumeration.ENUM) {
						EnumerationType at = (EnumerationType) t;
						if (at.lookupElement(parts[0]) != null) {
							// found element
							foundEnums.add(at);
						}
					}
				}
				int nr = foundEnums.size();
				// Zero containing types is a type mismatch, and more than one is ambiguous;
				// exactly one passes.
				if (nr == 0) {
					this.reportProblem(enumLiteral, EProblemType.TYPE_MISMATCH, String
							.format("No enumeration type found which contains value '%s'", parts[0]));
				} else if (nr != 1) {
					this.reportProblem(
							enumLiteral,
							EProblemType.TYPE_MISMATCH,
							String.format(
									"Unclear use of enumeration value '%s', more than"
											+ "one enumeration type contains that value", parts[0]));
				}
			}
		}
	}

	@Override
	public void actOnPouReferenceBegin(PouReference pouRef) {
		// FollowChainVisitor walks a dotted instance path from the current context to the type of
		// its last segment, for example an FB instance inside another instance.
		FollowChainVisitor walker = new FollowChainVisitor();
		try {
			walker.setTypeTable(typeTable);
			walker.setStartContext(this.typeContextStack.peek());
			pouRef.acceptWalker(walker);
			if (walker.hasError()) {
				this.addError(walker.getErrors());
				// Broken chains set COMPLETE in the catch below, so the traverse methods, which
				// continue only while WORKING, skip the parameters and the End handler that would
				// pop pouTypeStack.
				throw new InternalCompilerException("Broken chain");
			}
			IType pouType = walker.getTargetType();

			// no target type found
			if (pouType == null) {
				super.setErrorFlag();
				throw new InternalCompilerException("Broken chain");
			} else {
				if (pouType instanceof PouType) {
					// This push is what lets parameter targets of this call resolve against the
					// FB's type; the FB call End handlers pop it.
					this.pouTypeStack.push(pouType);
					pouRef.setReferencedPouType((PouType) pouType);
				} else {
					// Null is pushed for a non-POU target so that the unconditional pop in the FB
					// call End handlers stays paired.
					this.pouTypeStack.push(null);
					this.reportProblem(pouRef, EProblemType.TYPE_MISMATCH,
							String.format("Declared type %s is is not a pou type", pouType.getTypeName()));
				}
				// The chain was already resolved by the walker, so this visitor does not descend
				// into the reference's segments.
				super.setState(VisitorStateEnum.NO_TRAVERSAL);
			}
		} catch (InternalCompilerException e) {
			// COMPLETE stops further WORKING-guarded steps for the rest of the traversal.
			super.setState(VisitorStateEnum.COMPLETE);
			this.reportException(e, pouRef);
		}
	}

	@Override
	public void actOnFunctionReferenceBegin(FunctionReference funcReference) {
		try {
			String refName = funcReference.getTypeName();
			// Only project-defined functions are resolved; the first entry is cast to PouType.
			List<IType> list = this.typeTable.lookup(refName);
			if (list != null) {
				funcReference.setReferencedFunction((PouType) list.get(0));
				this.pouTypeStack.push(list.get(0));
			} else {
				// The null push keeps the pop in the non-inline End handlers balanced when the
				// function is unknown to the project table.
				this.pouTypeStack.push(null);
				this.reportProblem(funcReference, EProblemType.INTERNAL_ERROR,
						"Accessing functions in a library is not implemented");
			}
		} catch (InternalCompilerException e) {
			this.reportException(e, funcReference);
		}
	}

	@Override
	public void actOnFunctionCallExpressionEnd(FunctionCallExpression funcCallExpression) {
		if (!funcCallExpression.isInline()) {
			// Inline calls never resolve a function reference, because Begin set NO_TRAVERSAL and
			// skipped that walk, so there is nothing to pop.
			this.pouTypeStack.pop();
		}
	}

	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression funcCallExpression) {
		if (funcCallExpression.isInline()) {
			// Inline calls resolve their argument sources directly with this visitor, then name
			// the positional arguments; NO_TRAVERSAL then skips the function reference, formal
			// assignment and the normal parameter walk.
			resolveInlineParameters(funcCallExpression.getParameterAssignments());
			assignInlineParameterTargets(funcCallExpression.getParameterAssignments(), funcCallExpression
					.getInlineFunction());
			super.setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	/**
	 * Gives positional arguments of inline functions formal input names, according to the
	 * function; arguments that are already formal keep their target. The groups for ids 0 or 20, 1
	 * to 4, SELECT and LIMIT act only when the argument count is exactly 1, 2, 3 and 3.
	 */
	private void assignInlineParameterTargets(Vector<ParameterAssignment> vector, InlineFuctionEnum inlineFunction) {
		ParameterReference target;
		if ((inlineFunction.getId() == 0) || (inlineFunction.getId() == 20))
		{
			if (vector.size() == 1) {
				if (!vector.get(0).isFormalAssignment()) {
					vector.get(0).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("in"));
					vector.get(0).setTarget(target);
				}
			}
		} else if ((inlineFunction == InlineFuctionEnum.MAX) || (inlineFunction == InlineFuctionEnum.MIN)
				|| ((inlineFunction.getId() >= 10) && (inlineFunction.getId() <= 19)))
		{
			// The counter advances for every argument, formal ones included: MAX(a, in2 := b, c)
			// gives a→in1 and c→in3.
			int i = 1;
			String name = "in";
			for (ParameterAssignment pa : vector) {
				if (!pa.isFormalAssignment()) {
					pa.setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment(name + i));
					pa.setTarget(target);
				}
				i++;
			}
		} else if ((inlineFunction.getId() >= 1) && (inlineFunction.getId() <= 4))
		{
			// Two arguments are named "in" and "n"; any other count is left unnamed.
			if (vector.size() == 2) {
				if (!vector.get(0).isFormalAssignment()) {
					vector.get(0).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("in"));
					vector.get(0).setTarget(target);
				}
				if (!vector.get(1).isFormalAssignment()) {
					vector.get(1).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("n"));
					vector.get(1).setTarget(target);
				}
			}
		} else if (inlineFunction == InlineFuctionEnum.SELECT) {
			// Fixed names in order: g, in0, in1; for LIMIT below they are mn, in, mx.
			if (vector.size() == 3) {
				if (!vector.get(0).isFormalAssignment()) {
					vector.get(0).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("g"));
					vector.get(0).setTarget(target);
				}
				if (!vector.get(1).isFormalAssignment()) {
					vector.get(1).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("in0"));
					vector.get(1).setTarget(target);
				}
				if (!vector.get(2).isFormalAssignment()) {
					vector.get(2).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("in1"));
					vector.get(2).setTarget(target);
				}
			}
		} else if (inlineFunction == InlineFuctionEnum.LIMIT) {
			if (vector.size() == 3) {
				if (!vector.get(0).isFormalAssignment()) {
					vector.get(0).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("mn"));
					vector.get(0).setTarget(target);
				}
				if (!vector.get(1).isFormalAssignment()) {
					vector.get(1).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("in"));
					vector.get(1).setTarget(target);
				}
				if (!vector.get(2).isFormalAssignment()) {
					vector.get(2).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("mx"));
					vector.get(2).setTarget(target);
				}
			}
		} else if (inlineFunction == InlineFuctionEnum.MUX) {
			// The first positional argument becomes the selector k, and the remaining positional
			// ones are numbered from in0: MUX(k, a, b) gives k, in0, in1. Unlike MAX, formal
			// arguments do not advance the counter.
			if (!vector.isEmpty()) {
				// first parameter is the selector "k", all further parameters are indexed inputs
				if (!vector.get(0).isFormalAssignment()) {
					vector.get(0).setDirection(DirectionEnum.PARAM_IN);
					target = new ParameterReference();
					target.addSegment(new NamedReferenceSegment("k"));
					vector.get(0).setTarget(target);
				}
				int i = 0;
				String name = "in";
				for (ParameterAssignment pa : vector) {
					// skip first element
					if (!pa.isFormalAssignment() && !vector.firstElement().equals(pa)) {
						pa.setDirection(DirectionEnum.PARAM_IN);
						target = new ParameterReference();
						target.addSegment(new NamedReferenceSegment(name + i));
						pa.setTarget(target);
						i++;
					}
				}
			}
		}
	}

	/**
	 * Only sources are walked; targets are either synthetic names set by
	 * assignInlineParameterTargets or not resolved at all on the inline path.
	 */
	public void resolveInlineParameters(List<ParameterAssignment> paramAssignments) {
		for (ParameterAssignment pa : paramAssignments) {
			pa.getSource().acceptWalker(this);
		}
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction ilCall) {
		if (ilCall.isInline()) {
			// IL inline calls only resolve their sources; no formal names are assigned on this
			// path.
			resolveInlineParameters(ilCall.getParameterAssignments());
			super.setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	@Override
	public void actOnFunctionCallInstructionEnd(FunctionCallInstruction ilFuncCall) {
		// As in the expression form, inline calls pushed nothing, so only non-inline calls pop.
		if (!ilFuncCall.isInline()) {
			this.pouTypeStack.pop();
		}
	}

	@Override
	public void actOnFBCallStatementEnd(FBCallStatement fbCall) {
		// Pops unconditionally, matching the push (possibly null) made when the FB reference was
		// resolved.
		this.pouTypeStack.pop();
	}

	@Override
	public void actOnFBCallInstructionEnd(FBCallInstruction fbCall) {
		// Same pairing as for FB call statements.
		this.pouTypeStack.pop();
	}

	@Override
	public void traverseParameterAssignment(ParameterAssignment varRef) {
		// For PARAM_IN, the target is a formal of the callee and the source is an expression in
		// the caller; for any other direction, including null, it is the reverse. For example,
		// with fb(IN := x), IN is looked up in fb's type and x in the current POU.
		this.actOnParameterAssignmentBegin(varRef);
		AParamVariableReference target = varRef.getTarget();
		Expression source = varRef.getSource();
		InstructionList sourceList = varRef.getSourceList();

		// Notice: In the following, the change of reference context
		// is accomplished by pushing another item on the
		// typeContextStack

		if (super.getState() == VisitorStateEnum.WORKING) {
			if (target != null) {
				if (varRef.getDirection() == DirectionEnum.PARAM_IN) {
					// Re-pushing the current top when no switch is needed keeps the pop after the
					// walk unconditional.
					this.typeContextStack.push(this.pouTypeStack.peek());
				} else {
					this.typeContextStack.push(this.typeContextStack.peek());
				}
				target.acceptWalker(this);
				this.typeContextStack.pop();
			}
		}

		if (super.getState() == VisitorStateEnum.WORKING) {
			if (source != null) {
				if (varRef.getDirection() == DirectionEnum.PARAM_OUT) {
					// The source is looked up in the callee only for PARAM_OUT; every other
					// direction uses the current context.
					this.typeContextStack.push(this.pouTypeStack.peek());
				} else {
					this.typeContextStack.push(this.typeContextStack.peek());
				}
				source.acceptWalker(this);
				this.typeContextStack.pop();
			}
		}

		if (super.getState() == VisitorStateEnum.WORKING) {
			if (sourceList != null) {
				// An IL source list is walked in the current context, without a push.
				sourceList.acceptWalker(this);
			}
		}
		// A NO_TRAVERSAL set by a child, such as a type reference, is reset here so that sibling
		// nodes are still processed; COMPLETE is left alone.
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			// End runs only while WORKING, so after COMPLETE the End handler is skipped.
			this.actOnParameterAssignmentEnd(varRef);
		}
	}

	@Override
	public void traverseProgramConfiguration(ProgramConfiguration progConf) {
		this.actOnProgramConfigurationBegin(progConf);
		if (super.getState() == VisitorStateEnum.WORKING) {
			// Only the program type reference is walked; other children of the configuration are
			// not visited by this override.
			progConf.getTypeReference().acceptWalker(this);
		}
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			this.actOnProgramConfigurationEnd(progConf);
		}
	}

	@Override
	public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment paramAssign) {
		// Same context rules as traverseParameterAssignment (the target in the callee for
		// PARAM_IN, the source in the callee otherwise), but without an IL source list.
		this.actOnParameterAssignmentBegin(paramAssign);
		AParamVariableReference target = paramAssign.getTarget();
		Expression source = paramAssign.getSource();
		if (super.getState() == VisitorStateEnum.WORKING) {
			if (target != null) {
				if (paramAssign.getDirection() == DirectionEnum.PARAM_IN) {
					this.typeContextStack.push(this.pouTypeStack.peek());
				} else {
					this.typeContextStack.push(this.typeContextStack.peek());
				}
				target.acceptWalker(this);
				this.typeContextStack.pop();
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			if (source != null) {
				// PARAM_IN sources stay in the current context; other directions read the callee's
				// context.
				if (paramAssign.getDirection() == DirectionEnum.PARAM_IN) {
					this.typeContextStack.push(this.typeContextStack.peek());
				} else {
					this.typeContextStack.push(this.pouTypeStack.peek());
				}
				source.acceptWalker(this);
				this.typeContextStack.pop();
			}
		}
		// Resets NO_TRAVERSAL from a child so that later nodes are still visited.
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			this.actOnParameterAssignmentEnd(paramAssign);
		}
	}

	@Override
	public void traverseFBCallStatement(FBCallStatement fbCall) {
		// Order matters: resolving the FB reference pushes the callee type, formal names are
		// filled in next, and only then are the parameters walked against that type.
		this.actOnFBCallStatementBegin(fbCall);
		if (super.getState() == VisitorStateEnum.WORKING) {
			PouReference pouRef = fbCall.getFBReference();
			if (pouRef != null) {
				pouRef.acceptWalker(this);
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			// Assigns formal targets starting from the current context, and reads the AST's type
			// table, so setAst is required; its errors are merged but do not stop the walk.
			AssignFormalParameterVisitor afp = new AssignFormalParameterVisitor(this.inInstructionList);
			afp.setTypeTable(this.ast.getTypeTable());
			afp.setStartContext(this.typeContextStack.peek());
			fbCall.acceptWalker(afp);
			if (afp.hasError()) {
				this.addError(afp.getErrors());
			}

		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> li = fbCall.getParameterAssignments().listIterator();
			ParameterAssignment pa;
			while (li.hasNext()) {
				pa = li.next();
				// Each assignment dispatches to traverseParameterAssignment, which switches
				// contexts according to direction.
				pa.acceptWalker(this);
			}
		}
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			// The End handler pops the callee type pushed by the FB reference.
			this.actOnFBCallStatementEnd(fbCall);
		}
	}

	@Override
	public void traverseFunctionCallExpression(FunctionCallExpression funcCallExpression) {
		this.actOnFunctionCallExpressionBegin(funcCallExpression);
		if (super.getState() == VisitorStateEnum.WORKING) {
			if (funcCallExpression.getReferencedFunction() != null) {
				// The function reference handler pushes the callee type, or null, before the
				// arguments are resolved.
				funcCallExpression.getReferencedFunction().acceptWalker(this);
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			// Formal names come first, so that positional arguments have targets when walked
			// below.
			AssignFormalParameterVisitor afp = new AssignFormalParameterVisitor(this.inInstructionList);
			afp.setTypeTable(this.ast.getTypeTable());
			afp.setStartContext(this.typeContextStack.peek());
			funcCallExpression.acceptWalker(afp);
			if (afp.hasError()) {
				this.addError(afp.getErrors());
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> li = funcCallExpression.getParameterAssignments().listIterator();
			ParameterAssignment pa;
			while (li.hasNext()) {
				pa = li.next();
				pa.acceptWalker(this);
			}
		}
		// An inline call's NO_TRAVERSAL ends up here and is reset, so End still runs and skips its
		// pop.
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			this.actOnFunctionCallExpressionEnd(funcCallExpression);
		}
	}

	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction funcCallInst) {
		this.actOnFunctionCallInstructionBegin(funcCallInst);
		if (super.getState() == VisitorStateEnum.WORKING) {
			// For IL function calls, the same sequence applies: resolve the function, assign
			// formals, then walk the parameters.
			if (funcCallInst.getReferencedFunction() != null) {
				funcCallInst.getReferencedFunction().acceptWalker(this);
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			// Uses the flag recorded at the most recent statement or instruction list.
			AssignFormalParameterVisitor afp = new AssignFormalParameterVisitor(this.inInstructionList);
			afp.setTypeTable(this.ast.getTypeTable());
			afp.setStartContext(this.typeContextStack.peek());
			funcCallInst.acceptWalker(afp);
			if (afp.hasError()) {
				this.addError(afp.getErrors());
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> li = funcCallInst.getParameterAssignments().listIterator();
			ParameterAssignment pa;
			while (li.hasNext()) {
				pa = li.next();
				pa.acceptWalker(this);
			}
		}
		// Reset so that processing resumes after an inline call's skip.
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			this.actOnFunctionCallInstructionEnd(funcCallInst);
		}
	}

	@Override
	public void traverseFBCallInstruction(FBCallInstruction fbCallInst) {
		this.actOnFBCallInstructionBegin(fbCallInst);
		if (super.getState() == VisitorStateEnum.WORKING) {
			// IL FB calls resolve their instance chain through actOnPouReferenceBegin like ST FB
			// calls.
			PouReference pouRef = fbCallInst.getFBReference();
			if (pouRef != null) {
				pouRef.acceptWalker(this);
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			// Formal assignment for IL FB calls, from the caller's context.
			AssignFormalParameterVisitor afp = new AssignFormalParameterVisitor(this.inInstructionList);
			afp.setTypeTable(this.ast.getTypeTable());
			afp.setStartContext(this.typeContextStack.peek());
			fbCallInst.acceptWalker(afp);
			if (afp.hasError()) {
				this.addError(afp.getErrors());
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> li = fbCallInst.getParameterAssignments().listIterator();
			ParameterAssignment pa;
			while (li.hasNext()) {
				pa = li.next();
				pa.acceptWalker(this);
			}
		}
		// Resets NO_TRAVERSAL left by the FB reference handler.
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			this.actOnFBCallInstructionEnd(fbCallInst);
		}
	}

	@Override
	public void traversePouType(PouType pouType) {
		// Walks the return type and every element, so their type references get bound; null
		// entries in the element list are skipped.
		this.actOnPouTypeBegin(pouType);
		if (super.getState() == VisitorStateEnum.WORKING) {
			if (pouType.getReturnType() != null) {
				pouType.getReturnType().acceptWalker(this);
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			for (PouElement pouElement : pouType.getElementList()) {
				if (pouElement != null) {
					pouElement.acceptWalker(this);
				}
			}
		}
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			this.actOnPouTypeEnd(pouType);
		}
	}

	@Override
	public void traverseInstanceInitializer(InstanceInitializer instInit) {
		// The declared type is resolved before the initializer expression is walked.
		this.actOnInstanceInitializerBegin(instInit);
		if (super.getState() == VisitorStateEnum.WORKING) {
			if (instInit.getDeclaredType() != null) {
				instInit.getDeclaredType().acceptWalker(this);
			}
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			if (instInit.getInitializer() != null) {
				instInit.getInitializer().acceptWalker(this);
			}
		}

		// Resets NO_TRAVERSAL, which the type reference handler always sets, so the initializer
		// and End still run.
		if (super.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			super.setState(VisitorStateEnum.WORKING);
		}
		if (super.getState() == VisitorStateEnum.WORKING) {
			this.actOnInstanceInitializerEnd(instInit);
		}
	}

	/**
	 * Only PouTypes whose name matches a POU in the AST have a symbol table; for any other type
	 * null is returned, which actOnVariableReferenceBegin combines with the config name to fall
	 * back to global symbols.
	 */
	private ISymbolTable getSymbolTableOfType(IType type) {
		ISymbolTable symbolTable = null;
		if (type instanceof PouType) {
			// The POU is found by type name alone, so a type and a POU sharing a name are treated
			// as the same thing.
			IIec61131Pou pou = this.ast.getPouByName(type.getTypeName());
			if (pou != null) {
				symbolTable = pou.getSymbolTable();
			}
		}
		return symbolTable;
	}
}
