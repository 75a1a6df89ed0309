/*
 * Builds one C header per visited program, function block or function, storing each under its name
 * plus ".h". Every case handler opens a header with createHeaderController, appends declaration
 * sections in a fixed order, and closes it with endHeader. The pouName field is shared between
 * those two calls: createHeaderController sets it unless a name was given, and endHeader reads it,
 * so both must run for the same POU in that order. Functions get their return variable and
 * parameters only, with no external, ordinary or edge variables.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.FunctionCallsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.ExternalVariablesDeclarationTranslator;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CPOUsHeaderGenerator extends AnalysisAdapter implements
		ISourceGenerator {

	/**
	 * Keyed by pouName + ".h", so a second POU visited under the same name replaces the first
	 * entry.
	 */
	private final HashMap<String, SourceCreatorController> sourceStrings = new HashMap<String, SourceCreatorController>();
	/**
	 * Supplies the variable collectors and the library manager read by each case handler, and is
	 * handed to each external variable translator.
	 */
	private final AstController controller;
	/**
	 * The name given to the pouName constructor. Without one, each visited POU's header takes that
	 * POU's own name.
	 */
	private String pouName = null;
	/**
	 * Stays false unless the pouName constructor ran; while false, createHeaderController
	 * overwrites pouName from each visited node.
	 */
	private boolean pouNameGiven = false;
	/**
	 * Null unless the options constructor ran; passed to SourceCreatorFactory for every header
	 * created.
	 */
	private EnumSet<GenerationOptions> generationOptions = null;

	/**
	 * Initializes a new instance of this class.
	 * 
	 * @param controller
	 *            AST controller proxy of current collect run
	 */
	public CPOUsHeaderGenerator(AstController controller) {
		// Runs for every constructor, since the other two chain through this one; the indent is
		// set on POUMapping itself, not on this instance.
		POUMapping.setIndent("");
		this.controller = controller;
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param controller
	 *            AST controller proxy of current collect run
	 * @param generationOptions
	 *            GenerationOptions
	 */
	public CPOUsHeaderGenerator(AstController controller,
			EnumSet<GenerationOptions> generationOptions) {
		this(controller);
		this.generationOptions = generationOptions;
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param controller
	 *            AST controller proxy of current collect run
	 * @param pouName
	 *            Filename to which the CPOU should be saved
	 */
	public CPOUsHeaderGenerator(AstController controller, String pouName) {
		this(controller);
		this.pouName = pouName;
		this.pouNameGiven = true;
	}

	/**
	 * Several groups in the map may list the same variable; doneVars makes each one be declared
	 * once, compared with equals. For example, a variable listed under two keys is written only
	 * for the first group met, in HashMap iteration order.
	 */
	private void addExternalVariables(
			HashMap<String, ArrayList<PExternalVariable>> externals,
			SourceCreatorController sourceCreator) {

		List<PExternalVariable> doneVars = new ArrayList<PExternalVariable>();

		for (ArrayList<PExternalVariable> vars : externals.values()) {
			for (PExternalVariable var : vars) {
				if (!doneVars.contains(var)) {
					addExternalVariable(sourceCreator, var);
					doneVars.add(var);

				}
			}

		}

	}

	private void addExternalVariable(SourceCreatorController sourceCreator,
			PExternalVariable variable) {
		// A new translator per variable writes that variable's declaration into the given header.
		variable.apply(new ExternalVariablesDeclarationTranslator(controller,
				sourceCreator));

	}

	/**
	 * Forwards to the wrapped POU so that the program or function-block case below handles it.
	 */
	public void caseAPouElem(APouElem node) {
		node.getPou().apply(this);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter#caseAFunctionblockPou(com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou)
	 */
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// Must come first: it registers the header, writes its opening text and sets pouName for
		// endHeader.
		SourceCreatorController sourceCreator = createHeaderController(node);
		// extern variables
		if (controller.getVariableDeclCollectorProxy().getExternalsFor(node) != null) {
			addExternalVariables(controller.getVariableDeclCollectorProxy().getExternalsFor(
					node), sourceCreator);
		}

		// input vars
		if (controller.getIOVariableDeclCollectorProxy().getInputsFor(node) != null) {
			// The single collector result is wrapped in a one-item list because
			// addVariableDeclarations takes a collection, as with the ordinary variables' map
			// values below.
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getInputsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, false);
		}

		// output vars
		if (controller.getIOVariableDeclCollectorProxy().getOutputsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getOutputsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, false);
		}

		// inout vars
		if (controller.getIOVariableDeclCollectorProxy().getIOsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getIOsFor(node));
			// In-out variables are the only section passed true as the last argument.
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, true);
		}

		// variable declaration
		if (controller.getVariableDeclCollectorProxy().getOrdinaryFor(node) != null) {
			POUMapping.addVariableDeclarations(controller
					.getVariableDeclCollectorProxy().getOrdinaryFor(
							node).values(), sourceCreator, false);
		}

		// edge variables and function declarations
		EdgeVarGetter visit = new EdgeVarGetter(this);
		// EdgeVarGetter skips code sections, so only edge variables in the declarations are
		// collected.
		node.apply(visit);
		for (PVariable var : visit.getVars()) {
			// Each edge variable becomes two BOOL declarations; see addEdgeVariableDeclaration.
			addEdgeVariableDeclaration(var, sourceCreator);
		}
		// Function declarations come after all variable declarations.
		node.apply(new FunctionCallsVisitor(sourceCreator, controller.getLibManager()));
		// Closes with the name still held in pouName from createHeaderController above.
		endHeader(sourceCreator);

	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter#caseAProgramPou(com.dravera.pas.hal.iec1131parsers.node.AProgramPou)
	 */
	public void caseAProgramPou(AProgramPou node) {
		// Same sections, in the same order, as the function-block case.
		SourceCreatorController sourceCreator = createHeaderController(node);
		// extern variables
		if (controller.getVariableDeclCollectorProxy().getExternalsFor(node) != null) {
			addExternalVariables(controller.getVariableDeclCollectorProxy().getExternalsFor(
					node), sourceCreator);
		}

		// input vars
		if (controller.getIOVariableDeclCollectorProxy().getInputsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getInputsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, false);
		}

		// output vars
		if (controller.getIOVariableDeclCollectorProxy().getOutputsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getOutputsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, false);
		}

		// inout vars
		if (controller.getIOVariableDeclCollectorProxy().getIOsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getIOsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, true);
		}

		// variable declaration
		if (controller.getVariableDeclCollectorProxy().getOrdinaryFor(node) != null) {
			POUMapping.addVariableDeclarations(controller
					.getVariableDeclCollectorProxy().getOrdinaryFor(
							node).values(), sourceCreator, false);
		}

		// edge variables and function declarations
		EdgeVarGetter visit = new EdgeVarGetter(this);
		node.apply(visit);
		for (PVariable var : visit.getVars()) {
			addEdgeVariableDeclaration(var, sourceCreator);
		}
		node.apply(new FunctionCallsVisitor(sourceCreator, controller.getLibManager()));
		endHeader(sourceCreator);

	}

	/**
	 * Gathers the user-defined types the POU depends on, resolves the name of each type's
	 * containing element, and passes the names to the header begin text. A TreeSet keeps those
	 * names sorted and drops duplicates, so two types in one element give one name.
	 */
	private SourceCreatorController createHeaderController(
			TextNode textNode) {
		Set<String> userdefinedTypes = new TreeSet<String>();
		POUDependentTypesCollector collector = new POUDependentTypesCollector();
		textNode.apply(collector);
		if (collector.getTypes() != null) {
			PouNameGetter nameGetter = new PouNameGetter();
			// The collector's raw set is cast to a set of IType to iterate it.
			for (IType type : (HashSet<IType>) (HashSet) collector.getTypes()) {
				// Function-block types are left out of the set passed to the header begin text.
				if (!(type instanceof AFunctionblockPou)) {
					PElem elem = Utilities.getContainingElem(type.getNode());
					// Reset so a name found for an earlier element is not reused.
					nameGetter.reset();
					elem.apply(nameGetter);
					// Elements that yield no name are skipped.
					if (nameGetter.getName() != null)
						userdefinedTypes.add(nameGetter.getName());
				}
			}
		}

		if (!pouNameGiven) {
			PouNameGetter pouNameGetter = new PouNameGetter();
			textNode.apply(pouNameGetter);
			pouName = pouNameGetter.getName();
		}

		SourceCreatorController result = SourceCreatorFactory.getFactory()
				.getSourceCreator(generationOptions);
		// put replaces any header already stored under the same key.
		this.sourceStrings.put(pouName + ".h", result);

		result.append(POUMapping.getPOUHeaderBegin(pouName, userdefinedTypes));
		return result;
	}

	/**
	 * Appends the POU end text for pouName, then the duplicate-inclusion end text last.
	 */
	private void endHeader(SourceCreatorController sourceCreator) {
		sourceCreator.append(POUMapping.getPOUHeaderEnd(pouName));
		sourceCreator.append(CommonMapping.getPreventDuplicateInclusionsEnd());
	}

	/**
	 * Each name of the variable gives two identifiers, prefixed "__m" and "__q"; a variable named
	 * Start gives [__mStart, __qStart], and one with names A and B gives four. All are declared as
	 * BOOL in one declaration. The flag is true when the variable has a location prefix or an
	 * extension. The header comment is built from the list's toString, for example "[__mStart,
	 * __qStart]".
	 */
	private void addEdgeVariableDeclaration(PVariable var,
			SourceCreatorController sourceCreator) {

		List<String> identifiers = new ArrayList<String>();
		for (TTkIdentifier id : (LinkedList<TTkIdentifier>) (LinkedList) var.getVarNames()) {
			identifiers.add("__m" + id.getText());
			identifiers.add("__q" + id.getText());
		}

		sourceCreator.append(VariableMapping
				.getCVariableDeclaration(
						identifiers,
						"BOOL",
						var.getLocationPrefix() != null || var.getExtensionOf() != null),
				CommonMapping.getHeaderComment(
				CommonOperationType.DECLARE_VARIABLE, identifiers.toString(),
				var), null, var);

	}

	@Override
	public HashMap<String, SourceCreatorController> getSourceStrings() {
		// Returns the live map, which keeps every header added across visits.
		return sourceStrings;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter#caseAFunctionElem(com.dravera.pas.hal.iec1131parsers.node.AFunctionElem)
	 */
	public void caseAFunctionElem(AFunctionElem node) {

		// Function elements have no external, ordinary or edge-variable sections here. The var
		// section is read as an AFunctionVarSection, and its return variable is declared before
		// the parameters.
		SourceCreatorController sourceCreator = createHeaderController(node);
		POUMapping.addVariable(sourceCreator,
				((AFunctionVarSection) (Object) node.getVarSection()).getReturnVariable(), false);

		// input vars
		if (controller.getIOVariableDeclCollectorProxy().getInputsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getInputsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, false);
		}

		// output vars
		if (controller.getIOVariableDeclCollectorProxy().getOutputsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getOutputsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, false);
		}

		// inout vars
		if (controller.getIOVariableDeclCollectorProxy().getIOsFor(node) != null) {
			ArrayList varDecls = new ArrayList();
			varDecls.add(controller.getIOVariableDeclCollectorProxy().getIOsFor(node));
			POUMapping.addVariableDeclarations(varDecls, sourceCreator, true);
		}

		// create function declarations
		node.apply(new FunctionCallsVisitor(sourceCreator, controller.getLibManager()));

		endHeader(sourceCreator);

	}

}
