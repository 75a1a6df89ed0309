/*
 * Turns the PROFIBUS configurations found in the open project into rows for a BIRT scripted data
 * set. Each row has three strings: a label, a value, and a tag that marks blank separator, device,
 * slot and subslot lines. beforeOpen walks the project model and fills an insertion-ordered map of
 * rows. fetch then hands out one map entry per call until the iterator runs out. beforeOpen must
 * run before fetch, because fetch reads the iterator that beforeOpen sets and has no other way to
 * get it.
 */
package com.dravera.pas.profibus.report.eventhandler;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.report.resources.PluginTexts;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EEnumLiteral;

@SuppressWarnings("restriction")
public class ModulesEventHandler extends ScriptedDataSetEventAdapter{
	 /**
	  * State is held per handler instance. beforeOpen rebuilds mpPrint and sets
	  * iteratorStat, and fetch then walks that iterator one row per call.
	  */
	 private Iterator<Map.Entry<Integer, String[]>> iteratorStat;
	    /**
	     * Rows in output order. Each value is a three-element array of label, value and metadata,
	     * and fetch copies it into columns 1 to 3.
	     */
	    private LinkedHashMap<Integer, String[]> mpPrint = new LinkedHashMap<Integer, String[]>();
	    /**
	     * Never reset, so keys keep rising across runs of this handler. Row order comes from the
	     * LinkedHashMap's insertion order, not from the key values.
	     */
	    private int counter = 0;
	    /**
	     * Third-column value for plain label/value rows that carry no line kind.
	     */
	    private static final String NO_METADATA = "";
	    /**
	     * Tags for the third column that mark a row as a separator, a device header, a module slot
	     * or a failsafe submodule slot.
	     */
	    private static final String EMPTY_LINE = "empty";
	    private static final String DEVICE_LINE = "device";
	    private static final String SLOT_LINE = "slot";
	    private static final String SUB_SLOT_LINE = "subslot";

