package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.TypeDefinitionMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeCollector;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * This visitor generates a collection of typedef declarations, one for every user defined type.
 * 
 */
public class CTypeDefinitionHeaderGenerator extends AnalysisAdapter implements
		ISourceGenerator {

	/**
	 * Holds a single entry, keyed by headerName + ".h". A null headerName gives "null.h".
	 */
	private HashMap<String, SourceCreatorController> sourceStrings = new HashMap<String, SourceCreatorController>();
	AstController controller;

	private EnumSet<GenerationOptions> generationOptions = null;

	private String headerName = null;

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param controller
	 *            AST controller proxy of current collect run
	 * @param headerName
	 *            Name of the header file to which the POU should be saved
	 */
	public CTypeDefinitionHeaderGenerator(AstController controller,
			String headerName) {
		this.controller = controller;
		this.headerName = headerName;
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param controller
	 *            AST controller proxy of current collect run
	 */
	public CTypeDefinitionHeaderGenerator(AstController controller) {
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
	public CTypeDefinitionHeaderGenerator(AstController controller,
			EnumSet<GenerationOptions> generationOptions) {
		this(controller);
		this.generationOptions = generationOptions;
	}

	/**
	 * Writes every collected user-defined type into one header. The LinkedHashMap keeps the
	 * collector's order, so typedefs are written in that order.
	 */
	public void caseATypesElem(ATypesElem node) {
		UserDefinedTypeCollector reachableSortedUdts = new UserDefinedTypeCollector();
		node.apply(reachableSortedUdts);

		LinkedHashMap udts = reachableSortedUdts
				.getUserDefinedTypes();

		SourceCreatorController sourceCreator = SourceCreatorFactory
				.getFactory().getSourceCreator(this.generationOptions);
		// The controller is registered before it is filled, so the stored entry sees every later
		// append.
		this.sourceStrings.put(headerName + ".h", sourceCreator);
		sourceCreator.append(TypeDefinitionMapping
				.getTypeDefinitionBegin(headerName + ".h", null));
		for (String lowerCaseId : (Set<String>) udts.keySet()) {
			// Only the first type listed under each lower-case id is written. Each list is assumed
			// to be non-empty.
			appendTypeDefinition((IType) ((ArrayList) udts.get(lowerCaseId)).get(0), sourceCreator);
		}
		sourceCreator.append(TypeDefinitionMapping.getTypeDefinitionEnd());

	}

	private void appendTypeDefinition(IType type,
			SourceCreatorController sourceCreator) {

		// First tries a direct typedef. If none of the GenTypeDefinition cases matched, the type
		// is written as an alias of its resolved non-elementary type.
		GenTypeDefinition generator = new GenTypeDefinition(this, sourceCreator,
				type.getTypeName());
		type.recogniseType(generator);
		if (!generator.wasTypeDefCreated()) {
			UserDefinedResolver resolver = new UserDefinedResolver(controller);
			type.recogniseType(resolver);

			sourceCreator.append(TypeDefinitionMapping
					.getSimpleTypeDeclaration(type.getTypeName(),
							resolver.getNonElementaryType().getTypeName()));
		}

	}

	@Override
	public HashMap<String, SourceCreatorController> getSourceStrings() {
		return sourceStrings;
	}

}
