/*
 * Turns the parse contexts of IEC 61131 declarations into symbol-table and type-table entries. The
 * public visit methods are entry points for declaration blocks and type names. They branch on the
 * grammar alternatives into resolve methods that return a VariableExtension, then attach the
 * resulting type reference and initializer to the created symbols. Block headers go through
 * beginVarBlock, which sets the symbol class and storage class fields that later symbol creation
 * reads, so a header must be handled before its entries. Anonymous types get generated names from
 * qualifyTypeName, using the top of typeDataStack, and are added to the type table; literals,
 * subranges and subscripts go to Iec61131BaseVisitor.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ASymbol;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.IVariableData;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.AType;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeBlock;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

/**
 * The Iec61131DeclVisitor contains all the methods to analyze declarations of the IEC 61131 program.
 *
 * This includes:
 * - data type declarations of the POUs,
 * - variable declarations of the POUS,
 * - data type definitions of the software configuration,
 * - instance specific initializations of the software configurations (VAR_CONFIG sections).
 */
public class Iec61131DeclVisitor
   {
   
   /**
    * Identifier text, matched ignoring case, that makes resolveTypeNameNode build the built-in
    * diagnostic structure type instead of a plain named reference.
    */
   private static String diagItemName = "diagitem";
   /**
    * Element names used by createDiagItemElements; the enabled element is named from enabledName,
    * while its implicit type name is qualified with enableName.
    */
   private static String valueName = "value";
   private static String enableName = "enable";
   private static String enabledName = "enabled";
   private static String instanceIdName = "instanceID";
   /**
    * Lowercase prefix that resolveTypeToken strips to mark a reference failsafe; the substring(4)
    * there relies on this prefix being four characters long.
    */
   private static String safePrefix = "safe";
   /**
    * Short date and time spellings and their full names; resolveTypeToken replaces tod and dt,
    * matched ignoring case, with the full uppercase names.
    */
   private static String todName = "tod";
   private static String timeOfDayName = "TIME_OF_DAY";
   private static String dateAndTimeName = "DATE_AND_TIME";
   private static String dtName = "dt";
   /**
    * Qualifier keywords that beginVarBlock compares, ignoring case, against the first one or two
    * children of a block to choose the storage class.
    */
   private static String constantQualifier = "constant";
   private static String retainQualifier = "retain";
   private static String persistentQualifier = "persistent";
   private static String nonRetainQualifier = "non_retain";

   /**
    * Both tables are written to directly by the declaration methods, so they must be set through
    * the constructor or the setters before any visit method runs.
    */
   private TypeTable typeTable = null;
   /**
    * Qualifier for the implicit type names of ordinary variable declarations;
    * registerTypeReference pushes it as the frame that qualifyTypeName reads.
    */
   private String pouName = null;
   /**
    * Name of the structure type being declared; declareType sets it before resolving the elements,
    * and it is not reset afterwards.
    */
   private String currentTypeName = null;
   /**
    * Shared state written by beginVarBlock and read when symbols are created, so each block's
    * header must be processed before its entries.
    */
   private StorageClassEnum storageClass = null;
   private SymbolClassEnum symbolClass = null;
   private SymbolTable symbolTable = null;
   /**
    * Stack of name qualifiers; the top entry gives the middle part of names built by
    * qualifyTypeName, and every push in this class is paired with a pop in the same method.
    */
   private LinkedList<InternalTypeData> typeDataStack = new LinkedList<Iec61131DeclVisitor.InternalTypeData>();
   /**
    * Element list of the diagnostic structure, built once by createDiagItemElements and then
    * reused for every diagnostic structure type this visitor creates.
    */
   private Vector<StructElement> diagItemElements = null;
   /**
    * Passed to every Iec61131BaseVisitor created here and to the synthetic tokens of the
    * diagnostic elements.
    */
   private final String fileName;
   
   /**
    * Sets only the file name; the tables, unit name and symbol class must still be set through the
    * setters before visiting.
    */
   public Iec61131DeclVisitor(final String fileName)
      {
      this.fileName = fileName;
      }

   /**
    * Sets all shared state at once, so a visitor built this way can visit a unit's declarations
    * directly.
    */
   public Iec61131DeclVisitor(final String fileName, String pouName,
                              SymbolClassEnum symbolClass, TypeTable typeTable,
                              SymbolTable symbolTable)
      {
      this.fileName = fileName;
      this.pouName = pouName;
      this.symbolClass = symbolClass;
      this.typeTable = typeTable;
      this.symbolTable = symbolTable;
      }
   
   public void setPouName(String pouName)
      {
      this.pouName = pouName;
      }
   
   public void setTypeTable(TypeTable typeTable)
      {
      this.typeTable = typeTable;
      }
   
   public void setSymbolTable(SymbolTable symbolTable)
      {
      this.symbolTable = symbolTable;
      }
   
   /**
    * beginVarBlock also calls this for every block header that supplies a non-null class, so the
    * value set here lasts only until the next such block.
    */
   public void setSymbolClass(SymbolClassEnum symbolClass)
      {
      this.symbolClass = symbolClass;
      }
   
   /*
    * Data Type Declarations
    */
   public void visitParseDataType(IEC61131Parser.ParseDataTypeContext ctx)
      {
      // A context without a nested data type declaration has no effect.
      if (ctx.dataTypeDecl() != null)
         {
         declareDataTypes(ctx.dataTypeDecl());
         }
      }
   
   private void declareDataTypes(IEC61131Parser.DataTypeDeclContext context)
      {
      CToken startToken = (CToken)context.TYPE().getSymbol();
      CToken endToken = (CToken)context.END_TYPE().getSymbol();
      // TYPE blocks also register a VarBlock in the symbol table and set the storage class from
      // the text after TYPE; the array branch of declareType creates symbols with these classes.
      beginVarBlock(startToken, endToken, SymbolClassEnum.UNDEFINED, context);
      // The TypeBlock records the TYPE to END_TYPE span in the type table before any of its types
      // are added.
      typeTable.addTypeBlock(new TypeBlock(startToken, endToken));
      for (IEC61131Parser.TypeDeclContext typeDecl : context.typeDecl())
         {
         declareType(typeDecl);
         }
      }
   
   private void declareType(IEC61131Parser.TypeDeclContext context)
      {
      // Each alternative resolves the right-hand side and registers it under the declared name,
      // unqualified; TYPE Speed : INT; END_TYPE yields a RedefinedType named Speed wrapping the
      // reference to INT.
      if (context.simpleSpecInit() != null)
         {
         VariableExtension extension = resolveSimpleSpecInit(context.simpleSpecInit());
         registerTypeSpecification(extension, (CToken)context.IDENTIFIER().getSymbol());
         }
      else if (context.enumeratedSpecInit() != null)
         {
         VariableExtension extension = resolveEnumeratedSpecInit(context.enumeratedSpecInit());
         registerTypeSpecification(extension, (CToken)context.IDENTIFIER().getSymbol());
         }
      else if (context.structureSpec() != null)
         {
         // Must be set before resolveStructureSpec, because resolveStructureElement qualifies each
         // element type with it; for TYPE Point : STRUCT x : INT; END_STRUCT the element type is
         // named __Point_impl_x.
         currentTypeName = context.IDENTIFIER().getSymbol().getText();
         VariableExtension extension = resolveStructureSpec(context.structureSpec());
         registerTypeSpecification(extension, (CToken)context.IDENTIFIER().getSymbol());
         }
      else if (context.subrangeSpecInit() != null)
         {
         VariableExtension extension = resolveSubrangeSpecInit(context.subrangeSpecInit());
         registerTypeSpecification(extension, (CToken)context.IDENTIFIER().getSymbol());
         }
      else if (context.arraySpecInit() != null)
         {
         // Array type declarations also create a symbol named after the type itself, with the
         // block's current symbol and storage class, and add it to the symbol table.
         VariableExtension extension = resolveArraySpecInit(context.arraySpecInit());
         AType typeSpecification = extension.getTypeSpecification();
         CToken typeToken = (CToken)context.IDENTIFIER().getSymbol();
         Vector<IVariableData> variables = new Vector<IVariableData>();
         variables.add(createVariable(typeToken));
         TypeReference declarationType;
         // With no anonymous specification, when the spec only names an existing type, or with no
         // unit name, the array is registered under its declared name. The symbol then refers to
         // that name, or to the named type when there is no specification.
         if (typeSpecification == null || pouName == null)
            {
            registerTypeSpecification(extension, typeToken);
            declarationType = typeSpecification != null ? new TypeReference(typeToken) : extension.getDeclarationType();
            }
         else
            {
            // Inside a unit, the anonymous array is registered under a qualified name; TYPE Buf :
            // ARRAY[0..3] OF INT in unit Main is named __Main_impl_Buf.
            declarationType = registerTypeReference(typeSpecification, variables, null);
            }
         assignDeclaredType(variables, declarationType, extension.getInitializer(), null);
         }
      }
   
   private VariableExtension resolveStructureSpec(IEC61131Parser.StructureSpecContext context)
      {
      VariableExtension ve = null;
      // STRUCT ... END_STRUCT gives a new StructType. A named structure with an initializer
      // becomes a RedefinedType wrapping that name, and its initializer stays in the extension for
      // registerTypeSpecification to attach.
      if (context.structureDecl() != null)
         {
         ve = resolveStructureDecl(context.structureDecl()); 
         }
      else if (context.initializedStructure() != null)
         {
         ve = resolveInitializedStructure(context.initializedStructure());
         AType typeSpecification = new RedefinedType();
         TypeReference reference = ve.getDeclarationType();
         final RedefinedType redefinedType = (RedefinedType)typeSpecification;
         redefinedType.setRedefinedType(reference);
         // The wrapper takes the location of the referenced name, so diagnostics about it point at
         // the source text.
         typeSpecification.setLocation(reference.getLocation());
         ve.setTypeSpecification(typeSpecification);
         }
      else
         {
         throw new InternalCompilerException("unexpected type declaration.");
         }
      return ve;
      }

   private VariableExtension resolveStructureDecl(IEC61131Parser.StructureDeclContext context)
      {
      VariableExtension ve;
      SourceLocation location = new SourceLocation();
      // The specification location spans from the STRUCT keyword to END_STRUCT; elements are added
      // in source order.
      location.composeCoordinates(((CToken)context.STRUCT().getSymbol()).getSourceLocation(), ((CToken)context.END_STRUCT().getSymbol()).getSourceLocation());
      StructType structType = new StructType();
      structType.setSpecificationCoordinates(location);
      
      for (IEC61131Parser.StructureElementDeclContext ctx : context.structureElementDecl())
         {
         final StructElement structureElement = resolveStructureElement(ctx);
         structType.addElement(structureElement);
         }

      ve = new VariableExtension();
      ve.setTypeSpecification(structType);
      return ve;
      }

   private StructElement resolveStructureElement(IEC61131Parser.StructureElementDeclContext context)
      {
      VariableExtension ve;
      // Element alternatives resolve as in variable declarations; an unknown alternative is an
      // internal error, so ve is never null below.
      if (context.simpleSpecInit() != null)
         {
         ve = resolveSimpleSpecInit(context.simpleSpecInit());
         }
      else if (context.subrangeSpecInit() != null)
         {
         ve = resolveSubrangeSpecInit(context.subrangeSpecInit());
         }
      else if (context.enumeratedSpecInit() != null)
         {
         ve = resolveEnumeratedSpecInit(context.enumeratedSpecInit());
         }
      else if (context.arraySpecInit() != null)
         {
         ve = resolveArraySpecInit(context.arraySpecInit());
         }
      else if (context.initializedStructure() != null)
         {
         ve = resolveInitializedStructure(context.initializedStructure());
         }
      else
         {
         throw new InternalCompilerException("unexpected type declaration.");
         }
      
      AType typeSpecification = ve.getTypeSpecification();
      // An element given only by a named type gets its own RedefinedType wrapper, so every element
      // has a distinct type-table entry that can carry its own initializer.
      if (typeSpecification == null)
         {
         typeSpecification = new RedefinedType();
         final TypeReference reference = ve.getDeclarationType();
         if (reference == null)
            {
            // Every alternative above either sets a specification or a declaration type, so
            // reaching this means the extension is empty.
            throw new InternalCompilerException("could not find reference type.");
            }
         final RedefinedType redefinedType = (RedefinedType)typeSpecification;
         redefinedType.setRedefinedType(reference);
         typeSpecification.setLocation(reference.getLocation());
         }

      ABaseInitializer initializer = ve.getInitializer();
      // The element's initializer is stored on its implicit type, not on the StructElement.
      if (initializer != null)
         {
         typeSpecification.setInitializer(initializer);
         }

      typeSpecification.setImplicit(true);

      CToken elementToken = (CToken)context.IDENTIFIER().getSymbol();

      // Temporary frame so qualifyTypeName uses the enclosing structure's name; it is popped at
      // once, leaving the stack as it was.
      typeDataStack.push(new InternalTypeData(currentTypeName));
      String typeName = qualifyTypeName(elementToken.getText());
      typeDataStack.pop();
      
      typeSpecification.setTypeName(typeName);
      final StructElement structElement = new StructElement(elementToken);
      // The element refers to its type by the qualified name, with the location of the type
      // specification.
      final TypeReference typeReference = new TypeReference(typeName);
      typeReference.setLocation(typeSpecification.getLocation());
      structElement.setTypeReference(typeReference);
      // Each element type enters the type table here, before the caller adds the StructType that
      // contains it.
      typeTable.add(typeSpecification);
      
      return structElement;
      }

   /*
    * Function Variable Declarations
    */
   public void visitFunctionVarDecls(IEC61131Parser.FunctionVarDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // FUNCTION variable blocks use class TEMPORARY, so createVariable builds TemporaryVariable
      // symbols for them.
      beginVarBlock(startToken, endToken, SymbolClassEnum.TEMPORARY, context);
      for (IEC61131Parser.Var2InitDeclContext var2InitDecl : context.var2InitDecl()) 
         {
         declareVar2InitDecl(var2InitDecl);
         }
      }

   private void declareVar2InitDecl(IEC61131Parser.Var2InitDeclContext ctx)
      {
      // A context matching none of the alternatives declares nothing.
      if (ctx.var1InitDecl() != null)
         {
         declareVar1InitDecl(ctx.var1InitDecl());
         }
      else if (ctx.arrayVarInitDecl() != null)
         {
         declareArrayVarInitDecl(ctx.arrayVarInitDecl());
         }
      else if (ctx.structuredVarInitDecl() != null)
         {
         declareStructuredVarInitDecl(ctx.structuredVarInitDecl());
         }
      else if (ctx.stringVarDecl() != null)
         {
         declareStringVarDecl(ctx.stringVarDecl());
         }
      }
   
   private void declareVar1InitDecl(IEC61131Parser.Var1InitDeclContext context)
      {
      VariableExtension extension;
      // resolveSimpleSpecInit sets only a declaration type, whereas the subrange and enumerated
      // alternatives produce anonymous specifications that are named below.
      if (context.simpleSpecInit() != null)
         {
         extension = resolveSimpleSpecInit(context.simpleSpecInit());
         }
      else if (context.subrangeSpecInit() != null)
         {
         extension = resolveSubrangeSpecInit(context.subrangeSpecInit());
         }
      else if (context.enumeratedSpecInit() != null)
         {
         extension = resolveEnumeratedSpecInit(context.enumeratedSpecInit());
         }
      else
         {
         throw new InternalCompilerException("unexpected type declaration.");
         }
      
      final AType typeSpecification = extension.getTypeSpecification();
      Vector<IVariableData> variables = createVariables(context.var1List());
      // The anonymous type is named after the first listed variable and shared by all; a, b :
      // (RED, GREEN); in unit Main gives __Main_impl_a for both a and b.
      if (typeSpecification != null)
         {
         TypeReference reference = registerTypeReference(typeSpecification, variables, null);
         extension.setDeclarationType(reference);
         }
      
      // The same reference and initializer instance are assigned to every listed variable.
      assignDeclaredType(variables, extension.getDeclarationType(), extension.getInitializer(), null);
      }

   private void declareExtensionVar(IEC61131Parser.ExtensionVarDeclContext ctx)
      {
      VariableExtension ve;
      if (ctx.simpleSpecInit() != null)
         {
         ve = resolveSimpleSpecInit(ctx.simpleSpecInit());
         }
      else if (ctx.subrangeSpecInit() != null)
         {
         ve = resolveSubrangeSpecInit(ctx.subrangeSpecInit());
         }
      else if (ctx.enumeratedSpecInit() != null)
         {
         ve = resolveEnumeratedSpecInit(ctx.enumeratedSpecInit());
         }
      else
         {
         throw new InternalCompilerException("unexpected type declaration.");
         }
      
      // Only the declaration type of the resolved extension reaches the extension variable, and it
      // is added to the symbol table here, since createExtensionVariable does not add it.
      ExtensionVariable extVar = createExtensionVariable(ctx.extensionList());
      extVar.setDeclaredType(ve.getDeclarationType());
      symbolTable.add(extVar);
      }

   private ExtensionVariable createExtensionVariable(IEC61131Parser.ExtensionListContext ctx)
      {
      // The extension list carries three identifiers in order: the variable name, the extension
      // type and the name being extended.
      CToken nameToken = (CToken)ctx.IDENTIFIER(0).getSymbol();
      ExtensionVariable variable = new ExtensionVariable(nameToken.getText(), nameToken);

      // Symbol and storage class come from the enclosing block header, set earlier by
      // beginVarBlock.
      variable.setSymbolClass(symbolClass);
      variable.setStorageClass(storageClass);
      
      final String extensionType = ctx.IDENTIFIER(1).getSymbol().getText();
      final String extensionOf = ctx.IDENTIFIER(2).getSymbol().getText();

      variable.setExtensionType(extensionType);
      variable.setExtensionOf(extensionOf);
      // Extension variables request an input location; no location prefix is read for them.
      final UnspecifiedIOLocation ioLocation = new UnspecifiedIOLocation();
      ioLocation.setDesiredLocationType(LocationTypeEnum.INPUT_LOCATION);
      variable.setIOLocation(ioLocation);
      return variable;
      }

   private Vector<IVariableData> createVariables(IEC61131Parser.Var1ListContext context)
      {
      final Vector<IVariableData> variables = new Vector<IVariableData>();
      // One symbol per identifier, in source order; createVariable also adds each one to the
      // symbol table.
      for (TerminalNode node : context.IDENTIFIER())
         {
         ASymbol variable = createVariable((CToken)node.getSymbol());
         variables.add(variable);
         }
      return variables;
      }
   
   private void declareArrayVarInitDecl(IEC61131Parser.ArrayVarInitDeclContext ctx)
      {
      VariableExtension ve = resolveArraySpecInit(ctx.arraySpecInit());
      final Vector<IVariableData> variables = createVariables(ctx.var1List());
      AType typeSpecification = ve.getTypeSpecification();
      TypeReference reference;
      // An anonymous array is named after the first variable; an array spec that only names a type
      // yields its reference directly.
      if (typeSpecification != null)
         {
         reference = registerTypeReference(typeSpecification, variables, null);
         }
      else
         {
         reference = ve.getDeclarationType();
         }
      assignDeclaredType(variables, reference, ve.getInitializer(), null);
      }

   private void declareStructuredVarInitDecl(IEC61131Parser.StructuredVarInitDeclContext ctx)
      {
      // Variables are created here before the structure name is resolved, unlike most other
      // declarations, where the type is resolved first.
      Vector<IVariableData> variables = createVariables(ctx.var1List());
      VariableExtension ve = resolveInitializedStructure(ctx.initializedStructure());
      assignDeclaredType(variables, ve.getDeclarationType(), ve.getInitializer(), null);
      }

   private void declareStringVarDecl(IEC61131Parser.StringVarDeclContext ctx)
      {
      // Any string literal initializer from resolveStringSpec is shared by every listed variable.
      Vector<IVariableData> variables = createVariables(ctx.var1List());
      VariableExtension ve = resolveStringSpec(ctx.stringSpec());
      assignDeclaredType(variables, ve.getDeclarationType(), ve.getInitializer(), null);
      }

   private void declareIncomplLocatedVarDecl(IEC61131Parser.IncomplLocatedVarDeclContext ctx)
      {
      // The incomplete location list yields exactly one mapped variable, already added to the
      // symbol table; this declaration form carries no initializer.
      Vector<IVariableData> variables = createMappedVariables(ctx.incomplLocationList());
      VariableExtension ve = resolveVarSpec(ctx.varSpec());
      AType typeSpecification = ve.getTypeSpecification();
      TypeReference reference;
      if (typeSpecification != null)
         {
         reference = registerTypeReference(typeSpecification, variables, null);
         }
      else
         {
         reference = ve.getDeclarationType();
         }
      assignDeclaredType(variables, reference, null, null);
      }

   private VariableExtension resolveVarSpec(IEC61131Parser.VarSpecContext context)
      {
      VariableExtension ve = new VariableExtension();
      AType typeSpecification = null;
      // Exactly one alternative sets a result: a named type becomes the declaration type, while
      // structured alternatives become a specification for the caller to register.
      if (context.nonGenericTypeName() != null)
         {
         TypeReference reference = resolveNonGenericTypeName(context.nonGenericTypeName());
         ve.setDeclarationType(reference);
         }
      else if (context.subrangeSpec() != null)
         {
         typeSpecification = resolveSubrangeSpec(context.subrangeSpec());
         }
      else if (context.enumeratedSpec() != null)
         {
         typeSpecification = resolveEnumeratedSpec(context.enumeratedSpec());
         }
      else if (context.arraySpec() != null)
         {
         typeSpecification = resolveArraySpec(context.arraySpec());
         }
      else if (context.STRING() != null || context.WSTRING() != null)
         {
         CToken token = (CToken)(context.STRING() != null ? context.STRING() : context.WSTRING()).getSymbol();
         CToken parenToken;
         if (context.LPAREN() != null)
            {
            // Integer.parseInt accepts only plain decimal digits, so a length literal written any
            // other way throws NumberFormatException.
            Token lengthToken = context.integerLiteral().INTEGER_LITERALS().getSymbol();
            typeSpecification = new StringType(token);
            ((StringType)typeSpecification).setMaximumLength(Integer.parseInt(lengthToken.getText()));
            parenToken = (CToken)context.RPAREN().getSymbol();
            typeSpecification.setTextCoordinates(token, parenToken);
            if (context.STRING() != null)
               {
               ((StringType)typeSpecification).setTypeQualifier(TypeEnumeration.STRING);
               }
            else if (context.WSTRING() != null)
               {
               ((StringType)typeSpecification).setTypeQualifier(TypeEnumeration.WSTRING);
               }
            }
         }
      ve.setTypeSpecification(typeSpecification);
      return ve;
      }

   private void declareFbNameDecl(IEC61131Parser.FbNameDeclContext context)
      {
      Vector<IVariableData> variables = createVariables(context.var1List());
      
      StructureInitializer initializer = null;
      // The structure initializer is optional and, when present, is shared by every listed
      // instance.
      if (context.ASSIGN() != null)
         {
         initializer = resolveStructureInit(context.structureInit());         
         }

      // IDENTIFIER names the function block type, so every listed variable is declared with a
      // reference built from that token.
      CToken nameToken = (CToken)context.IDENTIFIER().getSymbol();
      
      assignDeclaredType(variables, new TypeReference(nameToken), initializer, null);
      }

   /*
    * Input/Output Variable Declarations
    */
   public void visitIoVarDecls(IEC61131Parser.IoVarDeclsContext ctx)
      {
      // Only one of the three block kinds is present in a context; none matching has no effect.
      if (ctx.inputDecls() != null)
         {
         visitInputDecls(ctx.inputDecls());
         }
      else if (ctx.outputDecls() != null)
         {
         declareOutputDecls(ctx.outputDecls());
         }
      else if (ctx.inputOutputDecls() != null)
         {
         declareInputOutputDecls(ctx.inputOutputDecls());
         }
      }

   private void declareInputOutputDecls(IEC61131Parser.InputOutputDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR_IN_OUT().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // In-out entries take class IN_OUT regardless of whether they are ordinary declarations or
      // function block instances.
      beginVarBlock(startToken, endToken, SymbolClassEnum.IN_OUT, context);
      for (IEC61131Parser.VarDeclContext varInOutDecl : context.varDecl())
         {
         declareVarDecl(varInOutDecl);
         }
      }
   
   private void declareVarDecl(IEC61131Parser.VarDeclContext ctx)
      {
      // In-out entries accept the temporary-style alternatives or function block instances;
      // anything else declares nothing.
      if (ctx.tempVarDecl() != null)
         {
         declareTempVarDecl(ctx.tempVarDecl());
         }
      else if (ctx.fbNameDecl() != null)
         {
         declareFbNameDecl(ctx.fbNameDecl());
         }
      }
   
   private void declareOutputDecls(IEC61131Parser.OutputDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR_OUTPUT().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // Output entries use the same varInitDecl alternatives as input and local blocks.
      beginVarBlock(startToken, endToken, SymbolClassEnum.OUTPUT, context);
      for (IEC61131Parser.VarInitDeclContext varOutDecl : context.varInitDecl())
         {
         declareVarInitDecl(varOutDecl);
         }
      }

   public void visitInputDecls(IEC61131Parser.InputDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR_INPUT().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // Input blocks also allow edge declarations, handled by declareEdgeVar.
      beginVarBlock(startToken, endToken, SymbolClassEnum.INPUT, context);
      for (IEC61131Parser.InputDeclContext varInDecl : context.inputDecl())
         {
         declareInputDecl(varInDecl);
         }
      }

   private void declareInputDecl(IEC61131Parser.InputDeclContext ctx)
      {
      if (ctx.varInitDecl() != null)
         {
         declareVarInitDecl(ctx.varInitDecl());
         }
      else if (ctx.edgeDecl() != null)
         {
         declareEdgeVar(ctx.edgeDecl());
         }
      }
   
   /**
    * Shared by input, output and local blocks; the symbol class set by the enclosing header
    * decides what kind of symbol each entry becomes.
    */
   private void declareVarInitDecl(IEC61131Parser.VarInitDeclContext context)
      {
      if (context.var1InitDecl() != null)
         {
         declareVar1InitDecl(context.var1InitDecl());
         }
      else if (context.arrayVarInitDecl() != null)
         {
         declareArrayVarInitDecl(context.arrayVarInitDecl());
         }
      else if (context.structuredVarInitDecl() != null)
         {
         declareStructuredVarInitDecl(context.structuredVarInitDecl());
         }
      else if (context.fbNameDecl() != null)
         {
         declareFbNameDecl(context.fbNameDecl());
         }
      else if (context.stringVarDecl() != null)
         {
         declareStringVarDecl(context.stringVarDecl());
         }
      else if (context.extensionVarDecl() != null)
         {
         declareExtensionVar(context.extensionVarDecl());
         }
      }

   private void declareEdgeVar(IEC61131Parser.EdgeDeclContext context)
      {
      CToken token = null;
      TypeReference reference = null;
      boolean failsafe = false;
      
      // Edge variables can only be BOOL or SAFEBOOL; any other type keyword is an internal error.
      if (context.BOOL() != null)
         {
         token = (CToken)context.BOOL().getSymbol();
         }
      else if (context.SAFEBOOL() != null)
         {
         // SAFEBOOL only marks the reference failsafe; the type name stays BOOL.
         failsafe = true;
         token = (CToken)context.SAFEBOOL().getSymbol();
         }
      else
         {
         throw new InternalCompilerException("unexpected edge variable type");
         }
      
      // NONE is always replaced or an exception is thrown, so only RISING or FALLING reach
      // assignDeclaredType.
      EdgeClassEnum edgeClass = EdgeClassEnum.NONE;
      
      if (context.R_EDGE() != null)
         {
         edgeClass = EdgeClassEnum.RISING;
         }
      else if (context.F_EDGE() != null)
         {
         edgeClass = EdgeClassEnum.FALLING;
         }
      else
         {
         throw new InternalCompilerException("unexpected edge token");
         }
         
      final Vector<IVariableData> variables = createVariables(context.var1List());
      // The reference is named BOOL in both cases and takes its text coordinates from the type
      // keyword.
      reference = new TypeReference("BOOL");
      reference.setTextCoordinates(token);
      reference.setFailsafe(failsafe);
      
      // Passing the edge class relies on createVariables, whose entries are all ASymbol instances
      // as the cast in assignDeclaredType requires.
      assignDeclaredType(variables, reference, null, edgeClass);
      }

   /*
    * Other Variable Declarations
    */
   public void visitOtherVarDecls(IEC61131Parser.OtherVarDeclsContext ctx)
      {
      // Only one of the three block kinds is present; none matching has no effect.
      if (ctx.externalVarDecls() != null)
         {
         declareExternalVarDecls(ctx.externalVarDecls());
         }
      else if (ctx.varDecls() != null)
         {
         declareVarDecls(ctx.varDecls());
         }
      else if (ctx.tempVarDecls() != null)
         {
         declareTempVarDecls(ctx.tempVarDecls());
         }
      }

   private void declareExternalVarDecls(IEC61131Parser.ExternalVarDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR_EXTERNAL().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // External declarations get class EXTERNAL before their entries are declared.
      beginVarBlock(startToken, endToken, SymbolClassEnum.EXTERNAL, context);
      for (IEC61131Parser.ExternalVarDeclContext externalVarDecl : context.externalVarDecl())
         {
         declareExternalVarDecl(externalVarDecl);
         }
      }

   private void declareExternalVarDecl(IEC61131Parser.ExternalVarDeclContext context)
      {
      // Exactly one variable, named by the first identifier, created before the type so
      // registerTypeReference can name an anonymous type after it.
      Vector<IVariableData> variables = new Vector<IVariableData>();
      final CToken nameToken = (CToken)context.IDENTIFIER(0).getSymbol();
      ASymbol variable = createVariable(nameToken);
      variables.add(variable);
      TypeReference reference = null;
      AType typeSpecification = null;
      if (context.nonGenericTypeName() != null)
         {
         reference = resolveNonGenericTypeName(context.nonGenericTypeName());
         }
      else if (context.subrangeSpec() != null)
         {
         typeSpecification = resolveSubrangeSpec(context.subrangeSpec());
         }
      else if (context.enumeratedSpec() != null)
         {
         typeSpecification = resolveEnumeratedSpec(context.enumeratedSpec());
         }
      else if (context.arraySpec() != null)
         {
         typeSpecification = resolveArraySpec(context.arraySpec());
         }
      else if (context.IDENTIFIER(1) != null)
         {
         // The second identifier is a fallback type name; if no alternative matches, the variable
         // receives a null declared type.
         reference = new TypeReference((CToken)context.IDENTIFIER(1).getSymbol());
         }
      
      // Subrange, enumerated and array specifications are registered under the variable's
      // qualified name, replacing the still null reference.
      if (typeSpecification != null)
         {
         reference = registerTypeReference(typeSpecification, variables, null);
         }
      
      assignDeclaredType(variables, reference, null, null);
      }

   private void declareVarDecls(IEC61131Parser.VarDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // VAR blocks give class LOCAL; entries can be ordinary declarations or incompletely located
      // variables.
      beginVarBlock(startToken, endToken, SymbolClassEnum.LOCAL, context);
      for (IEC61131Parser.VarDecl1Context varDecl1 : context.varDecl1())
         {
         declareVarDecl1(varDecl1);
         }
      }
   
   private void declareVarDecl1(IEC61131Parser.VarDecl1Context context)
      {
      if (context.varInitDecl() != null)
         {
         declareVarInitDecl(context.varInitDecl());
         }
      else if (context.incomplLocatedVarDecl() != null)
         {
         declareIncomplLocatedVarDecl(context.incomplLocatedVarDecl());
         }
      }

   private void declareTempVarDecls(IEC61131Parser.TempVarDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR_TEMP().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // VAR_TEMP gives class TEMPORARY, so entries become TemporaryVariable symbols.
      beginVarBlock(startToken, endToken, SymbolClassEnum.TEMPORARY, context);
      for (IEC61131Parser.TempVarDeclContext tempVarDecl : context.tempVarDecl())
         {
         declareTempVarDecl(tempVarDecl);
         }
      }

   private void declareTempVarDecl(IEC61131Parser.TempVarDeclContext context)
      {
      // Same alternatives as declareVar2InitDecl; function block instances are not accepted here.
      if (context.var1InitDecl() != null)
         {
         declareVar1InitDecl(context.var1InitDecl());
         }
      else if (context.arrayVarInitDecl() != null)
         {
         declareArrayVarInitDecl(context.arrayVarInitDecl());
         }
      else if (context.structuredVarInitDecl() != null)
         {
         declareStructuredVarInitDecl(context.structuredVarInitDecl());
         }
      else if (context.stringVarDecl() != null)
         {
         declareStringVarDecl(context.stringVarDecl());
         }
      }

   /*
    * Global Variable Declarations
    */
   public void visitGlobalVarDecls(IEC61131Parser.GlobalVarDeclsContext context)
      {
      CToken startToken = (CToken)context.VAR_GLOBAL().getSymbol();
      CToken endToken = (CToken)context.END_VAR().getSymbol();
      // Passing null keeps whatever symbol class an earlier block or setter left; only the storage
      // class is refreshed from the qualifiers.
      beginVarBlock(startToken, endToken, null, context);
      for (IEC61131Parser.GlobalVarDeclContext varGlobalDecl : context.globalVarDecl())
         {
         declareGlobalVarDecl(varGlobalDecl);
         }
      }
   
   private void declareGlobalVarDecl(IEC61131Parser.GlobalVarDeclContext ctx)
      {
      VariableExtension ve = null;
      // Global entries accept only the located specification form; anything else is an internal
      // error.
      if (ctx.locatedVarSpecInit() != null)
         {
         ve = resolveLocatedVarSpecInit(ctx.locatedVarSpecInit());
         }
      else 
         {
         throw new InternalCompilerException("unexpected type declaration.");
         }

      AType typeSpecification = ve.getTypeSpecification();
      // The type is resolved before the variables exist, so a diagnostic structure type can enter
      // the type table before these symbols do.
      Vector<IVariableData> variables = createGlobalVariables(ctx.globalVarSpec());
      if (variables == null)
         {
         // createGlobalVariables returns null when the entry matches none of its three name forms.
         throw new InternalCompilerException("Could not find variable list.");
         }
     
      TypeReference reference;
      if (typeSpecification != null)
         {
         // An anonymous type is named after the first global in the list and shared by all of
         // them.
         reference = registerTypeReference(typeSpecification, variables, null);
         }
      else
         {
         reference = ve.getDeclarationType();
         }
   
      assignDeclaredType(variables, reference, ve.getInitializer(), null);
      }

   /*
    * software configuration
    */
   public List<InstanceInitializer> visitInstanceSpecificInits(IEC61131Parser.InstanceSpecificInitsContext context)
      {
      // One initializer per VAR_CONFIG entry, in source order; they are returned rather than
      // stored.
      List<InstanceInitializer> list = new ArrayList<InstanceInitializer>();
      for (IEC61131Parser.InstanceSpecificInitContext ctx : context.instanceSpecificInit())
         {
         list.add(declareInstanceSpecificInit(ctx));
         }
      return list;
      }
   
   private InstanceInitializer declareInstanceSpecificInit(IEC61131Parser.InstanceSpecificInitContext context)
      {
      // The reference starts from the first identifier, which names the configured instance.
      VariableReference varReference = new VariableReference((CToken)context.IDENTIFIER(0).getSymbol());
      
      Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
      // The loop starts after the first child; only identifier terminals and subscript lists
      // become segments, so separators and nested rule contexts such as the type specification are
      // skipped.
      List<ParseTree> subNodes = context.children.subList(1, context.children.size());
      for (ParseTree parseTree : subNodes)
         {
         if (parseTree instanceof TerminalNodeImpl)
            {
            TerminalNodeImpl terminalNode = (TerminalNodeImpl)parseTree;
            // token type of identifiers
            if (terminalNode.getSymbol().getType() == IEC61131Parser.IDENTIFIER)
               {
               NamedReferenceSegment namedSegment = new NamedReferenceSegment((CToken)terminalNode.getSymbol());
               varReference.addSegment(namedSegment);
               }
            }
         else if (parseTree instanceof IEC61131Parser.SubscriptListContext)
            {
            // Subscript expressions are turned into a segment by the base visitor.
            varReference.addSegment(baseVisitor.visitSubscrpitList((IEC61131Parser.SubscriptListContext)parseTree));
            }
         }
      
      // The InstanceInitializer is the only entry of the variable list, so registerTypeReference
      // and assignDeclaredType treat it as the declared item.
      final InstanceInitializer instanceInitializer = new InstanceInitializer();
      instanceInitializer.setReferencedVariable(varReference);
      
      Vector<IVariableData> variables = new Vector<IVariableData>();
      variables.add(instanceInitializer);
      
      VariableExtension ve = null;
      TypeReference declaredType = null;
      ABaseInitializer initializer = null;
      
      if (context.locatedVarSpecInit() != null)
         {
         ve = resolveLocatedVarSpecInit(context.locatedVarSpecInit());
         // resolveLocatedVarSpecInit throws rather than returning null, so ve is null only when
         // the entry has no located specification.
         if (ve != null)
            {
            declaredType = ve.getDeclarationType();
            initializer = ve.getInitializer();
            }
         }

      if (ve == null)
         {
         throw new InternalCompilerException("Could not find variable extension.");
         }
      
      AType typeSpecification = ve.getTypeSpecification();
      // An anonymous type is registered only when no named type was given, qualified with VAR_CFG
      // and the joined segment names instead of the unit name.
      if (typeSpecification != null && declaredType==null)
         {
         declaredType = registerTypeReference(typeSpecification, variables, "VAR_CFG");
         }
      
      assignDeclaredType(variables, declaredType, initializer, null);
      
      return instanceInitializer;
      }

   /*
    * Low Level Declarations
    */
   private Vector<IVariableData> createGlobalVariables(IEC61131Parser.GlobalVarSpecContext context)
      {
      // Returns null when the spec holds none of the three forms; the caller turns that into an
      // internal error.
      Vector<IVariableData> variables = null;
      if (context.var1List() != null)
         {
         variables = createVariables(context.var1List());
         }
      else if (context.incomplLocationList() != null)
         {
         variables = createMappedVariables(context.incomplLocationList());
         }
      else if (context.extensionList() != null)
         {
         // Extension variables are added to the symbol table here, since createExtensionVariable
         // leaves that to its caller.
         variables = new Vector<IVariableData>();
         ExtensionVariable extVar = createExtensionVariable(context.extensionList());
         variables.add(extVar);
         symbolTable.add(extVar);
         }
      return variables;
      }

   private Vector<IVariableData> createMappedVariables(IEC61131Parser.IncomplLocationListContext ctx)
      {
      Vector<IVariableData> variables = new Vector<IVariableData>();
      // The list always holds one mapped variable, named by the single identifier.
      CToken nameToken = (CToken)ctx.IDENTIFIER().getSymbol();
      MappedVariable mVar = new MappedVariable(nameToken.getText(), nameToken);

      // Symbol and storage class come from the enclosing block header, as for ordinary variables.
      mVar.setStorageClass(storageClass);
      mVar.setSymbolClass(symbolClass);
      
      // The variable enters the symbol table before its extension parameters and I/O location are
      // set on it.
      symbolTable.add(mVar);
      variables.add(mVar);
      
      // The optional extension name is stored as the text of each of its identifiers, in order.
      if (ctx.extensionName() != null)
         {
         List<String> extensionParameter = readExtensionName(ctx.extensionName());
         mVar.setExtensionParameter(extensionParameter);
         }
      
      final UnspecifiedIOLocation location = resolveIoLocation(ctx.pilzIoVarId());
      mVar.setIOLocation(location);
      return variables;
      }

   private List<String> readExtensionName(IEC61131Parser.ExtensionNameContext ctx)
      {
      List<String> extensionList = new Vector<String>();
      List<TerminalNode> identifiers = ctx.IDENTIFIER();
      for (TerminalNode terminalNode : identifiers)
         {
         extensionList.add(terminalNode.getSymbol().getText());
         }
      return extensionList;
      }

   private UnspecifiedIOLocation resolveIoLocation(IEC61131Parser.PilzIoVarIdContext ctx)
      {
      final UnspecifiedIOLocation location = new UnspecifiedIOLocation();

      final Token locationPrefix = ctx.LOCATION_PREFIX().getSymbol();
      if (locationPrefix.getText().compareToIgnoreCase("%I")==0)
         {
         location.setDesiredLocationType(LocationTypeEnum.INPUT_LOCATION);
         }
      else if (locationPrefix.getText().compareToIgnoreCase("%Q")==0)
         {
         location.setDesiredLocationType(LocationTypeEnum.OUTPUT_LOCATION);
         }
      return location;
      }

   private VariableExtension resolveLocatedVarSpecInit(IEC61131Parser.LocatedVarSpecInitContext context)
      {
      VariableExtension ve = null;
      // Six alternatives; an unknown one throws, so this never returns null.
      if (context.simpleSpecInit() != null)
         {
         ve = resolveSimpleSpecInit(context.simpleSpecInit());
         }
      else if (context.subrangeSpecInit() != null)
         {
         ve = resolveSubrangeSpecInit(context.subrangeSpecInit());
         }
      else if (context.enumeratedSpecInit() != null)
         {
         ve = resolveEnumeratedSpecInit(context.enumeratedSpecInit());
         }
      else if (context.arraySpecInit() != null)
         {
         ve = resolveArraySpecInit(context.arraySpecInit());
         }
      else if (context.initializedStructure() != null)
         {
         ve = resolveInitializedStructure(context.initializedStructure());
         }
      else if (context.stringSpec() != null)
         {
         ve = resolveStringSpec(context.stringSpec());
         }
      else
         {
         throw new InternalCompilerException("unexpected located variable.");
         }
      return ve;
      }

   private VariableExtension resolveSimpleSpecInit(IEC61131Parser.SimpleSpecInitContext context)
      {
      VariableExtension ve = new VariableExtension();
      // The type name becomes the declaration type and no specification is created, so callers
      // never register an implicit type for a simple spec.
      TypeReference reference = resolveNonGenericTypeName(context.nonGenericTypeName());
      ve.setDeclarationType(reference);
      
      // The initializer is optional; without ASSIGN the extension carries only the type reference.
      if (context.ASSIGN() != null)
         {
         Expression initialization;
         Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
         if (context.constants() != null)
            {
            UnaryOperator uop = null;
            // A leading sign wraps the literal in a UnaryExpression located from the sign to the
            // end of the literal; := -5 gives a minus expression over 5, while := 5 gives the
            // literal alone.
            if (context.MINUS() != null)
               {
               uop = new UnaryMinusOperator((CToken)context.MINUS().getSymbol());
               }
            else
               {
               if (context.PLUS() != null)
                  {
                  uop = new UnaryPlusOperator((CToken)context.PLUS().getSymbol());
                  }
               }

            ALiteral literal = baseVisitor.visitConstants(context.constants());
            if (uop != null)
               {
               Expression operand = Iec61131BaseVisitor.convertALiteralToExpression(literal);
               UnaryExpression uexpr = new UnaryExpression();
               uexpr.setOperator(uop);
               uexpr.setLocationCoordinates(uop.getLocation(), operand.getLocation());
               uexpr.setChildExpression(operand);
               initialization = uexpr;
               }
            else
               {
               initialization = Iec61131BaseVisitor.convertALiteralToExpression(literal);
               }

            // The expression is wrapped in a SingleElementInitializer that takes the expression's
            // location.
            ve.setInitializer(createSingleElementInitializer(initialization));
            }
         else if (context.enumeratedInitValue() != null)
            {
            // An enumerated value, such as a color constant, is also stored as a single-element
            // initializer.
            initialization = Iec61131BaseVisitor.convertALiteralToExpression(baseVisitor.visitEnumeratedInitValue(context.enumeratedInitValue()));
            ve.setInitializer(createSingleElementInitializer(initialization));
            }
         }

      return ve;
      }

   private VariableExtension resolveArraySpecInit(IEC61131Parser.ArraySpecInitContext context)
      {
      VariableExtension ve = new VariableExtension();
      ArrayType arrayType = resolveArraySpec(context.arraySpec());
      // An array spec that is only a type name yields a declaration type, which resolveArraySpec
      // keeps in the element type slot; otherwise the anonymous ArrayType must be registered by
      // the caller.
      if (context.arraySpec().IDENTIFIER() != null)
         {
         ve.setDeclarationType(arrayType.getElementTypeReference());
         }
      else
         {
         ve.setTypeSpecification(arrayType);
         }
      // The initializer is optional and is resolved as a bracketed list.
      if (context.ASSIGN() != null)
         {
         ABaseInitializer initializer = resolveArrayInit(context.arrayInit());
         ve.setInitializer(initializer);
         }
      return ve;
      }
   
   private ArrayType resolveArraySpec(IEC61131Parser.ArraySpecContext context)
      {
      ArrayType arrayType = new ArrayType();
      
      // For a named array type, the reference to that type is kept in the element type reference,
      // together with its location, and no subranges are added.
      if (context.IDENTIFIER() != null)
         {
         TypeReference reference = resolveTypeNameNode(context.IDENTIFIER());
         arrayType.setElementTypeReference(reference);
         arrayType.setLocation(reference.getLocation());
         }
      else 
         {
         // One Range per dimension, in source order; ARRAY[0..3, 1..2] OF INT gives two ranges and
         // element type int, with text coordinates spanning the whole spec.
         for (IEC61131Parser.SubrangeContext ctx : context.subrange())
            {
            Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
            Range range = baseVisitor.visitSubrange(ctx);
            arrayType.addSubrange(range);
            }
         TypeReference reference = resolveNonGenericTypeName(context.nonGenericTypeName());
         arrayType.setElementTypeReference(reference);
         arrayType.setTextCoordinates((CToken)context.getStart(), (CToken)context.getStop());
         }
      
      return arrayType;
      }

   private VariableExtension resolveInitializedStructure(IEC61131Parser.InitializedStructureContext context)
      {
      VariableExtension ve = new VariableExtension();
      // The name goes through resolveTypeNameNode, so a structure named like the diagnostic item
      // is resolved to the built-in type.
      TypeReference reference = resolveTypeNameNode(context.IDENTIFIER());
      ve.setDeclarationType(reference);
      if (context.ASSIGN() != null)
         {
         StructureInitializer initializer = resolveStructureInit(context.structureInit());
         ve.setInitializer(initializer);
         }
      return ve;
      }

   private VariableExtension resolveSubrangeSpecInit(IEC61131Parser.SubrangeSpecInitContext context)
      {
      VariableExtension ve = new VariableExtension();
      SubrangeType subrangeType = resolveSubrangeSpec(context.subrangeSpec());
      ve.setTypeSpecification(subrangeType);
      // Only an unsigned integer literal is read as the initializer; no sign is handled here.
      if (context.ASSIGN() != null)
         {
         Expression initialization;
         initialization = Iec61131BaseVisitor.convertALiteralToExpression(new IntegerLiteral((CToken)context.integerLiteral().INTEGER_LITERALS().getSymbol()));
         ve.setInitializer(createSingleElementInitializer(initialization));
         }
      return ve;
      }
   
   private SubrangeType resolveSubrangeSpec(IEC61131Parser.SubrangeSpecContext context)
      {
      SubrangeType subrangeType = new SubrangeType();
      // A named subrange carries only its base type and that reference's location.
      if (context.IDENTIFIER() != null)
         {
         TypeReference baseType = resolveTypeNameNode(context.IDENTIFIER());
         subrangeType.setBaseType(baseType);
         subrangeType.setLocation(baseType.getLocation());
         }
      else 
         {
         // INT(0..100) gives base type int, lowercased by resolveTypeToken, and range 0..100; the
         // coordinates run from the base type's start to the closing parenthesis.
         final TypeReference baseType = resolveIntegerTypeName(context.integerTypeName());
         subrangeType.setBaseType(baseType);
         
         Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
         IEC61131Parser.SubrangeContext ctx = context.subrange();
         Range subrange = baseVisitor.visitSubrange(ctx);
         subrangeType.setTypeSubrange(subrange);
         Token end = context.RPAREN().getSymbol();
         // Arguments are start column, start line, end column and end line.
         subrangeType.setTextCoordinates(baseType.getStartColumn(), baseType.getStartLine(), ((CToken)end).getEndColumn(), end.getLine());
         }
      return subrangeType;
      }

   private VariableExtension resolveEnumeratedSpecInit(IEC61131Parser.EnumeratedSpecInitContext context)
      {
      VariableExtension ve = new VariableExtension();
      final EnumerationType enumerationType = resolveEnumeratedSpec(context.enumeratedSpec());
      ve.setTypeSpecification(enumerationType);
      // The optional initializer is one enumerated value stored as a single-element initializer.
      if (context.ASSIGN() != null)
         {
         Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
         ALiteral literal = baseVisitor.visitEnumeratedInitValue(context.enumeratedInitValue());
         Expression initialization = Iec61131BaseVisitor.convertALiteralToExpression(literal);
         ve.setInitializer(createSingleElementInitializer(initialization));
         }
      return ve;
      }

   private EnumerationType resolveEnumeratedSpec(IEC61131Parser.EnumeratedSpecContext context)
      {
      EnumerationType enumerationType = new EnumerationType();
      // A named enumeration copies only the type name and location; no elements are added.
      if (context.IDENTIFIER() != null)
         {
         final TypeReference typeReference = resolveTypeNameNode(context.IDENTIFIER());
         enumerationType.setTypeName(typeReference.getName());
         enumerationType.setLocation(typeReference.getLocation());
         }
      else 
         {
         // Anonymous enumerations add each value in source order, with coordinates from the
         // opening to the closing parenthesis.
         for (IEC61131Parser.EnumeratedInitValueContext ctx : context.enumeratedInitValue())
            {
            Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
            enumerationType.addElement(baseVisitor.visitEnumeratedValue(ctx));
            }
         enumerationType.setTextCoordinates((CToken)context.LPAREN().getSymbol(), (CToken)context.RPAREN().getSymbol());
         }
      return enumerationType;
      }

   private VariableExtension resolveStringSpec(IEC61131Parser.StringSpecContext context)
      {
      VariableExtension ve = new VariableExtension();
      StringType stringType;
      // STRING(20) gives a StringType of kind STRING with maximum length 20; without a length no
      // specification is set.
      if (context.LPAREN() != null)
         {
         Token lengthToken = context.integerLiteral().INTEGER_LITERALS().getSymbol();
         CToken startToken;
         if (context.STRING() != null)
            {
            startToken = (CToken)context.STRING().getSymbol();
            stringType = new StringType(startToken);
            stringType.setTypeQualifier(TypeEnumeration.STRING);
            }
         else
            {
            startToken = (CToken)context.WSTRING().getSymbol();
            stringType = new StringType(startToken);
            stringType.setTypeQualifier(TypeEnumeration.WSTRING);
            }
         stringType.setMaximumLength(Integer.parseInt(lengthToken.getText()));
         stringType.setTextCoordinates(startToken, (CToken)context.RPAREN().getSymbol());
         ve.setTypeSpecification(stringType);
         }
      // The initializer is any constant, converted to an expression and wrapped as a single
      // element.
      if (context.ASSIGN() != null)
         {
         Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
         ALiteral literal = baseVisitor.visitConstants(context.constants());
         Expression initialization = Iec61131BaseVisitor.convertALiteralToExpression(literal);
         ve.setInitializer(createSingleElementInitializer(initialization));
         }
      return ve;
      }

   private TypeReference resolveNonGenericTypeName(IEC61131Parser.NonGenericTypeNameContext ctx)
      {
      TypeReference reference = null;
      // Elementary names go through resolveTypeToken for case and failsafe handling; identifiers
      // go through resolveTypeNameNode for the diagnostic item check.
      if (ctx.elementaryTypeName() != null)
         {
         reference = visitElementaryTypeName(ctx.elementaryTypeName());
         }
      else if (ctx.IDENTIFIER() != null)
         {
         final TerminalNode identifierTerminalNode = ctx.IDENTIFIER();
         reference = resolveTypeNameNode(identifierTerminalNode);
         }
      else
         {
         throw new InternalCompilerException("unexpected type name.");
         }
      return reference;
      }

   private TypeReference resolveTypeNameNode(final TerminalNode identifierTerminalNode)
      {
      TypeReference reference;
      CToken nameToken = (CToken)identifierTerminalNode.getSymbol();
      reference = new TypeReference(nameToken);
      
      // The diagnostic item name is matched ignoring case; any other identifier returns a plain
      // reference built from the token.
      if (nameToken.getText().equalsIgnoreCase(diagItemName))
         {
         // Both pushes here are popped before returning, leaving typeDataStack as it was.
         typeDataStack.push(new InternalTypeData(pouName));
         // The structure is built only once per type table: when it already exists, the returned
         // reference keeps the source token's text and location, otherwise it uses the fixed
         // DIAG_ITEM name.
         if (!typeTable.exists(ETypeData.DIAG_ITEM.getTypeName()))
            {
            final StructType structTypeDiagItem = new StructType(nameToken);
            structTypeDiagItem.setTypeQualifier(TypeEnumeration.DIAG_ITEM);
            structTypeDiagItem.setImplicit(false);
            structTypeDiagItem.setTypeName(ETypeData.DIAG_ITEM.getTypeName());
            
            reference = new TypeReference(ETypeData.DIAG_ITEM.getTypeName());
            reference.setLocation(structTypeDiagItem.getLocation());
            
            typeDataStack.push(new InternalTypeData(ETypeData.DIAG_ITEM.getTypeName()));
            // The elements are built once per visitor and the same StructElement objects are added
            // to each diagnostic structure it creates.
            if (diagItemElements == null)
               {
               createDiagItemElements();
               }
            for (StructElement element : diagItemElements)
               {
               structTypeDiagItem.addElement(element);
               }
            typeDataStack.pop();
            
            // The structure enters the type table after its element types, which
            // createDiagItemElements has already added.
            typeTable.add(structTypeDiagItem);
            }
         typeDataStack.pop();
         }
      return reference;
      }

   /*
    * Type Names
    */
   public TypeReference visitElementaryTypeName(IEC61131Parser.ElementaryTypeNameContext context)
      {
      TypeReference reference = null;
      // Four elementary kinds are handled; any other is an internal error, so the result is never
      // null.
      if (context.numericTypeName() != null)
         {
         reference = resolveNumericTypeName(context.numericTypeName());
         }
      else if (context.dateTypeName() != null)
         {
         reference = resolveDateTypeName(context.dateTypeName());
         }
      else if (context.bitStringTypeName() != null)
         {
         reference = resolveBitStringTypeName(context.bitStringTypeName());
         }
      else if (context.stringTypeName() != null)
         {
         reference = resolveStringTypeName(context.stringTypeName());
         }
      else
         {
         throw new InternalCompilerException("unexpected type name.");
         }
      return reference;
      }

   private TypeReference resolveNumericTypeName(IEC61131Parser.NumericTypeNameContext ctx)
      {
      TypeReference reference = null;
      if (ctx.integerTypeName() != null)
         {
         reference = resolveIntegerTypeName(ctx.integerTypeName());
         }
      else if (ctx.realTypeName() != null)
         {
         reference = resolveRealTypeName(ctx.realTypeName());
         }
      else
         {
         throw new InternalCompilerException("unexpected type name.");
         }
      return reference;
      }

   private TypeReference resolveIntegerTypeName(IEC61131Parser.IntegerTypeNameContext ctx)
      {
      TypeReference reference = null;
      if (ctx.signedIntegerTypeName() != null)
         {
         reference = resolveSignedIntegerTypeName(ctx.signedIntegerTypeName());
         }
      else if (ctx.unsignedIntegerTypeName() != null)
         {
         reference = resolveUnsignedIntegerTypeName(ctx.unsignedIntegerTypeName());  
         }
      else 
         {
         throw new InternalCompilerException("unexpected type name.");
         }
      return reference;
      }

   private TypeReference resolveSignedIntegerTypeName(IEC61131Parser.SignedIntegerTypeNameContext context)
      {
      // Only the first token of the rule is used as the type name; the same holds for each of the
      // elementary name resolvers below.
      CToken token = (CToken)context.getStart();
      return resolveTypeToken(token);
      }

   private TypeReference resolveUnsignedIntegerTypeName( IEC61131Parser.UnsignedIntegerTypeNameContext context)
      {
      CToken token = (CToken)context.getStart();
      return resolveTypeToken(token);
      }

   private TypeReference resolveRealTypeName(IEC61131Parser.RealTypeNameContext context)
      {
      CToken token = (CToken)context.getStart();
      return resolveTypeToken(token);
      }

   private TypeReference resolveDateTypeName(IEC61131Parser.DateTypeNameContext context)
      {
      CToken token = (CToken)context.getStart();
      return resolveTypeToken(token);
      }

   private TypeReference resolveBitStringTypeName(IEC61131Parser.BitStringTypeNameContext context)
      {
      CToken token = (CToken)context.getStart();
      return resolveTypeToken(token);
      }

   private TypeReference resolveStringTypeName(IEC61131Parser.StringTypeNameContext context)
      {
      CToken token = (CToken)context.getStart();
      return resolveTypeToken(token);
      }

   /*
    * Structure Initialization
    */
   private StructureInitializer resolveStructureInit( IEC61131Parser.StructureInitContext ctx)
      {
      StructureInitializer structureInitializer = new StructureInitializer();
      // The initializer's coordinates span from the opening to the closing parenthesis.
      structureInitializer.setTextCoordinates((CToken)ctx.LPAREN().getSymbol(), (CToken)ctx.RPAREN().getSymbol());
      
      for (IEC61131Parser.StructureElementInitContext eltContext : ctx.structureElementInit())
         {
         StructureElementInitializer result = resolveStructureElementInit(eltContext);
         // A false result from addElementInitializer is treated as a duplicate name. The
         // initializer is flagged with a parse error and gets a DUPLICATE_STRUCTURE_ELEMENT
         // problem at the repeated element; the remaining elements are still processed.
         final boolean added = structureInitializer.addElementInitializer(result);
         if (!added)
            {
            structureInitializer.setParseError();
            Problem problem = new Problem();
            problem.setProblemType(EProblemType.DUPLICATE_STRUCTURE_ELEMENT);

            String errorString = String.format("[Error] initializer for element '%s' already exists",
                  result.getElementName());
            problem.setErrorText(errorString);
            problem.setLocation(result.getLocation());
            problem.addTraceLog();
            structureInitializer.addError(problem);
            }
         }
      
      return structureInitializer;
      }
   
   private StructureElementInitializer resolveStructureElementInit(IEC61131Parser.StructureElementInitContext ctx)
      {
      CToken nameToken = (CToken)ctx.IDENTIFIER().getSymbol();
      StructureElementInitializer structureElementInitializer = new StructureElementInitializer(nameToken);
      // An element's value may be a constant, an enumerated value, a nested structure or an array
      // initializer.
      ABaseInitializer initializer = resolveArrayInitialElement(ctx.arrayInitialElement()); 
      structureElementInitializer.setBaseInitializer(initializer);
      // The element's location runs from its name to the end of its value.
      structureElementInitializer.setLocationCoordinates(nameToken.getSourceLocation(), initializer.getLocation());
      return structureElementInitializer;
      }

   private ArrayInitializer resolveArrayInit(IEC61131Parser.ArrayInitContext context)
      {
      ArrayInitializer arrayInitializer = new ArrayInitializer();
      // Coordinates span the brackets; each listed entry is added in source order.
      arrayInitializer.setTextCoordinates((CToken)context.LBRACK().getSymbol(), (CToken)context.RBRACK().getSymbol());
      for (IEC61131Parser.ArrayInitialElementsContext ctx : context.arrayInitialElements())
         {
         ABaseInitializer innerInitializer = resolveArrayInitialElements(ctx);
         arrayInitializer.addBaseInitializer(innerInitializer);
         }
      return arrayInitializer;
      }

   private ABaseInitializer resolveArrayInitialElements(IEC61131Parser.ArrayInitialElementsContext context)
      {
      ABaseInitializer initializer = null;
      // Repeat form count(value): [3(0), 1] yields a RepeatInitializer with count 3 around 0, then
      // a single 1; empty parentheses leave the repeated initializer unset.
      if (context.LPAREN() != null)
         {
         CToken lengthToken = (CToken)context.integerLiteral().INTEGER_LITERALS().getSymbol();
         // Integer.parseInt accepts only plain decimal digits, so a count written any other way
         // throws NumberFormatException.
         Integer length = Integer.parseInt(lengthToken.getText());
         initializer = new RepeatInitializer();
         ((RepeatInitializer)initializer).setRepeatCount(length);
         initializer.setTextCoordinates(lengthToken, (CToken)context.RPAREN().getSymbol());
         
         ABaseInitializer elementInitializer = null;
         if (context.arrayInitialElement() != null)
            {
            elementInitializer = resolveArrayInitialElement(context.arrayInitialElement());
            ((RepeatInitializer)initializer).setBaseInitializer(elementInitializer);
            }
         }
      else
         {
         ABaseInitializer elementInitializer = resolveArrayInitialElement(context.arrayInitialElement());
         initializer = elementInitializer;
         }
      
      return initializer;
      }
   
   private ABaseInitializer resolveArrayInitialElement(IEC61131Parser.ArrayInitialElementContext context)
      {
      ABaseInitializer initializer = null;

      // Returns null when the context matches none of the four alternatives.
      Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor(fileName);
      if (context.constants() != null)
         {
         ALiteral literal = baseVisitor.visitConstants(context.constants());
         initializer = createSingleElementInitializer(Iec61131BaseVisitor.convertALiteralToExpression(literal));
         }
      else if (context.enumeratedInitValue() != null)
         {
         ALiteral literal = baseVisitor.visitEnumeratedInitValue(context.enumeratedInitValue());
         initializer = createSingleElementInitializer(Iec61131BaseVisitor.convertALiteralToExpression(literal));
         }
      else if (context.structureInit() != null)
         {
         initializer = resolveStructureInit(context.structureInit());
         }
      else if (context.arrayInit() != null)
         {
         initializer = resolveArrayInit(context.arrayInit());
         }
      
      return initializer;
      }

   /**
    * diag-item definitions
    */
   private void createDiagItemElements()
      {
      // This frame makes qualifyTypeName produce names under the DIAG_ITEM type name, so the value
      // type is named __ followed by that name, _impl_ and value.
      typeDataStack.push(new InternalTypeData(ETypeData.DIAG_ITEM.getTypeName()));
      Vector<StructElement> elements = new Vector<StructElement>();

      /* add value element of type BOOL */
      TypeReference reference = new TypeReference(ETypeData.BOOL.getTypeName());
      // The value element gets its own implicit RedefinedType wrapping BOOL.
      RedefinedType redefinedType = new RedefinedType();
      redefinedType.setRedefinedType(reference);
      redefinedType.setImplicit(true);
      String searchTypeName = qualifyTypeName(valueName);
      redefinedType.setTypeName(searchTypeName);
      
      CToken nameToken = new CToken(0, valueName, fileName);
      StructElement structElement = new StructElement(nameToken);
      // The end column is 5, the length of "value". The arguments are start column, start line,
      // end column, end line.
      structElement.setTextCoordinates(0, 0, 5, 0);
      final TypeReference typeReference = new TypeReference(searchTypeName);
      structElement.setTypeReference(typeReference);
      
      // Types are added only when missing, so a type table that already holds them keeps its
      // existing entries.
      if (!typeTable.exists(searchTypeName))
         {
         typeTable.add(redefinedType);
         }
      elements.add(structElement);
      
      /* add enabled element of type BOOL */
      reference = new TypeReference(ETypeData.BOOL.getTypeName());
      redefinedType = new RedefinedType();
      redefinedType.setRedefinedType(reference);
      redefinedType.setImplicit(true);
      // The type is qualified with enableName while the element token below uses enabledName; the
      // end column 7 is the length of enabled.
      searchTypeName = qualifyTypeName(enableName);
      redefinedType.setTypeName(searchTypeName);
      
      nameToken = new CToken(0, enabledName, fileName);
      structElement = new StructElement(nameToken);
      structElement.setTextCoordinates(0, 0, 7, 0);
      final TypeReference typeReference2 = new TypeReference(searchTypeName);
      structElement.setTypeReference(typeReference2);
      
      if (!typeTable.exists(searchTypeName))
         {
         typeTable.add(redefinedType);
         }
      elements.add(structElement);
      
      /* add instanceID element of type array[0..7] of byte */
      ArrayType arrayType = new ArrayType();
      // Bounds 0 to 7 give eight BYTE elements; each bound literal is one column wide, matching
      // its single digit.
      CToken constantToken = new CToken(0, "7", fileName);
      IntegerLiteral upper = new IntegerLiteral(constantToken);
      upper.setTextCoordinates(0, 0, 1, 0);
      OperandExpression upperExpr = new OperandExpression();
      upperExpr.setOperand(upper);
      
      constantToken = new CToken(0, "0", fileName);
      IntegerLiteral lower = new IntegerLiteral(constantToken);
      lower.setTextCoordinates(0, 0, 1, 0);
      OperandExpression lowerExpr = new OperandExpression();
      lowerExpr.setOperand(lower);
      
      Range subrange = new Range(lowerExpr, upperExpr);
      arrayType.addSubrange(subrange);
      
      reference = new TypeReference(ETypeData.BYTE.getTypeName());
      arrayType.setElementTypeReference(reference);
      arrayType.setImplicit(true);
      // The array type uses the fixed DIAG_ID name rather than a qualified one.
      searchTypeName = ETypeData.DIAG_ID.getTypeName();
      arrayType.setTypeName(searchTypeName);
      
      nameToken = new CToken(0, instanceIdName, fileName);
      structElement = new StructElement(nameToken);
      // The end column 10 is the length of instanceID.
      structElement.setTextCoordinates(0, 0, 10, 0);
      final TypeReference typeReference3 = new TypeReference(searchTypeName);
      structElement.setTypeReference(typeReference3);
      
      if (!typeTable.exists(searchTypeName))
         {
         typeTable.add(arrayType);
         }
      elements.add(structElement);
      
      typeDataStack.pop();
      // The cache is set only after all three element types are handled and the frame is popped.
      diagItemElements = elements;
      }

   private String qualifyTypeName(String name)
      {
      // The stack must not be empty: peek on an empty LinkedList returns null and the field access
      // throws NullPointerException. With frame Main and name speed the result is
      // __Main_impl_speed.
      InternalTypeData type = typeDataStack.peek();
      return "__" + type.name + "_impl_" + name;
      }
   
   private TypeReference resolveTypeToken(CToken token)
      {
      boolean failsafe = false;
      // Names are lowercased first; SAFEINT gives int with failsafe set, SafeTOD gives tod and
      // then TIME_OF_DAY, and DT gives DATE_AND_TIME.
      String name = token.getText().toLowerCase();
      if (name.startsWith(safePrefix))
         {
         failsafe = true;
         // Four is the length of the failsafe prefix.
         name = name.substring(4);
         }
      
      if (name.equalsIgnoreCase(todName))
         {
         name = timeOfDayName;
         }
      else if (name.equalsIgnoreCase(dtName))
         {
         name = dateAndTimeName;   
         }
      
      // The reference takes its text coordinates from the keyword token.
      TypeReference reference = new TypeReference(name);
      reference.setTextCoordinates(token);
      reference.setFailsafe(failsafe);
      return reference;
      }

   /*
    * aux 
    */
   private ABaseInitializer createSingleElementInitializer(Expression initialization)
      {
      // The initializer takes the location of its expression.
      ABaseInitializer singleInit = new SingleElementInitializer(initialization);
      singleInit.setLocation(initialization.getLocation());
      return singleInit;
      }

   private TypeReference registerTypeReference(AType typeSpecification, 
                                               Vector<IVariableData> variables, final String qualifierText)
      {
      // VAR_CONFIG entries pass their own qualifier; everything else is qualified with the unit
      // name.
      if (qualifierText != null)
         {
         typeDataStack.push(new InternalTypeData(qualifierText));
         }
      else
         {
         typeDataStack.push(new InternalTypeData(pouName));
         }
      
      // The specification is marked implicit because its name is generated, not written in the
      // source.
      typeSpecification.setImplicit(true);
      String name;
      /*
       * instance init
       */
      if (variables.firstElement() instanceof InstanceInitializer)
         {
         // For a configuration entry the name joins the segment names with underscores; segments x
         // and y give __VAR_CFG_impl_x_y.
         VariableReference varRef = ((InstanceInitializer)variables.firstElement()).getReferencedVariable();
         String fullName = varRef.getContainedSegments().stream().map(ReferenceSegment::getSegmentName).collect(Collectors.joining("_"));
         name = qualifyTypeName(fullName);
         }
      /*
       * normal variable
       */
      else
         {
         // Otherwise the type is named after the first variable; firstElement throws
         // NoSuchElementException on an empty vector, so callers always pass at least one entry.
         ASymbol symbol = (ASymbol)variables.firstElement();
         name = qualifyTypeName(symbol.getName());
         }
      typeSpecification.setTypeName(name);
      TypeReference reference = new TypeReference(name);
      reference.setLocation(typeSpecification.getLocation());
      // The type is added under the generated name, and the frame is popped so the stack is as it
      // was on entry.
      typeTable.add(typeSpecification);
      typeDataStack.pop();
      return reference;
      }

   private void registerTypeSpecification(VariableExtension extension, CToken nameToken)
      {
      // Named type declarations keep their declared name unqualified, unlike the implicit types
      // from registerTypeReference.
      AType typeSpecification =  extension.getTypeSpecification();
      if (typeSpecification == null)
         {
         final TypeReference reference = extension.getDeclarationType();
         
         typeSpecification = new RedefinedType();
         // Without a specification the extension must carry a declaration type to wrap; otherwise
         // this is an internal error.
         if (reference == null)
            {
            throw new InternalCompilerException("Could not find type reference.");
            }
         final RedefinedType redefinedType = (RedefinedType)typeSpecification;
         redefinedType.setRedefinedType(reference);
         typeSpecification.setLocation(reference.getLocation());
         }
      // Coordinates and name come from the declared identifier, set after any location copied from
      // the wrapped reference.
      typeSpecification.setTextCoordinates(nameToken);
      typeSpecification.setTypeName(nameToken.getText());
      
      // The initializer, when present, is stored on the type so every user of the type sees it.
      ABaseInitializer initializer = extension.getInitializer();
      if (initializer != null)
         {
         typeSpecification.setInitializer(initializer);
         }
      
      typeTable.add(typeSpecification);
      }

   private void beginVarBlock(CToken startToken, CToken endToken, SymbolClassEnum symbolClass, ParserRuleContext context)
      {
      // Every block, including TYPE blocks, registers a VarBlock spanning its opening and closing
      // keywords.
      symbolTable.addVarBlock(new VarBlock(startToken, endToken));
      
      // A null class leaves the current symbol class unchanged, as for VAR_GLOBAL.
      if (symbolClass != null)
         {
         setSymbolClass(symbolClass);
         }
      
      // read keywords
      String firstQualifier = context.children.get(1).getText();
      // Children 1 and 2 follow the block keyword; any text that is not a qualifier simply matches
      // none of the checks below.
      String secondQualifier = "";
      if (context.children.size() > 2)
         {
         secondQualifier = context.children.get(2).getText();
         }
      
      // CONSTANT is checked first, then RETAIN and PERSISTENT in either order, then single
      // qualifiers, else RAM; VAR PERSISTENT RETAIN gives RETAIN_PERSISTENT, VAR CONSTANT gives
      // CONSTANT and plain VAR gives RAM.
      if (firstQualifier.equalsIgnoreCase(constantQualifier))
         {
         storageClass = StorageClassEnum.CONSTANT;
         }
      else if ((firstQualifier.equalsIgnoreCase(retainQualifier) && secondQualifier.equalsIgnoreCase(persistentQualifier)) ||
               (secondQualifier.equalsIgnoreCase(retainQualifier) && firstQualifier.equalsIgnoreCase(persistentQualifier)))
         {
         storageClass = StorageClassEnum.RETAIN_PERSISTENT;
         }
      else if (firstQualifier.equalsIgnoreCase(retainQualifier))
         {
         storageClass = StorageClassEnum.RETAIN;
         }
      else if (firstQualifier.equalsIgnoreCase(nonRetainQualifier))
         {
         storageClass = StorageClassEnum.NON_RETAIN;
         }
      else if (firstQualifier.equalsIgnoreCase(persistentQualifier))
         {
         storageClass = StorageClassEnum.PERSISTENT;
         }
      else
         {
         storageClass = StorageClassEnum.RAM;
         }
      }

   private ASymbol createVariable(CToken nameToken)
      {
      ASymbol variable;
      // TEMPORARY blocks create TemporaryVariable and all others Variable; both take the current
      // storage and symbol class and are added to the symbol table.
      if (symbolClass == SymbolClassEnum.TEMPORARY)
         {
         variable = new TemporaryVariable(nameToken.getText(), nameToken);
         variable.setStorageClass(storageClass);
         variable.setSymbolClass(symbolClass);
         symbolTable.add(variable);
         }
      else  
         {
         variable = new Variable(nameToken.getText(), nameToken);
         variable.setStorageClass(storageClass);
         variable.setSymbolClass(symbolClass);
         symbolTable.add(variable);
         }
      return variable;
      }

   private void assignDeclaredType(Vector<IVariableData> variables, TypeReference reference,
                                   ABaseInitializer initializer, EdgeClassEnum edge)
      {
      // The same reference and initializer objects are shared by every entry.
      for (IVariableData var : variables)
         {
         var.setDeclaredType(reference);
         // Passing an edge class requires every entry to be a symbol, as created by
         // createVariables.
         if (edge!=null)
            {
            ((ASymbol)var).setEdgeClass(edge);
            }
         // A null initializer leaves any initializer already on the entry untouched.
         if (initializer != null)
            {
            var.setInitializer(initializer);
            }
         }
      }
   
   
   /**
    * Result of resolving one type specification: a reference to a named type, an anonymous
    * specification still to be registered, and an optional initializer. Most resolvers set only
    * one of the first two, but a named structure spec inside a TYPE block sets both.
    */
   class VariableExtension
      {
      private TypeReference declarationType = null;
      private ABaseInitializer initializer = null;
      private AType typeSpecification = null;
      
      public VariableExtension()
         {
         
         }
      
      public void setTypeSpecification(AType typeSpecification)
         {
         this.typeSpecification = typeSpecification;
         }
      
      public AType getTypeSpecification()
         {
         return typeSpecification;
         }
      
      public void setDeclarationType(TypeReference declarationType)
         {
         this.declarationType = declarationType;
         }
      
      public TypeReference getDeclarationType()
         {
         return declarationType;
         }
      
      public void setInitializer(ABaseInitializer initializer)
         {
         this.initializer = initializer;
         }
      
      public ABaseInitializer getInitializer()
         {
         return initializer;
         }
      }

   /**
    * One frame of typeDataStack; its name becomes the middle part of names built by
    * qualifyTypeName.
    */
   class InternalTypeData
      {
      String name = "";
      
      InternalTypeData(String name)
         {
         this.name = name;
         }
      }
   }
