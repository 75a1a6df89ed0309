/*
 * Serves POU and data-type sources and binary code listings to the compiler frontend through
 * ILibAdapter, using two stores: the project-bound LibraryManagerAdapter in _adapter, tried first,
 * and the library manager of the static AstController, used as fallback. getSource(name, channel)
 * picks a path by the POU's language: LD POUs are turned into IL per channel from their XMI ladder
 * diagram, ST and IL POUs are read as var and code parts, and types are wrapped in a TYPE block.
 * The controller is static, so setAstCntrl or the String constructor must run before any lookup,
 * and a later call replaces it for every instance.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.libadapter;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.hal.astvisitors.POUDependentLibElementCollector;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.LDPouContents;
import com.dravera.pas.hal.builder.runtimemodel.logic.iec1131LocationInfoCodeMap;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibString;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.model.library.BinaryCodeBlock;
import com.dravera.ssp.compiler.common.model.library.BinaryCodeListing;
import com.dravera.ssp.compiler.common.model.library.ResolveRow;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for accessing the source code of pous.
 */

public class LibraryAdapter implements ILibAdapter {
	/**
	 * Project-bound library access, asked first for var and code sources and POU types; without a
	 * project it is built with null.
	 */
	private LibraryManagerAdapter _adapter;
	
	/**
	 * Shared by all instances: setAstCntrl and the String constructor overwrite it, and every
	 * getLibManager lookup in this class goes through it.
	 */
	private static AstController _controller;

	/**
	 * Set only by the project constructor; getSourceForLDChannel reads the channel A location map
	 * from it.
	 */
	private IPasProject _project;
	
	/**
	 * Internal library that is added to the lookup only around a getPouElemByName call and removed
	 * right after, so other lookups don't search it.
	 */
	private static String SW_INTERNAL_BLOCKS = "software/internal_blocks";
	
	/**
	 * Cache of STD R1 element names, filled on the first isSTDr1LibraryElement call.
	 */
	private ArrayList<String> _stdLibBlocks = null;

	/**
	 * The library location given to the String constructor; null for a project's adapter.
	 */
	private String _libraryPath = null;

	/**
	 * Creates a new library adapter to access external AspLibrary code
	 */
	public LibraryAdapter(IPasProject project) {

		// Without a project or its Eclipse project, _project stays null and the adapter gets no
		// project libraries.
		if(project != null && project.getEclipseProject() != null) {
			_project = project;
			_adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(project.getEclipseProject());	
		} else {
			_adapter = new LibraryManagerAdapter(null);
		}
	}
	
	
	/**
	 * Sets the AST controller shared by all library adapters.
	 * @param astCntrl
	 */
	public static void setAstCntrl(AstController astCntrl) {
		// Replaces the controller used by every existing and later adapter, not only new ones.
		_controller = astCntrl;
	}
	
	/**
	 * Creates a new library adapter to code external AspLibrary code
	 * @param libraryPath 
	 */
	public LibraryAdapter(String libraryPath) {
		// The location must be set before Library.getInstance() so the root element comes from
		// this path.
		Library.setLibraryLocation(libraryPath);
		_libraryPath = libraryPath;
		Library library = Library.getInstance();
		LibElement libRootElement = library.getRootElement();
		_adapter = new LibraryManagerAdapter(null);
		// Replaces the shared controller, so every other LibraryAdapter now reads this library
		// too.
		_controller = new AstController("", libRootElement, null);
	}
	
