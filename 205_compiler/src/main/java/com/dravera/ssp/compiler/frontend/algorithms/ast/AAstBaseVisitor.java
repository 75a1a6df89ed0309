/*
 * Supplies a do-nothing default for every Begin/End hook of the AST visitor interface, plus a
 * shared store of compiler problems that subclasses fill while they are driven over the tree by
 * the AAstBaseWalker this class extends. A concrete visitor overrides only the hooks for the node
 * kinds it needs and reports findings through the protected report methods. Each report method
 * builds or takes a problem, appends it to the problems list and raises the error flag; the node
 * and type variants also attach it to the offending object. hasError and getErrors expose that
 * state to the caller afterwards. reset clears both so one instance can run again.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Comment;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.FunctionBlockDiagram;
import com.dravera.ssp.compiler.frontend.model.ast.code.LadderDiagram;
import com.dravera.ssp.compiler.frontend.model.ast.code.SequentialFunctionChart;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.AddTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.DivTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.ModTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.MulTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.SubTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IoVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.EmptyStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeBlock;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract, so it is used only through a subclass. Every hook here is empty, so an
 * overriding hook need not call super, and a subclass that overrides no hook and calls no report
 * method leaves hasError false.
 */
public abstract class AAstBaseVisitor extends AAstBaseWalker implements IAstVisitor {

   /**
    * Raised by every report method, by addProblem and by the public setErrorFlag, and cleared only
    * by reset. It can be true while problems is empty, because setErrorFlag may be called on its
    * own.
    */
   private boolean errorFlag = false;
   /**
    * Problems of the current run, in the order they were reported; nothing checks for duplicates,
    * so reporting the same case twice yields two entries. The list object is never replaced, only
    * cleared, because getErrors hands out this very instance.
    */
   private final List<IProblem> problems = new ArrayList<>();

   @Override
   public boolean hasError() {
      // True when at least one problem is recorded or the flag was raised. Example: on a fresh
      // instance, addError with an empty list leaves the size at 0 and does not touch the flag, so
      // this still returns false; addError with one problem makes the size 1 and this returns
      // true.
      return problems.size() > 0 || errorFlag;
   }

   /**
    * Public so that code outside the visitor can mark the run as failed without supplying a
    * problem; afterwards getErrors may still be empty while hasError is true.
    */
   public void setErrorFlag() {
      errorFlag = true;
   }

   /**
    * Appends problems gathered elsewhere, such as the list another visitor's getErrors returns,
    * without raising the flag. hasError still turns true through the size check if the passed list
    * was non-empty. The parameter shadows the field, which is why the field is written with this.
    */
   public void addError(final List<? extends IProblem> problems) {
      this.problems.addAll(problems);
   }

   /**
    * Builds a problem located at the node, with the given type and text, and stores the same
    * object both on the node, through node.addError, and in this visitor's list. The node must not
    * be null, since its location is read first.
    */
   protected void reportNodeError(final AAstNode node, final EProblemType problemType, final String errorText) {
      final Problem problem = new Problem();
      problem.setLocation(node.getLocation());
      problem.setProblemType(problemType);
      problem.setErrorText(errorText);
      // Uses the no-argument addTraceLog, whereas reportTypeError calls addTraceLog(1); apart from
      // where the location comes from and what the problem is attached to, that is the only
      // difference between the two methods.
      problem.addTraceLog();
      node.addError(problem);
      problems.add(problem);
      // The flag duplicates what the list size already tells hasError, but it keeps hasError true
      // even if a caller later empties the list through the reference from getErrors.
      setErrorFlag();
   }

   /**
    * Same steps as reportNodeError, but for an IType rather than an AAstNode; the type supplies
    * the location and receives the problem through its own addError, so it must not be null
    * either.
    */
   protected void reportTypeError(final IType type, final EProblemType problemType, final String errorText) {
      final Problem problem = new Problem();
      problem.setLocation(type.getLocation());
      problem.setProblemType(problemType);
      problem.setErrorText(errorText);
      // Passes 1 to addTraceLog where the node variant passes nothing; keep this if trace output
      // for type problems must stay as it is.
      problem.addTraceLog(1);
      type.addError(problem);
      problems.add(problem);
      setErrorFlag();
   }

   /**
    * For problems that have no node or type to point at: no location is set, and only this
    * visitor's list holds the problem, so nothing in the tree carries it.
    */
   protected void reportError(final EProblemType problemType, final String errorText) {
      final Problem problem = new Problem();
      problem.setProblemType(problemType);
      problem.setErrorText(errorText);
      problem.addTraceLog();
      problems.add(problem);
      setErrorFlag();
   }

   /**
    * Stores an already built IProblem exactly as given: no location, text or trace is added and it
    * is not attached to any node, but the flag is raised like in the other report methods.
    */
   protected void addProblem(final IProblem p) {
      problems.add(p);
      setErrorFlag();
   }

   /**
    * Turns an InternalCompilerException into a problem that takes its type and text from the
    * exception. Unlike the other report methods it adds no trace log. node may be null; then the
    * problem gets no location and lives only in this visitor's list.
    */
   protected void reportInternalError(final InternalCompilerException ex, AAstNode node) {
      // create Problem from internal error and add it directly
      final Problem error = new Problem();
      // The problem type comes from the exception, not from the caller, so the caller has no way
      // to choose another one here.
      error.setProblemType(ex.getProblemType());
      error.setErrorText(ex.getMessage());
      // Only a non-null node supplies a location and receives the problem; skipping both on null
      // avoids dereferencing a missing node while still recording the error below.
      if (node != null) {
         error.setLocation(node.getLocation());
         node.addError(error);
      }
      problems.add(error);
      setErrorFlag();
   }

   /**
    * Returns the live internal list, not a copy. Adding to or clearing it changes this visitor's
    * state, and a reference taken before reset becomes empty when reset runs.
    */
   public List<IProblem> getErrors() {
      return problems;
   }

