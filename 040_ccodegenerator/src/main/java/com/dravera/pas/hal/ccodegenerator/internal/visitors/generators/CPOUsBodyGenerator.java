/*
 * Visits POU and function elements of the parsed program and writes the C body of each into its
 * own SourceCreatorController, collected in a map keyed by body name plus ".c". Each visit first
 * settles the body's name, gathers the functions it calls (and, for POUs, the function blocks used
 * as types), and writes the body header. It then appends variable declarations and their
 * initializations, then translates the instructions, then closes the body. Variables without
 * initial values are zeroed, and those with initial values get an assignment list. The name, the
 * anonymous-array mapper and the result map are fields shared across visits, so takeNameOf and
 * createSourceCreator must run before anything that reads them.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.CalledPousGetter;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.VariableInitialValuesCollector;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CValueFromLiteralRecognizer;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.ITToCVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InstructionsTranslator;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.AnonymousArrayTypeMapper;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.EdgesVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.GetVarSectionEndVisitor;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * One instance can visit several elements; when a name was given to the constructor, every visit
 * writes under that same name, so a later body replaces the earlier one in the map.
 */
public class CPOUsBodyGenerator extends AnalysisAdapter implements ISourceGenerator {

	private final AstController astController;
	/**
	 * Keyed by POU name with ".c" appended; putting a second body with the same name replaces the
	 * first, and getSourceStrings hands out this same map object.
	 */
	private final HashMap<String, SourceCreatorController> controllersByPou = new HashMap<>();
	private String pouName = null;
	/**
	 * When true, takeNameOf leaves pouName and the mapper made by the naming constructor
	 * untouched.
	 */
	private boolean pouNameGiven = false;
	/**
	 * Stays null unless the third constructor is used, and is handed as it stands to
	 * SourceCreatorFactory.
	 */
	private EnumSet<GenerationOptions> generationOptions = null;
	private AnonymousArrayTypeMapper anonArrayTypeMapper = null;
	private EDocumentType documentType = null;
	private LibraryManager libManager;


	public CPOUsBodyGenerator(AstController astController) {
		// The indent lives in POUMapping as static state, so creating any generator changes it for
		// all later POUMapping output.
		POUMapping.setIndent("");
		this.astController = astController;
		// Read by collectCalledPous to leave out functions that the library inlines.
		this.libManager = this.astController.getLibManager();
	}

	public CPOUsBodyGenerator(AstController astController, String pouName, EDocumentType documentType) {
		this(astController);
		this.pouName = pouName;
		this.pouNameGiven = true;
		// This mapper is kept and only reset by createSourceCreator, since takeNameOf does not
		// replace it when a name was given.
		this.anonArrayTypeMapper = new AnonymousArrayTypeMapper(astController, this.pouName);
		this.documentType = documentType;
	}

	/**
	 * Without a given pouName, each visited POU's body takes that POU's own name.
	 */
	public CPOUsBodyGenerator(AstController astController, EDocumentType documentType,
			EnumSet<GenerationOptions> generationOptions) {
		this(astController);
		this.generationOptions = generationOptions;
		this.documentType = documentType;
	}

