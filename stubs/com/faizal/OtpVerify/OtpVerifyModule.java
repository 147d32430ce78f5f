// Stand-in for the OTP verification module: only its log tag.
package com.faizal.OtpVerify;

public class OtpVerifyModule {
    public static final String TAG = "OtpVerifyModule";
}
