/*
 * Key factory steps: parse a serialized format message, validate it, then create a key from it.
 * Parsing can fail with a protobuf parse error or a GeneralSecurityException; validation and
 * creation can fail only with the latter.
 */
package keyfactory;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public interface KeyFactoryHandle {
    AbstractMessageLite parseFormat(ByteString serialized) throws InvalidProtocolBufferException, GeneralSecurityException;

    void validateFormat(AbstractMessageLite format) throws GeneralSecurityException;

    AbstractMessageLite createKey(AbstractMessageLite format) throws GeneralSecurityException;
}
