/*
 * Barcode writer entry point that accepts CODE_128 and nothing else. The four-argument encode
 * passes null hints to the five-argument one, which throws IllegalArgumentException for any other
 * format.
 */
package com.velvilor.wallet.home.code.source;

import java.util.Map;

/**
 * Encodes provided contents to a barcode; only CODE_128 is supported.
 */
public final class SPMultiFormatWriter implements SPWriter {


  @Override
  public SPBitMatrix encode(String contents,
                            SPBarcodeFormat format,
                            int width,
                            int height) throws SPWriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public SPBitMatrix encode(String contents,
                            SPBarcodeFormat format,
                            int width,
                            int height,
                            Map<SPEncodeHintType, ?> hints) throws SPWriterException {

    if (format != SPBarcodeFormat.CODE_128) {
      throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // A fresh SPCode128Writer is made on every call, so no state carries over between encodes.
    SPWriter writer = new SPCode128Writer();
    return writer.encode(contents, format, width, height, hints);
  }

}
