package com.ibm.csm.common.version;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * A utility class to find components and their versions.  It looks only
 * to the manifests to pull the component names and versions.
 */
public final class CSMVersionFinder
{
    public static final String SERVER_COMPONENT_NAME = "csmserver";
    public static final String CLIENT_COMPONENT_NAME = "csmclient";
    private static final String MANIFEST_FILE = "/META-INF/MANIFEST.MF";
    private static final Attributes.Name BUILD_NUMBER_KEY = new Attributes.Name("Build-Number");
    private static final Attributes.Name VERSION_KEY = new Attributes.Name("Version");
    
    /**
     * Maps a component name to its ComponentVersion; it is a raw synchronized table shared by
     * every caller, and a later load replaces an entry with the same name.
     */
    private static final Hashtable componentVersions = new Hashtable();

    /**
     * Created during class initialization, after componentVersions, so the constructor can fill
     * the table; the declaration order must stay this way.
     */
    private static final CSMVersionFinder instance = new CSMVersionFinder();
    
    private CSMVersionFinder()
    {
        findComponentVersions();
    }


    /**
     * Returns the known version information of a component.
     * @param componentName name of the component to find version and build info for
     * @return ComponentVersion of the specified component name, or an unknown
     * ComponentVersion if the name was not found.
     */
    public static final ComponentVersion getComponentVersion(String componentName)
    {
        // An unknown name never returns null but a ComponentVersion with the "Unknown" name,
        // version and build.
        ComponentVersion version = (ComponentVersion)componentVersions.get(componentName);
        
        // if not found in the Hashtable, then return an unknown component
        if(version == null)
            version = new ComponentVersion();
        
        return version;
    }
     
    /**
     * Load the version and build information from the specified class' manifest.
     * @param referenceClass
     * @return A array of ComponentVersion objects, or an empty array if the 
     * manifest was not found or could not otherwise be read.
     */
    public static final ComponentVersion[] loadComponentVersions(Class referenceClass)
    {
        // call in to the singleton
        ComponentVersion[] versions = instance.getComponentVersionsFromManifest(referenceClass);
        for(int i=0; i<versions.length; i++)
        {
            // Names found in the reference class's manifest overwrite any earlier entries with the
            // same name.
            componentVersions.put(versions[i].getName(), versions[i]);
        }
        return versions;
    }
    
    /**
     * Pull out the versions that are set in the manifest of this class.
     */
    private final void findComponentVersions()
    {
        ComponentVersion[] versions = getComponentVersionsFromManifest(this.getClass());
        for(int i=0; i<versions.length; i++)
        {
            componentVersions.put(versions[i].getName(), versions[i]);
        }
    }
    
    /**
     * Extracts the component version information from all manifests visible to the class loader.
     * @return ComponentVersion[] of all of the components found
     */
    private ComponentVersion[] loadVersions() {
		ArrayList<ComponentVersion> components = new ArrayList<ComponentVersion>();
		Enumeration<URL> list = null;
		try {
			// Lists every manifest visible to this class loader, not only the one in this class's
			// own jar; ClassLoader names are relative, so without the leading "/".
			list = this.getClass().getClassLoader().getResources(MANIFEST_FILE.substring(1));
		} catch (IOException ex) {
		}
		// When the lookup fails, an empty array comes back instead of an exception.
		if (list == null)
			return components
					.toArray(new ComponentVersion[components.size()]);
		while (list.hasMoreElements()) {
			URL url = list.nextElement();
			InputStream versionInfoInstream = null;
			try {
				versionInfoInstream = url.openStream();
				Manifest manifest = new Manifest(versionInfoInstream);
				Attributes attributes = manifest.getMainAttributes();
				String name = attributes.getValue("Bundle-SymbolicName");
				// Bundle manifests are checked first; a manifest that has either bundle name skips
				// the per-entry sections below.
				if (name != null && ("com.ibm.replication.server".equals(name) || "com.ibm.replication.gui".equals(name))) {
					String buildLevel = attributes.getValue("Bundle-BuildLevel");
					String version = attributes.getValue("Bundle-Version");
					String componentName;
					if(name.equals("com.ibm.replication.server"))
						componentName = "csmserver";
					else
						componentName = "csmclient";
					
					components.add(new ComponentVersion(componentName, version, buildLevel));
				} else {
					// Otherwise named sections "csmclient" and "csmserver" are read, and one
					// manifest can add both.
					Map<String, Attributes> entries = manifest.getEntries();
					Attributes attrClient = entries.get("csmclient");
					if (attrClient != null) {
						String buildLevel = attrClient.getValue(BUILD_NUMBER_KEY);
						String version = attrClient.getValue(VERSION_KEY);
						components.add(new ComponentVersion("csmclient", version, buildLevel));
					}
					Attributes attrServer = entries.get("csmserver");
					if (attrServer != null) {
						String buildLevel = attrServer.getValue(BUILD_NUMBER_KEY);
						String version = attrServer.getValue(VERSION_KEY);
						components.add(new ComponentVersion(SERVER_COMPONENT_NAME, version, buildLevel));
					}
				}
			}
			catch (IOException exc) {
			}
			finally {
				if (versionInfoInstream != null) {
					try {
						versionInfoInstream.close();
					} catch (IOException ex) {
					}
				}
			}
		}
		return components
				.toArray(new ComponentVersion[components.size()]);
	}

