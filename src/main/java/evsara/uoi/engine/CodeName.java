package evsara.uoi.engine;

import java.io.Serializable;

/**
 * A code and its name, as the application server returns them for the metadata status codes of a
 * table.
 */
public class CodeName implements Serializable
{
  /**
   * A fixed serial version keeps serialized instances readable across rebuilds, as long as the
   * fields stay compatible.
   */
  private static final long serialVersionUID = 1L;
}
