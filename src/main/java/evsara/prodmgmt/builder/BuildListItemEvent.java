package evsara.prodmgmt.builder;

import java.util.EventObject;

/** Build list item event properties<BR>
 *<b>Description:</b>This class represents a build list element event.
 */
public class BuildListItemEvent extends EventObject implements BuildListConstants {
    /**
     * Both constructor fields are replaced, so the "" default is only seen if a subclass sets it
     * differently.
     */
    protected String action = "";  //Default
    protected String data = null;
    /**
     * Only subclasses and classes in this package can reach the output line.
     */
    protected String outputLine = null;
    /**
     * Not set by the constructor; it stays null unless setBuildList is called.
     */
    protected BuildListSummary buildList = null;

    /** Constructor with parameters
     * @param source Object
     * @param actionName String
     * @param dataText String
     */
    public BuildListItemEvent(Object source, String actionName, String dataText) {
        super(source);

        action = actionName;
        // data is free text whose meaning depends on action; null is accepted.
        data = dataText;
    }

    /**
     * @param bl BuildListSummary
     */
    public void setBuildList(BuildListSummary bl) {
        buildList = bl;
    }

    /**
     * @return BuildListSummary
     */
    public BuildListSummary getBuildList() {
        return buildList;
    }

    /**
     * @param line String 
     */
    protected void setOutputLine(String line) {
        outputLine = line;
    }

    /**
     * @return String
     */
    protected String getOutputLine() {
        return outputLine;
    }

    /**
     * @param actionName String 
     */
    public void setAction(String actionName) {
        action = actionName;
    }

    /**
     * @return String 
     */
    public String getAction() {
        return action;
    }

    /**
     * @param dataText String 
     */
    public void setData(String dataText) {
        data = dataText;
    }

    /**
     * @return String 
     */
    public String getData() {
        return data;
    }
}