	/**
     * Extracts the component version information from the manifest/jar file.
     * @return ComponentVersion[] of all of the components found, or an empty array
     *         if none were found.
     */
    private ComponentVersion[] getComponentVersionsFromManifest(Class referenceClass)
    {
        Manifest manifest = null;

        // When this property is set, all visible manifests are scanned and the referenceClass
        // argument is ignored.
        String lwi = System.getProperty("com.ibm.lwi.installArea");
        if( lwi != null ) {
        	return loadVersions();
        }
        
        // get the URL to the referenceClass
        try
        {
            // Example: class a.b.C becomes "/a/b/C.class", which resolves from the classpath root.
            String classResourceName = "/"+referenceClass.getName();
            classResourceName = classResourceName.replace('.','/');
            classResourceName += ".class";
            
            URL url = referenceClass.getResource(classResourceName);
            if(url == null)
                return new ComponentVersion[0];
            
            // strip out the part to the .jar file
            int delimiterIndex = url.toString().indexOf("!");
            if(delimiterIndex < 0)
                return new ComponentVersion[0];
            
            // then build a URL that points to the manifest file inside the .jar file.
            String resourceName = url.toString().substring(0,delimiterIndex) + "!" + MANIFEST_FILE;
            
            URL manifestURL = new URL(resourceName);
            // This stream is never closed here.
            InputStream versionInfoInstream = manifestURL.openStream();
            manifest = new Manifest(versionInfoInstream);
        }
        catch(Exception ex)
        {
            // if unable to read in the manifest, just return 0-length array.
            return new ComponentVersion[0];
        }
        
        if(manifest != null)
        {
            ArrayList components = new ArrayList();
            
            Map entryMap = manifest.getEntries();
            Set entrySet = entryMap.keySet();
            Iterator entrySetIterator = entrySet.iterator();
            while(entrySetIterator.hasNext())
            {
                // get the next component in this jar file
                String componentName = (String) entrySetIterator.next();
                // Only sections whose names start with "CSM", "csm" or "ess" count as components;
                // the rest are skipped.
                if( !componentName.startsWith("CSM") && !componentName.startsWith("csm") && !componentName.startsWith("ess"))
                {
                	continue;
                }
                
                // get its name-value pairs
                Attributes componentAttributes = (Attributes) entryMap.get(componentName);
                // A missing attribute is passed as null and becomes "Unknown" in ComponentVersion.
                String buildLevel = componentAttributes.getValue(BUILD_NUMBER_KEY);
                String version = componentAttributes.getValue(VERSION_KEY);

                components.add(new ComponentVersion(componentName, version, buildLevel));
            }
            
            return (ComponentVersion[]) components.toArray(new ComponentVersion[components.size()]);
        }
        
        return new ComponentVersion[0];
    }
    
}
