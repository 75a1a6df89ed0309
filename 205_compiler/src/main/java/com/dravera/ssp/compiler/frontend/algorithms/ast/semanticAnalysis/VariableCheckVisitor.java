/*
 * Walks the IEC 61131 syntax tree and reports declarations, types and calls that the compiler
 * rejects, each through addProblem. The begin callbacks for programs, function blocks, functions,
 * POU types, resources, software configurations and the global symbol table set currentPouType.
 * The variable-end callbacks then read it to decide what is allowed there, so a container's begin
 * callback must run before its variables are checked. Plain and located variables share the same
 * chain of checks: general declaration rules, nested POU types, DIAG_ITEM rules and unsupported
 * base types. Located variables also get the extension check.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ASymbol;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;

/**
 * Checks for conforming variable and type declarations. Stronger check of actual
 * declarations and types.
 */
public class VariableCheckVisitor extends StateControlledVisitor {

	/**
	 * Declaration context last set by a begin callback. It stays null until the first such
	 * callback and is never restored when a container ends, so it always reflects the most
	 * recently entered one.
	 */
	private PouTypeEnum currentPouType;
	/**
	 * Set once a global variable is reported outside a resource, and only ever set to true here.
	 * From then on the block-level VAR_GLOBAL message is suppressed, which avoids reporting the
	 * same misplacement twice; the per-variable messages still appear.
	 */
	private boolean globalDeclarationMisplaced = false;

	@Override
	public void actOnVarBlockBegin(VarBlock varBlock) {
		// VAR_GLOBAL sections are only legal in a software configuration or a resource. Because a
		// block begins before its variables end, the first misplaced section gets both this
		// message and the per-variable ones.
		if (currentPouType != PouTypeEnum.SOFTWARE_CONFIGURATION && currentPouType != PouTypeEnum.RESOURCE_DECLARATION
				&& !globalDeclarationMisplaced) {
			// The block name is compared case-insensitively, so "var_global" is flagged as well.
			if (varBlock.getBlockName().equalsIgnoreCase("VAR_GLOBAL"))
				addProblem(varBlock, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"Global variable section can only be declared within a Resource");
		}
	}

	@Override
	public void actOnPouTypeBegin(PouType pouType) {
		// A POU type carries its own kind, so the context is copied from it rather than fixed as
		// in the other begin callbacks.
		currentPouType = pouType.getPouType();
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {
		currentPouType = PouTypeEnum.PROGRAM;
		// Pseudo POUs are kept apart from programs because checkNestedPou and the VAR_TEMP rule
		// treat them differently.
		if (program.isPseudoPou())
			currentPouType = PouTypeEnum.PSEUDO_POU;
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock fb) {
		currentPouType = PouTypeEnum.FUNCTION_BLOCK;
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {
		currentPouType = PouTypeEnum.FUNCTION;
	}

	@Override
	public void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalSymbolTable) {
		// The global symbol table counts as a software configuration. VAR_GLOBAL blocks there are
		// therefore not flagged, and function block types there get the "VAR_GLOBAL section"
		// message.
		currentPouType = PouTypeEnum.SOFTWARE_CONFIGURATION;
	}

	@Override
	public void actOnArrayTypeBegin(ArrayType arrayType) {
		// The limit is on the number of ranges: 16 dimensions pass, 17 are reported.
		if (arrayType.getRanges().size() > 16)
			addProblem((IType) arrayType, EProblemType.INVALID_RANGE, "Array can have a maximum of 16 dimensions.");
	}

	@Override
	public void actOnVariableEnd(Variable variable) {
		// The checks below are independent and none returns early, so a single variable can
		// collect several problems.
		checkVariableDeclaration(variable);

		if (variable.getType() instanceof PouType)
			checkNestedPou((PouType) variable.getType());

		// The null guard is needed here because getTypeQualifier is called on the type, whereas
		// instanceof is simply false for null.
		if (variable.getType() != null && variable.getType().getTypeQualifier() == TypeEnumeration.DIAG_ITEM) {
			checkDiagItem(variable);
		}

		if (variable.getType() instanceof PouType) {
			StorageClassEnum storageClass = variable.getStorageClass();
			SymbolClassEnum symbolClass = variable.getSymbolClass();

			boolean notAllowed = false;

			// An instance of a function block type is rejected for these storage and symbol
			// classes in every context, before the context switch is consulted.
			if (storageClass == StorageClassEnum.CONSTANT || symbolClass == SymbolClassEnum.TEMPORARY
					|| symbolClass == SymbolClassEnum.EXTERNAL || symbolClass == SymbolClassEnum.GLOBAL
					|| symbolClass == SymbolClassEnum.GLOBAL_RES || symbolClass == SymbolClassEnum.GLOBAL_POU
					|| symbolClass == SymbolClassEnum.IN_OUT || symbolClass == SymbolClassEnum.INPUT
					|| symbolClass == SymbolClassEnum.OUTPUT) {
				notAllowed = true;
			}

			if (!notAllowed) {

				switch (currentPouType) {

				case FUNCTION:
					if (!(symbolClass == SymbolClassEnum.INPUT && storageClass == StorageClassEnum.RAM))
						notAllowed = true;

					break;
				case FUNCTION_BLOCK:
				case PROGRAM:
				case PSEUDO_POU:
					if (symbolClass == SymbolClassEnum.IN_OUT && (storageClass == StorageClassEnum.RETAIN
							|| storageClass == StorageClassEnum.RETAIN_PERSISTENT
							|| storageClass == StorageClassEnum.PERSISTENT)) {
						notAllowed = true;
					}
					break;
				// Any other context, such as a resource declaration or a software configuration,
				// rejects function block instances outright.
				default:
					notAllowed = true;
					break;
				}

			}

			if (notAllowed)
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"Illegal declaration context for a Function Block");

		}

		// The boolean result is ignored here; only the problem it reports matters.
		checkUnsupportedType(variable);
	}

