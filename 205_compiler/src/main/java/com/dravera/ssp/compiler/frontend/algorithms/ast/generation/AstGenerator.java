package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import antlr.ANTLRException;
import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.PseudoPouSetter;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.library.PouExtractor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131Configuration;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.parser.IEC1131DeclParser;
import com.dravera.ssp.compiler.frontend.parser.IEC1131ILParser;
import com.dravera.ssp.compiler.frontend.parser.IEC1131Lexer;
import com.dravera.ssp.compiler.frontend.parser.IEC1131STParser;
import com.dravera.ssp.compiler.frontend.parser.Iec1131ConfigParser;
import com.dravera.ssp.compiler.frontend.parser.TokenStreamEdit;
import com.dravera.ssp.compiler.frontend.tools.PouNameExtractor;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Controller for the processes of building an Ast.
 */
public class AstGenerator {

	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger.getLogger(AstGenerator.class);

	/**
	 * the ast the results belong to
	 */
	private final Ast ast;

	/**
	 * Library adapter used for extracting the POUs
	 */
	private final ILibAdapter libAdapter;
	
	/**
	 * the ISourceDocuments to be parsed
	 */
	private final LinkedList<ISourceDocument> pendingDocuments = new LinkedList<ISourceDocument>();

	/**
	 * The channel identifier
	 */
	private final EChannelIDs channelId;
	
	/**
	 * all PrecompiledCodeObjects
	 */
	private List<PrecompiledCodeObject> precompiledObjects;
	
	/**
	 * source documents found by the PouExtractor
	 */
	private HashMap<String, ISourceDocument> sourceDocumentMap;

	/**
	 * all found pseudo pou names
	 */
	private final ArrayList<String> pseudoPouNames;

	/**
	 * list of generated errors
	 */
	private final ArrayList<IProblem> errors = new ArrayList<IProblem>();

	/**
	 * Constructor
	 * 
	 * @param currentSourceDocument
	 *            the document to start with, may be null
	 * @param sourceDocuments
	 *            further documents to parse, may be null
	 * @param additionalDocuments
	 *            additional documents to parse, may be null
	 * @param channelADocuments
	 *            documents that are only parsed in channel A, may be null
	 * @param channelId
	 *            The id of the compiler channel this AstGenerator is started in (e.g. channel A)
	 * @param adapters
	 *            library adapter used for extracting the POUs
	 * @param pseudoPous
	 *            names of the pseudo POUs
	 */
	public AstGenerator(ISourceDocument currentSourceDocument, Collection<ISourceDocument> sourceDocuments, Collection<ISourceDocument> additionalDocuments, Collection<ISourceDocument> channelADocuments, 
			EChannelIDs channelId, ILibAdapter adapters, ArrayList<String> pseudoPous) {

		ast = new Ast();
		this.channelId = channelId;
		pseudoPouNames = pseudoPous;
		// Documents are queued in this order: the current document, the further source documents,
		// the additional documents, and the channel A documents only when running in channel A.
		// Null arguments are skipped.
		if (currentSourceDocument != null) {
			pendingDocuments.add(currentSourceDocument);
		}
		if (sourceDocuments != null) {
			pendingDocuments.addAll(sourceDocuments);
		}
		if (additionalDocuments != null) {
			pendingDocuments.addAll(additionalDocuments);			
		}
		if (this.channelId == EChannelIDs.CHANNEL_A && channelADocuments != null) {
			pendingDocuments.addAll(channelADocuments);
		}
		this.libAdapter = adapters;
	}

	/**
	 * This method starts the process of building the Ast.
	 */
	public void buildAst() {
		// Tranfer text to token, and token to AST.
		if(!parseDocuments(pendingDocuments)){
			// An error in the first pass ends the build here, so extraction never runs on a
			// partial AST, and precompiledObjects and sourceDocumentMap stay null.
			return;
		}

		//Create list of libarys and pous. Adds unknown documents to pending list.
		if(!extractAndParsePous()){
			return;
		}

		// Pseudo POUs are marked only after both parse passes finished without errors, so the walk
		// covers the library POUs as well.
		runPseudoPouSetter();
	}

