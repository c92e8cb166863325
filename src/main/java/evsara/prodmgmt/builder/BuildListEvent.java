package evsara.prodmgmt.builder;

import java.util.EventObject;

/** Build list event properties<BR>
 *<b>Description:</b>This class represents a build list event.
 */
public class BuildListEvent extends EventObject implements BuildListConstants {
    /**
     * Without a constructor argument the action would read OPEN_BUILD_LIST, but the only
     * constructor always overwrites it, even with null.
     */
    protected String action = BuildListConstants.OPEN_BUILD_LIST;  //Default
    /**
     * Stored by reference; listeners share the caller's array.
     */
    protected BuildListSummary[] buildLists = null;

    /** Constructor with parameters
     * @param source Object
     * @param act String
     * @param bl BuildListSummary[]
     */
    public BuildListEvent(Object source, String act, BuildListSummary[] bl) {
        super(source);
        action = act;
        buildLists = bl;
    }

    /**
     * @param act  action String
     */
    public void setAction(String act) {
        action = act;
    }

    /**
     * @return action String
     */
    public String getAction() {
        return action;
    }

    /**
     * @param bl BuildListSummary[]
     */
    public void setBuildLists(BuildListSummary[] bl) {
        buildLists = bl;
    }

    /**
     * @return buildLists
     */
    public BuildListSummary[] getBuildLists() {
        return buildLists;
    }
}
