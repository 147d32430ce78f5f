/*
 * Key record holding a type URL, a value and a prefix type, built through the shaded protobuf
 * GeneratedMessageLite.Builder. newBuilder gives the builder an empty record and a function that
 * copies all three fields into a new record. Each static apply method sets one field.
 */
package keydata;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public class KeyRecord {
    public String typeUrl;
    public ByteString.LiteralByteString value;
    public PrefixType prefixType;

    public static GeneratedMessageLite.Builder newBuilder() {
        // Shallow copy: the new record points to the same value object as the source.
        return new GeneratedMessageLite.Builder(new KeyRecord(), message -> {
            KeyRecord source = (KeyRecord) message;
            KeyRecord copy = new KeyRecord();
            copy.typeUrl = source.typeUrl;
            copy.value = source.value;
            copy.prefixType = source.prefixType;
            return copy;
        });
    }

    public static void applyTypeUrl(KeyRecord record, String typeUrl) {
        record.typeUrl = typeUrl;
    }

    public static void applyValue(KeyRecord record, ByteString.LiteralByteString value) {
        record.value = value;
    }

    public static void applyPrefixType(KeyRecord record, PrefixType prefixType) {
        record.prefixType = prefixType;
    }
}