   @Override
   public void reset() {
      // Clears the flag and the list so hasError reports false again. Without this, reusing one
      // instance on a second tree would keep the first run's problems and a true hasError.
      // Problems already attached to nodes or types through addError stay there; only this
      // visitor's own state is reset.
      errorFlag = false;
      problems.clear();
   }

   /**
    * Hook pair for the whole Ast. Overriding only this pair gives a subclass one place for work
    * that concerns the entire tree while every other hook stays a no-op.
    */
   @Override
   public void actOnAstBegin(Ast ast) {
      // empty base implementation
   }

   /**
    * A subclass that collects data during the run can inspect hasError or its own fields here; the
    * base class keeps nothing to finish, so leaving this empty loses nothing.
    */
   @Override
   public void actOnAstEnd(Ast ast) {
      // empty base implementation
   }

   /**
    * Functions, function blocks and programs each get their own pair rather than one shared hook,
    * so a check meant for all three kinds must be overridden in all six methods.
    */
   @Override
   public void actOnIec61131FunctionBegin(Iec61131Function iec61131Function) {
      // empty base implementation
   }

   /**
    * The base class keeps no current-function state, so a subclass that opens such state in the
    * Begin hook must close it itself here.
    */
   @Override
   public void actOnIec61131FunctionEnd(Iec61131Function iec61131Function) {
      // empty base implementation
   }

