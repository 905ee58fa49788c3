package net.elneren.mylibrary.support;

/* Character encoding constants. */
public interface ConstantsIF extends MIMETypeConstantsIF {
  /* Default character encoding - used as the encoding for files that use the
   * default resource encoding.
   */
  public static final String DEFAULT_CHAR_ENCODING = "US-ASCII";

  /* A collection of common character encodings for convenience. */
  public static final String ASCII = DEFAULT_CHAR_ENCODING;
  /**
   * Standard charset names, accepted by String.getBytes and Charset.forName.
   */
  public static final String UTF8 = "UTF-8";
}
