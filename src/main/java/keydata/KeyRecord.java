package keydata;

import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public class KeyRecord {
    public String typeUrl;
    public g_2 value;
    public PrefixType prefixType;

    public static u_2 newBuilder() {
        return new u_2(new KeyRecord(), message -> {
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

    public static void applyValue(KeyRecord record, g_2 value) {
        record.value = value;
    }

    public static void applyPrefixType(KeyRecord record, PrefixType prefixType) {
        record.prefixType = prefixType;
    }
}
