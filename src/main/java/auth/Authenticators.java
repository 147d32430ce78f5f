package auth;

public final class Authenticators {
    // Bit 0x8000: the device credential (PIN, pattern or password).
    public static boolean allowsDeviceCredential(int authenticators) {
        return (authenticators & 0x8000) != 0;
    }
}
