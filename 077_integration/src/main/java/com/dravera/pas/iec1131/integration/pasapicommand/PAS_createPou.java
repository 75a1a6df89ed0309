/*
 * Creates a POU from a single source text and a language name. The text is split into a variable
 * section (index 0) and a code section (index 1), which are loaded into the AST controller under
 * id "POU1". The createProgram command from the API manager then makes an empty program with a
 * time-based temporary name, and PAS_modifyPOU.putPOU writes both sections into it. On success the
 * result also carries the var and code file contents read back from the new POU. The sections must
 * be produced before the program is created, because they are what fills it.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Public interface : Creates a POU given the contents and language.
 * 
 *  Creates a temporary program POU, loads the contents
 *  and then puts them into the POU using PAS_modifyPOU.
 * 
 */
public class PAS_createPou extends BasePASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.project.createPou";
	}

	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}



	/**
	 * Splits the contents into variable and code sections
	 * and loads them into the AST.
	 * 
	 * @param contents
	 * @param id
	 * @param parserType
	 * @param astController
	 * @return
	 * @throws PASException
	 */
	private ArrayList<String> getSectionsAndLoadPOU(String contents, String id, ParserType parserType, AstController astController) throws PASException {

		// Echoes the incoming contents and id to standard output between separator lines.
		System.out.println("-------------------------------------");
		System.out.println("contents : "+contents +" ID :"+id);
		System.out.println("-------------------------------------");
		PouSplitter splitter = new PouSplitter();
		// The code below uses index 0 as the variable declarations and index 1 as the code body.
		ArrayList<String> sections = splitter.splitPOU(contents);
		Map<String, String> ILSources = new HashMap<String, String>();
		Map<String, String> STSources = new HashMap<String, String>();

		// Put sections content.
		if (sections.size() > 1 && sections.get(1).length() > 0) {

			// Only the map for the chosen language receives the code, so the AST update gets the
			// body as either IL or ST source and the other map stays empty.
			if(parserType.equals(ParserType.IL))
				ILSources.put(id+"", sections.get(1));
			else if(parserType.equals(ParserType.ST))
				STSources.put(id+"", sections.get(1));
			
			Map<String, String> VARSources = new HashMap<String, String>();
			
			// The variable section is keyed by the same id as the code, which ties both to one POU
			// in the AST.
			VARSources.put(id+"", sections.get(0));


			/* recreate the IEC ast */
			astController.update(STSources, ILSources, VARSources, null);

		} else {
			// Thrown when the splitter yields fewer than two sections or an empty code section,
			// for example text that holds only a VAR block.
			throw new PASException(ResourceMessages.PASAPI_InvalidPOUContents);
		}
		return sections;
	}




	public Map<String, Object> startCommand() {

		Map<String, Object> result = new HashMap<String, Object>();
		Activator.getLogger().debug("PAS_createPou::startCommand() - Start.");

		String contents = (String) this.getParamData().get("Contents");
		String languageStr = (String) this.getParamData().get("Language");


		ArrayList<String> sections = null;
		// The controller is obtained by the fixed id "astId", rooted at the library's root
		// element.
		AstController astController = AstControllerFactory.getInstance().getOrCreateAstController("astId", Library.getInstance().getRootElement());

		try {
			// Only "il", in any case, selects the IL parser. Any other language string, such as
			// "ST" or "st", is parsed as ST.
			sections = getSectionsAndLoadPOU(contents, "POU1", 
					languageStr.equalsIgnoreCase("il") ? ParserType.IL : ParserType.ST,
					astController);
		} catch (PASException e) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", e.getMessage());
			return result;
		}




		PouGetterVisitor getter = new PouGetterVisitor(astController);
		astController.apply(getter);

		Map<String, Object> paramData = null;
		IPASAPICommand command = null;

		// Delegates program creation to the command registered under this namespace
		// (PAS_createProgram), which also validates the created POU.
		command = getPASAPIManager().findCommand("pas.server.api.project.createProgram");

		// The temporary name is "POU" followed by the current epoch milliseconds, for example
		// "POU1700000000000". The same name is used to find the POU again below.
		String TEMP_POU_NAME = "POU" + System.currentTimeMillis();
		// Folder is null in these parameters, so createProgram takes its branch that creates the
		// program without a target folder.
		paramData = createParams(TEMP_POU_NAME,languageStr);

		command.initialise(paramData, getPASAPIManager());
		// From here on, result is the map returned by createProgram. Later puts add to it, so its
		// MethodMessage is kept unless overwritten.
		result = command.startCommand();

		// A failed creation or post-validation is passed back to the caller unchanged.
		if(result.get("MethodResult").equals(Boolean.FALSE))
			return result;

		com.dravera.pas.iec1131.model.Program pou = ProjectNavigation.getPOU(TEMP_POU_NAME);

		if(pou == null){

			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "PAS_putPOU :: the POU does not exist");

			return result;
		}

		// Writes the variable section and the code section split earlier into the newly created
		// program.
		Boolean putFlag = PAS_modifyPOU.putPOU(pou, sections.get(0), sections.get(1));

		if(putFlag){
			result.put("MethodResult", Boolean.TRUE);

			// Reads back the stored files so the caller receives the text as saved in the POU, not
			// the text it sent.
			String var = HalPouSourceUtils.loadFileContents(pou.getVarFileLocation());
			String code = HalPouSourceUtils.loadFileContents(pou.getSourceFileLocation());
			result.put("var", var);
			result.put("code", code);

		}else{
			// On a failed put, only MethodResult changes and the MethodMessage from createProgram
			// stays in place.
			result.put("MethodResult", Boolean.FALSE);

		}




		Activator.getLogger().debug("PAS_creatPeOU::startCommand() - Finish.");
		return result;
	}

	/**
	 * Keys match those PAS_createProgram reads (Name, Language, Comment, Folder). The null Folder
	 * keeps the new program out of any named folder.
	 */
	private Map<String, Object> createParams(String POUName, String language){
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("Name", POUName);
		paramData.put("Language", language);
		paramData.put("Comment", "");
		paramData.put("Folder", null);
		paramData.put("ReturnType", "");

		return paramData;
	}



	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
