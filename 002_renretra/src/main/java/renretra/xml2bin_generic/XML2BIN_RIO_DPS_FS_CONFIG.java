/*
 * Converts a DP-slave configuration document, with an optional PROFIsafe part, into a binary image
 * written through the inherited m_serializer. generateBinSpecificContent applies alignment and
 * endianness, opens a 32-bit length slot, then writes the DP-slave section: cycle time, fieldbus
 * endianness code, input and output lengths, diagnosis mask and module config octets. If a
 * PROFIsafe part is present it writes that section next. Writing the module configs fills
 * profisafeModuleCount and profisafeModuleIndices, which the PROFIsafe section checks and reads,
 * so the two must run in that order. Invalid or out-of-range input aborts the conversion with
 * XML2BIN_execption.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TBOOLEAN;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDPSLAVECONFIGURATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSCONFIGBYTES;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSDIAGNOSISCONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFEASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFECONFIGURATION;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/** 
 * @brief: RIO DP slave / PROFIsafe configuration converter
 *
 */
@OwnVersionInfo(majorVersion = "0",
                minorVersion = "1",
                revisionNr = "$Revision: 102306 $",
                revisionAuthor = "$Author: jdoe $",
                revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_DPS_FS_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "0",
                      lowerVersionBoundary = "1",
                      upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.dps.fs.config")
@UsageInfo(usage = Use.ENTRYPOINT)
public class XML2BIN_RIO_DPS_FS_CONFIG extends XML2BIN_ConverterBase {

    /**
     * Serializer settings applied at the start and end of each conversion; channel and fsst are
     * only reported through getConvParam.
     */
    private final int  endianess;
    private final int  alignment;
    private final int  channel;
    private final String fsst;

    /**
     * One limit shared by the summed input length, the summed output length and the running total
     * of module config octets.
     */
    private final int maxPiiLength = 244;
    /**
     * Upper bound on the number of module entries accepted by writeModuleConfigs.
     */
    private final int maxFbusModules = 80;
    /**
     * At most one PROFIsafe module is allowed; this also sizes profisafeModuleIndices.
     */
    private final int maxProfisafeModules = 1;
    /**
     * Set at the start of each conversion and read again by checkProfisafeConsistency to compare
     * against the DP-slave values.
     */
    private RIODPSFSCONFIGCONTENT configContent;
    /**
     * Running sum of config octets over all modules, reset at the start of each conversion.
     */
    private int configOctetCount;
    /**
     * Filled while writing module configs and checked before the PROFIsafe section is written;
     * index 0 of the array is overwritten on each run because the count restarts at zero.
     */
    private int profisafeModuleCount;
    private int[] profisafeModuleIndices = new int[maxProfisafeModules];

    /**
     * @brief  Constructor
     */
    public XML2BIN_RIO_DPS_FS_CONFIG(int endianess, int alignment, int channel, String fsst) {
        // The base class receives the package of the generated model classes, so it can read
        // documents of this type.
        super(ObjectFactory.class.getPackage());
        this.endianess = endianess;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;

      }

    /**
     * @brief  Constructor
     */
    public XML2BIN_RIO_DPS_FS_CONFIG(int endianess, int alignment, int channel, String fsst, boolean debugXML) {
        super(debugXML, ObjectFactory.class.getPackage());
        this.endianess = endianess;
        this.alignment = alignment;
        this.channel = channel;
        this.fsst = fsst;
      }

    @Override
    public byte[] convertFile(String xmlFileName) {
      // Delegates unchanged to the base class, which ends up calling generateBinSpecificContent.
      return super.convertFile(xmlFileName);
    }

    protected void generateBinSpecificContent(SSPDocumentType sspDoc){

        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianess);
        // Both counters restart here, so a converter instance can be reused for several files
        // without carrying over module counts.
        configOctetCount = 0;
        profisafeModuleCount = 0;

        // The document's any-content is cast directly; a document whose content is not this config
        // type fails with ClassCastException.
        configContent = (RIODPSFSCONFIGCONTENT) ((Object) sspDoc.getDocumentContent().getDocumentContentAny().getAny());

        // binaerLen marks a 32-bit slot for the size of everything written after it;
        // resolveLabelAsSize fills it in once both sections are done.
        label binaerLen = new label(m_serializer);
        m_serializer.set_INT32ULabel(binaerLen);

        // Must come before the PROFIsafe section, because writing the module configs is what sets
        // profisafeModuleCount and profisafeModuleIndices.
        writeDpSlaveConfiguration(configContent.getDPslaveConfiguration());

        if(configContent.getPROFIsafeConfiguration() != null)
        	writeProfisafeConfiguration(configContent.getPROFIsafeConfiguration());

        binaerLen.resolveLabelAsSize();

        // reset alignment and endianess to platform config params
        m_serializer.setAlignment(alignment);
        // The settings are applied again and the end is padded to the alignment, so whatever the
        // caller writes next starts aligned.
        m_serializer.setEndianes(endianess);
        m_serializer.adjustIndex(alignment);
        return;
    }

    private void writeDpSlaveConfiguration(TDPSLAVECONFIGURATION dpSlave){
        // Field order here is the binary layout: cycle time, endianness code, input length, output
        // length, diagnosis mask, then module configs.
        m_serializer.write_INT32U(dpSlave.getU32CycleTime().getValue());
        writeFbusDpConfig(dpSlave.getTFbusDPConfig());
        writeInputLength(dpSlave.getTFbusAssembly());
        writeOutputLength(dpSlave.getTFbusAssembly());
        writeDiagnosisConfig(dpSlave.getTFbusDiagnosisConfig());
        writeModuleConfigs(dpSlave.getTFbusAssembly());
        return;
    }

    private void writeFbusDpConfig(TFBUSDPCONFIG dpConfig){
        m_serializer.adjustIndex(alignment);
        writeFbusEndianess(dpConfig.getSFbusEndianess().getValue());
        return;
    }

    private void writeFbusEndianess(String strEndianess){
        // contentEquals is case-sensitive, so only the exact strings "little" and "big" are
        // accepted; any other value, including "Little", throws.
        if(strEndianess.contentEquals("little")){
            m_serializer.write_INT8U(0); // code for little endianess
        }else if(strEndianess.contentEquals("big")){
            m_serializer.write_INT8U(1); // code for big endianess
        }else{
            throw new XML2BIN_execption("DPS Error: invalid Fbus endianess: " + strEndianess);
        }
        return;
    }

    private void writeInputLength(TFBUSASSEMBLY assembly){
        int inputLen = 0;
        // Only the first one or two config octets of each module are read; a module without a
        // second octet but with first octet 0x41 would fail on get(1).
        int nofModules = assembly.getTModuleConfig().size();
        for(int i = 0; i < nofModules; i++){
            TMODULECONFIG module = assembly.getTModuleConfig().get(i);
            short octet = assembly.getTModuleConfig().get(i).getTFbusConfigBytes().getU8Octet().get(0).getValue();
            if(octet == 0x41){ // input module
                octet = module.getTFbusConfigBytes().getU8Octet().get(1).getValue();
                // Example: a second octet of 0x05 gives len 6 and factor 1, adding 6; a second
                // octet of 0x45 gives len 6 and factor 2, adding 12.
                int len = (octet & 0x3F) + 1;
                int factor = (octet & 0x40) == 0x40 ? 2 : 1; // bit 6 set = word units
                inputLen += (len * factor);
            }else if((octet & 0xC0) == 0xC0){ // PROFIsafe module
                inputLen += 12;
            }
        }
        // The limit is checked only after the full sum, so one oversized module and several small
        // ones fail the same way.
        if(inputLen > maxPiiLength){
            throw new XML2BIN_execption("DPS Error: invalid PII lenght: " + inputLen);
        }
        m_serializer.adjustIndex(alignment);
        m_serializer.write_INT16U(inputLen);
    }

    private void writeOutputLength(TFBUSASSEMBLY assembly){
        int outputLen = 0;
        int nofModules = assembly.getTModuleConfig().size();
        for(int i = 0; i < nofModules; i++){
            TMODULECONFIG module = assembly.getTModuleConfig().get(i);
            short octet = assembly.getTModuleConfig().get(i).getTFbusConfigBytes().getU8Octet().get(0).getValue();
            // Mirrors writeInputLength but matches a first octet of 0x81; PROFIsafe modules add 12
            // here too, so they count in both directions.
            if(octet == 0x81){ // output module
                octet = module.getTFbusConfigBytes().getU8Octet().get(1).getValue();
                int len = (octet & 0x3F) + 1;
                int factor = (octet & 0x40) == 0x40 ? 2 : 1; // bit 6 set = word units
                outputLen += (len * factor);
            }else if((octet & 0xC0) == 0xC0){ // PROFIsafe module
                outputLen += 12;
            }
        }
        if(outputLen > maxPiiLength){
            throw new XML2BIN_execption("DPS Error: invalid PIO lenght: " + outputLen);
        }
        m_serializer.adjustIndex(alignment);
        m_serializer.write_INT16U(outputLen);
    }

    private void writeDiagnosisConfig(TFBUSDIAGNOSISCONFIG diag){
        m_serializer.adjustIndex(alignment);
        long current;
        long total = 0;
        // Each flag becomes one bit: bits 0 to 4, then 7 to 10, leaving bits 5 and 6 at zero.
        // Example: only device error and invalid data set gives 1 + 128 = 129.
        current = toBitValue(diag.getTDiagnosisActivation().getBoDeviceError());
        total += current;
        current = toBitValue(diag.getTDiagnosisActivation().getBoModulbusError());
        total += (current << 1);
        current = toBitValue(diag.getTDiagnosisActivation().getBoFsSnpError());
        total += (current << 2);
        current = toBitValue(diag.getTDiagnosisActivation().getBoStSnpError());
        total += (current << 3);
        current = toBitValue(diag.getTDiagnosisActivation().getBoSnpRtflError());
        total += (current << 4);
        current = toBitValue(diag.getTDiagnosisActivation().getBoInvalidData());
        total += (current << 7);
        current = toBitValue(diag.getTDiagnosisActivation().getBoDeviceWarning());
        total += (current << 8);
        current = toBitValue(diag.getTDiagnosisActivation().getBoFsForcingActive());
        total += (current << 9);
        current = toBitValue(diag.getTDiagnosisActivation().getBoStForcingActive());
        total += (current << 10);

        // The highest bit used is 10, so the mask always fits in the 16-bit field.
        m_serializer.write_INT16U(total);
        return;
    }

    private void writeModuleConfigs(TFBUSASSEMBLY assembly){
        m_serializer.adjustIndex(alignment);
        int nofModules = assembly.getTModuleConfig().size();
        // Checked before anything is written, so an oversized list throws without writing a
        // partial count.
        if(nofModules > maxFbusModules){
            throw new XML2BIN_execption("DPSFS Error: invalid nbr fbus modules: " + nofModules);
        }
        m_serializer.write_INT16U(nofModules);
        // A second length slot, this one covering only the concatenated module octets, resolved
        // after the loop.
        label binaerLen = new label(m_serializer);
        m_serializer.set_INT32ULabel(binaerLen);
        for(int i = 0; i < nofModules; i++){
            TFBUSCONFIGBYTES moduleConfig = assembly.getTModuleConfig().get(i).getTFbusConfigBytes();
            int len = moduleConfig.getU8Octet().size();
            // The octet total accumulates across modules and is checked before that module's
            // octets are written, so the first module that passes the limit throws.
            configOctetCount += len;
            if(configOctetCount > maxPiiLength){
                throw new XML2BIN_execption("DPSFS Error: max nbr Profibus config octets exceeded with " +
                                             configOctetCount + ", allowed are " + maxPiiLength);
            }
            for(int j = 0; j < len; j++){
                m_serializer.write_INT8U(moduleConfig.getU8Octet().get(j).getValue());
            }
            // The module index i is recorded, not an octet offset; the first PROFIsafe module
            // found lands in slot 0, and a second one throws.
            int conf = moduleConfig.getU8Octet().get(0).getValue();
            if((conf & 0xC0) == 0xC0){ // PROFIsafe module
                if(profisafeModuleCount < maxProfisafeModules){
                    profisafeModuleIndices[profisafeModuleCount] = i;
                    profisafeModuleCount++;
                }else{
                    throw new XML2BIN_execption("DPSFS Error: nbr PROFIsafe modules exceeded, allowed are " + maxProfisafeModules);
                }
            }
        }
        binaerLen.resolveLabelAsSize();
        return;
    }

    private short toBitValue(TBOOLEAN bool){
        // A true flag yields 1 and a false one yields 0, ready to be shifted into the diagnosis
        // mask.
        if(bool.isValue()){
            return 1;
        }else{
            return 0;
        }
    }

    private void writeProfisafeConfiguration(TPROFISAFECONFIGURATION profisafe){
        // Runs before any PROFIsafe bytes are written, so a mismatch leaves no partial section
        // behind.
        checkProfisafeConsistency(profisafe);
        m_serializer.adjustIndex(alignment);
        m_serializer.write_INT32U(profisafe.getU32ProfisafeCycleTime().getValue());
        writeFbusEndianess(profisafe.getSProfisafeEndianess().getValue());
        m_serializer.adjustIndex(alignment);
        m_serializer.write_INT16U(1);

        m_serializer.adjustIndex(alignment);
        label binaerLen = new label(m_serializer);
        m_serializer.set_INT32ULabel(binaerLen);

        m_serializer.write_INT16U(profisafe.getTProfisafeParams().getU16FDestAddr().getValue());
        // Slot 0 is valid here because checkProfisafeConsistency has already required at least one
        // PROFIsafe module.
        m_serializer.write_INT16U(profisafeModuleIndices[0]); // index of the first PROFIsafe module
        // profisafeModuleCount is at most maxProfisafeModules, so this writes the single assembly
        // once.
        for(int i = 0; i < profisafeModuleCount; i++){
            writeProfisafeAssembly(profisafe.getTProfisafeAssembly());
        }

        binaerLen.resolveLabelAsSize();
        return;
    }

    private void checkProfisafeConsistency(TPROFISAFECONFIGURATION profisafe){
        long ssp = profisafe.getU32ProfisafeCycleTime().getValue();
        // The DP-slave cycle time from configContent must equal the PROFIsafe one, or the
        // conversion stops.
        long dps = configContent.getDPslaveConfiguration().getU32CycleTime().getValue();
        if(ssp != dps){
             throw new XML2BIN_execption("Profisafe Error: inconsistent cycletime: DPslave=" + dps +
                                         " Profisafe=" + ssp);
        }
        String dpsEndianess = null;
        String profisafeEndianess = profisafe.getSProfisafeEndianess().getValue();
        dpsEndianess = configContent.getDPslaveConfiguration().getTFbusDPConfig().getSFbusEndianess().getValue();
        // This comparison ignores case, but writeFbusEndianess later accepts only lowercase, so a
        // value such as "LITTLE" passes here and then throws.
        if(!profisafeEndianess.equalsIgnoreCase(dpsEndianess)){
             throw new XML2BIN_execption("Profisafe Error: inconsistent Endianess: DPslave=" + dpsEndianess +
                                         " Profisafe=" + profisafeEndianess);
        }
        // Fails when the fieldbus assembly has no module whose first octet has both top bits set,
        // even though a PROFIsafe part was given.
        if(profisafeModuleCount == 0){
             throw new XML2BIN_execption("Profisafe Error: no PROFIsafe module in fieldbus assembly");
        }
    }

    private void writeProfisafeAssembly(TPROFISAFEASSEMBLY profisafeAssembly){
        m_serializer.adjustIndex(alignment);
        int nofSubmodules = profisafeAssembly.getSSubmodule().size();
        // The slot's size is one octet per submodule, filled in after the loop.
        label binaerLen = new label(m_serializer);
        m_serializer.set_INT32ULabel(binaerLen);
        for(int i = 0; i < nofSubmodules; i++){
            String strSubmodule = profisafeAssembly.getSSubmodule().get(i).getValue();
            m_serializer.write_INT8U(toSubmoduleCode(strSubmodule));
        }
        binaerLen.resolveLabelAsSize();
        return;
    }

    private int toSubmoduleCode(String strSubmodule){
        // Names are matched ignoring case, so "o_safeword" maps to 0x42. The INT names share codes
        // with the WORD names, and an unknown name throws.
        if(strSubmodule.equalsIgnoreCase("8I_SAFEBOOL"))
            return 0x80;
        if(strSubmodule.equalsIgnoreCase("8O_SAFEBOOL"))
            return 0x40;
        if(strSubmodule.equalsIgnoreCase("I_SAFEBYTE"))
            return 0x81;
        if(strSubmodule.equalsIgnoreCase("O_SAFEBYTE"))
            return 0x41;
        if(strSubmodule.equalsIgnoreCase("I_SAFEWORD"))
            return 0x82;
        if(strSubmodule.equalsIgnoreCase("O_SAFEWORD"))
            return 0x42;
        if(strSubmodule.equalsIgnoreCase("I_SAFEDWORD"))
            return 0x84;
        if(strSubmodule.equalsIgnoreCase("O_SAFEDWORD"))
            return 0x44;
        if(strSubmodule.equalsIgnoreCase("I_SAFEINT"))
            return 0x82;
        if(strSubmodule.equalsIgnoreCase("O_SAFEINT"))
            return 0x42;
        throw new XML2BIN_execption("PROFIsafe Error: invalid submodule: " + strSubmodule);
    }


    /*@brief overriden : Generate file specific content
    */
    @Override
    protected void generateBinSpecificContent(Object ImportDocument) {
        // Casts and passes the document to the typed overload; any other object type fails with
        // ClassCastException.
        generateBinSpecificContent((SSPDocumentType) ImportDocument);
    }

   @Override
   protected String getConvParam(){
      // Example: endianess 0, alignment 4, channel 1 and fsst "A" give
      // "endianes=0;alignment=4;channel=1;fsst=A;".
      return "endianes="+endianess +";"+
             "alignment="+alignment +";"+
             "channel="+channel +";"+
             "fsst="+fsst +";";
    }

   @Override
   protected  XML2Binary getConverter() {
      // The converter returns itself, so the base class drives this instance directly.
      return this;
   }



}
