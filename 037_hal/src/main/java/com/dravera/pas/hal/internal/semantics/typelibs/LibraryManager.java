package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.internal.PilzBlocks;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeCollector;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.LibString;
import com.dravera.pas.platform.library.proxy.LibraryPropertiesFileLoad;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * The type and POU libraries an AST is analysed against: the IEC elementary and generic types
 * (internal library), the system library given as a tree of library elements (external library)
 * and the project's library with the library it references (read through the content adapters).
 * <p>
 * In the external library the POUs are the "pou" elements (id = POU name) below
 * "software/blocks"; those below "software/internal_blocks" are hidden from the user. Data types
 * are the "datatype" elements below "software/datatypes" and global variables the "global"
 * elements below "software/globals". A POU is parsed into the AST's library elements the first
 * time it is asked for.
 */
public class LibraryManager {

	private static final String SW_BLOCKS = "software/blocks";
	private static final String SW_INTERNAL_BLOCKS = "software/internal_blocks";
	private static final String SW_DATATYPES = "software/datatypes";
	private static final String SW_GLOBALS = "software/globals";
	private static final String POU = "pou";
	private static final String DATATYPE = "datatype";
	private static final String GLOBAL = "global";
	private static final String POUTYPE = "POUTYPE";
	private static final String CATEGORY = "CATEGORY";
	private static final String FUNCTION = "FUNCTION";
	private static final String FUNCTION_BLOCK = "FUNCTION_BLOCK";
	private static final String INLINING_TEMPLATE = "INLINING_TEMPLATE";

	private final AstController _astCtrler;
	private final IProject _project;

	private final ElementaryTypesLib _elementaryTypesLib = new ElementaryTypesLib();
	private final GenericTypesLib _genericTypesLib = new GenericTypesLib();
	private final UndefinedAccumulatorType _undefinedAccumulatorType = new UndefinedAccumulatorType();

	private final List<ILibElement> _externalLibs = new ArrayList<>();
	private final ParserFactory _parserFactory = new ParserFactory();
	private final LibraryTo1131Code _libTo1131Code = new LibraryTo1131Code();

	/** Library elements parsed so far, by lower-case name. */
	private final Map<String, PElem> _parsedLibElems = new HashMap<>();
	/** Extensible input of each parsed library function: lower-case name to {name, start index}. */
	private final Map<String, String[]> _extensibleParams = new HashMap<>();
	private final Map<String, ArrayList<IType>> _externalTypes = new HashMap<>();
	private final Map<String, PVariable> _externalGlobals = new HashMap<>();

	public LibraryManager(AstController astCtrler, IProject project) {
		_astCtrler = astCtrler;
		_project = project;
	}

	/**
	 * A library manager that reads the libraries only; what it parses joins no AST.
	 */
	public LibraryManager(IProject project) {
		this(null, project);
	}

	/* ************************ internal library ************************ */

	/**
	 * The elementary or generic type of the given name (case ignored), or null.
	 */
	public IType getTypeFromInternalLibraryByName(String name) {
		if (name == null) {
			return null;
		}
		IType type = _elementaryTypesLib.getElementaryTypeInstance(name);
		if (type == null) {
			for (IType generic : _genericTypesLib.getLibraryItems()) {
				if (generic.getTypeName().equalsIgnoreCase(name)) {
					return generic;
				}
			}
		}
		return type;
	}

	/**
	 * The type an IL accumulator has while its content is unknown.
	 */
	public IType getAccumUndefinedTypeFromLib() {
		return _undefinedAccumulatorType;
	}

	/**
	 * A type of the internal library, else a data type of the external library, else a function
	 * block or program of the external library.
	 */
	public IType getTypeFromLibraryByName(String name) {
		IType type = getTypeFromInternalLibraryByName(name);
		if (type == null) {
			ArrayList<IType> types = getTypeFromExternalLibraryByName(name);
			if (types != null && !types.isEmpty()) {
				type = types.get(0);
			}
		}
		if (type == null) {
			PElem elem = getParsedPou(name);
			if (elem instanceof APouElem && ((APouElem) elem).getPou() instanceof IType) {
				type = (IType) ((APouElem) elem).getPou();
			}
		}
		return type;
	}

