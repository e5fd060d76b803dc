// Stand-in for the ad service: the state handed to an initialization listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
