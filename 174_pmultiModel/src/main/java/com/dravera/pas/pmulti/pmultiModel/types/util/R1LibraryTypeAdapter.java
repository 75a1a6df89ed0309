package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts the R1 instance tree to a simplified set of data for library types
 * (splitter, merger, etc.). This way, the library types can be shown in a clean
 * dialog, whereas the instance tree has multiple levels and is not suited as a
 * display structure.
 *
 */
public class R1LibraryTypeAdapter {

  private AccessLibraryStructElements _r1LibraryStructAccessor = new AccessLibraryStructElements();
  private Map<String, R1LibraryType> _typeNameToR1LibraryType = new HashMap<>();
  /**
   * Created on the first call to getInstance, and every later call returns the same instance.
   */
  private static R1LibraryTypeAdapter _adapter;

  public static R1LibraryTypeAdapter getInstance() {
    if (_adapter == null) {
      _adapter = new R1LibraryTypeAdapter();
    }
    return _adapter;
  }

  private R1LibraryTypeAdapter() {
    // forbidden to instantiate
  }

  /**
   * Returns null for a null name or for a struct the library does not know. Only successful
   * lookups are cached, so an unknown name is looked up again on every call.
   */
  public R1LibraryType getLibraryData(String structName) {
    if (structName == null) {
      return null;
    }
    R1LibraryType type = _typeNameToR1LibraryType.get(structName);
    if (type == null) {
      type = createLibraryType(structName);
      if (type != null) {
        _typeNameToR1LibraryType.put(structName, type);
      }
    }
    return type;
  }

  /**
   * Creates a new R1LibraryType. Returns null if the libraryStructName is not found in the R1 library.
   */
  private R1LibraryType createLibraryType(String structName) {
    Map<String, IITNode> elements = _r1LibraryStructAccessor.getStructElemNameTypeExpanded(structName);
    if (elements == null) {
      return null;
    }
    R1LibraryType libraryData = new R1LibraryType();
    libraryData.setStructName(structName);    
    // Any struct not reported as safe is treated as STANDARD.
    if (_r1LibraryStructAccessor.isStructSafe(libraryData.getStructName())) {
      libraryData.setStructSafety(Safetytype.SAFE);
    } else {
      libraryData.setStructSafety(Safetytype.STANDARD);
    }
    // The element order follows the key order of the map returned by the library accessor.
    for (String key : elements.keySet()) {
      IITNode element = elements.get(key);
      R1LibraryTypeElement description = extractInterface(element, key);
      libraryData.addElement(description);
    }
    return libraryData;
  }

  private R1LibraryTypeElement extractInterface(IITNode element, String key) {
    String dataType = element.getDataType();
    String name;
    // Array entries take their name from the map key and are flagged, so the brackets can be
    // stripped later. Other entries use the node name.
    if (element instanceof ITArrayNode) {
      name = key;
      return new R1LibraryTypeElement(name, dataType, true);
    } else {
      name = element.getNodeName();
      return new R1LibraryTypeElement(name, dataType);
    }
  }


}