        @Override
	    public void beforeOpen(IDataSetInstance dataSet,                        IReportContext reportContext) throws ScriptException {
	        // Clearing drops rows from an earlier open, so reopening the data set does not repeat
	        // every block.
	        mpPrint.clear();
	        // The project is read from the app context under "pasProject". If that is missing or
	        // of another type, the iterator runs over the empty map, so the first fetch returns
	        // false and the data set has no rows.
	        Object object = reportContext.getAppContext().get("pasProject");
	        if (!(object instanceof IPasProject)) {
	            iteratorStat = mpPrint.entrySet().iterator();
	            return;
	        }
	        
	        IPasProject pasProject = (IPasProject) object;
	        Project project = pasProject.getModel();
	        // Configurations come back in project model order, and each one produces a block that
	        // opens with a blank row and a device row.
	        List<ProfibusConfiguration> profibusConfigurations = getProfibusConfigurations(project);
	        
	        for (ProfibusConfiguration profibusConfiguration : profibusConfigurations) {
	            moduleInfoPrint(NO_METADATA, NO_METADATA, EMPTY_LINE);
	            
	            // Device name
	            String deviceName = ProfibusDomainLogic.getDeviceName(profibusConfiguration);
	            moduleInfoPrint(PluginTexts.PASReport_Device,deviceName, DEVICE_LINE);
	            // The value reads big-endian when byte swap is set and little-endian otherwise.
	            moduleInfoPrint(PluginTexts.PASReport_ByteOrder,profibusConfiguration.isByteSwap()?
	                    PluginTexts.PASReport_BigEndian : PluginTexts.PASReport_LittleEndian);
	            // Shows "Auto" when automatic calculation is on, otherwise the configured number;
	            // a configured 10 becomes "10".
	            moduleInfoPrint(PluginTexts.PASReport_CycleTime, profibusConfiguration.isAutoCalcCycleTimeEnabled() ? "Auto" : Integer.toString(profibusConfiguration.getConfigCycleTime()));
	            moduleInfoPrint(PluginTexts.PASReport_DiagnosticsEnabled, Boolean.toString( profibusConfiguration.isDiagnostics()));
	            
	            // Adds one row per literal of the diagnostics enum, in literal order. The
	            // literal's name is localised for the label, and its value is the index into the
	            // configuration's diagnosis list.
	            EList<EEnumLiteral> elist = ProfibusPackage.eINSTANCE.getProfibusDiagnoticsEnum().getELiterals();            
	            for( EEnumLiteral literal : elist) {
	              String localName = com.dravera.pas.profibus.resources.nl1.PluginTexts.getLocalisedDescription(literal.getName());
	              ProfibusDiagnostic profibusDiagnostic = (ProfibusDiagnostic) profibusConfiguration.getDiagnosisConfig().get(literal.getValue());
	              moduleInfoPrint( localName, Boolean.toString(profibusDiagnostic.isDiagnosticValue()));
	            }
	            
	            moduleInfoPrint(NO_METADATA, NO_METADATA, EMPTY_LINE);
	            EList<ProfibusModule> modules  = profibusConfiguration.getModules();
	            
	            for (ProfibusModule profibusModule : modules) {
	                // The slot is the module's zero-based position in the list, so the first
	                // module reports "0".
	                int slot = modules.indexOf(profibusModule);
	                moduleInfoPrint(PluginTexts.PASReport_Slot,Integer.toString(slot),SLOT_LINE );
	               
	                String name = profibusModule.getDisplayName();
	                moduleInfoPrint(PluginTexts.PASReport_DisplayName,name);
	                
	                //get module config
	                EList<Integer> config = profibusModule.getModuleDefinition().getConfig();
	                // Joins the config integers as lowercase unpadded hex, one per line. For
	                // example, 18 and 255 become "0x12\n0xff", and 5 becomes "0x5".
	                String modDefAux="";
	                for(Integer integer:config){
	                    if(modDefAux.length()>0)
	                        modDefAux+= "\n";
	                    modDefAux+= "0x"+Integer.toHexString(integer.intValue());
	                }
	                moduleInfoPrint(PluginTexts.PASReport_Config,modDefAux);
	                moduleInfoPrint(PluginTexts.PASReport_Comment,profibusModule.getModuleDefinition().getComment());
	                
	                String description = com.dravera.pas.profibus.modules.model.provider.util.PluginTexts.getString(profibusModule.getModuleDefinition().getDescription());
	                moduleInfoPrint(PluginTexts.PASReport_Description,description);
	                
	                int arraySize = profibusModule.getModuleDefinition().getNumberOfIos();
	                // The localised PSS4000 definition text acts as a MessageFormat pattern, with
	                // {0} set to the IO count and {1} to that count minus one; 8 IOs gives 8 and
	                // 7.
	                String moduleSize = MessageFormat.format(com.dravera.pas.profibus.modules.model.provider.util.PluginTexts.getLocalisedDescription(profibusModule.getModuleDefinition().getPSS4000ModuleDefinition()), arraySize, arraySize-1);
	                moduleInfoPrint(PluginTexts.PASReport_PSS4000ModuleSize,moduleSize);
	                // Only failsafe modules add a destination address row and, when they have
	                // submodules, one block per submodule.
	                if (profibusModule instanceof ProfibusFailsafeModule){
	                    EList<ProfibusModule> subModules = ((ProfibusFailsafeModule)profibusModule).getSubModules();
	                    moduleInfoPrint(PluginTexts.PASReport_FailsafeAddress,Integer.toString(((ProfibusFailsafeModule)profibusModule).getF_destAddress()));
	                    if (subModules.size()>0){
	                        // Subslot numbers restart at 0 for each failsafe module and follow
	                        // submodule list order, independent of the parent's slot number.
	                        int subSlot = 0;
	                        for (ProfibusModule subModule : subModules){
	                           moduleInfoPrint(PluginTexts.PASReport_SubSlot,Integer.toString(subSlot), SUB_SLOT_LINE);
	                           
	                           moduleInfoPrint(PluginTexts.PASReport_DisplayName,subModule.getDisplayName());
	                            //get submodule config
	                            String submodDefAux="";
	                            // Builds the same hex list as for the parent module.
	                            for(Integer integer:subModule.getModuleDefinition().getConfig()){
	                                if(submodDefAux.length()>0)
	                                    submodDefAux+= "\n";
	                                submodDefAux+= "0x"+Integer.toHexString(integer.intValue());
	                            }
	                            moduleInfoPrint(PluginTexts.PASReport_Config,submodDefAux);
	                            moduleInfoPrint(PluginTexts.PASReport_Comment,subModule.getModuleDefinition().getComment());
	                            
	                            description = com.dravera.pas.profibus.modules.model.provider.util.PluginTexts.getString(subModule.getModuleDefinition().getDescription());
	                            moduleInfoPrint(PluginTexts.PASReport_Description,description);
	                            
	                            int subarraySize = subModule.getModuleDefinition().getNumberOfIos();
	                            String submoduleSize = MessageFormat.format(com.dravera.pas.profibus.modules.model.provider.util.PluginTexts.getLocalisedDescription(subModule.getModuleDefinition().getPSS4000ModuleDefinition()), subarraySize, subarraySize-1);
	                            moduleInfoPrint(PluginTexts.PASReport_PSS4000ModuleSize,submoduleSize);
	                            
	                            subSlot++;
	                        }
	                    }
	                }    
	                // A blank row closes every module block, including one that has submodules.
	                moduleInfoPrint(NO_METADATA, NO_METADATA, EMPTY_LINE);
	            }        
	        }
	        // The iterator is taken only once the map is complete. Adding rows after taking it
	        // would make its next call throw ConcurrentModificationException.
	        iteratorStat = mpPrint.entrySet().iterator();
	    }