	/**
	 * extracts and parses Pous.
	 * 
	 * @return <code>false</code> if errors occurred
	 */
	private boolean extractAndParsePous() {
		// 1 PouExtractor
		PouExtractor pouExtractor = new PouExtractor(libAdapter, ast);
		pouExtractor.extract();
		
		// Extractor errors end the build before precompiledObjects and sourceDocumentMap are set,
		// so both stay null in that case.
		if(!pouExtractor.getErrors().isEmpty()){
			errors.addAll(pouExtractor.getErrors());
			return false;
		}
		precompiledObjects = pouExtractor.getPrecompiledCodeObjects();
		sourceDocumentMap = pouExtractor.getSourceDocuments();
		
		// 2 Parse Pous and Collect Types
		Collection<ISourceDocument> collectDocumentSets = collectDocumentMap().values();
		// The second pass parses into the same Ast, so library POUs and types are added to those
		// of the first pass.
		return parseDocuments(collectDocumentSets);
	}

	/**
	 * Collects all libs for the union library.
	 * 
	 * @return the libs
	 */
	private HashMap<String, ISourceDocument> collectDocumentMap() {
		// Keys are object names. A precompiled object's declaration replaces a source document
		// stored under the same name, because it is put after the putAll.
		HashMap<String, ISourceDocument> map = new HashMap<String, ISourceDocument>();
		if (sourceDocumentMap != null) {
			map.putAll(sourceDocumentMap);
			
		}
		for (PrecompiledCodeObject cco : precompiledObjects) {
			if (cco.getDeclarationSource() != null) {
				map.put(cco.getObjectName(), cco.getDeclarationSource());
			}
		}
		// Every collected document is also appended to pendingDocuments, so getSourceDocumentList
		// includes the library documents after this call.
		pendingDocuments.addAll(map.values());
		return map;
	}
	
	/**
	 * Parses all Documents.
	 * 
	 * @param collectDocumentSets documents to be parsed
	 * @return boolean to signal errors that will stop. Warnings will continue
	 */
	private boolean parseDocuments(Collection<ISourceDocument> collectDocumentSets){
		ArrayList<IProblem> problems;
		int errorCount = errors.size();
		logger.info("---- Parsing files ----");

		// An InternalCompilerException from any document ends the loop at once. Later documents
		// are not parsed, and the AST scan below is skipped.
		try {
			for (ISourceDocument document : collectDocumentSets) {
				String name = PouNameExtractor.getPouName(document);
				logger.info("Parsing POU: " + name);
				switch (document.getDocumentType()) {
				case ST_DOCUMENT:
				case IL_DOCUMENT:
				case DECLARATION_ONLY:
					// Parse POU
					AIec61131Pou pou = parsePouDocument(document);
					if (pou != null) {
						pou.setReadProtection(document.isReadProtected());
	
						// Store named POU in Ast
						ast.updatePou(pou.getPouName(), pou);
					}
					break;
	
				case CONFIGURATION:
					// Parse Configuration
					Iec61131Configuration softwareConfig = parseConfigurationDocument(document);
					if (softwareConfig != null) {
						// Add Configuration into Ast
						ast.updateSoftwareConfiguration(softwareConfig);
					}
					break;
				// Type parse errors are added to errors instead of being thrown, so the remaining
				// documents are still parsed.
				case TYPE:
					// parse Types
					parseTypeDocument(document);
					break;
				// An unknown document type is only logged and skipped. It does not count as an
				// error.
				default:
					logger.warn(String.format(
							"%s is an invalid document type for Parsing here, file skipped", document.getDocumentType()), null);
					break;
				}
			}
		} catch (InternalCompilerException e) {
			addCompilerException(e);
			return false;
		}
			
		// collect the problems found in the AST
		ProblemExtractionVisitor errorExtractor = new ProblemExtractionVisitor();
		// The walk covers the whole Ast, not only the nodes added by this call.
		ast.acceptWalker(errorExtractor);
		
		problems = errorExtractor.getAllErrors();
		if(!problems.isEmpty()){
			errors.addAll(problems);
			return false;
		}
		return errors.size() == errorCount;
	}

