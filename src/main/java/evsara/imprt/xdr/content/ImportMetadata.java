/*
 * Immutable pair of a default asset id and a model id, set once in the constructor and only read
 * afterwards.
 */
package evsara.imprt.xdr.content;

public class ImportMetadata {
   private String defaultAssetId;
   private int modelId;

   public ImportMetadata(String default_asset_id, int model_id) {
      defaultAssetId = default_asset_id;
      modelId = model_id;
   }

   public String getDefaultAssetId() {
      return defaultAssetId;
   }

   public int getModelId() {
      return modelId;
   }

}