	// --------------------------------- POU ---------------------------------
	@Override
	public void caseAPouElem(APouElem node) {
		// Must come first: the called-POU set and createSourceCreator both read pouName.
		takeNameOf(node);
		final Set<String> calledPous = new TreeSet<>();
		// The TreeSet keeps names sorted and unique; for a POU "Main" calling function "Add" and
		// using function block type "Timer", the set becomes {"Add", "Main", "Timer"}.
		calledPous.add(this.pouName);
		collectCalledPous(node, calledPous);
		POUDependentTypesCollector dependencyCollector = new POUDependentTypesCollector();
		node.apply(dependencyCollector);
		// Function blocks used as variable types also count as dependencies, under their declared
		// names, which their headers are written under.
		if (dependencyCollector.getTypes() != null) {
			for (IType type : dependencyCollector.getTypes()) {
				if (type instanceof AFunctionblockPou) {
					calledPous.add(type.getTypeName());
				}
			}
		}
		// The header is written before any declaration or initialization, so it uses the full
		// called set built above.
		SourceCreatorController controller = createSourceCreator(node, calledPous);
		// A null result means the POU has no temporaries, and then no declarations are appended.
		if (this.astController.getVariableDeclCollectorProxy().getTempsFor(node) != null) {
			POUMapping.addVariableDeclarations(
					this.astController.getVariableDeclCollectorProxy().getTempsFor(node).values(), controller, false);
		}
		// In a POU only the TEMP_VAR context is initialized here.
		initializeVariables(node, controller, Arrays.asList(VariableContext.TEMP_VAR));
		// Edge initializations come after the temporaries and before the variable-section end is
		// recorded and the instructions are translated.
		appendEdgeInitializations(node, controller);
		setVarSectionEnd(node, controller);
		// Translation starts at level 0; the mapper is non-null here because createSourceCreator
		// creates one when it was cleared.
		node.apply(new InstructionsTranslator(controller, this.astController, 0,
				this.anonArrayTypeMapper.getAnonTextNodeTypeDecl()));
		controller.append(POUMapping.getPOUBodyEnd());
	}

