/*
 * Turns the ANTLR parse tree of a configuration declaration into an Iec61131Configuration model.
 * visitConfigDeclaration is the entry point: it creates the configuration and a declaration
 * visitor, declares the configuration's global variables, then builds the resources and finally
 * collects instance-specific initializations. A resource comes either from a single unnamed body
 * or from a list of named resources, each of which may declare its own globals. Each resource
 * yields task configurations, whose parameters are constant assignments, and program
 * configurations, which carry a storage class, a task binding, a program type and parameter
 * connections. The configuration and declVisitor fields are shared state, so the private helpers
 * work only after visitConfigDeclaration has set them.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131Configuration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.Token;

public class Iec61131ConfigVisitor {

	/**
	 * Created anew on each visitConfigDeclaration call; its symbol class, table and pou name are
	 * reset before each use.
	 */
	private Iec61131DeclVisitor declVisitor = null;
	private Ast ast = null;
	/**
	 * Replaced on each visitConfigDeclaration call; declareGlobalVars reads its global symbol
	 * table.
	 */
	Iec61131Configuration configuration = null;
	private final String sourceName;

	public Iec61131ConfigVisitor(final String source, final Ast theAst) {
		sourceName = source;
		ast = theAst;
	}

	/** Builds the configuration from a parsed configuration declaration. */
	public Iec61131Configuration visitConfigDeclaration(final IEC61131Parser.ConfigDeclarationContext aConfigDecl) {
		Token configNameToken = aConfigDecl.IDENTIFIER().getSymbol();
		// Must be assigned before declareGlobalVars runs, because that method registers its table
		// in this configuration.
		configuration = new Iec61131Configuration();

		// A Decl Visitor visits the global declarations and the instance
		// specific initializations.
		declVisitor = new Iec61131DeclVisitor(sourceName);

		// Pass the type table on to the Decl Visitor.
		declVisitor.setTypeTable(ast.getTypeTable());

		// Add the global vars to the symbol table.
		String tableName = "__" + configNameToken.getText() + "_CFG";
		// For a configuration named PLC1 the globals go into a table registered as "__PLC1_CFG".
		declareGlobalVars(aConfigDecl.globalVarDecls(), tableName, SymbolClassEnum.GLOBAL);

		// Visit resource declarations.
		if (aConfigDecl.singleResoucreDecl() != null) {
			// In the single-resource form the resource keeps the default name and type set by
			// visitSingleResourceDeclaration.
			Iec61131ResourceDeclaration resourceDeclaration = visitSingleResourceDeclaration(aConfigDecl.singleResoucreDecl());
			configuration.addResourceDeclaration(resourceDeclaration);
		}
		else {
			// If the list is empty, the configuration ends up with no resources.
			for (IEC61131Parser.ResoucreDeclContext resDecl : aConfigDecl.resoucreDecl()) {
				Iec61131ResourceDeclaration resourceDeclaration = visitResourceDeclaration(resDecl);
				configuration.addResourceDeclaration(resourceDeclaration);
			}
		}

		// Visit instance specific initializations
		if (aConfigDecl.instanceSpecificInits() != null) {
			// Resets the symbol class, because declaring resource globals may have left it at
			// GLOBAL_RES.
			declVisitor.setSymbolClass(SymbolClassEnum.GLOBAL);
			// All initializers are gathered first and then added to the configuration in source
			// order.
			List<InstanceInitializer> initializers = new ArrayList<>();
			for (IEC61131Parser.InstanceSpecificInitsContext initCtx : aConfigDecl.instanceSpecificInits()) {
				initializers.addAll(declVisitor.visitInstanceSpecificInits(initCtx));
			}
			for (InstanceInitializer inst : initializers) {
				configuration.addInstanceInitialization(inst);
			}
		}

		configuration.setName(configNameToken.getText());
		return configuration;
	}

	private Iec61131ResourceDeclaration visitResourceDeclaration(final IEC61131Parser.ResoucreDeclContext aResDecl) {
		// The first identifier is the resource name and the second its type name, which is read
		// further down.
		Token resourceNameToken = aResDecl.IDENTIFIER(0).getSymbol();

		// Add the global vars to the symbol table.
		if (aResDecl.globalVarDecls() != null) {
			// A resource named R1 gets a table registered as "__R1_RES"; a resource without
			// globals registers nothing.
			String resTablename = "__" + resourceNameToken.getText() + "_RES";
			declareGlobalVars(aResDecl.globalVarDecls(), resTablename, SymbolClassEnum.GLOBAL_RES);
		}

		// The default name and type set by the shared builder are overwritten just below.
		Iec61131ResourceDeclaration resource = visitSingleResourceDeclaration(aResDecl.singleResoucreDecl());
		resource.setName(resourceNameToken.getText());
		resource.setResourceTypeName(aResDecl.IDENTIFIER(1).getSymbol().getText());
		return resource;
	}

	private Iec61131ResourceDeclaration visitSingleResourceDeclaration(
			final IEC61131Parser.SingleResoucreDeclContext aResourceDecl) {
		Iec61131ResourceDeclaration resource = new Iec61131ResourceDeclaration();

		// Tasks and programs are added in source order, tasks first.
		for (IEC61131Parser.TaskConfigContext taskCtx : aResourceDecl.taskConfig()) {
			TaskConfiguration task = visitTaskConfig(taskCtx);
			resource.addTaskConfiguration(task);
		}

		for (IEC61131Parser.ProgramConfigContext progConfig : aResourceDecl.programConfig()) {
			ProgramConfiguration prog = visitProgramConfig(progConfig);
			resource.addProgramConfiguration(prog);
		}

		// These defaults stay only for the single-resource form; visitResourceDeclaration
		// overwrites both.
		resource.setName("__DEFAULT_RES");
		resource.setResourceTypeName("__DEFAULT_RES");
		return resource;
	}

	private TaskConfiguration visitTaskConfig(final IEC61131Parser.TaskConfigContext aTaskCtx) {
		TaskConfiguration task = new TaskConfiguration();

		List<TaskParameterAssignment> taskParams = visitTaskInit(aTaskCtx.taskInit());
		for (TaskParameterAssignment taskParam : taskParams) {
			task.addParameter(taskParam);
		}
		task.setName(aTaskCtx.IDENTIFIER().getSymbol().getText());
		return task;
	}

	private ProgramConfiguration visitProgramConfig(final IEC61131Parser.ProgramConfigContext aPrgCtx) {
		// RAM is used when neither the RETAIN nor the NON_RETAIN keyword is present.
		StorageClassEnum storageClass = StorageClassEnum.RAM;
		if (aPrgCtx.RETAIN() != null) {
			storageClass = StorageClassEnum.RETAIN;
		}
		else if (aPrgCtx.NON_RETAIN() != null) {
			storageClass = StorageClassEnum.NON_RETAIN;
		}

		ProgramConfiguration prog = new ProgramConfiguration();
		prog.setStorageClass(storageClass);
		prog.setName(aPrgCtx.IDENTIFIER(0).getSymbol().getText());

		// Two different alternatives: either the task name,
		// or the type name is written.
		// If only the type is written we use the "DEFAULT"
		// task.
		CToken tokenProgramName = null;
		// With WITH, identifiers 0, 1 and 2 are the instance, the task and the program type.
		// Without it, identifier 1 is the type and the task becomes "DEFAULT".
		if (aPrgCtx.WITH() != null) {
			// The cast relies on the lexer producing CToken tokens, which TypeReference needs.
			tokenProgramName = (CToken) aPrgCtx.IDENTIFIER(2).getSymbol();
			prog.setTaskName(aPrgCtx.IDENTIFIER(1).getSymbol().getText());
		}
		else {
			tokenProgramName = (CToken) aPrgCtx.IDENTIFIER(1).getSymbol();
			prog.setTaskName("DEFAULT");
		}
		prog.setTypeReference(new TypeReference(tokenProgramName));

		// Each connection becomes one parameter; a program with none has an empty parameter list.
		for (IEC61131Parser.ProgramCNXNContext connection : aPrgCtx.programCNXN()) {
			ProgramConfigParameterAssignment param = visitProgramConnection(connection);
			prog.addParameter(param);
		}

		return prog;
	}

	private List<TaskParameterAssignment> visitTaskInit(final IEC61131Parser.TaskInitContext aTaskInitCtx) {
		List<TaskParameterAssignment> taskParams = new ArrayList<TaskParameterAssignment>();
		for (IEC61131Parser.TaskParamContext taskParamCtx : aTaskInitCtx.taskParam()) {
			TaskParameterAssignment param = visitTaskParam(taskParamCtx);
			taskParams.add(param);
		}
		return taskParams;
	}

	private TaskParameterAssignment visitTaskParam(final IEC61131Parser.TaskParamContext aTaskParamContext) {
		// Build a variable reference
		VariableReference variableReference = new VariableReference(
				(CToken) aTaskParamContext.IDENTIFIER().getSymbol());

		// The VariableReference is built only to split the identifier into segments, which are
		// copied into a ParameterReference; its location is also used for the assignment span.
		ParameterReference param = new ParameterReference();
		param.getContainedSegments().addAll(variableReference.getContainedSegments());

		// Build an expression.
		Iec61131BaseVisitor visitor = new Iec61131BaseVisitor(sourceName);
		// The parameter value is always a constant literal, wrapped as an operand expression that
		// takes the literal's location.
		ALiteral constExpr = visitor.visitConstants(aTaskParamContext.constants());
		OperandExpression expression = new OperandExpression();
		expression.setOperand(constExpr);
		expression.setLocation(constExpr.getLocation());

		TaskParameterAssignment assignment = new TaskParameterAssignment();
		assignment.setTarget(param);
		assignment.setSource(expression);
		// The assignment's location runs from the parameter name to the constant.
		assignment.setLocationCoordinates(variableReference.getLocation(), expression.getLocation());
		return assignment;
	}

	private ProgramConfigParameterAssignment visitProgramConnection(final IEC61131Parser.ProgramCNXNContext aContext) {
		Iec61131BaseVisitor visitor = new Iec61131BaseVisitor(sourceName);
		VariableReference variableReference = visitor.visitSymbolicVariable(aContext.symbolicVariable(), false);

		ParameterReference param = new ParameterReference();
		param.getContainedSegments().addAll(variableReference.getContainedSegments());

		ProgramConfigParameterAssignment assignment = new ProgramConfigParameterAssignment();
		assignment.setTarget(param);
		// ASSIGN makes an input connection whose source is a constant or a variable. ASSIGN_OUT
		// makes an output connection, in which the data sink is stored in the source slot. If
		// neither token is present, the assignment has a target but no source or direction.
		if (aContext.ASSIGN() != null) {
			assignment.setSource(visitProgramDataSource(aContext.programDataSource()));
			assignment.setDirection(DirectionEnum.PARAM_IN);
		}
		else if (aContext.ASSIGN_OUT() != null) {
			VariableReference source = visitDataSink(aContext.dataSink());

			OperandExpression expression = new OperandExpression();
			expression.setOperand(source);
			expression.setLocation(source.getLocation());
			assignment.setSource(expression);
			assignment.setDirection(DirectionEnum.PARAM_OUT);
		}
		return assignment;
	}

	/**
	 * Returns null when the data source holds neither a constant nor a symbolic variable.
	 */
	private Expression visitProgramDataSource(final IEC61131Parser.ProgramDataSourceContext aProgDataSource) {
		Iec61131BaseVisitor visitor = new Iec61131BaseVisitor(sourceName);
		Expression expr = null;

		if (aProgDataSource.constants() != null) {
			ALiteral literal = visitor.visitConstants(aProgDataSource.constants());

			expr = new OperandExpression();
			((OperandExpression) expr).setOperand(literal);
			expr.setLocation(literal.getLocation());
		}
		else if (aProgDataSource.symbolicVariable() != null) {
			VariableReference variableReference = visitor.visitSymbolicVariable(aProgDataSource.symbolicVariable(),
					false);
			expr = new OperandExpression();
			((OperandExpression) expr).setOperand(variableReference);
			expr.setLocation(variableReference.getLocation());
		}
		return expr;
	}

	private VariableReference visitDataSink(final IEC61131Parser.DataSinkContext aDataSinkContext) {
		Iec61131BaseVisitor visitor = new Iec61131BaseVisitor(sourceName);
		VariableReference reference = visitor.visitSymbolicVariable(aDataSinkContext.symbolicVariable(), false);
		// An optional ".IDENTIFIER" adds a named segment, so a sink "a" followed by ".b" becomes
		// the reference "a.b".
		if (aDataSinkContext.DOT() != null) {
			CToken token = (CToken) aDataSinkContext.IDENTIFIER().getSymbol();
			NamedReferenceSegment segment = new NamedReferenceSegment(token);
			reference.addSegment(segment);
		}
		return reference;
	}

	/**
	 * This methods declares the global variables of the configuration or of a resource into a symbol table.
	 * 
	 * @param aGlobalVarDeclsList
	 *            The list holding parsed content for the global keyword.
	 * @param aSymbolTableName
	 *            The name under which the symbol table will be added to the global symbol table.
	 * @param aSymbClass
	 *            The symbol class of the declared variables.
	 */
	private void declareGlobalVars(final List<IEC61131Parser.GlobalVarDeclsContext> aGlobalVarDeclsList,
			final String aSymbolTableName, final SymbolClassEnum aSymbClass) {
		// Requires configuration to be set already; visitConfigDeclaration assigns it before the
		// first call.
		IGlobalSymbolTable globalSymbolTable = configuration.getGlobalSymbolTable();

		// Each call fills a fresh table, so configuration globals and each resource's globals stay
		// in separate tables.
		SymbolTable table = new SymbolTable();
		declVisitor.setSymbolClass(aSymbClass);
		declVisitor.setSymbolTable(table);
		// The same pou name is used for both configuration-level and resource-level globals.
		declVisitor.setPouName("CFG_GLOB_Type");

		for (IEC61131Parser.GlobalVarDeclsContext declContext : aGlobalVarDeclsList) {
			declVisitor.visitGlobalVarDecls(declContext);
		}

		// An empty table, for example from an empty declaration list, is not added to the global
		// symbol table.
		if (!table.isEmpty()) {
			globalSymbolTable.addSymbolTable(table, aSymbolTableName);
		}
	}
}
