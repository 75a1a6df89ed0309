package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Ein Visitor, der den AST und alle Types durchläuft und, sobald ein POU oder
 * Typ gefunden wird, der innerhalb des AST nicht bekannt ist, diesen aus der
 * übergebenen Library nachlädt.
 */
public class PouLibraryVisitor extends AstStandardVisitor {

	/**
	 * Das Type-Table, in dem bereits bekannte Typen nachgeschlagen werden.
	 */
	private final TypeTable typeTable;

	/**
	 * Das Pou-Table, in dem bereits bekannte POUs nachgeschlagen werden.
	 */
	private final PouTable pouTable;

	/**
	 * Der LibAdapter, der zum Suchen nach POUs und Typen in der Library
	 * verwendet wird.
	 */
	private final ILibAdapter libAdapter;

	/**
	 * Liste der aus der Library geladenen Vorkompilate.
	 */
	private final List<PrecompiledCodeObject> precompiledCodeObjects = new ArrayList<PrecompiledCodeObject>();

	/**
	 * Alle POU-Namen, f?r die schon ein Vorkompilat angelegt wurde
	 */
	private final HashSet<String> processedPous = new HashSet<String>();

	/**
	 * Die aus der Library geladenen Source-Dokumente, nach Namen
	 */
	private final HashMap<String, ISourceDocument> sourceDocuments = new HashMap<String, ISourceDocument>();

	// ============================================================

	/**
	 * Konstruktor
	 * 
	 * @param libAdapter
	 *            Referenz zum Interface der Library. Wenn null, so wird
	 *            einfach jeder Visit ignoriert, d.H. der Visitor macht dann
	 *            überhaupt nichts
	 * @param typeTable
	 *            der Typentable
	 * @param pouTable
	 *            der Pou-Table
	 */
	public PouLibraryVisitor(ILibAdapter libAdapter, TypeTable typeTable, PouTable pouTable) {
		this.typeTable = typeTable;
		this.pouTable = pouTable;
		this.libAdapter = libAdapter;
	}

	// ============================================================

	/**
	 * Gibt alle geladenen Vorkompilate aus
	 * 
	 * @return Vorkompilate
	 */
	public List<PrecompiledCodeObject> getPrecompiledCodeObjects() {
		// Returns the internal list itself, not a copy, so later visits keep appending to the list
		// the caller holds.
		return this.precompiledCodeObjects;
	}

	/**
	 * Gibt all Quell-Collections f?r Pous bzw. Types aus, die im Zuge des
	 * Aufrufs geladen wurden, um sie im AST verf?gbar zu machen. F?r diese Pous
	 * und Typen war kein passendes Vorkompilat nutzbar. Ist kein LibAdapter
	 * vorhanden, so ist die liste immer leer.
	 * 
	 * @return Quellen
	 */
	public HashMap<String, ISourceDocument> getSourceDocuments() {
		// Also the live map: keys are lowercase names, and values are either type sources wrapped
		// in TYPE ... END_TYPE or declarations of POUs without code.
		return this.sourceDocuments;
	}

	// ============================================================