	/**
	 * Returns external pous items
	 * @param name
	 * @param channelID
	 */
	public ISourceDocument getSource(String name, EChannelIDs channelID) {
		// Stays null when no branch finds a source, so an unknown name returns null.
		ISourceDocument sourceDocument = null;
		// A null language means the library manager doesn't know the POU's language; the else
		// branch then searches the internal blocks or treats the name as a type.
		String language = _controller.getLibManager().getLanguage(name);
		
		
		// LD POUs have no stored text; their IL is generated per channel from the ladder diagram.
		if(language!=null && POULanguage.getByName(language).equals(POULanguage.LD)) {
			//This means it is either multichannel pou or a channel only pou
			if(checkMultiOnlyLibElem(name) == null) {
				// checkMultiOnlyLibElem also tries the R2/R1 types and external libraries before
				// giving up, so null here means none of them has the element.
				return null;
			}
		
			sourceDocument = getSourceForLDChannel(name, channelID);
			// Runs the AST updater's cleanup of unused library elements after
			// checkMultiOnlyLibElem may have added elements to the AST.
			_controller.getAstUpdater().deleteUnUsedLibElems();
		
		} else {
			if (_adapter != null) {
				String type = _adapter.getPouType(name);
				// A project POU whose type equals TYPE (case ignored) is served as a TYPE document
				// before the language is looked at.
				if (type != null&& type.equalsIgnoreCase(PouSpecificType.TYPE.name())) sourceDocument = getSource(name, EDocumentType.TYPE);
			}
			// Reached when the name isn't a project TYPE or no TYPE source was found for it.
			if(sourceDocument == null) {	
				if(language!=null) {
					if(POULanguage.getByName(language).equals(POULanguage.ST)){
						sourceDocument = getSource(name, EDocumentType.ST_DOCUMENT);
					}else if (POULanguage.getByName(language).equals(POULanguage.IL)) {
						sourceDocument = getSource(name, EDocumentType.IL_DOCUMENT);
					}
				} else {
					//have to check in Pou driver
					_controller.getLibManager().addInternalLibraryToLookup(SW_INTERNAL_BLOCKS);
				
					ILibElement pouLibElem = _controller.getLibManager().getPouElemByName(name);
					_controller.getLibManager().removeInternalLibraryFromLookup(SW_INTERNAL_BLOCKS);
				
					
					// Found among the internal blocks means it is read as IL; otherwise the name
					// is taken as a data type.
					if(pouLibElem!=null) {
						sourceDocument = getSource(name, EDocumentType.IL_DOCUMENT);
					} else {
					sourceDocument = getSource(name, EDocumentType.TYPE);
				
						//This is to get the type which is being referenced here in the PLC program
					}	
				}
			}	
		}
		if(sourceDocument!=null) {
			// certified pous and STD R1 library elements are sealed
			boolean sealed = _controller.getLibManager().isPouCertified(name)|| isSTDr1LibraryElement(name) ;
	        sourceDocument.setProtectionState(sealed ? EProtectionState.SEALED : EProtectionState.UNPROTECTED);
        }
		
		
		return sourceDocument;
	}

	/**
	 * Builds an IL document for one channel of an LD POU from the project adapter's var source and
	 * its XMI ladder diagram. Returns null when either is missing, or when generation throws
	 * EscapedErrorException, which is logged and marks the build as failed.
	 */
	private ISourceDocument getSourceForLDChannel(String name, EChannelIDs channelID) {
		ISourceDocument sourceDocument = null;
		
		if(_adapter!=null) {
			
			String varSource = _adapter.getPouVarSource(name);
			// The newline keeps the var part from running into the generated code.
			StringBuffer varDeclaration = varSource == null ? null : new StringBuffer(varSource).append("\n");
				
			
			if(varDeclaration!=null) {
				String diagramInXMI = _adapter.getLadderLibPOUXMI(name);
				if(diagramInXMI!=null) {
					LadderDiagram converter = HalPouSourceUtils.getLadderDiagramFromXMIString(diagramInXMI);
					try {
						// Channel A gets a new location mapping for the POU, passed as null when
						// empty, and takes the St var and code contents; any other channel gets no
						// map and takes the Fs contents.
						if(channelID == EChannelIDs.CHANNEL_A) {
							iec1131LocationInfoCodeMap locationInfoMap = _project.getMappedObject(iec1131LocationInfoCodeMap.class);
							Map channelRef = locationInfoMap.createNewMappingFor(name);
							LDPouContents ldContents = HalPouSourceUtils.generateILCodeForChannels(name, true,
									channelRef.isEmpty() ? null	: channelRef, varDeclaration, converter, _controller);
							sourceDocument = new TextDocument(name, EDocumentType.IL_DOCUMENT,
								(ldContents.getStVarContents()), 
								(ldContents.getStCodeContents()));
							
						} else {
							//channelBNoMap
							LDPouContents ldContents = HalPouSourceUtils.generateILCodeForChannels(name, true,
									null	, varDeclaration, converter
									, _controller);
							sourceDocument = new TextDocument(name, EDocumentType.IL_DOCUMENT,
									(ldContents.getFsVarContents()), 
									(ldContents.getFsCodeContents()));

						}
					} catch (EscapedErrorException e) {
						ExceptionLogger.logException(e);
						BuildManager.setHasBuildFailed();
					}
				}
			}
		}
			return sourceDocument;
	
	}
	