	public boolean isTypeInLibraryByName(String name) {
		return getTypeFromInternalLibraryByName(name) != null || findExternal(SW_DATATYPES, DATATYPE, name) != null;
	}

	/* ************************ external library ************************ */

	public void addExternalLibs(ILibElement topLevelNode) {
		if (topLevelNode != null && !_externalLibs.contains(topLevelNode)) {
			_externalLibs.add(topLevelNode);
		}
	}

	/**
	 * Forgets what was parsed from the libraries; the AST's library elements are removed by its
	 * controller.
	 */
	public void clearLibraryCaches() {
		_parsedLibElems.clear();
		_extensibleParams.clear();
		_externalTypes.clear();
		_externalGlobals.clear();
	}

	private ILibElement findExternal(String containerPath, String elementName, String name) {
		if (name == null) {
			return null;
		}
		for (ILibElement root : _externalLibs) {
			for (ILibElement container : root.getElements(containerPath, false)) {
				for (ILibElement child : container.getChildren()) {
					if (child.getName().equalsIgnoreCase(elementName) && name.equalsIgnoreCase(child.getId())) {
						return child;
					}
				}
			}
		}
		return null;
	}

	private List<ILibElement> allExternal(String containerPath, String elementName) {
		List<ILibElement> result = new ArrayList<>();
		for (ILibElement root : _externalLibs) {
			for (ILibElement container : root.getElements(containerPath, false)) {
				for (ILibElement child : container.getChildren()) {
					if (child.getName().equalsIgnoreCase(elementName)) {
						result.add(child);
					}
				}
			}
		}
		return result;
	}

	private ILibElement findExternalPou(String name) {
		ILibElement pou = findExternal(SW_BLOCKS, POU, name);
		return pou != null ? pou : findExternal(SW_INTERNAL_BLOCKS, POU, name);
	}

	private static String getChildText(ILibElement element, String childName) {
		for (ILibElement child : element.getChildren()) {
			if (child.getName().equalsIgnoreCase(childName) && child.getData() instanceof LibString) {
				return ((LibString) child.getData()).getValue();
			}
		}
		return null;
	}

