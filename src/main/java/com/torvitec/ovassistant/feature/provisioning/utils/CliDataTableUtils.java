package com.torvitec.ovassistant.feature.provisioning.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CliDataTableUtils {

    /**
     * The key ends at the first colon and the value takes the rest, so values may hold colons:
     * "MAC Address: 2c:fa:a2:0c:b8:0f" gives key "MAC Address" and value "2c:fa:a2:0c:b8:0f".
     */
    private static final Pattern VTABLE_REGEX = Pattern.compile("([^:]+):(.+)");
    private static final Pattern ETABLE_REGEX = Pattern.compile("([^=]+)=(.+)");
    /**
     * Matches both CRLF and LF line endings.
     */
    private static final String NEW_LINE = "\r\n|\n";

    /**
     * Parses "key: value" lines. Lines with no colon, or nothing after it, such as the "-> show
     * chassis" prompt, are skipped. Keys and values are trimmed and one trailing comma is dropped,
     * so "Model Name: OS6860E-P48," gives "OS6860E-P48". A repeated key keeps its last value. Null
     * input throws NullPointerException.
     */
    public static Map<String, String> parseVTable(String dataTable){
        Map<String, String> result = new HashMap<>();
        String[] lines = dataTable.split(NEW_LINE);
        for(String line : lines){
            Matcher m = VTABLE_REGEX.matcher(line);
            if(m.matches()){
                String key = m.group(1).trim();
                String value = m.group(2).trim();
                if(value.endsWith(",")){
                    value = value.substring(0, value.length()-1);
                }
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Same rules as parseVTable, with '=' as the separator; the key ends at the first '='.
     */
    public static Map<String, String> parseETable(String dataTable){
        Map<String, String> result = new HashMap<>();
        String[] lines = dataTable.split(NEW_LINE);
        for(String line : lines){
            Matcher m = ETABLE_REGEX.matcher(line);
            if(m.matches()){
                String key = m.group(1).trim();
                String value = m.group(2).trim();
                if(value.endsWith(",")){
                    value = value.substring(0, value.length()-1);
                }
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Manual check that prints the MAC address and serial number parsed from sample chassis
     * output.
     */
    public static void main(String[] args){
        String lineMacAddr = "-> show chassis\n" +
                "Local Chassis ID 1 (Master)\n" +
                "  Model Name:                    OS6860E-P48,\n" +
                "  Module Type:                   0x60e2204,\n" +
                "  Description:                   Chassis,\n" +
                "  Part Number:                   903711-90,\n" +
                "  Hardware Revision:             14,\n" +
                "  Serial Number:                 T2381717,\n" +
                "  Manufacture Date:              Jun  4 2015,\n" +
                "  Admin Status:                  POWER ON,\n" +
                "  Operational Status:            UP,\n" +
                "  Number Of Resets:              755,\n" +
                "  MAC Address:                   2c:fa:a2:0c:b8:0f\n\n\n" +
                "->\n";
        System.out.println(CliDataTableUtils.parseVTable(lineMacAddr).get("MAC Address"));
        System.out.println(CliDataTableUtils.parseVTable(lineMacAddr).get("Serial Number"));
    }

    /**
     * Format of table
     *    vrf   instance interface  network         destination    destination  next-hop                                 metric    protocol     protocol
     *     name             number  type            address/prefix type         address        interface                          metric
     *   ------------------------------------------------------------------------------------------------------------------------------------------------
     *    free  0         1          ip-network      0.0.0.0/0           ip-address     10.0.0.1                            1         managed,def  static
     *    free  0         1          ip-network      10.0.0.0/24         ip-address     DummyVLAN10                         0         local        ip
     */
    public static List<List<String>> parseRowNoInfoKeyTable(String stringTable,String from,String to,boolean removeHeaderSection){
        List<List<String>> result =  new ArrayList<>();
        //extract the part of interest in the string: none without the start marker, up to the end
        //without a later from marker
        int startIndex = stringTable.indexOf(from + " "+ to);
        if (startIndex < 0) {
            return result;
        }
        int endIndex = stringTable.indexOf(from,startIndex+1);
        if (endIndex < 0) {
            endIndex = stringTable.length();
        }
        String stringTableSubPart = stringTable.substring(startIndex,endIndex);
        //remove header section
        if(removeHeaderSection){
            // Keeps only the text from the last dash run onward. Turning "---" into line breaks
            // leaves the separator as empty or one-token lines, which the row filter below drops.
            // Output without a dashed header, such as an error, has no rows.
            int headerIndexEnd = stringTableSubPart.lastIndexOf("---") ;
            if (headerIndexEnd < 0) {
                return result;
            }
            stringTableSubPart = stringTableSubPart.substring(headerIndexEnd);
            stringTableSubPart = stringTableSubPart.replace("---","\n");
        }
        //parse Topo table information
        stringTable = stringTableSubPart;
        String[] rows = stringTable.split(NEW_LINE);
        for (String row:rows){
            // Columns are split on two or more whitespace characters, so values with single spaces
            // stay whole. "   free  0" splits to ["", "free", "0"], and the empty leading piece is
            // dropped below. Rows that yield a single piece, such as blank lines, are skipped.
            String[] rowColums = row.split("\\s{2,}");  // 2 or more blank char
            if(rowColums.length != 1 ){
                List<String> info = new ArrayList<>();
                for(int i =0;i < rowColums.length;i++){
                    String colValue = rowColums[i].trim();
                    if(!TextUtils.isEmpty(colValue)){
                        info.add(colValue);
                    }
                }
                result.add(info);
            }
        }

        return result;
    }

}