	/**
	 * TYPE goes to getSourceForType; any other document type is read as a POU source of that
	 * language.
	 */
	private ISourceDocument getSource(String name, EDocumentType type) {
		if (type.equals(EDocumentType.TYPE)) {
			return getSourceForType(name);
		} else {
			return getSourceForPou(type, name);
		}
	}

	/**
	 * The name is upper-cased before the lookup, so only upper-case entries in the cached list can
	 * match.
	 */
	private boolean isSTDr1LibraryElement(String name) {
		if (_stdLibBlocks == null) {//cache STD R1 library elements
			_stdLibBlocks = _controller.getLibManager().getSTDR1LibraryElements();
		}
		if (_stdLibBlocks.contains(name.toUpperCase())) {
			return true;
		}
		return false;
	}

	/**
	 * Tries the project adapter first, which keeps var and code apart; otherwise reads the library
	 * manager's element, including internal blocks, and splits its stored text into var and code
	 * parts.
	 */
	private ISourceDocument getSourceForPou(EDocumentType type, String name) {
		ISourceDocument sourceDocument = null;
		String varSource = null;
			
		if (_adapter != null) {
			
			// Both var and code sources are needed; if either is null the library manager is tried
			// instead.
			varSource = _adapter.getPouVarSource(name);
			if (varSource != null) {
				String codeSource = _adapter.getPouCodeSource(name);
				if (codeSource != null) {
					StringBuilder builder = new StringBuilder(varSource).append(
							'\n');
					return new TextDocument(name, type, builder.toString(),
							codeSource);
				}
			}
		}

		_controller.getLibManager().addInternalLibraryToLookup(SW_INTERNAL_BLOCKS);
		ILibElement pouLibElem = _controller.getLibManager().getPouElemByName(name);
		_controller.getLibManager().removeInternalLibraryFromLookup(SW_INTERNAL_BLOCKS);
		
		if (pouLibElem != null) {
			
			String sourceData = null;
			for (Iterator iterator = pouLibElem.getChildren().iterator(); iterator.hasNext();) {
				ILibElement libElement = (ILibElement) iterator.next();
				// Keeps only the child matching the requested type, names compared ignoring case:
				// ST_SOURCE for ST_DOCUMENT, IL_SOURCE for IL_DOCUMENT. The first match ends the
				// loop.
				if (!libElement.getName().equalsIgnoreCase("ST_SOURCE") || type != EDocumentType.ST_DOCUMENT) {
				
					if (!libElement.getName().equalsIgnoreCase("IL_SOURCE") || type != EDocumentType.IL_DOCUMENT) {
						continue;
					}
				}
				sourceData = ((LibString) libElement.getData()).getValue();
				break;
			}
			
			if (sourceData != null) {
				// A positive split position cuts the text there: with 40 the first 40 characters
				// become the var part and the rest the code. Zero or less falls back to
				// PouSplitter, whose first two entries are taken as var and code.
				int ilSourcesSplitPos = _controller.getLibManager().getIlSourceSplit(name);
				
				if (ilSourcesSplitPos > 0) {
					sourceDocument = new TextDocument(name, type, sourceData.substring(0, ilSourcesSplitPos), sourceData.substring(ilSourcesSplitPos));
				} else {
					PouSplitter pouSplitter = new PouSplitter();
					List<String> splitPou = pouSplitter.splitPOU(sourceData);
					sourceDocument = new TextDocument(name, type, splitPou.get(0), splitPou.get(1));
				}
			}
		}

		return sourceDocument;
	}