	private Start parse(ParserType type, String source) {
		try {
			return _parserFactory.Parse(type, source);
		} catch (Exception | StackOverflowError e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}

	private static List<PElem> getElems(Start start) {
		if (start == null || start.getPAspect() == null) {
			return new ArrayList<>();
		}
		return start.getPAspect().getElem();
	}

	/**
	 * Parses a library POU: its declaration part with the VAR parser and its body with the IL
	 * or ST parser, then moves the body into the declared element. The element joins the AST's
	 * library elements.
	 */
	private PElem getParsedPou(String name) {
		if (name == null) {
			return null;
		}
		String key = name.toLowerCase();
		if (_parsedLibElems.containsKey(key)) {
			return _parsedLibElems.get(key);
		}
		ILibElement pou = findExternalPou(name);
		PElem elem = null;
		if (pou != null) {
			LibInputLangHolder holder = _libTo1131Code.getPouStringFromSourceElem(pou);
			if (holder.getLibString() != null) {
				List<String> parts = new PouSplitter().splitPOU(holder.getLibString());
				elem = parseDeclAndCode(parts, holder.isIL());
				if (elem != null && holder.getExtensibleVars() != null && !holder.getExtensibleVars().isEmpty()) {
					elem.apply(new ExtensibleInputMarker(this, new HashMap<>(holder.getExtensibleVars())));
					Map.Entry<String, String> ext = holder.getExtensibleVars().entrySet().iterator().next();
					_extensibleParams.put(key, new String[] { ext.getKey(), ext.getValue() });
				}
			}
		}
		if (elem != null && _astCtrler != null && _astCtrler.getAstRoot() != null) {
			_astCtrler.getAstRoot().addLibelem(elem);
		}
		_parsedLibElems.put(key, elem);
		return elem;
	}

	private PElem parseDeclAndCode(List<String> parts, boolean isIL) {
		if (parts.isEmpty()) {
			return null;
		}
		List<PElem> declElems = getElems(parse(ParserType.VAR, parts.get(0)));
		if (declElems.isEmpty()) {
			return null;
		}
		PElem decl = declElems.get(0);
		if (parts.size() > 1) {
			List<PElem> codeElems = getElems(parse(isIL ? ParserType.IL : ParserType.ST, parts.get(1)));
			if (!codeElems.isEmpty()) {
				CodeSectionGetter getter = new CodeSectionGetter(this);
				codeElems.get(0).apply(getter);
				PSection code = getter.getCodeSection();
				if (code != null) {
					decl.apply(new CodeSectionSetter(this, code));
				}
			}
		}
		return decl;
	}

	private static AFunctionVarSection getFunctionVarSection(PElem elem) {
		if (elem instanceof AFunctionElem && ((AFunctionElem) elem).getVarSection() instanceof AFunctionVarSection) {
			return (AFunctionVarSection) ((AFunctionElem) elem).getVarSection();
		}
		return null;
	}

	public AFunctionVarSection getFuncFromExternalLibraryByName(String name) {
		ILibElement pou = findExternalPou(name);
		if (pou == null || !FUNCTION.equalsIgnoreCase(getChildText(pou, POUTYPE))) {
			return null;
		}
		return getFunctionVarSection(getParsedPou(name));
	}

	public boolean isFuncFromExternalLibraryByName(String name) {
		ILibElement pou = findExternalPou(name);
		return pou != null && FUNCTION.equalsIgnoreCase(getChildText(pou, POUTYPE));
	}

	public boolean isPOUInExternalLibraryByName(String name) {
		return findExternalPou(name) != null;
	}

	/**
	 * Functions of the external library and of the project's libraries count.
	 */
	public boolean isFunctionInLibraryByName(String name) {
		if (isFuncFromExternalLibraryByName(name)) {
			return true;
		}
		return FUNCTION.equalsIgnoreCase(getProjectLibraryPouType(name));
	}

	/**
	 * The category the external library gives a function, or null.
	 */
	public Category getCategoryForFunction(String name) {
		ILibElement pou = findExternalPou(name);
		String category = pou != null ? getChildText(pou, CATEGORY) : null;
		if (category != null) {
			for (Category c : Category.values()) {
				if (c.name().equalsIgnoreCase(category.trim())) {
					return c;
				}
			}
		}
		return null;
	}

	/**
	 * The C template the code generator puts in place of a call of this external library
	 * function (its INLINING_TEMPLATE child), or null when the function is called.
	 */
	public String getInliningTemplate(String pouName) {
		ILibElement pou = findExternalPou(pouName);
		return pou != null ? getChildText(pou, INLINING_TEMPLATE) : null;
	}

	public boolean isInlined(String pouName) {
		return getInliningTemplate(pouName) != null;
	}

	/**
	 * The data types declared by the external library element of that name.
	 */
	public ArrayList<IType> getTypeFromExternalLibraryByName(String name) {
		if (name == null) {
			return null;
		}
		String key = name.toLowerCase();
		if (_externalTypes.containsKey(key)) {
			return _externalTypes.get(key);
		}
		ArrayList<IType> types = null;
		String source = getSourceForDataTypeFromExternalLibrary(name);
		if (source != null) {
			types = new ArrayList<>();
			for (PElem elem : getElems(parse(ParserType.TYPE, source))) {
				UserDefinedTypeCollector collector = new UserDefinedTypeCollector();
				elem.apply(collector);
				ArrayList<IType> named = collector.getUserDefinedTypes().get(name.toUpperCase());
				if (named != null) {
					types.addAll(named);
				}
				if (_astCtrler != null && _astCtrler.getAstRoot() != null) {
					_astCtrler.getAstRoot().addLibelem(elem);
				}
			}
		}
		_externalTypes.put(key, types);
		return types;
	}

	public String getSourceForDataTypeFromExternalLibrary(String name) {
		ILibElement type = findExternal(SW_DATATYPES, DATATYPE, name);
		return type != null ? _libTo1131Code.getDTStringFromSourceElem(type).getLibString() : null;
	}

	/**
	 * The declaration of the external library's global variable of that name, or null.
	 */
	public PVariable getGlobalVarFromExternalLibraryByName(String name) {
		if (name == null) {
			return null;
		}
		String key = name.toLowerCase();
		if (_externalGlobals.containsKey(key)) {
			return _externalGlobals.get(key);
		}
		PVariable found = null;
		ILibElement global = findExternal(SW_GLOBALS, GLOBAL, name);
		if (global != null) {
			String source = _libTo1131Code.getGlobalVarStringFromSourceElem(global).getLibString();
			for (PElem elem : source != null ? getElems(parse(ParserType.VAR, source)) : new ArrayList<PElem>()) {
				if (elem instanceof AGlobalDeclarationsElem) {
					GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
					elem.apply(collector);
					for (Map.Entry<String, ArrayList<PVariable>> decl : collector.getGlobalVariableDeclarations().entrySet()) {
						if (decl.getKey().equalsIgnoreCase(name) && !decl.getValue().isEmpty()) {
							found = decl.getValue().get(0);
						}
					}
					if (_astCtrler != null && _astCtrler.getAstRoot() != null) {
						_astCtrler.getAstRoot().addLibelem(elem);
					}
				}
			}
		}
		_externalGlobals.put(key, found);
		return found;
	}

	/**
	 * The name of the extensible input of a library function, or null when it has none.
	 */
	public String getExtensibleParameterName(String functionName) {
		getParsedPou(functionName);
		String[] ext = functionName != null ? _extensibleParams.get(functionName.toLowerCase()) : null;
		return ext != null ? ext[0] : null;
	}

	/**
	 * The number the extensible input of a library function starts counting at, 0 when the
	 * library gives none.
	 */
	public int getStartIndex(String functionName) {
		getParsedPou(functionName);
		String[] ext = functionName != null ? _extensibleParams.get(functionName.toLowerCase()) : null;
		if (ext != null && ext[1] != null) {
			try {
				return Integer.parseInt(ext[1].trim());
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
			}
		}
		return 0;
	}

	/**
	 * Names (lower case) of the hidden library POUs of a POU type, e.g. "FUNCTION_BLOCK".
	 */
	public ArrayList<String> getAllHiddenLibPOUSByType(String pouType) {
		ArrayList<String> names = new ArrayList<>();
		for (ILibElement pou : allExternal(SW_INTERNAL_BLOCKS, POU)) {
			if (pouType.equalsIgnoreCase(getChildText(pou, POUTYPE))) {
				names.add(pou.getId().toLowerCase());
			}
		}
		return names;
	}

	/**
	 * Function blocks a variable may be declared with: those of the external library (not the
	 * hidden ones) and those of the project's libraries.
	 */
	public Collection<String> getAllLibFBsForDeclaration() {
		Collection<String> names = new LinkedHashSet<>();
		for (ILibElement pou : allExternal(SW_BLOCKS, POU)) {
			if (FUNCTION_BLOCK.equalsIgnoreCase(getChildText(pou, POUTYPE))) {
				names.add(pou.getId());
			}
		}
		names.addAll(getProjectLibraryPouNames(FUNCTION_BLOCK));
		return names;
	}

	/**
	 * All POUs of the external library (not the hidden ones) and of the project's libraries.
	 */
	public Collection<String> getAllPousFromLib() {
		Collection<String> names = new LinkedHashSet<>();
		for (ILibElement pou : allExternal(SW_BLOCKS, POU)) {
			names.add(pou.getId());
		}
		for (String type : new String[] { FUNCTION, FUNCTION_BLOCK, "PROGRAM" }) {
			names.addAll(getProjectLibraryPouNames(type));
		}
		return names;
	}

	/**
	 * The elements (POUs) of the project's (R2) libraries.
	 */
	public Collection<String> getALLR2LibraryElemenets() {
		Collection<String> names = new LinkedHashSet<>();
		for (String type : new String[] { FUNCTION, FUNCTION_BLOCK, "PROGRAM" }) {
			names.addAll(getProjectLibraryPouNames(type));
		}
		return names;
	}

	public Collection<String> getAllLibraryNonPouDataTypes() {
		Collection<String> names = new LinkedHashSet<>();
		for (ILibElement type : allExternal(SW_DATATYPES, DATATYPE)) {
			names.add(type.getId());
		}
		return names;
	}

	/**
	 * Whether the POU is one of the internal blocks, which are left out of call lists.
	 */
	public boolean isUsedPilzBlocks(String name) {
		return PilzBlocks.isInternalPilzPOU(name);
	}

	/* ************************ project libraries ************************ */

	/**
	 * The project's library and the library it references, read through the project's adapter.
	 */
	private LibraryManagerAdapter getLibraryAdapter() {
		return LibraryManagerAdapterFactory.getDefault().getAdapter(_project);
	}

	private String getProjectLibraryPouType(String name) {
		return name != null ? getLibraryAdapter().getPouType(name) : null;
	}

	private List<String> getProjectLibraryPouNames(String pouType) {
		return getLibraryAdapter().getPousInProjectLibraries(pouType);
	}

	/**
	 * Drops the adapter's cache, so the next lookup reads the project's libraries again; the
	 * adapter goes on following library changes.
	 */
	public void resetLibraryAdapter() {
		LibraryManagerAdapterFactory.getDefault().dispose(_project);
		LibraryManagerAdapterFactory.getDefault().activate(_project);
	}

	public boolean isInR2Library(String pouName) {
		return pouName != null && getLibraryAdapter().isPOUInLib(pouName);
	}

	/**
	 * Whether the function or function block type of that name is a library element (of the
	 * external library or of the project's libraries) rather than an elementary one.
	 */
	public boolean isNonElementary(String name) {
		return isPOUInExternalLibraryByName(name) || isInR2Library(name);
	}

	/**
	 * The declaration of a function of the project's libraries, parsed from its VAR source.
	 */
	public AFunctionVarSection getVarSectionFromLibraryManagerAdapter(String functionName) {
		String varSource = functionName != null ? getLibraryAdapter().getPouVarSource(functionName) : null;
		if (varSource == null) {
			return null;
		}
		for (PElem elem : getElems(parse(ParserType.VAR, varSource))) {
			AFunctionVarSection section = getFunctionVarSection(elem);
			if (section != null) {
				return section;
			}
		}
		return null;
	}

	/* ************************ lookups of the runtime model builder ************************ */

	/** Containers of the external library searched by getPouElemByName besides its blocks. */
	private final List<String> _pouLookupContainers = new ArrayList<>();

	/**
	 * Lets getPouElemByName also search the given container of the external library (e.g. the
	 * internal blocks) until removeInternalLibraryFromLookup.
	 */
	public void addInternalLibraryToLookup(String containerPath) {
		_pouLookupContainers.add(containerPath);
	}

	public void removeInternalLibraryFromLookup(String containerPath) {
		_pouLookupContainers.remove(containerPath);
	}

	/**
	 * The POU element of the external library's blocks (and of the containers added to the
	 * lookup) of that name, or null.
	 */
	public ILibElement getPouElemByName(String name) {
		ILibElement pou = findExternal(SW_BLOCKS, POU, name);
		for (int i = 0; pou == null && i < _pouLookupContainers.size(); i++) {
			pou = findExternal(_pouLookupContainers.get(i), POU, name);
		}
		return pou;
	}

	/**
	 * The names of the POUs that came into the project with the library element of that id (its
	 * type name): the element's own POU and those nested in it; null when the project's libraries
	 * hold no such element.
	 */
	public List<String> getPousForLibraryElement(String libraryElementId) {
		return libraryElementId != null ? getLibraryAdapter().getAllPousReferenced(libraryElementId) : null;
	}

	/**
	 * The diagnostic connections (one side of aspect ID 1, the diagnostic item) the content of the
	 * project's library element of that name holds, the project library searched before the
	 * library it references; null when no element holds one. Elements exported with their
	 * diagnostics in diagnosticsV21.xml hold none: their diagnostics are read from that file.
	 */
	public List<IACConnection> getDiagnosticsForLibraryElement(String pouName) {
		if (pouName == null) {
			return null;
		}
		LibraryManagerAdapter adapter = getLibraryAdapter();
		for (Library library : new Library[] { adapter.getProjectLibrary(), adapter.getProjectReferencedLibrary() }) {
			List<LibraryElement> elements = library != null ? library.getElementById(pouName) : null;
			if (elements == null || elements.isEmpty() || elements.get(0).getContent() == null) {
				continue;
			}
			List<IACConnection> connections = new ArrayList<>();
			for (EObject object : elements.get(0).getContent()) {
				addDiagnosticConnection(connections, object);
				for (TreeIterator<EObject> it = object.eAllContents(); it.hasNext();) {
					addDiagnosticConnection(connections, it.next());
				}
			}
			return connections.isEmpty() ? null : connections;
		}
		return null;
	}

	/** Connection roots are connections only in type: they hold the connections. */
	private static void addDiagnosticConnection(List<IACConnection> connections, EObject object) {
		if (object instanceof IACConnection && !(object instanceof ConnectionModelRoot)) {
			IMInterface one = ((IACConnection) object).getIMInterfaceOne();
			IMInterface two = ((IACConnection) object).getIMInterfaceTwo();
			if ((one != null && one.getAspectID() == 1) || (two != null && two.getAspectID() == 1)) {
				connections.add((IACConnection) object);
			}
		}
	}

	/**
	 * The data type element of the external library of that name, or null.
	 */
	public ILibElement getTypeElemByName(String name) {
		return findExternal(SW_DATATYPES, DATATYPE, name);
	}

	/**
	 * The language of a POU: the one the project's libraries give, else "ST" or "IL" after the
	 * source the external library holds for it; null when neither knows the POU.
	 */
	public String getLanguage(String name) {
		String language = name != null ? getLibraryAdapter().getLanguage(name) : null;
		if (language == null) {
			ILibElement pou = findExternalPou(name);
			if (pou != null && getChildText(pou, "ST_SOURCE") != null) {
				language = "ST";
			} else if (pou != null && getChildText(pou, "IL_SOURCE") != null) {
				language = "IL";
			}
		}
		return language;
	}

	/**
	 * Names (upper case) of the POUs of the external (standard R1) library.
	 */
	public ArrayList<String> getSTDR1LibraryElements() {
		ArrayList<String> names = new ArrayList<>();
		for (ILibElement pou : allExternal(SW_BLOCKS, POU)) {
			names.add(pou.getId().toUpperCase());
		}
		return names;
	}

	/**
	 * Where a library POU's IL source splits into declaration and code; the library holds no such
	 * position, so 0 (the source is split by PouSplitter).
	 */
	public int getIlSourceSplit(String name) {
		return 0;
	}

	/**
	 * The type of that name from the project's (R2) or the external (R1) library; library POUs and
	 * data types it reads join the AST's library elements.
	 */
	public IType getTypeFromR2orR1(String name) {
		return getTypeFromLibraryByName(name);
	}

	/**
	 * The parsed library element (POU or data type) of that name, or null.
	 */
	public PElem getTypeOrFunctionFromLibrary(String name) {
		PElem elem = getParsedPou(name);
		if (elem == null) {
			String source = getSourceForDataTypeFromExternalLibrary(name);
			List<PElem> elems = source != null ? getElems(parse(ParserType.TYPE, source)) : new ArrayList<PElem>();
			elem = elems.isEmpty() ? null : elems.get(0);
		}
		return elem;
	}

	public boolean isTopLevelR2LibraryElement(String name) {
		return isInR2Library(name);
	}

	public boolean isPouCertified(String name) {
		return name != null && getLibraryAdapter().isPouCertified(name);
	}

	/**
	 * The CRC the project's libraries store for the POU, or null.
	 */
	public String getCRC(String name) {
		return name != null ? getLibraryAdapter().getCRC(name) : null;
	}

	/**
	 * A POU's source from its declaration and its code, the code on its own line.
	 */
	public String mergeVarAndCode(String varSource, String codeSource) {
		return new StringBuilder(varSource).append('\n').append(codeSource).toString();
	}

	/**
	 * The source of a POU of the project's libraries (declaration and code), or null.
	 */
	public String getSourceFromLibraryManagerAdapter(String name) {
		if (name == null) {
			return null;
		}
		String varSource = getLibraryAdapter().getPouVarSource(name);
		String codeSource = getLibraryAdapter().getPouCodeSource(name);
		return varSource != null && codeSource != null ? mergeVarAndCode(varSource, codeSource) : null;
	}

	/**
	 * The ST or IL source (after the document type) the external library holds for the POU, or
	 * null.
	 */
	public String getSourceForPouWithName(EDocumentType type, String name) {
		ILibElement pou = findExternalPou(name);
		if (pou == null) {
			return null;
		}
		return getChildText(pou, type == EDocumentType.ST_DOCUMENT ? "ST_SOURCE" : "IL_SOURCE");
	}

	/* ************************ lookups of the library loader and editors ************************ */

	/**
	 * Marks the extensible inputs of a library POU parsed on its own (e.g. for its interface):
	 * each input named in the map takes the map value as its start index.
	 */
	public void postProcessForExtensibleParams(Start start, HashMap<String, String> extensibleVars) {
		if (start != null && extensibleVars != null && !extensibleVars.isEmpty()) {
			start.apply(new ExtensibleInputMarker(this, extensibleVars));
		}
	}

	private ArrayList<String> getExternalFBs(String containerPath) {
		ArrayList<String> names = new ArrayList<>();
		for (ILibElement pou : allExternal(containerPath, POU)) {
			if (FUNCTION_BLOCK.equalsIgnoreCase(getChildText(pou, POUTYPE))) {
				names.add(pou.getId());
			}
		}
		return names;
	}

	/**
	 * Function blocks of the external (standard) library, the hidden ones left out.
	 */
	public ArrayList<String> getAllLibSTDFBs() {
		return getExternalFBs(SW_BLOCKS);
	}

	/**
	 * Functions of the external (standard) library, the hidden ones left out: the library
	 * functions the editors offer calls of.
	 */
	public ArrayList<String> getAllExternalLibraryFunctions() {
		ArrayList<String> names = new ArrayList<>();
		for (ILibElement pou : allExternal(SW_BLOCKS, POU)) {
			if (FUNCTION.equalsIgnoreCase(getChildText(pou, POUTYPE))) {
				names.add(pou.getId());
			}
		}
		return names;
	}

	/**
	 * Every library function block: the external library's, hidden ones included, and those of
	 * the project's libraries.
	 */
	public ArrayList<String> getAllLibFBs() {
		Collection<String> names = new LinkedHashSet<>(getExternalFBs(SW_BLOCKS));
		names.addAll(getExternalFBs(SW_INTERNAL_BLOCKS));
		names.addAll(getProjectLibraryPouNames(FUNCTION_BLOCK));
		return new ArrayList<>(names);
	}

	/**
	 * Function blocks of the project's libraries that are neither standard library blocks nor
	 * internal blocks.
	 */
	public ArrayList<String> getLibFBExceptSTDAndInternPilzBls() {
		ArrayList<String> standard = getSTDR1LibraryElements();
		ArrayList<String> names = new ArrayList<>();
		for (String name : getProjectLibraryPouNames(FUNCTION_BLOCK)) {
			if (!standard.contains(name.toUpperCase()) && !isUsedPilzBlocks(name)) {
				names.add(name);
			}
		}
		return names;
	}

	/**
	 * The version of the library content the program ships ("version" of
	 * librarycontentversion.properties).
	 */
	public String getLibraryVersion() {
		return new LibraryPropertiesFileLoad().getLibraryContentVersionPropertiyFile().getProperty("version"); //$NON-NLS-1$
	}

	public Date getLastModificationDate(String pouName) {
		return pouName != null ? getLibraryAdapter().getLastModificationDate(pouName) : null;
	}

	public String getProtectedBy(String pouName) {
		return pouName != null ? getLibraryAdapter().getProtectedBy(pouName) : null;
	}

	public String getCRCForPou(String pouName) {
		return getCRC(pouName);
	}

	public Safetytype getSafetyType(String pouName) {
		return pouName != null ? getLibraryAdapter().getSafetyType(pouName) : null;
	}

	/**
	 * Marks input variables as extensible when one of their names is a key in extensibleVarMap. The
	 * map value, which must be a String, becomes the text of the integer token.
	 */
	static class ExtensibleInputMarker extends DepthFirstAdapter {
		private final HashMap extensibleVarMap;

		ExtensibleInputMarker(LibraryManager libraryManager, HashMap map) {
			this.extensibleVarMap = map;
		}

		/**
		 * Names are matched exactly, so their case must agree with the map keys. A variable with
		 * several matching names is set once per match, and the last match wins.
		 */
		public void caseAInputVariables(AInputVariables variables) {
			LinkedList<PVariable> variableList = variables.getVariable();
			if (variableList != null)
				for (PVariable variable : variableList) {
					LinkedList<TTkIdentifier> varNames = variable.getVarNames();
					if (varNames != null)
						for (TTkIdentifier identifier : varNames) {
							if (this.extensibleVarMap.keySet().contains(identifier.getText())) {
								TTkInteger integer = new TTkInteger(
										(String) this.extensibleVarMap.get(identifier.getText()));
								variable.setExtensible(new AIsExtensible(integer));
							}
						}
				}
		}

		/**
		 * These empty handlers keep the walk out of the other variable sections and the code section,
		 * so only input variables are changed.
		 */
		public void caseAOutputVariables(AOutputVariables variables) {
		}

		public void caseAIOVariables(AIOVariables variables) {
		}

		public void caseATempVariables(ATempVariables variables) {
		}

		public void caseAGlobalVariables(AGlobalVariables variables) {
		}

		public void caseAExternalVariables(AExternalVariables variables) {
		}

		public void caseACodeSection(ACodeSection section) {
		}
	}

	/**
	 * Collects the code section of the first function block, program or function reached.
	 * getCodeSection returns null if none was visited.
	 */
	static class CodeSectionGetter extends DepthFirstAdapter {
		PSection _section = null;

		CodeSectionGetter(LibraryManager manager) {
		}

		public PSection getCodeSection() {
			return this._section;
		}

		public void caseAFunctionblockPou(AFunctionblockPou pou) {
			this._section = pou.getCodeSection();
			// _stopVisiting is raised so that a later POU in the tree cannot overwrite _section.
			this._stopVisiting = true;
		}

		public void caseAProgramPou(AProgramPou pou) {
			this._section = pou.getCodeSection();
			this._stopVisiting = true;
		}

		public void caseAFunctionElem(AFunctionElem elem) {
			this._section = elem.getCodeSection();
			this._stopVisiting = true;
		}

		/**
		 * Global declarations and type elements hold no code section, so they are not entered.
		 */
		public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem elem) {
		}

		public void caseATypesElem(ATypesElem elem) {
		}
	}

	/**
	 * Installs _section into the first function block, program or function reached. This matches the
	 * getter, which stops at the same kind of first POU.
	 */
	static class CodeSectionSetter extends DepthFirstAdapter {
		final PSection _section;

		public CodeSectionSetter(LibraryManager manager, PSection section) {
			this._section = section;
		}

		public void caseAFunctionblockPou(AFunctionblockPou pou) {
			pou.setCodeSection(this._section);
			// Raised after the first replacement, so later POUs keep their own sections.
			this._stopVisiting = true;
		}

		public void caseAProgramPou(AProgramPou pou) {
			pou.setCodeSection(this._section);
			this._stopVisiting = true;
		}

		public void caseAFunctionElem(AFunctionElem elem) {
			elem.setCodeSection(this._section);
			this._stopVisiting = true;
		}

		public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem elem) {
		}

		public void caseATypesElem(ATypesElem elem) {
		}
	}
}
