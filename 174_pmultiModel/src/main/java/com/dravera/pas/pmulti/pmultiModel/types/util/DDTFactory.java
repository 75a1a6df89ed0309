package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.dataservices.internal.IEC1131ServicesUtilities;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarDDTTransferObject;
import com.dravera.pas.iec1131.logic.logicaladdr.LibraryResolverAstCreator;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.resources.IProject;

/**
 * Represents the factory of DDTs. Holds all DDT instances.
 */
public class DDTFactory extends AbstractTypeFactory {

	/**
	 * Creates an instance of DDTFactory.
	 * 
	 * @param project
	 */
	public DDTFactory(IProject project) {
		_project = project;
		_ddtDefinitionMap = new HashMap<>();
		_ddtErrorMap = new HashMap<>();
		// The facade belongs to the PAS project that has the same name as the Eclipse project, and
		// it is resolved once here.
		_iec1131Facade = IEC1131MultiFacade.getInstance(PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName()));
	}

	/**
	 * Returns the list of all DDT links defined in the project.
	 * 
	 * @return The list of DDT links defined in the project.
	 */
	Collection<Link> getAllDDTsDefinedInProject() {
		return _iec1131Facade.getAllDDTs();
	}

	/**
	 * Returns the DDT definition for a DDT name.
	 * 
	 * @param ddtName
	 *            The name of the DDT, whos definition shall be retrieved.
	 * @return The DDT definition.
	 */
	DDTDefinition getDDTDefinition(String ddtName) {
		return getDDTDefinition(_iec1131Facade.create1131DDTLinkFromDDTName(ddtName));
	}

	/**
	 * Returns the DDT definition for a DDT link.
	 * 
	 * @param ddtLink
	 *            The link of the DDT, whos definition shall be retrieved
	 * @return The DDT definition.
	 */
	private DDTDefinition getDDTDefinition(Link ddtLink) {
		DDTDefinition result = null;
		if (_ddtDefinitionMap.containsKey(ddtLink)) {
			result = _ddtDefinitionMap.get(ddtLink);
		}
		// A cached definition is reused only until it is marked edited. A missing or edited entry
		// is rebuilt, and its error set is dropped along with it so the two maps stay in step. A
		// null result is never cached, so a missing DDT is looked up again on every call.
		if (result == null || result.isEdited()) {
			_ddtDefinitionMap.remove(ddtLink);
			_ddtErrorMap.remove(ddtLink);
			result = createDDTDefinition(ddtLink);
			if (result != null) {
				_ddtDefinitionMap.put(ddtLink, result);
			}
		}
		return result;
	}

	/**
	 * Returns the DDT state for a DDT name.
	 * 
	 * @param ddtName
	 *            The name of the DDT, whos state shall be retrieved.
	 * @return The DDT state.
	 */
	MultiDDTState getDDTState(String ddtName) {
		DDTDefinition ddt = getDDTDefinition(ddtName);
		if (ddt == null) {
			return MultiDDTState.MISSING;
		}
		Set<MultTransferObject.iec1131MultiErrorCode> errors = getDDTErrorCodes(ddtName);
		if (errors != null && !errors.isEmpty()) {
			return MultiDDTState.HAS_ERRORS;
		}
		return MultiDDTState.OK;
	}

	/**
	 * Returns the DDT errors for a DDT name.
	 * 
	 * @param ddtName
	 *            The name of the DDT, whos errors shall be retrieved.
	 * @return The DDT errors.
	 */
	private Set<MultTransferObject.iec1131MultiErrorCode> getDDTErrorCodes(String ddtName) {
		return _ddtErrorMap.get(_iec1131Facade.create1131DDTLinkFromDDTName(ddtName));
	}

	/**
	 * Creates the DDT definition for a DDT link.
	 * 
	 * @param ddtLink
	 *            The DDT link.
	 * @return The DDT definition for the DDT link.
	 */
	private DDTDefinition createDDTDefinition(Link ddtLink) {

		DDTDefinition ddtDefinition = null;
		MultiVarDDTTransferObject transferObject = _iec1131Facade.getDDT(ddtLink, false);

		// The definition is named after the link type, but the library fallback below looks the
		// DDT up by the link instance.
		String ddtName = ddtLink.getType();
		if (Objects.nonNull(transferObject)) {
			if (isTransferObjectParsable(transferObject)) {
				ddtDefinition = createDDTDefinition(ddtName, getDDTType(transferObject.getType()),
						transferObject.getDDTContents());
			}

			// Errors are recorded whenever a transfer object exists, even if it was not parsable.
			// getDDTState reports HAS_ERRORS from this set. The set is copied into a new HashSet,
			// so later changes to the transfer object's status do not reach it.
			_ddtErrorMap.put(ddtLink, new HashSet<>(transferObject.getStatus()));
		}

		// This fallback runs when no transfer object came back or it was not parsable. Nothing is
		// added to the error map on this path, so a definition built from the library AST counts
		// as OK.
		if (Objects.isNull(ddtDefinition)) {
			// if the multi creation of definition has failed, we try to create
			// the definition from the library AST of the ddt
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName());

			LibraryResolverAstCreator libraryResolverAstCreator = new LibraryResolverAstCreator(pasProject,
					ddtLink.getInstance());
			AstController tempAstCntrl = libraryResolverAstCreator.getAstController();
			PElem elem = tempAstCntrl.getLibElemByName(ddtLink.getInstance());
			if (Objects.nonNull(elem)) {
				NamedPouGetter npg = new NamedPouGetter(ddtLink.getInstance());
				elem.apply(npg);
				TextNode textNode = npg.getNamedDDT();
				if (textNode != null) {
					Map<String, IITNode> contents = Utilities.getStructElemContents(tempAstCntrl,
							ddtLink.getInstance(), false);
					ddtDefinition = createDDTDefinition(ddtName, getDDTType(textNode), contents);
				}
			}
		}
		return ddtDefinition;
	}

	/**
	 * Creates the DDT definition for a DDT name.
	 * 
	 * @param name
	 *            The name of the DDT, whos definition shall be retrieved.
	 * @param type
	 *            The type of the DDT
	 * @param contents
	 *            The contents of the DDT.
	 * @return The DDT definition for the DDT link.
	 */
	private DDTDefinition createDDTDefinition(String name, DDTType type, Map<String, IITNode> contents) {
		DDTDefinition ddtDefinition;
		ddtDefinition = PmultiFactory.eINSTANCE.createDDTDefinition();
		ddtDefinition.setEdited(false);
		ddtDefinition.setName(name);
		ddtDefinition.setDdtType(type);

		// Each subelement's name comes from the node's getNodeName, not from the map key.
		for (String subElement : contents.keySet()) {
			IITNode subElementNode = contents.get(subElement);
			DDTSubElement ddtSubElement = PmultiFactory.eINSTANCE.createDDTSubElement();
			ddtSubElement.setName(subElementNode.getNodeName());
			ddtSubElement.setDataType(subElementNode.getDataType());

			// A subelement with AST errors is still added. It is only flagged as in error.
			if (IEC1131ServicesUtilities.hasErrors(subElementNode.getASTNode())) {
				ddtSubElement.setInError(true);
			}
			ddtDefinition.getSubElements().add(ddtSubElement);
		}
		return ddtDefinition;
	}

	/**
	 * Converts the DDT type <tt>MultiVarDDTTransferObject.DDTType</tt> to
	 * <tt>DDTType</tt>.
	 * 
	 * @param type
	 *            The DDT type to convert
	 * @return The DDTType.
	 */
	private DDTType getDDTType(MultiVarDDTTransferObject.DDTType type) {
		// Every value other than ARRAY, including STRUCT, maps to STRUCT.
		switch (type) {
		case ARRAY:
			return DDTType.ARRAY;
		case STRUCT:
		default:
			return DDTType.STRUCT;
		}
	}

	/**
	 * Converts the type of an text node to
	 * <tt>DDTType</tt>.
	 * 
	 * @param textNode
	 *            The text node to evaluate
	 * @return The DDTType.
	 */
	private DDTType getDDTType(TextNode textNode) {
		DDTType type;
		if (textNode instanceof AArrayType) {
			type = DDTType.ARRAY;
		} else {
			type = DDTType.STRUCT;
		}
		return type;
	}

	/**
	 * Checks if the transferObject can be parsed.
	 * 
	 * @param transferObject
	 *            The transfer object to check.
	 * @return True if parsable, else false.
	 */
	private boolean isTransferObjectParsable(MultiVarDDTTransferObject transferObject) {
		// Do not parse if there is the one single error of
		// UNRECOVERABLE_SYNTAX_ERROR.
		if (transferObject.getStatus().size() == 1 && transferObject.getStatus()
				.contains(MultTransferObject.iec1131MultiErrorCode.UNRECOVERABLE_SYNTAX_ERROR)) {
			// Parsing is skipped only when UNRECOVERABLE_SYNTAX_ERROR is the single status. If
			// that code appears together with any other code, parsing is still attempted.
			return false;
		}
		return true;

	}

	/**
	 * Fills the sub elements of an interface with the according DDT elements.
	 * 
	 * @param parentInterface
	 *            The interface to fill with sub elements.
	 * @param type
	 *            The DDT type to scan.
	 */
	public void addSubElements(BlockInterface parentInterface, String type) {
		if (parentInterface == null || type == null) {
			return;
		}
		// Children and contained types are cleared before the lookup. A DDT that is missing
		// therefore leaves the interface empty rather than holding stale entries.
		parentInterface.getSubVariables().clear();
		parentInterface.getSubInterfaces().clear();
		// Precondition: the parent's datatype must be an IfaceDataTypeUserDefined, otherwise this
		// cast throws ClassCastException.
		IfaceDataTypeUserDefined parentType = (IfaceDataTypeUserDefined) parentInterface.getDatatype();
		parentType.getContainedTypes().clear();
		DDTDefinition definition = getDDTDefinition(type);
		if (definition == null) {
			return; // still missing
		}
		// For a struct, each element gets its own sub interface with the parent's direction. Only
		// an InputInterface parent gives input children; any other parent gives output children.
		// The same object goes into both subVariables and subInterfaces.
		if (definition.getDdtType() != DDTType.ARRAY) {
			for (DDTSubElement subElement : definition.getSubElements()) {
				String subElementName = subElement.getName();
				String dataType = subElement.getDataType();

				BlockInterface subInterface = null;
				if (parentInterface instanceof InputInterface) {
					subInterface = PmultiFactory.eINSTANCE.createInputInterface();

				} else {
					subInterface = PmultiFactory.eINSTANCE.createOutputInterface();
				}
				subInterface.setAspectID(parentInterface.getAspectID());
				subInterface.setCategory(parentInterface.getCategory());
				AIfaceDataType aIfaceDataType = StructUtils.getDatatypeForString(parentInterface, dataType);
				String typeValue = StructUtils.getTypeString(aIfaceDataType);
				subInterface.setType(typeValue);
				subInterface.setDatatype(aIfaceDataType);
				subInterface.setName(subElementName);
				if (StructUtils.isDataTypeSafe(parentInterface, dataType)) {
					subInterface.setSafetytype(Safetytype.SAFE);
				} else {
					subInterface.setSafetytype(Safetytype.STANDARD);
				}
				subInterface.setInterfaceName(subElementName);
				subInterface.setDisplayName(subElementName);
				// The element name serves as the interface name, the display name and the link
				// address.
				subInterface.setLinkAddress(subElementName);
				subInterface.setBlock(parentInterface.getBlock());
				parentInterface.getSubVariables().add(subInterface);
				parentInterface.getSubInterfaces().add(subInterface);
			}
		} else {
			// For an array, only the element type is recorded, and it is taken from the first
			// subelement. An array definition with no subelements throws IndexOutOfBoundsException
			// here.
			AIfaceDataType datatype = StructUtils.getDatatypeForString(parentInterface, definition.getSubElements().get(0).getDataType());
			parentType.getContainedTypes().add(datatype);
		}
	}

	/**
	 * Checks if a data type is a DDT.
	 * 
	 * @param typeName
	 *            The data type.
	 * @return True if the data type is a DDT, else false.
	 */
	public boolean isDDT(String typeName) {
		for (Link link : getAllDDTsDefinedInProject()) {
			// The match ignores case and runs against the facade's full DDT list on every call.
			if (link.getType().equalsIgnoreCase(typeName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the state of the DDT to "edited".
	 * 
	 * @param ddtName
	 *            The DDT name to set as edited.
	 */
	void setDDTEdited(String ddtName) {
		// This lookup may first build or rebuild the definition. The flag set below forces the
		// next lookup to rebuild it again.
		DDTDefinition definition = getDDTDefinition(ddtName);
		if (definition != null) {
			definition.setEdited(true);
		}
	}

	/**
	 * Returns a sub variable of a DDT.
	 * 
	 * @param parentMdo
	 *            The parent MDO of the variable that contains sub elements.
	 * @param name
	 *            The name of the sub element.
	 * @return The sub variable.
	 */
	public MultiDomainObject getSubVar(MultiDomainObject parentMdo, String name) {
		// The definition is found by the type of the parent's link. getSubVars instead uses the
		// name of the parent's datatype.
		DDTDefinition ddtDefinition = getDDTDefinition(parentMdo.getLink().getType());
		if (ddtDefinition != null) {
			// On arrays, it never has sub elements
			if (ddtDefinition.getDdtType() == DDTType.STRUCT) {
				// If this subelement is null, createDDTSubVariable returns null, so the caller
				// gets null.
				DDTSubElement ddtSubElement = ddtDefinition.getSubElement(name);
				return createDDTSubVariable(parentMdo, ddtSubElement);
			}
		}
		return null;
	}

	/**
	 * Creates a DDT sub variable
	 * 
	 * @param parentMdo
	 *            The parent MDO of the variable that contains sub elements.
	 * @param ddtSubElement
	 *            The DDT sub element.
	 * @return The sub variable.
	 */

	private MultiDomainObject createDDTSubVariable(MultiDomainObject parentMdo, DDTSubElement ddtSubElement) {
		MultiDomainObject subElement = null;
		if (ddtSubElement != null) {
			String ddtElementName = ddtSubElement.getName();
			AIfaceDataType aDataType = StructUtils.getDatatypeForString(parentMdo, ddtSubElement.getDataType());
			String stringForDatatypeLink = null;
			// Array-typed elements go into the link as the link form built by DatatypeUtilities.
			// All other types go in as the raw datatype string.
			if(aDataType instanceof IfaceDataTypeArray) {
				stringForDatatypeLink = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray)aDataType);
			} else {
				stringForDatatypeLink = ddtSubElement.getDataType();
			}
			// The design-time link carries the element's type string, while the runtime link
			// carries only the element name with a null type.
			Link ddtSubLink = new LinkBuilder().add(parentMdo.getLink())
					.add(new Link(ddtElementName, stringForDatatypeLink)).toLink();
			Link ddtElementRuntimeLink = new LinkBuilder().add(parentMdo.getRuntimeLink())
					.add(new Link(ddtElementName, null)).toLink();
			subElement = new MultiDomainObject(ddtSubLink, parentMdo.getPasProject(), parentMdo.getContainingPage(),
					parentMdo.getBlock());
			subElement.setDisplayName(ddtElementName);
			subElement.setVariableParent(parentMdo);
			subElement.setRuntimeLink(ddtElementRuntimeLink);
			subElement.setDatatype(StructUtils.getDatatypeForString(parentMdo, ddtSubElement.getDataType()));
			if (StructUtils.isDataTypeSafe(parentMdo, ddtSubElement.getDataType())) {
				subElement.setSafetytype(Safetytype.SAFE);
			} else {
				subElement.setSafetytype(Safetytype.STANDARD);
			}
			subElement.setInput(parentMdo.isInput());
			subElement.setOutput(parentMdo.isOutput());
			// The interface name is the parent's interface name joined with the element name. For
			// example, "Motor" and "Speed" give "Motor.Speed".
			subElement.setInterfaceName(parentMdo.getInterfaceName() + DOT + ddtElementName);
		}
		return subElement;
	}

	/**
	 * Retrieves the list of sub variable of a variable.
	 * 
	 * @param parentMdo
	 *            The parent MDO of the variable that contains sub variables.
	 * 
	 * @return The list of sub variables.
	 */
	public List<IMAbstractVariable> getSubVars(MultiDomainObject parentMdo) {
		List<IMAbstractVariable> subElements = new ArrayList<>();
		// For datatypes that are not user-defined, the lookup below runs with an empty name, and
		// its result is used only if it is non-null.
		String stringDataType = "";
		AIfaceDataType dataType = parentMdo.getDatatype();
		if (dataType instanceof IfaceDataTypeUserDefined) {
			IfaceDataTypeUserDefined userDataType = (IfaceDataTypeUserDefined) dataType;
			stringDataType = userDataType.getName();
		}
		DDTDefinition ddtDefinition = getDDTDefinition(stringDataType);
		if (ddtDefinition != null) {
			// On arrays, it never has sub elements
			if (ddtDefinition.getDdtType() == DDTType.STRUCT) {
				for (DDTSubElement ddtSubElement : ddtDefinition.getSubElements()) {
					subElements.add(createDDTSubVariable(parentMdo, ddtSubElement));
				}
				return subElements;
			}
		}
		// Arrays and missing definitions give an empty list, never null.
		return subElements;
	}

	private IProject _project;
	private Map<Link, DDTDefinition> _ddtDefinitionMap;
	private Map<Link, Set<MultTransferObject.iec1131MultiErrorCode>> _ddtErrorMap;
	private IEC1131MultiFacade _iec1131Facade;
	private final String DOT = ".";
}