	// --------------------------------- FUNCTION ---------------------------------

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		takeNameOf(node);
		final Set<String> calledPous = new TreeSet<>();
		calledPous.add(this.pouName);
		collectCalledPous(node, calledPous);
		SourceCreatorController controller = createSourceCreator(node, calledPous);
		// Functions declare their ordinary variables here, where POUs declare temporaries.
		if (this.astController.getVariableDeclCollectorProxy().getOrdinaryFor(node) != null) {
			POUMapping.addVariableDeclarations(
					this.astController.getVariableDeclCollectorProxy().getOrdinaryFor(node).values(), controller, false);
		}
		// Functions initialize both local and output variables, and then the return variable.
		initializeVariables(node, controller, Arrays.asList(VariableContext.LOCAL_VAR, VariableContext.OUTPUT_VAR));
		initializeReturnVariable(node, controller);
		node.apply(new InstructionsTranslator(controller, this.astController, 0,
				this.anonArrayTypeMapper.getAnonTextNodeTypeDecl()));
		controller.append(POUMapping.getPOUBodyEnd());
	}

	/**
	 * Without a given name, the body is named after the visited POU, and its anonymous array types
	 * get a mapper of that name.
	 */
	private void takeNameOf(PElem node) {
		if (!this.pouNameGiven) {
			PouNameGetter pouNameGetter = new PouNameGetter();
			node.apply(pouNameGetter);
			this.pouName = pouNameGetter.getName();
			this.anonArrayTypeMapper = null;
		}
	}

	private SourceCreatorController createSourceCreator(PElem node, Set<String> calledPous) {
		SourceCreatorController controller = SourceCreatorFactory.getFactory()
				.getSourceCreator(this.generationOptions);
		controller.setPOUBeingMapped(this.pouName);
		// Registered before the header is written, so the map holds the controller even while it
		// is still being filled.
		this.controllersByPou.put(this.pouName + ".c", controller);
		// With a given name the mapper is reused across nodes. It is reset so that anonymous array
		// types from a previous POU do not leak into this one's body header.
		if (this.anonArrayTypeMapper != null) {
			this.anonArrayTypeMapper.reset();
		} else {
			this.anonArrayTypeMapper = new AnonymousArrayTypeMapper(this.astController, this.pouName);
		}
		// The mapper visits the node before the header is built, so the anonymous array
		// declarations it finds are ready for getPOUBodyBegin.
		node.apply(this.anonArrayTypeMapper);
		controller.append(POUMapping.getPOUBodyBegin(node, this.pouName, calledPous, this.documentType,
				this.anonArrayTypeMapper.getAnonArrayVarTypeDecl(), this.astController));
		return controller;
	}

	private void initializeVariables(TextNode node, SourceCreatorController controller,
			List<VariableContext> contextList) {
		// The signature getter, applied to the whole node, supplies per context each variable
		// declaration with its list of initial-value objects.
		POUSignatureGetter signatureGetter = new POUSignatureGetter(astController, node);
		node.apply(signatureGetter);
		CInstanceBuilderVisitor instanceBuilder = new CInstanceBuilderVisitor(astController);
		for (VariableContext context : contextList) {
			Map<PVariable, ? extends List<ITInitialValueObject>> variableListMap = signatureGetter.getVarsForContext(context);
			for (PVariable variable : variableListMap.keySet()) {
				// Declarations with initial values get an assignment list per name; others are
				// only zeroed below.
				if (CodeGenUtils.handleInitialisers(variable)) { // some of variables has initial values set:
					CValueFromLiteralRecognizer valueRecognizer = new CValueFromLiteralRecognizer();
					LinkedHashMap<String, String> elements = new LinkedHashMap<>();
					for (TTkIdentifier varName : variable.getVarNames()) {
						String variableName = varName.getText();
						// A structured variable on the stack is zeroed first, and that statement
						// is appended before its assignments.
						if (CodeGenUtils.isVariableOnStack(variable).test(context)) {
							if (variable.getType() instanceof AStructureType) {
								instanceBuilder.reset();
								instanceBuilder.setVarReferenceName(variableName);
								InstanceElement instToCompare = new InstanceElement("", "");
								variable.apply(instanceBuilder);
								instanceBuilder.getInstanceElement().mergeInstance(instToCompare);
								addComplexTypeInitialization(controller, variable, variableName,
										instToCompare.getAsValue(), context);
							}
						}
						// Each initial value becomes one entry: the key is the access path built
						// by ITToCVisitor, the value the C literal text; the LinkedHashMap keeps
						// them in list order.
						List<ITInitialValueObject> initValuesForVariable = variableListMap.get(variable);
						for (ITInitialValueObject initValue : initValuesForVariable) {
							ITToCVisitor v = new ITToCVisitor(astController, node, variableName,
									initValue.getInstancePathToNode());
							// Variables not on the stack are reached through instance data, so the
							// visitor is switched to that form.
							if (!CodeGenUtils.isVariableOnStack(variable).test(context)) {
								v.initializeWithInstanceData();
							}
							initValue.getInstanceTreeNode().apply(v);
							// The recognizer is shared across values, so it is reset before each
							// use.
							valueRecognizer.reset();
							initValue.getValue().apply(valueRecognizer);
							elements.put(v.getInstance().getAsValue(), valueRecognizer.getValue());
						}
						// One initialization statement per variable name, commented with the
						// context keyword and the name.
						controller.append(
								POUMapping.getInitializeInternalVariable(new Parameter(elements, variableName),
										PrimaryKind.LITERAL),
								CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE,
										context.getKeyword() + " " + variableName, variable),
								null, variable);
						// The map is reused for the next name of the same declaration, so it is
						// emptied after each statement.
						elements.clear();
					}
				} else { // no initial values set:
					for (TTkIdentifier varName : variable.getVarNames()) {
						// The builder is shared across names and must be reset before each one.
						instanceBuilder.reset();
						instanceBuilder.setVarReferenceName(varName.getText());
						InstanceElement instToCompare = new InstanceElement("", "");
						// Stack variables are addressed by getAsValue; others get INSTANCEDATA as
						// their post part and use getAsUniqueString.
						if (CodeGenUtils.isVariableOnStack(varName).test(context)) {
							variable.apply(instanceBuilder);
							instanceBuilder.getInstanceElement().mergeInstance(instToCompare);
							addComplexTypeInitialization(controller, variable, varName.getText(),
									instToCompare.getAsValue(), context);
						} else { // instance data is considered for variables not on stack:
							instToCompare.setPost(Consts.INSTANCEDATA.get());
							variable.apply(instanceBuilder);
							instanceBuilder.getInstanceElement().mergeInstance(instToCompare);
							addComplexTypeInitialization(controller, variable, varName.getText(),
									instToCompare.getAsUniqueString(), context);
						}
					}
				}
			}
		}
	}

	/**
	 * Appends one memset-style statement with fill "0x00" for a variable, commented with the
	 * context keyword and varName, while varNameRef is the C expression actually written.
	 */
	public void addComplexTypeInitialization(SourceCreatorController controller, PVariable variable, String varName,
			String varNameRef, VariableContext context) {
		// The declared type is resolved to its aggregate, so a named array type is treated as an
		// array too.
		UserDefinedResolver aggregateTypeResolver = new UserDefinedResolver(variable.getAstControllerFor());
		variable.getType().recogniseType(aggregateTypeResolver);
		// An array reference is passed unchanged while any other type goes through
		// CommonMapping.reference, as in C an array name already denotes its address.
		if (aggregateTypeResolver.getAggregateType() instanceof AArrayType) {
			controller.append("\t" + CommonMapping.getOFIMemSet(varNameRef, varNameRef, "0x00", false),
					CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE,
							context.getKeyword() + " " + varName, variable),
					null, variable);
		} else {
			controller.append(
					"\t" + CommonMapping.getOFIMemSet(CommonMapping.reference(varNameRef), varNameRef, "0x00",
							false),
					CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE,
							context.getKeyword() + " " + varName, variable),
					null, variable);
		}
	}

	/**
	 * Adds to pousSet the names of functions called inside node; function blocks are not added
	 * here.
	 */
	private void collectCalledPous(TextNode node, Set<String> pousSet) {
		CalledPousGetter calledPousGetter = new CalledPousGetter();
		node.apply(calledPousGetter);
		if(calledPousGetter.getCalledElements() != null){
			PouNameGetter pouFilenameGetter = new PouNameGetter();
			for (PElem currentPel : calledPousGetter.getCalledElements()) {
				// Only function elements are counted; other called elements are skipped.
				if (currentPel instanceof AFunctionElem) {
					pouFilenameGetter.reset();
					currentPel.apply(pouFilenameGetter);
					// Elements without a name, and functions the library manager has an inlining
					// template for, are left out.
					if (pouFilenameGetter.getName() != null
							&& this.libManager.getInliningTemplate(pouFilenameGetter.getName()) == null) {
						pousSet.add(pouFilenameGetter.getName());
					}
				}
			}
		}
	}

	/**
	 * Initializes the return variable of a function: with its initial values if
	 * it has any, otherwise by zeroing its memory.
	 * 
	 * @param node
	 * @param controller
	 */
	private void initializeReturnVariable(AFunctionElem node, SourceCreatorController controller) {
		// The cast requires the function's variable section to be an AFunctionVarSection; any
		// other type throws ClassCastException.
		AFunctionVarSection returnSection = (AFunctionVarSection) node.getVarSection();
		PVariable ret = returnSection.getReturnVariable();
		LinkedHashMap<String, String> elements;
		if (CodeGenUtils.handleInitialisers(ret)) {
			VariableInitialValuesCollector valuesCollector = new VariableInitialValuesCollector(this.astController);
			returnSection.getReturnVariable().apply(valuesCollector);
			CValueFromLiteralRecognizer valueRecognizer = new CValueFromLiteralRecognizer();
			elements = new LinkedHashMap<>();
			// Initial values come from a fresh VariableInitialValuesCollector applied to the
			// return variable alone.
			for (ITInitialValueObject initValue : valuesCollector.getInitialValue(returnSection.getReturnVariable())) {
				// The assignment is named after the return section's name, not after the
				// variable's own names.
				ITToCVisitor v = new ITToCVisitor(this.astController, node, returnSection.getName().getText(),
						initValue.getInstancePathToNode());
				// The return variable is always addressed through instance data, unlike local
				// variables on the stack.
				v.initializeWithInstanceData();
				initValue.getInstanceTreeNode().apply(v);
				valueRecognizer.reset();
				initValue.getValue().apply(valueRecognizer);
				elements.put(v.getInstance().getAsUniqueString(), valueRecognizer.getValue());
			}
			controller.append(
					POUMapping.getInitializeInternalVariable(
							new Parameter(elements, returnSection.getName().getText()), PrimaryKind.LITERAL),
					CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE,
							"FUNCTION VAR " + returnSection.getName().getText(), returnSection.getReturnVariable()),
					null, returnSection.getReturnVariable());
		} else {
			CInstanceBuilderVisitor instanceBuilder = new CInstanceBuilderVisitor(this.astController);
			// Only the first name of the return variable is used; get(0) throws if it has none.
			instanceBuilder.setVarReferenceName(ret.getVarNames().get(0).getText());
			// INSTANCEDATA is set as the post part at construction, matching the instance-data
			// form used above.
			InstanceElement instToCompare = new InstanceElement("", Consts.INSTANCEDATA.get());
			ret.apply(instanceBuilder);
			instanceBuilder.getInstanceElement().mergeInstance(instToCompare);
			// FUNC_RET_VAR supplies the keyword for the header comment.
			addComplexTypeInitialization(controller, ret, ret.getVarNames().get(0).getText(),
					instToCompare.getAsUniqueString(), VariableContext.FUNC_RET_VAR);
		}
	}

	private void setVarSectionEnd(Node node, SourceCreatorController controller) {
		GetVarSectionEndVisitor varSectionVisitor = new GetVarSectionEndVisitor();
		node.apply(varSectionVisitor);
		// The end line is stored on the controller before the instructions are translated.
		controller.setVarSectionEnd(varSectionVisitor.getVarSectionEndLine());
	}

	private void appendEdgeInitializations(TextNode node, SourceCreatorController controller) {
		EdgesVisitor edgesGetter = new EdgesVisitor();
		// The edge visitor and the language getter each walk the whole node once, before any
		// statement is written.
		node.apply(edgesGetter);
		PouLangGetter pouLangGetter = new PouLangGetter();
		node.apply(pouLangGetter);
		// A null map means there are no edges of that kind; each key node maps to the edge names
		// declared at it.
		if(edgesGetter.getLEdges() != null){
			for (TextNode node2 : edgesGetter.getLEdges().keySet()) {
				for (String ledge : edgesGetter.getLEdges().get(node2)) {
					CInstanceBuilderVisitor instanceBuilder = new CInstanceBuilderVisitor(ledge, this.astController);
					// Output variables are not used for edge variables, so the path points at the
					// edge's own storage.
					instanceBuilder.setUseOutputForEdgeVariables(false);
					InstanceElement instToCompare = new InstanceElement("", Consts.INSTANCEDATA.get());
					node2.apply(instanceBuilder);
					instanceBuilder.getInstanceElement().mergeInstance(instToCompare);
					// Only IL and STL bodies get edge initializations; for any other language
					// nothing is appended.
					switch (pouLangGetter.getLanguage()) {
					case IL:
						controller.append(ILMapping.getLEDGEInitialization(ledge, instToCompare.getAsUniqueString()),
								CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, ledge, node2), null, node2);
						break;
					case STL:
						controller.append(STMapping.getLEDGEInitialization(ledge, instToCompare.getAsUniqueString()),
								CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, ledge, node2), null, node2);
						break;
					default:
						break;
					}
				}
			}
		}
		// All rising-edge style LEdges are written before any REdges, in map iteration order.
		if(edgesGetter.getREdges() != null){
			for (TextNode node2 : edgesGetter.getREdges().keySet()) {
				for (String redge : edgesGetter.getREdges().get(node2)) {
					CInstanceBuilderVisitor instanceBuilder = new CInstanceBuilderVisitor(redge, this.astController);
					instanceBuilder.setUseOutputForEdgeVariables(false);
					InstanceElement instToCompare = new InstanceElement("", Consts.INSTANCEDATA.get());
					node2.apply(instanceBuilder);
					instanceBuilder.getInstanceElement().mergeInstance(instToCompare);
					switch (pouLangGetter.getLanguage()) {
					case IL:
						controller.append(ILMapping.getREDGEInitialization(redge, instToCompare.getAsUniqueString()),
								CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, redge, node2), null, node2);
						break;
					case STL:
						controller.append(STMapping.getREDGEInitialization(redge, instToCompare.getAsUniqueString()),
								CommonMapping.getHeaderComment(CommonOperationType.INITIALIZE, redge, node2), null, node2);
						break;
					default:
						break;
					}
				}
			}
		}
	}



	@Override
	public HashMap<String, SourceCreatorController> getSourceStrings() {
		return this.controllersByPou;
	}

}
