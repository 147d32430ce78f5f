package keyfactory;

import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.a;
import com.google.crypto.tink.shaded.protobuf.h_2;

import java.security.GeneralSecurityException;

public interface KeyFactoryHandle {
    a parseFormat(h_2 serialized) throws C_2, GeneralSecurityException;

    void validateFormat(a format) throws GeneralSecurityException;

    a createKey(a format) throws GeneralSecurityException;
}