	/**
	 * Starts parsing a POU document until the AST is built.
	 * 
	 * @param document
	 *            to parse
	 * @return the generated AstNode
	 * @throws InternalCompilerException 
	 */
	private AIec61131Pou parsePouDocument(ISourceDocument document) throws InternalCompilerException {

		StringReader input = new StringReader(document.getContents());
		IEC1131Lexer lexer = new IEC1131Lexer(input);
		AIec61131Pou pou;

		// A tab counts as one column, so reported columns are character offsets within the line.
		lexer.setTabSize(1);
		// The token class is loaded by its fully qualified name, so renaming or moving CToken
		// fails only at run time.
		lexer.setTokenObjectClass("com.dravera.ssp.compiler.frontend.parser.CToken");

		TokenStreamEdit filter = new TokenStreamEdit(lexer);
		// The same token filtering and channel A mode are set up in all three parse methods. Keep
		// them identical so every document kind sees the same token stream.
		filter.extract(189);
		filter.extract(188);
		
		if(channelId == EChannelIDs.CHANNEL_A) {
			filter.setChannelAMode();
		}

		// ST documents use the ST parser. Declaration-only documents share the IL parser branch,
		// and only there is the declaration-only flag true.
		if (document.getDocumentType().compareTo(EDocumentType.ST_DOCUMENT) == 0) {
			IEC1131STParser parser = new IEC1131STParser(filter);
			parser.setAst(ast);

			try {
				pou = parser.parsePouDeclaration(document.getDocumentType() == EDocumentType.DECLARATION_ONLY);
				input.close();
				pou.setDocumentType(document.getDocumentType());
				return pou;
			} catch (ANTLRException e) {
				throw new InternalCompilerException("Parser exception (recognition): " + e);
			}
		} 
		else if (document.getDocumentType().compareTo(EDocumentType.IL_DOCUMENT) == 0 || document.getDocumentType().compareTo(EDocumentType.DECLARATION_ONLY) == 0) {
			IEC1131ILParser parser = new IEC1131ILParser(filter);
			parser.setAst(ast);

			try {
				pou = parser.parsePouDeclaration(document.getDocumentType() == EDocumentType.DECLARATION_ONLY);
				input.close();
				pou.setDocumentType(document.getDocumentType());
				return pou;
			} catch (ANTLRException e) {
				input.close();
				throw new InternalCompilerException("Parser exception (recognition): " + e);
			}
		}
		input.close();
		// Reached for every document type other than ST, IL and declaration-only.
		throw new InternalCompilerException("Wrong document type, expected a POU document");
	}

	/**
	 * Parses the input document of type Type.
	 * 
	 * @param document
	 *            to parse
	 */
	private void parseTypeDocument(ISourceDocument document) {
		// Types go into the Ast's type table, not the POU table. Parse failures become PARSE_ERROR
		// problems instead of exceptions.
		StringReader input = new StringReader(document.getContents());
		IEC1131Lexer lexer = new IEC1131Lexer(input);

		lexer.setTabSize(1);
		lexer.setTokenObjectClass("com.dravera.ssp.compiler.frontend.parser.CToken");

		TokenStreamEdit filter = new TokenStreamEdit(lexer);
		filter.extract(189);
		filter.extract(188);
		
		if(channelId == EChannelIDs.CHANNEL_A) {
			filter.setChannelAMode();
		}
		
		IEC1131DeclParser parser = new IEC1131DeclParser(filter);
		parser.setTypeTable(ast.getTypeTable());
		try {
			parser.parseTypeDeclarations();
			input.close();
		} catch (RecognitionException e) {
			addProblem(EProblemType.PARSE_ERROR, e.getMessage());
		} catch (TokenStreamException e) {
			addProblem(EProblemType.PARSE_ERROR, e.getMessage());
		}
	}