	/**
	 * A project POU yields an empty listing holding only its type when the adapter reports
	 * FUNCTION, FUNCTION_BLOCK or PROGRAM (case sensitive). Otherwise the library element is
	 * walked: BINARIES children hold code blocks filled from CODE, TARGET and RESOLVEBLOCK, and
	 * POUTYPE sets the type.
	 */
	public IBinaryCodeListing getBinaries(String name) {
		
		ILibElement rootLibElem;
		BinaryCodeListing binaryCodeListing = new BinaryCodeListing();

		if (_adapter != null) {
			String pouType = _adapter.getPouType(name);
			if (pouType != null) {
				if ("FUNCTION".equals(pouType)) {
					binaryCodeListing.setPouType(EPouType.FUNCTION);
					return binaryCodeListing;
				}
				if ("FUNCTION_BLOCK".equals(pouType)) {
					binaryCodeListing.setPouType(EPouType.FUNCTION_BLOCK);
					return binaryCodeListing;
				}
				if ("PROGRAM".equals(pouType)) {
					binaryCodeListing.setPouType(EPouType.PROGRAM);
					return binaryCodeListing;
				}
			}
		}
		
		// Unlike the source lookups, the internal blocks library is not added to the lookup here.
		rootLibElem = _controller.getLibManager().getPouElemByName(name);
		
		if (rootLibElem == null) {
			// Null, not an empty listing, tells the caller the POU is unknown.
			binaryCodeListing = null;
		} else {
			
			for (Iterator iteratorCodeListObject = rootLibElem.getChildren().iterator(); iteratorCodeListObject
					.hasNext();) {
				ILibElement codeListObject = (ILibElement) iteratorCodeListObject
						.next();
				//codeListObject = code list
				if (codeListObject.getName().equalsIgnoreCase("BINARIES")) {
					for (Iterator iteratorCodeBlock = codeListObject
							.getChildren().iterator(); iteratorCodeBlock
							.hasNext();) {
						ILibElement codeBlock = (ILibElement) iteratorCodeBlock
								.next();
						// codeBlock = codeblock
						BinaryCodeBlock codeBlockObject = new BinaryCodeBlock();

						for (Iterator iteratorCodeBlockElement = codeBlock
								.getChildren().iterator(); iteratorCodeBlockElement
								.hasNext();) {
							ILibElement codeBlockElement = (ILibElement) iteratorCodeBlockElement
									.next();

							if (codeBlockElement.getName().equalsIgnoreCase(
									"CODE")) {
								codeBlockObject
										.setCode(((LibString) codeBlockElement
												.getData()).getValue());
							}
							if (codeBlockElement.getName().equalsIgnoreCase(
									"TARGET")) {
								codeBlockObject
										.setTarget(((LibString) codeBlockElement
												.getData()).getValue());
							}
							if (codeBlockElement.getName().equalsIgnoreCase(
									"RESOLVEBLOCK")) {
								// One ResolveRow per RESOLVEBLOCK: FUNCTIONID is read as a string,
								// OFFSET and ADDENDUM as long, ALGORITHM as int.
								ResolveRow resolveRowObject = new ResolveRow();
								for (Iterator iteratorResolveRowElement = codeBlockElement
										.getChildren().iterator(); iteratorResolveRowElement
										.hasNext();) {
									ILibElement resolveRowElement = (ILibElement) iteratorResolveRowElement
											.next();

									if (resolveRowElement.getName()
											.equalsIgnoreCase("FUNCTIONID")) {
										resolveRowObject
												.setFunctionId(((LibString) resolveRowElement
														.getData()).getValue());
									}
									if (resolveRowElement.getName()
											.equalsIgnoreCase("OFFSET")) {
										resolveRowObject
												.setOffset(((LibInteger) resolveRowElement
														.getData()).getValue()
														.longValue());
									}
									if (resolveRowElement.getName()
											.equalsIgnoreCase("ADDENDUM")) {
										resolveRowObject
												.setAddendum(((LibInteger) resolveRowElement
														.getData()).getValue()
														.longValue());
									}
									if (resolveRowElement.getName()
											.equalsIgnoreCase("ALGORITHM")) {
										resolveRowObject
												.setAlgorithm(((LibInteger) resolveRowElement
														.getData()).getValue()
														.intValue());
									}
								}
								codeBlockObject.getResolveRows().add(
										resolveRowObject);
							}
							// A block goes into the listing, keyed by its TARGET, only once it has
							// CODE; a block without a CODE element is left out.
							if (codeBlockObject.getCode() != null) {
								binaryCodeListing.setCode(
										codeBlockObject.getTarget(),
										codeBlockObject);
							}
						}
					}
				}
				// Type names are compared ignoring case; any other value leaves the type unset.
				if (codeListObject.getName().equalsIgnoreCase("POUTYPE")) {
					// POU type
					String ePouType = ((LibString) codeListObject.getData())
							.getValue();
					if (ePouType.equalsIgnoreCase("FUNCTION")) {
						binaryCodeListing.setPouType(EPouType.FUNCTION);
						continue;
					}
					if (ePouType.equalsIgnoreCase("FUNCTION_BLOCK")) {
						binaryCodeListing
								.setPouType(EPouType.FUNCTION_BLOCK);
						continue;
					}
					if (ePouType.equalsIgnoreCase("PROGRAM")) {
						binaryCodeListing.setPouType(EPouType.PROGRAM);
					}
				}

			}

		}

		return binaryCodeListing;
	}

