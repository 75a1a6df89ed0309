/*
 * Converts library element trees, which are elements with named children, into IEC 61131-3 style
 * text wrapped in LibInputLangHolder objects. The text covers TYPE blocks, VAR_GLOBAL blocks, POU
 * declarations and IL call bodies. Every public method walks the children of the given element and
 * matches their names case-insensitively. It then assembles the text with StringBuffer or
 * StringBuilder. All the conversions share one piece of state, _extensibleVars: it is cleared at
 * the start of each conversion and filled while the interface variables are read. The map in a
 * holder therefore reflects the conversion that built it, and one instance should not run two
 * conversions at once.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.library.proxy.LibBoolean;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibReference;
import com.dravera.pas.platform.library.proxy.LibString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LibraryTo1131Code
{
	// containers
	private static final String TYPE_STRING = "TYPE";
	private static final String END_TYPE_STRING = "END_TYPE";
	private static final String VAR_INPUT = "VAR_INPUT";
	private static final String VAR_OUTPUT = "VAR_OUTPUT";
	private static final String VAR_IN_OUT = "VAR_IN_OUT";
	private static final String VAR_TEMP = "VAR_TEMP";
	private static final String VAR_EXTERNAL = "VAR_EXTERNAL";
	private static final String VAR = "VAR";
	private static final String END_VAR = "END_VAR";
	// keys
	private static final String INPUTVARS = "INPUTVARS";
	private static final String LOCALVARS = "LOCALVARS";
	private static final String OUTPUTVARS = "OUTPUTVARS";
	private static final String INOUTVARS = "INOUTVARS";
	private static final String EXTERNALVARS = "EXTERNALVARS";
	private static final String TEMPVARS = "TEMPVARS";

	// for global variable container
	private static final String CONSTANT = "CONSTANT";
	/**
	 * These names serve both as child element names to match and as the qualifier words written
	 * after VAR_GLOBAL. The library's element name and the emitted keyword must therefore agree.
	 */
	private static final String RETAIN = "RETAIN";
	private static final String PERSISTENT = "PRESISTENT";
	
	/**
	 * Child of a variable element whose integer value is recorded in _extensibleVars under the
	 * variable's id.
	 */
	private static final String STARTINDEX = "STARTINDEX";
	
	/**
	 * Name of the child that carries raw declaration text in type, variable and global elements.
	 */
	private static String SOURCE = "SOURCE";
	
	/**
	 * Name of a child holding ready-made POU source; the first one found with a non-null value
	 * decides the IL flag.
	 */
	private static String ST_SOURCE = "ST_SOURCE";
	private static String IL_SOURCE = "IL_SOURCE";
	
	private static final String POUTYPE = "POUTYPE";
	private static final String INTERFACE = "INTERFACE";
	
	private static final String SPACE = " ";
	private static final String COLON = ":";
	private static final String RETURNTYPE = "RETURNTYPE";
	
	private static final String CR = "\n";
	/**
	 * Maps a variable id to the text of its start index. Only getVariableSource fills it.
	 */
	private final HashMap<String,String> _extensibleVars = new HashMap<String,String>();
	
	/**
	 * Maps upper-cased interface section names to declaration keywords; any section whose name is
	 * not a key here is skipped.
	 */
	private final HashMap<String,String> libKeyToCode;
	// C'tor
	public LibraryTo1131Code()
	{
		super();
		libKeyToCode = new HashMap<String,String>();
		libKeyToCode.put(LOCALVARS, VAR);
		libKeyToCode.put(INPUTVARS, VAR_INPUT);
		libKeyToCode.put(OUTPUTVARS, VAR_OUTPUT);
		libKeyToCode.put(INOUTVARS, VAR_IN_OUT);
		libKeyToCode.put(EXTERNALVARS, VAR_EXTERNAL);
		libKeyToCode.put(TEMPVARS, VAR_TEMP);
		
	}
	
	/**
	 * Appends the value of every SOURCE child, each followed by a newline, between TYPE and
	 * END_TYPE. For example, one SOURCE "A : INT;" gives "TYPE\nA : INT;\nEND_TYPE". With no
	 * SOURCE child the holder comes back with no string and no IL flag set.
	 */
	public LibInputLangHolder getDTStringFromSourceElem(ILibElement sourceElem)
	{
		_extensibleVars.clear();
		LibInputLangHolder returnSource = new LibInputLangHolder();
		StringBuffer dtString = new StringBuffer();
		dtString.append(TYPE_STRING);
		dtString.append(CR);
		ILibElementList children = sourceElem.getChildren();
		if(children != null)
		{
			Iterator<ILibElement> childIt = children.iterator();
			while(childIt.hasNext())
			{
				ILibElement child = childIt.next();
				if(child.getName().equalsIgnoreCase(SOURCE))
				{
					dtString.append(((LibString)child.getData()).getValue());
					dtString.append(CR);
				}
			}
		}
		// A text still equal to the bare header means no SOURCE child was found.
		if(!(dtString.toString().equalsIgnoreCase(TYPE_STRING+CR)))
		{
			dtString.append(END_TYPE_STRING);
			returnSource.setLibString(dtString.toString());
			returnSource.setIL(true);
		}
		return returnSource;
		
	}
	
	/**
	 * Uses the first ST_SOURCE or IL_SOURCE child with a non-null value: ST clears the IL flag and
	 * IL sets it. A null value is reported and the search goes on. With no usable source, the
	 * declaration is rebuilt from the interface and closed with END_FUNCTION, whatever the
	 * POUTYPE, with the IL flag left true.
	 */
	public LibInputLangHolder getPouStringFromSourceElem(ILibElement sourceElem)
	{
		_extensibleVars.clear();
		boolean isIL = true;
		LibInputLangHolder returnSource = new LibInputLangHolder();
		// find the source string
		String pouString = null;
		ILibElementList children = sourceElem.getChildren();
		if(children != null)
		{
			Iterator<ILibElement> childIt = children.iterator();
			while(childIt.hasNext())
			{
				ILibElement child = childIt.next();
				if(child.getName().equalsIgnoreCase(ST_SOURCE))
				{
					pouString = ((LibString)child.getData()).getValue();
					if(pouString != null)
					{
						isIL = false;
						break;
					}
					else
					{
						System.out.println("LibraryTo1131Code.java: FAILED could not get source");
					}
				}
				else if(child.getName().equalsIgnoreCase(IL_SOURCE))
				{
					pouString = ((LibString)child.getData()).getValue();
					if(pouString != null)
					{
						isIL = true;
						break;
					}
					else
					{
						System.out.println("LibraryTo1131Code.java: FAILED could not get source");
					}
				}
				else
				{
					// currently not of interest
				}
			}
		}
		if(pouString == null)
		{
			// the source may now be build partially
			// from interface parameter
			pouString = buildPouStringFromInterface(sourceElem) + CR + "END_FUNCTION";
		}
		if(pouString != null)
		{
			returnSource.setLibString(pouString);
			returnSource.setIL(isIL);
			returnSource.setExtensibleVars(_extensibleVars);
		}
		return returnSource;
	}

	/**
	 * Returns only the interface declaration, with no END_ line, flagged as not IL. It comes with
	 * the start indexes gathered while building it.
	 */
	public LibInputLangHolder getPouInterfaceStringFromSourceElem(ILibElement sourceElem)
	{
		_extensibleVars.clear();
		boolean isIL = false;
		LibInputLangHolder returnSource = new LibInputLangHolder();
		// find the source string
		String pouString = null;
		pouString = buildPouStringFromInterface(sourceElem);
		if(pouString != null)
		{
			returnSource.setLibString(pouString);
			returnSource.setIL(isIL);
			returnSource.setExtensibleVars(_extensibleVars);
		}
		else
		{
			System.out.println("LibraryTo1131Code.java getPouInterfaceStringFromSourceElem Could not build interface string from library");
		}

		return returnSource;
	}

	/**
	 * Walks the children in order. POUTYPE writes "<type> <id>". INTERFACE is handled only once
	 * that header exists, so an INTERFACE listed before POUTYPE is ignored. Inside it, RETURNTYPE
	 * adds " : <referenced id>", and each mapped section adds its keyword, every variable's SOURCE
	 * lines and then END_VAR. For example, FUNCTION with id F, return INT and INPUTVARS holding "x
	 * : BOOL;" yields "FUNCTION F : INT\nVAR_INPUT\nx : BOOL;\nEND_VAR".
	 */
	private String buildPouStringFromInterface(ILibElement sourceElem)
	{
		StringBuffer sb = new StringBuffer();
		String id = sourceElem.getId();
		String pouString = null;
		ILibElementList children = sourceElem.getChildren();
		if(children != null)
		{
			Iterator<ILibElement> childIt = children.iterator();
			while(childIt.hasNext())
			{
				ILibElement child = childIt.next();
				if(child.getName().equalsIgnoreCase(POUTYPE))
				{
					// POUTYPE NAME
					sb.append(((LibString)child.getData()).getValue());
					sb.append(SPACE);
					sb.append(id);
				}
				else if(sb.length() > 0 && child.getName().equalsIgnoreCase(INTERFACE))
				{
					ILibElementList sl = child.getChildren();
					if(sl != null)
					{
						Iterator<ILibElement> ll = sl.iterator();
						while(ll.hasNext())
						{
							ILibElement el = ll.next();
							ILibElementList vars = el.getChildren();
							if(vars != null)
							{
								// Upper-casing matches the upper-case keys of libKeyToCode, so
								// section names are effectively case-insensitive.
								String variableName = el.getName().toUpperCase();
								if(variableName.equalsIgnoreCase(RETURNTYPE))
								{
									// there is no variable body for return types
									// produced are only references to other namespaces
									LibReference returnType = (LibReference)vars.get(0);
									sb.append(SPACE);
									sb.append(COLON);
									sb.append(SPACE);
									sb.append(returnType.getId());
								}
								else
								{
									String variableSection = libKeyToCode.get(variableName);
									//take only those variables where the name matches
									if(variableSection != null)
									{
										sb.append(CR);
										sb.append(variableSection);
										Iterator<ILibElement> variables = vars.iterator();
										while(variables.hasNext())
										{
											ILibElement variable = variables.next();
											sb.append(getVariableSource(variable));
										}
										sb.append(CR);
										sb.append(END_VAR);
									}
								}
							}
						}
					}
				}
			}		

		}
		if(sb.toString() != "")
			pouString = sb.toString();

		return pouString;
	}
	
	/**
	 * Builds one IL call line. If an INSTANCENAME child exists, the last one's value gives "CAL
	 * <name>(\n)", for example "CAL fb1(\n)". Otherwise the id of the last POUREFERENCE child
	 * gives a plain "<id>(\n)". Null children yield an empty string.
	 */
	private String getCallInstruction(ILibElement element)
	{
		ILibElementList children = element.getChildren();
		if(children == null)
			return "";
		StringBuilder cal = new StringBuilder();
		String variable = null;
		Iterator<ILibElement> childIt = children.iterator();
		while(childIt.hasNext())
		{
			ILibElement child = childIt.next();
			if(child.getName().toUpperCase().equals("INSTANCENAME"))
			{
				variable = ((LibString)child.getData()).getValue();
			}
		}
		if(variable == null)
		{
			// this is a pure function call
			childIt = children.iterator();
			while(childIt.hasNext())
			{
				ILibElement child = childIt.next();
				if(child.getName().toUpperCase().equals("POUREFERENCE"))
				{
					variable = ((LibReference)child).getId();
				}
			}
		}
		else
		{
			cal.append("CAL ");
		}
		
		cal.append(variable+"("+CR+")");
		return cal.toString();
	}
	
	/**
	 * Returns each SOURCE value preceded by a newline. As a side effect it stores the STARTINDEX
	 * value as text under the variable id, so a later variable with the same id overwrites the
	 * earlier entry.
	 */
	private String getVariableSource(ILibElement variable)
	{
		StringBuffer sb = new StringBuffer();
		ILibElementList children = variable.getChildren();
		if(children  != null)
		{
			Iterator<ILibElement> childIt = children .iterator();
			while(childIt.hasNext())
			{
				ILibElement child = childIt.next();
				if(child.getName().equalsIgnoreCase(SOURCE))
				{
					sb.append(CR);
					sb.append(((LibString)child.getData()).getValue());
				}
				if(child.getName().equalsIgnoreCase(STARTINDEX))
				{
					_extensibleVars.put(variable.getId(), ((LibInteger)child.getData()).getValue().toString());
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Reads the SOURCE text, where the last one wins, and three boolean flags. It writes the
	 * qualifiers after VAR_GLOBAL in the fixed order CONSTANT, RETAIN, PERSISTENT, then the text,
	 * then END_VAR. For example, CONSTANT true with "g : INT;" gives "VAR_GLOBAL CONSTANT\ng :
	 * INT;\nEND_VAR".
	 */
	public LibInputLangHolder getGlobalVarStringFromSourceElem(ILibElement sourceElem)
	{
		boolean isIL = false;
		LibInputLangHolder returnSource = new LibInputLangHolder();
		
		_extensibleVars.clear();
		String theText = "";
		boolean isConstant = false;
		boolean isRetain = false;
		boolean isPersistent = false;
		String control = "VAR_GLOBAL";
		ILibElementList children = sourceElem.getChildren();
		if(children != null)
		{
			Iterator<ILibElement> childIt = children.iterator();
			while(childIt.hasNext())
			{
				ILibElement child = childIt.next();
				if(child.getName().equalsIgnoreCase(SOURCE))
				{
					theText = ((LibString)child.getData()).getValue();
				}
				if(child.getName().equalsIgnoreCase(CONSTANT))
				{
					if(((LibBoolean)child.getData()).getValue())
							isConstant = true;
				}
				if(child.getName().equalsIgnoreCase(RETAIN))
				{
					if(((LibBoolean)child.getData()).getValue())
							isRetain = true;
				}
				if(child.getName().equalsIgnoreCase(PERSISTENT))
				{
					if(((LibBoolean)child.getData()).getValue())
							isPersistent = true;
				}
			
			}
		}
		if(isConstant)
			control = control + SPACE + CONSTANT;
		if(isRetain)
			control = control + SPACE + RETAIN;
		if(isPersistent)
			control = control + SPACE + PERSISTENT;
		if(theText.length() > 0)
				control = control + CR + theText;
		if(!(control.equalsIgnoreCase("VAR_GLOBAL"+CR)))
		{
			returnSource.setLibString(control + CR + END_VAR);
			returnSource.setIL(isIL);
		}
		return returnSource;
	}
	
	
	/**
	 * Splits the full POU text from getPouStringFromSourceElem with PouSplitter and wraps each
	 * piece in its own holder. Every holder gets the same IL flag and start-index map as the
	 * whole, and the list has one entry per piece.
	 */
	public ArrayList<LibInputLangHolder> getFullPouBodyStringFromSourceElem(ILibElement sourceElem)
	{
		ArrayList<LibInputLangHolder> libStrings = new ArrayList<LibInputLangHolder>(2);
		LibInputLangHolder libHolder = getPouStringFromSourceElem(sourceElem);
		PouSplitter ps = new PouSplitter();
		List<String> sources = ps.splitPOU(libHolder.getLibString());
		Iterator<String> sourcesIt = sources.iterator();
		while(sourcesIt.hasNext())
		{
			LibInputLangHolder temp = new LibInputLangHolder();
			temp.setExtensibleVars(libHolder.getExtensibleVars());
			temp.setIL(libHolder.isIL());
			temp.setLibString(sourcesIt.next());
			libStrings.add(temp);
		}		
		return libStrings;
	}

	/**
	 * pou body contains the call instructions for fbs or
	 * functions, followed by the END_ of the pou type.
	 * It does not include golbal variables.
	 * 
	 * @param sourceElem
	 * @return LibInputLangHolder
	 */
	public LibInputLangHolder getPouBodyStringFromSourceElem(ILibElement sourceElem)
	{
		StringBuffer sb = new StringBuffer();
		String pouType = "";
		
		// Nothing here fills the map, so after this call it is empty.
		_extensibleVars.clear();
		ILibElementList children = sourceElem.getChildren();
		if(children != null)
		{
			Iterator<ILibElement> childIt = children.iterator();
			while(childIt.hasNext())
			{
				ILibElement child = childIt.next();
				// The last POUTYPE child wins. Without one, the closing line is a bare "END_".
				if(child.getName().equalsIgnoreCase(POUTYPE))
				{
					pouType = ((LibString)child.getData()).getValue();
				}
				else if(child.getName().equalsIgnoreCase("callReference"))
				{
					// Each callReference child adds one call line, in child order.
					sb.append(CR);
					sb.append(getCallInstruction(child));	
				}
			}
		}
		LibInputLangHolder returnLib = new LibInputLangHolder();
		// The body holds only IL call lines, so the flag is always true.
		returnLib.setIL(true);
		returnLib.setLibString(sb.toString() + CR +"END_"+pouType);
		return returnLib;
	}

}
