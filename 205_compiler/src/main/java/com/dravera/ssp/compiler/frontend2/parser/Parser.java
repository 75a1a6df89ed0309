package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Namespace;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.NumericLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.initializer.InitValueExtractor;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ExternalSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ProgramConfigSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ConfigurationType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionBlockType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ProgramType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ResourceType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.Subrange;
import com.dravera.ssp.compiler.frontend2.model.ast.types.TaskType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.apache.log4j.Logger;

public class Parser
{
	/**
	 * Debug messages for each parsed POU, type block and configuration, and the dumpNode tree
	 * output, go through this logger; Logger.getLogger names it after InitValueExtractor, so these
	 * messages are filtered under that class's category.
	 */
	private final Logger log = Logger.getLogger(InitValueExtractor.class);

	/**
	 * Set by each parse call; type declaration parsers also hand their declaration nodes to it
	 * through addTypeNode, besides returning them up the tree.
	 */
	AstRoot ast = null;

	/**
	 * Created by each parse call and reset and reloaded for every document; every token read,
	 * lookahead and snapshot goes through it.
	 */
	private Scanner scanner;
	/**
	 * The one lookahead token shared by all parse methods; each method is entered with its first
	 * token here and leaves behind the first token it did not consume.
	 */
	private Token currentToken;
	/**
	 * Cloned tokens pushed by saveState and popped by restoreState in last-in, first-out order;
	 * cleared when a new document starts, which also drops snapshots that no restore consumed,
	 * such as those left by ST bodies.
	 */
	private final LinkedList<Token> tokenStack;
	/**
	 * Scope stack used by declareSymbol for namespace type 1; parse seeds it with one base
	 * namespace, and struct, function, function block and program parsers push their own scope
	 * around their declarations and pop it afterwards.
	 */
	private LinkedList<Namespace> namespaceStack;
	private boolean channelAActive;

	/**
	 * Copied from each document as it starts; parseFunctionBody and parseFunctionBlockBody switch
	 * on it, and DECLARATION_ONLY makes the POU parsers skip their bodies.
	 */
	private EDocumentType documentType = null;
	/**
	 * Fixed per parser; it enables empty declaration blocks, PERSISTENT, extension and incomplete
	 * located declarations, the additional elementary types and the diagnostic type text, and
	 * changes several block rules.
	 */
	private final boolean extendedSyntax;
	/**
	 * False except while parseInstructionList reads an IL body; when true, type-1002 tokens reach
	 * the parser, and the IL rules use them to end instructions.
	 */
	private boolean keepWhitespace;
	/**
	 * Decides whether a diagnostic TYPE document is appended and whether channel-A regions are
	 * parsed or dropped by advanceToken.
	 */
	private final boolean injectDiagnosticTypes;
	/**
	 * Documents read by parse(); the copy made in the constructor may end with the generated
	 * diagnostic document.
	 */
	private final LinkedList<ISourceDocument> documents;
	/**
	 * Filled by both parse methods with the first symbol name of each node that comes from a
	 * read-protected document, unless that node is a type declaration block; nothing here clears
	 * it between calls.
	 */
	public ArrayList<String> readProtectedNames= new ArrayList<String>();

	// {{ pous peculiarities
	private final ArrayList<Symbol> edgeSymbols = new ArrayList<Symbol>(); 								// all found edge symbols (later used for adding __m/__q variables).
	/**
	 * The LinkedHashSet drops repeated names and keeps first-seen order, so one instance variable
	 * is made per type name, in call order.
	 */
	private final LinkedHashSet<String> fbInstanceTypeNames = new LinkedHashSet<String>(); 				// all found fb types (later used for adding __instance__ variables).
	private int accumulatorCount = 0;																	// the current accumulator count (later used for adding __accu variables).
	/**
	 * Current nesting of IL parenthesised expressions and parenthesised parameter blocks;
	 * accumulatorCount is raised to the deepest value seen, and addAccumulatorDecls resets both.
	 */
	private int accumulatorDepth = 0;
	// }}

	// Collects additional data during parsing.
	private final ResolveData resolveData = new ResolveData();
	
	public Parser (List<ISourceDocument> inDocuments, boolean inInjectDiagnosticTypes, boolean inExtendedSyntax, ILibAdapter inLibAdapter)
	{
		// The ResolveData lists are created once per Parser, so function records, complex function
		// types and symbols accumulate over every parse call on this instance.
		resolveData.functionData = new LinkedList<FunctionData>();
		resolveData.complexFunctionTypes = new LinkedList<FunctionType>();
		resolveData.allSymbols = new LinkedList<Symbol>();
		tokenStack = new LinkedList<Token>();
		extendedSyntax = inExtendedSyntax;
		injectDiagnosticTypes = inInjectDiagnosticTypes;
		keepWhitespace = false;

		// Copied so that appending the diagnostic document leaves the caller's list unchanged; the
		// ILibAdapter argument is not kept.
		documents = new LinkedList<ISourceDocument>(inDocuments);

		// With extended syntax the added TYPE document declares DIAGITEM and DIAGID; without it
		// the added document has no text.
		if (injectDiagnosticTypes)
		{
			String diagTypes;
			if  (extendedSyntax)
				diagTypes = "TYPE\n" +
					"    DIAGITEM: STRUCT\n" +
					"        Value: BOOL;\n" +
					"        Enabled: BOOL;\n" +
					"        InstanceId: DIAGID;\n" +
					"    END_STRUCT;\n" +
					"\n" +
					"    DIAGID: ARRAY [0..7] OF BYTE;\n" +
					"END_TYPE\n";
			else
				diagTypes = "";
					
			TextDocument diagDoc = new TextDocument(EDocumentType.TYPE, diagTypes);
			// Appended after the caller's documents, so parse() reads it last.
			documents.add(diagDoc);
		}
	}

	/**
	 * Returns the same object for the whole life of the parser; each parse call replaces its
	 * namespace, but its lists keep growing.
	 */
	public ResolveData getResolveData()
    {
    	return resolveData;
    }

	private void handlePragma()
	{
		Pragma pragma = (Pragma) currentToken;
		if (pragma.getName().equalsIgnoreCase("channelAonly"))
		{
			if (pragma.getValue().equalsIgnoreCase("start"))
			{
				channelAActive = true;
			} 
			else if (pragma.getValue().equalsIgnoreCase("end"))
			{
				channelAActive = false;
			} 
			else
			{
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid pragma value: %3$s", currentToken.getLineNo(), currentToken.getColumn(), pragma.getValue()));
			}
		}
	}

	private void advanceToken()
	{
		boolean needToSkipAFewTimesTokens;
		do
		{
			needToSkipAFewTimesTokens = false;
			do {
				currentToken = scanner.nextToken();
			} while (!keepWhitespace && currentToken.getType() == 1002);
	
			if (currentToken.getType() == 1006)
			{
				handlePragma();
				needToSkipAFewTimesTokens  = true;
			}
	
			// If injectDiagTypes is not activated, we should ignore ChannelA stuff.
			if (!injectDiagnosticTypes && channelAActive)
			{
				needToSkipAFewTimesTokens  = true;
			}
		}
		while (needToSkipAFewTimesTokens);		
	}

	/**
	 * Records a backtracking point: the scanner position and a clone of the current token. Each
	 * call needs exactly one later restoreState, and snapshots are undone in reverse order of
	 * saving.
	 */
	private void saveState()
	{
		scanner.save();
		// A clone is stored so later changes to the live token object do not alter the snapshot;
		// parseAddExpression and parseUnaryExpression rewrite literal values in place.
		tokenStack.push(currentToken.clone());
	}

	/**
	 * Returns the scanner and current token to the most recent saveState; calling it with no
	 * snapshot on tokenStack makes pop throw.
	 */
	private void restoreState()
	{
		scanner.restore();
		currentToken = tokenStack.pop();
	}

	/**
	 * Answers whether a token of type inType comes before the next inAbort or type-1001 token,
	 * without moving the parser: it scans under saveState and rewinds. The current token is tested
	 * first, so a match there needs no read.
	 */
	private boolean lookAheadFor(int inType, int inAbort)
	{
		saveState();
		Token token = currentToken;
		int type = token.getType();
		while (type != inType && type != inAbort && type != 1001)
		{
			do
			{
				token = scanner.nextToken();
				type = token.getType();
			} while (!keepWhitespace && token.getType() == 1002);
		}
		// The rewind happens before the test; the answer is based on the last token the scan read,
		// which is a local copy and unaffected by the restore.
		restoreState();
		return token.getType() == inType;
	}

	/**
	 * Almost every syntax check funnels through here: a mismatch throws InternalCompilerException
	 * with the four-digit line and three-digit column of the offending token, and a match
	 * advances.
	 */
	private void expectToken(int inType)
	{
		if (inType != currentToken.getType())
		{
			Token expectedToken = new Token(inType);
			throw new InternalCompilerException(String.format("[%1$04d:%2$03d] Expected Token '%3$s' (got '%4$s')", currentToken.getLineNo(), currentToken.getColumn(), expectedToken.toString(), currentToken.toString()));
		}
		advanceToken();
	}

	/**
	 * Used for DECLARATION_ONLY documents to jump over a POU body. It also stops at type 1001, in
	 * which case the following expectToken throws.
	 */
	private void skipToToken(int inType)
	{
		while (currentToken.getType() != 1001 && currentToken.getType() != inType)
		{
			advanceToken();
		}
		expectToken(inType);
	}

	/**
	 * Creates and registers a symbol. Namespace type 1 adds it to the scope on top of
	 * namespaceStack; any other value adds it to the global resolveData namespace. Every symbol
	 * also goes into resolveData.allSymbols.
	 */
	private Symbol declareSymbol(String inName, int inSymbolClass, int inNamespaceType, Node inNode)
	{
		Namespace namespace = null;
		if (inNamespaceType == 1)
		{
			namespace = namespaceStack.peek();
		} 
		else
		{
			namespace = resolveData.namespace;
		}

		Symbol symbol = null;
		// Symbol class 1008 makes a ProgramConfigSymbol and 1167 an ExternalSymbol;
		// parseProgramConfiguration casts the result and relies on this choice.
		switch (inSymbolClass)
		{
			case 1008:
				symbol = new ProgramConfigSymbol(inName);
				break;
			case 1167:
				symbol = new ExternalSymbol(inName);
				break;
			default:
				symbol = new Symbol(inName);
				break;
		}

		symbol.setSymbolClass(inSymbolClass);
		symbol.setChannel(channelAActive ? Symbol.Channel.A : Symbol.Channel.ANY);
		symbol.setNode(inNode);
		namespace.add(symbol);
		resolveData.allSymbols.add(symbol);
		return symbol;
	}

	/**
	 * Looks only in the global namespace, never in namespaceStack, so local and struct member
	 * names are not found here; resolveType and parseEdgeDeclaration depend on this.
	 */
	Symbol findSymbol(String inName)
	{
		return resolveData.namespace.find(inName);
	}

	// Usually called if we have an elementary types Keyword. For example UDINT(2..4500).
	// Just create an Subrange Data object.
	//
	private Node parseSubrange()
	{
		// Variant 1:   MyUDINT(2..3)
		//
		Node node = new Node(NodeType.SUBRANGE);
		// Expects numeric, 1402, numeric. Both bounds go through longValue, so a fractional bound
		// is truncated. Example: 2..4500 gives a SUBRANGE node whose data 0 is Subrange(2, 4500).
		long lowerBound = ((NumericLiteral) currentToken).getValue().longValue();
		expectToken(1003);

		expectToken(1402);

		long upperBound = ((NumericLiteral) currentToken).getValue().longValue();
		expectToken(1003);

		node.addData(new Subrange(lowerBound, upperBound));
		return node;
	}

	/**
	 * Maps a type name to its Type through the global namespace. An unknown name, or one whose
	 * type is itself a type-1000 placeholder, yields a new Type(1000) carrying a fresh Symbol with
	 * that name, for resolution later by name; a found symbol without a type yields null.
	 */
	private Type resolveType(String inName)
	{
		Symbol symbol = findSymbol(inName);

		if (symbol == null)
		{
			Type unresolvedType = new Type(1000);
			unresolvedType.setSymbol(new Symbol(inName));
			return unresolvedType;
		} 
		else
		{
			Type type = symbol.getType();

			if (type != null && type.getType() == 1000)
			{
				Type unresolvedType = new Type(1000);
				unresolvedType.setSymbol(new Symbol(inName));
				return unresolvedType;
			}

			return symbol.getType();
		}
	}

	/**
	 * Builds an ArrayType only for the 1101 form: one dimension per comma-separated subrange, then
	 * a base type resolved by name. Any other start is read as a type name, whose resolved Type
	 * becomes data 0. Example: ARRAY [1..2,3..4] OF INT gives two SUBRANGE children and an
	 * ArrayType with dimensions 1..2 and 3..4.
	 */
	private Node parseArraySpecification()
	{
		// Variant 1: ARRAY [1..10] OF INT
		// Variant 2: ARRAY [1..10] OF ASYMBOL
		// Variant 3: ARRAY [1..2,3..4] OF INT
		//
		Node node = new Node(NodeType.ARRAY_SPECIFICATION);
		switch (currentToken.getType())
		{
			case 1101:
				ArrayType array = new ArrayType();
				expectToken(1101);
				expectToken('[');

				for (;;)
				{
					Node subrange = parseSubrange();
					array.addDim((Subrange) subrange.getData(0));
					node.addNode(subrange);

					if (currentToken.getType() != ',')
					{
						break;
					}
					advanceToken();
				}

				expectToken(']');
				expectToken(1137);
				// The base type is read through an Identifier cast and consumed with advanceToken,
				// so it must be a single name token, elementary or user-defined.
				array.setBase(resolveType(((Identifier) currentToken).getName()));
				advanceToken(); // identifier
				node.addData(array);
				break;
			default:
				node.addData(resolveType(((Identifier) currentToken).getName()));
				expectToken(1004);
				break;
		}
		return node;
	}

