/*
 * Holds one inheritance rule: it links a category-field mapping, a model-category mapping and a
 * container type under its own id, and records how deep values are inherited. The depth is stored
 * as a string code, not as the enum. The enum setter writes "all" for ALL_LEVELS and "one" for
 * anything else, and the enum getter reverses that mapping. The protected string accessors read
 * and write the raw code directly.
 */
package com.eldanex.metadata.inherited;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.CategoryFieldMapId;
import com.eldanex.metadata.ModelCategoryMapId;

import java.io.Serializable;

public class InheritedMetadataField implements Serializable {

    public enum InheritanceType {
        ONE_LEVEL, ALL_LEVELS
    }

    private TeamsIdentifier id;
    private CategoryFieldMapId categoryFieldMapId;
    private ModelCategoryMapId modelCategoryMapId;
    private TeamsIdentifier containerTypeId;
    private String inheritanceType;

    public TeamsIdentifier getId() {
        return id;
    }

    public void setId(TeamsIdentifier id) {
        this.id = id;
    }

    public CategoryFieldMapId getCategoryFieldMapId() {
        return categoryFieldMapId;
    }

    public void setCategoryFieldMapId(CategoryFieldMapId categoryFieldMapId) {
        this.categoryFieldMapId = categoryFieldMapId;
    }

    public ModelCategoryMapId getModelCategoryMapId() {
        return modelCategoryMapId;
    }

    public void setModelCategoryMapId(ModelCategoryMapId modelCategoryMapId) {
        this.modelCategoryMapId = modelCategoryMapId;
    }

    public TeamsIdentifier getContainerTypeId() {
        return containerTypeId;
    }

    public void setContainerTypeId(TeamsIdentifier containerTypeId) {
        this.containerTypeId = containerTypeId;
    }


    /**
     * The string "all" gives ALL_LEVELS, any other non-null string (such as "one" or "x") gives
     * ONE_LEVEL, and null gives null.
     */
    public InheritanceType getInheritanceTypeEnum() {
        return inheritanceType == null ? null : inheritanceType.equals("all") ? InheritanceType.ALL_LEVELS :
                InheritanceType.ONE_LEVEL;
    }

    protected String getInheritanceType() {
        return inheritanceType;
    }

    public void setInheritanceType(InheritanceType inheritanceType) {
        // Passing null stores "one", so getInheritanceTypeEnum then returns ONE_LEVEL, not null.
        this.inheritanceType = inheritanceType == InheritanceType.ALL_LEVELS ? "all" : "one";
    }

    /**
     * Stores the string without mapping, so null or any unrecognised code can be set here.
     */
    protected void setInheritanceType(String inheritanceType) {
        this.inheritanceType = inheritanceType;
    }
}
