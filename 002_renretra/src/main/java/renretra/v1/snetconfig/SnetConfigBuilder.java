/*
 * Converts a parsed SNET configuration (retain) into a safety network configuration object
 * (create). It fills the common section, a DCF table of index, subindex and data-byte rows, a
 * mapping object list, RX and TX PDO ID mapping rows, memory sizes and event routes. convert is
 * the only public entry point: it gives create fresh sections, fills them in a fixed order and
 * finally writes each count field from the size of its list. Each production matched to an RXPDO
 * and each consumption matched to a TXPDO becomes a run of variables that allocateVariable places
 * at an index and subindex, buildMappingRow turns into a mapping object plus a DCF row, and
 * addMappingObject counts per index. The allocation counters are instance fields, separate for RX
 * and TX, and nothing resets them, so a second convert on the same builder continues numbering
 * where the first stopped.
 */
package renretra.v1.snetconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMAPPOBJLIST;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMDCF;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMEVENTROUTELIST;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMMEMCONFIG;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMRXPDOIDMAPPING;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMTXPDOIDMAPPING;

import java.net.InetAddress;
import java.util.Collections;

import renretra.xml2bin_base.snet.AlgorithmTypeMapper;
import renretra.xml2bin_base.config.Direction;
import renretra.xml2bin_base.config.Parameters;
import renretra.xml2bin_base.snet.IdentityBuilder;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Builds the safety network configuration, including the DCF table, from the SNET configuration
 */
public class SnetConfigBuilder {

    /**
     * Base object index of each data-type group, one set for TX and one for RX; allocateVariable
     * returns base plus the group's type count as the index. Several IEC types share a group:
     * BYTE, USINT and BOOL use Bool, UINT and WORD use Word, UDINT and DWORD use Udint, LINT,
     * DATE, TIME_OF_DAY, TIME and DATE_AND_TIME use Date, and ULINT, LWORD and LREAL use Lreal.
     * Example: the first TX DINT lands at 0xA200, and after 255 DINTs the next one moves to
     * 0xA201.
     */
    private final int txBoolBaseIndex = 0xA000;
    private final int txSintBaseIndex = 0xA040;
    private final int txWordBaseIndex = 0xA0C0;
    private final int txIntBaseIndex = 0xA100;
    private final int txUdintBaseIndex = 0xA1C0;
    private final int txDintBaseIndex = 0xA200;
    private final int txRealBaseIndex = 0xA240;
    private final int txLrealBaseIndex = 0xA400;
    private final int txDateBaseIndex = 0xA440;
    private final int rxBoolBaseIndex = 0xA480;
    private final int rxSintBaseIndex = 0xA4C0;
    private final int rxWordBaseIndex = 0xA540;
    private final int rxIntBaseIndex = 0xA580;
    private final int rxUdintBaseIndex = 0xA640;
    private final int rxDintBaseIndex = 0xA680;
    private final int rxRealBaseIndex = 0xA6C0;
    private final int rxLrealBaseIndex = 0xA880;
    private final int rxDateBaseIndex = 0xA8C0;

    // next free subindex per data type
    private short txBoolSubIndex = 0x01;
    /**
     * Each counter holds the subindex the next allocation in its group receives, running from 1 up
     * to 0xFF; handing out 0xFF resets it to 1. Subindex 0 is never handed out by
     * allocateVariable, which leaves it free for the entry-count object that addMappingObject
     * creates per index.
     */
    private short txSintSubIndex = 0x01;
    private short txWordSubIndex = 0x01;
    private short txIntSubIndex = 0x01;
    private short txUdintSubIndex = 0x01;
    private short txDintSubIndex = 0x01;
    private short txRealSubIndex = 0x01;
    private short txLrealSubIndex = 0x01;
    private short txDateSubIndex = 0x01;
    private short rxBoolSubIndex = 0x01;
    private short rxSintSubIndex = 0x01;
    private short rxWordSubIndex = 0x01;
    private short rxIntSubIndex = 0x01;
    private short rxUdintSubIndex = 0x01;
    private short rxDintSubIndex = 0x01;
    private short rxRealSubIndex = 0x01;
    private short rxLrealSubIndex = 0x01;
    private short rxDateSubIndex = 0x01;

    // number of fully used indices per data type, added to the base index
    private short txBoolTypeCount = 0;
    /**
     * A count rises by one each time its group hands out subindex 0xFF, moving later variables to
     * the next index; allocateVariable throws when the subindex reaches 0xFF while the count is
     * already above 63.
     */
    private short txSintTypeCount = 0;
    private short txWordTypeCount = 0;
    private short txIntTypeCount = 0;
    private short txUdintTypeCount = 0;
    private short txDintTypeCount = 0;
    private short txRealTypeCount = 0;
    private short txLrealTypeCount = 0;
    private short txDateTypeCount = 0;
    private short rxBoolTypeCount = 0;
    private short rxSintTypeCount = 0;
    private short rxWordTypeCount = 0;
    private short rxIntTypeCount = 0;
    private short rxUdintTypeCount = 0;
    private short rxDintTypeCount = 0;
    private short rxRealTypeCount = 0;
    private short rxLrealTypeCount = 0;
    private short rxDateTypeCount = 0;

    /**
     * Neither argument is read or stored; all allocation state starts from the field initializers.
     */
    public SnetConfigBuilder(int baseIndex, String resourceName) {
    }
    
    /**
     * Copies the base cycle time and the SNET protocol version from the common configuration of
     * retain into the common section of create, each wrapped in a new INT32UDC tagged fs. It
     * writes through create.getSSPNMCOMMON(), so initConfiguration has to run first.
     */
    private void commonParameters(SSPNMCONFIGSNET retain, SSPNMCONFIGURATION create){
        // common parameters
        INT32UDC basecycetime = new INT32UDC();
        basecycetime.setFsst("fs");
        INT32UDC dataenddelay = new INT32UDC();
        dataenddelay.setFsst("fs");
        INT32UDC ttimeout = new INT32UDC();
        ttimeout.setFsst("fs");
        
        basecycetime.setValue(retain.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue());
        // The object named dataenddelay holds the SNET protocol version value and is written to
        // U32SnetProtocolVersion below.
        dataenddelay.setValue(retain.getSSPNMCOMMONCONFIGURATION().getU32SnetProtocolVersion().getValue());
        ttimeout.setValue(retain.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance().getValue());
        
        create.getSSPNMCOMMON().setU32BaseCycleTime(basecycetime);
        create.getSSPNMCOMMON().setU32SnetProtocolVersion(dataenddelay);

    }
    
