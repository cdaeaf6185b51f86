package com.velvilor.wallet.home.code.source;

/**
 * Thrown when a barcode was successfully detected and decoded, but
 * was not returned because its checksum feature failed.
 */
public final class SPChecksumException extends SPReaderException {

  private static final SPChecksumException INSTANCE = new SPChecksumException();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private SPChecksumException() {
    // do nothing
  }

  private SPChecksumException(Throwable cause) {
    super(cause);
  }

  /**
   * Returns the shared, traceless instance unless isStackTrace is set; in that case each call
   * creates a new exception.
   */
  public static SPChecksumException getChecksumInstance() {
    return isStackTrace ? new SPChecksumException() : INSTANCE;
  }

  /**
   * When the shared instance is returned, the given cause is not attached.
   */
  public static SPChecksumException getChecksumInstance(Throwable cause) {
    return isStackTrace ? new SPChecksumException(cause) : INSTANCE;
  }

}
