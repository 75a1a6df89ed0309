/*
 * Holds a fixed table of products, each keyed by an order number, with the product class number it
 * maps to, a firmware version range as text, a display name and a numeric release range. The
 * static lookups each scan values() in declaration order and stop at the first entry whose order
 * number equals the argument. The mapping and array lookups signal an unknown order number with 0
 * or null, and the release check answers false. Entries never change after construction, so every
 * lookup reads the same shared data and no call order is required.
 */
package com.dravera.ssp.xmlmodel.constants;

/**
 * The ProductClassNumber enum stores all available products of PSS and PMI
 * products.
 *
 */
public enum ProductClassNumber
{

    /**
     * Order number 0 maps to class number 0, so getProductClassNumberByOrderNumber(0) returns 0,
     * the same value it returns for an unknown order number.
     */
    PC(0, 0, "V1.3.0", "V999.0.0", "PC", 3, Long.MAX_VALUE),

    // PSS U PLC1
    PSSu_H_PLC1_FS_SN_SD(312070, 312070, "V1.3.0", "V999.0.0", "PSSu H PLC1 FS SN SD", 3, Long.MAX_VALUE),
    PSSu_H_PLC1_FS_DP_SN_SD(312071, 312071, "V1.3.0", "V999.0.0", "PSSu H PLC1 FS DP SN SD", 3, Long.MAX_VALUE),
    /**
     * The T and R variants keep their own order numbers but share the base entry's class number,
     * e.g. 314070 and 315070 both resolve to 312070 in getProductClassNumberByOrderNumber.
     */
    PSSu_H_PLC1_FS_SN_SD_T(314070, 312070, "V1.3.0", "V999.0.0", "PSSu H PLC1 FS SN SD T", 3, Long.MAX_VALUE),
    PSSu_H_PLC1_FS_SN_SD_R(315070, 312070, "V1.5.0", "V999.0.0", "PSSu H PLC1 FS SN SD R", 5, Long.MAX_VALUE),
    
    PSSu_H_FS_SN_SD(312085, 312085, "V1.3.0", "V999.0.0", "PSSu H FS SN SD", 3, Long.MAX_VALUE),
    PSSu_H_FS_SN_SD_T(314085, 312085, "V1.3.0", "V999.0.0", "PSSu H FS SN SD T", 3, Long.MAX_VALUE),
    PSSu_H_FS_SN_SD_R(315085, 312085, "V1.5.0", "V999.0.0", "PSSu H FS SN SD R", 5, Long.MAX_VALUE),
    
    PSSu_H_m_F_DP_ETH_SD(312060, 312060, "V1.5.0", "V999.0.0", "PSSu H m F DP ETH SD", 5, Long.MAX_VALUE),
    PSSu_H_m_F_DP_SN_SD(312065, 312065, "V1.5.0", "V999.0.0", "PSSu H m F DP SN SD", 5, Long.MAX_VALUE),
    PSSu_H_m_F_DPsafe_SN_SD(312066, 312066, "V1.7.0", "V999.0.0", "PSSu H m F DPsafe SN SD", 7, Long.MAX_VALUE),
    
    