    /** insert the base cycle time and the timeout tolerance row into the dcf table */
    private void addCycleTimeAndTimeoutRows(SSPNMCONFIGSNET retain, SSPNMCONFIGURATION create){
        // First fixed DCF row: index 0x100B, subindex 3, four data bytes holding the base cycle
        // time.
        TSSPNMDCF.SSPNMAPPDCFROW basecycletimerow = new TSSPNMDCF.SSPNMAPPDCFROW();
        basecycletimerow.setU16Index(0x100B);
        basecycletimerow.setU8SubIndex((short)0x3);
        basecycletimerow.setU32DataSize(4);
        
        long basecycletime = retain.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
        
        // Bytes are taken least significant first; a base cycle time of 10000 (0x2710) gives 0x10,
        // 0x27, 0x00, 0x00, and bits above 31 are dropped.
        basecycletimerow.getAu8Data().add((byte)(basecycletime & 0xFF));
        basecycletimerow.getAu8Data().add((byte)((basecycletime >> 8) & 0xFF));
        basecycletimerow.getAu8Data().add((byte)((basecycletime >> 16) & 0xFF));
        basecycletimerow.getAu8Data().add((byte)((basecycletime >> 24) & 0xFF));
        // Within convert this row and the tolerance row are appended before any PDO row, so they
        // open the DCF table; the DCF list must already exist from initConfiguration.
        create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(basecycletimerow);
        
        
        // Second fixed DCF row: index 0x101E, subindex 0, a single data byte.
        TSSPNMDCF.SSPNMAPPDCFROW toleranceRow = new TSSPNMDCF.SSPNMAPPDCFROW();
        toleranceRow.setU16Index(0x101E);
        toleranceRow.setU8SubIndex((short)0x00);
        toleranceRow.setU32DataSize(1);
        
        long tolerance = retain.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getU32TimeOutTolerance().getValue();
        
        // Only the low eight bits of the tolerance survive the cast: a tolerance of 300 (0x12C) is
        // stored as 0x2C.
        toleranceRow.getAu8Data().add((byte)(tolerance));
        create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(toleranceRow);
    }
    
