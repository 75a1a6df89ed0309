package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.internal.semantics.typelibs.LibInputLangHolder;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryTo1131Code;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The names of the input, in-out and output variables of a library POU, read from its variable
 * declarations as the library gives them (as the ladder InterfaceGenerator reads a block's pins).
 */
public class InOutVariableGenerator {

	private final IPasProject _pasProject;

	private final List<String> _inputVars = new ArrayList<String>();

	private final List<String> _inOutVars = new ArrayList<String>();

	private final List<String> _outputVars = new ArrayList<String>();

	public InOutVariableGenerator(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	/**
	 * For reading the interface of a library element or of a declaration in the AST.
	 */
	public InOutVariableGenerator() {
		this(null);
	}

	/**
	 * Reads the interface of the library POU with the given name: the library's var source, or
	 * the library element's interface if there is none. An unknown name gives empty lists.
	 */
	public void populateInterfaces(String name) {
		_inputVars.clear();
		_inOutVars.clear();
		_outputVars.clear();
		LibraryManagerAdapter adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(_pasProject.getEclipseProject());
		String varSource = adapter.getPouVarSource(name);
		if (varSource != null && !varSource.isEmpty()) {
			collect(new ParserFactory().Parse(ParserType.VAR, varSource));
			return;
		}
		AstController astCtrl = AccessHalUtility.getInstance().getASTController(_pasProject.getModel());
		if (astCtrl != null) {
			populateInterfaces(astCtrl.getLibManager(), name);
		}
	}

	/**
	 * Reads the interface of the library element with the given name; an unknown name gives empty
	 * lists.
	 */
	public void populateInterfaces(LibraryManager libManager, String name) {
		_inputVars.clear();
		_inOutVars.clear();
		_outputVars.clear();
		ILibElement libElement = libManager.getPouElemByName(name);
		if (libElement != null) {
			LibInputLangHolder holder = new LibraryTo1131Code().getPouInterfaceStringFromSourceElem(libElement);
			if (holder.getLibString() != null && !holder.getLibString().isEmpty()) {
				collect(new ParserFactory().Parse(ParserType.VAR, holder.getLibString()));
			}
		}
	}

	/**
	 * Reads the interface declared in the given AST node (a POU or its variable section).
	 */
	public void populateInterfaces(Node astNode) {
		_inputVars.clear();
		_inOutVars.clear();
		_outputVars.clear();
		collect(astNode);
	}

	private void collect(Node astNode) {
		if (astNode == null) {
			return;
		}
		VariableDeclCollector varCollector = new VariableDeclCollector();
		astNode.apply(varCollector);
		VarContextGetter varContextGetter = new VarContextGetter();
		for (PVariable variable : new LinkedHashSet<PVariable>(varCollector.getInterfaceVariableDeclarations())) {
			variable.parent().apply(varContextGetter);
			List<String> names;
			switch (varContextGetter.getVariableContext()) {
			case INPUT_VAR:
				names = _inputVars;
				break;
			case IN_OUT_VAR:
				names = _inOutVars;
				break;
			case OUTPUT_VAR:
				names = _outputVars;
				break;
			default:
				continue;
			}
			for (Object name : variable.getVarNames()) {
				names.add(((TTkIdentifier) name).getText());
			}
		}
	}

	public List<String> getInputVars() {
		return _inputVars;
	}

	public List<String> getInputOutputVars() {
		return _inOutVars;
	}

	public List<String> getOutputVars() {
		return _outputVars;
	}
}
