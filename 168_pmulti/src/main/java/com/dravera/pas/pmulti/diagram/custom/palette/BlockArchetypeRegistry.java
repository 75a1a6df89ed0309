/*
 * Builds the palette's catalogue of block archetypes and their groups from two sources, in a fixed
 * order. First it reads group and block entries from the pmultiblock extension point. Then it adds
 * one archetype for each library element that is not already known by name. Every archetype is
 * indexed by its upper-cased name, so the first source to claim a name wins, and a later entry
 * with that name is skipped. The lists and maps are filled only in the constructor; the getters
 * hand out the live collections.
 */
package com.dravera.pas.pmulti.diagram.custom.palette;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.util.LibraryElementIconUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class BlockArchetypeRegistry {

  /**
   * A palette group from the extension point; value is -1 when its value attribute does not parse
   * as an integer.
   */
  public static final class BlockGroup {
    String name;
    int value;

    public String getName() {
      return name;
    }
    public int getValue() {
      return value;
    }
  }

  /**
   * Blocks from the extension point keep their declared input and output counts as their visible
   * counts. Library blocks count their attach points, leaving parameter inputs out of the visible
   * counts.
   */
  public static final class BlockArchetype {

    String id;
    String contributorName;
    BlockGroup group;
    String name;
    String displayName;
    String shortDescription;
    int numInputs;
    int numOutputs;
    int numVisibleInputs;
    int numVisibleOutputs;
    
    String smallImage;
    String largeImage;

    /**
     * Only the fields below are copied; displayName, shortDescription and the visible counts are
     * not. group must be non-null here, which holds for every archetype this registry creates.
     */
    public Map<String, String> getParametersMap() {
      Map<String, String> map = new HashMap<>();
      map.put("name", name);
      map.put("palette_group", group.getName());
      map.put("small_icon", smallImage);
      map.put("large_icon", largeImage);
      map.put("block_id", id);
      map.put("NUM_INPUTS", String.valueOf(numInputs));
      map.put("NUM_OUTPUTS", String.valueOf(numOutputs));
      return map;
    }

    public String getId() {
      return id;
    }
    public String getContributorName() {
      return contributorName;
    }
    public BlockGroup getGroup() {
      return group;
    }
    public String getName() {
      return name;
    }
    public String getShortDescription() {
      return shortDescription;
    }
    public int getNumInputs() {
      return numInputs;
    }
    public int getNumOutputs() {
      return numOutputs;
    }
    public int getNumVisibleInputs() {
      return numVisibleInputs;
    }
    public int getNumVisibleOutputs() {
      return numVisibleOutputs;
    }
    public String getSmallImage() {
      return smallImage;
    }
    public String getLargeImage() {
      return largeImage;
    }
  }



  private static Logger _logger = PlatformCorePlugin.getLogger(BlockArchetype.class);

  private List<BlockArchetype> _blockArchetypes = new ArrayList<>();
  /**
   * Keys are upper-cased names. A library element that is not palette-visible is stored with a
   * null value, so lookups return null for it but the key still blocks later entries.
   */
  private Map<String, BlockArchetype> _blockArchetypesMap = new HashMap<>();
  private List<BlockGroup> _blockGroups = new ArrayList<>();
  private Map<String, BlockGroup> _blockGroupsMap = new HashMap<>();
  private BlockGroup _userDefinedGroup = null;
  private IPasProject _pasProject;

  public BlockArchetypeRegistry(IPasProject pasProject) {
    _pasProject = pasProject;
    // Both loads run inside one try, so if the extension point lacks the user-defined group,
    // library archetypes are never loaded and the failure is only logged.
    try {
      loadExtensionPointArchetypes();
      loadLibraryArchetypes();
    } catch (Exception e) {
      _logger.error(e);
    }
  }

  public List<BlockArchetype> getBlockArchetypes() {
    return _blockArchetypes;
  }

  public List<BlockGroup> getBlockGroups() {
    return _blockGroups;
  }

  public Map<String, BlockGroup> getBlockGroupsMap() {
    return _blockGroupsMap;
  }

  public BlockGroup getUserDefinedGroup() {
    return _userDefinedGroup;
  }

  /**
   * Lookup ignores case because the keys were upper-cased. A null blockType throws
   * NullPointerException.
   */
  public BlockArchetype getBlockArchetype(String blockType) {
    return _blockArchetypesMap.get(blockType.toUpperCase());
  }

  private void loadExtensionPointArchetypes() throws Exception {
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.pmulti.diagram.pmultiblock");

    IConfigurationElement[] elements = extensionPoint.getConfigurationElements();
    // Entries are handled in registry order, so a group must come before any block that names it;
    // otherwise createBlockArchetype throws and the loop stops.
    for (IConfigurationElement element: elements) {
      String elementName = element.getName();
      if ("group".equals(elementName)) {
        loadBlockGroup(element);
      } else if ("block".equals(elementName)){
        createBlockArchetype(element);
      }
    }

    if (_userDefinedGroup == null) {
      throw new Exception("No user defined group was defined in plugin.xml");
    }
  }

  private void loadBlockGroup(IConfigurationElement element) {
    String name = element.getAttribute("name");
    String valueAsStr = element.getAttribute("value");
    // A missing or non-numeric value is logged and leaves -1, and the group is still registered.
    int value = -1;
    try {
      value = Integer.parseInt(valueAsStr);
    } catch (NumberFormatException e) {
      _logger.error("Caught invalid number while parsing group tag", e);
    }

    BlockGroup paletteGroup = new BlockGroup();
    paletteGroup.name = name;
    paletteGroup.value = value;

    if (value == 6) { // value of "User Defined"
      _userDefinedGroup = paletteGroup;
    }

    _blockGroups.add(paletteGroup);
    // With duplicate names, the list keeps both groups but the map keeps only the later one.
    _blockGroupsMap.put(name, paletteGroup);
  }

  private void loadLibraryArchetypes() throws Exception {
    Library[] libraries = findLibraries();
    // Libraries are walked in the order findLibraries returns them, so the project library's
    // elements take a name before the referenced library can.
    for (Library library: libraries) {
      for (LibraryElement libraryElement : library.getElements()) {
        createLibraryArchetype(libraryElement);
      }
    }
  }

  private Library[] findLibraries() {
    ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();

    Library[] libraries;
    // With a project, its own library comes before its referenced library; without one, only the
    // default system library is used.
    if (_pasProject != null) {
      Library projectLibrary = libraryManager.getProjectLibrary(_pasProject.getEclipseProject());
      Library systemLibrary = libraryManager.getProjectReferencedLibrary(_pasProject.getEclipseProject());
      libraries = new Library[] { projectLibrary, systemLibrary };
    } else {
      libraries = new Library[] { libraryManager.getDefaultSystemLibrary() };
    }

    return libraries;
  }

  private void createBlockArchetype(IConfigurationElement element) throws Exception {
    BlockArchetype blockArchetype = new BlockArchetype();
    blockArchetype.contributorName = element.getContributor().getName();
    blockArchetype.id = element.getAttribute("block_id");

    String name = element.getAttribute("name");
    blockArchetype.name = name;
    String displayName = element.getAttribute("display_name");
    // A null or empty display_name falls back to name.
    if (displayName == null || displayName.isEmpty()) {
      displayName = name;
    }
    blockArchetype.displayName = displayName;

    String groupName = element.getAttribute("palette_group");
    BlockGroup paletteGroup = _blockGroupsMap.get(groupName);
    if (paletteGroup != null) {
      blockArchetype.group = paletteGroup;
    } else {
      _logger.error("No palette group called \"" + groupName + "\" exists for tool!");
      throw new Exception("Invalid block element no group called \"" + groupName + "\"");
    }

    blockArchetype.shortDescription = element.getAttribute("new_Description");
    blockArchetype.smallImage = element.getAttribute("small_icon");
    blockArchetype.largeImage = element.getAttribute("large_icon");

    // A missing or non-numeric count throws NumberFormatException, which stops loading the
    // remaining extension entries.
    blockArchetype.numInputs = Integer.parseInt(element.getAttribute("NUM_INPUTS"));
    blockArchetype.numOutputs = Integer.parseInt(element.getAttribute("NUM_OUTPUTS"));
    blockArchetype.numVisibleInputs = blockArchetype.numInputs;
    blockArchetype.numVisibleOutputs = blockArchetype.numOutputs;

    _blockArchetypes.add(blockArchetype);
    _blockArchetypesMap.put(blockArchetype.name.toUpperCase(), blockArchetype);
  }

  private void createLibraryArchetype(LibraryElement element) throws Exception {
    // A name already taken by an extension block or an earlier library element is skipped, so that
    // entry keeps priority.
    if (_blockArchetypesMap.containsKey(element.getId().toUpperCase())) {
      return;
    }

    // Elements not set to ALWAYS are marked with a null entry instead of an archetype, which also
    // keeps any same-id element in a later library out of the palette.
    if (element.getPaletteVisibility() == null || element.getPaletteVisibility() != PaletteVisibility.ALWAYS) {
      _blockArchetypesMap.put(element.getId().toUpperCase(), null);
      return;
    }

    // determine which group the palette element will go in
    BlockGroup targetGroup = null;

    ElementLocationType elementLocationType = element.getElementLocationType();
    // The first group in declaration order whose value equals the location type value is chosen.
    // For example, a location value of 3 picks the first declared group with value 3.
    for (BlockGroup blockGroup : _blockGroups) {

      if (blockGroup.value == elementLocationType.getValue()) {
        targetGroup = blockGroup;
        break;
      }
    }
    if (targetGroup == null) {
      // This fallback is non-null here, because loading would have thrown before reaching the
      // libraries otherwise.
      targetGroup = _userDefinedGroup;
    }

    BlockArchetype blockArchetype = new BlockArchetype();
    // Every library block gets this one fixed id and contributor; name and displayName both come
    // from the element id.
    blockArchetype.id = "com.dravera.pas.pmulti.diagram.FunctionBlock_2011";
        
    blockArchetype.name = element.getId();
    blockArchetype.displayName = element.getId();
    blockArchetype.contributorName = "com.dravera.pas.pmulti.diagram";

    blockArchetype.smallImage = LibraryElementIconUtils.createIconURL(element, LibraryElementIconUtils.IconSize.SMALL);
    blockArchetype.largeImage = LibraryElementIconUtils.createIconURL(element, LibraryElementIconUtils.IconSize.LARGE);
    
    blockArchetype.numInputs = 0;
    blockArchetype.numOutputs = 0;
    blockArchetype.numVisibleInputs = 0;
    blockArchetype.numVisibleOutputs = 0;
    for (AttachPoint ap : element.getAttachPoints()) {
      boolean isInput = false;
      boolean isOutput = false;
      // Parameter inputs count toward numInputs but never toward the visible inputs. For example,
      // a visible connection input, a visible parameter input and a hidden output give 2 inputs, 1
      // visible input, 1 output and 0 visible outputs.
      boolean isVisible = ap.isVisible() && ap.getPointType() != PointType.IN_PARAMETER_POINT;

      switch (ap.getPointType()) {
        case IN_PARAMETER_POINT:
        case IN_CONNECTION_POINT:
        case IN_HARDWARE_POINT://TODO: check if correct! normaly hardware points ar everythings...
          isInput = true;
          break;

        case OUT_POINT:
        case OUT_HARDWARE_POINT:
          isOutput = true;
          break;

        default:
          break;
      }

      // Point types outside both case groups are not counted at all.
      if (isInput) {
        blockArchetype.numInputs++;
        if (isVisible) {
          blockArchetype.numVisibleInputs++;
        }
      } else if (isOutput) {
        blockArchetype.numOutputs++;
        if (isVisible) {
          blockArchetype.numVisibleOutputs++;
        }
      }
    }

    blockArchetype.shortDescription = element.getDescription();
    blockArchetype.group = targetGroup;

    _blockArchetypes.add(blockArchetype);
    _blockArchetypesMap.put(blockArchetype.name.toUpperCase(), blockArchetype);
  }
}
