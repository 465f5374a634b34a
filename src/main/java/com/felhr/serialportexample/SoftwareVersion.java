package com.felhr.serialportexample;

/**
 * The release string read from show microcode, e.g. "8.7.277.R03", kept as given.
 */
public class SoftwareVersion {
    private String releaseNumber;

    public SoftwareVersion(String releaseNumber) {
        this.releaseNumber = releaseNumber;
    }

    public String getReleaseNumber() {
        return releaseNumber;
    }
}
