package com.dravera.pas.hal.libraryaccess;

import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibReference;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LibraryDataTypeManager {
	private static String standardLibraryPath = "software/standard_1131";
	private static String pilzSystemLibraryPath = "software/pilz_system";
	private static String pilzBlocksLibraryPath = "software/pilz_blocks";
	private static String dataTypeName = "dataType";
	private static final String structTag = "STRUCT";
	private static final String structElemTag = "STRUCT_ELEM";
	private String typeTag = "TYPE";
	private String arrayTag = "ARRAY";
	private String dimensionTag = "DIMENSION";
	private String typeReferenceTag = "TYPEREFERENCE"; 
	
	
	/**
	 * Search order matters: the system library comes first, then blocks, then standard.
	 * getDataTypeFromLibByName returns the first match, so an equally named type in a later
	 * library is hidden.
	 */
	private final ArrayList<String> libraryPaths = new ArrayList<String>();

	private LibElement rootElement;
		
	public LibraryDataTypeManager(LibElement rootElement){
		// definition of paths to libraries
		libraryPaths.add(pilzSystemLibraryPath);
		libraryPaths.add(pilzBlocksLibraryPath);
		libraryPaths.add(standardLibraryPath);
		
		this.rootElement = rootElement;
	}
	
	
	/**
	 * Returns an array list of all names of datatypes of all library types.
	 * @return names of datatypes of all library types.
	 */
	public ArrayList<String> getAllLibraryTypes(){
		ArrayList<String> allTypes = new ArrayList<String>();
		for (String libPath : libraryPaths){
			List<ILibElement> list = rootElement.getElements(libPath, false);
			if (list.size() > 0){
				for (ILibElement libElement : list){
					// Every dataType element found below each library element is listed by id,
					// whatever its kind, struct or not.
					List<ILibElement> elements = libElement.findElementsByName(dataTypeName);
					for (ILibElement dataTypElement : elements){
						// this is the direct datatype, not struct, ...
						ILibElement child = dataTypElement;
						String id = child.getId();
						allTypes.add(id);
					}
				}
			}
		}
		return allTypes;
	}
	
	/**
	 * Searches the library for the given datatype name in all known library datatypes
	 * @param name of the datatype
	 * @return library datatype element with all its children or null, if name is not found in the library datatypes
	 */
	public ILibElement getDataTypeFromLibByName(String name){
		for (String libPath : libraryPaths){
			List<ILibElement> list = rootElement.getElements(libPath, false);
			if (list.size() > 0){
				for (ILibElement libElement : list){
					// The query path is the dataType element name and the type name joined by "|".
					List<ILibElement> foundList = libElement.getElements(dataTypeName +"|" + name, false);
					if (foundList != null){
						if (foundList.size() > 0){
							// only the first one will be returned from the list
							return foundList.get(0);
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns a datatype from the library with its children only if it is a STRUCT, 
	 * otherwise it will return 'null'!!!
	 * @param name of the struct datatype
	 * @return struct datatype element from library with its children or 'null' if it is not a struct
	 */
	public ILibElement getStructDataTypeFromLibByName(String name) {
		ILibElement returnElement = getDataTypeFromLibByName(name);
		if (returnElement !=null){
			ILibElementList children = returnElement.getChildren();
			if (children != null){
				Iterator<ILibElement> childIt = children.iterator();
				while(childIt.hasNext()){
					ILibElement child = childIt.next();
					// The tag match is case-insensitive. Any STRUCT child is enough to treat the
					// type as a struct.
					if (child.getName().equalsIgnoreCase(structTag)){
						// it is a struct
						return returnElement;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the number of children of a struct dataType element from the library
	 * @param dataTypeElement a struct dataType element from the library
	 * @return number of children of the struct dataType
	 */
	public int countStructElemChildren(ILibElement dataTypeElement){
		int children = 0;
		if (dataTypeElement != null){
			ILibElementList elementChildren = dataTypeElement.getChildren();
			if (elementChildren != null){
				Iterator<ILibElement> childIt = elementChildren.iterator();
				while(childIt.hasNext()){
					ILibElement children2 = childIt.next();
					// Only STRUCT_ELEM children of a STRUCT child are counted, so the count equals
					// the size of getStructElemChildren for the same element. A null element gives
					// 0.
					if (children2.getName().equalsIgnoreCase(structTag)){
						// it is a struct
						ILibElementList elementChildrenStruct = children2.getChildren();
						Iterator<ILibElement> childStructIt = elementChildrenStruct.iterator();
						while(childStructIt.hasNext()){
							ILibElement elementChild = childStructIt.next();
							if (elementChild.getName().equalsIgnoreCase(structElemTag)){
								// it is a struct elem
								children++;
							}	
						}
					}
				}
			}
		}
		return children;
	}
	
	/**
	 * Returns all {@link ILibElement} struct elements of a dataType element from the library
	 * @param dataTypElement a struct dataType element from the library
	 * @return list or struct elements or an empty list
	 */
	public ArrayList<ILibElement> getStructElemChildren(ILibElement dataTypElement){
		ArrayList<ILibElement> structElements = new ArrayList<ILibElement>();
		if (dataTypElement != null){
			ILibElementList elementChildren = dataTypElement.getChildren();
			if (elementChildren != null){
				Iterator<ILibElement> childIt = elementChildren.iterator();
				while(childIt.hasNext()){
					ILibElement children2 = childIt.next();
					if (children2.getName().equalsIgnoreCase(structTag)){
						// it is a struct
						ILibElementList elementChildrenStruct = children2.getChildren();
						Iterator<ILibElement> childStructIt = elementChildrenStruct.iterator();
						while(childStructIt.hasNext()){
							ILibElement elementChild = childStructIt.next();
							if (elementChild.getName().equalsIgnoreCase(structElemTag)){
								// it is a struct elem
								structElements.add(elementChild);								
							}	
						}
					}					
				}
			}
		}
		return structElements;
	}
	
	/**
	 * Return a {@link LinkedHashMap} of all struct elements of a struct element. It contains names and types.
	 * @param structElementList the list of struct elements. Structure: Map("name","type that might contain array definition (ARRAY[x..y] OF, TYPEREFERENCE(ID))
	 * @return {@link LinkedHashMap} of names and types in the order in which they appear in the list
	 */
	public LinkedHashMap<String, String> getStructElemNameType(ArrayList<ILibElement> structElementList){
		
		
		LinkedHashMap<String,String> methodMap = new LinkedHashMap<String, String>();
		Iterator<ILibElement> structElemIt = structElementList.iterator();
		while(structElemIt.hasNext()){
			ILibElement elementStructElem = structElemIt.next();
			if (elementStructElem != null){
				String name = elementStructElem.getId();
				String typeString = "";
				ILibElementList children = elementStructElem.getChildren();
				if (children != null){
					Iterator<ILibElement> childIt = children.iterator();
					while(childIt.hasNext()){
						ILibElement child = childIt.next();
						if (child.getName().equalsIgnoreCase(typeTag)){
							// check if it is an array or a type reference
							ILibElement firstChild = child.getChildren().get(0);
							if (firstChild.getName().equalsIgnoreCase(arrayTag)){
								// the array model goes out first. typeReference is usually at the end.
								typeString = arrayTag + "[";
								
								// store as hashset hashmap:
								ArrayList<HashMap<String, String>> dimensions = new ArrayList<HashMap<String, String>>();
								String typeRef = "";
								Iterator<ILibElement> arrayIt = firstChild.getChildren().iterator();
								while(arrayIt.hasNext()){
									ILibElement arrayElement = arrayIt.next();
									if (arrayElement.getName().equalsIgnoreCase(dimensionTag)){
										// The first DIMENSION child is the lower bound and the
										// second the upper bound. Both must carry LibInteger data.
										BigInteger start = ((LibInteger)arrayElement.getChildren().get(0).getData()).getValue();
										BigInteger end = ((LibInteger)arrayElement.getChildren().get(1).getData()).getValue();										
										HashMap<String, String> map = new HashMap<String, String>(1);
										map.put(start.toString(), end.toString());
										dimensions.add(map);									
									}
									if (arrayElement.getName().equalsIgnoreCase(typeReferenceTag)){
										// If several TYPEREFERENCE children exist, the last one
										// becomes the element type. With none, the text ends in "
										// OF ".
										typeRef = arrayElement.getId();
									}
								}	
								
								// get strings in the correct order
								Iterator<HashMap<String, String>> dimIt = dimensions.iterator();
								while(dimIt.hasNext()){
									HashMap<String, String> map = dimIt.next();
									for (Map.Entry<String, String> entry : map.entrySet()) {
										typeString += entry.getKey() + ".." + entry.getValue() +",";	
									}
								}
								// remove last comma, close range with "]":								
								typeString = typeString.substring(0, typeString.length()-1) + "]";
								
								// append the element type
								typeString += " OF " + typeRef;									
							}else{
								// it is a type reference
								LibReference libRef = ((LibReference)child.getChildren().get(0));
								typeString += libRef.getId();
							}
						}
					}
				}
				// A repeated element id overwrites the earlier type but keeps its original
				// position in the LinkedHashMap.
				methodMap.put(name, typeString);
			}
		}
		return methodMap;
		
	}
	
	/**
	 * Return a {@link LinkedHashMap} of all struct elements of a struct element. It contains names and types.
	 * Arrays are expanded
	 * @param structElementList the list of struct elements. Structure: Map("array[i]","type")
	 * @return {@link LinkedHashMap} of names and types in the order in which they appear in the list
	 */
	public LinkedHashMap<String, String> getStructElemNameTypeArraysExpanded(ArrayList<ILibElement> structElementList){
		
		
		LinkedHashMap<String,String> methodMap = new LinkedHashMap<String, String>();
		Iterator<ILibElement> structElemIt = structElementList.iterator();
		while(structElemIt.hasNext()){
			ILibElement elementStructElem = structElemIt.next();
			if (elementStructElem != null){
				String name = elementStructElem.getId();
				String typeString = "";
				ILibElementList children = elementStructElem.getChildren();
				if (children != null){
					Iterator<ILibElement> childIt = children.iterator();
					while(childIt.hasNext()){
						ILibElement child = childIt.next();
						if (child.getName().equalsIgnoreCase(typeTag)){
							// check if it is an array or a type reference
							ILibElement firstChild = child.getChildren().get(0);
							if (firstChild.getName().equalsIgnoreCase(arrayTag)){
								// the array model goes out first. typeReference is usually at the end.
								
								// store as hashset hashmap:
								typeString = arrayTag + "[";
								// The list keeps dimensions in declaration order. Each HashMap
								// holds exactly one start/end pair, so its unordered iteration
								// cannot reorder the bounds.
								ArrayList<HashMap<BigInteger, BigInteger>> dimensions = new ArrayList<HashMap<BigInteger, BigInteger>>();
								String typeRef = "";
								Iterator<ILibElement> arrayIt = firstChild.getChildren().iterator();
								while(arrayIt.hasNext()){
									ILibElement arrayElement = arrayIt.next();
									if (arrayElement.getName().equalsIgnoreCase(dimensionTag)){
										BigInteger start = ((LibInteger)arrayElement.getChildren().get(0).getData()).getValue();
										BigInteger end = ((LibInteger)arrayElement.getChildren().get(1).getData()).getValue();										
										HashMap<BigInteger, BigInteger> map = new HashMap<BigInteger, BigInteger>(1);
										map.put(start, end);
										dimensions.add(map);									
									}
									if (arrayElement.getName().equalsIgnoreCase(typeReferenceTag)){
										typeRef = arrayElement.getId();
									}
								}	
								
								// get strings in the correct order
								ArrayList<String> indices = new ArrayList<String>();
								indices.add("");
								Iterator<HashMap<BigInteger, BigInteger>> dimIt = dimensions.iterator();
								while(dimIt.hasNext()){
									HashMap<BigInteger, BigInteger> map = dimIt.next();
									for (Map.Entry<BigInteger, BigInteger> entry : map.entrySet()) {
										// For array elements, only the expanded index entries
										// reach methodMap. This typeString is never put into the
										// map.
										typeString += entry.getKey() + ".." + entry.getValue() +",";
		
										// add every new "array" already to the map with an [i].									
										ArrayList<String> expanded = new ArrayList<String>();
										for (String prefix : indices){
											for (BigInteger i = entry.getKey() ; i.compareTo(entry.getValue()) < 1 ; i = i.add(BigInteger.ONE)){
												// Bounds are inclusive (compareTo < 1 means i <= end):
												// 1..3 adds name[1], name[2] and name[3]. If start >
												// end, nothing is added. Each dimension is combined
												// with the indices of the previous ones, so
												// ARRAY[0..1,0..1] yields name[0,0] to name[1,1].
												expanded.add(prefix + (prefix.length() == 0 ? "" : ",") + i.toString());
											}
										}
										indices = expanded;
										if (!dimIt.hasNext()){
											for (String index : indices){
												methodMap.put(name + "[" + index + "]", typeRef);
											}
										}
									}
								}									
							}else{
								// it is a type reference								
								LibReference libRef = ((LibReference)child.getChildren().get(0));
								
								typeString += libRef.getId();
								
								// add new only with one element
								methodMap.put(name, typeString);
								
							}
						}
					}
					
				}
			}
		}
		return methodMap;
		
	}
}