	/**
	 * Funktionsaufrufe: lädt den aufgerufenen POU samt referenzierter POUs
	 * und Typen nach.
	 */
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction instr) {
		if (this.libAdapter == null) {
			return;
		}

		// loadReferencedTypes scans every POU processed so far, not only the one just loaded, so
		// each call queries the adapter once per processed POU.
		loadPouFromLibrary(instr.getReferencedFunction().getTypeName(), instr);
		loadReferencedTypes();
	}

	/**
	 * Funktionsaufrufe: lädt den aufgerufenen POU samt referenzierter POUs
	 * und Typen nach.
	 */
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression fcall) {
		if (this.libAdapter == null) {
			return;
		}

		loadPouFromLibrary(fcall.getReferencedFunction().getTypeName(), fcall);
		loadReferencedTypes();
	}

	/**
	 * Variablen mit einem unbekannten Nutzertyp: zuerst als Typ, sonst als
	 * POU aus der Library nachladen.
	 */
	@Override
	public void actOnVariableBegin(Variable var) {
		if (this.libAdapter == null) {
			return;
		}

		String tpName = var.getDeclaredType().getName();
		// Only names unknown to InternalTypes go to the library. A POU load is tried only when
		// loadTypeFromLibrary returns false, which happens only when the name is unknown
		// everywhere and the library gives no type source for it.
		if (InternalTypes.lookupType(tpName) == null) {
			// zuerst als Typ versuchen
			if (!loadTypeFromLibrary(tpName)) {
				// dann ist es wohl ein FB
				loadPouFromLibrary(tpName, var);
				loadReferencedTypes();
			}
		}
	}

	/**
	 * Gemappte Variablen mit einem unbekannten Nutzertyp: den Typ aus der
	 * Library nachladen.
	 */
	@Override
	public void actOnMappedVariableBegin(MappedVariable var) {
		if (this.libAdapter == null) {
			return;
		}

		String tpName = var.getDeclaredType().getName();
		// The result is ignored: a mapped variable never triggers a POU load, so an unknown name
		// is neither loaded nor reported here.
		if (InternalTypes.lookupType(tpName) == null) {
			// dann schauen wir mal, ob der Typ mappbar ist...
			loadTypeFromLibrary(tpName);
		}
	}

	// ============================================================

	/**
	 * L?dt ein Pou anhand des Namens aus der Library
	 * 
	 * @param pouName
	 *            Name des Pous
	 * @param node
	 *            Knoten, f?r den die Anfrage gestartet wurde (nur f?r
	 *            Fehlermeldungen)
	 */
	private void loadPouFromLibrary(final String pouName, final AAstNode node) {
		// All lookups and keys use the lowercased name, so "Motor" and "MOTOR" share one entry in
		// processedPous and sourceDocuments.
		final String filter = pouName.toLowerCase();

		// alle impliziten Pous ignorieren! Aber auch nicht als fehlend
		// bem?ngeln!
		if (ImplicitTypes.isImplicit(filter)) {
			return;
		}

		String mainProblem = null;
		// A name already in processedPous is skipped; this stops the recursion below when POUs
		// reference each other.
		if (!this.typeTable.exists(filter) && !this.processedPous.contains(filter)) {

			// Der Pou ist noch nicht bekannt -> dann nachladen.
			final IBinaryCodeListing bins = this.libAdapter.getBinaries(filter);
			// Without binaries nothing is loaded and no problem is reported; the syntax error is
			// raised only when binaries exist but no source does.
			if (bins != null) {

				final PrecompiledCodeObject pco = buildPrecompiledObject(filter, bins);
				if (pco == null) {
					// keine Quelle zu diesem POU in der Library
					mainProblem = "PouLibraryVisitor: No function " + filter + " exists in library!";
					addProblem(node, EProblemType.SYNTAX_ERROR, mainProblem);

				} else {

					// es gibt also genutzare Daten. Dann wurde dieser POU schon als bearbeitet
					// betrachtet
					this.processedPous.add(filter);

					// Each loaded POU ends up in exactly one place: a POU without code blocks as
					// source in sourceDocuments, every other POU as a precompiled object.
					if (pco.getBinaries().getAllCodeBlocks().size() == 0) {
						// ohne Code: nur als reine Source übernehmen
						this.sourceDocuments.put(filter, pco.getDeclarationSource());
					} else {
						// regul酺e PCO
						this.precompiledCodeObjects.add(pco);
					}

					// und dann alle von diesem POU referenzierten POUs nachladen
					final Collection<String> refpous = this.libAdapter.getNamedPouAndAllNamedReferencedPous(filter);
					if (refpous != null) {
						for (String rpn : refpous) {
							final String ref = rpn.toLowerCase();
							// The adapter's list may contain the named POU itself; the
							// processedPous guard would stop that call anyway.
							if (!ref.equalsIgnoreCase(filter)) {
								loadPouFromLibrary(ref, node);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Ladet ein Type aus der Library. Der Rückgabe-Wert besagt, ob das Laden
	 * erfolgreich war. Es beeinhaltet auch, wenn der Typ bereits geladen war.
	 * Im Fehlerfall wird kein Problem gemeldet.
	 * 
	 * @param full_name
	 *            Name des Typs
	 * @return true, wenn der Typ bereits bekannt ist oder geladen wurde
	 */
	private boolean loadTypeFromLibrary(String full_name) {
		
		// Starts true, so every path except a missing library source reports success: implicit
		// names, names in the type table, names of existing POUs and names already in
		// sourceDocuments.
		boolean is_type = true;		
		final String filter = full_name.toLowerCase();
		
		// alle impliziten Pous ignorieren! Aber auch nicht als fehlend
		// bem?ngeln!
		if (ImplicitTypes.isImplicit(filter)) {
			return is_type;
		}

		if (!this.typeTable.exists(filter)) {
			// nicht laden, wenn es bereits einen POU dieses Namens gibt
			if (this.pouTable.getPouByName(filter) == null) {
				// sourceDocuments also holds POUs without code, so such a POU name counts as an
				// already loaded type here.
				if (!this.sourceDocuments.containsKey(filter)) {
					// ein Typ, dem schon eine Quelle hinzugefügt wurde, wurde
					// bereits bearbeitet und braucht kein Re-check!

					// Erhält man von der Library eine Source für diesen Typ, so
					// muss man die besorgen
					final ISourceDocument src = this.libAdapter.getSourceForType(filter);
					if (src != null) {

						// es handelt sich um einen Typ, dessen Quelle die Library
						// geliefert hat
						is_type = true;

						// die Quelle in TYPE ... END_TYPE einbetten
						StringBuffer buf = new StringBuffer("TYPE\n");
						// The library delivers only the type body; e.g. contents "T_A : INT;"
						// become "TYPE\nT_A : INT;\nEND_TYPE".
						buf.append(src.getContents());
						buf.append("\nEND_TYPE");

						final TextDocument doc = new TextDocument(EDocumentType.TYPE);
						doc.setContents(buf.toString());
						// Stored before recursing, so a referenced type that points back to this
						// one stops at the containsKey check.
						this.sourceDocuments.put(filter, doc);

						// und dann auch noch alle Quellen der referenzierten Typen sammeln.
						final Collection<String> reftypes = this.libAdapter.getTypeAndAllReferencedTypes(filter);
						if (reftypes != null) {
							for (String rname : reftypes) {
								final String low = rname.toLowerCase();
								if (!low.equals(filter)) {	// nicht sich selbst
									// Results of the nested loads are ignored; a missing
									// referenced type does not turn this call false.
									loadTypeFromLibrary(low);
								}
							}
						}

					} else {
						is_type = false;
					}
				}
			}
		}
		
		return is_type;
	}

	/**
	 * Lädt alle Typen, die von den bereits bearbeiteten POUs referenziert werden.
	 * 
	 * @return true, wenn alle Typen bekannt sind oder geladen werden konnten
	 */
	private boolean loadReferencedTypes() {

		// A set, so a type referenced by several POUs is loaded at most once per call.
		final HashSet<String> reftypes = new HashSet<String>();
		
		// alle von den bearbeiteten POUs referenzierten Typnamen sammeln
		for (String processedPou : this.processedPous) {
			final Collection<String> tpnames = this.libAdapter.getAllReferencedTypesForPou(processedPou);
			if (tpnames != null) {
				reftypes.addAll(tpnames);
			}
		}

		boolean succ = true;
		for (String rt : reftypes) {
			// if the type is already loaded or type is readable: it's ok!
			if (!loadTypeFromLibrary(rt)) {
				succ = false;
			}
		}
		return succ;
	}
	
	// ============================================================

	/**
	 * Liest ein Vorkompilat-Objekt anhand des POU-Namens aus und baut
	 * anschlie?end ein CCO daraus.
	 * 
	 * @param pouName
	 *            Name des POUs
	 * @param bins
	 *            zugehöriger Binärcode
	 * @return CCO
	 */
	private PrecompiledCodeObject buildPrecompiledObject(final String pouName, final IBinaryCodeListing bins) {

		// TODO: Es fehlt eine Prüfung auf Konsistenz der Daten der
		// ISourceDocument zu denen des ITemplates.
		final ISourceDocument foundSource = this.libAdapter.getSource(pouName.toLowerCase());

		// Baut einen klassischem Source-Vorkompilat aus der Source Beschreibung
		if (bins != null && foundSource != null) {
			// The passed listing itself is changed and attached to the result, so the caller's
			// bins and pco.getBinaries() are the same object.
			bins.setCodeType(ECodeType.BIN_CODE);
			bins.setPouName(pouName.toLowerCase());

			final PrecompiledCodeObject cco = new PrecompiledCodeObject();

			final TextDocument document = new TextDocument();
			// When the binary has code blocks, the source is kept as declaration only; otherwise
			// the source keeps its own document type.
			if (bins.getAllCodeBlocks().size() == 0) {
				// ohne Code: Dokumenttyp der Quelle übernehmen
				document.setDocumentType(foundSource.getDocumentType());
			} else {
				// das Binary besitzt Inhalt, die Source liefert nur noch die Deklaration
				document.setDocumentType(EDocumentType.DECLARATION_ONLY);
			}
			document.setContents(foundSource.getContents());
			document.setReadProtected(foundSource.isReadProtected());

			// Object, template and POU names are all lowercased to match the keys used in this
			// visitor.
			final InstanceTemplate code_template = new InstanceTemplate(pouName.toLowerCase(), ETypeData.POU);

			cco.setObjectName(pouName.toLowerCase());
			cco.setBinaries(bins);
			cco.setDeclarationSource(document);
			cco.setCodeTemplate(code_template);

			return cco;

		} else {
			// keine Quelle oder kein Binary. Evtl. ist es gar kein POU?
			return null;
		}
	}

	// ============================================================

	/**
	 * Beim Array muss mit dem zugrundeliegenden Komponententypen nach Rattenschw鋝en
	 * gesucht werden
	 */
	@Override
	public void actOnArrayTypeBegin(final ArrayType at) {
		if (this.libAdapter == null) {
			return;
		}

		// Only the element type name is looked up; as with variables, it is tried as a type first
		// and as a function block second.
		String full_name = at.getElementTypeReference().getName();
		if (InternalTypes.lookupType(full_name) == null) {
			if (!loadTypeFromLibrary(full_name)) {
				// dann ist es wohl ein FB
				loadPouFromLibrary(full_name, at);
				loadReferencedTypes();
			}
		}
	}
	
	/**
	 * Structs selbst lösen kein Nachladen aus; ihre Elemente werden einzeln
	 * besucht.
	 */
	@Override
	public void actOnStructTypeBegin(final StructType st) {
		// Has no effect either way; there is nothing to load at the struct itself.
		if (this.libAdapter == null) {
			return;
		}
	}
	
	/**
	 * Takes care about Units embedded in struct or which also can be FB instances.
	 */
	@Override
	public void actOnStructElementBegin(final StructElement ste)  {
		if (this.libAdapter == null) {
			return;
		}
		
		String full_name = ste.getTypeReference().getName();
		if (InternalTypes.lookupType(full_name) == null) {
			if (!loadTypeFromLibrary(full_name)) {
				// dann ist es wohl ein FB
				loadPouFromLibrary(full_name, ste);
				loadReferencedTypes();
			}
		}
	}
	
	/**
	 * Bei redefinierten Typen wird mit dem zugrundeliegenden Typ nachgeladen.
	 */
	@Override
	public void actOnRedefinedTypeBegin(final RedefinedType rt) {
		if (this.libAdapter == null) {
			return;
		}

		String full_name = rt.getRedefinedType().getName();
		if (InternalTypes.lookupType(full_name) == null) {
			if (!loadTypeFromLibrary(full_name)) {
				// dann ist es wohl ein FB
				loadPouFromLibrary(full_name, rt);
				loadReferencedTypes();
			}
		}
	}

	// ============================================================
}
