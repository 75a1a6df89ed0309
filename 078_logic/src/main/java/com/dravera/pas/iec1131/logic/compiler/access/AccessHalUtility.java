package com.dravera.pas.iec1131.logic.compiler.access;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.GUIErrorVisitor;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *         Utitlity Provider Class: This class is given the job to provide AST relevant data from
 *         the Sync Manager
 */
public class AccessHalUtility {

	private static AccessHalUtility _sUtility;

    /**
     * Singleton access method to get the single instance of AccessHalUtility
     * 
     * @return _sUtility (Singleton basis) of accessHalUtility
     */
	public static AccessHalUtility getInstance() {
		// Created on the first call and reused afterwards.
		if (_sUtility == null) {
			_sUtility = new AccessHalUtility();
		}
		return _sUtility;
	}

    /**
     * Get the correct part of the tree according to section Important: It findOut the correct node
     * related to the particular POU function as input
     * 
     * @param pElem
     * @param section
     * @return pSection node
     */
	public PSection getCorrectAstSection(PElem pElem, EditorSections section) {
	    // Returns null for a null element, an unmatched element type, or a section the element
	    // lacks. Global declaration and type elements ignore the section argument and always give
	    // their own section.
	    PSection node = null;
        // if PElem is Pou type
		if (pElem instanceof APouElem) {
			APouElem apouElem = (APouElem) pElem;
            // get code section from Pou elem
			if (EditorSections.CODE_SECTION.equals(section)) {
				node = ((APouElem) pElem).getPou().getCodeSection();
            } else if (EditorSections.VAR_SECTION.equals(section)) {
                // get var section from Pou elem
                node = apouElem.getPou().getVarSection();
            }

        } else if (pElem instanceof AFunctionElem) {
            // if PElem is Function type
            AFunctionElem apouElem = (AFunctionElem) pElem;
            if (EditorSections.CODE_SECTION.equals(section)) {
                // get code section from Function elem
                node = ((AFunctionElem) pElem).getCodeSection();
            } else if (EditorSections.VAR_SECTION.equals(section)) {
                // get var section from Function elem
                node = apouElem.getVarSection();
            }
        } else if (pElem instanceof AGlobalDeclarationsElem) {
            // if PElem is GlobalDeclaration type
            AGlobalDeclarationsElem elem = (AGlobalDeclarationsElem) pElem;
            // get var section from global declaration elem
            node = elem.getVarSection();
        } else if (pElem instanceof ATypesElem) {
            // if PElem is Types type
            ATypesElem elem = (ATypesElem) pElem;
            // get TypeSection
            node = elem.getTypeSection();
        } else if (pElem instanceof AUnrecognisedElem) {
            AUnrecognisedElem unrecogElem = (AUnrecognisedElem) pElem;
            // the type and global editors give no section (their inputs name no editor class), and
            // their text that does not parse is such an element: it then gives none
            if (EditorSections.CODE_SECTION.equals(section)) {
                // get code section from unregonised elem
                node = unrecogElem.getCodeSection();
            } else if (EditorSections.VAR_SECTION.equals(section)) {
                // get var section from unregonised elem
                node = unrecogElem.getVarSection();
            }
        }
        return node;
    }

    /**
     * Wrapper method: To called getCorrrectAstSection with boolean flag shall as true This method
     * finds out in spite of library section
     * 
     * @param pou
     * @param section
     * @return pSection node
     */
    public PSection getCorrrectAstSection(POU pou, EditorSections section) {
        // Passes true so library function blocks are searched before the id lookup.
        return getCorrrectAstSection(pou, section, true);
    }