    /**
     * Every o-series and v-series entry below maps to class number 264080 and has a closed release
     * range 5..8, matching the "V1.5.0" to "V1.8.0" firmware strings.
     */
    PMI_o416_DP(264084,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI o416 DP-Master", 5, 8),  
    PMI_o416(264080,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI o416 basic", 5, 8),  
     
    PMI_o426_DP(264104,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI o426 DP-Master", 5, 8),  
    PMI_o426(264100,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI o426 basic", 5, 8),
    
    PMI_o431_DP(264184,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI o431 DP-Master", 5, 8),  
    PMI_o431(264180,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI o431 basic", 5, 8),
    
    PMI_o438_DP(264264,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI o438 DP-Master", 5, 8),  
    PMI_o438(264260,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI o438 basic", 5, 8),

    /**
     * The v-series order numbers begin with 263 while their class number 264080 begins with 264,
     * so a class number cannot be derived from an order number by arithmetic; it is only read from
     * the table.
     */
    PMI_v416_CAN(263085,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v416 CANopen", 5, 8),
    PMI_v416_MPI(263082,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v416 MPI", 5, 8),
    PMI_v416_DP(263083,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI v416 DP-Slave", 5, 8),  
    PMI_v416(263080,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI v416 basic", 5, 8),  
     
    PMI_v426_CAN(263105,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v426 CANopen", 5, 8),
    PMI_v426_MPI(263102,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v426 MPI", 5, 8),
    PMI_v426_DP(263103,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI v426 DP-Slave", 5, 8),  
    PMI_v426(263100,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI v426 basic", 5, 8),
    
    PMI_v431_CAN(263185,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v431 CANopen", 5, 8),
    PMI_v431_MPI(263182,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v431 MPI", 5, 8),
    PMI_v431_DP(263183,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI v431 DP-Slave", 5, 8),  
    PMI_v431(263180,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI v431 basic", 5, 8),
    
    PMI_v438_CAN(263265,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v438 CANopen", 5, 8),
    PMI_v438_MPI(263262,                           264080,                       "V1.5.0",               "V1.8.0",   "PMI v438 MPI", 5, 8),
    PMI_v438_DP(263263,                            264080,                       "V1.5.0",               "V1.8.0",   "PMI v438 DP-Slave", 5, 8),  
    PMI_v438(263260,                               264080,                       "V1.5.0",               "V1.8.0",   "PMI v438 basic", 5, 8),  
    
    /**
     * Each PMI 5xx entry, here and further down, maps to 264509. An end release of Long.MAX_VALUE
     * leaves the range open, so any release at or above the start passes
     * checkSupportFirmwareRelease.
     */
    PMI_509(264509,                                264509,                       "V1.6.0",               "V999.0.0", "PMI 509", 6, Long.MAX_VALUE),
    PMI_515(264515,                                264509,                       "V1.6.0",               "V999.0.0", "PMI 515", 6, Long.MAX_VALUE),
    PMI_526(264526,                                264509,                       "V1.6.0",               "V999.0.0", "PMI 526", 6, Long.MAX_VALUE),
    
    /**
     * These entries map each order number to itself, like the other base entries.
     */
    Internal_Product_1(774000,                     774000,                       "V1.7.0",               "V999.0.0", "Internal Product 1", 7, Long.MAX_VALUE),
    Internal_Product_2(774001,                     774001,                       "V1.7.0",               "V999.0.0", "Internal Product 2", 7, Long.MAX_VALUE),
    Internal_Product_3(774002,                     774002,                       "V1.7.0",               "V999.0.0", "Internal Product 3", 7, Long.MAX_VALUE),
    Internal_Product_4(774003,                     774003,                       "V1.7.0",               "V999.0.0", "Internal Product 4", 7, Long.MAX_VALUE),
    Internal_Product_5(774004,                     774004,                       "V1.7.0",               "V999.0.0", "Internal Product 5", 7, Long.MAX_VALUE),
    Internal_Product_6(774005,                     774005,                       "V1.7.0",               "V999.0.0", "Internal Product 6", 7, Long.MAX_VALUE),
    Internal_Product_7(774006,                     774006,                       "V1.7.0",               "V999.0.0", "Internal Product 7", 7, Long.MAX_VALUE),
    Internal_Product_8(774007,                     774007,                       "V1.7.0",               "V999.0.0", "Internal Product 8", 7, Long.MAX_VALUE),
    Internal_Product_9(774008,                     774008,                       "V1.7.0",               "V999.0.0", "Internal Product 9", 7, Long.MAX_VALUE),
    Internal_Product_10(774009,                    774009,                       "V1.7.0",               "V999.0.0", "Internal Product 10", 7, Long.MAX_VALUE),

    /**
     * These share class number 264509 with the entries above but start one release later, at 8, so
     * release 7 is accepted for PMI 509 and rejected for PMI 516.
     */
    PMI_516(264516,                                264509,                       "V1.8.0",               "V999.0.0", "PMI 516", 8, Long.MAX_VALUE),
    PMI_518(264518,                                264509,                       "V1.8.0",               "V999.0.0", "PMI 518", 8, Long.MAX_VALUE),
    PMI_531(264531,                                264509,                       "V1.8.0",               "V999.0.0", "PMI 531", 8, Long.MAX_VALUE),
    PMI_538(264538,                                264509,                       "V1.8.0",               "V999.0.0", "PMI 538", 8, Long.MAX_VALUE),
    

    /**
     * The semicolon ends the constant list; new products go above it, and because lookups return
     * the first match, order numbers must stay unique for later entries to be reachable.
     */
    ;

    /**
     * Returns the Order Number of the product as long value.
     *
     */
    public long getOrdernumber()
    {
        return ordernumber;
    }
    
    /**
     * Returns the Product Class Number of the product as long value.
     *
     */
    public long getProductclassnumber()
    {
        return productclassnumber;
    }

    /**
     * Returns the minimum Firmware Version which is needed to use the product.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStartfwVersion()
    {
        return startfwVersion;
    }
    
    /**
     * Returns the maximum Firmware Version which is needed to use the product.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEndfwVersion()
    {
        return endfwVersion;
    }

    /**
     * Returns the type of the product.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProductType()
    {
        return productType;
    }

    /**
     * Returns the first release supporting the product.
     *
     */
    public long getStartRelease()
    {
        return startRelease;
    }
    
    /**
     * Returns the last release supporting the product.
     *
     */
    public long getEndRelease()
    {
        return endRelease;
    }


    /**
     * Set only by the constructor and never written again, so each constant's values stay as
     * declared.
     */
    private long ordernumber;
    private long productclassnumber;
    private String startfwVersion;
    private String endfwVersion;
    private String productType;
    /**
     * In each entry the start release equals the middle part of startfwVersion, e.g. "V1.5.0" with
     * 5. checkSupportFirmwareRelease reads only these numbers and never parses the version
     * strings.
     */
    private long startRelease;
    private long endRelease;
    
  
    /**
     * Arguments follow the column order of the table above: order number, class number, first and
     * last firmware version, display name, first and last release.
     */
    ProductClassNumber(long ordernumber, long productclassnumber, String startfwVersion, String endfwVersion, String productType, long startRelease, long endRelease) {
        this.ordernumber = ordernumber;
        this.productclassnumber = productclassnumber;
        this.startfwVersion = startfwVersion;
        this.endfwVersion = endfwVersion;
        this.productType = productType;
        this.startRelease = startRelease;
        this.endRelease = endRelease;
    }
    
   /**
     * Returns the Product Class Number of the product by the order number.
     * @param OrderNumber of the product.
     *
     * @return
     *     the Product Class Number, or 0 if the order number is unknown
     *
     */    
    public static long getProductClassNumberByOrderNumber(long OrderNumber)
    {
        
        // Linear scan over every constant; with a few dozen entries no index map is kept.
        for (final ProductClassNumber value : ProductClassNumber.values()) {
            if (OrderNumber == value.getOrdernumber()) {
                // Returns the class number, not the order number, e.g. 315085 yields 312085.
                return value.productclassnumber;
            }
        }
        // Reached only when no entry matches; callers cannot tell this apart from the PC entry,
        // whose class number is also 0.
        return 0;        
    }
    
    /**
     * Returns all values (Productclass Number, Order Number, Product Type) to a order number as a String array.
     * @param OrderNumber of the product.
     *
     * @return
     *     possible object is
     *     String[]
     *
     */
    public static String[] getAllValues(long OrderNumber)
    {
        // A fresh array is built on each call, so callers may modify the result without affecting
        // the table.
        String[] help = new String[3];
        for (final ProductClassNumber value : ProductClassNumber.values()) {
            if (OrderNumber == value.getOrdernumber()) {
                help[0] = Long.toString(value.productclassnumber);
                help[1] = Long.toString(value.ordernumber);
                help[2] = value.productType;
                // Slot order is class number, order number, product name, e.g. 263083 gives
                // {"264080", "263083", "PMI v426 DP-Slave"}; note that getVersion puts the first
                // two slots the other way round.
                return help;
            }
        }
        // Returns null rather than an empty array for an unknown order number, so callers must
        // check before indexing.
        return null;        
    }
    
     /**
     * Returns the Firmware Version min and max to a order number as a String array.
     * @param OrderNumber of the product.
     *
     * @return
     *     possible object is
     *     String[]
     *
     */
     public static String[] getVersion(long OrderNumber)
    {
        // Five slots: order number, class number, start firmware, end firmware, product name.
        String[] help = new String[5];
        for (final ProductClassNumber value : ProductClassNumber.values()) {
            if (OrderNumber == value.getOrdernumber()) {
                // Order number comes first here, unlike getAllValues where the class number comes
                // first.
                help[0] = Long.toString(value.ordernumber);
                help[1] = Long.toString(value.productclassnumber);
                help[2] = value.startfwVersion;
                help[3] = value.endfwVersion;
                help[4] = value.productType;
                return help;
            }
        }
        // As with getAllValues, an unknown order number yields null.
        return null;        
    }
     
     // Checks whether the given release lies within the product's supported release range.
     public static Boolean checkSupportFirmwareRelease(long OrderNumber, long FirmwareReleaseNumber)
    {
        // Release numbers are compared as plain longs against startRelease and endRelease; the
        // firmware version strings play no part.
        for (final ProductClassNumber value : ProductClassNumber.values()) {
            if (OrderNumber == value.getOrdernumber()) {
                // Both bounds are inclusive. For PMI o416 (range 5..8) release 8 returns true and
                // 9 returns false; for PMI 509 (6..Long.MAX_VALUE) any release from 6 upward
                // returns true.
                if(value.getStartRelease() <= FirmwareReleaseNumber && FirmwareReleaseNumber <= value.getEndRelease()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // An unknown order number reports false, the same answer as a known product with an
        // out-of-range release.
        return false;        
    }
}