	/**
	 * Returns null when the element can't be found or loaded; otherwise an unordered set of the
	 * name plus the dependents POUDependentLibElementCollector finds while walking the element's
	 * AST.
	 */
	public Collection<String> getNamedPouAndAllNamedReferencedPous(String name) {
		Collection<String> AllReferencedPouNames = new HashSet<String>();
		

		// The same lookup gates LD POUs in getSource.
		PElem pouElem = checkMultiOnlyLibElem(name);
		if(pouElem == null) {
			return null;
		}
	
		AllReferencedPouNames.add(name);
		POUDependentLibElementCollector libElementDepCollector = new POUDependentLibElementCollector(_controller.getLibManager());
		pouElem.apply(libElementDepCollector);

		if (libElementDepCollector.getDependentsNames() != null) {
			AllReferencedPouNames.addAll(libElementDepCollector
					.getDependentsNames());
		}
		
		//code to remove unused elements
		_controller.getAstUpdater().deleteUnUsedLibElems();
		
		return AllReferencedPouNames;
	}


	/**
	 * Looks the element up in the controller's AST; on a miss it calls getTypeFromR2orR1 and then
	 * the external-library lookup, looking again in the AST after each. Returns null if all three
	 * lookups miss.
	 */
	private PElem checkMultiOnlyLibElem(String name) {
		PElem libElem;
		libElem = _controller.getLibElemByName(name);
		
		if(libElem == null) {
			_controller.getLibManager().getTypeFromR2orR1(name);
			
			libElem = _controller.getLibElemByName(name);
			
			//check for externals
			if(libElem == null) {
				_controller.getLibManager().getFuncFromExternalLibraryByName(name);
				libElem = _controller.getLibElemByName(name);
				
				
			}
		}
		return libElem;
	}
	
