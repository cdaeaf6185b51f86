package com.velvilor.wallet.home.code.source;

/**
 * Thrown when a barcode was successfully detected, but some aspect of
 * the content did not conform to the barcode's format rules. This could have
 * been due to a mis-detection.
 */
public final class SPFormatException extends SPReaderException {

  private static final SPFormatException INSTANCE = new SPFormatException();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private SPFormatException() {
    // do nothing
  }

  private SPFormatException(Throwable cause) {
    super(cause);
  }

  /**
   * Returns the shared, traceless instance unless isStackTrace is set; in that case each call
   * creates a new exception.
   */
  public static SPFormatException getFormatInstance() {
    return isStackTrace ? new SPFormatException() : INSTANCE;
  }

  /**
   * When the shared instance is returned, the given cause is not attached.
   */
  public static SPFormatException getFormatInstance(Throwable cause) {
    return isStackTrace ? new SPFormatException(cause) : INSTANCE;
  }

}
