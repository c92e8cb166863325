/*
 * Options for an undelete, extending AssetStateOptions with a flag for undeleting the folder
 * hierarchy and a hierarchical processing choice that defaults to applying only to this container.
 */
package com.eldanex.asset;

import com.eldanex.container.ContainerConstants;

public class UndeleteOptions extends AssetStateOptions {


    /**
	 * 
	 * This directive is used to undelete containers and content
	 */
      
    private boolean undeleteFolderHiearchy = false;
  
    /**
     * Represents container operation in hiearchy structure.
     */
    private ContainerConstants.HierarchicalProcessingOptions _hierarchicalProcessingOptions = ContainerConstants.HierarchicalProcessingOptions.APPLY_ONLY_TO_THIS_CONTAINER;

    public UndeleteOptions(){
    	
    }
    
    /**
     * Passes only the apply-to-all-versions setting to the superclass; the folder flag and
     * processing option keep their defaults, and a null argument throws NullPointerException.
     */
    public UndeleteOptions(AssetStateOptions stateOptions){
    	super(stateOptions.getApplyToAllVersions());
    }
    
    /**
     * @return the _hierarchicalProcessingOptions
     */
    public ContainerConstants.HierarchicalProcessingOptions getHierarchicalProcessingOptions() {
        return _hierarchicalProcessingOptions;
    }

    /**
     * @param processingOptions
     *            the _hierarchicalProcessingOptions to set
     */
    public void setHierarchicalProcessingOptions(ContainerConstants.HierarchicalProcessingOptions processingOptions) {
        _hierarchicalProcessingOptions = processingOptions;
    }
    
    
    public boolean isUndeleteFolderHiearchy() {
		return undeleteFolderHiearchy;
	}

	public void setUndeleteFolderHiearchy(boolean undeleteFolderHiearchy) {
		this.undeleteFolderHiearchy = undeleteFolderHiearchy;
	}

   
}
