package com.velvilor.wallet.home.code.source;

/**
 * <p>Enumeration for Error Correction Level.</p>
 */
public enum SPErrorCorrectionLevel {

  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  /**
   * Indexed by the two-bit value, not by declaration order: forBits(0) is M, 1 is L, 2 is H, 3 is
   * Q.
   */
  private static final SPErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};

  private final int bits;

  SPErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  /**
   * @return The Error Correction Level.
   */
  public int getBits() {
    return bits;
  }

  /**
   * @param bits int containing the two bits encoding an error 
   * correction level
   * @return the {@link SPErrorCorrectionLevel} encoded by these two bits
   */
  public static SPErrorCorrectionLevel forBits(int bits) {
    // Only 0 to 3 are valid; anything else throws.
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }
}
