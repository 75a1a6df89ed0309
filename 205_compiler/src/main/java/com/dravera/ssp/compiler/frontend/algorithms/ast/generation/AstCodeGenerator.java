/*
 * Parses a set of IEC 61131 source documents with ANTLR into a shared Ast and collects every
 * problem in one error list. The constructor gathers the documents, and buildAst runs three stages
 * in order: parse the given documents, pull library POUs through PouExtractor and parse their
 * documents, then walk the POU table with the pseudo POU names. Each parse uses a fast SLL pass
 * that bails on the first syntax error, followed by a full LL pass with error recovery that only
 * gathers errors. A stage that reports problems stops the later stages. buildAst may succeed once
 * per Ast, and getLibraryDocuments needs stage two to have run.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.PseudoPouSetter;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131ConfigVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131DeclVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.visitor.Iec61131PouVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.library.PouExtractor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131Configuration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.parser.CTokenFactory;
import com.dravera.ssp.compiler.frontend.parser.IEC1131Lexer;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;
import com.dravera.ssp.compiler.frontend.parser.InternalErrorStrategy;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ConsoleErrorListener;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.apache.log4j.Logger;

public class AstCodeGenerator implements IAstGenerator {

	private final static Logger logger = Logger.getLogger(AstCodeGenerator.class);
	private final Ast ast;
	private final LinkedList<ISourceDocument> sourceDocumentList = new LinkedList<>();
	private final ArrayList<IProblem> errors = new ArrayList<>();
	/**
	 * Stays null until extractPous copies the extractor's list; getPrecompiledCodeObjects fills it
	 * with an empty list if read earlier.
	 */
	private ArrayList<PrecompiledCodeObject> precompiledCodeObjects;
	/**
	 * Library documents from the extractor; while null, getLibraryDocuments throws.
	 */
	private HashMap<String, ISourceDocument> extractedSourceDocuments;
	private final ILibAdapter libAdapter;
	private final ArrayList<String> pseudoPouNames;
	private final EChannelIDs channelId;
	private List<String> pseudoPouTypes;
	/**
	 * Decides the languageExtension flag of the first parse pass: true parses declarations, types
	 * and configurations, false parses only ST and IL bodies against POUs already in the Ast.
	 */
	private boolean createdAst;

	public AstCodeGenerator(final ISourceDocument mainDocument, final Collection<ISourceDocument> boolVariablesList,
			final Collection<ISourceDocument> typeDefinitionsList,
			final Collection<ISourceDocument> interfaceDefinitionList, final EChannelIDs channelId,
			final ILibAdapter libAdapter, final ArrayList<String> pseudoPouNames,
			final ArrayList<String> pseudoPouTypes, final Ast ast) {
		// With no Ast passed in, a fresh one is made and must be filled from scratch. A supplied
		// Ast is expected to already hold the POU declarations under their document names.
		if (ast == null) {
			this.ast = new Ast();
			createdAst = true;
		} else {
			this.ast = ast;
			createdAst = false;
		}
		this.channelId = channelId;
		this.pseudoPouNames = pseudoPouNames;
		this.pseudoPouTypes = pseudoPouTypes;
		// Null arguments are skipped, so the list may be empty. The order is main document, bool
		// variables, then type definitions, and parsing follows it.
		if (mainDocument != null) {
			sourceDocumentList.add(mainDocument);
		}
		if (boolVariablesList != null) {
			sourceDocumentList.addAll(boolVariablesList);
		}
		if (typeDefinitionsList != null) {
			sourceDocumentList.addAll(typeDefinitionsList);
		}
		// Interface definitions are parsed only on CHANNEL_A. On any other channel they are
		// dropped here.
		if (this.channelId == EChannelIDs.CHANNEL_A) {
			if (interfaceDefinitionList != null) {
				sourceDocumentList.addAll(interfaceDefinitionList);
			}
		}
		this.libAdapter = libAdapter;
	}

	public void buildAst() {
		// The flag is set by the first successful parseDocuments call. A second buildAst on the
		// same Ast, including one passed into another generator after a successful parse, fails
		// here.
		if (ast.isParsedCompleted()) {
			throw new InternalCompilerException("AST has already been build.");
		}

		// (1) parse the given source documents
		if (!parseDocuments(sourceDocumentList, createdAst)) {
			// Errors already sit in errors; extraction and pseudo POU handling are skipped.
			return;
		}

		// (2) extract and parse precompiled code objects from libraries
		if (!extractPous()) {
			return;
		}

		// (3) modify the ast according to the given pseudo pous
		applyPseudoPous();
	}

	/**
	 * @return - {@literal true} if extraction was without problems.
	 *         - {@literal false} if errors are found.
	 */
	private boolean extractPous() {
		// The extractor reads libraries through the adapter into the same Ast. Its errors abort
		// before any library document is parsed.
		final PouExtractor pouExtractor = new PouExtractor(libAdapter, ast);
		pouExtractor.extract();
		if (!pouExtractor.getErrors().isEmpty()) {
			errors.addAll(pouExtractor.getErrors());
			return false;
		}
		final List<PrecompiledCodeObject> precompiledCodeObjects = pouExtractor.getPrecompiledCodeObjects();
		if (precompiledCodeObjects != null) {
			this.precompiledCodeObjects = new ArrayList<>(precompiledCodeObjects);
			extractedSourceDocuments = pouExtractor.getSourceDocuments();
			// Library documents are always parsed with full language extension, because they are
			// not in the Ast yet. The merged map comes from getLibraryDocuments, which needs both
			// fields set just above.
			return parseDocuments(getLibraryDocuments().values(), true);
		} else {
			// A null list, as opposed to an empty one, is treated as an internal failure and is
			// not turned into a problem.
			throw new InternalCompilerException("Could not find code object list.");
		}
	}

	/**
	 * This method combines the sub steps of parsing all used documents. These are for a given type of document:
	 * - {@link EDocumentType#CONFIGURATION}: Software configuration(s) like tasks, connections and so on.
	 * - {@link EDocumentType#DECLARATION_ONLY}: Declaration of a POU
	 * - {@link #parsePouDeclaration(ISourceDocument document)}: Declaration of a POU
	 * - {@link EDocumentType#ST_DOCUMENT} and {@link EDocumentType#IL_DOCUMENT}: Declaration and body of a POU.
	 * Both parts are set in a {@link AIec61131Pou}.
	 * - {@link #parsePouBody(ISourceDocument document)}: Body of a POU which must have a related declaration to set the body to.
	 * - {@link EDocumentType#TYPE}: Data type declaration
	 *
	 * @return - true if parsing was successful complete
	 *         - false if errors occurred that disable further steps.
	 */
	private boolean parseDocuments(final Collection<ISourceDocument> documents, final boolean languageExtension) {
		logger.info("---- Parsing files ----");

		// parse files
		for (final ISourceDocument currentDocument : documents) {
			// Type documents carry no POU name, so name extraction and logging are skipped for
			// them.
			if (currentDocument.getDocumentType() != EDocumentType.TYPE) {
				final String pouName = PouNameExtractor.getPouName(currentDocument);
				if (pouName != null && !pouName.isEmpty()) {
					logger.info("Parsing POU code: " + pouName);
				}
			}
			try {
				switch (currentDocument.getDocumentType()) {
					case CONFIGURATION:
						// With languageExtension false, configurations, declaration-only files and
						// type files are ignored entirely.
						if (languageExtension) {
							final Iec61131Configuration configuration = parseConfiguration(currentDocument);
							// Null means the strict parse failed and the retry only recorded
							// errors, so the Ast is left unchanged.
							if (configuration != null) {
								ast.updateSoftwareConfiguration(configuration);
							}
						}
						break;
					case DECLARATION_ONLY:
						final AIec61131Pou pouDecl;
						if (languageExtension) {
							pouDecl = parsePouDeclaration(currentDocument);
							if (pouDecl != null) {
								pouDecl.setDocumentType(currentDocument.getDocumentType());
								pouDecl.setReadProtection(currentDocument.isReadProtected());
								// The POU is stored under the document name, the same key
								// parsePouBody later uses with getPouByID.
								ast.updatePou(currentDocument.getName(), pouDecl);
							}
						}
						break;
					case ST_DOCUMENT:
					case IL_DOCUMENT:
						final AIec61131Pou pouDeclFromAst;
						if (languageExtension) {
							pouDeclFromAst = parsePouDeclaration(currentDocument);
							if (pouDeclFromAst != null) {
								pouDeclFromAst.setDocumentType(currentDocument.getDocumentType());
								pouDeclFromAst.setReadProtection(currentDocument.isReadProtected());
								ast.updatePou(currentDocument.getName(), pouDeclFromAst);
							}
						} else {
							// The document name is the lookup key, the ID under which
							// parsePouDeclaration's POUs are stored.
							pouDeclFromAst = (AIec61131Pou) ast.getPouByID(currentDocument.getName());
						}
						// A body is parsed only when a declaration exists. A failed declaration
						// parse, or a name missing from a supplied Ast, silently skips the body.
						if (pouDeclFromAst != null) {
							parsePouBody(currentDocument);
						}
						break;
					case TYPE:
						if (languageExtension) {
							parseDataTypes(currentDocument);
						}
						break;
					default:
						logger.warn(String.format(
								"%s is an invalid document type for Parsing here, file skipped",
								currentDocument.getDocumentType()), null);
				}
			} catch (final InternalCompilerException ex) {
				// exception occurred, create an error object otherwise it gets lost
				addProblem(ex);
				// The first internal exception ends this pass. Remaining documents are not parsed,
				// the problem walk does not run and the Ast is not marked complete.
				return false;
			}
		}

		// check for errors and add them to the local error collection
		final ProblemExtractionVisitor profileVisitor = new ProblemExtractionVisitor();
		ast.acceptWalker(profileVisitor);
		if (!profileVisitor.getAllErrors().isEmpty()) {
			errors.addAll(profileVisitor.getAllErrors());
			return false;
		}

		// Set on every successful pass, including the library pass. That is why buildAst refuses
		// to run again.
		ast.setParsedCompleted(true);
		return true;
	}

	private AIec61131Pou parsePouDeclaration(final ISourceDocument currentDocument) {
		AIec61131Pou pouDecl = null;
		// Only the declaration part of the document, getVarContents, is lexed here; the body comes
		// later from getCodeContents.
		final CaseInsensitiveInputStream input = new CaseInsensitiveInputStream(currentDocument.getVarContents());
		final IEC1131Lexer lexer = new IEC1131Lexer(input);
		// The token factory gets the same input and the document name, and it is linked to the
		// lexer in both directions before the token stream is built.
		final CTokenFactory ctokenFactory = new CTokenFactory(input, currentDocument.getName());
		ctokenFactory.setLexer(lexer);
		lexer.setTokenFactory(ctokenFactory);
		final CommonTokenStream tks1 = new CommonTokenStream(lexer);
		final IEC61131Parser parser = new IEC61131Parser(tks1);
		parser.setTokenFactory(ctokenFactory);
		final ParserATNSimulator castedInterpreter = parser.getInterpreter();
		// SLL prediction with BailErrorStrategy is the fast path: any syntax error throws
		// ParseCancellationException instead of recovering.
		castedInterpreter.setPredictionMode(PredictionMode.SLL);
		// Removing the listeners keeps the fast attempt silent, so an error is reported only once,
		// by the retry.
		parser.removeErrorListeners();
		parser.setErrorHandler(new BailErrorStrategy());
		final IEC61131Parser.ParsePouDeclContext tree;
		try {
			tree = parser.parsePouDecl();
			// A parse that returns before the lexer reached end of input left trailing text
			// unread. It is treated like a syntax error and routed into the retry.
			if (lexer._hitEOF) {
				final Iec61131PouVisitor packageVisitor = new Iec61131PouVisitor(ast, currentDocument.getName());
				pouDecl = packageVisitor.visitParsePouDecl(tree);
			} else {
				throw new ParseCancellationException();
			}
		} catch (final ParseCancellationException ex) {
			// Catch ParseCancellationException and retry parsing with error handling enabled:
			tks1.reset();
			parser.reset();
			parser.addErrorListener(ConsoleErrorListener.INSTANCE);
			parser.setErrorHandler(new InternalErrorStrategy(parser));
			// Full LL prediction with InternalErrorStrategy recovers and records errors. Its tree
			// is discarded, so pouDecl stays null and the caller stores nothing.
			castedInterpreter.setPredictionMode(PredictionMode.LL);
			parser.parsePouDecl();

			if (!parser.getErrors().isEmpty()) {
				errors.addAll(parser.getErrors());
			}
		}
		return pouDecl;
	}

	private void parsePouBody(final ISourceDocument currentDocument) {
		final CaseInsensitiveInputStream inputBody =
				new CaseInsensitiveInputStream(currentDocument.getCodeContents());
		final IEC1131Lexer lexerBody = new IEC1131Lexer(inputBody);
		final CTokenFactory ctokenFactoryBody = new CTokenFactory(inputBody, currentDocument.getName());
		// Looked up by document name, matching the key used by parsePouDeclaration or already
		// present in a supplied Ast.
		final IIec61131Pou pou = ast.getPouByID(currentDocument.getName());
		if (pou != null) {
			pou.setDocumentType(currentDocument.getDocumentType());
			// The token factory receives the end line of the POU's recorded location, taken from
			// the declaration parsed earlier.
			ctokenFactoryBody.setConfigLineEnd(pou.getLocation().getEndLine());
		}
		ctokenFactoryBody.setLexer(lexerBody);
		lexerBody.setTokenFactory(ctokenFactoryBody);
		final CommonTokenStream tks2 = new CommonTokenStream(lexerBody);
		final IEC61131Parser parserBody = new IEC61131Parser(tks2);
		parserBody.setTokenFactory(ctokenFactoryBody);
		final ParserATNSimulator castedInterpreter2 = parserBody.getInterpreter();
		castedInterpreter2.setPredictionMode(PredictionMode.SLL);
		parserBody.removeErrorListeners();
		parserBody.setErrorHandler(new BailErrorStrategy());
		try {
			final ParserRuleContext pouBodyParserContext;
			if (currentDocument.getDocumentType() == EDocumentType.IL_DOCUMENT) {
				// IL is parsed with newline tokens kept (setIgnoreNewLines(false)). ST uses the
				// lexer's default.
				lexerBody.setIgnoreNewLines(false);
				pouBodyParserContext = parserBody.parsePouBodyIL();
			} else {
				pouBodyParserContext = parserBody.parsePouBodyST();
			}
			// Same rule as for declarations: unread input after the body rule counts as a failed
			// parse.
			if (lexerBody._hitEOF) {
				final Iec61131PouVisitor packageVisitor = new Iec61131PouVisitor(ast, currentDocument.getName());
				if (currentDocument.getDocumentType() == EDocumentType.IL_DOCUMENT) {
					// The context is cast to match the rule chosen above by the same document type
					// check, so the two checks must stay in step.
					packageVisitor.visitParsePouBodyIL((IEC61131Parser.ParsePouBodyILContext) pouBodyParserContext, pou);
				} else {
					packageVisitor.visitParsePouBodyST((IEC61131Parser.ParsePouBodySTContext) pouBodyParserContext, pou);
				}
			} else {
				throw new ParseCancellationException();
			}
		} catch (final ParseCancellationException ex) {
			// Catch ParseCancellationException and retry parsing
			// with error handling enabled:
			tks2.reset();
			parserBody.reset();
			parserBody.addErrorListener(ConsoleErrorListener.INSTANCE);
			parserBody.setErrorHandler(new InternalErrorStrategy(parserBody));
			castedInterpreter2.setPredictionMode(PredictionMode.LL);
			// The retry repeats the rule choice, because it reparses from the rewound stream and
			// records errors without visiting.
			if (currentDocument.getDocumentType() == EDocumentType.IL_DOCUMENT) {
				parserBody.parsePouBodyIL();
			} else {
				parserBody.parsePouBodyST();
			}
			if (!parserBody.getErrors().isEmpty()) {
				errors.addAll(parserBody.getErrors());
			}
		}
	}

	private void parseDataTypes(final ISourceDocument currentDocument) {
		final CaseInsensitiveInputStream input = new CaseInsensitiveInputStream(currentDocument.getVarContents());
		final IEC1131Lexer lexer = new IEC1131Lexer(input);
		final CTokenFactory ctokenFactory = new CTokenFactory(input, currentDocument.getName());
		ctokenFactory.setLexer(lexer);
		lexer.setTokenFactory(ctokenFactory);
		final CommonTokenStream tks1 = new CommonTokenStream(lexer);
		final IEC61131Parser parser = new IEC61131Parser(tks1);
		parser.setTokenFactory(ctokenFactory);
		final ParserATNSimulator castedInterpreter = parser.getInterpreter();
		castedInterpreter.setPredictionMode(PredictionMode.SLL);
		parser.removeErrorListeners();
		parser.setErrorHandler(new BailErrorStrategy());
		final IEC61131Parser.ParseDataTypeContext dataTypeContext;
		try {
			dataTypeContext = parser.parseDataType();
			if (lexer._hitEOF) {
				final Iec61131DeclVisitor settingVisitor = new Iec61131DeclVisitor(currentDocument.getName());
				// A fresh symbol table but the Ast's shared type table, so declared types land in
				// the Ast while no symbols carry over between documents.
				settingVisitor.setSymbolTable(new SymbolTable());
				settingVisitor.setTypeTable(ast.getTypeTable());
				// An empty parse result with no children skips the visitor, so an empty type file
				// adds nothing.
				if (dataTypeContext.getChildCount() != 0) {
					settingVisitor.visitParseDataType(dataTypeContext);
				}
			} else {
				throw new ParseCancellationException();
			}
		} catch (final ParseCancellationException ex) {
			// Catch ParseCancellationException and retry parsing
			// with error handling enabled:
			tks1.reset();
			parser.reset();
			parser.addErrorListener(ConsoleErrorListener.INSTANCE);
			parser.setErrorHandler(new InternalErrorStrategy(parser));
			castedInterpreter.setPredictionMode(PredictionMode.LL);
			parser.parseDataType();
			if (!parser.getErrors().isEmpty()) {
				errors.addAll(parser.getErrors());
			}
		}
	}

	private Iec61131Configuration parseConfiguration(final ISourceDocument currentDocument)
			throws InternalCompilerException {
		Iec61131Configuration configuration = null;
		final CaseInsensitiveInputStream input;
		final IEC1131Lexer lexer;
		final CommonTokenStream tks1;
		final IEC61131Parser parser;
		final ParserATNSimulator castedInterpreter;
		final IEC61131Parser.ConfigDeclarationContext tree;
		input = new CaseInsensitiveInputStream(currentDocument.getVarContents());
		lexer = new IEC1131Lexer(input);
		final CTokenFactory ctokenFactory = new CTokenFactory(input, currentDocument.getName());
		ctokenFactory.setLexer(lexer);
		lexer.setTokenFactory(ctokenFactory);
		tks1 = new CommonTokenStream(lexer);
		parser = new IEC61131Parser(tks1);
		parser.setTokenFactory(ctokenFactory);
		castedInterpreter = parser.getInterpreter();
		castedInterpreter.setPredictionMode(PredictionMode.SLL);
		parser.removeErrorListeners();
		parser.setErrorHandler(new BailErrorStrategy());
		try {
			tree = parser.configDeclaration();
			if (lexer._hitEOF) {
				// The visitor receives the Ast as well as the document name and builds the
				// configuration object that the caller merges with updateSoftwareConfiguration.
				final Iec61131ConfigVisitor packageVisitor = new Iec61131ConfigVisitor(currentDocument.getName(), ast);
				configuration = packageVisitor.visitConfigDeclaration(tree);
			} else {
				throw new ParseCancellationException();
			}
		} catch (final ParseCancellationException ex) {
			// Catch ParseCancellationException and retry parsing
			// with error handling enabled:
			tks1.reset();
			parser.reset();
			parser.addErrorListener(ConsoleErrorListener.INSTANCE);
			parser.setErrorHandler(new InternalErrorStrategy(parser));
			castedInterpreter.setPredictionMode(PredictionMode.LL);
			// The recovered parse result is ignored. The method then returns null and the
			// configuration stays as it was.
			parser.configDeclaration();

			if (!parser.getErrors().isEmpty()) {
				errors.addAll(parser.getErrors());
			}
		}
		return configuration;
	}

	private void applyPseudoPous() {
		// Runs only after both parse stages succeeded, so library POUs are in the POU table when
		// the names are applied.
		final PseudoPouSetter pseudoPouSetter = new PseudoPouSetter(pseudoPouNames);
		ast.getPouTable().acceptWalker(pseudoPouSetter);
	}

	/**
	 * Never returns null. Before extraction it returns an empty list that extractPous later
	 * replaces.
	 */
	public ArrayList<PrecompiledCodeObject> getPrecompiledCodeObjects() {
		if (precompiledCodeObjects == null) {
			precompiledCodeObjects = new ArrayList<>();
		}
		return precompiledCodeObjects;
	}

	@Override
	public HashMap<String, ISourceDocument> getLibraryDocuments() {
		final HashMap<String, ISourceDocument> libraryDocuments = new HashMap<>();
		// Extracted documents are copied first. A precompiled object's declaration source then
		// overrides any entry with the same object name. Example: both hold FB_A, so the map keeps
		// the declaration source.
		if (extractedSourceDocuments != null) {
			libraryDocuments.putAll(extractedSourceDocuments);
			if (precompiledCodeObjects != null) {
				for (final PrecompiledCodeObject pco : precompiledCodeObjects) {
					final ISourceDocument declarationSourceDocument = pco.getDeclarationSource();
					if (declarationSourceDocument != null) {
						libraryDocuments.put(pco.getObjectName(), declarationSourceDocument);
					}
				}
			}
		} else {
			// Thrown when stage two never set the map: buildAst not called, stopped in stage one,
			// or the extractor reported errors.
			throw new InternalCompilerException("AST has not been build!");
		}
		return libraryDocuments;
	}

	@Override
	public LinkedList<ISourceDocument> getSourceDocumentList() {
		// Returns the live list; changes made by a caller affect a later buildAst.
		return sourceDocumentList;
	}

	@Override
	public Ast getAst() {
		return ast;
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		// The live error list from every stage, in the order found; it is not copied or cleared
		// between calls.
		return errors;
	}

	/**
	 * Turns an internal exception into a Problem that keeps its message and problem type, so it
	 * appears in getErrors.
	 */
	private void addProblem(final InternalCompilerException ex) {
		final Problem problem = new Problem();
		problem.setErrorText(ex.getMessage());
		problem.setProblemType(ex.getProblemType());
		errors.add(problem);
	}
}
