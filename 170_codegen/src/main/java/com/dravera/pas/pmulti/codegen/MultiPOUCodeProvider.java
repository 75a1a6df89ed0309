package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeProvider;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.PlatformUI;

/**
 * The Class MultiPOUCodeProvider.
 * this class generates POUCode for the multi program of a project.
 */
public class MultiPOUCodeProvider implements IPOUCodeProvider {
    /**
     * The container is kept across calls until postBuild clears it, so every request in one build
     * gets the same generated code without converting again.
     */
    private static IPOUCodeContainer result = null;
    
    /**
     * Static, so it is shared by all providers; it keeps the last converter so
     * storeGeneratedPousCrc can store that converter's CRC after the build.
     */
    private static ICodeGenConverter _converter= null;

    @Override
	public IPOUCodeContainer generatePOUsForProject(BuildContext buildContext, Project project) {
    	if(result != null)
    		return result;
    	
        // 1st iterate through the pas program object
        // 2nd for each pas program object and create code.

        EList<PBaseObject> list = project.getChildren();
        // An empty or missing child list returns null before the preference below is set.
        if (list == null || list.size() == 0)
            return null;
        int size = list.size();
        // Only the first PasMultiProgram child is converted; the loop stops there.
        for(int i = 0; i < size; i++)
        {
            PBaseObject obj = list.get(i);
            if (obj instanceof PasMultiProgram)
            {
                PasMultiProgram prog = (PasMultiProgram)obj;
                result = buildPOUsForPage(buildContext, prog);
                break;
            }
        }
        // This is set whenever the project has children, even if no multi program was found and
        // the result is null.
        PlatformUI.getPreferenceStore().putValue("SHOWEXEORDER", "TRUE");
        return result;
    }

    private IPOUCodeContainer buildPOUsForPage(BuildContext buildContext, PasMultiProgram prog) {
        if (prog.getProgramsContainer().getPageDefinitions() == null || prog.getProgramsContainer().getPageDefinitions().isEmpty())
            return null;

        _converter = CodeGenConverterController.getConverter(prog, true);
        return _converter.convert(buildContext);
    }

    @Override
	public void postBuild() {
        result = null;

    }
  
    /**
     * Stores the CRC of the generated POUs, if a converter was used, and releases the converter.
     */
    public static void storeGeneratedPousCrc(){
        if (_converter != null){
            _converter.storeCrcOfCodeGenPous();
        }
        
        _converter = null;
    }
}