    /**
     * Get the correct AST section part
     * 
     * @param pou POU Attribute
     * @param section Section type
     * @param caresAboutlibrary boolena found if library
     * @return pSection node representing the PSection
     */
    public PSection getCorrrectAstSection(POU pou, EditorSections section, boolean caresAboutlibrary) {

        Project project = pou.getProject();
        // get project details optionally from PlatformLogicPlugin project manager
        if (project == null) {
            // POUs without a project fall back to the active project.
            project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        }
        // created Ast Controller
        AstController controller = getASTController(project);

        // if Lib element is not null & the loaded library manager consists of library function
        // block names
        if (controller.getAstRoot().getLibelem() != null && caresAboutlibrary && (controller.getLibManager().getAllLibFBs().contains(pou.getName()))) {
            // for all lib functionality
            for (PElem libElem : controller.getAstRoot().getLibelem()) {

                // Reached only when library elements exist, the flag is true and the library
                // manager lists the POU name exactly. Matching against the element names here
                // ignores case.
                String libName = null;
                PSection varSection = null;
                // if lib elem is Pou type
                if (libElem instanceof APouElem) {
                    // if pou is function block pou
                    if (((APouElem) libElem).getPou() instanceof AFunctionblockPou) {
                        // get the name of the AFunctionblockPou
                        libName = ((AFunctionblockPou) ((APouElem) libElem).getPou()).getName().getText();
                        // if the pou is equals to libarary function name
                        if (pou.getName().equalsIgnoreCase(libName)) {
                            // get Section var from Pou
                            varSection = ((AFunctionblockPou) ((APouElem) libElem).getPou()).getVarSection();
                            // A library match always returns the var section, whatever section was
                            // asked for.
                            return varSection;
                        }
                        // if pou is program pou type
                    } else if (((APouElem) libElem).getPou() instanceof AProgramPou) {
                        libName = ((AProgramPou) ((APouElem) libElem).getPou()).getName().getText();
                        if (pou.getName().equalsIgnoreCase(libName)) {
                            varSection = ((AProgramPou) ((APouElem) libElem).getPou()).getVarSection();
                            return varSection;
                        }
                    }
                }
            }
        }
        // if library section is not present
        PElem pElem = controller.getElemById(pou.getId());
        // Non-library POUs, and library POUs without a matching element, are looked up by id.
        PSection node = getCorrectAstSection(pElem, section);
        return node;
    }

	private void parseSinglePOU(POU pou, AstController astController) {
		// Get a sources collector
		Sources sources = new Sources();
        // adds single pou into sources list/map to be mapped with connected
        // 'model-file-name' and its content 
		addPOUToSources(pou, sources);
		// Update the AST at PAS HAL
		astController.update(sources);
	}

