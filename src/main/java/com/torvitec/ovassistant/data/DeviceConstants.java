/*
 * Holds the command-line strings, flash paths and model names used to work with switches. The path
 * constants are built by joining strings onto FLASH_DIR, so changing it moves every derived path
 * and command. The per-model arrays are ordered command sequences that truncate or delete
 * configuration, error, cloud and DHCP files on flash, reset user password rules and clear the
 * switch log. The _6X and _8X pairs give two spellings of the same operation, and every member is
 * implicitly public static final.
 */
package com.torvitec.ovassistant.data;

public interface DeviceConstants {
    String FLASH_DIR = "/flash/";
    /**
     * Resolves to "/flash/switch/"; the trailing slash lets file names be appended directly, as
     * the dhcpd removal commands do.
     */
    String FLASH_SWITCH_DIR = FLASH_DIR + "switch/";
    String FLASH_WORKING_DIR = FLASH_DIR + "working/";

    String HAS_BEEN_APPLIED_CONFIG_FILE_NAME = "mobileapply.txt";
    /**
     * This is the text that LS_CONFIG_FLAG_8X greps for, and it is also a substring of the file
     * name above, so a listing line for mobileapply.txt matches.
     */
    String HAS_BEEN_APPLIED_CONFIG_FLAG_NAME = "mobileapply";
    /**
     * Order matters: "cd /flash" must run first because later lines such as certified/vcboot.cfg
     * are relative to /flash. The "> /flash/working/vcboot.cfg" line truncates that file to empty
     * instead of deleting it. In this list some rm lines have no -f, and the clock is set with
     * system date.
     */
    String[] OS6900_RESET_CMDS = new String[]{
            "aaa authentication default local",
            "cd /flash",
            "> /flash/working/vcboot.cfg",
            "rm -f certified/vcboot.cfg",
            "rm working/vcboot.cfg.sav",
            "rm -f certified/vcboot.cfg.sav",
            "rm -f working/*.txt",
            "rm *.err",
            "rm -f switch/cloud/*",
            "rm -f working/cloudagent.cfg",
            "rm -f certified/cloudagent.cfg",
            "rm -f switch/dhcpd.conf",
            "rm -f switch/dhcpd.conf.lastgood",
            "rm -f switch/dhcpd.pcy",
            "rm -f libcurl_log",
            "rm -f libcurl_log.1",
            "ntp client admin-state disable",
            "system date 01/01/2000",
            "no user snmpRW",
            "user password-size min 6",
            "user password-history 0",
            "user password-policy min-uppercase 0",
            "user password-policy min-digit 0",
            "user password-policy min-nonalpha 0",
            "user admin password switch",
            "swlog clear"
    };
    /**
     * Follows the OS6900 order, but every removal uses -f, so rm stays quiet when a file is
     * missing. This list also deletes *.cfg and image files in working and skips the date change.
     * It ends by removing /flash/switch/cloud recursively after its contents were already deleted.
     */
    String[] OS6860_RESET_CMDS = new String[]{
            "aaa authentication default local",
            "cd /flash",
            "> /flash/working/vcboot.cfg",
            "rm -f certified/vcboot.cfg",
            "rm -f working/vcboot.cfg.sav",
            "rm -f certified/vcboot.cfg.sav",

            "rm -f working/*.txt",
            "rm -f *.err",
            "rm -f *.cfg",
            "rm -f system/userTable6",

            "rm -f working/*.cfg-ft",
            "rm -f working/Udiag.img",
            "rm -f working/Urescue.img",
            "rm -f working/*.img-2sec",

            "rm -f switch/cloud/*",
            "rm -f working/cloudagent.cfg",
            "rm -f certified/cloudagent.cfg",
            "rm -f switch/dhcpd.conf",
            "rm -f switch/dhcpd.conf.lastgood",
            "rm -f switch/dhcpd.pcy",
            "rm -f libcurl_log",
            "rm -f libcurl_log.1",

            "ntp client admin-state disable",
            "no user snmpRW",
            "user password-size min 6",
            "user password-policy min-uppercase 0",
            "user password-policy min-digit 0",
            "user password-policy min-nonalpha 0",
            "user password-history 0",
            "user admin password switch",
            "swlog clear",

            "rm -r /flash/switch/cloud"
    };
    /**
     * Uses plain rm without -f. switch/cloud is emptied before rmdir runs, because rmdir fails on
     * a directory that is not empty.
     */
    String[] OS6350_RESET_CMDS = new String[]{
            "cd /flash",
            "rm boot.slot.cfg",
            "rm working/*.cfg",
            "rm certified/*.cfg",
            "rm working/*.txt",
            "rm certified/*.txt",
            "rm *.err",
            "rm *.cfg",
            "rm network/userTable5",
            "rm network/userTable6",
            "rm boot.slot.cfg",
            "rm switch/cloud/*",
            "rmdir switch/cloud",
            "rm libcurl_log",
            "rm libcurl_log_backup",
            "rm working/cloudagent.cfg",
            "rm certified/cloudagent.cfg",
            "rm switch/dhcpd.conf",
            "rm switch/dhcpd.conf.lastgood",
            "rm switch/dhcpd.pcy",
            "rm switch/last_reboot",
            "system date 01/01/2000",
            "no user snmpRW",
            "user password-size min 6",
            "user password-policy min-uppercase 0",
            "user password-policy min-nonalpha 0",
            "user password-policy min-digit 0",
            "user password-history 0",
            "user admin password switch",
            "swlog clear"
    };
    /**
     * Holds the same commands in the same order as OS6350_RESET_CMDS.
     */
    String[] OS6450_RESET_CMDS = new String[]{
            "cd /flash",
            "rm boot.slot.cfg",
            "rm working/*.cfg",
            "rm certified/*.cfg",
            "rm working/*.txt",
            "rm certified/*.txt",
            "rm *.err",
            "rm *.cfg",
            "rm network/userTable5",
            "rm network/userTable6",
            "rm boot.slot.cfg",
            "rm switch/cloud/*",
            "rmdir switch/cloud",
            "rm libcurl_log",
            "rm libcurl_log_backup",
            "rm working/cloudagent.cfg",
            "rm certified/cloudagent.cfg",
            "rm switch/dhcpd.conf",
            "rm switch/dhcpd.conf.lastgood",
            "rm switch/dhcpd.pcy",
            "rm switch/last_reboot",
            "system date 01/01/2000",
            "no user snmpRW",
            "user password-size min 6",
            "user password-policy min-uppercase 0",
            "user password-policy min-nonalpha 0",
            "user password-policy min-digit 0",
            "user password-history 0",
            "user admin password switch",
            "swlog clear"
    };
    /**
     * Longer model names such as OS6900-X20 begin with a family name such as OS6900, so a
     * startsWith test against a family constant also matches its variants.
     */
    String OS6900_X20 = "OS6900-X20";
    String OS6900_X72 = "OS6900-X72";
    String OS6900 = "OS6900";
    String OS6865 = "OS6865";
    String OS6860E_P48 = "OS6860E-P48";
    String OS6860E_P24 = "OS6860E-P24";
    String OS6860E_U28 = "OS6860E-U28";
    String OS6860E = "OS6860E";
    String OS6860 = "OS6860";
    String OS6560 = "OS6560";
    String OS6450_U24 = "OS6450-U24";
    String OS6450 = "OS6450";
    String OS6350_P48 = "OS6350-P48";
    String OS6350_P24 = "OS6350-P24";
    String OS6350_P10 = "OS6350-P10";
    String OS6350 = "OS6350";