	/**
	 * The project adapter's var source, if any, is the whole TYPE document as it stands. Otherwise
	 * the library type's first "source" child is wrapped as TYPE, newline, text, newline,
	 * END_TYPE; with no such child the text is TYPE and END_TYPE with an empty line between. Null
	 * when neither store knows the name.
	 */
	public ISourceDocument getSourceForType(String name) {
		ISourceDocument sourceDocument = null;
		String varSource = null;
		if (_adapter != null) {
			varSource = _adapter.getPouVarSource(name);
			if (varSource != null) {
				sourceDocument = new TextDocument(name, EDocumentType.TYPE,
						varSource);
				return sourceDocument;
			}
		}
		
		ILibElement rootLibElem = _controller.getLibManager().getTypeElemByName(name);
		
		if (rootLibElem != null) {
			StringBuffer content = new StringBuffer("TYPE");
			content.append("\n");
			for (Iterator localIterator = rootLibElem.getChildren().iterator(); localIterator.hasNext();) {
				ILibElement libElem = (ILibElement) localIterator.next();
				if (libElem.getName().equalsIgnoreCase("source")) {
					content.append(((LibString) libElem.getData()).getValue());
					break;
				}
			}
			content.append("\nEND_TYPE");
			sourceDocument = new TextDocument(name, EDocumentType.TYPE, content.toString());
		}
		return sourceDocument;
	}
	

	/**
	 * Depth-first: the POU's own source is put first, then the POUs named by the first
	 * pouReference of each callReference and of each instanceReference, each with its own
	 * references. The LinkedHashMap keeps this order, and putAll replaces a repeated key's value
	 * without moving it. A value is null when getSource finds no source; a name the library
	 * manager doesn't know adds nothing.
	 */
	public LinkedHashMap<String, ISourceDocument> getSourcePouAndAllReferencedPous(EDocumentType documentType, String librarySourceName) {
		LinkedHashMap<String, ISourceDocument> sourcePouCollection = new LinkedHashMap<String, ISourceDocument>();
		
		ILibElement rootLibElem = _controller.getLibManager().getPouElemByName(librarySourceName);
		if (rootLibElem != null) {
			sourcePouCollection.put(librarySourceName,getSource(librarySourceName, documentType));
			
			// add the pous called by this pou (callReference)
			ILibElementList libElementList = rootLibElem.findElementsByName("callReference");
			if (libElementList != null && !libElementList.isEmpty()) {
				for (Iterator iterator = libElementList.iterator(); iterator.hasNext();) {
					ILibElement callReferenceElement = (ILibElement) iterator.next();
					// The loop variable is replaced by its first pouReference child, whose id is
					// the called POU's name.
					callReferenceElement = callReferenceElement.findElementsByName("pouReference").get(0);
					sourcePouCollection.putAll(getSourcePouAndAllReferencedPous(documentType, callReferenceElement.getId()));
				}
				
			}
			// add the pous of instances used by this pou (instanceReference)
			libElementList = rootLibElem.findElementsByName("instanceReference");
			if (libElementList != null && !libElementList.isEmpty() ) {
				for (Iterator iterator = libElementList.iterator(); iterator.hasNext();) {
					ILibElement instanceReferenceElement = (ILibElement) iterator.next();
					ILibElementList pouNameList = instanceReferenceElement.findElementsByName("pouReference");
					// Only include into list if not already included
					
					if (!sourcePouCollection.containsKey(pouNameList.get(0).getId())) {
						sourcePouCollection.putAll(getSourcePouAndAllReferencedPous(documentType, pouNameList.get(0).getId()));
					}
				}
			}
		}
		
		return sourcePouCollection;
	}
	

	/**
	 * The channel-free lookup of the compiler's frontend gives the channel A source.
	 */
	public ISourceDocument getSource(String name) {
		return getSource(name, EChannelIDs.CHANNEL_A);
	}

	public String getInliningTemplate(String name) {
		return _controller.getLibManager().getInliningTemplate(name);
	}

