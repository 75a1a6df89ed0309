package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ElementExtension;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;

/**
 * Ein Visitor, der für alle POUs Pou-Typen mit ihren Elementen erzeugt und
 * im Typen-Table einträgt.
 */
public class PouTypesGenerator extends AstStandardVisitor {
	
	/**
	 * Der interne Typen-Table, in den hier alle Typen eingetragen werden.
	 */
	private TypeTable typeTable = null;

	/**
	 * Interner Pointer auf den gerade bearbeiteten POU-Typen. Jede darin
	 * enthaltene Variable wird laufend diesem Typen hinzugefügt.
	 */
	private PouType currentPouType = null;
	
	/**
	 * Namen (klein geschrieben) aller POUs, die als Diagnose-POUs angelegt werden.
	 */
	private ArrayList<String> diagPous = null;
	
	// ===========================
	
	/**
	 * Setzt den Table, in den die erzeugten Typen eingetragen werden.
	 * 
	 * @param typeTable typtable
	 */
	public void setTypeTable(TypeTable typeTable) {
		// Must be set before any POU is visited; each POU begin adds its type here.
		this.typeTable = typeTable;
	}
	
	// ===========================
	
	/**
	 * Trägt einen Programm-Typen in den TypeTable ein. Als POU-Typ wird ein
	 * Programmtyp oder, für Diagnose-POUs, ein Diagnose-Typ benutzt
	 */
	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program prog) {

		PouType typ = null;
		// diagPous must be set before a program or function block is visited. The lookup uses the
		// lowercased name, so only lowercase entries can match. A diagnostic entry overrides the
		// program kind.
		if (this.diagPous.contains(prog.getPouName().toLowerCase())) {
			// als Diagnose-POU eintragen
			typ = new PouType(PouTypeEnum.DIAGNOSTIC_POU);
		} else {
			// Regulärer Programmtyp
			typ = new PouType(PouTypeEnum.PROGRAM);
		}

		// The type name keeps its source spelling; only the diagnostic lookup lowercases it.
		typ.setTypeName(prog.getPouName());
		typ.setImplicit(false);
		typ.setProtected(prog.isReadProtected());
		// Only programs carry the pseudo-POU flag; function blocks and functions do not set it.
		typ.setPseudoPOU(prog.isPseudoPou());

		// Set before the declared variables are visited; the variable visits below append to this
		// type until the matching End clears it.
		this.currentPouType = typ;
		prog.setReferencedType(typ);
		this.typeTable.add(typ);
	}

	/**
	 * Am Ende eines Programms endet die Aufnahme der POU-Elemente
	 */
	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program prog) {
		this.currentPouType = null;
	}

	/**
	 * Gleicher Mechanismus wie bei Programm-Beschreibungen greift auch für den
	 * FB-Typen.
	 */
	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock fb) {

		PouType typ = null;
		// Function blocks can become diagnostic POUs as well; functions never do.
		if (this.diagPous.contains(fb.getPouName().toLowerCase())) {
			// als Diagnose-POU eintragen
			typ = new PouType(PouTypeEnum.DIAGNOSTIC_POU);
		} else {
			// der Normalfall
			typ = new PouType(PouTypeEnum.FUNCTION_BLOCK);
		}

		typ.setTypeName(fb.getPouName());
		typ.setImplicit(false);
		typ.setProtected(fb.isReadProtected());

		this.currentPouType = typ;
		fb.setReferencedType(typ);
		this.typeTable.add(typ);
	}

	/**
	 * Beendet die Aufnahme der FB-Elemente
	 */
	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock fb) {
		this.currentPouType = null;
	}

	/**
	 * Eine Funktionsbeschreibung wird in einen Pou-Typen mit Rückgabetyp
	 * übersetzt
	 */
	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function fc) {

		final PouType typ = new PouType(PouTypeEnum.FUNCTION);
		typ.setTypeName(fc.getPouName());
		typ.setImplicit(false);
		typ.setReturnType(fc.getTypeReference());
		typ.setProtected(fc.isReadProtected());
		
		this.currentPouType = typ;

		fc.setReferencedType(typ);
		this.typeTable.add(typ);
	}

	/**
	 * Beendet die Aufnahme der Elemente des Funktions-POUs
	 */
	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function function) {
		this.currentPouType = null;
	}

	// ==========================================

	/**
	 * Übernimmt eine Variable als Element des aktuellen POU-Typs
	 */
	@Override
	public void actOnVariableBegin(final Variable loc) {

		final PouElement element = new PouElement();
		element.setElementName(loc.getName());
		element.setStorageClass(loc.getStorageClass());
		element.setSymbolClass(loc.getSymbolClass());
		element.setEdgeClass(loc.getEdgeClass());
		// Fail-safety is taken from the declared type, not from the variable.
		element.setFailSafe(loc.getDeclaredType().isFailSafe());
		if (loc.isChannelAonly()) {
			element.setChannelAonly();
		}
		
		try {
			// If the constructor throws, a problem is reported and the element is still added
			// without a type reference.
			element.setTypeReference(new TypeReference(loc.getDeclaredType().getName()));
		} catch (InternalCompilerException e) {
			addProblem(loc, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");	
		}

		// Variables are only expected inside a POU; visited outside one, currentPouType is null
		// and this throws a NullPointerException.
		this.currentPouType.addElement(element);
	}

	/**
	 * Eine internal variable braucht einen eigenen Visit
	 */
	@Override
	public void actOnInternalVariableBegin(final InternalVariable loc) {

		// Unlike ordinary variables, no fail-safe or channel-A flag is copied.
		final PouElement element = new PouElement();
		element.setElementName(loc.getName());
		element.setStorageClass(loc.getStorageClass());
		element.setSymbolClass(loc.getSymbolClass());
		element.setEdgeClass(loc.getEdgeClass());

		try {
			element.setTypeReference(new TypeReference(loc.getDeclaredType().getName()));
		} catch (InternalCompilerException e) {
			addProblem(loc, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");	
		}

		this.currentPouType.addElement(element);
	}

	/**
	 * Die AccumulatorVariable bekommt als Referenz den internen Akkumulator-Typen
	 */
	@Override
	public void actOnAccuVariableBegin(final AccuVariable loc) {
		final PouElement element = new PouElement();
		element.setElementName(loc.getName());
		element.setStorageClass(loc.getStorageClass());
		element.setSymbolClass(loc.getSymbolClass());
		element.setEdgeClass(loc.getEdgeClass());
		
		try {
			TypeReference ref = new TypeReference((loc.getDeclaredType().getName()));
			// The name still comes from the declaration, but the reference is bound at once to the
			// internal accumulator type instead of being left to resolve by name.
			ref.setReferencedType(InternalTypes.lookupType(TypeEnumeration.ACCUMULATOR.getTypeName()));
			element.setTypeReference(ref);
		} catch (InternalCompilerException e) {
			addProblem(loc, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");	
		}

		this.currentPouType.addElement(element);
	}

	/**
	 * Zur Übernahme der elementaren Eigenschaften eines POU-Elements
	 */
	@Override
	public void actOnMappedVariableBegin(final MappedVariable var) {

		final PouElement element = new PouElement();
		element.setElementName(var.getName());
		element.setFailSafe(var.getDeclaredType().isFailSafe());
		// es kann bereits eine spezifische IO-Location vorhanden sein
		if (var.getIOLocation() instanceof UnspecifiedIOLocation) {
			// Only an unspecified location passes its desired location type on; a concrete
			// location leaves the element's IO location unset.
			element.setIOLocation(((UnspecifiedIOLocation) var.getIOLocation()).getDesiredLocationType());
		}
		element.setStorageClass(var.getStorageClass());
		element.setSymbolClass(var.getSymbolClass());
		element.setEdgeClass(var.getEdgeClass());

		// für das Mapping der Extensionsreferenz!
		if (var.hasExtension()) {
			// Without extensions no extension data is attached; an ExtensionVariable below always
			// gets one.
			final ElementExtension extension = new ElementExtension();
			extension.setExtensions(var.getExtensions());
			element.setExtensionData(extension);
		}
		
		try {
			element.setTypeReference(new TypeReference(var.getDeclaredType().getName()));
		} catch (InternalCompilerException e) {
			addProblem(var, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");	
		}
		
		this.currentPouType.addElement(element);
	}

	/**
	 * Zur Übernahme der elementaren Eigenschaften eines POU-Elements
	 */
	@Override
	public void actOnExtensionVariableBegin(final ExtensionVariable var) {

		final PouElement element = new PouElement();
		element.setElementName(var.getName());
		element.setFailSafe(var.getDeclaredType().isFailSafe());
		if (var.getIOLocation() instanceof UnspecifiedIOLocation) {
			element.setIOLocation(((UnspecifiedIOLocation) var.getIOLocation()).getDesiredLocationType());
		}
		element.setStorageClass(var.getStorageClass());
		element.setSymbolClass(var.getSymbolClass());
		element.setEdgeClass(var.getEdgeClass());

		final ElementExtension extension = new ElementExtension();
		// Records the name of the variable being extended, which elements of mapped variables
		// never carry.
		extension.setReference(var.getExtensionOf().getName());
		extension.setExtensions(var.getExtensionType());
		element.setExtensionData(extension);

		try {
			element.setTypeReference(new TypeReference(var.getDeclaredType().getName()));
		} catch (InternalCompilerException e) {
			addProblem(var, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");	
		}

		this.currentPouType.addElement(element);
	}

	/**
	 * Zur Übernahme der elementaren Eigenschaften einer globalen Symbolreferenz
	 */
	@Override
	public void actOnGlobalSymbolReferenceBegin(final GlobalSymbolReference g) {

		final PouElement element = new PouElement();
		element.setElementName(g.getName());
		element.setStorageClass(g.getStorageClass());
		element.setSymbolClass(g.getSymbolClass());
		element.setEdgeClass(g.getEdgeClass());

		try {
			element.setTypeReference(new TypeReference(g.getDeclaredType().getName()));
		} catch (InternalCompilerException e) {
			addProblem(g, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");	
		}
		
		this.currentPouType.addElement(element);
	}
	
	// ==========================================

	/**
	 * Zur Übernahme der elementaren Eigenschaften einer Access-Variable
	 */
	@Override
	public void actOnAccessVariableBegin(final AccessVariable var) {
		
		// Like global symbol references, access variables carry no fail-safe flag or IO location.
		final PouElement element = new PouElement();
		element.setElementName(var.getName());
		element.setStorageClass(var.getStorageClass());
		element.setSymbolClass(var.getSymbolClass());
		element.setEdgeClass(var.getEdgeClass());

		try {
			element.setTypeReference(new TypeReference(var.getDeclaredType().getName()));
		} catch (InternalCompilerException e) {
			addProblem(var, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");	
		}

		this.currentPouType.addElement(element);		
	}

	// ==========================================
	
	/**
	 * Setzt die Namen der Diagnose-POUs
	 */
	public void setDiagPous(ArrayList<String> diagPous) {
		this.diagPous = diagPous;
	}

	// ==========================================
}
