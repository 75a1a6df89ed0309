package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.updaters.TypesUpdater;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The block types of one project: looks types up through the {@link TypesFactory}, applies
 * interface changes through the {@link TypesUpdater} and finds the blocks using a type.
 * One instance per project.
 */
public class TypesController {

  private static final Map<IProject, TypesController> INSTANCES = new HashMap<IProject, TypesController>();

  private final IProject _project;
  private final TypesFactory _typesFactory;
  private final TypesUpdater _typesUpdater = new TypesUpdater();
  private final StructInterfaceFactory _structInterfaceFactory = new StructInterfaceFactory(this);
  private DDTFactory _ddtFactory;

  private TypesController(IProject project) {
    _project = project;
    _typesFactory = new TypesFactory(project);
  }

  /** @return the controller of the project, created on first use; null without a project. */
  public static synchronized TypesController getInstance(IProject project) {
    if (project == null) {
      return null;
    }
    TypesController controller = INSTANCES.get(project);
    if (controller == null) {
      controller = new TypesController(project);
      INSTANCES.put(project, controller);
    }
    return controller;
  }

  /** Forgets the controller of the project (the project is closed or deleted). */
  public static synchronized void removeFromMap(IProject project) {
    INSTANCES.remove(project);
  }

  /** @return the controller of the project holding the model object; null if it is in none. */
  public static TypesController getInstance(EObject object) {
    if (object == null) {
      return null;
    }
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(object);
    return pasProject == null ? null : getInstance(pasProject.getEclipseProject());
  }

  public TypesFactory getTypesFactory() {
    return _typesFactory;
  }

  public synchronized DDTFactory getDDTFactory() {
    if (_ddtFactory == null) {
      _ddtFactory = new DDTFactory(_project);
    }
    return _ddtFactory;
  }

  public StructInterfaceFactory getStructInterfaceFactory() {
    return _structInterfaceFactory;
  }

  public DDTDefinition getDDTDefinition(String ddtName) {
    return getDDTFactory().getDDTDefinition(ddtName);
  }

  public BlockType getTypeFromName(String category, String name) {
    return _typesFactory.getTypeFromName(category, name);
  }

  public BlockType getTypeFromId(String category, String id) {
    return _typesFactory.getTypeFromId(category, id);
  }

  /** @return the names of the generic library blocks (library function blocks used as multi blocks). */
  public Set<String> getGenericLibraryBlocks() {
    return _typesFactory.getGenericLibraryBlocks();
  }

  /** @return whether the DDT is missing, has errors or is OK. */
  public MultiDDTState getDDTState(String ddtName) {
    return getDDTFactory().getDDTState(ddtName);
  }

  public boolean isTypeinError(IEC1131BlockType type) {
    return _typesFactory.isTypeinError(type);
  }

  public boolean typeHasErrorState(IEC1131BlockType type, MultTransferObject.iec1131MultiErrorCode errorCode) {
    return _typesFactory.typeHasErrorState(type, errorCode);
  }

  /** @return the names of the Pilz library blocks (the sensor blocks). */
  public Set<String> getPilzLibraryBlocks() {
    return _typesFactory.getPilzLibraryBlocks();
  }

  /** @return the names of the interfaces the user may show or hide on the block, in the order shown. */
  public Set<String> getSelectableInterfaces(AbstractBlock block) {
    return new TypesSelectableInterfaceProvider().getSelectableInterfaces(block);
  }

  public boolean isDDT(String typeName) {
    return getDDTFactory().isDDT(typeName);
  }

  /** @return the links of the DDTs defined in the project. */
  public List<Link> getAllDDTsDefinedInProject() {
    return new ArrayList<Link>(getDDTFactory().getAllDDTsDefinedInProject());
  }

  /** @return the component block types with an interface of the DDT (or of an array of it). */
  public Collection<ComponentBlockType> getComponentBlockTypesUsingDDT(String ddtName) {
    List<ComponentBlockType> types = new ArrayList<ComponentBlockType>();
    for (ComponentBlockType type : getAllComponentBlockTypes()) {
      for (BlockInterface blockInterface : type.getCbTypeInterfaces()) {
        String dataType = blockInterface.getType();
        if (dataType != null && StructUtils.isArray(dataType)) {
          dataType = DatatypeUtilities.getDataTypeFromFullArrayString(dataType);
        }
        if (dataType != null && dataType.equalsIgnoreCase(ddtName)) {
          types.add(type);
          break;
        }
      }
    }
    return types;
  }

