// Stand-in for the API call status type: only the type is used.
package com.google.android.gms.common.api;

public class Status {
}
