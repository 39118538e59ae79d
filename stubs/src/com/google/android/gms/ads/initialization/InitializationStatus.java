// Stand-in for Google Mobile Ads: the state that initialising reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