	    @Override
	    public boolean fetch(IDataSetInstance dataSet,
	                                                IUpdatableDataSetRow row) {
	        try {
	            // Returning false tells BIRT the data set has no more rows.
	            if (!iteratorStat.hasNext()) {
	                return false;
	            }
	
	            Map.Entry<Integer, String[]> pairs = iteratorStat.next();
	            String auxTest1 = pairs.getValue()[0];
	            String auxTest2 = pairs.getValue()[1];
	            String auxTest3 = pairs.getValue()[2];
	            
	            row.setColumnValue(1, auxTest1);
	            row.setColumnValue(2, auxTest2);
	            row.setColumnValue(3, auxTest3);
	            
	        } catch (Exception e) {
	            // Any failure while reading or writing the row is logged and ends the data set at
	            // that point instead of reaching the report engine.
	            ExceptionLogger.logException(e);
	            return false;
	        }
	        return true;
	    }

	    /** Adds one line (type, value, metadata) to the report data.
	     * @param pType
	     * @param pValue
	     * @param pMetaData
	     */
	    private void moduleInfoPrint(String pType, String pValue, String pMetaData) {
	        String[] auxArrayString = new String[3];
	        auxArrayString[0] = pType;
	        auxArrayString[1] = pValue;
	        auxArrayString[2] = pMetaData;

	        // Every call uses a fresh counter value as the key, so put always adds a row and never
	        // replaces one.
	        mpPrint.put(new Integer(counter), auxArrayString);
	        counter++;
	    }
	    /**
	     * Same as the three-argument form, with the metadata column set to NO_METADATA.
	     */
	    private void moduleInfoPrint(String pType, String pValue) {
	        String[] auxArrayString = new String[3];
	        auxArrayString[0] = pType;
	        auxArrayString[1] = pValue;
	        auxArrayString[2] = NO_METADATA;

	        mpPrint.put(new Integer(counter), auxArrayString);
	        counter++;
	    }
	  
	    /**
	     * Descends from the project's children through each DeviceContainer, its Device children
	     * and each device's config container, collecting every ProfibusConfiguration. Objects of
	     * other types are skipped at each level, and the result keeps model order.
	     */
	    private List<ProfibusConfiguration> getProfibusConfigurations(Project project){        
	        List<ProfibusConfiguration> profibusConfigurations = new ArrayList<ProfibusConfiguration>();
	        EList<PBaseObject> list = project.getChildren();
	        for (PBaseObject baseObject : list) {
	            if(baseObject instanceof DeviceContainer ) {
	                DeviceContainer dc = (DeviceContainer)baseObject;
	                EList<ChildSideOfReference> csor = dc.getChildrenLink();
	                for (ChildSideOfReference childSideOfReference : csor) {
	                    if (childSideOfReference instanceof Device){                
	                        Device device = (Device)  childSideOfReference;
	                        DeviceConfigContainer dcc = device.getDeviceConfigContainer();                        
	                        EList<ChildSideOfReference> children = dcc.getChildrenLink();
	                        for (ChildSideOfReference childSideOfReference2 : children) {
	                            if (childSideOfReference2 instanceof ProfibusConfiguration) {
	                                ProfibusConfiguration profibusConfig = (ProfibusConfiguration)childSideOfReference2;
	                                profibusConfigurations.add(profibusConfig);                        
	                            }
	                        }
	                    }
	                }
	            }
	        }
	        return  profibusConfigurations;
	    }
}
