package net.elneren.mylibrary.support;

/* MIME type constants; ConstantsIF extends it. */
public interface MIMETypeConstantsIF {
}