   /**
    * Separate from the function hooks: overriding only actOnIec61131FunctionBegin leaves function
    * blocks without any action.
    */
   @Override
   public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock iec61131FunctionBlock) {
      // empty base implementation
   }

   @Override
   public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock iec61131FunctionBlock) {
      // empty base implementation
   }

   /**
    * Program pair; as with the other two POU kinds, a subclass that needs to know which POU it is
    * inside must track that in its own field.
    */
   @Override
   public void actOnIec61131ProgramBegin(Iec61131Program iec61131Program) {
      // empty base implementation
   }

   @Override
   public void actOnIec61131ProgramEnd(Iec61131Program iec61131Program) {
      // empty base implementation
   }

   /**
    * Variable has its own pair next to the internal, mapped, extension, access and accumulator
    * variable pairs; which of them fire for a given node is decided by the walker, not here.
    */
   @Override
   public void actOnVariableBegin(Variable variable) {
      // empty base implementation
   }

   @Override
   public void actOnVariableEnd(Variable variable) {
      // empty base implementation
   }

   /**
    * Empty, so a subclass interested in all variables must decide whether to override this pair,
    * the general Variable pair, or both.
    */
   @Override
   public void actOnInternalVariableBegin(InternalVariable internalVariable) {
      // empty base implementation
   }

   @Override
   public void actOnInternalVariableEnd(InternalVariable internalVariable) {
      // empty base implementation
   }

   /**
    * Mapped variables have their own pair; overriding it does not affect internal or extension
    * variables.
    */
   @Override
   public void actOnMappedVariableBegin(MappedVariable mappedVariable) {
      // empty base implementation
   }

   @Override
   public void actOnMappedVariableEnd(MappedVariable mappedVariable) {
      // empty base implementation
   }

   /**
    * Empty default; a subclass that reports on these nodes with reportNodeError passes the node
    * itself, so it must be an AAstNode.
    */
   @Override
   public void actOnExtensionVariableBegin(ExtensionVariable extensionVariable) {
      // empty base implementation
   }

   @Override
   public void actOnExtensionVariableEnd(ExtensionVariable extensionVariable) {
      // empty base implementation
   }

   /**
    * Global symbol references get a pair distinct from GlobalSymbolTable, so an override here does
    * not run for the table as a whole.
    */
   @Override
   public void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference globalSymbolReference) {
      // empty base implementation
   }

   @Override
   public void actOnGlobalSymbolReferenceEnd(GlobalSymbolReference globalSymbolReference) {
      // empty base implementation
   }

   /**
    * Access variables are handled only if a subclass overrides this pair; nothing is checked for
    * them in the base.
    */
   @Override
   public void actOnAccessVariableBegin(AccessVariable accessVariable) {
      // empty base implementation
   }

   @Override
   public void actOnAccessVariableEnd(AccessVariable accessVariable) {
      // empty base implementation
   }

   /**
    * Empty hook pair for the unspecified IO location model object; overriding it is the only way
    * for a visitor to act on such locations.
    */
   @Override
   public void actOnUnspecifiedIOLocationBegin(UnspecifiedIOLocation unspecifiedIOLocation) {
      // empty base implementation
   }

   @Override
   public void actOnUnspecifiedIOLocationEnd(UnspecifiedIOLocation unspecifiedIOLocation) {
      // empty base implementation
   }

   /**
    * Separate from VariableReference further down, so a reference check written there does not
    * cover IO variable references.
    */
   @Override
   public void actOnIoVariableReferenceBegin(IoVariableReference ioVariableReference) {
      // empty base implementation
   }

   @Override
   public void actOnIoVariableReferenceEnd(IoVariableReference ioVariableReference) {
      // empty base implementation
   }

   /**
    * TypeTable pair; a subclass can use it to act once per table rather than once per contained
    * type.
    */
   @Override
   public void actOnTypeTableBegin(TypeTable typeTable) {
      // empty base implementation
   }

   @Override
   public void actOnTypeTableEnd(TypeTable typeTable) {
      // empty base implementation
   }

   /**
    * Like the type table pair, this gives one call per POU table, independent of the per-POU hooks
    * above.
    */
   @Override
   public void actOnPouTableBegin(PouTable pouTable) {
      // empty base implementation
   }

   @Override
   public void actOnPouTableEnd(PouTable pouTable) {
      // empty base implementation
   }

   /**
    * SymbolTable and GlobalSymbolTable have distinct pairs, so a symbol check needed for both must
    * override both.
    */
   @Override
   public void actOnSymbolTableBegin(SymbolTable symbolTable) {
      // empty base implementation
   }

   @Override
   public void actOnSymbolTableEnd(SymbolTable symbolTable) {
      // empty base implementation
   }

   /**
    * Global symbol table pair, empty by default; no problem is reported for it unless a subclass
    * adds the check.
    */
   @Override
   public void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalSymbolTable) {
      // empty base implementation
   }

   @Override
   public void actOnGlobalSymbolTableEnd(GlobalSymbolTable globalSymbolTable) {
      // empty base implementation
   }

   /**
    * Initializer node kinds each get their own pair; a subclass validating initial values must
    * cover single-element, array, repeat, structure, structure-element and value forms separately.
    */
   @Override
   public void actOnSingleElementInitializerBegin(SingleElementInitializer singleElementInitializer) {
      // empty base implementation
   }

   @Override
   public void actOnSingleElementInitializerEnd(SingleElementInitializer singleElementInitializer) {
      // empty base implementation
   }

   /**
    * Empty default for array initializers; nothing in the base class compares element counts with
    * array types.
    */
   @Override
   public void actOnArrayInitializerBegin(ArrayInitializer arrayInitializer) {
      // empty base implementation
   }

   @Override
   public void actOnArrayInitializerEnd(ArrayInitializer arrayInitializer) {
      // empty base implementation
   }

   /**
    * Repeat initializers are visited only by an override; the base does not inspect the repeat
    * form.
    */
   @Override
   public void actOnRepeatInitializerBegin(RepeatInitializer repeatInitializer) {
      // empty base implementation
   }

   @Override
   public void actOnRepeatInitializerEnd(RepeatInitializer repeatInitializer) {
      // empty base implementation
   }

   /**
    * Structure initializer pair; the elements have their own pair below, so per-element work
    * belongs there.
    */
   @Override
   public void actOnStructureInitializerBegin(StructureInitializer structureInitializer) {
      // empty base implementation
   }

   @Override
   public void actOnStructureInitializerEnd(StructureInitializer structureInitializer) {
      // empty base implementation
   }

   /**
    * One call pair per element initializer inside a structure initializer, separate from the
    * enclosing structure pair.
    */
   @Override
   public void actOnStructureElementInitializerBegin(StructureElementInitializer structureElementInitializer) {
      // empty base implementation
   }

   @Override
   public void actOnStructureElementInitializerEnd(StructureElementInitializer structureElementInitializer) {
      // empty base implementation
   }

   /**
    * Empty pair for plain initializer values; any evaluation of these values lies entirely with a
    * subclass.
    */
   @Override
   public void actOnInitializerValueBegin(InitializerValue initializerValue) {
      // empty base implementation
   }

   @Override
   public void actOnInitializerValueEnd(InitializerValue initializerValue) {
      // empty base implementation
   }

   /**
    * CodeFrameList pair; empty, so a visitor that only checks declarations can ignore code bodies
    * entirely.
    */
   @Override
   public void actOnCodeFrameListBegin(CodeFrameList codeFrameList) {
      // empty base implementation
   }

   @Override
   public void actOnCodeFrameListEnd(CodeFrameList codeFrameList) {
      // empty base implementation
   }

   /**
    * Empty hooks for SOperator nodes, kept apart from the arithmetic and comparison operator hooks
    * further down.
    */
   @Override
   public void actOnSOperatorBegin(SOperator sOperator) {
      // empty base implementation
   }

   @Override
   public void actOnSOperatorEnd(SOperator sOperator) {
      // empty base implementation
   }

   /**
    * Empty hooks for ROperator nodes; overriding them has no effect on SOperator handling.
    */
   @Override
   public void actOnROperatorBegin(ROperator rOperator) {
      // empty base implementation
   }

   @Override
   public void actOnROperatorEnd(ROperator rOperator) {
      // empty base implementation
   }

   /**
    * Empty hooks for STOperator nodes, distinct from the LDOperator pair further down.
    */
   @Override
   public void actOnSTOperatorBegin(STOperator stOperator) {
      // empty base implementation
   }

   @Override
   public void actOnSTOperatorEnd(STOperator stOperator) {
      // empty base implementation
   }

   /**
    * StatementList pair; one call per list, independent of the per-statement hooks.
    */
   @Override
   public void actOnStatementListBegin(StatementList statementList) {
      // empty base implementation
   }

   @Override
   public void actOnStatementListEnd(StatementList statementList) {
      // empty base implementation
   }

   /**
    * InstructionList pair, the list-level counterpart of StatementList for instruction bodies.
    */
   @Override
   public void actOnInstructionListBegin(InstructionList instructionList) {
      // empty base implementation
   }

   @Override
   public void actOnInstructionListEnd(InstructionList instructionList) {
      // empty base implementation
   }

   /**
    * Each instruction kind has its own pair, so a check on every instruction must override all of
    * empty, expression, FB call, function call, simple, jump and return hooks.
    */
   @Override
   public void actOnEmptyInstructionBegin(EmptyInstruction emptyInstruction) {
      // empty base implementation
   }

   @Override
   public void actOnEmptyInstructionEnd(EmptyInstruction emptyInstruction) {
      // empty base implementation
   }

   /**
    * Expression instructions are left untouched here; a subclass reports on them through
    * reportNodeError if they are AAstNodes.
    */
   @Override
   public void actOnExpressionInstructionBegin(ExpressionInstruction expressionInstruction) {
      // empty base implementation
   }

   @Override
   public void actOnExpressionInstructionEnd(ExpressionInstruction expressionInstruction) {
      // empty base implementation
   }

   /**
    * FB call instructions have a pair distinct from FBCallStatement, so one override does not
    * cover both.
    */
   @Override
   public void actOnFBCallInstructionBegin(FBCallInstruction fbCallInstruction) {
      // empty base implementation
   }

   @Override
   public void actOnFBCallInstructionEnd(FBCallInstruction fbCallInstruction) {
      // empty base implementation
   }

   /**
    * Distinct from FunctionCallExpression; overriding one does not handle the other.
    */
   @Override
   public void actOnFunctionCallInstructionBegin(FunctionCallInstruction functionCallInstruction) {
      // empty base implementation
   }

   @Override
   public void actOnFunctionCallInstructionEnd(FunctionCallInstruction functionCallInstruction) {
      // empty base implementation
   }

   /**
    * Simple instruction pair, empty by default.
    */
   @Override
   public void actOnSimpleInstructionBegin(SimpleInstruction simpleInstruction) {
      // empty base implementation
   }

   @Override
   public void actOnSimpleInstructionEnd(SimpleInstruction simpleInstruction) {
      // empty base implementation
   }

   /**
    * Jump instructions and their labels have separate pairs; a subclass matching jumps to labels
    * must override both and keep the pairing in its own state.
    */
   @Override
   public void actOnJumpInstructionBegin(JumpInstruction jumpInstruction) {
      // empty base implementation
   }

   @Override
   public void actOnJumpInstructionEnd(JumpInstruction jumpInstruction) {
      // empty base implementation
   }

   /**
    * Distinct from ReturnStatement further down, so a return check must override both pairs.
    */
   @Override
   public void actOnReturnInstructionBegin(ReturnInstruction returnInstruction) {
      // empty base implementation
   }

   @Override
   public void actOnReturnInstructionEnd(ReturnInstruction returnInstruction) {
      // empty base implementation
   }

   /**
    * Label pair; the base keeps no record of labels seen, so duplicate or missing labels go
    * unnoticed unless a subclass tracks them.
    */
   @Override
   public void actOnJumpLabelBegin(JumpLabel jumpLabel) {
      // empty base implementation
   }

   @Override
   public void actOnJumpLabelEnd(JumpLabel jumpLabel) {
      // empty base implementation
   }

   /**
    * Ladder diagram, function block diagram and sequential function chart each have an empty pair,
    * like the textual bodies.
    */
   @Override
   public void actOnLadderDiagramBegin(LadderDiagram ladderDiagram) {
      // empty base implementation
   }

   @Override
   public void actOnLadderDiagramEnd(LadderDiagram ladderDiagram) {
      // empty base implementation
   }

   /**
    * Empty pair for function block diagrams; nothing here is shared with the ladder or chart
    * hooks.
    */
   @Override
   public void actOnFunctionBlockDiagramBegin(FunctionBlockDiagram functionBlockDiagram) {
      // empty base implementation
   }

   @Override
   public void actOnFunctionBlockDiagramEnd(FunctionBlockDiagram functionBlockDiagram) {
      // empty base implementation
   }

   /**
    * Sequential function chart pair, empty by default.
    */
   @Override
   public void actOnSequentialFunctionChartBegin(SequentialFunctionChart sequentialFunctionChart) {
      // empty base implementation
   }

   @Override
   public void actOnSequentialFunctionChartEnd(SequentialFunctionChart sequentialFunctionChart) {
      // empty base implementation
   }

   /**
    * Case branches have a pair separate from the enclosing case statement, so branch-level checks
    * belong here.
    */
   @Override
   public void actOnCaseBranchBegin(CaseBranch caseBranch) {
      // empty base implementation
   }

   @Override
   public void actOnCaseBranchEnd(CaseBranch caseBranch) {
      // empty base implementation
   }

   /**
    * Case statement pair; a subclass checking for repeated case values must collect them across
    * branch calls in its own fields.
    */
   @Override
   public void actOnCaseStatementBegin(CaseStatement caseStatement) {
      // empty base implementation
   }

   @Override
   public void actOnCaseStatementEnd(CaseStatement caseStatement) {
      // empty base implementation
   }

   /**
    * Empty statements reach this pair only; the base class takes no action on them.
    */
   @Override
   public void actOnEmptyStatementBegin(EmptyStatement emptyStatement) {
      // empty base implementation
   }

   @Override
   public void actOnEmptyStatementEnd(EmptyStatement emptyStatement) {
      // empty base implementation
   }

   /**
    * Exit statements are not checked here; a subclass that needs to know whether one lies inside a
    * loop must track loop nesting itself through the loop hooks.
    */
   @Override
   public void actOnExitStatementBegin(ExitStatement exitStatement) {
      // empty base implementation

   }

   /**
    * Closing hook for exit statements, likewise empty.
    */
   @Override
   public void actOnExitStatementEnd(ExitStatement exitStatement) {
      // empty base implementation
   }

   /**
    * FOR loop pair; any loop-depth counter a subclass keeps would rise in this Begin hook and fall
    * in the matching End hook.
    */
   @Override
   public void actOnForStatementBegin(ForStatement forStatement) {
      // empty base implementation
   }

   /**
    * A subclass that raises a counter in the Begin hook must lower it here, or later statements
    * are treated as inside the loop.
    */
   @Override
   public void actOnForStatementEnd(ForStatement forStatement) {
      // empty base implementation
   }

   /**
    * IfStatement and IfBranch have separate pairs, so per-branch work belongs in the branch hooks.
    */
   @Override
   public void actOnIfStatementBegin(IfStatement ifStatement) {
      // empty base implementation
   }

   @Override
   public void actOnIfStatementEnd(IfStatement ifStatement) {
      // empty base implementation
   }

   /**
    * One pair per IF branch, separate from the enclosing statement pair.
    */
   @Override
   public void actOnIfBranchBegin(IfBranch ifBranch) {
      // empty base implementation
   }

   @Override
   public void actOnIfBranchEnd(IfBranch ifBranch) {
      // empty base implementation
   }

   /**
    * REPEAT loop pair; like FOR and WHILE it needs its own override for loop-related checks.
    */
   @Override
   public void actOnRepeatStatementBegin(RepeatStatement repeatStatement) {
      // empty base implementation
   }

   @Override
   public void actOnRepeatStatementEnd(RepeatStatement repeatStatement) {
      // empty base implementation
   }

   /**
    * WHILE loop pair, the third loop kind with its own empty hooks.
    */
   @Override
   public void actOnWhileStatementBegin(WhileStatement whileStatement) {
      // empty base implementation
   }

   @Override
   public void actOnWhileStatementEnd(WhileStatement whileStatement) {
      // empty base implementation
   }

   /**
    * Range pair; no bound checks are made in the base class.
    */
   @Override
   public void actOnRangeBegin(Range range) {
      // empty base implementation
   }

   @Override
   public void actOnRangeEnd(Range range) {
      // empty base implementation
   }

   /**
    * ParameterAssignment has this pair plus the task and program config parameter pairs below;
    * which fire for a node depends on the walker.
    */
   @Override
   public void actOnParameterAssignmentBegin(ParameterAssignment parameterAssign) {
      // empty base implementation
   }

   @Override
   public void actOnParameterAssignmentEnd(ParameterAssignment parameterAssign) {
      // empty base implementation
   }

   /**
    * Declared End before Begin; declaration order does not affect when each is called.
    */
   @Override
   public void actOnTaskParameterAssignmentEnd(TaskParameterAssignment taskParameterAssignment) {
      // empty base implementation
   }

   @Override
   public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment taskParameterAssignment) {
      // empty base implementation
   }

   /**
    * Also declared End before Begin; both are empty.
    */
   @Override
   public void actOnProgramConfigParameterAssignmentEnd(ProgramConfigParameterAssignment programConfigParameterAssignment) {
      // empty base implementation
   }

   @Override
   public void actOnProgramConfigParameterAssignmentBegin(ProgramConfigParameterAssignment programConfigParameterAssignment) {
      // empty base implementation
   }

   /**
    * Assignment statement pair; the base does not compare the types of the two sides, leaving that
    * to an override.
    */
   @Override
   public void actOnAssignmentStatementBegin(AssignmentStatement assignmentStatement) {
      // empty base implementation
   }

   @Override
   public void actOnAssignmentStatementEnd(AssignmentStatement assignmentStatement) {
      // empty base implementation
   }

   /**
    * Expression node kinds have separate pairs, and operators have their own further down, so an
    * expression check usually needs several overrides.
    */
   @Override
   public void actOnBinaryExpressionBegin(BinaryExpression binaryExpression) {
      // empty base implementation
   }

   @Override
   public void actOnBinaryExpressionEnd(BinaryExpression binaryExpression) {
      // empty base implementation
   }

   /**
    * Unary expressions are left to the unary operator pairs and any override here.
    */
   @Override
   public void actOnUnaryExpressionBegin(UnaryExpression unaryExpression) {
      // empty base implementation
   }

   @Override
   public void actOnUnaryExpressionEnd(UnaryExpression unaryExpression) {
      // empty base implementation
   }

   /**
    * Operand expression pair, empty by default.
    */
   @Override
   public void actOnOperandExpressionBegin(OperandExpression operandExpression) {
      // empty base implementation
   }

   @Override
   public void actOnOperandExpressionEnd(OperandExpression operandExpression) {
      // empty base implementation
   }

   /**
    * Function call expressions are not resolved here; a subclass handles them, perhaps with
    * FunctionReference.
    */
   @Override
   public void actOnFunctionCallExpressionBegin(FunctionCallExpression functionCallExpression) {
      // empty base implementation
   }

   @Override
   public void actOnFunctionCallExpressionEnd(FunctionCallExpression functionCallExpression) {
      // empty base implementation
   }

   /**
    * Each literal kind has its own empty pair, so a range check on literal values must be added
    * per literal kind.
    */
   @Override
   public void actOnEnumLiteralBegin(EnumLiteral enumLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnEnumLiteralEnd(EnumLiteral enumLiteral) {
      // empty base implementation
   }

   /**
    * Integer literal pair; no range checks against integer types happen in this class.
    */
   @Override
   public void actOnIntegerLiteralBegin(IntegerLiteral integerLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnIntegerLiteralEnd(IntegerLiteral integerLiteral) {
      // empty base implementation
   }

   /**
    * Float literal pair, left empty.
    */
   @Override
   public void actOnFloatLiteralBegin(FloatLiteral floatLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnFloatLiteralEnd(FloatLiteral floatLiteral) {
      // empty base implementation
   }

   /**
    * String literal pair; string lengths are not compared with string types here.
    */
   @Override
   public void actOnStringLiteralBegin(StringLiteral stringLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnStringLiteralEnd(StringLiteral stringLiteral) {
      // empty base implementation
   }

   /**
    * Time literal pair; date, date-and-time and time-of-day literals have their own pairs further
    * down.
    */
   @Override
   public void actOnTimeLiteralBegin(TimeLiteral timeLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnTimeLiteralEnd(TimeLiteral timeLiteral) {
      // empty base implementation
   }

   /**
    * AddOperator pair, separate from AddTimeDuration, so adding durations does not pass through
    * this hook unless the walker calls both.
    */
   @Override
   public void actOnAddOperatorBegin(AddOperator addOperator) {
      // empty base implementation
   }

   @Override
   public void actOnAddOperatorEnd(AddOperator addOperator) {
      // empty base implementation
   }

   /**
    * The five time-duration function operators each have an empty pair distinct from the plain
    * arithmetic operators.
    */
   @Override
   public void actOnAddTimeDurationBegin(AddTimeDuration addTimeDuration) {
      // empty base implementation
   }

   @Override
   public void actOnAddTimeDurationEnd(AddTimeDuration addTimeDuration) {
      // empty base implementation
   }

   /**
    * Duration division pair, separate from DivOperator.
    */
   @Override
   public void actOnDivTimeDurationBegin(DivTimeDuration divTimeDuration) {
      // empty base implementation
   }

   @Override
   public void actOnDivTimeDurationEnd(DivTimeDuration divTimeDuration) {
      // empty base implementation
   }

   /**
    * Duration modulo pair, separate from ModOperator.
    */
   @Override
   public void actOnModTimeDurationBegin(ModTimeDuration modTimeDuration) {
      // empty base implementation
   }

   @Override
   public void actOnModTimeDurationEnd(ModTimeDuration modTimeDuration) {
      // empty base implementation
   }

   /**
    * Duration multiplication pair, separate from MulOperator.
    */
   @Override
   public void actOnMulTimeDurationBegin(MulTimeDuration mulTimeDuration) {
      // empty base implementation
   }

   @Override
   public void actOnMulTimeDurationEnd(MulTimeDuration mulTimeDuration) {
      // empty base implementation
   }

   /**
    * Duration subtraction pair, separate from SubOperator.
    */
   @Override
   public void actOnSubTimeDurationBegin(SubTimeDuration subTimeDuration) {
      // empty base implementation
   }

   @Override
   public void actOnSubTimeDurationEnd(SubTimeDuration subTimeDuration) {
      // empty base implementation
   }

   /**
    * Logical and arithmetic operators each have their own pair; the base class checks no operand
    * types for any of them.
    */
   @Override
   public void actOnAndOperatorBegin(AndOperator andOperator) {
      // empty base implementation
   }

   @Override
   public void actOnAndOperatorEnd(AndOperator andOperator) {
      // empty base implementation
   }

   /**
    * DivOperator pair; the base reports nothing for a zero divisor.
    */
   @Override
   public void actOnDivOperatorBegin(DivOperator divOperator) {
      // empty base implementation
   }

   @Override
   public void actOnDivOperatorEnd(DivOperator divOperator) {
      // empty base implementation
   }

   /**
    * Comparison operators eq, ge, gt, le, lt and ne each have their own pair, so a comparison
    * check needs six overrides.
    */
   @Override
   public void actOnEqOperatorBegin(EqOperator equalsOperator) {
      // empty base implementation
   }

   @Override
   public void actOnEqOperatorEnd(EqOperator equalsOperator) {
      // empty base implementation
   }

   /**
    * ExptOperator pair, empty by default.
    */
   @Override
   public void actOnExptOperatorBegin(ExptOperator exptOperator) {
      // empty base implementation
   }

   @Override
   public void actOnExptOperatorEnd(ExptOperator exptOperator) {
      // empty base implementation
   }

   @Override
   public void actOnGeOperatorBegin(GeOperator greaterEqualsOperator) {
      // empty base implementation
   }

   @Override
   public void actOnGeOperatorEnd(GeOperator greaterEqualsOperator) {
      // empty base implementation
   }

   @Override
   public void actOnGtOperatorBegin(GtOperator greaterThanOperator) {
      // empty base implementation
   }

   @Override
   public void actOnGtOperatorEnd(GtOperator greaterThanOperator) {
      // empty base implementation
   }

   /**
    * Empty hooks for LDOperator nodes, kept apart from the other operator hooks.
    */
   @Override
   public void actOnLDOperatorBegin(LDOperator ldOperator) {
      // empty base implementation
   }

   @Override
   public void actOnLDOperatorEnd(LDOperator ldOperator) {
      // empty base implementation
   }

   @Override
   public void actOnLeOperatorBegin(LeOperator lessEqualsOperator) {
      // empty base implementation
   }

   @Override
   public void actOnLeOperatorEnd(LeOperator lessEqualsOperator) {
      // empty base implementation
   }

   @Override
   public void actOnLtOperatorBegin(LtOperator lessThanOperator) {
      // empty base implementation
   }

   @Override
   public void actOnLtOperatorEnd(LtOperator lessThanOperator) {
      // empty base implementation
   }

   /**
    * ModOperator pair, distinct from ModTimeDuration.
    */
   @Override
   public void actOnModOperatorBegin(ModOperator modOperator) {
      // empty base implementation
   }

   @Override
   public void actOnModOperatorEnd(ModOperator modOperator) {
      // empty base implementation
   }

   @Override
   public void actOnMulOperatorBegin(MulOperator mulOperator) {
      // empty base implementation
   }

   @Override
   public void actOnMulOperatorEnd(MulOperator mulOperator) {
      // empty base implementation
   }

   @Override
   public void actOnNeOperatorBegin(NeOperator notEqualsOperator) {
      // empty base implementation
   }

   @Override
   public void actOnNeOperatorEnd(NeOperator notEqualsOperator) {
      // empty base implementation
   }

   /**
    * NotOperator pair; the unary plus and minus operators have their own pairs.
    */
   @Override
   public void actOnNotOperatorBegin(NotOperator notOperator) {
      // empty base implementation
   }

   @Override
   public void actOnNotOperatorEnd(NotOperator notOperator) {
      // empty base implementation
   }

   @Override
   public void actOnOrOperatorBegin(OrOperator orOperator) {
      // empty base implementation
   }

   @Override
   public void actOnOrOperatorEnd(OrOperator orOperator) {
      // empty base implementation
   }

   /**
    * Unary plus and minus operators, like NOT, have pairs separate from UnaryExpression.
    */
   @Override
   public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator unaryPlusOperator) {
      // empty base implementation
   }

   @Override
   public void actOnUnaryPlusOperatorEnd(UnaryPlusOperator unaryPlusOperator) {
      // empty base implementation
   }

   @Override
   public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator unaryMinusOperator) {
      // empty base implementation
   }

   @Override
   public void actOnUnaryMinusOperatorEnd(UnaryMinusOperator unaryMinusOperator) {
      // empty base implementation
   }

   @Override
   public void actOnSubOperatorBegin(SubOperator subOperator) {
      // empty base implementation
   }

   @Override
   public void actOnSubOperatorEnd(SubOperator subOperator) {
      // empty base implementation
   }

   /**
    * XorOperator pair, last of the operator hooks.
    */
   @Override
   public void actOnXorOperatorBegin(XorOperator xorOperator) {
      // empty base implementation
   }

   @Override
   public void actOnXorOperatorEnd(XorOperator xorOperator) {
      // empty base implementation
   }

   /**
    * AccuVariable pair; the base class keeps no accumulator state between instructions.
    */
   @Override
   public void actOnAccuVariableBegin(AccuVariable accuVariable) {
      // empty base implementation
   }

   @Override
   public void actOnAccuVariableEnd(AccuVariable accuVariable) {
      // empty base implementation
   }

   /**
    * Reference kinds (variable, parameter, POU, function, type) have separate pairs, and so do
    * their segments, so name resolution checks need several overrides.
    */
   @Override
   public void actOnVariableReferenceBegin(VariableReference variableReference) {
      // empty base implementation
   }

   @Override
   public void actOnVariableReferenceEnd(VariableReference variableReference) {
      // empty base implementation
   }

   /**
    * Parameter references do not go through the VariableReference pair above.
    */
   @Override
   public void actOnParameterReferenceBegin(ParameterReference parameterReference) {
      // empty base implementation
   }

   @Override
   public void actOnParameterReferenceEnd(ParameterReference parameterReference) {
      // empty base implementation
   }

   /**
    * POU reference pair, empty by default.
    */
   @Override
   public void actOnPouReferenceBegin(PouReference pouReference) {
      // empty base implementation
   }

   @Override
   public void actOnPouReferenceEnd(PouReference pouReference) {
      // empty base implementation
   }

   /**
    * Function reference pair; no lookup of the referenced function happens here.
    */
   @Override
   public void actOnFunctionReferenceBegin(FunctionReference functionReference) {
      // empty base implementation
   }

   @Override
   public void actOnFunctionReferenceEnd(FunctionReference functionReference) {
      // empty base implementation
   }

   /**
    * Type reference pair; the segment hooks below have their own pairs.
    */
   @Override
   public void actOnTypeReferenceBegin(TypeReference typeReference) {
      // empty base implementation
   }

   @Override
   public void actOnTypeReferenceEnd(TypeReference typeReference) {
      // empty base implementation
   }

   /**
    * Index, named and type reference segments each have empty pairs, separate from the reference
    * that holds them.
    */
   @Override
   public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {
      // empty base implementation
   }

   @Override
   public void actOnIndexReferenceSegmentEnd(IndexReferenceSegment indexReferenceSegment) {
      // empty base implementation
   }

   /**
    * Named segment pair; no member lookup is done in this class.
    */
   @Override
   public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment namedReferenceSegment) {
      // empty base implementation
   }

   @Override
   public void actOnNamedReferenceSegmentEnd(NamedReferenceSegment namedReferenceSegment) {
      // empty base implementation
   }

   /**
    * Type segment pair, empty by default.
    */
   @Override
   public void actOnTypeReferenceSegmentBegin(TypeReferenceSegment typeReferenceSegment) {
      // empty base implementation
   }

   @Override
   public void actOnTypeReferenceSegmentEnd(TypeReferenceSegment typeReferenceSegment) {
      // empty base implementation
   }

   /**
    * FB call statement pair, distinct from FBCallInstruction.
    */
   @Override
   public void actOnFBCallStatementBegin(FBCallStatement fbCallSt) {
      // empty base implementation
   }

   @Override
   public void actOnFBCallStatementEnd(FBCallStatement fbCallSt) {
      // empty base implementation
   }

   /**
    * Return statement pair, distinct from ReturnInstruction.
    */
   @Override
   public void actOnReturnStatementBegin(ReturnStatement returnStatement) {
      // empty base implementation
   }

   @Override
   public void actOnReturnStatementEnd(ReturnStatement returnStatement) {
      // empty base implementation
   }

   /**
    * VarBlock pair; one call per block, separate from the per-variable hooks.
    */
   @Override
   public void actOnVarBlockBegin(VarBlock varBlock) {
      // empty base implementation
   }

   @Override
   public void actOnVarBlockEnd(VarBlock varBlock) {
      // empty base implementation
   }

   /**
    * Each type kind has its own pair; a subclass reporting on a type it receives can use
    * reportTypeError if the type is an IType.
    */
   @Override
   public void actOnArrayTypeBegin(ArrayType arrayType) {
      // empty base implementation
   }

   @Override
   public void actOnArrayTypeEnd(ArrayType arrayType) {
      // empty base implementation
   }

   /**
    * DateAndTimeType pair, empty by default.
    */
   @Override
   public void actOnDateAndTimeTypeBegin(DateAndTimeType dateAndTimeType) {
      // empty base implementation
   }

   @Override
   public void actOnDateAndTimeTypeEnd(DateAndTimeType dateAndTimeType) {
      // empty base implementation
   }

   @Override
   public void actOnDateTypeBegin(DateType dateType) {
      // empty base implementation
   }

   @Override
   public void actOnDateTypeEnd(DateType dateType) {
      // empty base implementation
   }

   /**
    * Enumeration types and their elements have separate pairs; checking for repeated element names
    * needs state kept across the element calls.
    */
   @Override
   public void actOnEnumerationTypeBegin(EnumerationType enumerationType) {
      // empty base implementation
   }

   @Override
   public void actOnEnumerationTypeEnd(EnumerationType enumerationType) {
      // empty base implementation
   }

   /**
    * Integral and bit types have distinct pairs, so a check on all whole-number types must
    * override both.
    */
   @Override
   public void actOnIntegralTypeBegin(IntegralType integralType) {
      // empty base implementation
   }

   @Override
   public void actOnIntegralTypeEnd(IntegralType integralType) {
      // empty base implementation
   }

   @Override
   public void actOnBitTypeBegin(BitType bitType) {
      // empty base implementation
   }

   @Override
   public void actOnBitTypeEnd(BitType bitType) {
      // empty base implementation
   }

   /**
    * PouType and PouElement have distinct pairs, like struct and enum types with their elements.
    */
   @Override
   public void actOnPouTypeBegin(PouType pouType) {
      // empty base implementation
   }

   @Override
   public void actOnPouTypeEnd(PouType pouType) {
      // empty base implementation
   }

   @Override
   public void actOnRealTypeBegin(RealType realType) {
      // empty base implementation
   }

   @Override
   public void actOnRealTypeEnd(RealType realType) {
      // empty base implementation
   }

   /**
    * RedefinedType pair; the base does not follow the redefinition to its underlying type.
    */
   @Override
   public void actOnRedefinedTypeBegin(RedefinedType redefinedType) {
      // empty base implementation
   }

   @Override
   public void actOnRedefinedTypeEnd(RedefinedType redefinedType) {
      // empty base implementation
   }

   @Override
   public void actOnStringTypeBegin(StringType stringType) {
      // empty base implementation
   }

   @Override
   public void actOnStringTypeEnd(StringType stringType) {
      // empty base implementation
   }

   /**
    * Struct elements have a pair separate from the struct type, so per-member work belongs here.
    */
   @Override
   public void actOnStructElementBegin(StructElement structElement) {
      // empty base implementation
   }

   @Override
   public void actOnStructElementEnd(StructElement structElement) {
      // empty base implementation
   }

   @Override
   public void actOnEnumElementBegin(EnumElement enumElement) {
      // empty base implementation
   }

   @Override
   public void actOnEnumElementEnd(EnumElement enumElement) {
      // empty base implementation
   }

   @Override
   public void actOnPouElementBegin(PouElement pouElement) {
      // empty base implementation
   }

   @Override
   public void actOnPouElementEnd(PouElement pouElement) {
      // empty base implementation
   }

   @Override
   public void actOnStructTypeBegin(StructType structType) {
      // empty base implementation
   }

   @Override
   public void actOnStructTypeEnd(StructType structType) {
      // empty base implementation
   }

   /**
    * SubrangeType pair; no check of the bounds' order is made here.
    */
   @Override
   public void actOnSubrangeTypeBegin(SubrangeType subRangeType) {
      // empty base implementation
   }

   @Override
   public void actOnSubrangeTypeEnd(SubrangeType subRangeType) {
      // empty base implementation
   }

   @Override
   public void actOnTimeOfDayTypeBegin(TimeOfDayType timeOfDayType) {
      // empty base implementation
   }

   @Override
   public void actOnTimeOfDayTypeEnd(TimeOfDayType timeOfDayType) {
      // empty base implementation
   }

   @Override
   public void actOnTimeTypeBegin(TimeType timeType) {
      // empty base implementation
   }

   @Override
   public void actOnTimeTypeEnd(TimeType timeType) {
      // empty base implementation
   }

   /**
    * TypeBlock pair; one call per block of type declarations, independent of the per-type hooks.
    */
   @Override
   public void actOnTypeBlockBegin(TypeBlock typeBlock) {
      // empty base implementation
   }

   @Override
   public void actOnTypeBlockEnd(TypeBlock typeBlock) {
      // empty base implementation
   }

   /**
    * Comment nodes get an empty pair, so by default comments have no effect on any visitor.
    */
   @Override
   public void actOnCommentBegin(Comment comment) {
      // empty base implementation
   }

   @Override
   public void actOnCommentEnd(Comment comment) {
      // empty base implementation
   }

   /**
    * Date, date-and-time and time-of-day literals each have their own empty pair, apart from
    * TimeLiteral.
    */
   @Override
   public void actOnDateLiteralBegin(DateLiteral dateLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnDateLiteralEnd(DateLiteral dateLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral dateAndTimeLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnDateAndTimeLiteralEnd(DateAndTimeLiteral dateAndTimeLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral timeOfDayLiteral) {
      // empty base implementation
   }

   @Override
   public void actOnTimeOfDayLiteralEnd(TimeOfDayLiteral timeOfDayLiteral) {
      // empty base implementation
   }

   /**
    * Receives the ISoftwareConfig interface rather than a model class, so an override works only
    * with what that interface exposes.
    */
   @Override
   public void actOnSoftwareConfigurationBegin(ISoftwareConfig softwareConfiguration) {
      // empty base implementation
   }

   @Override
   public void actOnSoftwareConfigurationEnd(ISoftwareConfig softwareConfiguration) {
      // empty base implementation
   }

   /**
    * InstanceInitializer pair, empty by default.
    */
   @Override
   public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer) {
      // empty base implementation
   }

   @Override
   public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer) {
      // empty base implementation
   }

   /**
    * Resource declaration pair; tasks and program configurations have their own hooks below.
    */
   @Override
   public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration iec61131ResourceDeclaration) {
      // empty base implementation
   }

   @Override
   public void actOnResourceDeclarationEnd(Iec61131ResourceDeclaration iec61131ResourceDeclaration) {
      // empty base implementation
   }

   /**
    * TaskConfiguration pair; its parameters reach the task config parameter hooks below.
    */
   @Override
   public void actOnTaskConfigurationBegin(TaskConfiguration taskConfiguration) {
      // empty base implementation
   }

   @Override
   public void actOnTaskConfigurationEnd(TaskConfiguration taskConfiguration) {
      // empty base implementation
   }

   /**
    * Takes a plain ParameterAssignment, unlike actOnTaskParameterAssignmentBegin, which takes a
    * TaskParameterAssignment; both pairs are empty here.
    */
   @Override
   public void actOnTaskConfigParamBegin(ParameterAssignment parameterAssign) {
      // empty base implementation
   }

   @Override
   public void actOnTaskConfigParamEnd(ParameterAssignment parameterAssign) {
      // empty base implementation
   }

   /**
    * Likewise takes a plain ParameterAssignment, while actOnProgramConfigParameterAssignmentBegin
    * takes a ProgramConfigParameterAssignment.
    */
   @Override
   public void actOnProgramConfigParamBegin(ParameterAssignment parameterAssign) {
      // empty base implementation
   }

   @Override
   public void actOnProgramConfigParamEnd(ParameterAssignment parameterAssign) {
      // empty base implementation
   }

   /**
    * ProgramConfiguration pair, empty by default.
    */
   @Override
   public void actOnProgramConfigurationBegin(ProgramConfiguration programConfiguration) {
      // empty base implementation
   }

   @Override
   public void actOnProgramConfigurationEnd(ProgramConfiguration programConfiguration) {
      // empty base implementation
   }

   /**
    * ConversionExpression pair, the last hook pair; conversions are not checked in this base
    * class.
    */
   @Override
   public void actOnConversionExpressionBegin(ConversionExpression conversionExpression) {
      // empty base implementation
   }

   @Override
   public void actOnConversionExpressionEnd(ConversionExpression conversionExpression) {
      // empty base implementation
   }

}
