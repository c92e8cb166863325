/*
 * Serializable tree node that carries a container's asset id, name, state, sequence number and a
 * list of child nodes of the same type, so a container hierarchy can be held as one object graph.
 */
package com.eldanex.container;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.List;

public class LightContainer implements Serializable {
    private AssetIdentifier id;
    private String name;
    private TeamsIdentifier originalUoiId;
    private Long sequenceNumber;
    /**
     * Child nodes of the same type; setChildren stores the list it is given, so later changes the
     * caller makes to that list show here.
     */
    private List<LightContainer> children;
    private String containerState;

    public AssetIdentifier getId() {
        return id;
    }

    public void setId(AssetIdentifier id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TeamsIdentifier getOriginalUoiId() {
        return originalUoiId;
    }

    public void setOriginalUoiId(TeamsIdentifier originalUoiId) {
        this.originalUoiId = originalUoiId;
    }

    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public List<LightContainer> getChildren() {
        return children;
    }

    public void setChildren(List<LightContainer> siblings) {
        this.children = siblings;
    }

    public String getContainerState() {
        return containerState;
    }

    public void setContainerState(String containerState) {
        this.containerState = containerState;
    }

    // Equality based only upon the id.
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LightContainer)) {
            return false;
        }

        LightContainer o = (LightContainer) other;

        // Name, state, sequence number and children are ignored, so two nodes with the same id but
        // different subtrees compare equal, and a HashSet keeps only the first one added.
        return (this.id.equals(o.id));
    }

    @Override
    public int hashCode() {
        // The hash follows id so that it agrees with equals; when id is null it falls back to
        // Object's identity hash.
        if (id != null) {
            return id.hashCode();
        }
        else {
            return super.hashCode();
        }
    }
}