	/**
	 * Applies the DIAG_ITEM rules. All three checks run, so one variable can get up to three
	 * messages.
	 */
	private void checkDiagItem(Variable variable) {
		if (variable.isTemporary())
			addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "DIAG_ITEM cannot be declared as VAR_TEMP");
		// The cast relies on isMappedToIo being true only for a MappedVariable; for any other
		// class Java would throw ClassCastException.
		if (variable.isMappedToIo() && ((MappedVariable) variable).getIOLocation()
				.getLocationType() == LocationTypeEnum.OUTPUT_LOCATION) {
			addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "DIAG_ITEM cannot be mapped to %Q*");
		}
		// Inside a function, IN_OUT is the only accepted symbol class for a DIAG_ITEM.
		if (currentPouType == PouTypeEnum.FUNCTION && !variable.isInOut()) {
			addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"DIAG_ITEM can only be declared IN_OUT in a function declaration");
		}
	}

	@Override
	public void actOnSubrangeTypeBegin(SubrangeType subrangeType) {
		// Every subrange type is reported as soon as it is visited, wherever it is declared.
		addProblem((IType) subrangeType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Subrange Types are not supported.");
	}

	@Override
	public void actOnMappedVariableEnd(MappedVariable mappedVariable) {
		// Runs the same chain as actOnVariableEnd, except that any function block type is rejected
		// outright, since a located variable cannot hold an instance.
		checkVariableDeclaration(mappedVariable);

		if (mappedVariable.getType() instanceof PouType)
			checkNestedPou((PouType) mappedVariable.getType());

		if (mappedVariable.getType() != null && mappedVariable.getType().getTypeQualifier() == TypeEnumeration.DIAG_ITEM) {
			checkDiagItem(mappedVariable);
		}

		if (mappedVariable.getType() instanceof PouType) {
			addProblem(mappedVariable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"Function Block must not be declared as located Input or Output variable");
		}
		checkUnsupportedType(mappedVariable);

		checkExtensions(mappedVariable);
	}

	private void checkExtensions(MappedVariable mappedVariable) {
		// The count check and the value check are separate. For example, the extensions [VALID, X]
		// produce the "only 1 extension" message and then one "Valid is the only" message.
		if (mappedVariable.getExtensions().size() > 1) {
			addProblem(mappedVariable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"Currently only 1 extension can be declared for a variable");
		}
		for (ExtensionType extension : mappedVariable.getExtensions()) {
			if(extension != ExtensionType.VALID){
				addProblem(mappedVariable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"Valid is the only currently supported extension.");
				// Stops after the first unsupported extension, so at most one such message is
				// reported per variable.
				break;
			}
		}
	}

	
	@Override
	public void actOnAccessVariableEnd(AccessVariable accessVariable) {
		// Every VAR_ACCESS variable is reported, whatever its type or context.
		addProblem(accessVariable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "VAR_ACCESS variables are not supported");
	}

	@Override
	public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration resourceDeclaration) {

		// A resource without a task configuration is reported as an internal error, but the
		// context is still switched to the resource so that its variables are checked normally.
		if (resourceDeclaration.getTaskConfigurations().isEmpty()) {
			addProblem(resourceDeclaration, EProblemType.INTERNAL_ERROR, "A resource must contain a task. (No default task is added anymore)");
		}
		currentPouType = PouTypeEnum.RESOURCE_DECLARATION;
	}

	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig softwareConfig) {
		currentPouType = PouTypeEnum.SOFTWARE_CONFIGURATION;
	}

	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction CallInstruction) {
		// Only formal calls, with named parameters, are accepted; every non-formal function block
		// call is reported.
		if (!CallInstruction.isFormal()) {
			addProblem(CallInstruction, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"Informal FB Calls are not supported yet.");
		}
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction functionCallInstruction) {
		// Same rule as for function block calls: any non-formal function call is reported.
		if (!functionCallInstruction.isFormal()) {
			addProblem(functionCallInstruction, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"Informal Functions Calls are not supported yet.");
		}
	}

	/*
	 * Checks whether a POU of the given type may be declared within the current
	 * POU.
	 */
	private void checkNestedPou(PouType insuranceType) {
		// Only the combinations named below are reported. For example, a function block inside a
		// program or another function block passes, and a function passes anywhere except in a
		// pseudo POU.
		PouTypeEnum nestedPouType = insuranceType.getPouType();

		// A pseudo POU type is reported in every context.
		if (nestedPouType == PouTypeEnum.PSEUDO_POU) {
			addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"A Pseudo Pou cannot be declared within anything");
		} else if (nestedPouType == PouTypeEnum.PROGRAM) {
			if (currentPouType == PouTypeEnum.PROGRAM)
				addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A Program cannot be declared within a Program");
			else if (currentPouType == PouTypeEnum.FUNCTION_BLOCK)
				addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A Program cannot be declared within a Function Block");
			else if (currentPouType == PouTypeEnum.FUNCTION)
				addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A Program cannot be declared within a Function");
		} else if (nestedPouType == PouTypeEnum.FUNCTION_BLOCK) {
			if (currentPouType == PouTypeEnum.PSEUDO_POU)
				addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A Function Block cannot be declared within a Pseudo Pou");
			else if (currentPouType == PouTypeEnum.FUNCTION)
				addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A Function Block cannot be declared within a Function");
			else if (currentPouType == PouTypeEnum.SOFTWARE_CONFIGURATION)
				addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A Function Block cannot be declared within a VAR_GLOBAL section");
		} else if (nestedPouType == PouTypeEnum.FUNCTION) {
			if (currentPouType == PouTypeEnum.PSEUDO_POU)
				addProblem((IType) insuranceType, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A Function cannot be declared within a Pseudo Pou");
		}
	}

	/**
	 * Checks storage-class, edge and context rules for one variable. The symbol-class branches
	 * form an else-if chain, so only the first matching class is checked; the located-variable
	 * rules at the end are applied in addition to it.
	 */
	private void checkVariableDeclaration(Variable variable) {

		// Applies only to non-located variables. Located ones skip this message, though RETAIN and
		// PERSISTENT are caught again by the located-variable check at the end.
		if (variable.isRetain() || variable.isPersistent() || variable.isNonRetain()) {
			if (!(variable instanceof MappedVariable)) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"Only RETAIN_PERSISTENT is allowed as storage class.");
			}
		}
		// RETAIN_PERSISTENT is otherwise allowed; functions are the only context that rejects it.
		if (variable.isRetainPersistent() && currentPouType == PouTypeEnum.FUNCTION)
			addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					"RETAIN_PERSISTENT variables are not allowed in Functions.");

		if (variable.isLocal()) {
			if (!variable.hasNoEdge())
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Local variables cannot have edges");

		} else if (variable.isInput()) {
			// Edge detection on inputs is rejected only in functions; inputs in function blocks
			// and programs may carry edges.
			if (currentPouType == PouTypeEnum.FUNCTION && !variable.hasNoEdge())
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Edge variables cannot be declared in Functions.");
			if (variable.isConstant())
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Input variables cannot be constant");
		} else if (variable.isOutput()) {
			if (variable.isConstant())
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Output variables cannot be constant");
			if (!variable.hasNoEdge())
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"Output variables cannot have edges");

		} else if (variable.isInOut()) {
			if (variable.isRetain() || variable.isPersistent() || variable.isRetainPersistent()
					|| variable.isConstant()) {

				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"An InOut Variable cannot have any special storage class");
			}
			if (!variable.hasNoEdge()) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "InOut variables cannot have edges");
			}
			// IN_OUT parameters are allowed in functions and function blocks but rejected in a
			// program.
			if (currentPouType == PouTypeEnum.PROGRAM) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"InOut variables cannot be declared in a program");
			}
		} else if (variable.isExternal()) {
			if (variable.isRetain() || variable.isPersistent() || variable.isRetainPersistent()) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"An External Variable cannot be Retain, Persistent, or Retain Persistent");
			}
			if (!variable.hasNoEdge())
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "External variables cannot have edges");
			if (currentPouType == PouTypeEnum.FUNCTION)
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"External variables cannot be declared in functions");
		} else if (variable.isGlobal()) {
			// Only resource-level globals, GLOBAL_RES, can be valid. Every other global symbol
			// class is reported and sets the misplacement flag.
			if (variable.getSymbolClass() == SymbolClassEnum.GLOBAL_RES) {
				if (!variable.hasNoEdge())
					addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							"[Syntax] Global variables cannot have edges");
				// A resource-level global inside a function block, function or program is
				// misplaced. It is reported and sets the flag that silences the block-level
				// message.
				if (currentPouType == PouTypeEnum.FUNCTION_BLOCK || currentPouType == PouTypeEnum.FUNCTION
						|| currentPouType == PouTypeEnum.PROGRAM) {
					addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							"Global variables can only be declared within a Resource");
					globalDeclarationMisplaced = true;
				}

				// check for anonymous enumeration declaration
				if (((variable.getType() instanceof EnumerationType)) && variable.getType().isImplicit()) {
					addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							"Anonymous enumerations cannot be declared VAR_GLOBAL.");
				}

			} else {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"Global variables can only be declared within a Resource");
				globalDeclarationMisplaced = true;
			}
		} else if (variable.isAccess()) {
			addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Access variables are not allowed");
		} else if (variable.isTemporary()) {
			// The message mentions functions only, but VAR_TEMP is also rejected in pseudo POUs.
			if (currentPouType == PouTypeEnum.FUNCTION || currentPouType == PouTypeEnum.PSEUDO_POU) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Temp variables cannot be declared in functions");
			}

			if (variable.isRetain() || variable.isPersistent() || variable.isRetainPersistent()
					|| variable.isConstant()) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						 "A Temp Variable cannot have any special storage class");
			}

			if (!variable.hasNoEdge()) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Temp variables cannot have edges");
			}
		}

		// This runs regardless of which symbol-class branch matched, so a located input inside a
		// function gets both an input check and this one.
		if (variable.isMappedToIo()) {
			if (currentPouType == PouTypeEnum.FUNCTION)
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A located variable cannot be declared in a function");

			// NON_RETAIN is not in this list, so a located NON_RETAIN variable passes both this
			// check and the earlier storage-class check.
			if (variable.isRetain() || variable.isPersistent() || variable.isRetainPersistent()
					|| variable.isConstant()) {
				addProblem(variable, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"A located Variable cannot have any special storage class");
			}
		}

	}

	/**
	 * Returns true only when the symbol has a type whose base data is outside the rejected set. It
	 * returns false without reporting when the type or its qualifier is null, and false after
	 * reporting for LINT, ULINT, STRING, WSTRING and LWORD.
	 */
	private boolean checkUnsupportedType(ASymbol symbol) {
		IType type = symbol.getType();

		if (type == null || type.getTypeQualifier() == null)
			return false;
		if (type.getTypeQualifier().getTypeData() == ETypeData.LINT
				|| type.getTypeQualifier().getTypeData() == ETypeData.ULINT
				|| type.getTypeQualifier().getTypeData() == ETypeData.STRING
				|| type.getTypeQualifier().getTypeData() == ETypeData.WSTRING
				|| type.getTypeQualifier().getTypeData() == ETypeData.LWORD) {

			String typeName = type.getTypeName();
			// For an implicitly declared type, the message names the type qualifier instead of the
			// type's own name. For example, a variable declared directly as STRING is reported as
			// "STRING is a currently not supported type".
			if (type.isImplicit())
				typeName = type.getTypeQualifier().getName();
			addProblem(symbol, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
					String.format("%s is a currently not supported type", typeName));

			return false;
		}

		return true;
	}
}