    /**
     * For every production in the data flow block, scans the RXPDO list for entries whose
     * production ID name equals the production's name, and for each match emits mapping objects,
     * DCF mapping rows, parameter rows and one RX PDO ID mapping row. A production with no match
     * produces nothing; a production that matches several RXPDOs is processed once per match.
     * memuse runs across all matches and ends as the production memory size.
     */
    private void addRxPdoMappings(SSPNMCONFIGSNET retain, SSPNMCONFIGURATION create){
        SSPProductionListDC prodlist = retain.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getProductionList();

        // The RXPDO loop bound is the declared U16NumberRXPDOs value, not the list size, so get(k)
        // throws IndexOutOfBoundsException when the declared count is larger than the list.
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoc = retain.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION();
        // number of RXPDO
        int nrxpdo = pdoc.getSTRXPDOList().getU16NumberRXPDOs().getValue();
        // list of RXPDOs
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList rxpdolist = pdoc.getSTRXPDOList();
        
        // reference to the map to be filled
        TSSPNMAPPOBJLIST objmap = create.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST();
        
        // dummy sender consumption id used for external RXPDOs
        byte[] tspid = new byte[] {(byte)0x9b, (byte)0xed, (byte)0x49, (byte)0x4D, (byte)0xE7, (byte)0x21, (byte)0xaf, (byte)0xca};
        // Fixed identity used as the sender consumption ID of every external RXPDO; only its MD5
        // field is set, tagged st.
        SSPTSSPIDDC dummyid = new SSPTSSPIDDC();
        dummyid.setValue(tspid);
        dummyid.setFsst("st");

        SSPIDTypeDC dummy = new SSPIDTypeDC();
        dummy.setSSPIDMD5(dummyid);
        

        
        // memuse is the running byte total of all RX PDO blocks and memoffset the offset where the
        // next variable starts; both only grow, so blocks are laid out back to back in match
        // order.
        long memuse = 0;
        int memoffset = 0;
        // loop over all productions
        for(int i=0; i<prodlist.getProduction().size(); i++){
            // current production in focus
            SSPProductionDC prod = prodlist.getProduction().get(i);
            
            // search for a matching PDO to the current production
            for(int k=0; k<nrxpdo; k++){
                // Matching compares the SSPIDName values with equals only; the algorithm and MD5
                // parts of the IDs play no part.
                if(rxpdolist.getRXPDO().get(k).getTProductionID().getSSPIDName().getValue().equals(prod.getTProductionID().getSSPIDName().getValue())){
                    
                    // Subindex within the PDO's data index for the next mapped variable; after the
                    // element loop it is one past the last used subindex, which makeEntryCountRow
                    // turns back into a count.
                    short objsubcount = 0x01;
                    
                    // current pdo in focus
                    boolean iscycletimer = false;
                    // Any non-zero BoIsExternal marks the PDO as external; iscycletimer carries
                    // that flag through the rest of the block.
                    if(0 != rxpdolist.getRXPDO().get(k).getBoIsExternal().getValue()){
                        iscycletimer = true;
                    }
                    long datatypemem = 0, datasize = 0;
                    // Start offset of this PDO's block, captured before any variable is added; it
                    // goes into the RX PDO ID mapping row.
                    long dataoffset = memoffset;
                    TSSPNMAPPOBJLIST.SSPNMAPPOBJ mappingobj = null;
                    Parameters tcd = null;
                    TSSPNMDCF.SSPNMAPPDCFROW dcfrow = null;
                    
                    // A non-external PDO begins with a WORD variable at subindex 1 of its data
                    // index, taken from the rx Word group; datasize starts at 2 for it, leaving
                    // 249 bytes for elements under the 251-byte limit.
                    if(false == iscycletimer){
                        mappingobj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
                        tcd = this.allocateVariable("WORD", Direction.eRx);
                        dcfrow = this.buildMappingRow(tcd, mappingobj, memoffset, this.computeDataIndex(rxpdolist.getRXPDO().get(k).getU16PDONumber().getValue(), Direction.eRx), objsubcount, Direction.eRx);
                        this.addMappingObject(objmap, mappingobj);
                        // getChannel holds the bit width, so dividing by 8 gives bytes: 16 for a
                        // WORD becomes 2.
                        memuse = memuse + tcd.getChannel()/8;
                        memoffset = (int) memuse;
                        datatypemem = datatypemem + tcd.getChannel()/8;
                        objsubcount++;
                        // The leading row is appended before the element rows, so the DCF mapping
                        // rows of one PDO stay in subindex order.
                        create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(dcfrow);
                        datasize = 2;
                    }else{
                        // an external PDO takes one byte and skips its first element
                        memuse++;
                        // No mapping object or DCF row is made for this byte and datasize stays 0,
                        // so the byte counts toward memuse and the block size but not toward the
                        // 251-byte check.
                        memoffset = (int) memuse;
                        datatypemem++;
                    }
                    
                    long boolsubcount = 0;
                    boolean btmp = true;
                    // External PDOs start at element 1, so their first element is never mapped and
                    // gets no subindex.
                    for(int n=(iscycletimer?1:0); n<prod.getListOfElements().getElement().size(); n++){
                        btmp = true;
                        // up to eight consecutive BOOLs share one mapped byte
                        if(0 == prod.getListOfElements().getElement().get(n).getType().getValue().compareTo(TYPESIEC61131.BOOL)){
                            // btmp is true only for a BOOL that finds the counter at 0, and the
                            // counter wraps after eight BOOLs. Example: ten BOOLs map elements 0
                            // and 8, two bytes in all. Other types neither reset nor advance the
                            // counter, so in BOOL, INT, BOOL only the first BOOL is mapped.
                            btmp = (0 == boolsubcount);
                            boolsubcount++;
                            if(boolsubcount > 7){
                                boolsubcount = 0;
                            }
                        }
                        
                        // btmp is reset to true at the top of each pass and only changed for
                        // BOOLs, so every non-BOOL element gets its own variable.
                        if(btmp == true){
                            mappingobj = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
                        // The enum's value() string selects the group in allocateVariable; a type
                        // name it does not list makes it throw.
                        tcd = this.allocateVariable(prod.getListOfElements().getElement().get(n).getType().getValue().value(), Direction.eRx);
                        dcfrow = this.buildMappingRow(tcd, mappingobj, memoffset, this.computeDataIndex(rxpdolist.getRXPDO().get(k).getU16PDONumber().getValue(), Direction.eRx), objsubcount, Direction.eRx);
                        this.addMappingObject(objmap, mappingobj);
                        memuse = memuse + tcd.getChannel()/8;
                        memoffset = (int) memuse;
                        datatypemem = datatypemem + tcd.getChannel()/8;
                        objsubcount++;
                        create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(dcfrow);
                        // datasize counts only mapped variables, so BOOLs folded into an earlier
                        // byte add nothing.
                        datasize = datasize + tcd.getChannel()/8;
                        }
                    }
                    
                    // Checked only after every variable of the PDO has been allocated and its rows
                    // appended, so the exception stops the conversion with create partly filled.
                    if(datasize > 251){
                        throw new XML2BIN_execption("only 251 bytes allowed per ST production");
                    }

                    int pdono = rxpdolist.getRXPDO().get(k).getU16PDONumber().getValue();
                    // PDO number n gives data index 0x1600 + n - 1 and parameter index 0x1400 + n
                    // - 1; PDO 3 yields 0x1602 and 0x1402.
                    int objectindex = this.computeDataIndex(pdono, Direction.eRx);
                    int parameterindex = this.computeObjectIndex(pdono, Direction.eRx);
                    // Subindex 0 of the data index receives objsubcount - 1, the number of mapped
                    // variables including the leading WORD.
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makeEntryCountRow(objectindex, objsubcount));

                    // Parameter rows are appended as PID (subindex 2), timeout (6), IP address
                    // (0x0B) and flags (4), in this order rather than by subindex.
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makePidRow(parameterindex, rxpdolist.getRXPDO().get(k).getU32PID().getValue()));
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makeTimeoutRow(parameterindex, rxpdolist.getRXPDO().get(k).getU16PDOTimeout().getValue()));
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makeIpRow(parameterindex, rxpdolist.getRXPDO().get(k).getTIPv4Address().getValue()));
                    // The flag byte is 0x01 | 0x08 | 0x20 | 0x80 = 0xA9 for every RXPDO.
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makeFlagRow(parameterindex, (short)(0x01 | 0x08 | 0x20 | 0x80)));
                    
                    TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW rxpdomapping = new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
                    rxpdomapping.setU16PdoNumber(rxpdolist.getRXPDO().get(k).getU16PDONumber().getValue());
                    // Offset and size locate this PDO's block in production memory; datatypemem
                    // includes the leading WORD, or for an external PDO the reserved byte, plus
                    // every mapped variable.
                    rxpdomapping.setU32MemOffset(dataoffset);
                    rxpdomapping.setU32MemSize(datatypemem);
                    rxpdomapping.setBoIsExternal(rxpdolist.getRXPDO().get(k).getBoIsExternal().getValue());
                    // An address that cannot be resolved stops the conversion.
                    try{
                        // getByName accepts a literal address or a host name, and a host name may
                        // trigger a name lookup.
                        InetAddress ia = InetAddress.getByName(rxpdolist.getRXPDO().get(k).getTIPv4Address().getValue());
                        rxpdomapping.setU32IpAddress((ia.getAddress()[3] & 0xFF) + ((ia.getAddress()[2] & 0xFFL) << 8) + ((ia.getAddress()[1] & 0xFFL) << 16) + ((ia.getAddress()[0] & 0xFFL) << 24));
                    }catch(Exception e){
                        throw new XML2BIN_execption("cannot resolve IP address of RXPDO");
                        
                    }
                    
                    // The production ID is rebuilt by IdentityBuilder.createIdentity from the
                    // algorithm idref and value, the production ID itself and the production's
                    // fsst.
                    rxpdomapping.setTProductionID(IdentityBuilder.createIdentity(prod.getTProductionID().getSSPIDAlgorithm().getIdref(), prod.getTProductionID().getSSPIDAlgorithm().getValue(), prod.getTProductionID(), prod.getFsst()));
                    
                    // External PDOs get the fixed dummy identity; the others take the RXPDO's
                    // sender consumption ID, tagged with the RXPDO's fsst.
                    if(false == iscycletimer){
                    rxpdomapping.setTSenderConsumptionID(IdentityBuilder.createIdentity(rxpdolist.getRXPDO().get(k).getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getIdref(), rxpdolist.getRXPDO().get(k).getTSenderConsumption().getTConsumptionID().getSSPIDAlgorithm().getValue(), rxpdolist.getRXPDO().get(k).getTSenderConsumption().getTConsumptionID(), rxpdolist.getRXPDO().get(k).getFsst()));
                    }else{
                    rxpdomapping.setTSenderConsumptionID(dummy);
                    }
                    
                    rxpdomapping.setU32PID(rxpdolist.getRXPDO().get(k).getU32PID().getValue());
                    // The SID is fixed at 0 for every RX mapping row.
                    rxpdomapping.setU16Sid(0);
                    create.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING().getSSPNMRXPDOIDMAPPINGROW().add(rxpdomapping);
                    
                }
                
            }
        }
        
        // Total of all RX blocks, reserved external bytes included, stored as the production
        // memory size; it is 0 when nothing matched.
        create.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG().setU32ProductionMemSize(memuse);
        
    }
    
    /**
     * Mirror of addRxPdoMappings for consumptions and TXPDOs, with memory offsets again starting
     * at 0 and the tx allocation counters. An external TXPDO gets neither a leading WORD nor a
     * reserved byte and maps its elements from element 0. Parameter rows are PID, cycle multiplier
     * and flags, with no timeout or IP row, and the ID mapping row carries the consumption ID.
     * memuse ends as the consumption memory size.
     */
    private void addTxPdoMappings(SSPNMCONFIGSNET retain, SSPNMCONFIGURATION create){
        SSPConsumptionListDC conlist = retain.getSSPNMSTCONFIGURATION().getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getConsumptionList();

        // The TXPDO loop bound is the declared U16NumberTXPDOs value rather than the list size,
        // with the same IndexOutOfBoundsException when it is larger.
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoc = retain.getSSPNMSTCONFIGURATION().getSSPNMPDOCONFIGURATION();
        // number of TXPDO
        int ntxpdo = pdoc.getSTTXPDOList().getU16NumberTXPDOs().getValue();
        // list of TXPDOs
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList txpdolist = pdoc.getSTTXPDOList();
        
        // reference to the map to be filled
        TSSPNMAPPOBJLIST objmap = create.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST();
        
        int memoffset = 0;
        long memuse = 0;
        // k and n are declared outside the loops but not read after them.
        int k,n;
        // loop over all consumptions
        for(int i=0; i<conlist.getConsumption().size(); i++){
            // current consumption in focus
            SSPConsumptionDC con = conlist.getConsumption().get(i);
            
            // search for a matching PDO to the current consumption
            for(k=0; k<ntxpdo; k++){
                // Reset for every candidate TXPDO, matched or not, so each matched PDO numbers its
                // variables from subindex 1.
                short objsubcount = 0x01;
                // As on the RX side, only the SSPIDName values are compared.
                if(txpdolist.getTXPDO().get(k).getTConsumptionID().getSSPIDName().getValue().equals(con.getTConsumptionID().getSSPIDName().getValue())){
                    // current pdo in focus
                    boolean btmp = true;
                    boolean iscycletimer = false;
                    if(0 != txpdolist.getTXPDO().get(k).getBoIsExternal().getValue()){
                        iscycletimer=true;
                    }
                    
                    long datamemsize = 0, datasize = 0;
                    // Start of this PDO's block in consumption memory, captured before its
                    // variables are added.
                    long dataoffset = memoffset;
                    TSSPNMAPPOBJLIST.SSPNMAPPOBJ mappingobj = null;
                    Parameters tcd = null;
                    TSSPNMDCF.SSPNMAPPDCFROW dcfrow = null;
                    
                    // A non-external TXPDO starts with a WORD at subindex 1 from the tx Word
                    // group, counted as 2 bytes in datasize.
                    if(false == iscycletimer){
                        mappingobj= new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
                        tcd = this.allocateVariable("WORD", Direction.eTx);
                        dcfrow = this.buildMappingRow(tcd, mappingobj, memoffset, this.computeDataIndex(txpdolist.getTXPDO().get(k).getU16PDONumber().getValue(), Direction.eTx), objsubcount, Direction.eTx);
                        this.addMappingObject(objmap, mappingobj);
                        memuse = memuse + tcd.getChannel()/8;
                        memoffset = (int) memuse;
                        datamemsize = datamemsize + tcd.getChannel()/8;
                        objsubcount++;
                        create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(dcfrow);
                        datasize = 2;
                    }
                    
                    long boolsubcount = 0;
                    btmp = true;
                    // Starts at element 0 for every TXPDO, external or not, so no element is
                    // skipped here.
                    for(n=0; n<con.getListOfElements().getElement().size(); n++){
                        btmp = true;
                        // up to eight consecutive BOOLs share one mapped byte
                        if(0 == con.getListOfElements().getElement().get(n).getType().getValue().compareTo(TYPESIEC61131.BOOL)){
                            // Same BOOL packing as the RX loop: the counter runs across the whole
                            // consumption and is reset only after eight BOOLs.
                            btmp = (0 == boolsubcount);
                            boolsubcount++;
                            if(boolsubcount > 7){
                                boolsubcount = 0;
                            }
                        }
                        
                        if(btmp == true){
                            mappingobj= new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
                            tcd = this.allocateVariable(con.getListOfElements().getElement().get(n).getType().getValue().value(), Direction.eTx);
                            dcfrow = this.buildMappingRow(tcd, mappingobj, memoffset, this.computeDataIndex(txpdolist.getTXPDO().get(k).getU16PDONumber().getValue(), Direction.eTx), objsubcount, Direction.eTx);
                            this.addMappingObject(objmap, mappingobj);
                            memuse = memuse + tcd.getChannel()/8;
                            memoffset = (int) memuse;
                            datamemsize = datamemsize + tcd.getChannel()/8;
                            objsubcount++;
                            create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(dcfrow);
                            datasize = datasize + tcd.getChannel() / 8;
                        }
                    }
                    
                    // An external TXPDO has the full 251 bytes for elements; a non-external one
                    // has 249 after its leading WORD.
                    if(datasize > 251){
                        throw new XML2BIN_execption("only 251 bytes allowed per ST consumption");
                    }
                    
                    int pdono = txpdolist.getTXPDO().get(k).getU16PDONumber().getValue();
                    // PDO number n gives data index 0x1A00 + n - 1 and parameter index 0x1800 + n
                    // - 1; PDO 1 yields 0x1A00 and 0x1800.
                    int objectindex = this.computeDataIndex(pdono, Direction.eTx);
                    int parameterindex = this.computeObjectIndex(pdono, Direction.eTx);
                    
                    // The entry-count row follows the mapping rows, then PID (subindex 2), cycle
                    // multiplier (7) and flags (4) are appended.
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makeEntryCountRow(objectindex, objsubcount));
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makePidRow(parameterindex, txpdolist.getTXPDO().get(k).getU32PID().getValue()));
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makeCycleMultiplierRow(parameterindex, txpdolist.getTXPDO().get(k).getU16CycleMultiplier().getValue()));
                    // Same flag byte 0xA9 as for RXPDOs.
                    create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().add(this.makeFlagRow(parameterindex, (short)(0x01 | 0x08 | 0x20 | 0x80)));
                    
                    TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW txpdomapping = new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
                    txpdomapping.setU16PdoNumber(txpdolist.getTXPDO().get(k).getU16PDONumber().getValue());
                    // datamemsize includes the leading WORD when present plus every mapped
                    // variable; this row gets no IP address, PID or SID.
                    txpdomapping.setU32MemOffset(dataoffset);
                    txpdomapping.setU32MemSize(datamemsize);
                    txpdomapping.setBoIsExternal(txpdolist.getTXPDO().get(k).getBoIsExternal().getValue());
                    // The consumption ID is rebuilt by IdentityBuilder.createIdentity from the
                    // algorithm idref and value, the ID and the consumption's fsst.
                    txpdomapping.setTConsumptionID(IdentityBuilder.createIdentity(con.getTConsumptionID().getSSPIDAlgorithm().getIdref(), con.getTConsumptionID().getSSPIDAlgorithm().getValue(), con.getTConsumptionID(), con.getFsst()));
                    
                    create.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING().getSSPNMTXPDOIDMAPPINGROW().add(txpdomapping);
                    
                }
                
            }
        }
        
        // Total bytes of all TX blocks, stored as the consumption memory size; 0 when nothing
        // matched.
        create.getSNETSTCONFIGURATION().getSSPNMMEMCONFIG().setU32ConsumptionMemSize(memuse);
        
    }
    
    
    /** fills the mapping object of a single variable and builds its DCF mapping row */
    private TSSPNMDCF.SSPNMAPPDCFROW buildMappingRow(Parameters td, TSSPNMAPPOBJLIST.SSPNMAPPOBJ map, int mapfootset, int objectheader, short subindex, Direction dir){
        // The Parameters fields are read as follows: bufferSize gives the object index, priority
        // the subindex, deadline the data type code and channel the bit width. The mapping object
        // is filled in place, and the caller still has to pass it to addMappingObject.
        map.setEMemType(dir.getCode());
        map.setU16Index(td.getBufferSize());
        map.setU8SubIndex(td.getPriority());
        map.setECanOpenDataType(td.getDeadline());
        map.setU8CanOpenDataSize((short)(td.getChannel()/8));
        map.setU32MemOffset(mapfootset);
        int tmp = mapfootset + td.getChannel()/8;
        
        // The DCF row sits at the PDO's data index and the given subindex; its four data bytes are
        // the bit width, the subindex, and the object index low byte then high byte. Example: an
        // RX WORD at 0xA540, subindex 1, gives 0x10, 0x01, 0x40, 0xA5.
        TSSPNMDCF.SSPNMAPPDCFROW ret = new TSSPNMDCF.SSPNMAPPDCFROW();
        ret.getAu8Data().add((byte)td.getChannel());
        ret.getAu8Data().add((byte)td.getPriority());
        ret.getAu8Data().add((byte)(td.getBufferSize()&0xFF));
        ret.getAu8Data().add((byte)((td.getBufferSize()>>8)&0xFF));
        ret.setU16Index(objectheader);
        ret.setU8SubIndex(subindex);
        ret.setU32DataSize(4);
        return ret;
    }
    
    /** searches for event routes in the Safety Network configuration and adds them to the event route list */
    private void addEventRoutes(SSPNMCONFIGSNET retain, SSPNMCONFIGURATION create){
        // Iterates the declared U32NumberOfEventRoutes count and reads each route with
        // get((int)k); a count above the list size makes get throw.
        long eventcnt = retain.getSSPNMSTCONFIGURATION().getSSPNMEVENTROUTINGINFORMATION().getU32NumberOfEventRoutes().getValue();
        for(long k=0; k<eventcnt; k++){
            SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo rt = retain.getSSPNMSTCONFIGURATION().getSSPNMEVENTROUTINGINFORMATION().getTEventRoutingInfo().get((int)k);
            
            // One route row per routing info, appended in list order.
            TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW row = new TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW();
            // A fresh ID is built from the broker's name, MD5 and algorithm, each tagged st. The
            // algorithm value passes through AlgorithmTypeMapper.mapAlgorithm.
            SSPIDTypeDC id = new SSPIDTypeDC();
            SSPIDAlgorithmTypeDC idalgo = new SSPIDAlgorithmTypeDC();
            idalgo.setIdref(rt.getTEventBroker().getSSPIDAlgorithm().getIdref());
            idalgo.setValue(AlgorithmTypeMapper.mapAlgorithm(rt.getTEventBroker().getSSPIDAlgorithm().getValue()));
            idalgo.setFsst("st");
            SSPTSSPIDDC idmd5 = new SSPTSSPIDDC();
            StringDC idname = new StringDC();
            // MD5 and name values are taken over unchanged, but the fsst of all four parts is set
            // to st regardless of the broker's own tags.
            idmd5.setValue(rt.getTEventBroker().getSSPIDMD5().getValue());
            idmd5.setFsst("st");
            idname.setValue(rt.getTEventBroker().getSSPIDName().getValue());
            idname.setFsst("st");
            
            
            id.setSSPIDAlgorithm(idalgo);
            id.setSSPIDMD5(idmd5);
            id.setSSPIDName(idname);
            id.setFsst("st");
            row.setTEventBroker(id);
            
            // An address that cannot be resolved stops the conversion.
            try{
                // As for RXPDOs, getByName accepts a literal address or a host name.
                InetAddress ia = InetAddress.getByName(rt.getTIPAddress().getValue());
                row.setU32IpAddress((ia.getAddress()[3] & 0xFF) + ((ia.getAddress()[2] & 0xFFL) << 8) + ((ia.getAddress()[1] & 0xFFL) << 16) + ((ia.getAddress()[0] & 0xFFL) << 24));
            }catch(Exception e){
                throw new XML2BIN_execption("cannot resolve IP address of event route");
                
            }
            
            
            create.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST().getSSPNMEVENTROUTEROW().add(row);
        }
    }
    
    /**
     * initConfiguration has to come first, because every later step appends to the sections it
     * creates, and it discards what create held before. The RX pass runs before the TX pass, which
     * fixes the order of their rows in the DCF table and the mapping list. The count fields are
     * written last, so they cover every appended row. An exception from any step leaves create
     * partly filled and the builder's allocation counters advanced.
     */
    public void convert(SSPNMCONFIGSNET retain, SSPNMCONFIGURATION create){
        this.initConfiguration(create);
        // The DCF entry count written at the end includes the two fixed rows added next, the
        // mapping rows of both directions and all PDO parameter rows.
        this.commonParameters(retain, create);
        // add basecycletime and tolerance
        this.addCycleTimeAndTimeoutRows(retain, create);
        // add all safety productions and their parameters to the configuration object
        this.addRxPdoMappings(retain, create);
        // add all consumption objects
        this.addTxPdoMappings(retain, create);
        // adds the possible routes for event based communication
        this.addEventRoutes(retain, create);
        // count all mapping objects
        create.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST().setU32ObjCount(create.getSNETSTCONFIGURATION().getSSPNMAPPOBJLIST().getSSPNMAPPOBJ().size());
        // count all entries in the DCF table
        create.getSNETSTCONFIGURATION().getSSPNMDCF().setU32EntryCount(create.getSNETSTCONFIGURATION().getSSPNMDCF().getSSPNMAPPDCFROW().size());
        // count the RXPDO to PID mappings
        create.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING().setU32EntryCount(create.getSNETSTCONFIGURATION().getSSPNMRXPDOIDMAPPING().getSSPNMRXPDOIDMAPPINGROW().size());
        // count the TXPDO to PID mappings
        create.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING().setU32EntryCount(create.getSNETSTCONFIGURATION().getSSPNMTXPDOIDMAPPING().getSSPNMTXPDOIDMAPPINGROW().size());
        // count the event routing entries
        create.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST().setU32RouteCount(create.getSNETSTCONFIGURATION().getSSPNMEVENTROUTELIST().getSSPNMEVENTROUTEROW().size());
    }
    
    /** initializes the newly created object */
    private void initConfiguration(SSPNMCONFIGURATION create){
        // Each section gets a new instance, so nothing from an earlier fill stays reachable
        // through create.
        create.setSSPNMCOMMON(new SSPNMCONFIGURATION.SSPNMCOMMON());
        create.setSNETSTCONFIGURATION(new SSPNMCONFIGURATION.SNETSTCONFIGURATION());
        create.getSNETSTCONFIGURATION().setSSPNMDCF(new TSSPNMDCF());
        create.getSNETSTCONFIGURATION().setSSPNMAPPOBJLIST(new TSSPNMAPPOBJLIST());
        create.getSNETSTCONFIGURATION().setSSPNMMEMCONFIG(new TSSPNMMEMCONFIG());
        create.getSNETSTCONFIGURATION().setSSPNMRXPDOIDMAPPING(new TSSPNMRXPDOIDMAPPING());
        create.getSNETSTCONFIGURATION().setSSPNMTXPDOIDMAPPING(new TSSPNMTXPDOIDMAPPING());
        create.getSNETSTCONFIGURATION().setSSPNMEVENTROUTELIST(new TSSPNMEVENTROUTELIST());
        
    }

    /**
     * Parameter index: 0x1400 + id - 1 for RX and 0x1800 + id - 1 for TX, so PDO 1 maps to the
     * base itself. Any other direction leaves the base at 0 and returns id - 1; id 0 gives base -
     * 1, for example 0x13FF for RX.
     */
    private int computeObjectIndex(int id, Direction direction){
        int ret = 0;
        int base = 0;
        if(direction == Direction.eRx){
            base = 0x1400;
        }else if(direction == Direction.eTx){
            base = 0x1800;
        }
        ret = base + id - 1;
        
        return ret;
    }

    /**
     * Data index: 0x1600 + id - 1 for RX and 0x1A00 + id - 1 for TX; TX PDO 2 gives 0x1A01. Any
     * other direction returns id - 1.
     */
    private int computeDataIndex(int id, Direction direction){
        int ret = 0;
        int base = 0;
        if(direction == Direction.eRx){
            base = 0x1600;
        }else if(direction == Direction.eTx){
            base = 0x1A00;
        }
        ret = base + id - 1;
        
        return ret;
    }
    
    
    /** returns the description of the allocated variable */
    protected Parameters allocateVariable(String in, Direction rt) throws XML2BIN_execption{
        // Picks the group for the type name in the given direction and fills a new Parameters with
        // the group's current index (base plus type count) and subindex. It then advances that
        // subindex, moving to the next index after 0xFF. Channel receives the bit width, and
        // deadline the data type code that buildMappingRow writes into the mapping object. Names
        // are matched case-sensitively with equals; an unlisted name throws XML2BIN_execption.
        Parameters cd = new Parameters();
        
        // in case of RX
        if(rt == Direction.eRx){
        
        // BYTE, USINT and BOOL draw from the rx Bool counters as 8-bit values with code 5. Example
        // with rxBoolSubIndex at 0xFF and count 0: the result is index 0xA480, subindex 0xFF,
        // after which the subindex becomes 1 and the count 1, so the next call gets 0xA481,
        // subindex 1.
        if(in.equals("BYTE") || in.equals("USINT") || in.equals("BOOL")){
            cd.setBufferSize(rxBoolBaseIndex + rxBoolTypeCount);
            cd.setPriority(rxBoolSubIndex);
            // cd already holds its slot when this check runs; a throw discards cd and leaves the
            // counters unchanged.
            if(rxBoolSubIndex == 0xFF){
                if(rxBoolTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxBoolSubIndex = 0x01;
                rxBoolTypeCount++;
            }else{
                rxBoolSubIndex++;
            }
            cd.setChannel((short)8);
            cd.setDeadline(5);
        
        }else if(in.equals("SINT")){
            // SINT has a group of its own: 8 bits, code 2.
            cd.setBufferSize(rxSintBaseIndex + rxSintTypeCount);
            cd.setPriority(rxSintSubIndex);
            if(rxSintSubIndex == 0xFF){
                if(rxSintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxSintSubIndex = 0x01;
                rxSintTypeCount++;
            }else{
                rxSintSubIndex++;
            }
            cd.setChannel((short)8);
            cd.setDeadline(2);
        
        }else if(in.equals("UINT")){
            // UINT and WORD share the rx Word counters with identical values (16 bits, code 6), so
            // the leading WORD of each non-external RXPDO and every UINT element take subindices
            // from one sequence.
            cd.setBufferSize(rxWordBaseIndex + rxWordTypeCount);
            cd.setPriority(rxWordSubIndex);
            if(rxWordSubIndex == 0xFF){
                if(rxWordTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxWordSubIndex = 0x01;
                rxWordTypeCount++;
            }else{
                rxWordSubIndex++;
            }
            cd.setChannel((short)16);
            cd.setDeadline(6);
        
        }else if(in.equals("WORD")){
            cd.setBufferSize(rxWordBaseIndex + rxWordTypeCount);
            cd.setPriority(rxWordSubIndex);
            if(rxWordSubIndex == 0xFF){
                if(rxWordTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxWordSubIndex = 0x01;
                rxWordTypeCount++;
            }else{
                rxWordSubIndex++;
            }
            cd.setChannel((short)16);
            cd.setDeadline(6);
        
        }else if(in.equals("INT")){
            // INT has a group of its own: 16 bits, code 3.
            cd.setBufferSize(rxIntBaseIndex + rxIntTypeCount);
            cd.setPriority(rxIntSubIndex);
            if(rxIntSubIndex == 0xFF){
                if(rxIntTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxIntSubIndex = 0x01;
                rxIntTypeCount++;
            }else{
                rxIntSubIndex++;
            }
            cd.setChannel((short)16);
            cd.setDeadline(3);
        
        }else if(in.equals("UDINT")){
            // UDINT and DWORD share the rx Udint counters: 32 bits, code 7.
            cd.setBufferSize(rxUdintBaseIndex + rxUdintTypeCount);
            cd.setPriority(rxUdintSubIndex);
            if(rxUdintSubIndex == 0xFF){
                if(rxUdintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxUdintSubIndex = 0x01;
                rxUdintTypeCount++;
            }else{
                rxUdintSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(7);
        
        }else if(in.equals("DWORD")){
            cd.setBufferSize(rxUdintBaseIndex + rxUdintTypeCount);
            cd.setPriority(rxUdintSubIndex);
            if(rxUdintSubIndex == 0xFF){
                if(rxUdintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxUdintSubIndex = 0x01;
                rxUdintTypeCount++;
            }else{
                rxUdintSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(7);
        
        }else if(in.equals("DINT")){
            // DINT has a group of its own: 32 bits, code 4.
            cd.setBufferSize(rxDintBaseIndex + rxDintTypeCount);
            cd.setPriority(rxDintSubIndex);
            if(rxDintSubIndex == 0xFF){
                if(rxDintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxDintSubIndex = 0x01;
                rxDintTypeCount++;
            }else{
                rxDintSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(4);
        
        // 64 Bit Integers and Date
        }else if(in.equals("LINT")){
            // LINT draws from the rx Date counters, the same group as DATE, TIME_OF_DAY, TIME and
            // DATE_AND_TIME, all 64 bits with code 21.
            cd.setBufferSize(rxDateBaseIndex + rxDateTypeCount);
            cd.setPriority(rxDateSubIndex);
            if(rxDateSubIndex == 0xFF){
                if(rxDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxDateSubIndex = 0x01;
                rxDateTypeCount++;
            }else{
                rxDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("ULINT")){
            // ULINT and LWORD use the rx Lreal counters shared with LREAL, all 64 bits with code
            // 27.
            cd.setBufferSize(rxLrealBaseIndex + rxLrealTypeCount);
            cd.setPriority(rxLrealSubIndex);
            if(rxLrealSubIndex == 0xFF){
                if(rxLrealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxLrealSubIndex = 0x01;
                rxLrealTypeCount++;
            }else{
                rxLrealSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(27);
        
        }else if(in.equals("LWORD")){
            cd.setBufferSize(rxLrealBaseIndex + rxLrealTypeCount);
            cd.setPriority(rxLrealSubIndex);
            if(rxLrealSubIndex == 0xFF){
                if(rxLrealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxLrealSubIndex = 0x01;
                rxLrealTypeCount++;
            }else{
                rxLrealSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(27);
        
        }else if(in.equals("DATE")){
            cd.setBufferSize(rxDateBaseIndex + rxDateTypeCount);
            cd.setPriority(rxDateSubIndex);
            if(rxDateSubIndex == 0xFF){
                if(rxDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxDateSubIndex = 0x01;
                rxDateTypeCount++;
            }else{
                rxDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("TIME_OF_DAY")){
            cd.setBufferSize(rxDateBaseIndex + rxDateTypeCount);
            cd.setPriority(rxDateSubIndex);
            if(rxDateSubIndex == 0xFF){
                if(rxDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxDateSubIndex = 0x01;
                rxDateTypeCount++;
            }else{
                rxDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("TIME")){
            cd.setBufferSize(rxDateBaseIndex + rxDateTypeCount);
            cd.setPriority(rxDateSubIndex);
            if(rxDateSubIndex == 0xFF){
                if(rxDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxDateSubIndex = 0x01;
                rxDateTypeCount++;
            }else{
                rxDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("DATE_AND_TIME")){
            cd.setBufferSize(rxDateBaseIndex + rxDateTypeCount);
            cd.setPriority(rxDateSubIndex);
            if(rxDateSubIndex == 0xFF){
                if(rxDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxDateSubIndex = 0x01;
                rxDateTypeCount++;
            }else{
                rxDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        // floating point
        }else if(in.equals("REAL")){
            // REAL has a group of its own: 32 bits, code 8.
            cd.setBufferSize(rxRealBaseIndex + rxRealTypeCount);
            cd.setPriority(rxRealSubIndex);
            if(rxRealSubIndex == 0xFF){
                if(rxRealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxRealSubIndex = 0x01;
                rxRealTypeCount++;
            }else{
                rxRealSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(8);
        
        }else if(in.equals("LREAL")){
            cd.setBufferSize(rxLrealBaseIndex + rxLrealTypeCount);
            cd.setPriority(rxLrealSubIndex);
            if(rxLrealSubIndex == 0xFF){
                if(rxLrealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                rxLrealSubIndex = 0x01;
                rxLrealTypeCount++;
            }else{
                rxLrealSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(27);
        
        }else{
            // Any other name, including lower-case spellings of the listed ones, stops the
            // conversion.
            throw new XML2BIN_execption("no recognized data type");
        }
        
        
    // in case of TX
        }else if(rt == Direction.eTx){
        
        // The TX branch repeats the RX table with the tx bases and counters; an RX allocation
        // never changes a tx counter, and a TX allocation never changes an rx counter.
        if(in.equals("BYTE") || in.equals("USINT") || in.equals("BOOL")){
            cd.setBufferSize(txBoolBaseIndex + txBoolTypeCount);
            cd.setPriority(txBoolSubIndex);
            if(txBoolSubIndex == 0xFF){
                if(txBoolTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txBoolSubIndex = 0x01;
                txBoolTypeCount++;
            }else{
                txBoolSubIndex++;
            }
            cd.setChannel((short)8);
            cd.setDeadline(5);
        
        }else if(in.equals("SINT")){
            cd.setBufferSize(txSintBaseIndex + txSintTypeCount);
            cd.setPriority(txSintSubIndex);
            if(txSintSubIndex == 0xFF){
                if(txSintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txSintSubIndex = 0x01;
                txSintTypeCount++;
            }else{
                txSintSubIndex++;
            }
            cd.setChannel((short)8);
            cd.setDeadline(2);
        
        }else if(in.equals("UINT")){
            // UINT and WORD share the tx Word counters as well, including the leading WORD of each
            // non-external TXPDO.
            cd.setBufferSize(txWordBaseIndex + txWordTypeCount);
            cd.setPriority(txWordSubIndex);
            if(txWordSubIndex == 0xFF){
                if(txWordTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txWordSubIndex = 0x01;
                txWordTypeCount++;
            }else{
                txWordSubIndex++;
            }
            cd.setChannel((short)16);
            cd.setDeadline(6);
        
        }else if(in.equals("WORD")){
            cd.setBufferSize(txWordBaseIndex + txWordTypeCount);
            cd.setPriority(txWordSubIndex);
            if(txWordSubIndex == 0xFF){
                if(txWordTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txWordSubIndex = 0x01;
                txWordTypeCount++;
            }else{
                txWordSubIndex++;
            }
            cd.setChannel((short)16);
            cd.setDeadline(6);
        
        }else if(in.equals("INT")){
            cd.setBufferSize(txIntBaseIndex + txIntTypeCount);
            cd.setPriority(txIntSubIndex);
            if(txIntSubIndex == 0xFF){
                if(txIntTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txIntSubIndex = 0x01;
                txIntTypeCount++;
            }else{
                txIntSubIndex++;
            }
            cd.setChannel((short)16);
            cd.setDeadline(3);
        
        }else if(in.equals("UDINT")){
            cd.setBufferSize(txUdintBaseIndex + txUdintTypeCount);
            cd.setPriority(txUdintSubIndex);
            if(txUdintSubIndex == 0xFF){
                if(txUdintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txUdintSubIndex = 0x01;
                txUdintTypeCount++;
            }else{
                txUdintSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(7);
        
        }else if(in.equals("DWORD")){
            cd.setBufferSize(txUdintBaseIndex + txUdintTypeCount);
            cd.setPriority(txUdintSubIndex);
            if(txUdintSubIndex == 0xFF){
                if(txUdintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txUdintSubIndex = 0x01;
                txUdintTypeCount++;
            }else{
                txUdintSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(7);
        
        }else if(in.equals("DINT")){
            cd.setBufferSize(txDintBaseIndex + txDintTypeCount);
            cd.setPriority(txDintSubIndex);
            if(txDintSubIndex == 0xFF){
                if(txDintTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txDintSubIndex = 0x01;
                txDintTypeCount++;
            }else{
                txDintSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(4);
        
        // 64 Bit Integers and Date
        }else if(in.equals("LINT")){
            // As on the RX side, LINT and the date and time types share the tx Date group.
            cd.setBufferSize(txDateBaseIndex + txDateTypeCount);
            cd.setPriority(txDateSubIndex);
            if(txDateSubIndex == 0xFF){
                if(txDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txDateSubIndex = 0x01;
                txDateTypeCount++;
            }else{
                txDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("ULINT")){
            // ULINT, LWORD and LREAL share the tx Lreal group.
            cd.setBufferSize(txLrealBaseIndex + txLrealTypeCount);
            cd.setPriority(txLrealSubIndex);
            if(txLrealSubIndex == 0xFF){
                if(txLrealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txLrealSubIndex = 0x01;
                txLrealTypeCount++;
            }else{
                txLrealSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(27);
        
        }else if(in.equals("LWORD")){
            cd.setBufferSize(txLrealBaseIndex + txLrealTypeCount);
            cd.setPriority(txLrealSubIndex);
            if(txLrealSubIndex == 0xFF){
                if(txLrealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txLrealSubIndex = 0x01;
                txLrealTypeCount++;
            }else{
                txLrealSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(27);
        
        }else if(in.equals("DATE")){
            cd.setBufferSize(txDateBaseIndex + txDateTypeCount);
            cd.setPriority(txDateSubIndex);
            if(txDateSubIndex == 0xFF){
                if(txDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txDateSubIndex = 0x01;
                txDateTypeCount++;
            }else{
                txDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("TIME_OF_DAY")){
            cd.setBufferSize(txDateBaseIndex + txDateTypeCount);
            cd.setPriority(txDateSubIndex);
            if(txDateSubIndex == 0xFF){
                if(txDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txDateSubIndex = 0x01;
                txDateTypeCount++;
            }else{
                txDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("TIME")){
            cd.setBufferSize(txDateBaseIndex + txDateTypeCount);
            cd.setPriority(txDateSubIndex);
            if(txDateSubIndex == 0xFF){
                if(txDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txDateSubIndex = 0x01;
                txDateTypeCount++;
            }else{
                txDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        }else if(in.equals("DATE_AND_TIME")){
            cd.setBufferSize(txDateBaseIndex + txDateTypeCount);
            cd.setPriority(txDateSubIndex);
            if(txDateSubIndex == 0xFF){
                if(txDateTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txDateSubIndex = 0x01;
                txDateTypeCount++;
            }else{
                txDateSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(21);
        
        // floating point
        }else if(in.equals("REAL")){
            cd.setBufferSize(txRealBaseIndex + txRealTypeCount);
            cd.setPriority(txRealSubIndex);
            if(txRealSubIndex == 0xFF){
                if(txRealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txRealSubIndex = 0x01;
                txRealTypeCount++;
            }else{
                txRealSubIndex++;
            }
            cd.setChannel((short)32);
            cd.setDeadline(8);
        
        }else if(in.equals("LREAL")){
            cd.setBufferSize(txLrealBaseIndex + txLrealTypeCount);
            cd.setPriority(txLrealSubIndex);
            if(txLrealSubIndex == 0xFF){
                if(txLrealTypeCount > 63){
                    throw new XML2BIN_execption("too many variables of this type");
                }
                txLrealSubIndex = 0x01;
                txLrealTypeCount++;
            }else{
                txLrealSubIndex++;
            }
            cd.setChannel((short)64);
            cd.setDeadline(27);
        
        }else{
            throw new XML2BIN_execption("no recognized data type");
        }
        
        }else{
            // Reached when the direction is neither eRx nor eTx, null included.
            throw new XML2BIN_execption("no recognized PDO type");
        }
        
        // cd describes the slot as it was before the counters advanced.
        return cd;
    }
    
    /**
     * Adds a mapping object and keeps, per object index, a subindex-0 entry whose U32MemOffset
     * field serves as the count of objects at that index. The list is re-sorted with
     * ElementComparator after every insertion.
     */
    void addMappingObject(TSSPNMAPPOBJLIST map, TSSPNMAPPOBJLIST.SSPNMAPPOBJ obj){
        
        // the first subindex of an index adds a subindex 0 entry holding the entry count, later subindices increment that count
        if(obj.getU8SubIndex() == 0x01){
            // Header object for a new index: data type 0x05, mem type 3, one byte, with the count
            // starting at 1 for the object being added.
            TSSPNMAPPOBJLIST.SSPNMAPPOBJ tmp = new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
            tmp.setECanOpenDataType(0x05);
            tmp.setEMemType((short)0x03);
            tmp.setU16Index(obj.getU16Index());
            tmp.setU8SubIndex((short)0x00);
            tmp.setU32MemOffset(0x01);
            tmp.setU8CanOpenDataSize((short)1);
            map.getSSPNMAPPOBJ().add(tmp);
        }else{
            // Every subindex-0 entry with the same index is incremented. Example: three variables
            // at 0xA540 with subindices 1, 2 and 3 leave that header's count at 3.
            for(int i=0; i<map.getSSPNMAPPOBJ().size(); i++){
                if((map.getSSPNMAPPOBJ().get(i).getU16Index() == obj.getU16Index()) && (map.getSSPNMAPPOBJ().get(i).getU8SubIndex() == 0x00)){
                    map.getSSPNMAPPOBJ().get(i).setU32MemOffset(map.getSSPNMAPPOBJ().get(i).getU32MemOffset() + 1);
                }
            }
        }

        
        map.getSSPNMAPPOBJ().add(obj);
        // The whole list is sorted on each call, so the header and the new object end up where
        // ElementComparator places them.
        Collections.sort(map.getSSPNMAPPOBJ(), new ElementComparator());
    }
    
    /** the 1st entry: the number of objects in the data record */
    private TSSPNMDCF.SSPNMAPPDCFROW makeEntryCountRow(int objectindex, short entriescount){
        // Writes entriescount - 1 as one byte at subindex 0 of the data index. A PDO with a
        // leading WORD and three mapped elements reaches objsubcount 5 and stores 4; an external
        // TXPDO with no elements stores 0.
        TSSPNMDCF.SSPNMAPPDCFROW ret = new TSSPNMDCF.SSPNMAPPDCFROW();
        ret.setU16Index(objectindex);
        ret.setU8SubIndex((short)0x00);
        ret.setU32DataSize(1);
        ret.getAu8Data().add((byte)(entriescount - 1));
        
        return ret;
    }
    
    /**
     * PID at subindex 2, four bytes low to high: 0x12345678 gives 0x78, 0x56, 0x34, 0x12.
     */
    private TSSPNMDCF.SSPNMAPPDCFROW makePidRow(int objindex, long pid){
        TSSPNMDCF.SSPNMAPPDCFROW ret = new TSSPNMDCF.SSPNMAPPDCFROW();
        ret.setU16Index(objindex);
        ret.setU8SubIndex((short)0x02);
        ret.setU32DataSize(4);
        ret.getAu8Data().add((byte)(pid & 0xFF));
        ret.getAu8Data().add((byte)((pid >> 8) & 0xFF));
        ret.getAu8Data().add((byte)((pid >> 16) & 0xFF));
        ret.getAu8Data().add((byte)((pid >> 24) & 0xFF));
        
        return ret;
    }
    
    
    /**
     * Timeout at subindex 6, two bytes low to high: 500 gives 0xF4, 0x01, and bits above 15 are
     * dropped.
     */
    private TSSPNMDCF.SSPNMAPPDCFROW makeTimeoutRow(int objindex, long timeout){
        TSSPNMDCF.SSPNMAPPDCFROW ret = new TSSPNMDCF.SSPNMAPPDCFROW();
        ret.setU16Index(objindex);
        ret.setU8SubIndex((short)0x06);
        ret.setU32DataSize(2);
        ret.getAu8Data().add((byte)(timeout & 0xFF));
        ret.getAu8Data().add((byte)((timeout >> 8) & 0xFF));
        
        return ret;
    }
    
    
    private TSSPNMDCF.SSPNMAPPDCFROW makeIpRow(int objindex, String ipaddressstring){
        TSSPNMDCF.SSPNMAPPDCFROW ret = new TSSPNMDCF.SSPNMAPPDCFROW();
        ret.setU16Index(objindex);
        ret.setU8SubIndex((short)0x0B);
        ret.setU32DataSize(4);
        
        // If the address cannot be resolved, the conversion stops.
        try{
            InetAddress ia = InetAddress.getByName(ipaddressstring);
            // The masked first byte is cast back to byte, so all four entries hold the raw address
            // bytes.
            ret.getAu8Data().add((byte)(ia.getAddress()[3] & 0xFF));
            ret.getAu8Data().add((ia.getAddress()[2]));
            ret.getAu8Data().add((ia.getAddress()[1]));
            ret.getAu8Data().add((ia.getAddress()[0]));
        }catch(Exception e){
            throw new XML2BIN_execption("cannot resolve IP address of RXPDO");
        }
        
        
        return ret;
    }
    
    
    /**
     * Flag byte at subindex 4; the short is cut to its low eight bits, so the 0xA9 from the PDO
     * passes is stored unchanged.
     */
    private TSSPNMDCF.SSPNMAPPDCFROW makeFlagRow(int objindex, short onlyenableflag){
        TSSPNMDCF.SSPNMAPPDCFROW ret = new TSSPNMDCF.SSPNMAPPDCFROW();
        ret.setU16Index(objindex);
        ret.setU8SubIndex((short)0x04);
        ret.setU32DataSize(1);
        ret.getAu8Data().add((byte)(onlyenableflag));
        
        return ret;
    }
    
    
    /**
     * Cycle multiplier at subindex 7, two bytes low to high: 3 gives 0x03, 0x00, and bits above 15
     * are dropped.
     */
    private TSSPNMDCF.SSPNMAPPDCFROW makeCycleMultiplierRow(int objindex, long cyclemultiplier){
        TSSPNMDCF.SSPNMAPPDCFROW ret = new TSSPNMDCF.SSPNMAPPDCFROW();
        ret.setU16Index(objindex);
        ret.setU8SubIndex((short)0x07);
        ret.setU32DataSize(2);
        ret.getAu8Data().add((byte)(cyclemultiplier & 0xFF));
        ret.getAu8Data().add((byte)((cyclemultiplier >> 8) & 0xFF));
        
        return ret;
    }
    
}
