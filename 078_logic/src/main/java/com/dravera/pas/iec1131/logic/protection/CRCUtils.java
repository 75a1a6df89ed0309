package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.CalledPousGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils.PouSection;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.astvisitors.HierCRCDependentTypesCollector;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.NewPOUFile;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.crc.CrcLDSourceGenerator;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Utility methods for calculating and validating iec1131 POU CRC
 *  It provides methods for creation of a CRC of POU available in AST
 */
public class CRCUtils{

    private static Logger logger = null;
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CRCUtils.class);
        }
        return logger;
    }

    /**
     * Calculates the CRC both at the code level and at the hierarchical level 
     * and returns it as a number pair
     * @param program
     * @return PouCrc instance - which contains both the code crc and hierarchical crc
     */
    public static IEC1131TEDUtils.PouCrc calculateCRC(Program program){

        // A fresh cache for each call, so no CRCs carry over from earlier calculations.
        Map<PElem,byte[]> mapPouID2CRC = new HashMap<PElem,byte[]>();
        String codeCrc = "";
        String hierCrc = "";
        try{
            Project project = program.getProject();
            // A non-null value marks a certified library POU. Its stored library CRC is used as
            // the hierarchical CRC and getLibMd5 as the code CRC. Otherwise both are computed from
            // the source.
            byte[] md5 = POUCRCUtils.getLibraryPouCRC(program.getName(), project);
            if (md5 == null){

                String normalSource = getSource(program,project);
                codeCrc = MD5Calculator.toHexString(MD5Calculator.calculateMD5(normalSource));
                hierCrc = MD5Calculator.toHexString(getHierMd5(mapPouID2CRC, program.getId(),project));
            }
            else{
                hierCrc = MD5Calculator.toHexString(md5);
                codeCrc = MD5Calculator.toHexString(POUCRCUtils.getLibMd5(program.getName(),project));
            }
        }
        catch(NoSuchAlgorithmException ex){
            ExceptionLogger.logException(ex);
            getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
            ex.printStackTrace();
            // Digest failures are logged, then rethrown unchecked, so callers see a
            // RuntimeException.
            throw new RuntimeException(ex);
        }
        catch(DigestException ex){
            ExceptionLogger.logException(ex);
            getLogger().error("Failed to generate CRC");
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        return new IEC1131TEDUtils.PouCrc(codeCrc, hierCrc);
    }

    /* Returns the normalised source of the POU; for LD the var section and the LD CRC source are combined.
     * Returns an empty string if the POU has no var file location.
     */
    private static String getSource(HalPouSource program, Project project) throws NoSuchAlgorithmException {
        String normalSource = "";
        if(program.getVarFileLocation() != null) {
            // For LD the var section text comes first, followed by the ladder CRC source, and the
            // combined text is normalised. Other languages load already-normalised source. A POU
            // without a var file location hashes as an empty source.
            if (program.getLanguage() == POULanguage.LD){
                StringBuffer sb = new StringBuffer();
                sb.append(getVarSource(program,project));
                sb.append(getLDCRCSource(program));
                normalSource = HalPouSourceUtils.normaliseSource(sb.toString());
            }
            else{
                normalSource = HalPouSourceUtils.loadNormalisedSource(program,Arrays.asList(PouSection.VAR_SECTION, PouSection.CODE_SECTION),project);
            }
        }
        return normalSource;
    }

    /**
     * Without a ladder model, the initial content of a new POU file is hashed instead. A POU
     * without a model therefore matches a freshly created one.
     */
    private static String getLDCRCSource(HalPouSource program) throws NoSuchAlgorithmException {
        LadderDiagram ld = SourceFileUtils.getLadderDiagramModel((Program)program);
        ProgramType pt = ((Program)program).getType();
        if(ld!=null){
            CrcLDSourceGenerator crcGen = new CrcLDSourceGenerator();
            return crcGen.generateLadderDiagramCRCSource(ld,pt);
        }
        NewPOUFile f = new NewPOUFile();
        String intialContent = f.getInitialContentForXMIFile();
        return intialContent;
    }

    private static String getVarSource(HalPouSource program, Project project) {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        StringBuffer vars = new StringBuffer();
        // Throws IllegalStateException when the var section cannot be loaded. calculateCRC lets it
        // through; validateCRC catches it and reports false.
        if(HalPouSourceUtils.handleVarSource(program, PouSection.VAR_SECTION, vars)){
            String varSource = vars.toString();
            HalPouSourceUtils.normaliseSource(varSource);
            return varSource;
        }
        else{
            throw new IllegalStateException("Var section file of POU not loaded properly");
        }
    }

    /**
     * The same generator as getLDCRCSource but without the var section, so this is not equal to
     * the code CRC from calculateCRC.
     */
    public static String getCRCForLD(LadderDiagram ld, ProgramType pt) throws NoSuchAlgorithmException{
        CrcLDSourceGenerator crcSourceGenerator = new CrcLDSourceGenerator();
        String ladderSource = crcSourceGenerator.generateLadderDiagramCRCSource(ld,pt);
        String codeCrc = MD5Calculator.toHexString(MD5Calculator.calculateMD5(ladderSource));
        return codeCrc;

    }

    public static String getRungCRCSource(Rung rung){
        CrcLDSourceGenerator crcSourceGenerator = new CrcLDSourceGenerator();
        return crcSourceGenerator.generateRungCRCSource(rung);
    }

    /**
     * Longer than 4 characters: the last 4 are kept, upper-cased, e.g. "0a1b2c3d" gives "2C3D".
     * Exactly 4: returned unchanged, case kept. Null or shorter: "".
     */
    public static String stripCRC(String crc){
        String retCRC = "";
        if( (crc != null) && (crc.length() > 4 ))
        {
            int len = crc.length();
            retCRC = crc.substring(len-4, len).toUpperCase();
        }
        else if( (crc != null) && (crc.length()==4)){
            retCRC = crc;
        }
        return retCRC;
    }


    /**
     * True when no CRC is stored. False when the fresh pair differs from the stored pair or any
     * exception occurs.
     */
    public static boolean validateCRC(Program program){
        //Calculate the CRC and check if they are the same

        try{
            POUProtectionProperty property = program.getPouProtectionProperty();
            if(!property.isCrcSet())
                return true;

            IEC1131TEDUtils.PouCrc crcSumToCheck = calculateCRC(program);
            IEC1131TEDUtils.PouCrc validCrc = new IEC1131TEDUtils.PouCrc(property.getCrcNumber(), property.getHierCrcNumber());
            if(!validCrc.equals(crcSumToCheck)){
                return false;
            }
            else{
                return true;
            }
        }
        catch(java.lang.Exception ex){
            ExceptionLogger.logException(ex);
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * Orders units case-insensitively by interface, interval, task and priority name, in that
     * precedence. Units equal in all four count as one, and only the first is kept.
     */
    private static class SortedTaskSet extends TreeSet<ITaskBasedDeployableUnit>{
        public SortedTaskSet(Collection<? extends ITaskBasedDeployableUnit> init) {
            super(new Comparator<ITaskBasedDeployableUnit>() {
                @Override
                public int compare(ITaskBasedDeployableUnit arg0, ITaskBasedDeployableUnit arg1) {
                    int result = arg0.getInterfaceName().compareToIgnoreCase(arg1.getInterfaceName());
                    if (result == 0) {
                        result = arg0.getIntervalName().compareToIgnoreCase(arg1.getIntervalName());
                        if (result == 0) {
                            result = arg0.getTaskName().compareToIgnoreCase(arg1.getTaskName());
                            if (result == 0) {
                                result = arg0.getPriorityName().compareToIgnoreCase(arg1.getPriorityName());
                            }
                        }
                    }
                    return result;
                }
            });
            addAll(init);
        }
    }

    /**
     * Calculates the Hierarchical Code CRC of the POUs executed by the given tasks,
     * xor-ing the hierarchical md5 of each executed POU in sorted task order.
     * @param taskList the deployable task units
     * @param pous cache of program code
     * @param project the hal project
     * @return CRC sum, null if no POU is executed
     *
     * @throws DigestException
     * @throws NoSuchAlgorithmException
     *
     */
    public static byte[] getCodeCrc(List<ITaskBasedDeployableUnit> taskList, Map<PElem,String> pous, Project project) throws NoSuchAlgorithmException, DigestException {

        // One cache for all tasks, so a POU executed by several tasks is hashed only once.
        Map<PElem,byte[]> mapPouID2CRC = new HashMap<PElem,byte[]>();
        byte[] md5 = null;

        SortedTaskSet sortedTaskList = new SortedTaskSet(taskList);
        for (ITaskBasedDeployableUnit rtProg : sortedTaskList) {
            if(rtProg instanceof IMExecution){
                IMExecution rtpProg = (IMExecution)rtProg;
                String pouID = rtpProg.getTypeRef().getId();
                // md5 stays null when no unit is an IMExecution.
                md5 = POUCRCUtils.xor(md5, getHierMd5(mapPouID2CRC, pouID,pous, project));
            }
        }

        return md5;
    }


    /**
     * Calculates the hierarchical md5sum of the pou with the given id, using a new code cache
     * @param mapPouID2CRC pou ids to calculated md5sums
     * @param pouID pou which should be calculated
     * @param project the hal project
     * @return null if pou does not exist, otherwise the md5 sum of the pou
     *
     *
     * @throws DigestException
     * @throws NoSuchAlgorithmException
     *
     */
    public static byte[] getHierMd5(Map<PElem,byte[]> mapPouID2CRC, String pouID, Project project) throws NoSuchAlgorithmException, DigestException {
        // A new, empty source cache; sources are reloaded from the project.
        Map<PElem,String>pous = new HashMap<PElem,String>();
        return getHierMd5(mapPouID2CRC, pouID,pous, project);
    }


    /** same as the method above, but uses the supplied program code cache
     *
     * @param mapPouID2CRC pou ids to calculated md5sums
     * @param pouID pou which should be calculated
     * @param pous cache of program code
     * @param project the hal project
     * @return the hierarchical md5sum, null if project, ast controller or pou is not found
     *
     * @throws DigestException
     * @throws NoSuchAlgorithmException
     *
     */
    public static byte[] getHierMd5(Map<PElem,byte[]> mapPouID2CRC, String pouID, Map<PElem,String>pous, Project project) throws NoSuchAlgorithmException, DigestException {

        // A missing project, AST controller or element each give null rather than an exception.
        if (project == null) {
            return null;
        }

        AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
        if (astCntrl == null) {
            return null;
        }

        PElem pou = astCntrl.getElemById(pouID);
        if(pou == null){
            return null;
        }
        return getHierCrc(mapPouID2CRC, pou, pous,project);
    }


    /** calculates the hierarchical crc of a pou including all dependent pous, pous and types defined in libraries,
     * using the cache if the crc has already been calculated
     * @param crcCache cache of calculated md5sums
     * @param pou current pou
     * @param pous code of all pous for cache
     * @param project the hal project
     * @return the hierarchical md5sum, null if a recursion was found
     *
     * @see getHierMd5
     * @throws DigestException
     * @throws NoSuchAlgorithmException
     *
     */
    public static byte[] getHierCrc(Map<PElem,byte[]> crcCache,PElem pou, Map<PElem,String>pous, Project project) throws NoSuchAlgorithmException, DigestException {

        // crcCache holds two kinds of values. During calculation it holds the POU's own-code MD5;
        // after completion it holds the hierarchical MD5.
        byte[] md5 = crcCache.get(pou);

        if (md5 == null) {// calculate CRC for pou

            md5 = getCrc(pou,pous, project);
            // Stored before descending into callees. A call cycle that reaches this POU again then
            // gets the own-code MD5 instead of recursing forever.
            crcCache.put(pou,md5);

            CalledPousGetter pousGetter = new CalledPousGetter();
            pou.apply(pousGetter);

            // On recursion the cache keeps only the own-code MD5 for this POU, and later lookups
            // return that value.
            if (pousGetter.hasRecursion()){
                return null; // already found a recursion do not search on followers of the tree
            }

            byte[] submd5 = null;

            // xor all calculated md5 (userdefined types, called fbs, callled functions)
            List<byte[]>userDefCRCs = generateUserDefTypeCRCs(pou,pous,project);
            // Type CRCs are folded in first, then the called elements. submd5 stays null when
            // there are neither.
            for(byte[] ddtCRC:userDefCRCs){
                submd5 = POUCRCUtils.xor(submd5, ddtCRC);
            }

            for (PElem pelem : pousGetter.getCalledElements()) {
                submd5 = POUCRCUtils.xor(submd5 , getHierCrc(crcCache,pelem,pous, project));
            }

            // The hierarchical CRC is the MD5 over the POU's own-code MD5 followed by the combined
            // CRCs of its types and callees.
            md5 = MD5Calculator.calculateMD5(md5,submd5);
            crcCache.put(pou,md5);
            return md5;
        } else {
            return md5;
        }
    }

    /**
     * compute current md5 of own pou code, checks if if pou id is available, otherwise it is a object from a library
     * code is taken from pous
     *
     * @param pou current pou
     * @param pous code of all pous
     * @param project the hal project
     * @return md5
     *
     * @see getHierCrc
     * @throws DigestException
     * @throws NoSuchAlgorithmException
     *
     */
    public static byte[] getCrc(PElem pou,Map<PElem,String>pous, Project project) throws NoSuchAlgorithmException, DigestException {

        String pouID = pou.getId();
        byte[] md5 = null;

        // Elements with an id are project POUs hashed from their source. Elements without an id
        // come from libraries.
        if(pouID!=null){

            String normalSource = pous.get(pou);

            // Source is cached in pous only when the project child exists. Otherwise the result is
            // null and an error is logged.
            if( normalSource == null){
                HalPouSource pouSource = getProgramFromID(pouID, project);
                if(pouSource!=null){
                    normalSource = getSource(pouSource,project);
                    pous.put(pou,normalSource);
                }
            }

            if (normalSource != null) {
                md5 = MD5Calculator.calculateMD5(normalSource);
            }
            else{
                getLogger().error("Failed to generate CRC, because there was no sourcecode for the POU: " + pouID);
            }
        }
        else{
            String pouName = POUCRCUtils.getElementName(pou);
            if(pouName != null){
                // Certified library POUs use their stored CRC. Other library elements are hashed
                // from library code through the same source cache.
                if(SyncManager.getAstInterface(project).getLibManager().isPouCertified(pouName)){
                    md5 = POUCRCUtils.getLibraryPouCRC(pouName,project);
                }
                else{
                    md5 = POUCRCUtils.getLibCrc(pou,pous, project,null);
                }
            }
        }

        return md5;
    }

    /**
     * get the project child with the given id as pou source
     * @param id
     * @return
     */
    private static HalPouSource getProgramFromID(String id, Project project){
        PBaseObject result = project.getChildById(id);
        return (HalPouSource)result;
    }

    /**
     * Loaded once on first use and kept for the lifetime of the class.
     */
    private static List<String> PREDEF_STRUCT_NAMES;

    /**
     * Generates the CRCs of all user defined types referenced by the pou.
     * @param pou
     * @param pous
     * @param project
     * @throws NoSuchAlgorithmException
     * @throws DigestException
     */
    public static List<byte[]> generateUserDefTypeCRCs(PElem pou, Map<PElem, String> pous, Project project) throws NoSuchAlgorithmException, DigestException {

        List<byte[]> userDefCRCs = new ArrayList<byte[]>();

        HierCRCDependentTypesCollector dtc = new HierCRCDependentTypesCollector();
        pou.apply(dtc);
        Set<IType> types = dtc.getTypes();
        if(types==null)
            return userDefCRCs;

        // user defined type which are predefined types from ELT
        // there are no children, then they can not have a crc
        if(PREDEF_STRUCT_NAMES==null){
            AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
            PREDEF_STRUCT_NAMES = libAccess.getAllPredefinedStructs();
        }

        for (IType type : types) {
            // Predefined structs have no children, so they contribute no CRC.
            if(PREDEF_STRUCT_NAMES.contains(type.getTypeName()))
                continue;
            PElem typeElem = Utilities.getContainingElem(type.getNode());
            byte[] md5 = getCrc(typeElem,pous,project);
            userDefCRCs.add(md5);
        }
        return userDefCRCs;
    }

    /**
     * @return the code (local) CRC of the program, without the CRCs of the POUs it calls
     */
    public static String calculateLocalCRC(Program program) {
        return calculateCRC(program).getCodeCrc();
    }
}