	private Node parseStructureElementInit()
	{
		// Variant 1: Name := A constant or Enumerated Value
		// Variant 2: Name := Arrayvalue
		// Variant 3: Name := Structurevalue
		// Variant 4: Name := 3(0) --> 3: count, 0: value
		//
		Node node = new Node(NodeType.STRUCTURE_ELEMENT_INITIALIZATION);
		// The element name is data 0 and the initial value the only child; the value kind is
		// chosen from its first token.
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);
		expectToken(1400);
		// '(' starts a nested structure value and '[' an array value; a 1003 token is read as a
		// constant and a 1004 token as an enumerated value.
		switch (currentToken.getType())
		{
			case '(':
				node.addNode(parseStructureInitialization());
				break;
			case '[':
				node.addNode(parseArrayInitialization());
				break;
			case 1003:
				node.addNode(parseConstant());
				break;
			case 1004:
				node.addNode(parseEnumeratedValue());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] %3$s", currentToken.getLineNo(), currentToken.getColumn(), "invalid constant"));
		}
		return node;
	}

	private Node parseStructureInitialization()
	{
		// StructureInitialization <- '(' StructureElementInit (',' StructureElementInit)* ')'
		//
		Node node = new Node(NodeType.STRUCTURE_INITIALIZATION);
		expectToken('(');
		for (;;)
		{
			node.addNode(parseStructureElementInit());

			if (currentToken.getType() != ',')
			{
				break;
			}
			advanceToken();
		}
		expectToken(')');

		return node;
	}

	private Node parseArrayInitialElement()
	{
		// ArrayInitialElement <- StructureInitialization | ArrayInitialization | Constant | EnumeratedValue
		//
		Node node = new Node(NodeType.ARRAY_INITIAL_ELEMENT);
		// Same dispatch as parseStructureElementInit but without a leading name; any other token
		// throws.
		switch (currentToken.getType())
		{
			case '(':
				node.addNode(parseStructureInitialization());
				break;
			case '[':
				node.addNode(parseArrayInitialization());
				break;
			case 1003:
				node.addNode(parseConstant());
				break;
			case 1004:
				node.addNode(parseEnumeratedValue());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] %3$s", currentToken.getLineNo(), currentToken.getColumn(), "invalid array initial element"));
		}
		return node;
	}

	private Node parseArrayInitialElements()
	{
		// Variant 1: 2(3) --> 2 times the constant 3.
		// Variant 2: a single array initial element.
		//
		Node node = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
		// A numeric token is ambiguous here: it may be a repeat count or a plain value. One token
		// of lookahead under saveState decides, and both paths restore, so the literal is read
		// again.
		if (currentToken.getType() == 1003)
		{
			saveState();
			advanceToken();
			if (currentToken.getType() == '(')
			{
				// Repeat form: the count is data 0 and the repeated element, if any, is the only
				// child. Example: 2(3) gives count 2 and one element holding 3; 2() gives count 2
				// and no child.
				restoreState();
				node.addData(((NumericLiteral) currentToken).getValue());
				expectToken(1003);
				expectToken('(');
				if (currentToken.getType() != ')')
				{
					node.addNode(parseArrayInitialElement());
				}
				expectToken(')');
			}
			else
			{
				restoreState();
				node.addNode(parseArrayInitialElement());
			}
		}
		else
		{
			node.addNode(parseArrayInitialElement());
		}
		return node;
	}

	private Node parseArrayInitialization()
	{
		// ArrayInitialization <- '[' ArrayInitialElements (',' ArrayInitialElements)* ']'
		//
		Node node = new Node(NodeType.ARRAY_INITIALIZATION);
		expectToken('[');
		for (;;)
		{
			node.addNode(parseArrayInitialElements());

			if (currentToken.getType() != ',')
			{
				break;
			}
			advanceToken();
		}
		expectToken(']');

		return node;
	}

	private Node parseArraySpecInit()
	{
		// at the moment, the extraction of the types is done in the first two nodes of the arraySpecInit.
		// Node 1 : array specification
		// type of node 1 has the array type.
		// Node 2 : array initialisation like [2(3),Enum#(10)]. (optional)
		//
		Node node = new Node(NodeType.ARRAY_SPEC_INIT);
		// Node 0 is the specification; its Type is copied into data 0 so callers read the type
		// from getData(0) of this node, as with the other spec-init forms.
		node.addNode(parseArraySpecification());
		node.addData(node.getNode(0).getData(0));

		// An initializer is optional and becomes node 1 only when a 1400 token follows the
		// specification.
		if (currentToken.getType() == 1400)
		{
			advanceToken();
			node.addNode(parseArrayInitialization());
		}

		return node;
	}
	
	private Node parseEnumeratedSpecification()
	{
		// EnumeratedSpecification <- (EnumeratedTypeName | '(' EnumeratedValue (',' EnumeratedValue)* ')')
		//
		Node node = new Node(NodeType.ENUMERATED_SPECIFICATION);

		// An inline list creates a new EnumType; its values are parsed as children first and then
		// registered in the EnumType's own namespace.
		if (currentToken.getType() == '(')
		{
			EnumType enumType = new EnumType();
			node.addData(enumType);
			advanceToken();

			for (;;)
			{
				node.addNode(parseEnumeratedValue());

				if (currentToken.getType() != ',')
				{
					break;
				}
				advanceToken();
			}

	        // The enumerated symbols are added to the namespace of the enum type, not to the global type namespace.
	        Symbol enumSymbol;
			LinkedList<Node> children = node.getNodes();
			StringBuilder sb = new StringBuilder();
			for (Node childNode: children)
			{
				// Each member symbol is named as written, either VALUE or TYPE#VALUE joined with
				// '#'. Example: (RED, COLOR#BLUE) registers the names RED and COLOR#BLUE.
				sb.setLength(0);
				if (childNode.getType() == NodeType.ENUMERATED_VALUE)
				{
					int childData = childNode.getNumData();
					sb.append((String)childNode.getData(0));
					if (childData > 1)
					{
						sb.append("#");
						sb.append((String)childNode.getData(1));
					}
				}
				else
					// Just skip the non-Enum nodes for now.
					continue;
				
				enumSymbol = new Symbol (sb.toString());
				// Each member is typed with a new Type(1160) whose symbol is named after that
				// token's text, the same naming registerElementaryType uses for predefined types.
				Token elementaryCastToken = new Token(1160);
				Symbol elementaryCastSymbol = new Symbol(elementaryCastToken.toString());
				Type enumElementType = new Type(1160);
				enumElementType.setSymbol(elementaryCastSymbol);
				enumSymbol.setType(enumElementType);
				enumType.getNamespace().add(enumSymbol);
			}
			
			expectToken(')');
		} 
		else
		{
			// A bare name refers to an existing enumeration type and is resolved by name; no
			// members are registered.
			node.addData(resolveType(((Identifier) currentToken).getName()));
			expectToken(1004);
		}

		return node;
	}

	private Node parseEnumeratedValue()
	{
		// EnumeratedValue <- Identifier ('#' Identifier)?
		//
		Node node = new Node(NodeType.ENUMERATED_VALUE);
		// Data 0 is the first name; data 1 exists only when a '#' follows, so getNumData tells the
		// qualified form from the plain one.
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);
		if (currentToken.getType() == '#')
		{
			advanceToken();
			node.addData(((Identifier) currentToken).getName());
			expectToken(1004);
		}
		return node;
	}

	private Node parseStructureElementDecl()
	{
		// StructureElementDecl <- StructureElementName ':' (SimpleSpecInit | SubrangeSpecInit | EnumeratedSpecInit | ArraySpecInit | InitializedStructure)
		//
		Node node = new Node(NodeType.STRUCTURE_ELEMENT_DECLARATION);
		// Declared with namespace type 1, so the element lands in the struct namespace that
		// parseStructureSpecification has pushed, with symbol class 1151.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1151, 1, node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');

		// peekSpecInitType does not consume, so the chosen parser starts at the type token; the
		// subrange and enumeration choices come from its lookahead past the name.
		switch (peekSpecInitType())
		{
			case STRING_SPEC_INIT:
				node.addNode(parseStringSpecInit());
				break;
			case SIMPLE_SPEC_INIT:
				node.addNode(parseSimpleSpecInit());
				break;
			case SUBRANGE_SPEC_INIT:
				node.addNode(parseSubrangeSpecInit());
				break;
			case ENUMERATED_SPEC_INIT:
				node.addNode(parseEnumeratedSpecInit());
				break;
			case ARRAY_SPEC_INIT:
				node.addNode(parseArraySpecInit());
				break;
			case INITIALIZED_STRUCTURE:
				node.addNode(parseInitializedStructure());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid structure element declaration", currentToken.getLineNo(), currentToken.getColumn()));
		}
		// Every branch leaves the element type in data 0 of its child, which this line relies on.
		symbol.setType((Type) node.getNode(0).getData(0));
		return node;
	}

	/*
	 * Parse a structure specification node in the abstract syntax tree.
	 * Basically in this case we can have:
	 * A) Variable of type is a simple struct type (custom or elementary type):		
	 * myStruct : MyCustomStructType. In this case the type can be simple resolved
	 * without looking into the definition because it is not a defintion but a 
	 * variable itself.
	 * B) Variable and implicit type: myStruct : STRUCT Var1, Var2: UDINT; end_struct.
	 */
	private Node parseStructureSpecification()
	{
		// SpecificationStructure <- TypeName | ('STRUCT' StructureElementDecl (';' StructureElementDecl)* ';'? 'END_STRUCT')
		//
		Node node = new Node(NodeType.STRUCTURE_SPECIFICATION);

		// A 1151 token starts an inline struct whose elements are declared into a new StructType
		// namespace; anything else is a type name resolved globally, optionally followed by a
		// structure initializer.
		switch (currentToken.getType())
		{
			case 1151:
			{
				expectToken(1151);

				StructType structure = new StructType();
				// Pushed so declareSymbol with namespace type 1 puts each element into the struct,
				// and popped before the closing token is checked.
				namespaceStack.push(structure.getNamespace());
				do {
					node.addNode(parseStructureElementDecl());
					// Each element must end with ';', the last one included, and at least one
					// element is read before the test for 1120.
					expectToken(';');
				} while (currentToken.getType() != 1120);
				namespaceStack.pop();
				expectToken(1120);
				node.addData(structure);
				break;
			}
			default:
				node.addData(resolveType(((Identifier) currentToken).getName()));
				expectToken(1004);

				// An initializer becomes the only child; the resolved type stays in data 0.
				if (currentToken.getType() == 1400)
				{
					advanceToken();
					node.addNode(parseStructureInitialization());
				}
				break;
		}
		return node;
	}

	private Node parseSimpleSpecification()
	{
		// SimpleSpecification <- ElementaryName
		//
		Node node = new Node(NodeType.SIMPLE_SPECIFICATION);
		// The name is consumed with advanceToken rather than expectToken, so any token with a name
		// is accepted, keywords included.
		node.addData(resolveType(((Identifier) currentToken).getName()));
		advanceToken(); // identifier
		return node;
	}

	private NodeType peekSpecificationType()
	{
		NodeType type = null;
		// The keyword forms and '(' decide at once; for a name, the following token is examined
		// under saveState and the position restored, so nothing is consumed.
		switch (currentToken.getType())
		{
			case 1101:
				type = NodeType.ARRAY_SPECIFICATION;
				break;
			case 1151:
				type = NodeType.STRUCTURE_SPECIFICATION;
				break;
			case 1150:
			case 1175:
				type = NodeType.STRING_SPECIFICATION;
				break;
			case '(':
				type = NodeType.ENUMERATED_SPECIFICATION;
				break;
			default:
				saveState();
				advanceToken();
				switch (currentToken.getType())
				{
					// A '(' after the type name starts a subrange specification.
					case '(':
						type = NodeType.SUBRANGE_SPECIFICATION;
						break;
					default:
						// Otherwise assume it is a simple specification.
						type = NodeType.SIMPLE_SPECIFICATION;
						break;
				}
				restoreState();
				break;
		}
		return type;
	}

	private Node parseSubrangeSpecInit()
	{
		// Variant 1: UDINT(2..4500)
		// Variant 2: UDINT(2..4500) := 36760
		//
		// At the moment, the extraction of the types is done in the first and second node of the SubrangeSpecInit.
		// Node 1 : subrangeSpecification
		// type of node 1 has the type of subrangeSpec.
		// Node 2 : value of the subrange to take. (optional)
		//
		Node node = new Node(NodeType.SUBRANGE_SPEC_INIT);

		// Node 0 is the specification, its type is copied to data 0, and an initial value, when
		// present, is stored as data 1 rather than as a child node.
		node.addNode(parseSubrangeSpecification());
		node.addData(node.getNode(0).getData(0));

		if (currentToken.getType() == 1400)
		{
			advanceToken();
			// The value must be a numeric literal; it is kept as a BigDecimal and not checked
			// against the bounds.
			node.addData(((NumericLiteral) currentToken).getValue()); // add the subrange value to take.
			expectToken(1003);
		}
		return node;
	}

	private Node parseConstant()
	{
		// Not facing a real constant expression. Its more only simplified for a constant.
		// Constant	<- Integer | Floatingpoint | Boolean | Typedliteral | Characterstring |...
		//
		Node node = new Node(NodeType.CONSTANT);
		switch (currentToken.getType())
		{
			case 1003:
				// The token object itself is the data, so later stages read its kind and value
				// from it.
				node.addData(currentToken);
				expectToken(1003);
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid constant", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseSimpleSpecInit()
	{
		// Variant 1: BOOL := TRUE;
		// Variant 2: INT := -3
		// Variant 3: WSTRING(5) := 'A'
		//
		// At the moment, the extraction of the types is done in the first two nodes of the SimpleSpecInit.
		// Node 1 : simpleSpecification
		// type of node 1 has the type of simpleSpec.
		// Node 2 : value of the simpleSpec. (optional)
		//
		Node node = new Node(NodeType.SIMPLE_SPEC_INIT);
		// Node 0 holds the type, data 0 copies it, and an optional initializer becomes node 1.
		node.addNode(parseSimpleSpecification());
		node.addData(node.getNode(0).getData(0));

		// The initializer must be a single 1003 constant; any other token here makes parseConstant
		// throw.
		if (currentToken.getType() == 1400)
		{
			advanceToken();
			node.addNode(parseConstant());
		}
		return node;
	}

	private Node parseEnumeratedSpecInit()
	{
		// EnumeratedSpecInit <- EnumeratedSpecification (':=' EnumeratedValue)?
		//
		// At the moment, the extraction of the types is done in the first two nodes of the EnumeratedSpecInit.
		// Node 1 : EnumeratedSpecification
		// Type of node 1 has the type of EnumeratedSpecInit.
		// Node 2 : Value of the enumerated element. (optional)
		//
		Node node = new Node(NodeType.ENUMERATED_SPEC_INIT);
		// The type comes from the specification; an initializer, when present, is an
		// ENUMERATED_VALUE node at child 1.
		node.addNode(parseEnumeratedSpecification());
		node.addData(node.getNode(0).getData(0));

		if (currentToken.getType() == 1400)
		{
			advanceToken();
			node.addNode(parseEnumeratedValue());
		}
		return node;
	}

	private NodeType peekSpecInitType()
	{
		NodeType type = null;
		// Predicts which spec-init rule applies without consuming anything. After a type name it
		// looks up to two tokens ahead: '(' means a subrange; a 1400 token followed by '(', '[',
		// 1004 or 1003 picks structure, array, enumeration or simple; any other token after the
		// name means a simple spec. Example: a name, 1400 and '(' give INITIALIZED_STRUCTURE.
		switch (currentToken.getType())
		{
			case 1101:
				type = NodeType.ARRAY_SPEC_INIT;
				break;
			case 1151:
				type = NodeType.INITIALIZED_STRUCTURE;
				break;
			case 1150:
			case 1175:
				type = NodeType.STRING_SPEC_INIT;
				break;
			case '(':
				type = NodeType.ENUMERATED_SPEC_INIT;
				break;
			default:
				saveState();
				advanceToken();
				switch (currentToken.getType())
				{
					// A '(' after the type name starts a subrange specification.
					//
					case '(':
						type = NodeType.SUBRANGE_SPEC_INIT;
						break;
					case 1400:
						advanceToken();
						// A 1400 token followed by anything outside these four throws at once,
						// even though the peek itself consumes nothing.
						switch (currentToken.getType())
						{
							case '(':
								type = NodeType.INITIALIZED_STRUCTURE;
								break;
							case '[':
								type = NodeType.ARRAY_SPEC_INIT;
								break;
							case 1004:
								type = NodeType.ENUMERATED_SPEC_INIT;
								break;
							case 1003:
								type = NodeType.SIMPLE_SPEC_INIT;
								break;
							default:
								throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid initialized specification", currentToken.getLineNo(), currentToken.getColumn()));
						}
						break;
					default:
						// Otherwise assume it is a simple spec init.
						type = NodeType.SIMPLE_SPEC_INIT;
						break;
				}
				restoreState();
				break;
		}
		return type;
	}

	private Node parseSingleByteString()
	{
		// SingleByteCharacterStringSpec <- 'STRING' ('[' NumericLiteral ']')? (':=' SingleByteCharacterString)?
		//
		Node node = new Node(NodeType.SINGLE_BYTE_STRING_SPEC);

		// After the keyword, '[' gives a new StringType of the stated length; otherwise the
		// predefined string type, registered with length 128, is looked up by the keyword's text.
		expectToken(1150);

		if (currentToken.getType() == '[')
		{
			expectToken('[');
			StringType stringData = new StringType(1150);
			stringData.setLength(((NumericLiteral) currentToken).getValue().longValue());
			node.addData(stringData);
			expectToken(1003);
			expectToken(']');
		}
		else
		{
			node.addData(resolveType(new Token(1150).toString()));
		}

		// An initial value, if present, is stored as data 1 and must be a StringLiteral token.
		// Example: a bracketed length 20 and an initializer give data 0 a StringType of length 20
		// and data 1 the literal's value.
		if (currentToken.getType() == 1400)
		{
			advanceToken();
            node.addData(((StringLiteral) currentToken).getValue());
            advanceToken();
		}

		return node;
	}

	private Node parseDoubleByteString()
	{
		// DoubleByteCharacterStringSpec <- 'WSTRING' ('[' NumericLiteral ']')? (':=' DoubleByteCharacterString)?
		//
		Node node = new Node(NodeType.DOUBLE_BYTE_STRING_SPEC);

		// Same shape as parseSingleByteString, for the 1175 keyword.
		expectToken(1175);

		if (currentToken.getType() == '[')
		{
			expectToken('[');
			StringType stringData = new StringType(1175);
			stringData.setLength(((NumericLiteral) currentToken).getValue().longValue());
			node.addData(stringData);
			expectToken(1003);
			expectToken(']');
		}
		else
		{
			node.addData(resolveType(new Token(1175).toString()));
		}

		if (currentToken.getType() == 1400)
		{
			advanceToken();
            node.addData(((StringLiteral) currentToken).getValue());
            advanceToken();
		}

		return node;
	}

	private Node parseStringSpecification()
	{
		// StringSpecification	<- SingleByteCharacterSpec | DoubleByteCharacterSpec
		//
		Node node = new Node(NodeType.STRING_SPECIFICATION);

		// The string keyword decides which child parser runs; data 0 then copies the child's type.
		switch (currentToken.getType())
		{
			case 1150:
				node.addNode(parseSingleByteString());
				break;
			case 1175:
				node.addNode(parseDoubleByteString());
				break;
		}

		node.addData(node.getNode(0).getData(0));
		return node;
	}

	private Node parseStringSpecInit()
	{
		// StringSpecInit <- StringSpecification (':=' Constant)?
		//
		// At the moment, the extraction of the types is done in the first node of the StringSpecInit.
		// Node 1 : StringSpecification
		// Type of node 1 has the type of StringSpec.
		//
		Node node = new Node(NodeType.STRING_SPEC_INIT);

		node.addNode(parseStringSpecification());
		// Only the type is copied; an initial value parsed by the child stays in the child as its
		// data 1.
		node.addData(node.getNode(0).getData(0));
		return node;
	}

	private Node parseArrayTypeDecl()
	{
		// ArrayTypeDecl <- 'ARRAY' '[' SubrangeSpecification (',' SubrangeSpecification)* ']' 'OF' (TypeNamel ArrayInitialization?)
		//
		Node node = new Node(NodeType.ARRAY_TYPE_DECLARATION);
		// Type names are declared with namespace type 2, so they always go to the global
		// namespace, with symbol class 1159.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');
		// The first token after ':' is remembered to tell the 1101 form from a plain type name
		// once the spec has been parsed.
		Token type = currentToken;

		node.addNode(parseArraySpecInit());
		Type symbolType = (Type) node.getNode(0).getData(0);

		// When the right side is just a name, the declared type becomes a new by-name placeholder
		// Type(1000) instead of the resolved type, so this type is resolved later through that
		// name.
		if (type.getType() != 1101)
		{
			String elementaryTypeName = ((Identifier) type).getName();
			symbolType = new Type(1000);
			symbolType.setSymbol(new Symbol(elementaryTypeName)); 
		}

		symbol.setType(symbolType);
		// Registered among the AST's type nodes as well as returned.
		ast.addTypeNode(node);
		return node;
	}

	private Node parseStructureTypeDecl()
	{
		// Define a StructTypeDeclaration (beginning at STRUCT.. to END_STRUCT) in the abstract syntax tree.	
		// The parsing of the elements will generate a child node Node_Struct_ElementDecl for each element 
		// inside the (STRUCT (child node 1 of structType Node) * elements end_struct) definition.
		// Example:STRUCT Elm1:INT;  END_STRUCT 
		//
		Node node = new Node(NodeType.STRUCTURE_TYPE_DECLARATION);
		// Same scheme as parseArrayTypeDecl, with 1151 as the inline form.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');
		Token type = currentToken;
		
		node.addNode(parseStructureSpecification());
		Type symbolType = (Type) node.getNode(0).getData(0);

		// For a plain type name the same by-name placeholder is used as in parseArrayTypeDecl.
		if (type.getType() != 1151)
		{
			String elementaryTypeName = ((Identifier) type).getName();
			symbolType = new Type(1000);
			symbolType.setSymbol(new Symbol(elementaryTypeName)); 
		}
		
		symbol.setType(symbolType);
		ast.addTypeNode(node);
		return node;
	}

	private Node parseCharacterString()
	{
		// CharacterString <- (LengthenFormat | SingleByteFormat | DoubleByteFormat)+
		//
		Node node = new Node(NodeType.CHARACTER_STRING);
		StringLiteral stringLiteral = new StringLiteral(); 
		// The getClass comparison accepts only an exact StringLiteral, not a subclass.
		if (currentToken.getClass() == stringLiteral.getClass())
		{
			node.addData(((StringLiteral) currentToken).getValue ());
		} 
		else
		{
			throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid character string", currentToken.getLineNo(), currentToken.getColumn()));
		}

		return node;
	}

	private Node parseStringTypeDecl()
	{
		// StringTypeDeclaration <- StringTypeName ':' StringSpecification (':=' CharacterString)?
		//
		Node node = new Node(NodeType.STRING_TYPE_DECLARATION);
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');

		StringType stringData = null;
		// Only the two string keywords are accepted; '[' gives a StringType with the stated
		// length, otherwise the predefined string type is looked up by the keyword text.
		switch (currentToken.getType())
		{
			case 1150:
			case 1175:
				stringData = new StringType(currentToken.getType());
				advanceToken();
				if (currentToken.getType() == '[') 
				{
					advanceToken();
					// The symbol gets the new StringType before its length is read; the length is
					// set on the same object right after.
					symbol.setType(stringData);
					
					stringData.setLength(((NumericLiteral) currentToken).getValue().longValue());
					expectToken(1003);
					expectToken(']');
				} 
				else
				{
					symbol.setType(resolveType(new Token(stringData.getType()).toString()));
				}

				if (currentToken.getType() == 1400)
				{
					advanceToken();
					// An initial value becomes the only child node.
					node.addNode(parseCharacterString());
				}
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid string type", currentToken.getLineNo(), currentToken.getColumn()));
		}

		ast.addTypeNode(node);
		return node;
	}

	private Node parseEnumeratedTypeDecl()
	{
		// EnumeratedTypeDeclaration <- EnumTypeName ':' EnumeratedSpecInit
		//
		Node node = new Node(NodeType.ENUMERATED_TYPE_DECLARATION);
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');

		// The declared type is the spec-init's data 0: a new EnumType for an inline list, or the
		// resolved named type.
		node.addNode(parseEnumeratedSpecInit());
		symbol.setType((Type) node.getNode(0).getData(0));

		ast.addTypeNode(node);
		return node;
	}

	private Node parseSimpleTypeDecl()
	{
		// Variant 1: MyDataType : DINT  --> Simple direct redefinition of a type.
		// Variant 2: MyNewType  : OtherType --> A type based on another, not elementary type.
		//
		Node node = new Node(NodeType.SIMPLE_TYPE_DECLARATION);
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');

		// The name is captured before parsing so it can be compared with the resolved type's
		// symbol name afterwards.
		String elementaryTypeName = ((Identifier)currentToken).getName();
		node.addNode(parseSimpleSpecInit());
		Type symbolType = (Type)node.getNode(0).getData(0);

		// The resolved type is kept only if it is elementary and its symbol has the written name,
		// ignoring case; otherwise the declaration gets a by-name placeholder. Example: an alias
		// of a registered elementary type keeps that type, while an alias of a user type always
		// gets a placeholder named after it.
		if (!(symbolType.isElementary() && symbolType.getSymbol().getName().equalsIgnoreCase(elementaryTypeName)))
		{
			symbolType = new Type(1000);
			symbolType.setSymbol(new Symbol(elementaryTypeName)); 
		}
		symbol.setType(symbolType);

		ast.addTypeNode(node);
		return node;
	}

	private Node parseSubrangeTypeDecl()
	{
		// SubrangeTypeDeclaration <- SubrangeTypeName ':' SubrangeSpecInit
		//
		Node node = new Node(NodeType.SUBRANGE_TYPE_DECLARATION);
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1159, 2, node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');

		// The subrange type is taken straight from the spec, without the placeholder step used for
		// aliases.
		node.addNode(parseSubrangeSpecInit());
		Type symbolType = (Type)node.getNode(0).getData(0);
		
		symbol.setType(symbolType);

		ast.addTypeNode(node);
		return node;
	}
	
	private Node parseSingleElementTypeDecl()
	{
		// EnumeratedTypeDeclaration <- EnumTypeName ':' EnumeratedSpecInit
		// SubrangeTypeDeclaration <- SubrangeTypeName ':' SubrangeSpecInit
		// SimpleTypeDeclaration <- SimpleTypeName ':' SimpleSpecInit
		// -->  A simple longest match is used at this point.
		//
		Node node = new Node(NodeType.SINGLE_ELEMENT_TYPE_DECLARATION);

		// Reads the name and ':' under saveState, then one or two tokens to decide, and each
		// branch restores before calling the chosen parser so it reads the name again. Example: a
		// name, ':', another name and '(' go to parseSubrangeTypeDecl.
		saveState();
		expectToken(1004);
		expectToken(':');
		switch (currentToken.getType())
		{
			case '(':
				restoreState();
				node.addNode(parseEnumeratedTypeDecl());
				break;
			default:
				advanceToken();
				switch (currentToken.getType())
				{
					case '(':
						restoreState();
						node.addNode(parseSubrangeTypeDecl());
						break;
					default:
						restoreState();
						node.addNode(parseSimpleTypeDecl());
				}
		}

		return node;
	}

	private Node parseTypeDeclaration()
	{
		// TypeDeclaration <- SingleElementTypeDeclaration | ArrayTypeDeclaration | StructureTypeDeclaration | StringTypeDeclaration
		//
		Node node = new Node(NodeType.TYPE_DECLARATION);

		// At this point, the simple longest match is used.
		//
		saveState();
		// The name and ':' are consumed only to position peekSpecInitType; its own snapshot is
		// popped before this one, keeping the stack order, and every branch restores.
		expectToken(1004);
		expectToken(':');

		switch (peekSpecInitType())
		{
			case STRING_SPEC_INIT:
				restoreState();
				node.addNode(parseStringTypeDecl());
				break;
			case ARRAY_SPEC_INIT:
				restoreState();
				node.addNode(parseArrayTypeDecl());
				break;
			case INITIALIZED_STRUCTURE:
				restoreState();
				node.addNode(parseStructureTypeDecl());
				break;
			default:
				// Anything that is not a string, array or structure form goes to
				// parseSingleElementTypeDecl, which splits it further by its own lookahead.
				restoreState();
				node.addNode(parseSingleElementTypeDecl());
				break;
		}

		return node;
	}

	private Node parseDataTypeDeclaration()
	{
		// DataTypeDeclaration <- 'TYPE' TypeDeclaration (';' TypeDeclaration)* ';'? 'END_TYPE'
		//
		Node node = new Node(NodeType.DATA_TYPE_DECLARATION);
		// Each type declaration, the last one included, must end with ';' before the closing 1122
		// token.
		expectToken(1159);
		log.debug("-> Processing type declaration");

		while (currentToken.getType() != 1122)
		{
			node.addNode(parseTypeDeclaration());
			expectToken(';');
		}

		expectToken(1122);
		return node;
	}

	// Parse a comma separated list of one level VAR1 declaration in the abstract syntax tree.
	//   
	private Node parseVarList(boolean declareSymbolFlag)
	{
		// VAR1_List <- Identifier (',' Identifier)* 
		//
		Node node = new Node(NodeType.VAR1_LIST);
		for (;;)
		{
			Symbol symbol;
			// With the flag false the names are only consumed and nothing is declared; the
			// longest-match parsers use that form under saveState to reach ':' and then restore.
			if (declareSymbolFlag)
			{
				symbol = declareSymbol(((Identifier) currentToken).getName(), 1000, 1, node);
				node.addSymbol(symbol);
			}
			
			expectToken(1004);

			// Names are separated by ','; the first token that is not a comma ends the list and is
			// left current.
			if (currentToken.getType() != ',')
			{
				break;
			}

			advanceToken();
		}
		
		return node;
	}

	private Node parseExtension()
	{
		// Extension <- <Identifier>
		//
		Node node = new Node(NodeType.EXTENSION);
		// Consumed with advanceToken, so any token with a name is accepted.
		node.addData(((Identifier) currentToken).getName());
		advanceToken();
		return node;
	}

	private Node parseExtensionVarDecl()
	{
		// ExtensionVarDeclaration <- VAR1 ExtensionVarSpec
		//
		Node node = new Node(NodeType.EXTENSION_VAR_DECLARATION);

		// Declared in the current scope with class 1000, marked as an extension and located as an
		// input; the extension name and the extended variable follow.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1000, 1, node);
		symbol.setExtension(Symbol.Extension.EXTENSION);
		symbol.setLocation(Symbol.Location.INPUT);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(1202);
		node.addNode(parseExtension());
		expectToken(1137);
		// Only a named placeholder is stored; resolveExtendedSymbols later swaps in the matching
		// EXTENDED located variable of the same block.
		symbol.setExtendedVariable(new Symbol(((Identifier) currentToken).getName())); // just a symbol now --> symbol will be replaced later

		expectToken(1004);
		expectToken(':');
		node.addNode(parseVarSpec());
		// Child 0 is the extension and child 1 the var spec, whose data 0 holds the type.
		symbol.setType((Type) node.getNode(1).getData(0));

		return node;
	}

	/**
	 * Applies one Type object to every symbol in the list, so symbols declared together share it.
	 */
	private void setSymbolsType(LinkedList<Symbol> inSymbols, Type inType)
	{
		ListIterator<Symbol> it = inSymbols.listIterator();
		while (it.hasNext())
		{
			it.next().setType(inType);
		}
	}

	private void setSymbolsClass(LinkedList<Symbol> inSymbols, int inSymbolclass)
	{
		ListIterator<Symbol> it = inSymbols.listIterator();
		while (it.hasNext())
		{
			it.next().setSymbolClass(inSymbolclass);
		}
	}

	private void setSymbolsEdgeState(LinkedList<Symbol> inSymbols, int inState)
	{
		ListIterator<Symbol> it = inSymbols.listIterator();
		while (it.hasNext())
		{
			it.next().setEdgeState(inState);
		}
	}

	/**
	 * Copies both retain fields to each symbol; callers pass a default RetainInfo when no retain
	 * keyword was written.
	 */
	private void applySymbolsRetain(LinkedList<Symbol> inSymbols, RetainInfo inInfo)
	{
		ListIterator<Symbol> it = inSymbols.listIterator();
		Symbol symbol;
		while (it.hasNext())
		{
			symbol = it.next();
			symbol.setRetainState(inInfo.retainState);
			symbol.setPersistent(inInfo.persistent);
		}
	}

	private void setSymbolsConstant(LinkedList<Symbol> inSymbols, boolean inConstant)
	{
		ListIterator<Symbol> it = inSymbols.listIterator();
		while (it.hasNext())
		{
			it.next().setConstant(inConstant);
		}
	}

	private void setSymbolsNode(LinkedList<Symbol> inSymbols, Node inNode)
	{
		ListIterator<Symbol> it = inSymbols.listIterator();
		while (it.hasNext())
		{
			it.next().setNode(inNode);
		}
	}

	private Node parseArrayVarInitDecl()
	{
		// ArrayVarInitialDeclaration <- VAR1_List ':' ArraySpecInit
		//
		Node node = new Node(NodeType.ARRAY_VAR_INIT_DECL);
		// Child 0 declares the names; child 1 is the array spec-init.
		node.addNode(parseVarList(true));
		expectToken(':');

		node.addNode(parseArraySpecInit());
		// The type is applied to all symbols under this node, while the owning node is set only
		// for the names in the var list.
		setSymbolsType(node.getSymbolsRecursively(), (Type) node.getNode(1).getData(0));
		setSymbolsNode(node.getNode(0).getSymbolsRecursively(), node);

		return node;
	}

	private Node parseVar1InitDecl()
	{
		// VAR1InitialDeclaration <- VAR1_List ':' (SimpleSpecInit | SubrangeSpecInit | EnumeratedSpecInit)
		//
		Node node = new Node(NodeType.VAR1_INIT_DECL);
		node.addNode(parseVarList(true));
		expectToken(':');

		// Only simple, subrange and enumerated forms are valid here; parseVarDeclaration sends
		// string, array and structure forms to other parsers.
		switch (peekSpecInitType())
		{
			case SIMPLE_SPEC_INIT:
				node.addNode(parseSimpleSpecInit());
				break;
			case SUBRANGE_SPEC_INIT:
				node.addNode(parseSubrangeSpecInit());
				break;
			case ENUMERATED_SPEC_INIT:
				node.addNode(parseEnumeratedSpecInit());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid initialized variable specification", currentToken.getLineNo(), currentToken.getColumn()));
		}
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), (Type) node.getNode(1).getData(0));
		setSymbolsNode(node.getNode(0).getSymbolsRecursively(), node);
		return node;
	}

	private Node parseInitializedStructure()
	{
		// InitializedStructure <- StructureTypeName (':=' StructureInitialization)?
		//
		Node node = new Node(NodeType.INITIALIZED_STRUCTURE);
		// Data 0 is the structure type resolved by name; an initializer becomes the only child.
		node.addData(resolveType(((Identifier) currentToken).getName()));
		expectToken(1004);
		if (currentToken.getType() == 1400)
		{
			advanceToken();
			node.addNode(parseStructureInitialization());
		}
		return node;
	}

	// Variant 1: var1, var2: mystructType
	// Variant 2: var1,var2: mystructType := (.. , .. )
	//
	private Node parseStructuredVarInitDecl()
	{
		// StructuredVarInitDeclaration <- VAR1_List ':' InitializedStructure
		// VAR1_List <- Identifier (',' Identifier)*
		//
		Node node = new Node(NodeType.STRUCTURED_VAR_INIT_DECL);
		node.addNode(parseVarList(true));
		expectToken(':');

		node.addNode(parseInitializedStructure());
		// All listed names share the resolved structure type and point back to this node.
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), (Type) node.getNode(1).getData(0));
		setSymbolsNode(node.getNode(0).getSymbolsRecursively(), node);

		return node;
	}
	
	private Node parseVarDeclaration()
	{
		// VAR1InitDeclaration <- VAR1_List ':' (SimpleSpec | SubrangeSpec | EnumeratedSpec | ArraySpec | StringSpecification | StructSpecification) ...
		//                        ... (SimpleSpecInit    | SubrangeSpecInit |  EnumeratedSpecInit |      ArraySpecInit |         StringSpecInit | InitializedStructure)?
		//    --> Longest match is used.
		//
		Node node = new Node(NodeType.VAR_INIT_DECL);

		// Names and ':' are read without declaring, only to reach the type for the prediction;
		// each branch restores, and its parser re-reads the names and declares them once.
		saveState();
		parseVarList(false);
		expectToken(':');
		// At this point, the simple longest match is used here
		//
		switch (peekSpecInitType())
		{
			case STRING_SPEC_INIT:
				restoreState();
				node.addNode(parseStringVarDecl());
				break;
			case ARRAY_SPEC_INIT:
				restoreState();
				node.addNode(parseArrayVarInitDecl());
				break;
			case INITIALIZED_STRUCTURE:
				restoreState();
				node.addNode(parseStructuredVarInitDecl());
				break;
			default:
				restoreState();
				node.addNode(parseVar1InitDecl());
		}
		return node;
	}

	// Edge declaration: the declared variables get the edge type and the edge state.
	//
	private Node parseEdgeDeclaration()
	{
		// EdgeDeclaration <- Variable1_List ':' DataTypeName (EdgeEdFile | EdgeEdFile_Plus)
		//
		Node node = new Node(NodeType.EDGE_DECLARATION);

		node.addNode(parseVarList(true));
		expectToken(':');

		// The type name is read through a Keyword cast and looked up globally; its symbol supplies
		// the type for every edge variable in the list.
		String edgeName = ((Keyword)currentToken).getName();
		Symbol symbol = findSymbol(edgeName);
		
		// The stored edge symbols will then be used by the function addPendingEdgeVars(Node pous).
		LinkedList<Symbol> leafSymbols = node.getNode(0).getSymbolsRecursively();
		for (Symbol leafSymbol : leafSymbols)
			edgeSymbols.add(leafSymbol);
		
		setSymbolsType(leafSymbols, symbol.getType());

		// The type-name token must be 1103, or 1500 with extended syntax. The token right after it
		// is stored as the edge state of every listed name and then skipped.
		if (currentToken.getType() == 1103 || (extendedSyntax && currentToken.getType() == 1500))
		{
			advanceToken();
			// The rising/falling information is added to the symbols state.
			setSymbolsEdgeState(leafSymbols, currentToken.getType());
			advanceToken(); // '[+|-]'
		}
		else
		{
			throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid edge declaration", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseInputDeclaration()
	{
		// InputDeclaration <- EdgeDeclaration | VAR1InitDeclaration
		//
		Node node = new Node(NodeType.INPUT_DECLARATION);
		// An edge declaration is recognised by a 1146 or 1129 token before the next ';';
		// everything else is an ordinary variable declaration.
		if (lookAheadFor(1146, ';') || lookAheadFor(1129, ';'))
		{
			node.addNode(parseEdgeDeclaration());
		}
		else
		{
			node.addNode(parseVarDeclaration());
		}
		// Every input symbol, edge or not, gets class 1169.
		setSymbolsClass(node.getNode(0).getSymbolsRecursively(), 1169);
		return node;
	}

	/**
	 * Reads optional retain keywords in either order; defaults are retainState 1000 and not
	 * persistent. A leading 1205 is taken only with extended syntax and only if 1145 appears
	 * before the next ':'; then 1145 or 1136 sets retainState, and 1205 after 1145 sets
	 * persistent. Example: 1145 then 1205, or 1205 then 1145, both give retainState 1145 and
	 * persistent true.
	 */
	private RetainInfo parseRetainInfo()
	{
		// Following constellations are possible:
		// parseRetainInfo(Retain_Opt Persistent_Opt)
		// parseRetainInfo(Persistent_Opt Retain_Opt)
		// Retain_Opt <- [retain] | [notretain]
		RetainInfo info = new RetainInfo();
		if (extendedSyntax && lookAheadFor(1145, ':') && currentToken.getType() == 1205)
		{
			expectToken(1205);
			info.persistent = true;
		}

		if (currentToken.getType() == 1145 || currentToken.getType() == 1136)
		{
			info.retainState = currentToken.getType();
			advanceToken();

			if (extendedSyntax && info.retainState == 1145 && currentToken.getType() == 1205)
			{
				expectToken(1205);
				info.persistent = true;
			}
		}
		return info;
	}

	private Node parseInputDeclarations()
	{
		// InputDeclarations <-  'VAR_INPUT' Retain_Opt Const_Opt (InputDeclaration ';')+ 'END_VAR'
		// Retain_Opt <- [retain] | [notretain];
		//
		Node node = new Node(NodeType.INPUT_DECLARATIONS);
		RetainInfo info = null;

		expectToken(1169);
		// A retain keyword is optional; when absent the default RetainInfo applies to every input.
		switch (currentToken.getType())
		{
			case 1145:
			case 1205:
			case 1136:
				info = parseRetainInfo();
				break;
		}
		if (info == null) info = new RetainInfo();

		// An empty block is accepted only with extended syntax; otherwise at least one declaration
		// is read.
		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		}
		else
		{
			do
			{
				node.addNode(parseInputDeclaration());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}

		applySymbolsRetain(node.getSymbolsRecursively(), info);
		// The snapshot before the closing token is left on the stack on purpose:
		// parseInstructionList pops it to rescan from here with type-1002 tokens kept. Every
		// declaration block ends the same way.
		saveState();
		expectToken(1123);
		return node;
	}

	private Node parseOutputDeclarations()
	{
		// OutputDeclarations <- 'VAR_OUTPUT' Retain_Opt (VAR1InitDeclaration ';')+ 'END_VAR'
		// Retain_Opt <- [retain] | [notretain];
		//
		Node node = new Node(NodeType.OUTPUT_DECLARATIONS);
		RetainInfo info = null;
		expectToken(1171);
		switch (currentToken.getType())
		{
			case 1145:
			case 1205:
			case 1136:
				info = parseRetainInfo();
				break;
		}
		if (info == null) info = new RetainInfo();

		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		}
		else
		{
			do
			{
				// Class and retain are applied per declaration as it is read rather than once for
				// the block.
				Node childNode = parseVarDeclaration();
				node.addNode(childNode);
				LinkedList<Symbol> outputSymbols = childNode.getSymbolsRecursively();
				setSymbolsClass(outputSymbols, 1171);
				applySymbolsRetain(outputSymbols, info);
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}

		// Snapshot for parseInstructionList, as in parseInputDeclarations.
		saveState();
		expectToken(1123);

		return node;
	}


	private Node parseFbNameList()
	{
		// Each name is declared in the current scope with class 1000; parseVarDeclarationItem and
		// parseInputOutputDeclarations overwrite the class afterwards.
		Node node = new Node(NodeType.FB_NAME_LIST);

		for (;;)
		{
			Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1000, 1, node);
			expectToken(1004);
			node.addSymbol(symbol);
			if (currentToken.getType() != ',')
			{
				break;
			}

			advanceToken();
		}
 		return node;
	}

	private Node parseFbNameDecl()
	{
		// FbNameDeclaration <- FB_VAR (',' FB_VAR )* ':' FUNCTION_BLOCK_NAME (':=' StructureInitialization)?
		//
		Node node = new Node(NodeType.FB_NAME_DECL);

		node.addNode(parseFbNameList());
		expectToken(':');

		// The function block type is resolved by name and shared by all names; the type name is
		// consumed with advanceToken.
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), resolveType(((Identifier) currentToken).getName()));
		advanceToken(); // function block type name
		if (currentToken.getType() == 1400)
		{
			advanceToken();
			node.addNode(parseStructureInitialization());
		}
		return node;
	}

	private Node parseVarDeclarationItem()
	{
		// VarDeclaration <- FbNameDeclaration | TempVarDeclaration
		//
		Node node = new Node(NodeType.VAR_DECLARATION);

		// A 1400 token before the next ';' marks an FB name declaration with an initializer;
		// anything else is parsed as a temp-style declaration.
		if (lookAheadFor(1400, ';'))
		{
			node.addNode(parseFbNameDecl());
		}
		else
		{
			node.addNode(parseTempVarDecl());
		}
		setSymbolsClass(node.getNode(0).getSymbolsRecursively(), 1170);

		return node;
	}

	private Node parseInputOutputDeclarations()
	{
		// InputOutputDeclarations <- 'VAR_IN_OUT' (VarDeclaration  ';')+ 'END_VAR'
		//
		Node node = new Node(NodeType.INPUT_OUTPUT_DECLARATIONS);
		expectToken(1170);

		// For the extended syntax, an empty VAR_IN_OUT block is allowed.
		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		}
		else
		{
			do
			{
				node.addNode(parseVarDeclarationItem());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}
		setSymbolsClass(node.getSymbolsRecursively(), 1170);

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	private Node parseIoVarDeclarations()
	{
		// IoVarDeclaration <- InputDeclarations | InputOutputDeclarations | OutputDeclarations
		//
		Node node = new Node(NodeType.IO_VAR_DECLARATIONS);
		// Dispatch on the block keyword; the POU parsers call this only with one of these three
		// tokens current.
		switch (currentToken.getType())
		{
			case 1169:
				node.addNode(parseInputDeclarations());
				break;
			case 1170:
				node.addNode(parseInputOutputDeclarations());
				break;
			case 1171:
				node.addNode(parseOutputDeclarations());
				break;
		}

		return node;
	}

	/*
	 * Rule for the FUNCTION internal VAR definitions.
	 * Example: 
	 *     VAR        
	 *          myStructVarInit: MyStruc := (Elem1 := 1, Elem2 := 2, Count := 0); 
	 *          arrayVarInit: ARRAY [0..4] OF BOOL := [TRUE, FALSE, TRUE, 2(FALSE), 25(TRUE)];
	 *          varinit: INT := 10;
	 *      END_VAR
	 */
	private Node parseVar2InitDecl()
	{
		// VAR2InitialDeclaration <- VAR1_List ':' (SimpleSpec | SubrangeSpec | EnumeratedSpec | StringSpecification | ArraySpecInit | StructSpecInit)
		//
		Node node = new Node(NodeType.VAR2_INIT_DECL);

		// Same longest-match scheme as parseVarDeclaration.
		saveState();
		parseVarList(false);
		expectToken(':');
		// At this point, the simple longest match is used here.
		//
		switch (peekSpecInitType())
		{
			case STRING_SPEC_INIT:
				restoreState();
				node.addNode(parseStringVarDecl());
				break;
			case ARRAY_SPEC_INIT:
				restoreState();
				node.addNode(parseArrayVarInitDecl());
				break;
			case INITIALIZED_STRUCTURE:
				restoreState();
				node.addNode (parseStructuredVarInitDecl());
				break;
			default:
				restoreState();
				node.addNode(parseVar1InitDecl());
		}
		return node;
	}

	private Node parseFunctionVarDecls()
	{
		// FunctionVarDeclarations <- 'VAR' 'CONSTANT'? (VAR1InitDeclaration ';')+ 'END_VAR'
		//
		Node node = new Node(NodeType.FUNCTION_VAR_DECLS);
		expectToken(1164);

		boolean constant = false;
		// An optional 1106 makes every symbol of the block constant; class 1164 is set for all of
		// them after the block is read.
		if (currentToken.getType() == 1106)
		{
			constant = true;
			advanceToken();
		}

		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		}
		else
		{
			do
			{
				node.addNode(parseVar2InitDecl());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}

		LinkedList<Symbol> symbols = node.getSymbolsRecursively();
		setSymbolsClass(symbols, 1164);
		setSymbolsConstant(symbols, constant);

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	private Node parseIlOperand()
	{
		// IL_Operand <- SymbolicVariable | EnumeratedValue | Constant
		//
		Node node = new Node(NodeType.IL_OPERAND);

		// A '%' starts a direct variable; a name followed by '#' is an enumerated value, any other
		// name a variable; every remaining token is parsed as a constant.
		if (currentToken.getType() == '%')
		{
			node.addNode(parseVariable());
		}
		else if (currentToken.getType() == 1004)
		{
			saveState();
			advanceToken();
			if (currentToken.getType() == '#')
			{
				restoreState();
				node.addNode(parseEnumeratedValue());
			} 
			else
			{
				restoreState();
				node.addNode(parseVariable());
			}
		} 
		else
		{
			node.addNode(parseConstant());
		}

		return node;
	}

	private Node parseIlOperandList()
	{
		// IL_OperandList <- IL_Operand (',' IL_Operand)*
		//
		Node node = new Node(NodeType.IL_OPERAND_LIST);

		for (;;)
		{
			node.addNode(parseIlOperand());
			if (currentToken.getType() != ',')
			{
				break;
			}

			advanceToken();
		}

		return node;
	}

	private Node parseIlSimpleOperation()
	{
		// IL_SimpleOperation <- SimpleOperator (IL_Operand)? | IL_FormalFunctionName (IL_OperandList)?
		//
		Node node = new Node(NodeType.IL_SIMPLE_OPERATION);

		// A leading name is a function call without parentheses; its FunctionData records name and
		// channel and goes both into resolveData and into this node as data 0.
		if (currentToken.getType() == 1004)
		{
			// parse a formal function name
			
			FunctionData functionData = new FunctionData();
			functionData.setName(((Identifier) currentToken).getName());
			functionData.setChannelAOnly(channelAActive);
			resolveData.functionData.add(functionData);
			node.addData(functionData);
			
			expectToken(1004);
			// Operands follow only if the line does not end here; IL bodies run with type-1002
			// tokens kept, so 1002 marks the end of the instruction.
			if (currentToken.getType() != 1002)
			{
				node.addNode(parseIlOperandList());
			}
		} 
		else
		{
			// parse a SimpleOperation
			node.addData(currentToken.getType());
			advanceToken();

			// An operator takes at most one operand; the operator's token type is stored as data
			// 0.
			if (currentToken.getType() != 1002)
			{
				node.addNode(parseIlOperand());
			}
		}

		return node;
	}

	private Node parseIlSimpleInstruction()
	{
		// IL_SimpleInstruction	<- ILSimpleOperation EOL | IL_Expression EOL | IL_FormalFunctionCall EOL
		//
		Node node = new Node(NodeType.IL_SIMPLE_INSTRUCTION);

		// The choice depends on whether '(' appears before the end of the line: with a leading
		// name that means a formal function call, otherwise an IL expression.
		if (currentToken.getType() == 1004)
		{
			// look ahead for a '('  --> IL_SimpleInstruction <- IL_FormalFunctionName '(' (IL_ParamList)? ')'
			//
			if (lookAheadFor('(', 1002))
			{
				node.addNode(parseIlFormalFunctionCall());
			} 
			else
			{
				node.addNode(parseIlSimpleOperation());
			}
		} 
		else
		{
			// look ahead for a '('  --> IL_Expression
			//
			if (lookAheadFor('(', 1002))
			{
				node.addNode(parseIlExpression());
			} else
			{
				node.addNode(parseIlSimpleOperation());
			}
		}

		// one or more EOL
		//
		do
		{
			// At least one type-1002 token must close the instruction; following blank lines are
			// consumed too.
			expectToken(1002);
		} while (currentToken.getType() == 1002);

		return node;
	}

	private Node parseSimpleInstrList()
	{
		// SimpleInstrList <- IL_SimpleInstruction+
		//
		Node node = new Node(NodeType.SIMPLE_INSTR_LIST);

		// Reads instructions until ')' closes the enclosing parenthesis; the ')' itself is left
		// for the caller.
		do
		{
			node.addNode(parseIlSimpleInstruction());
		} while (currentToken.getType() != ')');

		return node;
	}

	private Node parseIlExpression()
	{
		// IL_Expression <- ExpressionOperator '(' (IL_Operand)? EOL+ (SimpleInstrList)? ')'
		//
		/*
		 * Example:
				LD 1
				ADD(2,
					ADD(3,4))
				ST Variable
		 */
		// increase the accu counter.
		accumulatorDepth++;

		// Depth rises on entry and falls on exit, and accumulatorCount keeps the maximum. Example:
		// an ADD( block containing a nested ADD( reaches depth 2, so accumulatorCount becomes 2
		// before parseInstructionList adds one for the body.
		Node node = new Node(NodeType.IL_EXPRESSION);
		node.addData(currentToken.getType()); // expression operator (ADD, MUL, SUB, EQ ...)
		advanceToken();

		expectToken('(');

		// An operand on the same line as '(' is optional; it becomes child 0.
		if (currentToken.getType() != 1002)
		{
			node.addNode(parseIlOperand());
		}

		do
		{
			expectToken(1002);
		} while (currentToken.getType() == 1002);

		// Instructions between the line breaks and ')' are optional and form the last child.
		if (currentToken.getType() != ')')
		{
			node.addNode(parseSimpleInstrList());
		}

		expectToken(')');

		// To detect the accumulator variable's size (count the accumulator variable later for the output declaration).
		if (accumulatorCount < accumulatorDepth)
			accumulatorCount = accumulatorDepth;
		accumulatorDepth--;

		return node;
	}

	private Node parseIlJumpOperation()
	{
		// IL_JumpOperation <- JumpOperator LabelName
		//
		Node node = new Node(NodeType.IL_JUMP_OPERATION);
		// Data 0 is the jump operator's token type and data 1 the label name.
		switch (currentToken.getType())
		{
			case 1315:
			case 1316:
			case 1317:
				node.addData(currentToken.getType());
				advanceToken();
				node.addData(((Identifier) currentToken).getName());
				expectToken(1004);
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid jump operation", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseIlParamAssignment()
	{
		// IL_ParamAssignment <- IL_Param ':=' (IL_Operand | '(' EOL+ SimpleInstrList ')')
		//
		Node node = new Node(NodeType.IL_PARAM_ASSIGNMENT);

		// Data 0 is the parameter name token itself, not its text.
		node.addData(currentToken);
		expectToken(1004);
		expectToken(1400);

		// A '(' opens a nested instruction block that must start on a new line; it counts as one
		// accumulator level, like an IL expression.
		if (currentToken.getType() == '(')
		{
			accumulatorDepth++;
			expectToken('(');
			
			do
			{
				expectToken(1002);
			} while (currentToken.getType() == 1002);

			node.addNode(parseSimpleInstrList());
			
			// To detect the accumulator variable's size (count the accumulator variable later for the output declaration).
			if (accumulatorCount < accumulatorDepth)
				accumulatorCount = accumulatorDepth;
			accumulatorDepth--;

			expectToken(')');
		} 
		else
		{
			node.addNode(parseIlOperand());
		}

		return node;
	}

	private Node parseParam1Assignment()
	{
		// Param1Assignment	<- ParameterName ':=' Expression
		//
		Node node = new Node(NodeType.PARAM1_ASSIGNMENT);
		// A name followed by 1400 gives a formal input, with the name as data 0 and the expression
		// as child; a name without 1400 keeps only the name; any other start is a bare expression
		// child.
		if (currentToken.getType() == 1004)
		{
			node.addData(((Identifier) currentToken).getName());
			expectToken(1004);
			
			if (currentToken.getType() == 1400)
			{
				expectToken(1400);
				node.addNode(parseExpression());
			}
		} 
		else
		{
			node.addNode(parseExpression());
		}

		return node;
	}

	private Node parseParamValue()
	{
		// ParamValue <- NonformalExpression
		//
		Node node = new Node(NodeType.PARAM1_ASSIGNMENT);
		// The wrapper has type PARAM1_ASSIGNMENT but no name data, so a positional value looks
		// like a formal assignment without a parameter name.
		node.addNode(parseExpression());
		return node;
	}

	private Node parseParam2Assignment()
	{
		// Param2Assignment	<- ('NOT')? ParameterName '=>' Variable
		//
		Node node = new Node(NodeType.PARAM2_ASSIGNMENT);
		// A leading 1325 token is stored as data 0 ahead of the name, so the name is data 0 or
		// data 1 depending on it.
		if (currentToken.getType() == 1325)
		{
			node.addData(currentToken.getType());
			advanceToken();
		}
		
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);
		
		// The target variable is optional; without 1401 only the name is kept.
		if (currentToken.getType() == 1401)
		{
			expectToken(1401);
			node.addNode(parseVariable());
		}
		return node;
	}

	private Node parseParamAssignment()
	{
		// params <- ParamAssignment | ParamValue 
		// ParamAssignment <- Param2Assignment | Param1Assignment
		// Param1Assignment <- ParameterName ':=' Expression | Expression
		//
		Node node = new Node(NodeType.PARAM_ASSIGNMENT);

		// The param2Assignment and the paramvalue (only variable, maybe part of an expression) may be matched
		// equivalent. For that case, the longest match will be done.
		//
		switch (currentToken.getType())
		{
			// A leading 1325 can only start an output assignment.
			case 1325:
				node.addNode(parseParam2Assignment());
				break;
			case 1004:
			{
				// Looks one token past the identifier. ')', '(', ',' and '.' mean a value
				// expression, 1400 a formal input and 1401 an output. Any other token also means a value expression.
				saveState();
				advanceToken();
				switch (currentToken.getType())
				{
					case ')':
					case '(':
					case ',':
					case '.':
						// Handle all followed tokens which could follow after any identifer like variables, function calls, enumerated values.
						restoreState();
						node.addNode(parseParamValue());
						break;
					case 1400:
						restoreState();
						node.addNode(parseParam1Assignment());
						break;
					case 1401:
						restoreState();
						node.addNode(parseParam2Assignment());
						break;
					default:
						restoreState();
						node.addNode(parseParamValue());
						break;
				}
				break;
			}
			default:
				node.addNode(parseParamValue());
				break;
		}
		return node;
	}

	private Node parseFunctionInvocation()
	{
		// FunctionInvocation <- FunctionName '(' (ParamAssignment (',' ParamAssignment)*)? ')'
		//
		Node node = new Node(NodeType.FUNCTION_INVOCATION);

		// This is a node collecting all necessary function information.
		FunctionData functionData = new FunctionData();
		// Each call gets a FunctionData with its name and channel, added to resolveData for later
		// resolution and kept as data 0.
		functionData.setName(((Identifier) currentToken).getName());
		functionData.setChannelAOnly(channelAActive);
		resolveData.functionData.add(functionData);
		node.addData(functionData);
		
		expectToken(1004);
		expectToken('(');

		// Names that StandardFunctionMatcher does not report as standard are collected as FB
		// types, so addFbInstanceDecls later declares an instance variable for each.
		if (!StandardFunctionMatcher.isStandardFunction(functionData.getName()))
			fbInstanceTypeNames.add(functionData.getName());
		
		// A ',' between arguments is consumed when present; the loop ends only at ')', so an empty
		// call yields no children.
		while (currentToken.getType() != ')')
		{
			node.addNode(parseParamAssignment());
			if (currentToken.getType() == ',')
			{
				advanceToken();
			}
		}
		expectToken(')');

		return node;
	}

	private Node parsePrimary()
	{
		// Primary <- Constant | EnumeratedValue | Variable | FunctionInvoc | '(' Expression ')'
		Node node;

		switch (currentToken.getType())
		{
			// Parentheses leave no node of their own: the inner expression node is returned
			// directly.
			case '(':
				advanceToken();
				node = parseExpression();
				expectToken(')');
				break;
			case 1004:
				// A name is classified by the next token: '(' a call, '#' an enumerated value,
				// anything else a variable; the lookahead is always restored.
				saveState();
				advanceToken();
				switch (currentToken.getType())
				{
					case '(':
						// Function Invocation
						restoreState();
						node = parseFunctionInvocation();
						break;
					case '#':
						// Enumerated value
						restoreState();
						node = parseEnumeratedValue();
						break;
					default:
						restoreState();
						node = parseVariable();
						break;
				}
				break;
			default:
				// Every other token must be a 1003 constant, otherwise parseConstant throws.
				node = parseConstant();
				break;
		}

		return node;
	}

	/*
	<GRAMMAR>
		Primary		<- Constant | EnumeratedValue | Variable | FunctionInvoc | '(' Expression ')'
		Exp			<- (('-'/'NOT')? Primary)
		Power		<- Exp ('**' Exp)*
		Term		<- Power (('*'/'/'/'MOD') Power)*
		AddExpr		<- Term (('+'/'-') Term)*
		EquExpr		<- AddExpr (('<'/'>'/'<='/'>=') AddExpr)*
		Comp		<- EquExpr (('='/'<>') EquExpr)*
		AndExpr		<- Comp (('&'/'AND') Comp)*
		XorExpr		<- AndExpr ('XOR' AndExpr)*
		Expression	<- XorExpr ('OR' XorExpr)*
	</GRAMMAR>
	*/
	private Node parsePowerExpression()
	{
		// Builds a flat node: operands are children and operators are data, so n operands carry
		// n-1 operator entries. If no 1406 operator follows the first operand, that operand is
		// returned unwrapped. Example: a ** b ** c gives one POWER_EXPRESSION with children a, b,
		// c and two 1406 data entries.
		Node node = null;
		boolean done = false;

		while (!done) {
			// build up the operand even if there is no operator
			Node child = parseUnaryExpression();

			switch (currentToken.getType()) {
				case 1406:
					if (node == null)
						node = new Node(NodeType.POWER_EXPRESSION);
					node.addNode(child);
					node.addData(currentToken.getType());
					advanceToken();
					break;
			  default:
			  	if (node == null) {
			  		node = child;
			  	} else {
			  		node.addNode(child);
			  	}

			  	done = true;
			  	break;
			}
		}

		return node;
	}

	/*
	<GRAMMAR>
		UnaryExpr   <- ('-'/'NOT')? Primary
	</GRAMMAR>
	*/
	private Node parseUnaryExpression()
	{
		// Always returns a UNARY_EXPRESSION wrapper, even without a prefix; a '-' or 1325 prefix
		// is stored as data 0 and consumed.
		Node node = new Node(NodeType.UNARY_EXPRESSION);

		switch (currentToken.getType()) {
			case '-':
			case 1325:
				node.addData(currentToken.getType());
				advanceToken();
				break;
			case 1004:
				NumericLiteral literal = new NumericLiteral();
				if (literal.getClass() == currentToken.getClass()) {
					literal = (NumericLiteral) currentToken;
					if (literal.hasExplicitSign() && (literal.getValue().doubleValue() < 0.0)) {
						BigDecimal val = ((NumericLiteral) currentToken).getValue();
						val = val.multiply(new BigDecimal(-1));
						literal.setValue(val);
						node.addData(45);
					}
				}
				break;
		}

		// The operand is always child 0 of the wrapper.
		node.addNode(parsePrimary());

		return node;
	}

	private Node parseTerm()
	{
		Node node = null;
		boolean done = false;

		while (!done) {
			// Same flat pattern as parsePowerExpression, for '*', '/' and 1322.
			Node child = parsePowerExpression();

			switch (currentToken.getType()) {
				case '*':
				case '/':
				case 1322:
					if (node == null)
						node = new Node(NodeType.TERM);
					node.addNode(child);
					node.addData(currentToken.getType());
					advanceToken();
					break;
				default:
					if (node == null) {
						node = child;
					} else {
						node.addNode(child);
					}

					done = true;
					break;
			}
		}

		return node;
	}

	private Node parseAddExpression()
	{
		Node node = null;
		boolean done = false;

		while (!done) {
			// Same flat pattern for '+' and '-', with one extra case for a signed literal right
			// after a term.
			Node child = parseTerm();

			switch (currentToken.getType()) {
				case '+':
				case '-':
					if (node == null)
						node = new Node(NodeType.ADD_EXPRESSION);
					node.addNode(child);
					node.addData(currentToken.getType());
					advanceToken();
					break;
				case 1003:
					// A signed literal following a term acts as the operator.
					if (node == null)
						node = new Node(NodeType.ADD_EXPRESSION);
					node.addNode(child);

					// The literal is not consumed here: an explicit negative sign is flipped in
					// place and recorded as 45, the code of '-', an explicit positive sign is
					// recorded as 43, the code of '+', and the next pass reads the now-unsigned
					// literal as the right operand. Example: a followed by the literal -3 gives
					// children a and 3 with operator 45.
					NumericLiteral literal = new NumericLiteral();
					if (literal.getClass() == currentToken.getClass()) {
						literal = (NumericLiteral) currentToken;
						if (literal.hasExplicitSign()) {
							if (literal.getValue().doubleValue() < 0.0) {
								BigDecimal val = ((NumericLiteral) currentToken).getValue();
								val = val.multiply(new BigDecimal(-1));
								literal.setValue(val);
								node.addData(45);
							} else {
								node.addData(43);
							}
						}
					}
					break;
				default:
					if (node == null) {
						node = child;
					} else {
						node.addNode(child);
					}

					done = true;
					break;
			}
		}

		return node;
	}

	private Node parseEquExpression()
	{
		Node node = null;
		boolean done = false;

		while (!done) {
			// Same flat pattern for '<', '>', 1403 and 1404; expectToken with the current type
			// simply consumes the operator.
			Node child = parseAddExpression();

			switch (currentToken.getType()) {
				case '<':
				case '>':
				case 1403:
				case 1404:
					if (node == null)
						node = new Node(NodeType.EQU_EXPRESSION);
					node.addNode(child);
					node.addData(currentToken.getType());
					expectToken(currentToken.getType());
					break;
				default:
					if (node == null) {
						node = child;
					} else {
						node.addNode(child);
					}

					done = true;
					break;
			}
		}

		return node;
	}

	private Node parseComparison()
	{
		Node node = null;
		boolean done = false;

		while (!done) {
			// Same flat pattern for '=' and 1405.
			Node child = parseEquExpression();

			switch (currentToken.getType()) {
				case '=':
				case 1405:
					if (node == null)
						node = new Node(NodeType.COMPARISON);
					node.addNode(child);
					node.addData(currentToken.getType());
					expectToken(currentToken.getType());
					break;
				default:
					if (node == null) {
						node = child;
					} else {
						node.addNode(child);
					}

					done = true;
					break;
			}
		}

		return node;
	}

	private Node parseAndExpression()
	{
		Node node = null;
		boolean done = false;

		while (!done) {
			// Same flat pattern for '&' and 1302.
			Node child = parseComparison();

			switch (currentToken.getType()) {
				case '&':
				case 1302:
					if (node == null)
						node = new Node(NodeType.AND_EXPRESSION);
					node.addNode(child);
					node.addData(currentToken.getType());
					expectToken(currentToken.getType());
					break;
				default:
					if (node == null) {
						node = child;
					} else {
						node.addNode(child);
					}

					done = true;
					break;
			}
		}

		return node;
	}

	private Node parseXorExpression()
	{
		Node node = null;
		boolean done = false;

		while (!done) {
			// Same flat pattern for 1340.
			Node child = parseAndExpression();

			switch (currentToken.getType()) {
				case 1340:
					if (node == null)
						node = new Node(NodeType.XOR_EXPRESSION);
					node.addNode(child);
					node.addData(currentToken.getType());
					expectToken(1340);
					break;
				default:
					if (node == null) {
						node = child;
					} else {
						node.addNode(child);
					}

					done = true;
					break;
			}
		}

		return node;
	}

	private Node parseExpression()
	{
		Node node = null;
		boolean done = false;

		while (!done) {
			// Top of the precedence chain, binding 1326 loosest; each level calls the next tighter
			// one, down to parsePrimary. Example: a + b * c yields an ADD_EXPRESSION with children
			// a and a TERM of b and c, whose data are '+' and '*' respectively.
			Node first = parseXorExpression();

			switch (currentToken.getType()) {
				case 1326:
					if (node == null)
						node = new Node(NodeType.EXPRESSION);
					node.addNode(first);
					node.addData(currentToken.getType());
					expectToken(1326);
					break;
				default:
					if (node == null) {
						node = first;
					} else {
						node.addNode(first);
					}
					done = true;
					break;
			}
		}

		return node;
	}
	
	private Node parseSubscript()
	{
		// Subscript <- Expression
		//
		Node node = new Node(NodeType.SUBSCRIPT);
		node.addNode(parseExpression());
		return node;
	}

	private Node parseSubscriptList()
	{
		// SubscriptList <- '[' Subscript (',' Subscript)* ']'
		//
		Node node = new Node(NodeType.SUBSCRIPT_LIST);
		// At least one subscript is required; commas separate further ones.
		expectToken('[');
		for (;;)
		{
			node.addNode(parseSubscript());

			if (currentToken.getType() != ',')
			{
				break;
			}
			advanceToken();
		}

		expectToken(']');

		return node;
	}

	private Node parseSymbolicVariable()
	{
		// SymbolicVariable <- Identifier (SubscriptList | '.' SymbolicVariable)*
		//
		Node node = new Node(NodeType.SYMBOLIC_VARIABLE);
		// Collects the path as data and subscripts as children: each name adds a data entry, each
		// '.' adds 46, the code of '.', and each bracket pair adds a SUBSCRIPT_LIST child.
		// Example: a.b[1] gives data a, 46, b and one SUBSCRIPT_LIST child.
		boolean done = false;
		
		while(!done)
		{
			// The name is optional on each pass, so a path may continue with '[' directly after
			// ']'.
			if (currentToken.getType() == 1004)
			{
				node.addData(((Identifier) currentToken).getName());
				expectToken(1004);
			}
	
			switch (currentToken.getType())
			{
				case '.':
					node.addData(46);
					advanceToken();
					break;
				case '[':
					node.addNode(parseSubscriptList());
					break;
				default:
					done = true;
					break;
			}
		}
		return node;
	}

	private Node parseVariable()
	{
		// Variable <- SymbolicVariable | DirectVariable
		//
		Node node = new Node(NodeType.VARIABLE);

		// A direct variable's node is stored as data 0 rather than as a child, unlike the symbolic
		// form.
		if (currentToken.getType() == '%')
		{
			node.addData(parseDirectVariable());
		} 
		else
		{
			node.addNode(parseSymbolicVariable());
		}

		return node;
	}

	private Node parseIlParamOutAssignment()
	{
		// IL_ParamOutAssignment <- 'NOT'? IL_Param '=>' Variable
		//
		Node node = new Node(NodeType.IL_PARAM_OUT_ASSIGNMENT);

		// A leading 1325 is skipped without being recorded.
		if (currentToken.getType() == 1325)
		{
			advanceToken();
		}
		
		node.addData(currentToken);
		expectToken(1004);
		expectToken(1401);
		
		node.addNode(parseVariable());
		return node;
	}

	private Node parseIlParamInstruction()
	{
		// IL_ParamInstruction <- IL_ParamAssignment | IL_ParamOutAssignment
		//
		Node node = new Node(NodeType.IL_PARAM_INSTRUCTION);

		// A 1400 token before the line end marks an input assignment; otherwise it is an output
		// assignment.
		if (lookAheadFor(1400, 1002))
		{
			node.addNode(parseIlParamAssignment());
		} 
		else
		{
			node.addNode(parseIlParamOutAssignment());
		}

		return node;
	}

	private Node parseIlParamList()
	{
		// IL_ParamList <- IL_ParamInstruction (',' EOL* IL_ParamInstruction)*
		//
		Node node = new Node(NodeType.IL_PARAM_LIST);

		// After each ',' at least one line break must come before the next parameter, and the
		// whole list must end with one or more line breaks.
		for (;;)
		{
			node.addNode(parseIlParamInstruction());
			if (currentToken.getType() != ',') 
				break;
			else
				advanceToken ();

			do{
				expectToken(1002);
			} while (currentToken.getType() == 1002);
		}

		do{
			expectToken(1002);
		} while (currentToken.getType() == 1002);

		return node;
	}

	private Node parseIlFbCall()
	{
		// IL_FB_Call <- FB_Operator SymbolicVariable_Opt | FB_Operator '(' (IL_ParamList | IL_OperandList)? ')'
		//
		Node node = new Node(NodeType.IL_FB_CALL);

		// called from parseInstruction, so a lookahead is not needed.
		//	
		advanceToken();
		
		// The token right after the FB operator is the instance name, stored as data 0;
		// parseInstruction has already chosen this path by the operator.
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);

		// Inside '(' a line break means formal parameters follow on later lines; otherwise the
		// same line holds plain operands.
		if (currentToken.getType() == '(')
		{
			advanceToken();
			if (currentToken.getType() == 1002)
			{
				do{
					expectToken(1002);
				} while (currentToken.getType() == 1002);

				if (currentToken.getType() != ')')
					node.addNode(parseIlParamList());
			}
			else if (currentToken.getType() != ')')
			{
				node.addNode(parseIlOperandList());
			}
			expectToken(')');
		}
		return node;
	}

	private Node parseIlFormalFunctionCall()
	{
		// IL_FormalFunctionCall <- FormalFunctionName '(' EOL+ (IL_ParamList)? ')'
		//
		Node node = new Node(NodeType.IL_FORMAL_FUNCTION_CALL);
		
		// This is a node collecting all necessary function information.
		FunctionData functionData = new FunctionData();
		// Records the call like parseFunctionInvocation, including FB-type tracking for
		// non-standard names.
		functionData.setName(((Identifier) currentToken).getName());
		functionData.setChannelAOnly(channelAActive);
		resolveData.functionData.add(functionData);
		node.addData(functionData);
		
		expectToken(1004);
		expectToken('(');
		
		// A line break is required right after '('.
		do {
			expectToken(1002);
		} while (currentToken.getType() == 1002);

		if (!StandardFunctionMatcher.isStandardFunction(functionData.getName()))
			fbInstanceTypeNames.add(functionData.getName());

		if (currentToken.getType() != ')')
			node.addNode(parseIlParamList());
		expectToken(')');

		return node;
	}

	private Node parseIlReturnOperator()
	{
		// IL_ReturnOperation <- ReturnOperator
		//
		Node node = new Node(NodeType.IL_RETURN_OPERATOR);
		switch (currentToken.getType())
		{
			case 1332:
			case 1333:
			case 1334:
				node.addData(currentToken.getType());
				advanceToken();
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid return operator", currentToken.getLineNo(), currentToken.getColumn()));
		}

		return node;
	}

	private Node parseInstruction(int inTokenLimit)
	{
		// Instruction <- (Identifier ':')? 
		//    IL_SimpleOperation EOL+ | IL_Expression EOL+ | ILFbCall EOl+ | IL_JumpOperation EOL+ | IL_ReturnOperation EOL+ | SimpleInstruction EOL+
		// SimpleInstruction <- IL_SimpleOperation EOL+ | IL_FormalFunctionCall EOL+
		//
		Node node = new Node(NodeType.IL_INSTRUCTION);
		// A label is detected by ':' before the line end; it is consumed and not stored.
		if (lookAheadFor(':', 1002))
		{
			// just skip the label for the further parsing
			expectToken(1004);
			expectToken(':');
		}

		// IL_SimpleInstruction
		if (currentToken.getType() == 1004)
		{
			if (lookAheadFor('(', 1002))
				node.addNode(parseIlFormalFunctionCall());
			else
				node.addNode(parseIlSimpleOperation());
		} 
		else
		{
			switch (currentToken.getType())
			{
				case 1304:
				case 1305:
				case 1306:
					// IL_FB_Invoc <- FB_Operator SymbolicVariable_Opt | FB_Operator '(' SubroutineParamList_Opt ')'
					//
					node.addNode(parseIlFbCall());
					break;
				case 1315:
				case 1316:
				case 1317:
					node.addNode(parseIlJumpOperation());
					break;
				case 1332:
				case 1333:
				case 1334:
					node.addNode(parseIlReturnOperator());
					break;
				default:
					// With no '(' on the line, any token other than a line break is treated as an
					// operator; a line holding only a break adds no child, giving an empty
					// IL_INSTRUCTION.
					if (lookAheadFor('(', 1002))
					{	
						node.addNode(parseIlExpression());
					}
					else if (currentToken.getType() != 1002)
					{
						node.addNode(parseIlSimpleOperation());
					}
			}
		}

		// one or more EOL
		do
		{
			// Every instruction, empty or not, must end with at least one line break.
			expectToken(1002);
		} while (currentToken.getType() == 1002);

		return node;
	}

	private Node parseInstructionList(int inTokenLimit)
	{
		// InstructionList <- Instruction+
		//
		Node node = new Node(NodeType.INSTRUCTION_LIST);
		// Rescan from the saved state with whitespace (EOL) tokens kept.
		keepWhitespace = true;
		// Rewinds to the snapshot the last declaration block left before its closing token and
		// rereads from there with type-1002 tokens kept, so the line break after that token is
		// visible. If no block was declared, the snapshot the POU parser took at its header is
		// used.
		restoreState();
		advanceToken();

		// Reads instructions until the body's end token, which must therefore start a line.
		do
		{       
			Node aNode = parseInstruction(inTokenLimit);
			node.addNode(aNode);
		} while (currentToken.getType() != inTokenLimit);
		
		// Type-1002 tokens are kept only while the body is read; the caller then consumes the end
		// token with normal skipping.
		keepWhitespace = false;
		
		// read through at least one node
		boolean atLeastOneNode = false;
		// One accumulator is added for the body itself when at least one instruction has content.
		// Example: a body whose deepest nesting is 2 ends with accumulatorCount 3, giving __accu0
		// to __accu2.
		for (Node a : node.getNodes())
		{
			if (a.getNodes().size() > 0)
			{
				atLeastOneNode = true;
				break;
			}
		}
		
		if (atLeastOneNode == true)
			accumulatorCount++;

		return node;
	}
	
	private Node parseFunctionBody()
	{
		Node node = new Node(NodeType.FUNCTION_BODY);

		// extract the instructions or statements from the function declaration
		switch (documentType)
		{
			// Only IL and ST bodies can be parsed; DECLARATION_ONLY documents never get here
			// because the callers skip the body.
			case IL_DOCUMENT:
				node.addNode(parseInstructionList(1115));
				break;
			case ST_DOCUMENT:
				node.addNode(parseStatementList(1115));
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] language not implemented yet", currentToken.getLineNo(), currentToken.getColumn()));
		}

		return node;
	}

	/*  A function consists of different possible sections:
	 *  -- the VAR1 declaration (each one includes an associated initialisation which is optional) <- FunctionVarDeclarations.
	 *  -- the VAR Input declaration <- InputDeclarations.
	 *  -- the VAR output declaration <- OutputDeclarations.
	 *  -- the VAR Input output declaration <- InputOutputDeclarations.
	 *  After these declarations, you find the body and END_FUNCTION.
	*/
	private Node parseFunctionDeclaration()
	{
		// FunctionDecl <- Func_Type_Name VAR_Decls+ InstList 'END_FUNCTION' | Func_Type_Name VAR_Decls+ STMT 'END_FUNCTION'
		
		Node node = new Node(NodeType.FUNCTION_DECLARATION);
		expectToken(1127);
		// Function names are global (namespace type 2); the function's own variables go into the
		// FunctionType namespace pushed below.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1127, 2, node);
		log.debug("-> Processing function: " + symbol.getName());
		symbol.setNode(node);
		expectToken(1004);
		node.addSymbol(symbol);
		expectToken(':');
		FunctionType functionType = new FunctionType();
		// The return type is resolved by name; a by-name placeholder Type(1000) puts the function
		// into complexFunctionTypes for later resolution.
		functionType.setReturnType(resolveType(((Identifier) currentToken).getName()));
		functionType.setSymbol(symbol);
		symbol.setType(functionType);

		if (functionType.getReturnType().getType() == 1000)
			resolveData.complexFunctionTypes.add(functionType);
			
		// This snapshot is the restart point parseInstructionList uses if the function declares no
		// variable block.
		saveState();
		advanceToken();
		namespaceStack.push(functionType.getNamespace());

		boolean done = false;
		// Variable blocks may come in any order and number; the first other token ends the
		// declarations.
		while (!done)
		{
			switch (currentToken.getType())
			{
				case 1164:
					node.addNode(parseFunctionVarDecls());
					break;
				case 1169:
				case 1170:
				case 1171:
					node.addNode(parseIoVarDeclarations());
					break;
				default:
					done = true;
			}
		}
		// Popped before the body is read, so declareSymbol with namespace type 1 after this point,
		// including the generated edge, instance and accumulator variables, uses the scope below,
		// which is the base scope pushed by parse.
		namespaceStack.pop();

		if (documentType == EDocumentType.DECLARATION_ONLY)
		{
			skipToToken(1115);
		}
		else
		{
			// Body parsing stops at 1115, which then closes the function.
			node.addNode(parseFunctionBody());
			expectToken(1115);
		}

		/**
		 * generate the necessary fb instance variables if existing.
	    	 */
		addFbInstanceDecls(node);

		/**
		 * generate the necessary edge variables if existing.
	    	 */
		addPendingEdgeVars(node);
			
		/**
		 * Generate the necessary __accu variables if existing.
	    	 */
		addAccumulatorDecls(node);

		return node;
	}
	
	/*
	  A function block consists of different possible sections:
	  -- the VAR1 declaration (each line include associated initialisation which is optional) <- OtherVarDeclarations.
	  -- the VAR Input declaration <- InputDeclarations.
	  -- the VAR output declaration <- OutputDeclarations.
	  -- the VAR Input output declaration <- InputoutputDeclarations.
	  -- the external var declaration <- ExternalVarDeclarations.
	*/
	private Node parseFunctionBlockDeclaration()
	{
		// FunctionBlockDecl <- Func_Type_Name Other_VAR_Decls+ FunctionBody 'END_FUNCTION_BLOCK'

		Node node = new Node(NodeType.FUNCTION_BLOCK_DECLARATION);
		expectToken(1128);
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1128, 2, node);
		log.debug("-> Processing function block: " + symbol.getName());
		symbol.setNode(node);
		// The snapshot is taken at the name, before any block, so parseInstructionList can restart
		// after the name when no block follows.
		saveState();
		expectToken(1004);
		node.addSymbol(symbol);

		FunctionBlockType functionBlockType = new FunctionBlockType();
		functionBlockType.setSymbol(symbol);
		symbol.setType(functionBlockType);
		// Variables of the block go into the FunctionBlockType namespace while it is on the stack.
		namespaceStack.push(functionBlockType.getNamespace());
		
		boolean done = false;
		while (!done)
		{
			switch (currentToken.getType())
			{
				case 1164:
				case 1167:
				case 1172:
					node.addNode(parseOtherVarDeclarations());
					break;
				case 1169:
				case 1170:
				case 1171:
					node.addNode(parseIoVarDeclarations());
					break;
				default:
					done = true;
					break;
			}
		}
		namespaceStack.pop();
			
		if (documentType == EDocumentType.DECLARATION_ONLY)
		{
			skipToToken(1116);
		}
		else
		{
			// The end token is passed in because function blocks and programs share the body
			// parser.
			node.addNode(parseFunctionBlockBody(1116));
			expectToken(1116);
		}
				
		/**
		 	generate the necessary fb instance variables if existing.
	    	 */
		addFbInstanceDecls(node);

		/**
		 * generate the necessary edge variables if existing.
	    	 */
		addPendingEdgeVars(node);
			
		/**
		 * Generate the necessary __accu variables if existing.
	    	 */
		addAccumulatorDecls(node);

		return node;
	}

	private Node parseExternalDeclaration()
	{
		// ExternalDeclaration <- GlobalVarName ':' (SimpleSpecification | SubrangeSpecification | EnumeratedSpecification...
		//                                            | ArraySpecification | StringSpecification | StructSpecification)
		//
		Node node = new Node(NodeType.EXTERNAL_DECLARATION);

		// External names are declared in the current scope with class 1167, which makes
		// declareSymbol create an ExternalSymbol.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1167, 1, node);
		expectToken(1004);
		node.addSymbol(symbol);

		expectToken(':');
		// External declarations take a type specification with no initializer.
		switch (peekSpecificationType())
		{
			case SIMPLE_SPECIFICATION:
				node.addNode(parseSimpleSpecification());
				break;
			case SUBRANGE_SPECIFICATION:
				node.addNode(parseSubrangeSpecification());
				break;
			case ENUMERATED_SPECIFICATION:
				node.addNode(parseEnumeratedSpecification());
				break;
			case ARRAY_SPECIFICATION:
				node.addNode(parseArraySpecification());
				break;
			case STRUCTURE_SPECIFICATION:
				node.addNode(parseStructureSpecification());
				break;
			case STRING_SPECIFICATION:
				// Without extended syntax a string keyword is read as a simple type name, so no
				// bracketed length is accepted there.
				if (extendedSyntax)
				{
					node.addNode(parseStringSpecification());
				}
				else
				{
					node.addNode(parseSimpleSpecification());
				}
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid external declaration", currentToken.getLineNo(), currentToken.getColumn()));
		}

		symbol.setType((Type) node.getNode(0).getData(0));

		return node;
	}

	private Node parseExternalVarDeclarations()
	{
		// ExternalVarDeclarations <- 'VAR_EXTERNAL' ('CONSTANT')? (ExternalDeclaration ';')+ 'END_VAR'
		//        'VAR_EXTERNAL' ('CONSTANT')? 'END_VAR' --> Possible in extended syntax
		//
		Node node = new Node(NodeType.EXTERNAL_VAR_DECLARATIONS);
		expectToken(1167);
		boolean constant = false;
		if (currentToken.getType() == 1106)
		{
			constant = true;
			advanceToken();
		}

		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		}
		else
		{
			do
			{
				Node declNode = parseExternalDeclaration();
				// The optional 1106 is applied to each declaration as it is read.
				setSymbolsConstant(declNode.getSymbolsRecursively(), constant);
				node.addNode(declNode);
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	private Node parseVarSpec()
	{
		// VAR1SpecificationStructure <- ...
		//                               ... (SimpleSpecification | SubrangeSpecification | EnumeratedSpecification | ArraySpecification | StringSpecification | StructureSpecification)
		//
		Node node = new Node(NodeType.VAR_SPEC);
		// Wraps any specification and copies its type into data 0, which callers read.
		switch (peekSpecificationType())
		{
			case SIMPLE_SPECIFICATION:
				node.addNode(parseSimpleSpecification());
				break;
			case SUBRANGE_SPECIFICATION:
				node.addNode(parseSubrangeSpecification());
				break;
			case ENUMERATED_SPECIFICATION:
				node.addNode(parseEnumeratedSpecification());
				break;
			case ARRAY_SPECIFICATION:
				node.addNode(parseArraySpecification());
				break;
			case STRUCTURE_SPECIFICATION:
				node.addNode(parseStructureSpecification());
				break;
			case STRING_SPECIFICATION:
				node.addNode(parseStringSpecification());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid variable declaration", currentToken.getLineNo(), currentToken.getColumn()));
		}

		node.addData(node.getNode(0).getData(0));

		return node;
	}

	private Node parseIncomplLocation()
	{
		// Location <- 'AT' '%' ('I' | 'Q' | 'M') '*'
		//
		Node node = new Node(NodeType.INCOMPL_LOCATION);

		expectToken(1102);

		expectToken('%');

		Symbol.Location location = Symbol.Location.UNSPECIFIED;

		// Only I, Q or M, in any letter case, are accepted after '%'.
		Identifier id = (Identifier) currentToken;
		if (id.getName().equalsIgnoreCase("I"))
			location = Symbol.Location.INPUT;
		else if (id.getName().equalsIgnoreCase("Q"))
			location = Symbol.Location.OUTPUT;
		else if (id.getName().equalsIgnoreCase("M"))
			location = Symbol.Location.MEMORY;
		else
			throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid location", currentToken.getLineNo(), currentToken.getColumn()));

		advanceToken();
		
		expectToken('*');
		node.addData(location);

		return node;
	}
	
	private Node parseExtensionDecl() {
		// ExtensionDecl <- 'EXTENDS' Extension ( ',' Extension )*
		//
		Node node = new Node(NodeType.EXTENSION_DECL);
		
		// Reads one or more comma-separated extension names after the 1173 token.
		expectToken(1173);
		
		while (true) {
			node.addNode(parseExtension());
			if (currentToken.getType() != ',')
				break;
			advanceToken();

		}
		
		return node;
	}
	
	private Node parseIncomplLocatedVarDecl() {
		// IncomplLocatedVarDecl <- Identifier ExtensionDecl? IncomplLocation ':' VarSpec
		//
		Node node = new Node(NodeType.INCOMPL_LOCATED_VAR_DECL);
		// Declared in the current scope with class 1164.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1164, 1, node);
		
		expectToken(1004);
		node.addSymbol(symbol);
		
		// Optional Extension
		if (extendedSyntax) {
			if (currentToken.getType() == 1173) {
				// The EXTENDED flag lets resolveExtendedSymbols match this variable with extension
				// variables of the same block.
				node.addNode(parseExtensionDecl());
				symbol.setExtension(Symbol.Extension.EXTENDED);
			}
		}

		Node location = parseIncomplLocation();
		// The location kind read after '%' becomes the symbol's location.
		symbol.setLocation((Symbol.Location) location.getData(0));
		node.addNode(location);

		expectToken(':');
		Node varSpec = parseVarSpec();
		symbol.setType((Type) varSpec.getData(0));
		node.addNode(varSpec);
		
		return node;
	}
	
	private Node parseIncomplLocatedVarDecls()
	{
		// IncomplLocatedVarDeclarations <= 'VAR' IncomplLocatedVarDecl (';' IncomplLocatedVarDecl)* 'END_VAR'
		//
		Node node = new Node(NodeType.INCOMPL_LOCATED_VAR_DECLARATIONS);

		expectToken(1164);

		// Retain info only for the normal syntax.
		RetainInfo info = null;
		// Retain keywords are read only without extended syntax; parseRetainInfo returns defaults
		// when none is present.
		if (!extendedSyntax)
			info = parseRetainInfo();

		// For the extended syntax, an empty block is possible.
		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		}
		else
		{
			do
			{
				node.addNode(parseIncomplLocatedVarDecl());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}
		if (!extendedSyntax)
			applySymbolsRetain(node.getSymbolsRecursively(), info);
		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	
	/**
	 * The node type follows the requested kind, but the retain state applied comes from the tokens
	 * actually read after the block keyword.
	 */
	private Node parseRetentativeVarDecls(int inRetainToken)
	{
		// RetentativeVarDeclarations <- 'VAR' 'RETAIN' (VarDeclaration ';')+ 'END_VAR'
		// NonRetentativeVarDeclarations <- 'VAR' 'NONRETAIN' (VarDeclaration ';')+ 'END_VAR'
		//
		NodeType type = (inRetainToken == 1145 || inRetainToken == 1205 ? NodeType.RETENTATIVE_VAR_DECLARATIONS : NodeType.NON_RETENTATIVE_VAR_DECLS);
		Node node = new Node(type);

		expectToken(1164);
		RetainInfo info = null;
		if (currentToken.getType() == 1145 ||
				currentToken.getType() == 1205 ||
				currentToken.getType() == 1136)
		{
			info = parseRetainInfo ();
		}
		else
			info = new RetainInfo();
		
		// For the extended syntax, an empty block is possible.
		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		} 
		else
		{
			do
			{
				node.addNode(parseVarDeclaration());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}

		// Class 1164 and the parsed retain state are applied to the whole block after it is read.
		LinkedList<Symbol> symbols = node.getSymbolsRecursively();
		setSymbolsClass(symbols, 1164);
		applySymbolsRetain(symbols, info);

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	/**
	 * Both wrappers only pass the node kind; the parsed keywords still decide the retain state.
	 */
	private Node parseRetainVarDecls()
	{
		// RetainVarDeclarations <- 'VAR' 'RETAIN' (VarDeclaration ';')+ 'END_VAR'
		//
		return parseRetentativeVarDecls(1145);
	}

	private Node parseNonRetainVarDecls()
	{
		// NonRetainVarDeclarations <- 'VAR' 'NONRETAIN' (VarDeclaration ';')+ 'END_VAR'
		//
		return parseRetentativeVarDecls(1136);
	}	

	/*
	 * <GRAMMAR>
	 *   Var1Declaration <- SimpleSpecification		// Example: sizeOfEr: UDINT;
	 *                    / SubrangeSpecification		// Example: sizeOfEr: UDINT(3..4500);
	 *                    / EnumeratedSpecification	// Example: sizeOfEr: MyEnum;
	 * </GRAMMAR>
	 */
	private Node parseVar1Declaration()
	{
		// VAR1Declaration <- VAR1_List ':' (SimpleSpec | SubrangeSpec | EnumeratedSpec)
		//
		Node node = new Node(NodeType.VAR1_DECLARATION);
		node.addNode(parseVarList(true));
		expectToken(':');

		// Only specifications without an initializer are allowed here.
		switch (peekSpecificationType())
		{
			case SIMPLE_SPECIFICATION:
				node.addNode(parseSimpleSpecification());
				break;
			case SUBRANGE_SPECIFICATION:
				node.addNode(parseSubrangeSpecification());
				break;
			case ENUMERATED_SPECIFICATION:
				node.addNode(parseEnumeratedSpecification());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid variable declaration", currentToken.getLineNo(), currentToken.getColumn()));
		}
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), (Type)node.getNode(1).getData(0));
	
		return node;
	}
	
	private Node parseStructuredVarDecl()
	{
		// StructuredVarDeclaration <- VAR1List ':' StructureTypeName
		//
		Node node = new Node(NodeType.STRUCTURED_VAR_DECLARATION);
		node.addNode(parseVarList(true));
		expectToken(':');
		// The structure type is resolved by name and applied to every listed name.
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), resolveType(((Identifier)currentToken).getName()));
		expectToken(1004);

		return node;
	}

	private Node parseTempVarDecl()
	{
		// TempVarDeclarations <- VAR1List ':' StructureTypeName
		//                     / VAR1List ':' ArrayVarDecl
		//                     / VAR1List ':' StringVarDecl
		//                     / VAR1Declaration
		Node node = new Node(NodeType.TEMP_VAR_DECL);
		// Same longest-match scheme, using peekSpecificationType because temp declarations take no
		// initializer.
		saveState();
		parseVarList(false);
		expectToken(':');
		// At this point, the simple longest match is used here.
		//
		switch (peekSpecificationType())
		{
			case ARRAY_SPECIFICATION:
				restoreState();
				node.addNode(parseArrayVarDecl());
				break;
			case STRUCTURE_SPECIFICATION:
				restoreState();
				node.addNode(parseStructuredVarDecl());
				break;
			case STRING_SPECIFICATION:
				restoreState();
				node.addNode(parseStringVarDecl());
				break;
			default:
				restoreState();
				node.addNode(parseVar1Declaration());
		}

		setSymbolsClass(node.getSymbolsRecursively(), 1172);

		return node;
	}

	private Node parseTempVarDecls()
	{
		// TempVarDeclarations <- 'VAR_TEMP' (TEMP_VAR_DECL ';')+ 'END_VAR'.
		//
		Node node = new Node(NodeType.TEMP_VAR_DECLS);
		expectToken(1172);

		// for the extended syntax, an empty var_temp block is possible.
		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		}
		else
		{
			do
			{
				// Extended syntax allows initializers in temp blocks by using the general var
				// declaration.
				node.addNode(extendedSyntax ? parseVarDeclaration() : parseTempVarDecl());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}
		setSymbolsClass(node.getSymbolsRecursively(), 1172);
		
		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	private Node parseOtherVarDeclarations()
	{
		// OtherVarDeclarations <- ExternalVarDeclarations | TempVarDeclarations | IncomplLocatedVarDeclarations | NonRetainVarDeclarations | RetainVarDeclarations | VarDeclarations
		//
		Node node = new Node(NodeType.OTHER_VAR_DECLARATIONS);

		// With extended syntax every block that is not 1167 or 1172 is read by
		// parseVarDeclarations, which handles located, extension and retain forms itself.
		if (extendedSyntax)
		{
			switch (currentToken.getType())
			{
				case 1167:
					node.addNode(parseExternalVarDeclarations());
					break;
				case 1172:
					node.addNode(parseTempVarDecls());
					break;
				default:
					node.addNode(parseVarDeclarations());
			}
		} 
		else
		{
			switch (currentToken.getType())
			{
				case 1167:
					node.addNode(parseExternalVarDeclarations());
					break;
				case 1172:
					node.addNode(parseTempVarDecls());
					break;
				default:
					// A '*' before the first ':' marks a block of incomplete located declarations.
					if (lookAheadFor('*', ':'))
					{
						node.addNode(parseIncomplLocatedVarDecls());
					}
					else
					{
						// At this point, the simple longest match is used.
						//
						saveState();
						// The token after the 1164 keyword picks retain, non-retain or plain; the
						// snapshot is restored so each parser reads the block from its first
						// token.
						expectToken(1164);
						
						switch (currentToken.getType())
						{
							case 1145:
							case 1205:
								restoreState();
								node.addNode(parseRetainVarDecls());
								break;
							case 1136:
								restoreState();
								node.addNode(parseNonRetainVarDecls());
								break;
							default:
								restoreState();
								node.addNode(parseVarDeclarations());
								break;
						}
					}
			}
		}

		return node;
	}

	private Node parseFbInvocation()
	{
		// FbInvocation <- FbInstance '(' SubroutineParamList_Opt ')'
		//
		Node node = new Node(NodeType.FB_INVOCATION);
		// Data 0 is the instance name; arguments follow the same rules as function calls but
		// nothing is recorded in resolveData.
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004); // fb name
		expectToken('('); // left bracket

		while (currentToken.getType() != ')')
		{
			node.addNode(parseParamAssignment());
			if (currentToken.getType() == ',')
			{
				advanceToken();
			}
		}

		expectToken(')'); // right bracket
		return node;
	}

	private Node parseSubprogramControlStatement()
	{
		// SubprogramControlStatement <- FbInvocation | 'RETURN'
		//
		Node node = new Node(NodeType.SUBPROGRAM_CONTROL_STATEMENT);

		switch (currentToken.getType())
		{
			case 1004:
				node.addNode(parseFbInvocation());
				break;
			// The bare 1007 form stores its token type as data 0.
			case 1007:
				node.addData(currentToken.getType());
				expectToken(1007);
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid program control statement", currentToken.getLineNo(), currentToken.getColumn()));
		}

		return node;
	}

	private Node parseIfStatement()
	{
		// IfStatement <- 'IF' Exp 'THEN' STMT ('ELSIF' Exp 'THEN' STMT)* ('ELSE' STMT)? 'END_IF'
		//
		Node node = new Node(NodeType.IF_STATEMENT);
		expectToken(1612);

		// Children alternate condition and body, with one trailing body for the else branch, so an
		// odd child count means an else branch exists.
		node.addNode(parseExpression());
		expectToken(1614);

		// Each branch body stops at the tokens parseIfStatement looks for next: 1604, 1603 or
		// 1607.
		node.addNode(parseStatementListUntilBranch());

		while (currentToken.getType() == 1604)
		{
			advanceToken();

			node.addNode(parseExpression());
			expectToken(1614);

			node.addNode(parseStatementListUntilBranch());
		}

		if (currentToken.getType() == 1603)
		{
			advanceToken();
			node.addNode(parseStatementListUntilBranch());
		}

		expectToken(1607);

		return node;
	}

	private Node parseCaseListElement()
	{
		// CaseListElement <- Subrange | Integer | EnumeratedValue
		//
		Node node = new Node(NodeType.CASE_LIST_ELEMENT);
		switch (currentToken.getType())
		{
			case 1004:
				node.addNode(parseEnumeratedValue());
				break;
			case 1003:
				// A number followed by 1402 is a range and becomes a SUBRANGE child; a single
				// number is stored as data 0, truncated to long.
				saveState();
				advanceToken();
				if (currentToken.getType() == 1402)
				{
					restoreState();
					node.addNode(parseSubrange());
				} 
				else
				{
					restoreState();
					node.addData(((NumericLiteral) currentToken).getValue().longValue());
					expectToken(1003);
				}
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid case list element", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseCaseList()
	{
		// CaseList <= CaseListElement (',' CaseListElement)*
		//
		Node node = new Node(NodeType.CASE_LIST);

		for (;;)
		{
			node.addNode(parseCaseListElement());

			if (currentToken.getType() != ',')
			{
				break;
			}

			advanceToken();
		}

		return node;
	}
	
	private Node parseCaseElement()
	{
		// CaseElement <- CaseList ':' STMT_LIST
		//
		Node node = new Node(NodeType.CASE_ELEMENT);
		node.addNode(parseCaseList());
		expectToken(':');
		// The statement list stops by itself at the next case label, at 1603 or at 1605, see
		// parseOtherStatementList.
		node.addNode(parseOtherStatementList());
		return node;
	}

	private Node parseCaseStatement()
	{
		// CaseStatement <- 'CASE' Exp 'OF' CaseElement+ (ELSE STMT_LIST)? 'END_CASE'.
		//
		Node node = new Node(NodeType.CASE_STATEMENT);
		expectToken(1601);

		node.addNode(parseExpression());
		expectToken(1137);

		// At least one case element is read; the loop stops at 1603 or 1605.
		do
		{
			// ';' is already consumed in parseOtherStatementList() for the previous case.
			node.addNode(parseCaseElement());
		} while (currentToken.getType() != 1603 && currentToken.getType() != 1605);

		// The optional 1603 branch adds one more statement list after the case elements.
		if (currentToken.getType() == 1603)
		{
			advanceToken();
			node.addNode(parseOtherStatementList());
		}

		expectToken(1605);
		return node;
	}

	private Node parseSelectionStatement()
	{
		// SelectionStatement <- CaseStatement | IfStatement
		//
		Node node = new Node(NodeType.SELECTION_STATEMENT);
		switch (currentToken.getType())
		{
			case 1601:
				node.addNode(parseCaseStatement());
				break;
			case 1612:
				node.addNode(parseIfStatement());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid selection statement", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseForList()
	{
		// ForList <- Exp 'TO' Exp ('BY' Exp)?
		//
		Node node = new Node(NodeType.FOR_LIST);

		// Children are start and end and, when 1600 is present, the step expression.
		node.addNode(parseExpression());
		expectToken(1155);
		node.addNode(parseExpression());
		if (currentToken.getType() == 1600)
		{
			advanceToken();
			node.addNode(parseExpression());
		}
		return node;
	}

	private Node parseForStatement()
	{
		// ForStatement <- 'FOR' Identifier ':=' ForList 'DO' FOR_BODY 'END_FOR'.
		//
		Node node = new Node(NodeType.FOR_STATEMENT);
		// The loop variable name is data 0; the children are the FOR list and the body.
		expectToken(1611);
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);
		expectToken(1400);
		node.addNode(parseForList());
		expectToken(1602);
		node.addNode(parseForBody());
		expectToken(1606);

		return node;
	}

	private Node parseWhileStatement()
	{
		// while statement <- 'WHILE' Exp 'DO' WHILE_BODY 'END_WHILE'
		//
		Node node = new Node(NodeType.WHILE_STATEMENT);
		expectToken(1616);

		// The condition comes first, then 1602; the body stops at 1609, the token expected next.
		node.addNode(parseExpression());
		expectToken(1602);

		node.addNode(parseWhileBody());
		expectToken(1609);

		return node;
	}

	private Node parseRepeatStatement()
	{
		// RepeatStatement <- 'REPEAT' REPEAT_BODY 'UNTIL' Exp 'END_REPEAT'
		//
		Node node = new Node(NodeType.REPEAT_STATEMENT);
		expectToken(1613);
		// The body stops at 1615, after which the condition and 1608 are expected.
		node.addNode(parseRepeatBody());
		expectToken(1615);
		node.addNode(parseExpression());
		expectToken(1608);
		return node;
	}

	private Node parseExitStatement()
	{
		// ExitStatement <- 'EXIT'
		//
		Node node = new Node(NodeType.EXIT_STATEMENT);
		expectToken(1610);
		return node;
	}

	private Node parseIterationStatement()
	{
		// IterationStatement <- ForStatement | WhileStatement | RepeatStatement | ExitStatement
		//
		Node node = new Node(NodeType.ITERATION_STATEMENT);
		switch (currentToken.getType())
		{
			case 1610:
				node.addNode(parseExitStatement());
				break;
			case 1611:
				node.addNode(parseForStatement());
				break;
			case 1613:
				node.addNode(parseRepeatStatement());
				break;
			case 1616:
				node.addNode(parseWhileStatement());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid iteration statement", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseAssignmentStatement()
	{
		// AssignmentStatement <- Variable ':=' Exp
		//
		Node node = new Node(NodeType.ASSIGNMENT_STATEMENT);
		node.addNode(parseVariable());
		expectToken(1400);
		node.addNode(parseExpression());
		return node;
	}

	private Node parseStatement()
	{
		// STATEMENT <- SELECTION_STATEMENT | ITERATION_STATEMENT | SUBPROGRAM_CTRL_STMT | ASSIGN_STMT | null_statement
		//
		Node node = new Node(NodeType.STATEMENT);

		// Chooses by the first token; a lone ';' gives a STATEMENT node with no children, and the
		// ';' is left for the list parser.
		switch (currentToken.getType())
		{
			case 1601:
			case 1612:
				node.addNode(parseSelectionStatement());
				break;
			case 1611:
			case 1616:
			case 1613:
			case 1610:
				node.addNode(parseIterationStatement());
				break;
			case 1007:
				node.addNode(parseSubprogramControlStatement());
				break;
			case '%':
				// assignment to a direct variable
				node.addNode(parseAssignmentStatement());
				break;
			case ';':
				break;// do nothing
			default:
				// A name followed by '(' is an FB call; any other name starts an assignment.
				// expectToken here only advances inside the lookahead.
				saveState();
				expectToken(1004); // assume all begins with an identifier
				if (currentToken.getType() == '(')
				{
					restoreState();
					node.addNode(parseSubprogramControlStatement());
				}
				else
				{
					restoreState();
					node.addNode(parseAssignmentStatement());
				}
		}
		return node;
	}

	private Node parseStatementListUntilBranch()
	{
		// A statement not followed by ';' ends the list; the caller then expects its own keyword.
		Node node = new Node(NodeType.STATEMENT_LIST);
		int type = currentToken.getType();
		while (type != 1604 && type != 1603 && type != 1607)
		{
			node.addNode(parseStatement());
			if (currentToken.getType() != ';')
				break;
			
			expectToken(';');
			type = currentToken.getType();
		}
		return node;
	}

	private Node parseForBody()
	{
		// Stops at 1606, the token parseForStatement expects next.
		Node node = new Node(NodeType.STATEMENT_LIST);
		int type = currentToken.getType();
		while (type != 1606)
		{
			node.addNode(parseStatement());
			if (currentToken.getType() != ';')
				break;
			
			expectToken(';');
			type = currentToken.getType();
		}
		return node;
	}

	private Node parseRepeatBody()
	{
		// Stops at 1615, the token parseRepeatStatement expects next.
		Node node = new Node(NodeType.STATEMENT_LIST);
		int type = currentToken.getType();
		while (type != 1615)
		{
			node.addNode(parseStatement());
			if (currentToken.getType() != ';')
				break;
			
			expectToken(';');
			type = currentToken.getType();
		}
		return node;
	}

	private Node parseWhileBody()
	{
		// Stops at 1609, the token parseWhileStatement expects next.
		Node node = new Node(NodeType.STATEMENT_LIST);
		int type = currentToken.getType();
		while (type != 1609)
		{
			node.addNode(parseStatement());
			if (currentToken.getType() != ';')
				break;
			
			expectToken(';');
			type = currentToken.getType();
		}
		return node;
	}
	
	private Node parseOtherStatementList()
	{
		// Used inside CASE, where the next label cannot be told from a statement by its first
		// token alone.
		Node node = new Node(NodeType.STATEMENT_LIST);
		int type = currentToken.getType();
		while (type != 1605 && type != 1603)
		{
			node.addNode(parseStatement());
			if (currentToken.getType() != ';')
				break;
			
			expectToken(';');
			type = currentToken.getType();
			
			// A numeric literal starts the next case element.
			if (currentToken instanceof NumericLiteral)
				break;
			
			// A simple check if an identifier statement is used or the next case label. Syntactically it cannot be distinguished (without backtracking).
			if (type == 1004)
			{
				saveState();
				advanceToken();
				// Example: after x := 1; the tokens RED and ':' start a new label and end the
				// list, while y := 2 is read as another statement.
				if (currentToken.getType() == ',' || currentToken.getType() == ':')
				{
					restoreState();
					break;
				}
				else
					restoreState();
			}
		}
		return node;
	}

	private Node parseStatementList(int inTokenLimit)
	{
		// Reads until the body's end token; a statement without a following ';' also ends the
		// list.
		Node node = new Node(NodeType.STATEMENT_LIST);
		while (currentToken.getType() != inTokenLimit)
		{
			node.addNode(parseStatement());
			if (currentToken.getType() != ';')
				break;
			
			expectToken(';');
		}
		return node;
	}
	
	/**
	 * Shared by function blocks and programs; the end token is passed in because it differs
	 * between them.
	 */
	private Node parseFunctionBlockBody(int inTokenLimit)
	{
		Node node = new Node(NodeType.FUNCTION_BLOCK_BODY);

		// extract the instructions or statements from the declaration
		switch (documentType)
		{
			case IL_DOCUMENT:
				node.addNode(parseInstructionList(inTokenLimit));
				break;
			case ST_DOCUMENT:
				node.addNode(parseStatementList(inTokenLimit));
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] language not implemented yet", currentToken.getLineNo(), currentToken.getColumn()));
		}

		return node;
	}

	private Node parseProgramDeclaration()
	{
		// ProgramDeclaration <- 'PROGRAM' Identifier VAR-Decl-Block* Body 'END_PROGRAM'
		// VAR-Decl-Block     <- OTHER-VAR-DECLS
		//                     | ACCESS-DECLS
		//                     | LOCATED-VAR-DECLS
		//                     | IO-VAR-DECLS
		//

		Node node = new Node(NodeType.PROGRAM_DECLARATION);

		expectToken(1140);

		// Program names are global; the program's variables go into the ProgramType namespace
		// pushed below.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1140, 2, node);
		log.debug("-> Processing program: " + symbol.getName());

		symbol.setNode(node);
		// Restart point for parseInstructionList if the program declares no block.
		saveState();

		expectToken(1004);
		node.addSymbol(symbol);

		// create a namespace where variables can be added to
		ProgramType programType = new ProgramType();
		programType.setSymbol(symbol);// circular map
		symbol.setType(programType);

		namespaceStack.push(programType.getNamespace());

		if (extendedSyntax)
		{
			boolean done = false;
			while (!done)
			{
				switch (currentToken.getType())
				{
					case 1164:
					case 1167:
					case 1172:
						node.addNode(parseOtherVarDeclarations());
						break;
					case 1169:
					case 1170:
					case 1171:
						node.addNode(parseIoVarDeclarations());
						break;
					default:
						done = true;
						break;
				}
			}
		} else
		{
			boolean done = false;
			while (!done)
			{
				switch (currentToken.getType())
				{
					// Both lookaheads run to the block's closing 1123 token, so a 1102 anywhere in
					// the block selects located declarations, unless a '*' also appears in it.
					case 1164:
						// A block with a complete location (AT without '*') is a located var declaration block.
						//
						if (lookAheadFor(1102, 1123) && !lookAheadFor('*', 1123))
						{
							node.addNode(parseLocatedVarDecls());
						} 
						else
						{
							node.addNode(parseOtherVarDeclarations());
						}
						break;
					// 1165 blocks inside a program are recognised only without extended syntax.
					case 1165:
						node.addNode(parseProgramAccessDecls());
						break;
					case 1167:
					case 1172:
						node.addNode(parseOtherVarDeclarations());
						break;
					case 1169:
					case 1170: 
					case 1171:
						node.addNode(parseIoVarDeclarations());
						break;
					default:
						done = true;
						break;
				}
			}
		}
		// Popped before the body, as in parseFunctionDeclaration.
		namespaceStack.pop();
		
		if (documentType == EDocumentType.DECLARATION_ONLY)
		{
			skipToToken(1117);
		}
		else
		{
			// extract the instructions or statements from the program declaration
			//
			node.addNode(parseFunctionBlockBody(1117)); 
			expectToken(1117);
		}

		/**
		 * generate the necessary fb instance variables if existing.
	    	 */
		addFbInstanceDecls(node);

		/**
		 * generate the necessary edge variables if existing.
	    	 */
		addPendingEdgeVars(node);
			
		/**
		 * Generate the necessary __accu variables if existing.
	    	 */
		addAccumulatorDecls(node);


		return node;
	}

	/*  
	 *  Some edge symbols were found in the code and stored in the edgeSymbols ArrayList.
	 *  For each of them, two additional variables are generated.
	 *	Example:
	 *		ICloseObject:BOOL [+]; // will produce: __mICloseObject: BOOL; __qICloseObject: BOOL; 
	 *		start:BOOL [-];        // will produce: __mstart: BOOL; __qstart: BOOL; 
	 */
	private void addPendingEdgeVars(Node node)
	{
		// Builds the same node shape a parsed VAR block has, one VAR_INIT_DECL per edge symbol, so
		// later stages treat each generated pair like declared variables.
		if (!edgeSymbols.isEmpty() ) {
			Node var1Decls = new Node(NodeType.OTHER_VAR_DECLARATIONS);
			Node varDecls = new Node(NodeType.VAR_DECLARATIONS);

			var1Decls.addNode(varDecls);
			node.addNode(var1Decls);

			for (Symbol edgeSymbol : edgeSymbols) {
				String symbolName = edgeSymbol.getName();

				Node newVarDecl= new Node(NodeType.VAR_INIT_DECL);
				varDecls.addNode(newVarDecl);

				Node var1InitDecl = new Node(NodeType.VAR1_INIT_DECL);
				newVarDecl.addNode(var1InitDecl);
				// Variables __m<symbolname>, __q<symbolname>
				Node varList = new Node(NodeType.VAR1_LIST);
				Node specInit = new Node(NodeType.SIMPLE_SPEC_INIT);
				var1InitDecl.addNode(varList);
				var1InitDecl.addNode(specInit);

				// Add the edge for m variables
				Symbol rs = declareSymbol("__m" + symbolName, 1000, 1, var1InitDecl);
				// Each generated variable inherits the edge variable's retain and persistent
				// settings.
				rs.setPersistent(edgeSymbol.isPersistent());
				rs.setRetainState(edgeSymbol.getRetainState());
				varList.addSymbol(rs);
				// Add the edge for q variables
				Symbol fs = declareSymbol("__q" + symbolName, 1000, 1, var1InitDecl);
				fs.setPersistent(edgeSymbol.isPersistent());
				fs.setRetainState(edgeSymbol.getRetainState());
				varList.addSymbol(fs);

				Node simpleSpec = new Node(NodeType.SIMPLE_SPECIFICATION);
				specInit.addNode(simpleSpec);

				// Both are typed by resolving the name bool globally, as a simple specification.
				simpleSpec.addData(resolveType("bool"));
				specInit.addData(specInit.getNode(0).getData(0));

				setSymbolsType(var1InitDecl.getNode(0).getSymbolsRecursively(), (Type) var1InitDecl.getNode(1).getData(0));
			}

			boolean constant = false; 					  // Usually not constant.
			LinkedList<Symbol> symbols = varDecls.getSymbolsRecursively();
			setSymbolsClass(symbols, 1164);
			setSymbolsConstant(symbols, constant);

			// Cleared so the next POU starts without this POU's edges; an empty list adds no block
			// at all.
			edgeSymbols.clear(); // ReInit.
		}
	}

	private Node parseGlobalVarList()
	{
		// GlobalVarList <- Identifier (',' Identifier)*
		//
		Node node = new Node(NodeType.GLOBAL_VAR_LIST);
		for (;;)
		{
			// Global names are declared in the current scope with class 1168.
			Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1168, 1, node);
			expectToken(1004);
			node.addSymbol(symbol);

			if (currentToken.getType() != ',')
			{
				break;
			}
			advanceToken();
		}
		return node;
	}

	private Node parseGlobalVarSpec()
	{
		// GlobalVarSpec <- Location | Identifier Location | GlobalVarList
		//
		Node node = new Node(NodeType.GLOBAL_VAR_SPEC);
		// Three forms: 1102 with a location and no name, a name followed by 1102, or a plain name
		// list; one token of lookahead separates the last two.
		if (currentToken.getType() == 1102)
		{
			node.addNode(parseLocation());
		} 
		else if (currentToken.getType() == 1004)
		{
			saveState();
			advanceToken();

			if (currentToken.getType() == 1102)
			{
				restoreState();
				Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1168, 1, node);
				expectToken(1004);
				node.addSymbol(symbol);
				node.addNode(parseLocation());
				// The location kind is read from the DIRECT_VARIABLE inside the LOCATION child.
				symbol.setLocation((Symbol.Location) node.getNode(0).getNode(0).getData(0));
			} 
			else
			{
				restoreState();
				node.addNode(parseGlobalVarList());
			}
		}
		return node;
	}

	private Node parseGlobalVarDecl()
	{
		// GlobalVarDeclaration <- GlobalVarSpec ':' LocatedVarSpecInit | IncomplLocatedVarDecl | ExtensionVarDecl
		//
		Node node = new Node(NodeType.GLOBAL_VAR_DECL);
		// In extended syntax an incomplete located or extension declaration is parsed as a whole,
		// and the generic path below is skipped.
		boolean readVariableFromAST = true;
		
		if (extendedSyntax)
		{			
			if (lookAheadFor('*', ':'))
			{
				node.addNode(parseIncomplLocatedVarDecl());
				readVariableFromAST = false;
			}
			else if (lookAheadFor(1202, ':'))
			{
				node.addNode(parseExtensionVarDecl());
				readVariableFromAST = false;
			}
		}

		if (readVariableFromAST)
		{
			node.addNode(parseGlobalVarSpec());
			expectToken(':');
			node.addNode(parseLocatedVarSpecInit());
			// The type is taken from child 1 and applied to the names in child 0.
			Type type = (Type) node.getNode(1).getData(0);
			setSymbolsType(node.getNode(0).getSymbolsRecursively(), type);
		}
		setSymbolsClass(node.getSymbolsRecursively(), 1168);

		return node;
	}

	private Node parseGlobalVarDeclarations()
	{
		// GlobalVarDeclarations() <- 'VAR_GLOBAL' ('CONSTANT' | Retain_Opt)? (GlobalVarDeclaration ';')+ 'END_VAR'
		//
		// Extended syntax:
		// GlobalVarDeclarations() <- 'VAR_GLOBAL' ('CONSTANT'/'RETAIN'/'PERSISTENT')? (VarDeclaration | ExtensionVarDecl | IncomplLocatedVarDecl ';')* 'END_VAR'
		//
		Node node = new Node(NodeType.GLOBAL_VAR_DECLARATIONS);
		expectToken(1168);

		RetainInfo info = new RetainInfo();
		boolean constant = false;
		
		if (extendedSyntax)
		{
			// Retention info --> retain / persistent / constant
			//
			switch (currentToken.getType())
			{
				// In extended syntax either 1106, or 1145 and 1205 in either order, is read here
				// without parseRetainInfo.
				case 1106:
					constant = true;
					advanceToken();
					break;
				case 1145:
					info.retainState = 1145;
					advanceToken();
					if (currentToken.getType() == 1205)
					{
						info.persistent = true;
						advanceToken();
					}
					break;
				case 1205:
					info.persistent = true;
					advanceToken();
					if (currentToken.getType() == 1145)
					{
						info.retainState = 1145;
						advanceToken();
					}
					break;
			}

			// Extended blocks may be empty and accept extension, incomplete located and general
			// declarations, each ending in ';'.
			while (currentToken.getType() != 1123) {
				if (lookAheadFor(1202, ':')) 
				{
					node.addNode(parseExtensionVarDecl());
				}
				else if (lookAheadFor('*', ':'))
				{
					node.addNode(parseIncomplLocatedVarDecl());
				}
				else 
				{
					node.addNode(parseVarDeclaration());
				}
				expectToken(';');
			}
		} 
		else
		{
			if (currentToken.getType() == 1106)
			{
				expectToken(1106);
				constant = true;
			}
			else if (currentToken.getType() == 1145 || currentToken.getType() == 1136)
				info = parseRetainInfo();

			if (!extendedSyntax || currentToken.getType() != 1123)
			{
				do {
					node.addNode(parseGlobalVarDecl());
					expectToken(';');
				} while (currentToken.getType() != 1123);
			}
		}

		// Class, retain and constant are applied to the whole block after it is read.
		LinkedList<Symbol> symbols = node.getSymbolsRecursively();
		setSymbolsClass(symbols, 1168);
		applySymbolsRetain(symbols, info);
		setSymbolsConstant(symbols, constant);

		// Links extension variables to the EXTENDED located variables of this block.
		resolveExtendedSymbols(node.getNodes());

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	private Node parseFbTask()
	{
		Node node = new Node(NodeType.FB_TASK);
		// Data 0 is the instance name and data 1 the task name after 1173.
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);
		expectToken(1173);
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);
		return node;
	}

	private Node parseGlobalVarReference()
	{
		// GlobalVarReference <- Identifier ('.' Identifier)*
		//
		Node node = new Node(NodeType.GLOBAL_VAR_REFERENCE);
		node.addData(((Identifier) currentToken).getName());
		expectToken(1004);

		// A dotted path is stored as one data entry per name.
		while (currentToken.getType() == '.')
		{
			advanceToken();
			node.addData(((Identifier) currentToken).getName());
			expectToken(1004);
		}
		return node;
	}

	private Node parseProgDataSource()
	{
		// ProgDataSource <- Constant | EnumeratedValue | DirectVariable | GlobalVarReference
		//
		Node node = new Node(NodeType.PROG_DATA_SOURCE);
		switch (currentToken.getType())
		{
			case '%':
				node.addNode(parseDirectVariable());
				break;
			case 1003:
				node.addNode(parseConstant());
				break;
			case 1004:
				saveState();
				advanceToken();
				switch (currentToken.getType())
				{
					case '#':
						restoreState();
						node.addNode(parseEnumeratedValue());
						break;
					default:
						restoreState();
						node.addNode(parseGlobalVarReference());
						break;
				}
				break;
			default:
				// An unexpected token throws with an empty message part after the position.
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] %3$s", currentToken.getLineNo(), currentToken.getColumn(), ""));
		}
		return node;
	}

	private Node parseDataSink()
	{
		// DataSink <- DirectVariable | GlobalVarReference
		//
		Node node = new Node(NodeType.DATA_SINK);
		if (currentToken.getType() == '%')
		{
			node.addNode(parseDirectVariable());
		} 
		else
		{
			node.addNode(parseGlobalVarReference());
		}
		return node;
	}

	private Node parseProgCnxn()
	{
		// ProgCnxn <- SymbolicVariable (':=' ProgDataSource | '=>' DataSink)
		//
		Node node = new Node(NodeType.PROG_CNXN);
		// The program side is a symbolic variable; 1400 connects an input source and 1401 an
		// output sink.
		node.addNode(parseSymbolicVariable());

		switch (currentToken.getType())
		{
			case 1400:
				expectToken(1400);
				node.addNode(parseProgDataSource());
				break;
			case 1401:
				expectToken(1401);
				node.addNode(parseDataSink());
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid program cnxn", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseProgConfElement()
	{
		// ProgConfElement <- FbTask | ProgCnxn
		//
		Node node = new Node(NodeType.PROG_CONF_ELEMENT);
		saveState();
		advanceToken();
		// A name followed by 1173 is an FB-to-task binding; anything else is a connection.
		if (currentToken.getType() == 1173)
		{
			restoreState();
			node.addNode(parseFbTask());
		}
		else
		{
			restoreState();
			node.addNode(parseProgCnxn());
		}
		return node;
	}

	private Node parseProgConfElements()
	{
		// ProgConfElements <- ProgConfElement (',' ProgConfElement)*
		//
		Node node = new Node(NodeType.PROG_CONF_ELEMENTS);

		for (;;)
		{
			node.addNode(parseProgConfElement());
			
			if (currentToken.getType() != ',')
			{
				break;
			}
			advanceToken();
		}
		return node;
	}

	private Node parseProgramConfiguration()
	{
		// ProgramConfiguration <- 'PROGRAM' ProgInstName ('RETAIN' | 'NOTRETAIN')? ('WITH' TaskName)? ':' ProgTypeName ...
		// ...    ('(' ProgConfElements ')')?
		//
		Node node = new Node(NodeType.PROGRAM_CONFIGURATION);
		expectToken(1140);

		// ProgSymbol has also RetainState + IsPersistant parameters.
		ProgramConfigSymbol progSymbol = null;
		// Class 1008 makes declareSymbol return a ProgramConfigSymbol, so this cast holds.
		progSymbol = (ProgramConfigSymbol)declareSymbol(((Identifier) currentToken).getName(), 1008, 1, node);
		expectToken(1004);
		node.addSymbol(progSymbol);
		
		RetainInfo info = null;
		if (currentToken.getType() == 1145 || currentToken.getType() == 1136)
			info = parseRetainInfo();
		else
			info = new RetainInfo();
		
		progSymbol.setRetainState(info.retainState);
		progSymbol.setPersistent(info.persistent);

		// In the extended syntax the WITH part is mandatory, otherwise optional.
		if (extendedSyntax || currentToken.getType() == 1173)
		{
			// In extended syntax the 1173 task part is required; the task name is kept as a named
			// placeholder symbol.
			expectToken(1173);
			progSymbol.setSymbol(new Symbol(((Identifier) currentToken).getName()));
			expectToken(1004);
		}

		expectToken(':');
		// The program type is resolved by name; an unknown one becomes a by-name placeholder.
		progSymbol.setType(resolveType(((Identifier) currentToken).getName()));
		advanceToken();
		
		if (currentToken.getType() == '(')
		{
			advanceToken();
			node.addNode(parseProgConfElements());
			expectToken(')');
		}
		return node;
	}

	private Node parseDataSource()
	{
		// DataSource <- DirectVariable | Constant | GlobalVarName SymbolicVariable_Opt
		//
		Node node = new Node(NodeType.DATA_SOURCE);
		switch (currentToken.getType())
		{
			case '%':
				node.addNode(parseDirectVariable());
				break;
			case 1003:
				node.addNode(parseConstant());
				break;
			case 1004:
				node.addData(((Identifier) currentToken).getName());
				expectToken(1004);
				// The leading name is data 0; each '.'-started segment is then parsed as a
				// symbolic variable child.
				while (currentToken.getType() == '.')
				{
					node.addNode(parseSymbolicVariable());
				}
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid data source", currentToken.getLineNo(), currentToken.getColumn()));
		}
		return node;
	}

	private Node parseTaskInitialization()
	{
		// TaskInitialization <- '(' ('SINGLE' ':=' DataSource ',')? ('INTERVAL' ':=' DataSource ',')? 'PRIORITY' ':=' Integer ')'
		//
		Node node = new Node(NodeType.TASK_INITIALIZATION);

		// The first optional entry is taken when 1147 is present or, in extended syntax, any name;
		// in extended syntax a 1132 entry is then not read. The 1139 priority is mandatory and
		// stored as a BigDecimal.
		boolean singleAdded = false;
		expectToken('(');
		if (currentToken.getType() == 1147 || (extendedSyntax && currentToken.getType() == 1004))
		{
			node.addData(currentToken.getType());
			advanceToken();
			expectToken(1400);
			node.addNode(parseDataSource());
			expectToken(',');
			singleAdded = true;
		}

		if (currentToken.getType() == 1132 && (!extendedSyntax || !singleAdded))
		{
			node.addData(currentToken.getType());
			advanceToken();
			expectToken(1400);
			node.addNode(parseDataSource());
			expectToken(',');
		}
		
		expectToken(1139);
		expectToken(1400);
		node.addData(((NumericLiteral) currentToken).getValue());
		expectToken(1003);
		
		expectToken(')');
		return node;
	}

	private Node parseTaskConfiguration()
	{
		// TaskConfiguration <- 'TASK' TaskName TaskInitialization
		//
		Node node = new Node(NodeType.TASK_CONFIGURATION);
		expectToken(1152); // "TASK"
		// Task names go into the current scope and get a fresh TaskType.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1152, 1, node);
		symbol.setType(new TaskType());
		symbol.setNode(node);
		node.addSymbol(symbol);
		expectToken(1004); // task name
		node.addNode(parseTaskInitialization());
		return node;
	}

	private Node parseSingleResourceDeclaration()
	{
		// SingleResourceDeclaration <- (TaskConfiguration ';')* (ProgramConfiguration ';')*
		//
		Node node = new Node(NodeType.SINGLE_RESOURCE_DECLARATION);

		// All tasks first, then all programs.
		while (currentToken.getType() == 1152)
		{
			node.addNode(parseTaskConfiguration());
			expectToken(';');
		}

		while (currentToken.getType() == 1140)
		{
			node.addNode(parseProgramConfiguration());
			expectToken(';');
		}

		return node;
	}

	private Node parseResourceDeclaration()
	{
		// ResourceDeclaration <- 'RESOURCE' ResourceName 'ON' ResTypeName ...
		//           ... GlobalVarDeclarations? SingleResourceDeclaration 'END_RESOURCE'
		//
		Node node = new Node(NodeType.RESOURCE_DECLARATION);
		expectToken(1144);
		// Resource names are global.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1144, 2, node);
		symbol.setType(new ResourceType());
		node.addSymbol(symbol);
		expectToken(1004);
		// The type name after 1138 is consumed and not stored.
		expectToken(1138);
		expectToken(1004);

		// Extended syntax allows several global blocks here, the standard form at most one.
		if (extendedSyntax)
		{
			while (currentToken.getType() == 1168)
			{
				node.addNode(parseGlobalVarDeclarations());
			}
		} else
		{
			if (currentToken.getType() == 1168)
			{
				node.addNode(parseGlobalVarDeclarations());
			}
		}

		node.addNode(parseSingleResourceDeclaration());

		expectToken(1118);
		return node;
	}

	private Node parseAccessPath()
	{
		// AccessPath <- DirectVariable | SymbolicVariable | ResourceName '.' DirectVariable | ...
		//        ... ProgramName '.' SymbolicVariable
		//
		Node node = new Node(NodeType.ACCESS_PATH);
		if (currentToken.getType() == '%')
		{
			node.addNode(parseDirectVariable());
		} 
		else
		{
			// Looks two tokens ahead; unless that token is '%', the path is read as symbolic
			// variables joined by '.'.
			saveState();
			advanceToken();
			advanceToken();
			if (currentToken.getType() != '%')
			{
				restoreState();
				while (true)
				{
					node.addNode(parseSymbolicVariable());
			
					if (currentToken.getType() != '.')
						return node;
					
					advanceToken();
				}
			}
			restoreState();
			node.addNode(parseDirectVariable());
		}
		
		return node;
	}

	private Node parseAccessDeclaration()
	{
		// AccessDeclaration <- AccessName ':' AccessPath ':' TypeName ('RO' | 'RW')?
		//
		Node node = new Node(NodeType.ACCESS_DECLARATION);
		// Access names are declared in the current scope with class 1165.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1165, 1, node);
		expectToken(1004);
		node.addSymbol(symbol);

		expectToken(':');
		node.addNode(parseAccessPath());
		expectToken(':');

		symbol.setType(resolveType(((Identifier) currentToken).getName()));
		advanceToken();
		// An optional 1142 or 1141 token is stored as the direction.
		if (currentToken.getType() == 1142 || currentToken.getType() == 1141)
		{
			symbol.setDirection(currentToken.getType());
			advanceToken(); // ro | rw
		}
		return node;
	}

	private Node parseAccessDeclarations()
	{
		// AccessDeclarations <- 'VAR_ACCESS' (AccessDeclaration ';')+ 'END_VAR'
		//
		Node node = new Node(NodeType.ACCESS_DECLARATIONS);
		expectToken(1165);

		// Only extended syntax allows an empty block.
		if (!extendedSyntax || currentToken.getType() != 1123)
		{
			do
			{
				node.addNode(parseAccessDeclaration());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}
		
		saveState();
		expectToken(1123);
		
		return node;
	}

	private Node parseInstanceSpecificInit()
	{
		// InstanceSpecificInit <- ProgramName '.' FbInstanceName '.' (Identifier '.')* Identifier ...
		//                         Location_Opt ':' LocatedVarSpecInit
		//
		Node node = new Node(NodeType.INSTANCE_SPECIFIC_INIT);

		node.addData(((Identifier) currentToken).getName()); // program
		expectToken(1004);
		
		expectToken('.');
		node.addData(((Identifier) currentToken).getName()); // fb
		expectToken(1004);
		
		expectToken('.');
		
		// common elements
		for (;;)
		{
			// Names separated by '.' are collected until one is not followed by '.', each step
			// peeking one token under save and restore. Example: P.F.A.B gives data P, F, A, B.
			saveState();
			advanceToken();
			if (currentToken.getType() != '.')
			{
				restoreState();
				node.addData(((Identifier) currentToken).getName());
				expectToken(1004);
				break;
			}
		
			restoreState();
			node.addData(((Identifier) currentToken).getName());
			expectToken(1004);
			expectToken('.');
		}

		// An optional location comes before the ':'.
		if (currentToken.getType() == 1102)
		{
			node.addNode(parseLocation());
		}

		expectToken(':');
		node.addNode(parseLocatedVarSpecInit());
		return node;
	}

	private Node parseInstanceSpecificInitializations()
	{
		// InstanceSpecificInitializations <- 'VAR_CONFIG' (InstanceSpecificInit ';')+ 'END_VAR'
		//
		Node node = new Node(NodeType.INSTANCE_SPECIFIC_INITIALIZATIONS);
		expectToken(1166);

		if (!extendedSyntax || currentToken.getType() != 1123)
		{
			do
			{
				node.addNode(parseInstanceSpecificInit());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}
		
		saveState();
		expectToken(1123);
		
		return node;
	}

	private Node parseConfigurationDeclaration()
	{
		// ConfigurationDeclaration <- 'CONFIGURATION' ConfTypeName GlobalVarDeclarations? ...
		//               ... ( ResourceDeclaration+ ... 
		//               ...  | SingleResourceDeclaration) ...
		//               ... AccessDeclarations? InstanceSpecificInitializations? 'END_CONFIGURATION'
		//
		Node node = new Node(NodeType.CONFIGURATION_DECLARATION);
		expectToken(1105);

		// Configuration names are global.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1105, 2, node);
		log.debug("-> Processing configuration: " + symbol.getName());
		symbol.setType(new ConfigurationType());
		node.addSymbol(symbol);
		expectToken(1004);

		// Standard syntax allows one global block before the resources; extended syntax reads
		// globals only inside resources.
		if (!extendedSyntax)
		{
			if (currentToken.getType() == 1168)
			{
				node.addNode(parseGlobalVarDeclarations());
			}
		}

		switch (currentToken.getType())
		{
			case 1144:
				do
				{
					node.addNode(parseResourceDeclaration());
				} while (currentToken.getType() == 1144);
				break;
			// Without resources, tasks and programs may follow directly, but only in standard
			// syntax.
			case 1152:
				if (!extendedSyntax)
					node.addNode(parseSingleResourceDeclaration());
				break;
		}

		if (currentToken.getType() == 1165)
		{
			node.addNode(parseAccessDeclarations());
		}

		if (currentToken.getType() == 1166)
		{
			node.addNode(parseInstanceSpecificInitializations());
		}

		expectToken(1114);
		return node;
	}
	
	/**
	 * Logs one line per node, indented two spaces per level, depth first.
	 */
	private void dumpNode(Node n, int level)
	{
		StringBuilder spaces = new StringBuilder();
		for (int i = 0; i < level; i++)
		{
			spaces.append("  ");
		}
		spaces.append(n);
		log.debug(spaces.toString());

		ListIterator<Node> it = n.getNodes().listIterator();
		while (it.hasNext())
		{
			dumpNode(it.next(), level + 1);
		}
	}

	public void printNode(Node n)
	{
		dumpNode(n, 0);
	}

	/**
	 * Registers the elementary type under its token's text in the global namespace, with the Type
	 * and Symbol pointing at each other.
	 */
	private Symbol registerElementaryType(int inType)
	{
		Token tk = new Token(inType);
		Symbol ts = new Symbol(tk.toString());
		Type type = new Type(inType);
		type.setSymbol(ts);
		ts.setType(type);
		resolveData.namespace.add(ts);
		return ts;
	}
	
	private Symbol registerStringType(int inType)
	{
		Token tk = new Token(inType);
		Symbol ts = new Symbol(tk.toString());
		StringType type = new StringType(inType);
		// Unbracketed string declarations resolve to these types, so 128 is their default length.
		type.setLength(128L);
		type.setSymbol(ts);
		ts.setType(type);
		resolveData.namespace.add(ts);
		return ts;
	}	

	/**
	 * Runs at the start of each parse call into a fresh global namespace; the extended list adds
	 * types only when extendedSyntax is set.
	 */
	private void registerPredefinedTypes()
	{
		registerElementaryType(1103);
		registerElementaryType(1104);
		registerElementaryType(1107);
		registerElementaryType(1108);
		registerElementaryType(1109);
		registerElementaryType(1110);
		registerElementaryType(1111);
		registerElementaryType(1131);
		registerElementaryType(1133);
		registerElementaryType(1134);
		registerElementaryType(1135);
		registerElementaryType(1143);
		registerElementaryType(1148);
		registerElementaryType(1153);
		registerElementaryType(1154);
		registerElementaryType(1156);
		registerElementaryType(1160);
		registerElementaryType(1161);
		registerElementaryType(1162);
		registerElementaryType(1163);
		registerElementaryType(1174);
		
		if (extendedSyntax)
		{
			registerElementaryType(1500);
			registerElementaryType(1501);
			registerElementaryType(1507);
			registerElementaryType(1503);
			registerElementaryType(1506);
			registerElementaryType(1508);
			registerElementaryType(1514);
			registerElementaryType(1504);
			registerElementaryType(1513);
			registerElementaryType(1505);
			registerElementaryType(1511);
			registerElementaryType(1510);
			registerElementaryType(1512);
			registerElementaryType(1509);
			registerElementaryType(1502);
			registerElementaryType(1515);
		}	
		
		registerStringType(1150);
		registerStringType(1175);
		registerElementaryType(1207);
	}

	/**
	 * Parses one document: resets the token stack and scanner, loads the upper-cased text and
	 * reads top-level declarations until type 1001.
	 */
	private Node parseDocument(ISourceDocument inDocument)
	{
		int type;
		Node resultNode = null;

		documentType = inDocument.getDocumentType();

		// start with a clean slate
		//
		tokenStack.clear();

		// Upper-cased before scanning, so the scanner and all name comparisons see only upper-case
		// text.
		String code = inDocument.getContents().toUpperCase();

		scanner.reset();
		scanner.assignProgram(code, extendedSyntax, 0);

		// Primes currentToken; every parse method expects it to be set on entry.
		advanceToken();

		// now parse all definitions in this document
		//
		while (currentToken.getType() != 1001)
		{
			// Each top-level keyword starts its own parser; any other token throws with its
			// position.
			type = currentToken.getType();

			switch (type)
			{
				case 1159:
					resultNode = parseDataTypeDeclaration();
					break;
				case 1128:
					resultNode = parseFunctionBlockDeclaration();
					break;
				case 1127:
					resultNode = parseFunctionDeclaration();
					break;
				case 1140:
					resultNode = parseProgramDeclaration();
					break;
				case 1105:
					resultNode = parseConfigurationDeclaration();
					break;
				default:
				{
					throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid token: %3$s", currentToken.getLineNo(), currentToken.getColumn(), currentToken));
				}
			}
		}

		// Returns the node of the last top-level declaration read, or null when the loop read
		// none.
		return resultNode;
	}

	/**
	 * Parses the constructor's documents into a new AstRoot; null results are not added.
	 */
	public AstRoot parse()
	{
		ast = new AstRoot(NodeType.ROOT);
		// A fresh scope stack and global namespace per call, so symbols from earlier calls are not
		// visible, though resolveData's lists still hold them.
		namespaceStack = new LinkedList<Namespace>();
		namespaceStack.push(new Namespace());

		resolveData.namespace = new Namespace();
		registerPredefinedTypes();

		// One scanner serves all documents; parseDocument resets it for each.
		scanner = new Scanner(null, extendedSyntax, 0);

		for (ISourceDocument document : documents)
		{
			Node node = parseDocument(document);

			if (node != null)
				ast.addNode(node);

			// For read-protected documents the first symbol name of the returned node is recorded;
			// type declaration blocks are left out.
			if (document.isReadProtected() && node != null && node.getType() != NodeType.DATA_TYPE_DECLARATION)
				readProtectedNames.add(node.getSymbol(0).getName());
		}

		return ast;
	}
	
	/**
	 * Parses the given documents and adds them to the given AstRoot.
	 * In contrast, parse() only takes the documents given in the constructor.
	 */
	public AstRoot parse(AstRoot root, Collection<ISourceDocument> inDocuments)
	{
		// Same as parse() but adds to the given root and reads the given documents; the
		// constructor's list, including any diagnostic document, is not read.
		ast = root;
		namespaceStack = new LinkedList<Namespace>();
		namespaceStack.push(new Namespace());

		resolveData.namespace = new Namespace();
		registerPredefinedTypes();
		scanner = new Scanner(null, extendedSyntax, 0);

		for (ISourceDocument document : inDocuments)
		{
			Node node = parseDocument(document);

			if (node != null)
				root.addNode(node);

			if (document.isReadProtected() && node != null && node.getType() != NodeType.DATA_TYPE_DECLARATION)
				readProtectedNames.add(node.getSymbol(0).getName());
		}

		return ast;
	}

	/*  This code generates the necessary "__instance__" variables for the fb types
	    used in a Pous Node if existing.
	*/
	private void addFbInstanceDecls(Node node)
	{
		// Adds one VAR block with a NAME__instance__ variable, typed by resolving NAME, for every
		// type name collected in this POU. Example: calls to MYFB twice and OTHERFB once give
		// MYFB__instance__ and OTHERFB__instance__, in that order.
		if (fbInstanceTypeNames.size() > 0 && node != null)
		{
			Node varDeclBlock = new Node(NodeType.OTHER_VAR_DECLARATIONS);
			Node varDecls = new Node(NodeType.VAR_DECLARATIONS);
	
			varDeclBlock.addNode(varDecls);
			node.addNode(varDeclBlock);

			for (String name : fbInstanceTypeNames)
			{
				Node newVarDecl= new Node(NodeType.VAR_INIT_DECL);
				
		        varDecls.addNode(newVarDecl);
		
		        Node var1InitDecl = new Node(NodeType.VAR1_INIT_DECL);
		        newVarDecl.addNode(var1InitDecl);
				
		        // Variable __instance__
		        Node varList = new Node(NodeType.VAR1_LIST);
		        Node specInit = new Node(NodeType.SIMPLE_SPEC_INIT);
				var1InitDecl.addNode(varList);
				var1InitDecl.addNode(specInit);

				Symbol symbol = declareSymbol(name + "__instance__", 1000, 1, var1InitDecl);
		
				varList.addSymbol(symbol);
				Node simpleSpec = new Node(NodeType.SIMPLE_SPECIFICATION);
				specInit.addNode(simpleSpec);
		
				simpleSpec.addData(resolveType(name));
				specInit.addData(specInit.getNode(0).getData(0));
		
				setSymbolsType(var1InitDecl.getNode(0).getSymbolsRecursively(), (Type) var1InitDecl.getNode(1).getData(0));		        
			}

			RetainInfo info = new RetainInfo(); 		  // The retain settings of instance variables are not of interest
			boolean constant = false; 					  // Instance variables are never constants.
			LinkedList<Symbol> symbols = varDecls.getSymbolsRecursively();
			// Class 1164, default retain and non-constant make the generated variables look like
			// plain local variables.
			setSymbolsClass(symbols, 1164);
			applySymbolsRetain(symbols, info);
			setSymbolsConstant(symbols, constant);
		}
		// At the end, reinit the fbInstanceTypeNames.
		fbInstanceTypeNames.clear();
	}

	/**
	 * This code generates the necessary "__accu" variables of a Pous Node if existing.
	*/
	private void addAccumulatorDecls(Node node)
	{
		// A count > 0 means that we have at least one IL expression in the current Node.
		if (accumulatorCount != 0)
		{
			// Generates __accu0 up to one below the count, each typed by resolving the name
			// accumulator, all in one VAR block.
			Node varDeclBlock = new Node(NodeType.OTHER_VAR_DECLARATIONS);
			Node varDecls = new Node(NodeType.VAR_DECLARATIONS);

			varDeclBlock.addNode(varDecls);
			node.addNode(varDeclBlock);

			for (int i=0; i<accumulatorCount; i++)
			{
				Node newVarDecl= new Node(NodeType.VAR_INIT_DECL);

				varDecls.addNode(newVarDecl);

				Node var1InitDecl = new Node(NodeType.VAR1_INIT_DECL);
				newVarDecl.addNode(var1InitDecl);

				// Variable __accu
				Node varList = new Node(NodeType.VAR1_LIST);
				Node specInit = new Node(NodeType.SIMPLE_SPEC_INIT);
				var1InitDecl.addNode(varList);
				var1InitDecl.addNode(specInit);

				Symbol symbol = declareSymbol("__accu" + i,
						1000,
						1,
						var1InitDecl);

				varList.addSymbol(symbol);
				Node simpleSpec = new Node(NodeType.SIMPLE_SPECIFICATION);
				specInit.addNode(simpleSpec);

				simpleSpec.addData(resolveType("accumulator"));
				specInit.addData(specInit.getNode(0).getData(0));

				setSymbolsType(var1InitDecl.getNode(0).getSymbolsRecursively(), (Type) var1InitDecl.getNode(1).getData(0));		
			}

			RetainInfo info = new RetainInfo(); 		  // The retain settings of accu variables are not of interest
			boolean constant = false; 					  // Accu variables are never constants.
			LinkedList<Symbol> symbols = varDecls.getSymbolsRecursively();
			setSymbolsClass(symbols, 1164);
			applySymbolsRetain(symbols, info);
			setSymbolsConstant(symbols, constant);
			
			// The counters are reset only when variables were generated; a zero count leaves them
			// as they are.
			accumulatorCount = 0; // ReInit
			accumulatorDepth = 0; 
		}
	}

	/**
	 * Container for the retain/persistent state.
	*/
	private static class RetainInfo
	{
		/**
		 * 1000 when no retain keyword was read, otherwise the 1145 or 1136 token type.
		 */
		public int 		retainState;
		/**
		 * Set when a 1205 token is read by one of the retain readers.
		 */
		public boolean 	persistent;
		
		public RetainInfo()
		{
			retainState = 1000;
			persistent = false;
		}
	}

	/**
	 * Links extension variables to located variables of the same block: for each
	 * EXTENSION_VAR_DECLARATION, the first EXTENDED INCOMPL_LOCATED_VAR_DECL whose name equals the
	 * stored placeholder name, ignoring case, replaces the placeholder. Only direct children of
	 * the block are inspected.
	 */
	private void resolveExtendedSymbols(LinkedList<Node> inIoVarDecls)
	{
		LinkedList<Symbol> extendedSymbols = new LinkedList<Symbol>();
		LinkedList<Symbol> extendedVarSymbols = new LinkedList<Symbol>();
		Symbol symbol;

		ListIterator<Node> ioIt = inIoVarDecls.listIterator();
		Node node;

		while (ioIt.hasNext())
		{
			node = ioIt.next();
			switch (node.getType())
			{
				case EXTENSION_VAR_DECLARATION:
					extendedSymbols.add(node.getSymbol(0));
					break;
				case INCOMPL_LOCATED_VAR_DECL:
					symbol = node.getSymbol(0);
					if (symbol.getExtension() == Symbol.Extension.EXTENDED)
						extendedVarSymbols.add(symbol);
					break;
			}
		}

		ListIterator<Symbol> it = extendedSymbols.listIterator();
		while (it.hasNext())
		{
			symbol = it.next();
			ListIterator<Symbol> varIt = extendedVarSymbols.listIterator();
			while (varIt.hasNext())
			{
				Symbol varSymbol = varIt.next();
				if (symbol.getExtendedVariable().getName().equalsIgnoreCase(varSymbol.getName()))
				{
					symbol.setExtendedVariable(varSymbol);
					break;
				}
			}

			if (symbol.getExtendedVariable() == null)
				throw new InternalCompilerException("cannot resolve extended symbol: " + symbol.getName());
		}
	}


	/**
	 * General VAR block. Extended syntax reads an optional 1106, or 1145 and 1205 in either order,
	 * then extension, incomplete located or ordinary declarations chosen by lookahead before ':';
	 * standard syntax reads an optional 1106 and ordinary declarations only.
	 */
	private Node parseVarDeclarations()
	{
		// VarDeclarations <- 'VAR' ('CONSTANT' / 'RETAIN' / 'PERSISTENT' )? ...
		//					... (VarDeclaration ';' | ExtensionVarDecl ';' | IncomplLocatedVarDecl ';')+ 'END_VAR'
		//
		Node node = new Node(NodeType.VAR_DECLARATIONS);

		expectToken(1164);

		RetainInfo info = new RetainInfo();
		boolean constant = false;

		if (extendedSyntax)
		{
			switch (currentToken.getType())
			{
				case 1106:
					constant = true;
					advanceToken();
					break;
				case 1145:
					info.retainState = 1145;
					advanceToken();
					if (currentToken.getType() == 1205)
					{
						info.persistent = true;
						advanceToken();
					}
					break;
				case 1205:
					info.persistent = true;
					advanceToken();
					if (currentToken.getType() == 1145)
					{
						info.retainState = 1145;
						advanceToken();
					}
					break;
			}
		
			while (currentToken.getType() != 1123) {
				if (lookAheadFor(1202, ':'))
				{
					node.addNode(parseExtensionVarDecl());
				}
				else if (lookAheadFor('*', ':'))
				{
					node.addNode(parseIncomplLocatedVarDecl());
				}
				else
				{
					node.addNode(parseVarDeclaration());
				}
				expectToken(';');
			}
		}
		else
		{
			if (currentToken.getType() == 1106)
			{
				constant = true;
				advanceToken();
			}
			
			// Standard syntax needs at least one declaration.
			do {
				node.addNode(parseVarDeclaration());
				expectToken(';');
			} while (currentToken.getType() != 1123);		
		}

		// Class, retain and constant are applied to the whole block after it is read.
		LinkedList<Symbol> symbols = node.getSymbolsRecursively();
		setSymbolsClass(symbols, 1164);
		applySymbolsRetain(symbols, info);
		setSymbolsConstant(symbols, constant);

		resolveExtendedSymbols(node.getNodes());

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	private Node parseProgramAccessDecl()
	{
		// AccessDeclaration <- AccessName ':' SymbolicVariable ':' TypeName ('RO' | 'RW')?
		//
		Node node = new Node(NodeType.PROGRAM_ACCESS_DECL);
		// Declared in the current scope with class 1165; the path is a symbolic variable and the
		// type is resolved by name.
		Symbol symbol = declareSymbol(((Identifier) currentToken).getName(), 1165, 1, node);
		expectToken(1004);
		node.addSymbol(symbol);

		expectToken(':');
		node.addNode(parseSymbolicVariable());
		expectToken(':');

		symbol.setType(resolveType(((Identifier) currentToken).getName()));
		advanceToken();

		if (currentToken.getType() == 1142 || currentToken.getType() == 1141)
		{
			symbol.setDirection(currentToken.getType());
			advanceToken(); // ro | rw
		}
		return node;
	}

	private Node parseProgramAccessDecls()
	{
		// AccessDeclarations <- 'VAR_ACCESS' (AccessDeclaration ';')+ 'END_VAR'
		//
		Node node = new Node(NodeType.PROGRAM_ACCESS_DECLS);
		expectToken(1165);

		if (!extendedSyntax || currentToken.getType() != 1123)
		{
			do
			{
				node.addNode(parseProgramAccessDecl());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);
		
		return node;
	}

	// Direct variable like %IX0.2
	// DirectVariableItem 		<- Location Size? Integer ('.' Integer)*
	private Node parseDirectVariable()
	{
		// DirectVariable <- '%' DirectVariableItem
		//
		Node node = new Node(NodeType.DIRECT_VARIABLE);

		expectToken('%');
		// Upper-cased again before the prefix tests. Example: %IX0.2 gives data INPUT, 'X', 0 and
		// 2; %Q5 gives OUTPUT and 5.
		String address = ((Identifier) currentToken).getName().toUpperCase();
		// The location prefix, the optional size and the first number are part of one identifier token.
		//

		Symbol.Location location = Symbol.Location.UNSPECIFIED;
		
		switch (address.charAt(0))
		{
			case 'I':
				location = Symbol.Location.INPUT;
				break;
			case 'Q':
				location = Symbol.Location.OUTPUT;
				break;
			case 'M':
				location = Symbol.Location.MEMORY;
				break;
			default:
				throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid location prefix", currentToken.getLineNo(), currentToken.getColumn()));
		}
		node.addData(location);
		address = address.substring(1);

		// optional size: bit, byte, word, dword, lword
		char ch = address.charAt(0);
		// The size letter is stored as a Character only when present, so the data position of the
		// first number depends on it.
		switch (ch)
		{
			case 'X':
			case 'B':
			case 'W':
			case 'D':
			case 'L':
				node.addData(ch);
				address = address.substring(1);
				break;
		}
		// The remaining text must be a number; BigDecimal throws NumberFormatException for
		// anything else.
		node.addData(new BigDecimal(address));

		advanceToken();

		// Each further '.'-number pair adds one BigDecimal.
		for (;;)
		{
			if (currentToken.getType() != '.') break;

			advanceToken();
			BigDecimal value = ((NumericLiteral) currentToken).getValue();
			node.addData(value);
			expectToken(1003);
		}
		return node;
	}

	private Node parseLocation()
	{
		// Location <- 'AT' DirectVariable
		//
		Node node = new Node(NodeType.LOCATION);

		expectToken(1102);
		node.addNode(parseDirectVariable());
		// The location kind is copied into this node's data 0.
		node.addData(node.getNode(0).getData(0));

		return node;
	}

	/**
	 * Keyword forms are dispatched directly; otherwise peekSpecInitType decides, and a structure
	 * initializer is accepted only with extended syntax.
	 */
	private Node parseLocatedVarSpecInit()
	{
		// LocatedVarSpecInit <- StringSpecInit | ...
		//                       ... SimpleSpecInit | ...
		//                       ... SubrangeSpecInit | ...
		//                       ... EnumeratedSpecInit | ...
		//                       ... ArraySpecInit | ...
		//                       ... InitializedStructure (extended syntax only)
		//
		Node node = new Node(NodeType.LOCATED_VAR_SPEC_INIT);

		switch (currentToken.getType())
		{
			case 1101:
				node.addNode(parseArraySpecInit());
				break;
			case 1150:
			case 1175:
				node.addNode(parseStringSpecInit());
				break;
			default:
				NodeType type = peekSpecInitType();
				switch (type)
				{
					case SIMPLE_SPEC_INIT:
						node.addNode(parseSimpleSpecInit());
						break;
					case SUBRANGE_SPEC_INIT:
						node.addNode(parseSubrangeSpecInit());
						break;
					case ENUMERATED_SPEC_INIT:
						node.addNode(parseEnumeratedSpecInit());
						break;
					case ARRAY_SPEC_INIT:
						node.addNode(parseArraySpecInit());
						break;
					default:
						if (extendedSyntax && type == NodeType.INITIALIZED_STRUCTURE)
							node.addNode(parseInitializedStructure());
						else
							throw new InternalCompilerException(String.format("[%1$04d:%2$03d] invalid initialized located variable specification", currentToken.getLineNo(), currentToken.getColumn()));
				}
		}

		node.addData(node.getNode(0).getData(0)); // the type, store it also in this node.
		
		return node;
	}

	private Node parseLocatedVarDecl()
	{
		// LocatedVarDeclaration <- Identifier? Location ':' LocatedVarSpecInit
		//
		Node node = new Node(NodeType.LOCATED_VAR_DECL);
		Symbol symbol = null;
		
		// The name is optional; without it the location is parsed but no symbol is declared.
		if (currentToken.getType() == 1004)
		{
			symbol = declareSymbol(((Identifier) currentToken).getName(), 1164, 1, node);
			expectToken(1004);
			node.addSymbol(symbol);
		}
		
		Node location = parseLocation();
		node.addNode(location);
		if (symbol != null)
			symbol.setLocation((Symbol.Location)location.getData(0));
		
		expectToken(':');
		Node spec = parseLocatedVarSpecInit();
		node.addNode(spec);
		if (symbol != null)
			symbol.setType((Type)spec.getData(0));
	
		return node;
	}

	private Node parseLocatedVarDecls()
	{
		// LocatedVarDeclarations <- 'VAR' ('CONSTANT' | Retain_Opt)? (LocatedVarDeclaration ';')+ 'END_VAR'
		//
		Node node = new Node(NodeType.LOCATED_VAR_DECLARATIONS);
		expectToken(1164);

		boolean constant = false;
		RetainInfo info = new RetainInfo();

		// Either 1106 or a retain keyword may follow, not both.
		if (currentToken.getType() == 1106)
		{
			expectToken(1106);
			constant = true;
		}
		else if (currentToken.getType() == 1145 || currentToken.getType() == 1205 || currentToken.getType() == 1136)
			info = parseRetainInfo();

		// for the extended syntax, an empty block is possible.
		if (extendedSyntax && currentToken.getType() == 1123)
		{
			// empty block
		} 
		else
		{
			do
			{
				node.addNode(parseLocatedVarDecl());
				expectToken(';');
			} while (currentToken.getType() != 1123);
		}

		// Class, retain, persistent and constant are set per symbol after the block is read.
		ListIterator<Symbol> ioIt = node.getSymbolsRecursively().listIterator();
		Symbol symbol;
		
		while (ioIt.hasNext())
		{
			symbol = ioIt.next();
			symbol.setSymbolClass(1164);
			symbol.setRetainState(info.retainState);
			symbol.setPersistent(info.persistent);	
			symbol.setConstant(constant);
		}

		// Snapshot for parseInstructionList.
		saveState();
		expectToken(1123);

		return node;
	}

	private Node parseArrayVarDecl()
	{
		// ArrayVarDeclaration <- VAR1List ':' ArraySpec
		//
		Node node = new Node(NodeType.ARRAY_VAR_DECLARATION);
		node.addNode(parseVarList(true));
		expectToken(':');
		node.addNode(parseArraySpecification());
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), (Type) node.getNode(1).getData(0));

		return node;
	}

	private Node parseSingleByteStringVarDecl()
	{
		// SingleByteStringVarDecl <- VAR1List ':' SingleByteCharacterStringSpec
		//
		Node node = new Node(NodeType.SINGLE_BYTE_STRING_VAR_DECLARATION);
		node.addNode(parseVarList(true));
		expectToken(':');

		node.addNode(parseSingleByteString());
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), (Type) node.getNode(1).getData(0));

		return node;
	}

	private Node parseDoubleByteStringVarDecl()
	{
		// DoubleByteStringVarDecl <- VAR1List ':' DoubleByteCharacterStringSpec
		//
		Node node = new Node(NodeType.DOUBLE_BYTE_STRING_VAR_DECLARATION);
		node.addNode(parseVarList(true));
		expectToken(':');

		node.addNode(parseDoubleByteString());
		setSymbolsType(node.getNode(0).getSymbolsRecursively(), (Type) node.getNode(1).getData(0));
		return node;
	}
	

	private Node parseStringVarDecl()
	{
		// StringVarDecl <-    VAR1List ':' SingleByteCharacterStringSpec | VAR1List ':' DoubleByteCharacterStringSpec
		//
		Node node = new Node(NodeType.STRING_VAR_DECLARATION);

		// A 1150 token before the next ';' picks the single-byte form; anything else is parsed as
		// double-byte.
		if (lookAheadFor(1150, ';'))
			node.addNode(parseSingleByteStringVarDecl());
		else
			node.addNode(parseDoubleByteStringVarDecl());
		
		return node;
	}

	
	private Node parseSubrangeSpecification()
	{
		// SubrangeSpecification <- SubrangeName | ElementaryTypeName '(' Subrange ')'
		// --> Longest match
		//
		Node node = new Node(NodeType.SUBRANGE_SPECIFICATION);

		// A 1402 token before the next ';' means an elementary name with a bracketed range;
		// otherwise the name is a subrange type resolved as it is.
		if (lookAheadFor(1402, ';'))
		{
			// The type name is read through a Keyword cast, so it must be a keyword token.
			node.addData(resolveType(((Keyword) currentToken).getName()));
			advanceToken();
			expectToken('(');
			node.addNode(parseSubrange());
			expectToken(')');
		} else
		{
			node.addData(resolveType(((Identifier) currentToken).getName()));
			advanceToken();
		}
		
		return node;
	}

}
