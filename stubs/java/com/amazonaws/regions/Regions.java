package com.amazonaws.regions;

/** Stand-in for the AWS SDK's region names: the regions the app names. */
public enum Regions {
    /**
     * Only two of the AWS SDK's regions.
     */
    US_WEST_1("us-west-1"),
    US_WEST_2("us-west-2");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Regions fromName(String name) {
        for (Regions region : values()) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        throw new IllegalArgumentException("Cannot create enum from " + name + " value!");
    }
}
