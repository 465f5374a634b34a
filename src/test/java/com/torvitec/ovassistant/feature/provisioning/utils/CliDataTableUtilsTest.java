/*
 * Checks how CliDataTableUtils reads switch CLI output: parseVTable turns "key: value" lines into
 * a map, and parseRowNoInfoKeyTable returns the whitespace-split rows that follow a dashed header
 * line.
 */
package com.torvitec.ovassistant.feature.provisioning.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CliDataTableUtilsTest {

    @Test
    public void chassisTableDropsTrailingCommasAndKeepsColonsInValues() {
        // The lines end in CRLF, and the first two values end in a trailing comma that the asserts
        // below expect to be dropped.
        Map<String, String> table = CliDataTableUtils.parseVTable("-> show chassis\r\n"
                + "  Model Name:                    OS6860E-P48,\r\n"
                + "  Serial Number:                 T2381717,\r\n"
                + "  MAC Address:                   2c:fa:a2:0c:b8:0f\r\n\r\n->");
        assertEquals("OS6860E-P48", table.get("Model Name"));
        assertEquals("T2381717", table.get("Serial Number"));
        assertEquals("2c:fa:a2:0c:b8:0f", table.get("MAC Address"));
        // A size of 3 shows that the echoed command, the blank line and the closing prompt add no
        // entries.
        assertEquals(3, table.size());
    }

    @Test
    public void topologyRowsAreReadAfterTheDashedHeader() {
        String out = "-> show virtual-chassis topology\n"
                + "Local Chassis: 1\n"
                + " Oper                                   Config   Oper\n"
                + " Chas  Role         Status              Chas ID  Pri   Group  MAC-Address\n"
                + "-----+------------+-------------------+--------+-----+------+------------------\n"
                + " 1     Master       Running             1        100   0      2c:fa:a2:0c:b8:0f\n"
                + "-> ";
        // The arguments are the output, the prompt, the command whose table is wanted, and a flag
        // that is true in every call in this class.
        List<List<String>> rows = CliDataTableUtils.parseRowNoInfoKeyTable(out, "->",
                "show virtual-chassis topology", true);
        assertEquals(1, rows.size());
        // Cells are split on runs of spaces, and neither the two header lines nor the dashed line
        // yields a row.
        assertEquals(Arrays.asList("1", "Master", "Running", "1", "100", "0", "2c:fa:a2:0c:b8:0f"),
                rows.get(0));
    }

    @Test
    public void topologyWithoutItsMarkersGivesTheRowsThatItHolds() {
        String table = "-> show virtual-chassis topology\n"
                + "-----+------------+\n"
                + " 1     Master       Running\n";
        // Without the two header lines or a closing prompt, the one row under the dashes is still
        // returned.
        assertEquals(Arrays.asList(Arrays.asList("1", "Master", "Running")),
                CliDataTableUtils.parseRowNoInfoKeyTable(table, "->", "show virtual-chassis topology", true));
        // The output of another command, with no dashed line, gives no rows.
        assertTrue(CliDataTableUtils.parseRowNoInfoKeyTable("-> show chassis\n  Model Name:  OS6360,\n-> ",
                "->", "show virtual-chassis topology", true).isEmpty());
        // The requested command followed by an error line and no dashed header gives no rows.
        assertTrue(CliDataTableUtils.parseRowNoInfoKeyTable("-> show stack topology\nERROR: Invalid entry\n-> ",
                "->", "show stack topology", true).isEmpty());
    }
}