	public static void addPOUToSources(POU pou, Sources sources) {

        // checker flag: if pou type is program pou
		if (pou instanceof Program) {
            // if the program language type is LD
			if (((Program) pou).getLanguage() == POULanguage.LD) {
                // get the program type
				ProgramType pt = ((Program) pou).getType();
				// For LD programs the code section is the ladder model rendered as text, not the
				// editor text.
				addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION),
				        SourceFileUtils.getCurrentModelAsText(pt, SourceFileUtils.getLadderDiagramModel((Program) pou)), sources);
			} else if (pou instanceof TypeDefinitions) {
				// Reached only for a Program that is also a TypeDefinitions and is not LD.
				addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.TYPE_SECTION), null, sources);
			} else {
				addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION), SourceFileUtils.getEditorSection(pou,
				        EditorSections.CODE_SECTION), sources);
			}
        } else if (pou instanceof GlobalVariables) {
            // handle the global variables
			addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.GLOBAL_SECTION), null, sources);
		} else {
			// Any other POU is added with its var section only.
			addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION), null, sources);
		}
	}

    /**
     * Adds the given sections of the POU to the sources with the matching parser type
     * 
     * @param pou
     * @param varSection
     * @param codeSection
     * @param sources
     */
	public static void addPOUToSources(POU pou, String varSection, String codeSection, Sources sources) {
		if (pou != null) {
            // handle the TypeDefinitions
			if (pou instanceof TypeDefinitions) {
				// Type definitions are added even when the section is null, keyed by the bare id.
				sources.addSource(pou.getId(), ParserType.TYPE, varSection);
			} else if (pou instanceof Program) {
				Program program = (Program) pou;
				if (varSection != null) {
					// Program sections get separate keys, e.g. id "P1" gives "P1_VAR_SECTION" and
					// "P1_CODE_SECTION". All other POUs use the bare id.
					sources.addSource(pou.getId() + "_" + EditorSections.VAR_SECTION.name(), ParserType.VAR,
					        varSection);
				}
				if (codeSection != null) {
					// The code section uses the parser for the program language. Null sections are
					// not added.
					sources.addSource(pou.getId() + "_" + EditorSections.CODE_SECTION.name(), getParserType(program
					        .getLanguage()), codeSection);
				}
			} else if (pou instanceof GlobalVariables) {
				if (varSection != null) {
					sources.addSource(pou.getId(), ParserType.VAR, varSection);
				}
			} else {
				if (varSection != null) {
					// POUs of any other kind fall back to the type parser.
					sources.addSource(pou.getId(), ParserType.TYPE, varSection);
				}
			}
		}
    }

    /**
     * Get the parser type from ParserType pmenumeration
     * 
     * @param language
     * @return parserType
     */
	public static com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType getParserType(POULanguage language) {
		// A null language throws NullPointerException from the switch. Languages other than IL, LD
		// and ST return null.
		switch (language) {
		case IL:
			return com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType.IL;
		case LD:
			return com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType.LD;
		case ST:
			return com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType.ST;
        }
        return null;
    }

    /**
     * read the file into string
     * 
     * @param inFileName
     * @return
     */
	public static String readFileIntoString(String inFileName) {

		String retString = null;
        // input filename
		String fileName = inFileName;
		try {
            // store string in string buffer
			StringBuffer fileData = new StringBuffer(1000);
            // filereader to read the file
			BufferedReader reader = new BufferedReader(new FileReader(fileName));

			// Reads in chunks of 1024 characters; FileReader decodes with the platform default
			// charset.
			char[] buf = new char[1024];
			int numRead = 0;
            // read the file till the records/rows exists in the file
            while ((numRead = reader.read(buf)) != -1) {
				fileData.append(buf, 0, numRead);
			}
			reader.close();
            // convert buffer file data into string
            retString = fileData.toString();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		// Null when the file could not be read; the error is only logged.
		return retString;
	}

	/**
     * This method gets the section of particular POU (i.e. program, fb)
     * 
     * @param pou / globalvar/type def
     * @param sectionString (Variable, Code, Global, Type)
     * @return PSection as per the section string
     */
	public PSection getCorrrectAstSection(POU pou, String sectionString) {
		AstController controller = getAstControllerForPOU(pou);
		if (controller != null) {
			PElem pElem = controller.getElemById(pou.getId());
			EditorSections section = null;
			// if the string equals CodeSection
			if (sectionString.equalsIgnoreCase(EditorSections.CODE_SECTION.name())) {
				section = EditorSections.CODE_SECTION;
			}
			// if the string equals VarSection
			else if (sectionString.equalsIgnoreCase(EditorSections.VAR_SECTION.name())) {
				section = EditorSections.VAR_SECTION;
			}
			// if the string equals GlobalSection
			else if (sectionString.equalsIgnoreCase(EditorSections.GLOBAL_SECTION.name())) {
				section = EditorSections.GLOBAL_SECTION;
			}
			// if the string equals TypeSection
			else if (sectionString.equalsIgnoreCase(EditorSections.TYPE_SECTION.name())) {
				section = EditorSections.TYPE_SECTION;
			}

			PSection node = getCorrectAstSection(pElem, section);
			return node;
		}
		// Null only when the POU is null, because then no controller is found.
		return null;
	}

	/**
     * Returns the AST Controller instance for the project of the given POU
     * 
     * @param pou POUAttribute as in input
     * @return controller Ast Controller as output
     */
	public AstController getAstControllerForPOU(POU pou) {
		if (pou != null) {
			Project project = pou.getProject();
			if (project == null) {
				project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			}
			return getASTController(project);
		}
		return null;
	}

	/**
	 * gives correct ast node based on pou id
	 * 
	 * @param pou
	 * @return
	 */
	public PElem getCorrrectAstNode(POU pou) {
		PElem pElem = null;
		if (pou != null) {
			AstController controller = getAstControllerForPOU(pou);
			if (controller != null) {
				pElem = controller.getElemById(pou.getId());

				// An element found by id is returned directly. Otherwise library elements are
				// searched by name, ignoring case.
				if (pElem != null) {
					return pElem;
        } else {
            if (controller.getAstRoot().getLibelem() != null) {
                ElemNameGetter nameGetter = new ElemNameGetter();
						for (PElem elem : controller.getAstRoot().getLibelem()) {
                            elem.apply(nameGetter);
                            if (pou.getName().equalsIgnoreCase(nameGetter.getName())) {
								pElem = elem;
								break;
                            }
                        }
                    }

                }
            }
        }
        // Null when neither the id nor a library name matches.
        return pElem;
    }

    public PElem getCorrrectAstNode(Project project, String id) {
        AstController controller = getASTController(project);
        PElem pElem = controller.getElemById(id);
        return pElem;
    }

	/**
     * This method returns the AST instance corresponding to the given project
     * 
     * @param project
     * @return
     */
	@Deprecated
    public AstController getASTController(Project project) {
        // Called only for its side effect; the returned instance is not used.
        SyncManager.getInstance();
        AstController controller = SyncManager.getAstInterface(project);
        return controller;
    }

    /**
     * Get the latest errors using GUIASTTreeBuilder
     * 
     * @param astNode
     * @param project
     * @return list of errors in textError GUI format
     */
    public ArrayList<HalTextErrorGUI> getLatestErrors(TextNode astNode, Project project) {
        // Includes errors for the code section.
        return getLatestErrors(astNode, project, true);
    }

    /**
     * Get the Errors based on TextNode using HalErrorListGUI
     * 
     * @param astNode
     * @param project
     * @param includseErrorForCodeSection
     * @return list of errors
     */
    public ArrayList<HalTextErrorGUI> getLatestErrors(TextNode astNode, Project project, boolean includseErrorForCodeSection) {
        ArrayList<HalTextErrorGUI> halErrors = new ArrayList<HalTextErrorGUI>();
        GUIErrorVisitor visitor = new GUIErrorVisitor();
        // A null node gives an empty list, never null.
        if (astNode != null) {
            HalErrorListGUI errors = SyncManager.getAstInterface(project).collectErrors(astNode, includseErrorForCodeSection);
            errors.accept(visitor);
            halErrors.addAll(visitor.get_TextErrors());
        }

        return halErrors;
    }

    /**
     * method to convert hash map to IEC1131 standard
     * 1. converts the PElem pous to IEC1131 POUs
     * 2. converts the physical safety status to logical safety status
     * 
     * @param pouStatusMap
     * @param astController
     * @param project
     * @return hashmap
     */
    public static HashMap<POU, Safetytype> convertStatusMapTo1131Format(
            Map<PElem, POUSafeDetectionGetter.SAFESTATUS> pouStatusMap, AstController astController, Project project) {
        HashMap<POU, Safetytype> POUtoSafetyStatusMap = new HashMap<POU, Safetytype>();
        for (PElem impactedPElem : pouStatusMap.keySet()) {
            // Elements without an id are skipped. If two elements resolve to the same POU, the one
            // iterated last wins.
            if (impactedPElem.getId() != null) {
                POUtoSafetyStatusMap.put(ProjectNavigation.getPOUOrGlobalOrTypeFromID(project, impactedPElem.getId()),
                        convertStatus(pouStatusMap.get(impactedPElem)));
            }
		}
		return POUtoSafetyStatusMap;
	}

    /**
     * convert the hardware safety status to interaspect safety status
     * 
     * @param status
     * @return saftey type
     */
	public static Safetytype convertStatus(POUSafeDetectionGetter.SAFESTATUS status) {
		// Null and any status other than SAFE or SAFEANDSTANDARD map to STANDARD.
		Safetytype type = Safetytype.STANDARD;
		if (status != null) {

			if (status.equals(POUSafeDetectionGetter.SAFESTATUS.SAFE)) {
				type = Safetytype.SAFE;
			} else if (status.equals(POUSafeDetectionGetter.SAFESTATUS.SAFEANDSTANDARD)) {
				type = Safetytype.SAFEANDSTANDARD;
			}
		}
		return type;
	}

	/**
     * Gives correct AST node based on pou name
     * 
     * @param pou
     * @return
     */
    public PElem getCorrrectAstNodeBasedOnPOUName(POU pou) {
        PElem pElem = null;
        // A null POU or null name returns null without any lookup.
        if (pou != null && pou.getName() != null) {
            AstController controller = getAstControllerForPOU(pou);
            if (controller != null) {
                NamedPouGetter npg = new NamedPouGetter(pou.getName());
                // Walks the whole AST root, not only the element for the POU id.
                controller.getAstRoot().apply(npg);
                pElem = npg.getNamedPouAsElem();
        }
    }
    return pElem;
}

    /**
     * Fills the AST controller (one of an inactive project) with the saved sources of the project's
     * POUs, data types and global variables, and returns it.
     */
    public static AstController getAstOfSavedSrcsFromProject(IPasProject pasProject, AstController astCntrl) {
        Sources sources = new Sources();
        List<POU> pous = new ArrayList<POU>(ProjectNavigation.getPOUsFromProject(pasProject.getModel()));
        pous.addAll(ProjectNavigation.getDataTypesFromProject(pasProject.getModel()));
        pous.addAll(ProjectNavigation.getAllChildrenFromParent(pasProject.getModel(), GlobalVariablesImpl.class));
        for (POU pou : pous) {
            if (!pou.isInLibrary()) {
                addPOUToSources(pou, sources);
            }
        }
        astCntrl.update(sources);
        return astCntrl;
    }

	/**
	 * @return the AST node of the type a program element defines: the POU of a program or function
	 *         block, else the element itself (function, types); null when it is not in the AST
	 */
	public TextNode getTypeFromForProgramImpl(Program program) {
		PElem elem = getCorrrectAstNode(program);
		if (elem instanceof APouElem) {
			return ((APouElem) elem).getPou();
		}
		return elem;
	}
}