  public List<String> getNestedPous(String name) {
    return _typesFactory.getNestedPous(name);
  }

  /** @return the names of the IEC 1131 types the blocks of the project use. */
  public Set<String> getIEC1131TypesUsed() {
    return _typesFactory.getIEC1131TypesMap().keySet();
  }

  public boolean isIEC1131TypeUsed(String name) {
    return _typesFactory.getIEC1131TypesMap().containsKey(name);
  }

  // ---- interface updates, through the updater of the block's kind

  public IStatus updateAttribute(AbstractBlock block, String key, String value) {
    return _typesUpdater.updateAttribute(block, key, value);
  }

  public IStatus updateBlockType(AbstractBlock block, BlockType type) {
    return _typesUpdater.updateBlockType(block, type);
  }

  public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
    return _typesUpdater.updateInputInterfaceType(block, name, dataType);
  }

  public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
    return _typesUpdater.updateOutputInterfaceType(block, name, dataType);
  }

  public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
    return _typesUpdater.updateInputInterfaceSafety(block, name, safetyType);
  }

  public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
    return _typesUpdater.updateOutputInterfaceSafety(block, name, safetyType);
  }

  public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
    return _typesUpdater.updateInputInterfaceVisible(block, name, visible);
  }

  public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety) {
    return _typesUpdater.updateInputInterfaceVisible(block, name, visible, safety);
  }

  public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
    return _typesUpdater.updateOutputInterfaceVisible(block, name, visible);
  }

  public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety) {
    return _typesUpdater.updateOutputInterfaceVisible(block, name, visible, safety);
  }

  public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible) {
    return _typesUpdater.updateDiagnosticInterfaceVisible(block, name, visible);
  }

  public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safety) {
    return _typesUpdater.updateDiagnosticInterfaceVisible(block, name, visible, safety);
  }

  public IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
    return _typesUpdater.updateInputInterfaceNegated(block, name, negated);
  }

  public IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
    return _typesUpdater.updateOutputInterfaceNegated(block, name, negated);
  }

  public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
    return _typesUpdater.updateInputInterfaceCategory(block, name, category);
  }

  public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
    return _typesUpdater.updateOutputInterfaceCategory(block, name, category);
  }

  public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType) {
    return _typesUpdater.updateBlockSafety(block, safetyType);
  }

  public IStatus updateImage(AbstractBlock block, String value) {
    return _typesUpdater.updateImage(block, value);
  }

  public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name, String[] value, boolean isCop) {
    return _typesUpdater.toggleCopstoPapsAndCops(block, name, value, isCop);
  }

  public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] value, boolean isCop) {
    return _typesUpdater.togglePapstoCopsAndPaps(block, name, value, isCop);
  }

  // ---- interface descriptions of a type or a block, by name

  public InterfaceDescription getTypeInput(BlockType type, String name) {
    return type == null ? null : find(type.getInputParams(), name);
  }

  public InterfaceDescription getTypeOutput(BlockType type, String name) {
    return type == null ? null : find(type.getOutputParams(), name);
  }

  public InterfaceDescription getTypeDiagnostic(BlockType type, String name) {
    return type == null ? null : find(type.getDiagnostics(), name);
  }

  public ParameterPoint getTypeParameter(BlockType type, String name) {
    return type == null ? null : find(type.getInputParameterPoints(), name);
  }

  public InterfaceDescription getInput(AbstractBlock block, String name) {
    return find(block.getInputParams(), name);
  }

  public InterfaceDescription getOutput(AbstractBlock block, String name) {
    return find(block.getOutputParams(), name);
  }

  public InterfaceDescription getDiagnostic(AbstractBlock block, String name) {
    return find(block.getDiagnostics(), name);
  }

  public ParameterPoint getParameterPoint(IBlockParams block, String name) {
    return find(block.getInputParameterPoints(), name);
  }

  private static <T extends InterfaceDescription> T find(List<T> descriptions, String name) {
    for (T description : descriptions) {
      if (description.getName() != null && description.getName().equals(name)) {
        return description;
      }
    }
    return null;
  }

  // ---- parameter points

  public void addParameterPointToBlock(AbstractBlock block, Safetytype safetyType, String name, String value, String dataType) {
    _typesFactory.getTypeFactory(block).addParameterPoint(block.getInputParameterPoints(), safetyType, name, value, dataType);
  }

  public IStatus updateParameterPointValue(AbstractBlock block, String name, String value) {
    return _typesUpdater.updateParameterPointValue(block, name, value);
  }

  public void updateParameterPointName(AbstractBlock block, String newName, String oldName) {
    ParameterPoint point = getParameterPoint(block, oldName);
    if (point != null) {
      point.setName(newName);
      point.setLinkAddress(newName);
    }
  }

  // ---- component block types and the blocks using them

  public PasMultiProgram getMultiProgram() {
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName());
    Project model = pasProject == null ? null : pasProject.getModel();
    return model == null ? null : MultiModelUtils.getMultiRoot(model);
  }

  public List<ComponentBlockType> getAllComponentBlockTypes() {
    List<ComponentBlockType> types = new ArrayList<ComponentBlockType>();
    PasMultiProgram program = getMultiProgram();
    if (program != null && program.getComponentBlockTypesContainer() != null) {
      for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren()) {
        if (child instanceof ComponentBlockType) {
          types.add((ComponentBlockType)child);
        }
      }
    }
    return types;
  }

  private ComponentBlockType getComponentBlockType(String name) {
    for (ComponentBlockType type : getAllComponentBlockTypes()) {
      if (type.getName() != null && type.getName().equals(name)) {
        return type;
      }
    }
    return null;
  }

  /** @return every block on the program pages and the component block type pages of the project. */
  public EList<AbstractBlock> getAllBlocks(Project model) {
    EList<AbstractBlock> blocks = new BasicEList<AbstractBlock>();
    List<Page> pages = new ArrayList<Page>();
    PasMultiProgram program = getMultiProgram();
    if (program != null) {
      pages.addAll(MultiModelUtils.getPages(program));
    }
    for (ComponentBlockType type : getAllComponentBlockTypes()) {
      if (type.getWrappedObject() != null && type.getWrappedObject().getPage() != null) {
        pages.add(type.getWrappedObject().getPage());
      }
    }
    for (Page page : pages) {
      if (page != null) {
        blocks.addAll(page.getBlocks());
      }
    }
    return blocks;
  }

  /** @return the page of the component block type, else of the program, with the name; null if there is none. */
  public Page getPageOfType(String name) {
    ComponentBlockType type = getComponentBlockType(name);
    PasMultiProgram program = getMultiProgram();
    if (type == null && program != null && program.getProgramsContainer() != null) {
      for (PageDefinition def : program.getProgramsContainer().getPageDefinitions()) {
        if (def.getName().equals(name)) {
          return def.getPage();
        }
      }
    }
    return type == null || type.getWrappedObject() == null ? null : type.getWrappedObject().getPage();
  }

  public ComponentBlockType getCbType(CompoundBlock block) {
    return getComponentBlockType(block.getTypeName());
  }

  /** @return the blocks, on the program pages and the component block type pages, of the type. */
  public List<AbstractBlock> getBlocksOfType(String category, String name) {
    List<AbstractBlock> blocks = new ArrayList<AbstractBlock>();
    List<Page> pages = new ArrayList<Page>();
    PasMultiProgram program = getMultiProgram();
    if (program != null) {
      pages.addAll(MultiModelUtils.getPages(program));
    }
    for (ComponentBlockType type : getAllComponentBlockTypes()) {
      if (type.getWrappedObject() != null && type.getWrappedObject().getPage() != null) {
        pages.add(type.getWrappedObject().getPage());
      }
    }
    for (Page page : pages) {
      if (page == null) {
        continue;
      }
      for (AbstractBlock block : page.getBlocks()) {
        if ((category == null || category.equals(block.getTypeCategory()))
            && name != null && name.equals(block.getTypeName())) {
          blocks.add(block);
        }
      }
    }
    return blocks;
  }

  /**
   * @return the blocks of the category, of any type, on the program pages and the component block
   *         type pages (the report counts the project's aspect blocks with it)
   */
  public List<AbstractBlock> getBlocksOfTypeCategory(String category, com.dravera.pas.platform.model.Project project) {
    List<AbstractBlock> blocks = new ArrayList<AbstractBlock>();
    List<Page> pages = new ArrayList<Page>();
    PasMultiProgram program = project == null ? getMultiProgram() : MultiModelUtils.getPasMultiProgramFromProject(project);
    if (program != null) {
      pages.addAll(MultiModelUtils.getPages(program));
    }
    for (ComponentBlockType type : getAllComponentBlockTypes()) {
      if (type.getWrappedObject() != null && type.getWrappedObject().getPage() != null) {
        pages.add(type.getWrappedObject().getPage());
      }
    }
    for (Page page : pages) {
      for (AbstractBlock block : page == null ? new ArrayList<AbstractBlock>() : page.getBlocks()) {
        if (category == null || category.equals(block.getTypeCategory())) {
          blocks.add(block);
        }
      }
    }
    return blocks;
  }

  /** @return the blocks of any category whose type has the name. */
  public EList<AbstractBlock> getAbstractBlocksForType(String name) {
    return new BasicEList<AbstractBlock>(getBlocksOfType(null, name));
  }

  public EList<AbstractBlock> getBlocks(ComponentBlockType type) {
    return new BasicEList<AbstractBlock>(getBlocksOfType(TypeCategory.COMPOUND_BLOCK.getLiteral(), type.getName()));
  }

  /** Marks the blocks of the component block type as edited, so they take up its changes. */
  public void dirtyBlocks(ComponentBlockType type) {
    dirtyComponentsOfType(type.getName());
  }

  public void dirtyComponentsOfType(String name) {
    for (AbstractBlock block : getBlocksOfType(TypeCategory.COMPOUND_BLOCK.getLiteral(), name)) {
      block.setEdited(true);
    }
  }

  /** Marks the blocks of every component block type as edited. */
  public void dirtyComponents() {
    for (ComponentBlockType type : getAllComponentBlockTypes()) {
      dirtyBlocks(type);
    }
  }

  /**
   * Marks the aspect blocks (IEC 61131 programs used as blocks) and their types as edited and drops the IEC 1131 type errors, so they are read again.
   * The names are copied first: finding the blocks loads the pages of a reopened project, which reads their types into the map.
   */
  public void dirtyIec1131Blocks() {
    for (IEC1131BlockType type : _typesFactory.getIEC1131TypesMap().values()) {
      type.setEdited(true);
    }
    for (String name : new ArrayList<String>(getIEC1131TypesUsed())) {
      for (AbstractBlock block : getBlocksOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), name)) {
        block.setEdited(true);
      }
    }
    _typesFactory.clearTypeErrors();
  }

  /** Marks the blocks on the page as edited, so they take up the changes of their types. */
  public void dirtyBlocksOnPage(Page page) {
    for (AbstractBlock block : page.getBlocks()) {
      block.setEdited(true);
    }
  }

  /** Marks the type of the library block (generic or Pilz library) with the name as edited, so it is read again. */
  public void dirtyLibraryBlockType(String name) {
    BlockType type = _typesFactory.getGenericLibraryTypesMap().get(name);
    if (type == null) {
      type = _typesFactory.getPilzLibraryTypesMap().get(name);
    }
    if (type != null) {
      type.setEdited(true);
    }
  }

  /** Drops the cached type of the aspect block (its last block is gone). */
  public void removeAspectBlockType(IEC1131BlockType type) {
    _typesFactory.getIEC1131TypesMap().remove(type.getName());
  }

  /** Drops the cached type of the component block type with the name. */
  public void removeComponentBlockType(String name) {
    _typesFactory.getCBTypesMap().remove(name);
  }
}
