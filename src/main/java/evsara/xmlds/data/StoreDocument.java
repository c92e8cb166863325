/*
 * Pairs a DocumentId with the document bytes, both kept as given; toString falls back to
 * DocumentId's inherited Object.toString.
 */
package evsara.xmlds.data;

public class StoreDocument {

  private DocumentId id_ = null;
  private byte[] doc_ = null;

  public StoreDocument(DocumentId id, byte[] doc) {
    id_ = id;
    doc_ = doc;
  }

  public DocumentId getDocumentId() {
    return id_;
  }

  public byte[] getDocument() {
    return doc_;
  }

  public String toString() {
    return id_.toString();
  }
}
