package com.dravera.pas.pmulti.pmultiModel.util;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.types.util.MultiDDTState;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Helpers for the struct, array and DDT (user defined) data types of block interfaces.
 * Predefined structs (ST_..., FS_...) are known by name; DDTs are looked up in the project
 * through its {@link TypesController}.
 */
public final class StructUtils {

  private static final String ARRAY = "ARRAY"; //$NON-NLS-1$
  private static final String ARRAY_OF = " OF "; //$NON-NLS-1$
  private static final String SAFE = "SAFE"; //$NON-NLS-1$
  private static final String SPLITTER = "_SPLITTER"; //$NON-NLS-1$
  private static final String MERGER = "_MERGER"; //$NON-NLS-1$

  private StructUtils() {
  }

  /** @return true if the type string is an array: "ARRAY [l..u] OF T". */
  public static boolean isArray(String type) {
    return type != null && type.trim().toUpperCase().startsWith(ARRAY);
  }

  public static boolean isArray(AIfaceDataType type) {
    return type instanceof IfaceDataTypeArray;
  }

  /** @return true for the names of the predefined structs (ST_I_DI, FS_O_DO, ...). */
  public static boolean isStruct(String type) {
    return type != null && DatatypeUtilities.isPredefinedStructTypeName(type);
  }

  public static boolean isStruct(AIfaceDataType type) {
    return type instanceof IfaceDataTypeUserDefined && isStruct(((IfaceDataTypeUserDefined)type).getName());
  }

  /** Fail-safe predefined structs are safe; the standard ones are not. */
  public static boolean isStructSafe(String type) {
    return isStruct(type) && DatatypeUtilities.isFailsafeStructTypeName(type);
  }

  /** @return true for a user defined type that is neither an array nor a predefined struct. */
  public static boolean isDDT(String type) {
    if (type == null || type.trim().isEmpty() || isArray(type) || isStruct(type)) {
      return false;
    }
    return isDDT(DatatypeUtilities.getDatatypeForString(type.trim()));
  }

  public static boolean isDDT(AIfaceDataType type) {
    return type instanceof IfaceDataTypeUserDefined && !isStruct(type);
  }

  /** @return true for a DDT whose definition is a struct (it holds no contained array type). */
  public static boolean isDDTOfTypeStruct(AIfaceDataType type) {
    return isDDT(type) && !DatatypeUtilities.isDDTOfTypeArray(type);
  }

  /** @return true for an anonymous array (ARRAY [..] OF T) or a DDT of type array. */
  public static boolean isAnonymousOrDDTArray(AIfaceDataType type) {
    return isArray(type) || DatatypeUtilities.isDDTOfTypeArray(type);
  }

  /** A DDT is safe when all its sub elements are. */
  public static boolean isDDTSafe(EObject context, String type) {
    DDTDefinition definition = getDDTDefinition(context, type);
    if (definition == null || definition.getSubElements().isEmpty()) {
      return false;
    }
    for (DDTSubElement element : definition.getSubElements()) {
      if (!isDataTypeSafe(context, element.getDataType())) {
        return false;
      }
    }
    return true;
  }

  /**
   * @return true if the type is a SAFE elementary type, a fail-safe struct, a safe DDT or an
   *         array of a safe type.
   */
  public static boolean isDataTypeSafe(EObject context, String type) {
    if (type == null) {
      return false;
    }
    String t = type.trim();
    if (isArray(t)) {
      int of = t.toUpperCase().lastIndexOf(ARRAY_OF);
      return of >= 0 && isDataTypeSafe(context, t.substring(of + ARRAY_OF.length()));
    }
    if (t.toUpperCase().startsWith(SAFE)) {
      return true;
    }
    if (isStruct(t)) {
      return isStructSafe(t);
    }
    return isDDT(t) && isDDTSafe(context, t);
  }

  public static boolean isDataTypeSafe(IPasProject project, String type) {
    return isDataTypeSafe(project == null ? null : project.getModel(), type);
  }

