package com.dravera.pas.device.container.pasapicommand;

import java.util.regex.Pattern;

/** This PAS_AddressesValidationUtils class provides util static methods for address validation.
 * 
 */
public class PAS_AddressesValidationUtils
{

  // - Private static fields
  // ------------------------------------------------------------------------

  private static final Pattern IPADDRESS_PATTERN = Pattern
      .compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");

  // - Public static methods
  // ------------------------------------------------------------------------

  /**
   * Validate the given IP address. 
   *
   * @param ipAddress IP address as string. Supports IPv4 format only.
   * @return true if the IP address is valid.
   */
  public static boolean validateIPAddress(final String ipAddress) {

    if (ipAddress == null) {
      return false;
    }

    if (IPADDRESS_PATTERN.matcher(ipAddress).matches()) {
      return true;
    }
    else {
      return false;
    }
  }

  /** This method parses subnetMaskString and find a validated subnet mask.
   * 
   * @param subnetMaskString <code>String</code> subnet mask address.
   * @return boolean true if subnet mask parsed correct
   */
  public static boolean validateSubnetMask(String subnetMaskString) {

    return validateSubnetMaskString(subnetMaskString);
  }

  // - Private static methods
  // ------------------------------------------------------------------------

  private static boolean validateSubnetMaskString(String subnetMaskString) {

    boolean valid;
    // split drops trailing empty strings, so "255.255.255." yields three parts and fails the
    // length check in parse.
    String[] subnetMaskArr = subnetMaskString.split("\\.");
    // -1 signals a parse failure. A valid mask is never negative because it fits in 32 unsigned
    // bits.
    long paddedByteN = parse(subnetMaskArr);
    if (paddedByteN != -1) {
      long b = paddedByteN;
      int n = 0;
      // count the leading one bits of the mask
      while ((b & 0x80000000L) != 0) {
        n += 1;
        b <<= 1;
      }

      // a valid mask consists of exactly n leading one bits
      long maskb = 0xFFFFFFFFL >> 32 - n << 32 - n;
      if (maskb == paddedByteN && subnetMaskArr.equals(paddedByteN) == false) {
        valid = true;
      }
      else {
        valid = false;
      }
    }
    else {
      valid = false;
    }

    return valid;

  }

  private static long parse(final String[] ipAddress) {
    long parseValue = -1;
    if (ipAddress.length == 4) {
      long networkIpAddress = 0;
      for (int ipOctetIndex = 0; ipOctetIndex < 4; ipOctetIndex++) {
        String ipOctet = ipAddress[ipOctetIndex];
        if (ipOctet == null || ipOctet.isEmpty()) {
          networkIpAddress = -1;
          break;
        }
        // Non-numeric text makes parseInt throw, which is treated as a parse failure. "-1"
        // parses and is then rejected by the range check.
        int ipDigit;
        try {
          ipDigit = Integer.parseInt(ipOctet);
        }
        catch (NumberFormatException e) {
          networkIpAddress = -1;
          break;
        }
        if (ipDigit < 0 || ipDigit > 0xff) {
          networkIpAddress = -1;
          break;
        }
        networkIpAddress <<= 8;
        networkIpAddress |= ipDigit;
      }
      parseValue = networkIpAddress;
    }
    return parseValue;
  }

}