    /**
     * The 6X form lists all of /flash/working/. The 8X form expands to "ls -la /flash/working/ |
     * grep mobileapply", so its output keeps only the listing lines that contain the flag name.
     */
    String LS_CONFIG_FLAG_6X = "ls " + FLASH_WORKING_DIR;
    String LS_CONFIG_FLAG_8X = "ls -la " + FLASH_WORKING_DIR + " | grep " + HAS_BEEN_APPLIED_CONFIG_FLAG_NAME;

    /**
     * The 6X forms run rm without -f. The 8X forms add -f, so rm does not report an error when the
     * file is absent.
     */
    String REMOVE_DHCPD_CONF_6X = "rm " + FLASH_SWITCH_DIR + "dhcpd.conf";
    String REMOVE_DHCPD_PCY_6X = "rm " + FLASH_SWITCH_DIR + "dhcpd.pcy";
    String REMOVE_DHCPD_CONF_8X = "rm -f " + FLASH_SWITCH_DIR + "dhcpd.conf";
    String REMOVE_DHCPD_PCY_8X = "rm -f " + FLASH_SWITCH_DIR + "dhcpd.pcy";

    String DHCPD_CONF = "dhcpd.conf";
    String DHCPD_PCY = "dhcpd.pcy";

    /**
     * The two reload commands differ only by the word "from".
     */
    String RELOAD_FROM_WORKING_6X = "reload working no rollback-timeout";
    String RELOAD_FROM_WORKING_8X = "reload from working no rollback-timeout";
    String DHCP = "DHCP";
    String VIEWING_ROOM_SWITCH = "Viewing Room";
    String ACCESS_SWITCH = "Access";
    String CENTRAL_SWITCH = "Central Switch";

    /**
     * The suffix is appended to a file name to build the name of an error file.
     */
    String CONFIG_APPLYING_ERR_EXT = ".1.err";
}
