package com.ibm.csm.common.version;

/**
 * Data for a specific component within the CSM installation to hold information about
 * the component's version, build and jar file.
 */
public final class ComponentVersion
{
    public static final String VERSION_3_1 = "3.1";
    public static final String VERSION_3_3 = "3.3";

    public static final String NAME_UNKNOWN = "Unknown";
    public static final String VERSION_UNKNOWN = "Unknown";
    public static final String BUILD_LEVEL_UNKNOWN = "Unknown";
    public static final String JAR_FILE_NONE = "<None>";

    /**
     * Only the field initializer uses this; every constructor overwrites version, so a built
     * object never keeps 3.3 as its default.
     */
    private static final String DEFAULT_VERSION = VERSION_3_3;
    
    private String componentName = null;
    private String version = DEFAULT_VERSION;
    private String buildLevel = BUILD_LEVEL_UNKNOWN;
    private String jarFile = JAR_FILE_NONE;
    
    /**
     * Create a ComponentVersion with unknown version and build.
     */
    public ComponentVersion()
    {
        // Every field gets a placeholder here, so getName never returns null for this form.
        this(NAME_UNKNOWN, VERSION_UNKNOWN, BUILD_LEVEL_UNKNOWN);
    }
    
    /**
     * Construct a ComponentVersion object with the given component name and version.
     * @param name - component name
     * @param version - e.g., version number or name
     * @param buildLevel - build level
     */
    public ComponentVersion(String name, String version, String buildLevel)
    {
        this(name, version, buildLevel, JAR_FILE_NONE);
    }
    
    /**
     * Construct a ComponentVersion object with the given component name and version.
     * @param name - component name
     * @param version - e.g., version number or name
     * @param buildLevel - build level
     * @param jarFile - the jar file where this component is located
     */
    public ComponentVersion(String name, String version, String buildLevel, String jarFile)
    {
        // The name is stored as given, null included; only version, build level and jar file get
        // placeholders for null.
        setName(name);
        setVersion(version);
        setBuildLevel(buildLevel);
        setJarFile(jarFile);
    }
    
    /**
     * Return the component name.
     * @return String
     */
    public String getName()
    {
        return componentName;
    }

    /**
     * Set the component name.
     * @param name of the component
     */
    public void setName(String name)
    {
        this.componentName = name;
    }

    /**
     * Return the version of the component
     * @return String
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * Set the version string of the component.  If input parameter is <code>null</code> then
     * a default value of Unknown is used.  If the input parameter is an empty string, then
     * the empty string is set.
     * @param version of the component
     */
    public void setVersion(String version)
    {
        if(version == null)
        {
            this.version = VERSION_UNKNOWN;
        }
        else
        {
            this.version = version;
        }
    }

    /**
     * Return the build level of the component
     * @return String
     */
    public String getBuildLevel()
    {
        return buildLevel;
    }

    /**
     * Set the build level of the component.  If input parameter is <code>null</code> then
     * a default value of Unknown is used.  If the input parameter is an empty string, then
     * the empty string is set.
     * @param buildLevel of the component
     */
    public void setBuildLevel(String buildLevel)
    {
        if(buildLevel == null)
        {
            this.buildLevel = BUILD_LEVEL_UNKNOWN;
        }
        else
        {
            this.buildLevel = buildLevel;
        }
    }
    
    /**
     * Return the name of the jar file holding this component
     * @return String
     */
    public String getJarFile()
    {
        return this.jarFile;
    }
    
    /**
     * Set the jar file for this component.  If input parameter is <code>null</code> then
     * a default value of &lt;None&gt; is used.  If the input parameter is an empty string, then
     * the empty string is set.
     * @param jarFile name of the jar file holding this component.
     */
    public void setJarFile(String jarFile)
    {
        if(jarFile == null)
        {
            this.jarFile = JAR_FILE_NONE;
        }
        else
        {
            this.jarFile = jarFile;
        }
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString()
    {
        // Example output: "csmserver, Version = 3.3, Build-Number = Unknown"; the jar file is left
        // out.
        StringBuffer buf = new StringBuffer();
        buf.append(getName()).append(", ");
        buf.append("Version = ").append(getVersion()).append(", ");
        buf.append("Build-Number = ").append(getBuildLevel());
        return buf.toString();
    }
}
