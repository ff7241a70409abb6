package com.ibm.replication;

/**
 * This exception is thrown when referencing a resource that does not exist.
 */
public class ResourceNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;
    /**
     * Kept so callers can see which resource was missing; it may be null.
     */
    private Resource resource = null;
    
    /**
     * @param resource
     */
    public ResourceNotFoundException(Resource resource) {
        // The message uses the resource's toString, giving "Resource null was not found" for a
        // null resource.
        super("Resource " + resource + " was not found");
        this.resource = resource;
    }
    
    /**
     * Gets the resource
     * @return resource
     */
    public Resource getResource() {
        return resource;
    }
    
}
