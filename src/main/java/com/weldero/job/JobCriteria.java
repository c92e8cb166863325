/*
 * Mutable Serializable bean holding four boolean load flags and an int asset-id limit, with only
 * getters and setters. No field has an initializer, so every flag starts false and the limit
 * starts at 0.
 */
package com.weldero.job;

import java.io.Serializable;

public class JobCriteria implements Serializable {

    private boolean loadJobDetails;
    private boolean loadJobContext;
    private boolean loadSteps;
    private boolean loadAssetDetails;
    /**
     * Defaults to 0; the setter does no range check, so negative values are stored as given.
     */
    private int assetIdsLimit;

    public boolean isLoadJobDetails() {
        return loadJobDetails;
    }

    public void setLoadJobDetails(boolean loadJobDetails) {
        this.loadJobDetails = loadJobDetails;
    }

    public boolean isLoadJobContext() {
        return loadJobContext;
    }

    public void setLoadJobContext(boolean loadJobContext) {
        this.loadJobContext = loadJobContext;
    }

    public boolean isLoadSteps() {
        return loadSteps;
    }

    public void setLoadSteps(boolean loadSteps) {
        this.loadSteps = loadSteps;
    }

    /**
     * @return the loadAssetDetails
     */
    public boolean isLoadAssetDetails() {
        return loadAssetDetails;
    }

    /**
     * @param loadAssetDetails the loadAssetDetails to set
     */
    public void setLoadAssetDetails(boolean loadAssetDetails) {
        this.loadAssetDetails = loadAssetDetails;
    }

    /**
     * @return the assetIdsLimit
     */
    public int getAssetIdsLimit() {
        return assetIdsLimit;
    }

    /**
     * @param assetIdsLimit the assetIdsLimit to set
     */
    public void setAssetIdsLimit(int assetIdsLimit) {
        this.assetIdsLimit = assetIdsLimit;
    }

}
