/*
 * Builds the list of input and output pins that a ladder diagram block shows for a named POU,
 * starting with the BOOL pins EN and ENO. getInputs and getOutputs fill the pins lazily.
 * generateInterfaces first looks the POU up in the project AST, then falls back to the var section
 * of a non-library POU, then to the library adapter's var source, and finally to the library
 * element's interface text. Each path ends in applyVisitorToGetInterfaces, which sorts the
 * declared variables into inputs and outputs by their declaration context. The filled block is
 * stored in LadderBlocksCache under its name, so later generators built with the cache reuse it
 * instead of parsing again.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExtensible;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.internal.semantics.typelibs.LibInputLangHolder;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryTo1131Code;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class InterfaceGenerator {

	/**
	 * Block whose input and output lists this generator fills; it may be a cached instance shared
	 * with other generators.
	 */
	private LadderBlock _ladderBlock;
	private IPasProject _pasProject;
	private final static String EN = "EN";
	private final static String ENO = "ENO";
	/**
	 * Project AST controller; when it is null, the AST lookup and the library-element path are
	 * skipped.
	 */
	private AstController _astCtrl;

	/**
	 * Always consults LadderBlocksCache, so a cached block that already has pins is returned by
	 * getInputs and getOutputs without reparsing.
	 */
	public InterfaceGenerator(String name, IPasProject pasProject) {
		this._pasProject = pasProject;
		_ladderBlock = getLadderBlock(name, true);
		_astCtrl = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
	}
	
	/**
	 * With useCache false a fresh empty block is used, so the first getInputs or getOutputs call
	 * reparses and then overwrites the cache entry for this name.
	 */
	public InterfaceGenerator(String name, IPasProject pasProject, boolean useCache) {
		this._pasProject = pasProject;
		_ladderBlock = getLadderBlock(name, useCache);
		_astCtrl = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
	}
	
	/**
	 * Returns the cached block for the name when asked for and present; otherwise returns a new
	 * block with no group.
	 */
	private LadderBlock getLadderBlock(String name, boolean useCache) {
		LadderBlock ladderBlock = null;
		if (useCache) {
			ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(name);
		}
		if (ladderBlock == null) {
			ladderBlock = new LadderBlock(name);
		}
		return ladderBlock;
	}
	
	/**
	 * EN and ENO are added before any parsing so they come first in the pin lists. The block is
	 * cached even when no source was found, in which case it holds only EN and ENO.
	 */
	private void generateInterfaces() {
		
		addEnEno();
		TextNode astPOU = getPOUFromAST();
		
		if (astPOU != null) {
			applyVisitorToGetInterfaces(astPOU);
		} else {
			doParsingBasedOnElement();
		}
		
		LadderBlocksCache.getInstance().addLadderBlock(_ladderBlock.getName(), _ladderBlock);
		
	}
	
	/**
	 * Fills pins only from the project AST. It returns false and leaves the block untouched when
	 * the POU isn't there, and it never stores the block in the cache.
	 */
	public boolean generatePOUInterfaces() {
		
		TextNode astPOU = getPOUFromAST();
		
		if (astPOU != null) {
			addEnEno();
			applyVisitorToGetInterfaces(astPOU);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Walks the project AST for a POU whose name matches the block name; returns null without a
	 * controller or when nothing matches.
	 */
	private TextNode getPOUFromAST() {
		if (_astCtrl != null) {
			NamedPouGetter npg = new NamedPouGetter(_ladderBlock.getName());
			_astCtrl.apply(npg);
			return npg.getNamedPou();
		}
		
		return null;
	}
	
	/**
	 * For a POU of the project model, its var editor section is parsed, and an empty or missing
	 * section leaves only EN and ENO; any other name is treated as a library block.
	 */
	private void doParsingBasedOnElement() {

		POU pou = ProjectNavigation.getNonLibraryPOU(_pasProject.getModel(), _ladderBlock.getName());
		
		if (pou != null) {
			String varSource = SourceFileUtils.getEditorSection(_pasProject, pou, EditorSections.VAR_SECTION);
			if (varSource != null && !varSource.isEmpty()) {
				parseElement(varSource);
			} 
		} else {
			populateInterfaces(_ladderBlock.getName());
		}
	}

	private void addEnEno() {
		_ladderBlock.getInputs().add(new LadderBlockInterface(EN, "BOOL"));
		_ladderBlock.getOutputs().add(new LadderBlockInterface(ENO, "BOOL"));
	}
	
	/**
	 * Prefers the var source the library adapter gives for the name, and falls back to the library
	 * element only when that source is null or empty.
	 */
	private void populateInterfaces(String name) {
		
		LibraryManagerAdapter adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(_pasProject.getEclipseProject());
		
		String varSource = adapter.getPouVarSource(name);
		
		if (varSource != null && !varSource.isEmpty()) {
			parseElement(varSource);
		} else {
			parseR1LibElement(name);
		}
	}

	private void parseElement(String varSource) {
		ParserFactory pf = new ParserFactory();

		Start astNode = pf.Parse(ParserType.VAR, varSource);
		applyVisitorToGetInterfaces(astNode);
		
	}

	/**
	 * Converts the library element into interface text, parses it as a VAR section and lets the
	 * library manager mark its extensible parameters, which the AIsExtensible branch below relies
	 * on. Nothing is added when no element is found or its text is empty.
	 */
	private void parseR1LibElement(String name) {
		
		ILibElement libElement = _astCtrl != null ? _astCtrl.getLibManager().getPouElemByName(name) : null;
		
		if (libElement != null) {
			LibraryTo1131Code codeGetter = new LibraryTo1131Code();
			LibInputLangHolder parseStringHolder = codeGetter
					.getPouInterfaceStringFromSourceElem(libElement);

			Start startNode = parseLibString(parseStringHolder, ParserType.VAR);
			if (startNode != null) {
				_astCtrl.getLibManager().postProcessForExtensibleParams(
						startNode, parseStringHolder.getExtensibleVars());

				applyVisitorToGetInterfaces(startNode);
			}
		}

		
	}

	/**
	 * Returns null for null or empty library text instead of parsing it.
	 */
	private Start parseLibString(LibInputLangHolder holder, ParserType pType) {
		Start libAst = null;
		if (holder.getLibString() != null
				&& holder.getLibString().length() > 0) {

			ParserFactory parserfact = new ParserFactory();
			libAst = parserfact.Parse(pType, holder.getLibString());
		}
		return libAst;
	}
	
	/**
	 * For each declaration, typeRecogniser resolves its type, and varContextGetter, applied to the
	 * parent section, tells whether it is an input, output or function return. Every name in a
	 * declaration such as "A, B : INT" gets its own pin with the same type, and other contexts are
	 * skipped.
	 */
	private void applyVisitorToGetInterfaces(Node astNode) {
		
		ArrayList<PVariable> varsOfInterest = getVariablesOfInterest(astNode);
		
		VarContextGetter varContextGetter = new VarContextGetter();
		VariableTypeRecogniser typeRecogniser = new VariableTypeRecogniser(_astCtrl);

		for (int i = 0; i < varsOfInterest.size(); i++) {

			PVariable pVariable = varsOfInterest.get(i);
			// Both visitors are reused across declarations, so they are applied to each
			// declaration before its type and context are read.
			pVariable.apply(typeRecogniser);
			pVariable.parent().apply(varContextGetter);
			
			for (Object obj: pVariable.getVarNames()) {
				TTkIdentifier varNameIdent = (TTkIdentifier)obj;

				String varName = varNameIdent.getText();
				switch (varContextGetter.getVariableContext()) {
				case INPUT_VAR:
					PExtensible extensible = pVariable
							.getExtensible();
					if (extensible instanceof AIsExtensible) {
						// an extensible input is shown as its first two numbered inputs
						TTkInteger startIndexTtk = ((AIsExtensible) extensible)
								.getStartIndex();

						if (startIndexTtk != null) {
							if (startIndexTtk.getText() != null) {
								String startIndexStr = startIndexTtk
										.getText();
								// For a name IN with start index "1", the post-increment gives
								// startName IN1 and nextName IN2. Non-numeric text makes parseInt
								// throw NumberFormatException.
								int startIndex = Integer
										.parseInt(startIndexStr);
								String startName = varName
										+ String.valueOf(startIndex++);
								String nextName = varName
										+ String.valueOf(startIndex);
								_ladderBlock
										.getInputs()
										.add(new LadderBlockInterface(
												startName, typeRecogniser.getType()));
								_ladderBlock
										.getInputs()
										.add(new LadderBlockInterface(
												nextName, typeRecogniser.getType()));
							}
						}

					} else {
						_ladderBlock.getInputs().add(new LadderBlockInterface(
								varName, typeRecogniser.getType()));
					}
					break;
				// A function's return value becomes an output pin, just as an OUTPUT var does.
				case FUNC_RET_VAR:
					_ladderBlock.getOutputs().add(new LadderBlockInterface(
							varName, typeRecogniser.getType()));
					break;
				case OUTPUT_VAR:
					_ladderBlock.getOutputs().add(new LadderBlockInterface(
							varName, typeRecogniser.getType()));
					break;
				default:
					break;
				}

			};

		}

	}
	
	/**
	 * Collects the interface declarations under astNode and drops repeated nodes, and the
	 * LinkedHashSet keeps first-seen order so pin order follows declaration order.
	 */
	private ArrayList<PVariable> getVariablesOfInterest(Node astNode) {
		
		VariableDeclCollector varCollector = new VariableDeclCollector();
		astNode.apply(varCollector);
		ArrayList<PVariable> varsOfInterest = varCollector.getInterfaceVariableDeclarations();
		// remove any duplicates in list
		LinkedHashSet<PVariable> hs = new LinkedHashSet<PVariable>();
		hs.addAll(varsOfInterest);
		varsOfInterest.clear();
		varsOfInterest.addAll(hs);
		
		return varsOfInterest;
	}
	
	/**
	 * Generation runs only while the input list is empty. Because generation always adds EN, one
	 * call fills both lists, and later calls return the same live list.
	 */
	public List<LadderBlockInterface> getInputs() {
		if (_ladderBlock.getInputs().isEmpty()) {
			generateInterfaces();
		}
		return _ladderBlock.getInputs();
	}

	/**
	 * Follows the same lazy rule as getInputs, and ENO keeps the output list non-empty after
	 * generation.
	 */
	public List<LadderBlockInterface> getOutputs() {
		if (_ladderBlock.getOutputs().isEmpty()) {
			generateInterfaces();
		}
		return _ladderBlock.getOutputs();
	}
}