	/**
	 * Parses the input document of type Configuration.
	 * 
	 * @param document
	 *            to parse
	 * @return {@link Iec61131Configuration} the parsed configuration
	 * @throws InternalCompilerException 
	 */
	private Iec61131Configuration parseConfigurationDocument(ISourceDocument document) throws InternalCompilerException {

		StringReader input = new StringReader(document.getContents());
		IEC1131Lexer lexer = new IEC1131Lexer(input);
		Iec61131Configuration softwareConfig;

		lexer.setTabSize(1);
		lexer.setTokenObjectClass("com.dravera.ssp.compiler.frontend.parser.CToken");

		TokenStreamEdit filter = new TokenStreamEdit(lexer);
		filter.extract(189);
		filter.extract(188);
		
		if(channelId == EChannelIDs.CHANNEL_A) {
			filter.setChannelAMode();
		}

		Iec1131ConfigParser parser = new Iec1131ConfigParser(filter);
		parser.setAst(ast);

		try {
			softwareConfig = parser.parseConfiguration();
			input.close();
		} catch (ANTLRException e) {
			input.close();
			throw new InternalCompilerException("Parser exception: " + e);
		}

		return softwareConfig;
	}

	/**
	 * Visitor to identify pseudo pous before checks.
	 */
	private void runPseudoPouSetter() {
		PseudoPouSetter nameSetter = new PseudoPouSetter(pseudoPouNames);
		ast.getPouTable().acceptWalker(nameSetter);
	}
	
	/**
	 * Returns the generated PrecompiledCodeObjects.
	 * 
	 * @return the objects or an empty list if there are no such elements
	 */
	public List<PrecompiledCodeObject> getPrecompiledCodeObjects() {
		// If extraction never ran or failed, the field is replaced by an empty list. The returned
		// list is the live field.
		if (precompiledObjects == null) {
			precompiledObjects = new ArrayList<PrecompiledCodeObject>();
		}

		return precompiledObjects;
	}
	
	/**
	 * Returns map of name and ISourceDocument which can be used as
	 * libraries. This means that source documents and documents contained in
	 * the precompiled code objects are returned.
	 * 
	 * @return map of name and ISourceDocument
	 */
	public HashMap<String, ISourceDocument> getLibraryDocuments() {
		HashMap<String, ISourceDocument> map = new HashMap<String, ISourceDocument>();
		
		if (sourceDocumentMap != null) {
			map.putAll(sourceDocumentMap);
		}
		
		// Like collectDocumentMap, this leaves out precompiled objects without a declaration
		// source.
		for (PrecompiledCodeObject cco : getPrecompiledCodeObjects()) {
			ISourceDocument declaration = cco.getDeclarationSource();
			if(declaration != null) {
				map.put(cco.getObjectName(), declaration);
			}
		}
		
		return map;
	}
	
	/**
	 * Returns a list of all ISourceDocuments belonging to the controlled library.
	 * 
	 * @return the library documents
	 */
	public LinkedList<ISourceDocument> getSourceDocumentList() {
		// Returns the live queue. It holds the constructor's documents and, after a successful
		// extraction, the library documents as well.
		return pendingDocuments;
	}

	/**
	 * Returns the generated AST.
	 * 
	 * @return the generated AST
	 */
	public Ast getAst() {
		return ast;
	}

	/**
	 * Returns the list of problems occurred during parsing.
	 * 
	 * @return {@link List} of {@link IProblem} objects
	 */
	public ArrayList<IProblem> getErrors() {
		return errors;
	}

	/**
	 * Adds the the message as error to the error list.
	 * @param e The problem that occurred during parsing
	 */
	private void addCompilerException(InternalCompilerException e) {
		// The problem type comes from the exception itself. Unlike addProblem, no trace log is
		// attached.
		Problem problem = new Problem();
		problem.setErrorText(e.getMessage());
		problem.setProblemType(e.getProblemType());

		errors.add(problem);
	}

	/**
	 * Adds a problem with the given type and message to the error list.
	 * @param problemType The problem type
	 * @param message The problem message
	 */
	private void addProblem(EProblemType problemType, String message) {
		Problem problem = new Problem();
		problem.setErrorText(message);
		problem.setProblemType(problemType);

		problem.addTraceLog(1);

		errors.add(problem);
	}
}