	public Collection<ISourceDocument> getSourceOfPouAndAllReferencedPousIL(String name) {
		// values() keeps the map's depth-first order.
		return getSourcePouAndAllReferencedPous(EDocumentType.IL_DOCUMENT, name).values();
	}

	public Collection<String> getNamedPouAndAllReferencedPous(String name) {
		return getNamedPouAndAllNamedReferencedPous(name);
	}

	public String getPathToLibrary() {
		return _libraryPath;
	}

	/**
	 * True if either the library manager or the project adapter knows the name.
	 */
	public boolean existPou(String name) {
		return _controller.getLibManager().getPouElemByName(name) != null || (_adapter != null && _adapter.hasPou(name));
	}

	public Collection<String> getAllFunctions() {
		Collection<String> functions = new ArrayList<String>();
		// Keeps the library POUs that isFunctionInLibraryByName accepts, in the order
		// getAllPousFromLib gives them.
		for (String pou : _controller.getLibManager().getAllPousFromLib()) {
			if (_controller.getLibManager().isFunctionInLibraryByName(pou)) {
				functions.add(pou);
			}
		}
		return functions;
	}

	public Collection<String> getAllFunctionBlocks() {
		return _controller.getLibManager().getAllLibFBsForDeclaration();
	}

	/**
	 * The type and, recursively, the library types its source names.
	 */
	public Collection<String> getTypeAndAllReferencedTypes(String typeID) {
		// The LinkedHashSet keeps first-found order and lets the recursion spot types already
		// collected.
		Collection<String> types = new LinkedHashSet<String>();
		addTypeAndReferencedTypes(typeID, types);
		return types;
	}

	/**
	 * The library types (and the types they name) that the POU's source names.
	 */
	public Collection<String> getAllReferencedTypesForPou(String pouID) {
		Collection<String> types = new LinkedHashSet<String>();
		// Uses the channel A source, so an LD POU is searched as its generated channel A IL.
		ISourceDocument source = getSource(pouID);
		if (source != null) {
			for (String type : getReferencedLibraryTypes(source)) {
				addTypeAndReferencedTypes(type, types);
			}
		}
		return types;
	}

	private void addTypeAndReferencedTypes(String typeID, Collection<String> types) {
		ISourceDocument source = getSourceForType(typeID);
		// A name is collected only if it has a type source, and add returning false stops the
		// recursion at types already seen, so types that name each other don't loop.
		if (source == null || !types.add(typeID)) {
			return;
		}
		for (String type : getReferencedLibraryTypes(source)) {
			addTypeAndReferencedTypes(type, types);
		}
	}

	/**
	 * The data types of the external and the project's libraries whose names stand as words in
	 * the source (case ignored).
	 */
	private Collection<String> getReferencedLibraryTypes(ISourceDocument source) {
		// Joins var and code parts; when the code part is null, getContents is used, as for TYPE
		// documents built from one text. Upper-casing makes the match ignore case.
		String text = ((source.getVarContents() != null ? source.getVarContents() : "") + "\n"
				+ (source.getCodeContents() != null ? source.getCodeContents() : source.getContents())).toUpperCase();
		// Candidates are the library manager's non-POU data types plus the project's TYPE POUs;
		// the set drops names found in both.
		Collection<String> libraryTypes = new LinkedHashSet<String>(_controller.getLibManager().getAllLibraryNonPouDataTypes());
		if (_adapter != null) {
			libraryTypes.addAll(_adapter.getPousInProjectLibraries(PouSpecificType.TYPE.name()));
		}
		Collection<String> referenced = new ArrayList<String>();
		for (String type : libraryTypes) {
			// Whole-word match on the quoted name: type MOTOR matches "m : MOTOR;" but not
			// "MOTOR_CFG", since "_" is a word character.
			if (java.util.regex.Pattern.compile("\\b" + java.util.regex.Pattern.quote(type.toUpperCase()) + "\\b").matcher(text).find()) {
				referenced.add(type);
			}
		}
		return referenced;
	}
}