  public static Safetytype getSafetyType(EObject context, String type) {
    return isDataTypeSafe(context, type) ? Safetytype.SAFE : Safetytype.STANDARD;
  }

  /**
   * @return the data type for the string; arrays get their element type and bounds, a DDT of
   *         type array its contained element type.
   */
  public static AIfaceDataType getDatatypeForString(EObject context, String type) {
    String t = type == null ? "" : type.trim(); //$NON-NLS-1$
    if (isArray(t)) {
      IfaceDataTypeArray array = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
      int open = t.indexOf('[');
      int close = t.indexOf(']');
      int of = t.toUpperCase().indexOf(ARRAY_OF);
      if (open >= 0 && close > open) {
        for (String range : t.substring(open + 1, close).split(",")) { //$NON-NLS-1$
          array.getArraySize().add("[" + range.trim() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
      if (of >= 0) {
        array.setArrayType(getDatatypeForString(context, t.substring(of + ARRAY_OF.length())));
      }
      array.setSafe(isDataTypeSafe(context, t));
      return array;
    }
    AIfaceDataType datatype = DatatypeUtilities.getDatatypeForString(t);
    if (isDDT(datatype)) {
      DDTDefinition definition = getDDTDefinition(context, t);
      if (definition != null && definition.getDdtType() == DDTType.ARRAY && !definition.getSubElements().isEmpty()) {
        ((IfaceDataTypeUserDefined)datatype).getContainedTypes().add(
            getDatatypeForString(context, definition.getSubElements().get(0).getDataType()));
      }
    }
    if (t.toUpperCase().startsWith(SAFE) || (isDDT(datatype) && isDDTSafe(context, t))) {
      datatype.setSafe(true);
    }
    return datatype;
  }

  /** @return the type string of the data type: the detailed form for arrays, the name for user defined types. */
  public static String getTypeString(AIfaceDataType type) {
    if (type instanceof IfaceDataTypeArray) {
      return DatatypeUtilities.getDetailedArrayTypeString((IfaceDataTypeArray)type);
    }
    if (type instanceof IfaceDataTypeUserDefined) {
      return ((IfaceDataTypeUserDefined)type).getName();
    }
    return DatatypeUtilities.getStringForDatatype(type);
  }

  /**
   * @return the type string an interface of this data type shows: as {@link #getTypeString},
   *         without a SAFE prefix (an interface holds its safety apart).
   */
  public static String getInterfaceTypeString(AIfaceDataType type) {
    return type == null ? null : getTypeString(type);
  }

  /** @return "ARRAY [lower..upper] OF type". */
  public static String getArrayString(String type, int lower, int upper, boolean safe) {
    String element = type;
    if (safe && element != null && !element.toUpperCase().startsWith(SAFE)) {
      element = SAFE + element;
    }
    return ARRAY + " [" + lower + ".." + upper + "]" + ARRAY_OF + element; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /** The splitter type FS_I_ABS_SSI_SPLITTER splits the struct FS_I_ABS_SSI; null for another name. */
  public static String getStructFromSplitterType(String libraryTypeName) {
    return stripSuffix(libraryTypeName, SPLITTER);
  }

  /** The merger type FS_O_DO_MERGER merges into the struct FS_O_DO; null for another name. */
  public static String getStructFromMergerType(String libraryTypeName) {
    return stripSuffix(libraryTypeName, MERGER);
  }

  /**
   * The names of the array members of the struct or DDT type (its definition in the active
   * project), in declaration order; empty when it has none or is unknown.
   */
  public static List<String> getArraySubElements(String type) {
    List<String> names = new ArrayList<String>();
    IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    TypesController controller = project == null ? null : TypesController.getInstance(project.getEclipseProject());
    DDTDefinition definition = controller == null ? null : controller.getDDTDefinition(type);
    if (definition != null) {
      for (DDTSubElement element : definition.getSubElements()) {
        if (isArray(element.getDataType())) {
          names.add(element.getName());
        }
      }
    }
    return names;
  }

  /** The splitter type of the struct: FS_I_ABS_SSI gives FS_I_ABS_SSI_SPLITTER. */
  public static String getSplitterForStructType(String structType) {
    return structType + SPLITTER;
  }

  /** The merger type of the struct: FS_O_DO gives FS_O_DO_MERGER. */
  public static String getMergerForStructType(String structType) {
    return structType + MERGER;
  }

  /** Whether the DDT of the type is missing from the project of the context or has errors. */
  public static boolean isDDTInError(EObject context, AIfaceDataType type) {
    return getDDTState(context, type) != MultiDDTState.OK;
  }

  public static boolean isDDTMissing(EObject context, AIfaceDataType type) {
    return getDDTState(context, type) == MultiDDTState.MISSING;
  }

  public static boolean isDDTExistingWithErrors(EObject context, AIfaceDataType type) {
    return getDDTState(context, type) == MultiDDTState.HAS_ERRORS;
  }

  private static MultiDDTState getDDTState(EObject context, AIfaceDataType type) {
    TypesController controller = TypesController.getInstance(context);
    if (controller == null || type == null) {
      return MultiDDTState.MISSING;
    }
    return controller.getDDTState(DatatypeUtilities.getStringForDatatype(type));
  }

  /** @return the names of the predefined structs, in the order DatatypeUtilities lists them. */
  public static List<String> getAllPredefinedStructs() {
    return new ArrayList<String>(java.util.Arrays.asList(DatatypeUtilities.ST_I_DI, DatatypeUtilities.ST_O_DO,
        DatatypeUtilities.ST_I_AI, DatatypeUtilities.ST_O_AO, DatatypeUtilities.ST_I_INC, DatatypeUtilities.ST_O_INC,
        DatatypeUtilities.ST_I_ABS_SSI, DatatypeUtilities.ST_I_SER, DatatypeUtilities.ST_O_SER, DatatypeUtilities.FS_O_DO,
        DatatypeUtilities.ST_I_THERMO, DatatypeUtilities.FS_I_DI, DatatypeUtilities.FS_I_AI, DatatypeUtilities.FS_I_INC,
        DatatypeUtilities.FS_O_INC, DatatypeUtilities.FS_I_ABS_SSI, DatatypeUtilities.FS_I_PVM_MEASUREMENT,
        DatatypeUtilities.FS_O_PVM, DatatypeUtilities.ST_O_INC_24V, DatatypeUtilities.FS_I_FCU, DatatypeUtilities.FS_O_FCU,
        DatatypeUtilities.FS_I_FAU_FAST_SHUTDOWN_TRIGGERED, DatatypeUtilities.FS_I_FAU_SENSOR_INFO,
        DatatypeUtilities.FS_I_FAU_SENSOR_STATE, DatatypeUtilities.FS_I_FAU_SIGNALS,
        DatatypeUtilities.FS_I_FAU_PROTECTION_FIELD_SIZE, DatatypeUtilities.FS_O_FAU));
  }

  /** @return the input structs (ST_I_..., FS_I_...): the ones an IO datatype splitter splits. */
  public static List<String> getStructElementsForSplitter() {
    return getPredefinedStructs("_I_"); //$NON-NLS-1$
  }

  /** @return the output structs (ST_O_..., FS_O_...): the ones an IO datatype merger builds. */
  public static List<String> getStructElementsForMerger() {
    return getPredefinedStructs("_O_"); //$NON-NLS-1$
  }

  private static List<String> getPredefinedStructs(String direction) {
    List<String> structs = new ArrayList<String>();
    for (String struct : getAllPredefinedStructs()) {
      if (struct.contains(direction)) {
        structs.add(struct);
      }
    }
    return structs;
  }

  /** @return "ARRAY [l..u] OF type" for the bounds given with their brackets ("[l..u]"). */
  public static String getArrayStringFormat(String type, String arraySize) {
    return ARRAY + " " + arraySize + ARRAY_OF + type; //$NON-NLS-1$
  }

  /** Drops the sub interfaces of a struct, array or DDT typed interface. */
  public static void removeSubInterfaces(BlockInterface blockInterface) {
    blockInterface.getSubInterfaces().clear();
  }

  /**
   * Whether the variable is mapped (connected by a mapping of its project); with checkChildren,
   * also when one of its sub variables, at any depth, is.
   */
  public static boolean isMapped(IMAbstractVariable variable, boolean checkChildren) {
    IPasProject project = variable == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(variable);
    if (project == null) {
      return false;
    }
    if (MapperFactory.getMapper(project).isInternallyMapped(variable.getLink())) {
      return true;
    }
    if (checkChildren) {
      for (IMAbstractVariable subVariable : variable.getSubVariables()) {
        if (isMapped(subVariable, true)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Whether the variable or any element below it (array elements included) is mapped. */
  public static boolean isMappedAtAnyLevel(MultiDomainObject variable) {
    return isMapped(variable, false) || !getMappedChildren(variable).isEmpty();
  }

  /** @return the links below the variable's link (sub variables, array elements) that a mapping connects. */
  public static Set<Link> getMappedChildren(MultiDomainObject variable) {
    Set<Link> children = new LinkedHashSet<Link>();
    IPasProject project = variable == null ? null : variable.getPasProject();
    Link parent = variable == null ? null : variable.getLink();
    if (project == null || parent == null) {
      return children;
    }
    for (IMapping mapping : MapperFactory.getMapper(project).getMappings().getMappings()) {
      for (Link link : new Link[] { mapping.getOne(), mapping.getTwo() }) {
        if (link != null && !link.equals(parent) && link.startsWith(parent)) {
          children.add(link);
        }
      }
    }
    return children;
  }

  private static String stripSuffix(String name, String suffix) {
    if (name != null && name.toUpperCase().endsWith(suffix)) {
      return name.substring(0, name.length() - suffix.length());
    }
    return null;
  }

  /** Adds the sub interfaces of a struct or DDT typed interface. */
  public static void addSubInterfaces(BlockInterface blockInterface) {
    TypesController controller = TypesController.getInstance(blockInterface);
    if (controller == null || blockInterface.getType() == null) {
      return;
    }
    String type = blockInterface.getType();
    if (isStruct(type)) {
      controller.getStructInterfaceFactory().addSubInterfaces(blockInterface, type);
    }
    else if (isDDT(type)) {
      controller.getDDTFactory().addSubElements(blockInterface, type);
    }
  }

  /**
   * Creates the sub interface instances of a block interface instance whose data type now has
   * sub interfaces (a struct or DDT), once it sits in a block instance and has none yet.
   */
  public static void addSubVariableInstances(BlockInterfaceInstance instance) {
    BlockInterface type = instance.getBlockInterface();
    if (type == null || !(instance.eContainer() instanceof BlockInstance)
        || !instance.getSubInterfaceInstances().isEmpty() || type.getSubInterfaces().isEmpty()) {
      return;
    }
    BlockInstanceUtils.createBlockInterfaceSubInstances((BlockInstance)instance.eContainer(), type, instance, null);
  }

  /**
   * @return true if a DDT of the given type definitions is used by an interface on a page of a
   *         component block type.
   */
  public static boolean isDDTUsedInMultiCBs(PBaseObject typeDefinitions) {
    if (!(typeDefinitions instanceof ProgramImpl)) {
      return false;
    }
    Project project = typeDefinitions.getProject();
    Link link = ((ProgramImpl)typeDefinitions).getLink();
    for (POU ddt : MultiModelUtils.getInterfaceDDTsInDependentMultiPages(MultiModelUtils.getCBTypePages(project), project)) {
      if (ddt == typeDefinitions || (link != null && link.equals(ddt.getLink()))) {
        return true;
      }
    }
    return false;
  }

  private static DDTDefinition getDDTDefinition(EObject context, String type) {
    if (context == null || !isDDT(type)) {
      return null;
    }
    TypesController controller = TypesController.getInstance(context);
    return controller == null ? null : controller.getDDTDefinition(type);
  }
}
