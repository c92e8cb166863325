package evsara.prodmgmt.builder;

/** Publication build list transformer defaults<BR>
 *<b>Description:</b>This class represents a transformer default which associates
 * a transformer to content types.
 */
public class BuildListTransformerDefault {

    /**
     * Maps one content type to a transformer and its default arguments.
     */
    private int transformerId;
    private String uoiContentType;
    /**
     * Held as one string; it is not split or checked here.
     */
    private String transformerArgs;

    /** Constructor with parameters
     * @param transformerId_ int
     * @param uoiContentType_ String
     * @param transformerArgs_ String
     */
    public BuildListTransformerDefault(int transformerId_, String uoiContentType_, String transformerArgs_) {
        transformerId = transformerId_;
        uoiContentType = uoiContentType_;
        transformerArgs = transformerArgs_;
    }

    /**
     * @return transformerId
     */
    public int getTransformerId() {
        return transformerId;
    }

    /**
     * @param transformerId_  transformerId_ to be set
     */
    public void setTransformerId(int transformerId_) {
        transformerId = transformerId_;
    }

    /**
     * @return uoiContentType
     */
    public String getUoiContentType() {
        return uoiContentType;
    }

    /**
     * @param uoiContentType_  uoiContentType_ to be set
     */
    public void setUoiContentType(String uoiContentType_) {
        uoiContentType = uoiContentType_;
    }

    /**
     * @return transformerArgs
     */
    public String getTransformerArgs() {
        return transformerArgs;
    }

    /**
     * @param transformerArgs_  transformerArgs_ to be set
     */
    public void setTransformerArgs(String transformerArgs_) {
        transformerArgs = transformerArgs_;
    }

    /** transformer default contents in string format
     * @return transformer default contents in string format
     */
    public String toString() {
        StringBuffer s = new StringBuffer();

        s.append("\n[transformerId: " + String.valueOf(transformerId) + " | ");
        s.append("uoiContentType: " + uoiContentType + " | ");
        // Null arguments print as "null".
        s.append("transformerArgs: " + transformerArgs + "]");

        return s.toString();
    }
}
